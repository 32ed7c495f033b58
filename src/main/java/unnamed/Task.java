/*
 * Unit of work that TaskQueue orders by priority, runs, reports back and can cancel.
 */
package unnamed;

public interface Task {
	int getPriority();

	Object run() throws Throwable;

	void onDone(int status, Object result, Throwable error);

	void cancel();
}
