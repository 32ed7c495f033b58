package unnamed;

import com.lormevio.bluray.msg.Message;

/**
 * Carries a finished task's outcome back through the message queue, so the task's onDone runs on
 * the queue's thread instead of the TaskQueue worker.
 */
class CallbackMessage implements Message {

    private final Task task;
    private final int status;
    private final Object result;
    private final Throwable error;

    /**
     * Status is 1 for done, 2 for interrupted, 3 for error, as set by TaskQueue.
     */
    public CallbackMessage(Task task, int status, Object result, Throwable error) {
        this.task = task;
        this.status = status;
        this.result = result;
        this.error = error;
    }

    /**
     * Runs on the message queue's thread. onDone gets the status code, result and error exactly as
     * TaskQueue gave them.
     */
    public void dispatch() {
        task.onDone(status, result, error);
    }

    public String toString() {
        // Shows only the task and the status, not the result or the error.
        return "CallbackMessage[" + task + "," + status + "]";
    }
}
