/*
 * Runs TaskQueue.runWorker on the queue it was given, on its own thread.
 */
package unnamed;

class MessageThread extends Thread
{
    private final TaskQueue queue;

    MessageThread(TaskQueue queue)
    {
        this.queue = queue;
    }

    @Override
    public void run()
    {
        TaskQueue.runWorker(queue);
    }

}
