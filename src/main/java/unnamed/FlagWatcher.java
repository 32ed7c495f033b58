/*
 * Timed action that calls its bar's updateProgress on each apply, but only while timerRunning is
 * set.
 */
package unnamed;

class FlagWatcher extends TimedAction {
	private final ProgressTimeBar owner;

	FlagWatcher(ProgressTimeBar owner, MenuEventHandler menuEventHandler, int timeout) {
		super(menuEventHandler, timeout);
		this.owner = owner;
	}

	public void apply(int elapsed) {
		if (owner.timerRunning)
			owner.updateProgress();
	}
}
