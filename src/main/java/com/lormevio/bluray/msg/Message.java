package com.lormevio.bluray.msg;

/**
 * A unit of work that other threads post to a {@link MessageQueue}; the queue's own thread runs it
 * later by calling dispatch.
 */
public interface Message {

	/**
	 * Handles the message on the thread that drains the queue.
	 * @throws InterruptedException if the thread is interrupted
	 */
	void dispatch() throws InterruptedException;
}
