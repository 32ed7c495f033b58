/*
 * Runs an XletApplication's runApplication on a named thread, logging start run before it and end
 * run after it, even when it throws.
 */
package unnamed;

class TaskThread extends Thread
{
  private final XletApplication task;

  TaskThread(XletApplication testClass, String threadName)
  {
    super(threadName);
    this.task = testClass;
  }

  public void run()
  {
    try
    {
      Logger.logMessage(1, "start run");
      task.runApplication();
    }
    finally
    {
      Logger.logMessage(1, "end run");
    }
  }
}
