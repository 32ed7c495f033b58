package unnamed;

import org.bluray.system.RegisterAccess;

/**
 * Maps each player control to a general-purpose player register. Reads and writes go straight to
 * RegisterAccess with no caching.
 */
public class PlayerRegisters2 implements PlayerControl {
	private final RegisterAccess registers = RegisterAccess.getInstance();

	public void play() {
		registers.setGPR(504, 1);
	}

	public void pause() {
		registers.setGPR(497, 1);
	}

	public boolean isMuted() {
		// Register 497 is shared: pause writes 1, muted means 0, looping means 2.
		return registers.getGPR(497) == 0;
	}

	public boolean isLooping() {
		return registers.getGPR(497) == 2;
	}

	public int getVolume() {
		return registers.getGPR(512);
	}

	public void setVolume(int volume) {
		registers.setGPR(512, volume);
	}

	public int getPosition() {
		return registers.getGPR(520);
	}

	public void setPosition(int position) {
		registers.setGPR(520, position);
	}

	public int getDuration() {
		return registers.getGPR(516);
	}

	public void setRate(int rate) {
		// The rate shares register 516 with getDuration, so setting the rate changes what
		// getDuration returns.
		registers.setGPR(516, rate);
	}

	public int getIndex() {
		return registers.getGPR(522);
	}

	public void setIndex(int index) {
		registers.setGPR(522, index);
	}

	public boolean isSubtitleOn() {
		return registers.getGPR(515) == 1;
	}

	public void setSubtitleOn(boolean enable) {
		registers.setGPR(515, enable ? 1 : 0);
	}

	public boolean isFullscreen() {
		return registers.getGPR(521) == 1;
	}

	public void setFullscreen(boolean fullscreen) {
		registers.setGPR(521, fullscreen ? 1 : 0);
	}

	public long getTimestamp() {
		// 507 holds the high word and 508 the low word. The low word is masked to stop sign
		// extension; for example 0x1_FFFFFFFF reads back as 1 and -1.
		return ((long) registers.getGPR(507) << 32)
				| (registers.getGPR(508) & 0xFFFFFFFFL);
	}

	public void setTimestamp(long timestamp) {
		// The narrowing casts split the value into two words, in the same register order as
		// getTimestamp.
		int low = (int) timestamp;
		int high = (int) (timestamp >>> 32);
		registers.setGPR(507, high);
		registers.setGPR(508, low);
	}

	public int getChannel() {
		return registers.getGPR(498);
	}

	public void setChannel(int channel) {
		registers.setGPR(498, channel);
	}

	public boolean isBuffering() {
		return registers.getGPR(502) == 1;
	}

	public void reset() {
		// reset writes the register that isBuffering reads, so it reads as buffering afterwards.
		registers.setGPR(502, 1);
	}

	public int getMode() {
		return registers.getGPR(505);
	}

	public void setMode(int mode) {
		registers.setGPR(505, mode);
	}

	public int getLevel() {
		return registers.getGPR(506);
	}

	public void setLevel(int level) {
		registers.setGPR(506, level);
	}

	public boolean isEnabled() {
		return registers.getGPR(509) == 1;
	}

	public void setEnabled(boolean enabled) {
		registers.setGPR(509, enabled ? 1 : 0);
	}

	public void setLooping(boolean loop) {
		registers.setGPR(510, loop ? 1 : 0);
	}

	public int getOffset() {
		return registers.getGPR(511);
	}

	public void setOffset(int offset) {
		registers.setGPR(511, offset);
	}

	public void setMuted(boolean muted) {
		registers.setGPR(513, muted ? 1 : 0);
	}

	public int getAngle() {
		return registers.getGPR(514);
	}

	public void setAngle(int angle) {
		registers.setGPR(514, angle);
	}

	public void setAudioEnabled(boolean enabled) {
		registers.setGPR(517, enabled ? 1 : 0);
	}

	public void setZoom(int zoom) {
		registers.setGPR(518, zoom);
	}

	public int getZoom() {
		// The zoom is read from 519, the same register setBrightness writes; setZoom writes 518.
		return registers.getGPR(519);
	}

	public void setBrightness(int brightness) {
		registers.setGPR(519, brightness);
	}
}
