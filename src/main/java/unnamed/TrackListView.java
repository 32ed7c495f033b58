/*
 * A menu screen whose rows can carry an array of Actions set through setActions; Enter activates
 * the action at the confirmed index. At the top level, meaning the parent has no parent of its
 * own, Up on the first row plays a sound and Down on the last row goes back a screen; Left goes
 * back only below the top level and plays the sound at it. setSpan and refreshIndex pass through
 * to the current item.
 */
package unnamed;

public class TrackListView extends MenuScreen3
{
	public Action[] tracks;

	public TrackListView(VersionSwitchXlet current, SelectionNode parent, PageMenu screenItem, String info1, String info2) {
		this(current, parent, ArrayUtils.fillButtons(screenItem), info1, info2);
	}
	
	public TrackListView(VersionSwitchXlet current, SelectionNode parent, PageMenu[] screenItem, String info1, String info2) {
		super(current, parent, screenItem, info1, info2);
	}

	/**
	 * Falls back to the base count when tracks is unset or empty, so the list never reports zero
	 * rows just because setActions was not called.
	 */
	public int getCount()
	{
		if (tracks == null) return super.getCount();
		if (tracks.length > 0) return tracks.length;
		return super.getCount();
	}

	public void setSpan(int selectedAudioTrack, int selectedSubtitleTrack) {
		getCurrentItem().switchTo(selectedAudioTrack, selectedSubtitleTrack);
	}
	
	public void refreshIndex() {
		getCurrentItem().finishItem(getValue());
	}

	protected void onUp() {
		if (this.getValue() <= 0 && this.isAtTop()) {
			SoundEffects.playSound04();
		} else {
			this.previous();
		}
	}

	protected void onDown() {
		if (this.getValue() == this.getCount() - 1 && this.isAtTop()) {
			((PlayerScreen) app).goBackScreen();
		} else {
			this.next();
		}
	}

	protected void onLeft() {
		if (!isAtTop()) {
			((PlayerScreen) app).goBackScreen();
		} else {
			SoundEffects.playSound04();
		}
	}

	protected void onRight()
	{

	}

	public void selectTrack(int targetTrack) {
		// Needs setActions to have been called with an array longer than targetTrack; getTrack
		// instead returns null in those cases.
		tracks[targetTrack].activate();
	}

	/**
	 * Enter runs the action of the highlighted button.
	 */
	public void onConfirmed(int index) {
		selectTrack(index);
	}

	protected boolean isAtTop()
	{
		return (this.getParent() != null && this.getParent().getParent() == null);
	}

	public void setActions(Action[] tracks) {
		this.tracks = tracks;
	}
	
	public Action getTrack(int selectedTrack) {
		if (tracks == null || tracks.length <= selectedTrack) {
			return null;
		}
		
		return tracks[selectedTrack];
	}
}
