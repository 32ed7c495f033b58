package com.lormevio.bluray.msg;

/**
 * Accepts messages from any thread; each one is dispatched later on the queue's own thread.
 */
public interface MessageQueue {

	/**
	 * Post message to the queue.
	 * @param message Message to post
	 */
	void postMessage(Message message);
}
