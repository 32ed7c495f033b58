/*
 * Starts from audio stream 1, subtitle stream 1 and subtitles off; setParams or the single setters
 * replace these values, and commit pushes them to AngleHandler as audio stream, then subtitle
 * stream, then the enabled flag.
 */
package unnamed;

/**
 * Holds the audio stream, subtitle stream and subtitle flag that playback starts with, and pushes
 * them to AngleHandler on stop or fast-forward.
 */
public class ParamsState extends MenuNode {
	
	private int startAudioStream = 1;
	
	private int startSubtitleStream = 1;
	
	private boolean startSubtitleShowing = false;
	
	public ParamsState(int id) {
		super(id);
	}
	
	/**
	 * Only stores the three values; nothing reaches AngleHandler until commit runs from
	 * onFastForward or onStop.
	 */
	public void setParams(int audioStream, int subtitleStream, boolean subtitleShowing) {
		this.startAudioStream = audioStream;
		this.startSubtitleStream = subtitleStream;
		this.startSubtitleShowing = subtitleShowing;
	}
	
	public void onFastForward() {
		commit();
	}
	
	public void onStop() {
		commit();
	}
	
	public int getStartAudioStream() {
		return startAudioStream;
	}

	public void setStartAudioStream(int audioStream) {
		this.startAudioStream = audioStream;
	}

	public int getStartSubtitleStream() {
		return startSubtitleStream;
	}

	public void setStartSubtitleStream(int subtitleStream) {
		this.startSubtitleStream = subtitleStream;
	}

	public boolean isStartSubtitleShowing() {
		return startSubtitleShowing;
	}

	public void setStartSubtitleShowing(boolean subtitleShowing) {
		this.startSubtitleShowing = subtitleShowing;
	}
	
	protected void commit() {
		AngleHandler.setAudioStream(startAudioStream);
		AngleHandler.setSubtitleStream(startSubtitleStream);
		AngleHandler.setSubtitleEnabled(startSubtitleShowing);
	}
	
}
