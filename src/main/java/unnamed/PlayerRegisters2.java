package unnamed;

import org.bluray.system.RegisterAccess;

public class PlayerRegisters2 implements PlayerControl {
	/**
	 * The RegisterAccess instance is fetched once, when the object is created, and every method
	 * below goes through it.
	 */
	private final RegisterAccess registers = RegisterAccess.getInstance();

	public void commit() {
		registers.setGPR(504, 1);
	}

	public void notifyChanged() {
		registers.setGPR(497, 1);
	}

	public boolean isMenuVisible() {
		// Register 497 is shared: notifyChanged writes 1, 0 means the menu is visible, 2 means
		// transitioning.
		return registers.getGPR(497) == 0;
	}

	public boolean isTransitioning() {
		return registers.getGPR(497) == 2;
	}

	public int getSession() {
		return registers.getGPR(512);
	}

	public void selectSession(int session) {
		// Writes the register that getSession reads back.
		registers.setGPR(512, session);
	}

	public int getAudioIndex() {
		return registers.getGPR(498);
	}

	public void setHighlightIndex(int audioIndex) {
		// Register 498 is also read by getAudioIndex and getPreCommentaryAudio and written by
		// selectStream, so these four methods act on a single value.
		registers.setGPR(498, audioIndex);
	}

	public int getAudioValue() {
		return registers.getGPR(520);
	}

	public void setAudioValue(int audioStream) {
		registers.setGPR(520, audioStream);
	}

	public int getSecondaryAudioStream() {
		return registers.getGPR(516);
	}

	public void setSecondaryAudioStream(int stream) {
		registers.setGPR(516, stream);
	}

	public int getSubtitleIndex() {
		return registers.getGPR(506);
	}

	public void setSelectedIndex(int subtitleIndex) {
		// Register 506 is shared in the same way with getSubtitleIndex, getPreCommentarySubtitle
		// and setSubtitleStream.
		registers.setGPR(506, subtitleIndex);
	}

	public int getSubtitleValue() {
		return registers.getGPR(522);
	}

	public void setSubtitleValue(int subtitleStream) {
		registers.setGPR(522, subtitleStream);
	}

	public boolean isSubtitleOn() {
		// Only an exact 1 reads as true, so 0 or any other value reads as off; the same holds for
		// the other boolean getters here.
		return registers.getGPR(515) == 1;
	}

	public void setSubtitleOn(boolean on) {
		registers.setGPR(515, on ? 1 : 0);
	}

	public void setAudioEnabled(boolean enable) {
		// Register 517 is also written by setSubtitleEnabled and read by
		// isPreCommentarySubtitleShowing, so whichever of the two setters runs last decides what
		// that getter returns.
		registers.setGPR(517, enable ? 1 : 0);
	}

	public boolean isPipDisplayed() {
		return registers.getGPR(521) == 1;
	}

	public void setPipDisplayed(boolean displayed) {
		registers.setGPR(521, displayed ? 1 : 0);
	}

	public long getResumeValue() {
		// Register 507 holds the high word and 508 the low word. The mask keeps a negative low
		// word from sign-extending: with high 1 and low -1 the result is 0x1FFFFFFFF (8589934591),
		// while without the mask the OR would give -1.
		return ((long) registers.getGPR(507) << 32)
				| (registers.getGPR(508) & 0xFFFFFFFFL);
	}

	public void setResumeValue(long timestamp) {
		// The narrowing casts split the value into two words, in the same register order as
		// getResumeValue.
		int low = (int) timestamp;
		int high = (int) (timestamp >>> 32);
		registers.setGPR(507, high);
		registers.setGPR(508, low);
	}

	public int getPreCommentaryAudio() {
		return registers.getGPR(498);
	}

	public void selectStream(int stream) {
		registers.setGPR(498, stream);
	}

	public boolean isFeatureMode() {
		return registers.getGPR(502) == 1;
	}

	public void reset() {
		// reset writes the register that isFeatureMode reads, so it reads as feature mode afterwards.
		registers.setGPR(502, 1);
	}

	public int getFocusIndex() {
		return registers.getGPR(505);
	}

	public void setFocusIndex(int index) {
		registers.setGPR(505, index);
	}

	public int getPreCommentarySubtitle() {
		return registers.getGPR(506);
	}

	public void setSubtitleStream(int stream) {
		registers.setGPR(506, stream);
	}

	public boolean isActive() {
		return registers.getGPR(509) == 1;
	}

	public void activate() {
		// activate and deactivate write 1 and 0 to register 509, which isActive compares against
		// 1.
		registers.setGPR(509, 1);
	}

	public void deactivate() {
		registers.setGPR(509, 0);
	}

	public void setPipFullScreen(boolean fullScreen) {
		registers.setGPR(510, fullScreen ? 1 : 0);
	}

	public int getChapterValue() {
		return registers.getGPR(511);
	}

	public void setChapterValue(int chapter) {
		registers.setGPR(511, chapter);
	}

	public void setPipSubtitleMode(boolean pipSubtitleMode) {
		registers.setGPR(513, pipSubtitleMode ? 1 : 0);
	}

	public int getAngleCount() {
		return registers.getGPR(514);
	}

	public void setAngleCount(int angle) {
		registers.setGPR(514, angle);
	}

	public boolean isPreCommentarySubtitleShowing() {
		return registers.getGPR(517) == 1;
	}

	public void setSubtitleEnabled(boolean enabled) {
		registers.setGPR(517, enabled ? 1 : 0);
	}

	public void setAngleNumber(int angle) {
		// Register 518 is written here but read by no method in this class, and it is separate
		// from the count stored in 514.
		registers.setGPR(518, angle);
	}

	public int getPipStream() {
		return registers.getGPR(519);
	}

	public void setPipStream(int stream) {
		registers.setGPR(519, stream);
	}

	public void setSecondaryAudioOn(boolean on) {
		// Register 499 is also write-only in this class.
		registers.setGPR(499, on ? 1 : 0);
	}
}
