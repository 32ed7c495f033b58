/*
 * Runs a fixed-length animation registered with the owner: onEnter finishes any run in progress,
 * restarts at frame 0 and registers; onLeave, if still animating, applies the last frame,
 * deregisters and calls onFinish, leaving isFinished true.
 */
package unnamed;

public abstract class TimedAction implements FocusListener {
	
	private MenuEventHandler owner;
	
	private int duration;
	
	private int elapsed;

	public TimedAction(MenuEventHandler owner, int duration) {
		this.owner = owner;
		this.duration = duration;
		elapsed = 0;
	}
	
	public void onEnter() {
		onLeave();
		elapsed = 0;
		onStart();
		owner.addAnimation(this);
	}
	
	public void onLeave() {
		if (!owner.isAnimating(this)) 
			return;
		apply(duration - 1);
		elapsed = duration;
		owner.removeAnimation(this);
		onFinish();
	}
	
	/**
	 * @see FocusListener#tick(int, int)
	 */
	public void tick(int srcIndex, int destIndex) {
		// After the first frame the counter jumps by srcIndex, clamped to duration - 1: duration
		// 10, elapsed 3, srcIndex 2 applies frame 5.
		if (elapsed > 0) {
			elapsed = Math.min(elapsed + srcIndex, duration - 1);
		}
		apply(elapsed);
		elapsed++;
	}
	
	public abstract void apply(int time);
	
	public void onStart() {
		// Override for operations on start
	}
	
	public void onFinish() {
		// Override for operations on finish
	}
	
	public boolean isFinished() {
		return elapsed == duration;
	}

	/**
	 * @see FocusListener#isVisible()
	 */
	public boolean isVisible() {
		return false;
	}
	
}
