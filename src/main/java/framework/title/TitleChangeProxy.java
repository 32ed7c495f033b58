/*
 * Turns handler calls into messages on a MessageQueue. titleStarted posts type 0 and returns at
 * once, while titleDestroyed posts type 1 and then blocks until the message reports it was
 * dispatched.
 */
package framework.title;

import com.lormevio.bluray.msg.MessageQueue;

import java.rmi.RemoteException;

import unnamed.TitleChangeMessage;

public class TitleChangeProxy implements TitleChangeHandler {
  private final MessageQueue queue;
  private static final Object lock = new Object();
  
  public TitleChangeProxy(MessageQueue queue) {
    this.queue = queue;
  }

  public void titleStarted(int titleId) throws RemoteException {
    queue.postMessage(new TitleChangeMessage(0, titleId));
  }

  public void titleDestroyed(int titleId) throws RemoteException {
    TitleChangeMessage msg = new TitleChangeMessage(1, titleId);
    queue.postMessage(msg);

    // Wait at most five times for the message to be dispatched.
    int counter = 0;
    try {
      synchronized(lock) {
        while (!msg.isDispatched() && counter < 5) {
          // Each wait lasts at most 2000 ms, so five rounds cap the block at about 10 s. Waking
          // early needs a notify on the lock that getLock exposes, and an interrupt ends the wait
          // silently.
          lock.wait(2000);
          counter++;
        }
      }
    } catch(InterruptedException e) {}
  }

  
  public static Object getLock() {
      return lock;
  }
}
