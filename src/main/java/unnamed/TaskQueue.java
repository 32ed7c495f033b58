/*
 * Runs tasks one at a time, highest priority first, on a background daemon thread at minimum
 * priority. enqueue inserts each task in order and wakes the worker. The worker takes the head,
 * runs it and posts a CallbackMessage with status 1 for done, 2 for interrupted or 3 for error.
 * tasks and current are shared across threads and read under the object lock.
 */
package unnamed;

import com.lormevio.bluray.msg.MessageQueue;

import java.util.ArrayList;

public class TaskQueue {
   private Thread worker;
   private ArrayList tasks;
   private Task current;
   private volatile boolean stopped;
   private final MessageQueue messageQueue;

   public TaskQueue(MessageQueue messageQueue) {
      this.messageQueue = messageQueue;
      this.tasks = new ArrayList();
   }

   public void start() {
      // Only one worker exists at a time, and once stop clears it, start can create a new one.
      if (this.worker == null) {
         this.stopped = false;
         this.worker = new MessageThread(this);
         this.worker.setDaemon(true);
         this.worker.setPriority(Thread.MIN_PRIORITY);
         this.worker.start();
      }
   }

   public void stop() {
      if (this.worker != null) {
         this.stopped = true;
         // Cancels the running task and interrupts the worker so that a blocking run or wait ends,
         // then waits for the thread to finish.
         Task running = this.getCurrent();
         if (running != null) {
            running.cancel();
         }

         this.worker.interrupt();

         try {
            this.worker.join();
         } catch (InterruptedException e) {
            // Restores the caller's interrupt flag, and the worker reference is dropped either
            // way.
            Thread.currentThread().interrupt();
         }

         this.worker = null;
      }
   }

   public synchronized void enqueue(Task task) {
      // contains uses equals, so re-adding a task that is still queued throws instead of running
      // it twice.
      if (this.tasks.contains(task)) {
         throw new IllegalArgumentException("Task already queued for execution");
      } else {
         this.tasks.add(this.findInsertIndex(task.getPriority()), task);
         this.notifyAll();
      }
   }

   private void runLoop() {
      while(!this.stopped) {
         this.runOne();
      }

   }

   private void runOne() {
      Task task = null;
      Object result = null;
      int status = 0;
      Throwable error = null;

      try {
         task = this.takeNext();
         result = task.run();
         Logger.logMessage(1, "Task done");
         // Thread.interrupted also clears the flag, so an interrupt during run gives status 2
         // without affecting the next task.
         status = Thread.interrupted() ? 2 : 1;
      } catch (InterruptedException e) {
         Logger.logThrowable(1, "Task interrupted", e);
         // This also covers an interrupt while waiting in takeNext; task is then still null, so
         // nothing is posted.
         status = 2;
      } catch (Throwable e) {
         Logger.logThrowable(1, "Task errored", e);
         status = 3;
         error = e;
      } finally {
         if (task != null) {
            this.messageQueue.postMessage(new CallbackMessage(task, status, result, error));
         }

         this.clearCurrent();
      }

   }

   private synchronized Task takeNext() throws InterruptedException {
      while(this.tasks.isEmpty()) {
         this.wait();
      }

      Task task = (Task)this.tasks.get(0);
      this.tasks.remove(0);
      this.current = task;
      return task;
   }

   private synchronized void clearCurrent() {
      this.current = null;
   }

   private synchronized Task getCurrent() {
      return this.current;
   }

   // Tasks are kept ordered by descending priority
   private int findInsertIndex(int priority) {
      ArrayList tasks = this.tasks;
      int size = tasks.size();

      for(int i = 0; i < size; ++i) {
         // The strict comparison places a task after any of equal priority, so equal priorities
         // run first in, first out. In [5, 3, 3], priority 3 goes to index 3 and priority 4 to
         // index 1.
         if (priority > ((Task)tasks.get(i)).getPriority()) {
            return i;
         }
      }

      return tasks.size();
   }

   static void runWorker(TaskQueue queue) {
      queue.runLoop();
   }
}
