/*
 * Timed action that, whatever duration it is given, hands its owning progress bar to
 * PlaybackProgressBar.pulse each time apply runs.
 */
package unnamed;

class ClickHandler extends TimedAction {
    private final PlaybackProgressBar owner;

   	ClickHandler(PlaybackProgressBar owner, MenuEventHandler eventHandler, int duration) {
        super(eventHandler, duration);
        this.owner = owner;
    }

   	public void apply(int duration) {
   		PlaybackProgressBar.pulse(owner);
    }
}
