/*
 * Pairs an interruptible blocking await with a signal method.
 */
package unnamed;

public interface Waitable
{
    void await() throws InterruptedException;

    void signal();
}
