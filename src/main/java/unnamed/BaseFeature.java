package unnamed;

import org.bluray.system.RegisterAccess;

/**
 * Per-title playback state kept either in the session provider (register base 0) or in a block of
 * six Blu-ray general purpose registers starting at the register base.
 */
public class BaseFeature extends KeyMenu {

    private int registerBase;

    public BaseFeature(PlayerScreen screen, GameObjectData data) {
        this(screen, data, 0);
    }

    /**
     * registerBase 0 selects provider storage; any other value uses GPRs base..base+5 (audio,
     * subtitle, subtitle on, resume high, resume low, chapter).
     */
    public BaseFeature(PlayerScreen screen, GameObjectData data, int registerBase) {
        super(screen, data);
        this.registerBase = registerBase;
        // Each init step only fills a value still at its zero or unset state, so state already
        // stored for this title survives construction.
        initAudioStream(1);
        initSubtitleStream(1);
        initSubtitleEnabled(false);
        initResumeTime(-1);
        initChapter(0);
    }

    /**
     * Stores position and stream state only while this object is the active media; otherwise the
     * saved values stay untouched.
     */
    public void saveResumeTime() {
        if (isActiveMedia()) {
            // The session must be selected first so the provider setters below write into this
            // object's session.
            ServiceLocator.getProvider().selectSession(getSessionId());
            writeResumeTime(
                    AngleHandler.getCurrentTime());
            // The status register is one-based and the chapter store is zero-based; a result
            // outside 0..999 is stored as 0.
            setChapterNumber(PlayerRegisters.getChapterNumber() - 1); 			// Set the chapter number
			setAudioStreamRaw(AngleHandler.getAudioStream());                           // Set back audiostream
			setSubtitleStreamRaw(AngleHandler.getSubtitleStream());                     // Set back subtitle stream.
			setSubtitleEnabledRaw(AngleHandler.isSubtitleOn());                         // Save subtitle on flag
			setPipDisplayedRaw(AngleHandler.isPipDisplayed());                          // Save PiP display flag.
			// Most of these flags go to the provider only when the register base is 0; with
			// registers they are dropped.
			setPipFullScreenRaw(AngleHandler.isPipFullScreen());
			setSecondaryAudioOnRaw(!AngleHandler.isSecondaryAudioMuted());              // Save if secondary audio is on.
			setPipSubtitleModeRaw(AngleHandler.isPipSubtitleMode());                    // Save PiP subtitle mode.
			setPipStreamRaw(AngleHandler.getPipStream());
			setSecondaryAudioStreamRaw(AngleHandler.getSecondaryAudioStream());
			setAngleNumber(AngleHandler.getAngleNumber());                              // Save angle number (multi angle)
			if (AngleHandler.isPipSubtitleMode()) {
				setAngleCount(AngleHandler.getAngleNumber());
			}
            // Runs last so the base class also records its own resume time from the same playback
            // position.
            super.saveResumeTime();
        }
    }

    public void activate() {
        ServiceLocator.getProvider().selectSession(getSessionId());
        super.activate();
    }

    public void clearResume() {
        writeResumeTime(-1);
        super.clearResume();
    }

    public boolean isResumeUnset() {
        return getStoredResumeTime() == -1;
    }

    /**
     * Resumes at the stored time only when the provider's current session is this one; otherwise
     * the stored time is cleared and playback starts from the beginning.
     */
    public void onResume() {
        if (getStoredResumeTime() > -1) {
            if (ServiceLocator.getProvider().getSession() == getSessionId()) {
                setResumeTime(getStoredResumeTime());
                super.onResume();
            } else {
                clearResume();
                activate();
            }
        } else {
            activate();
        }
    }

    /**
     * Selects the session before seeking so the base class works against this object's session.
     */
    public void seekTo(long time) {
        ServiceLocator.getProvider().selectSession(getSessionId());
        super.seekTo(time);
    }

    /**
     * Selects this session and stores the value as the chapter number before
     * passing it on.
     *
     * @param time The new chapter number.
     */
    public void showAt(int time) {
        ServiceLocator.getProvider().selectSession(getSessionId());
        setChapterNumber(time);
        super.showAt(time);
    }

    /**
     * Selects this session and stores the mark as the chapter number before
     * passing it on.
     *
     * @param mark Mark to skip to.
     */
    public void skipToMark(int mark) {
        ServiceLocator.getProvider().selectSession(getSessionId());
        setChapterNumber(mark);
        super.skipToMark(mark);
    }

    public void onAudioTrack(int i) {
        setAudioStreamRaw(i);
        super.onAudioTrack(i);
    }

    public void onSubtitleToggle(int i, boolean flag) {
        // Only stream numbers 1..255 are recorded; the event is still passed on for any value.
        if (i > 0 && i < 256) {
            setSubtitleStreamRaw(i);
            setSubtitleEnabledRaw(flag);
        }
        super.onSubtitleToggle(i, flag);
    }

    /**
     * Refreshes the stored chapter from the player while active, then returns the stored value
     * either way.
     */
    public int syncChapterNumber() {
        if (isActiveMedia()) {
            setChapterNumber(PlayerRegisters.getChapterNumber() - 1);
        }
        return getChapterValue();
    }

    public int readAudioStream() {
        if (isActiveMedia()) {
            setAudioStreamRaw(AngleHandler.getAudioStream());
        }
        return getAudioStream();
    }

    /**
     * Stores first, then pushes the value read back from the store, so a value the setter rejected
     * (outside 1..32) never reaches the player.
     */
    public void setAudioStreamSynced(int audioStream) {
        setAudioStreamRaw(audioStream);
        if (isActiveMedia()) {
            AngleHandler.setAudioStream(getAudioStream());
        }
    }

    public void setSubtitleStreamSynced(int subtittleStream) {
        setSubtitleStreamRaw(subtittleStream);
        if (isActiveMedia()) {
            AngleHandler.setSubtitleStream(getSubtitleStream());
        }
    }

    /**
     * Retrieves the subtitle stream from the angle handler if the object is
     * currently being played. If not either cached or un-set/reset value is
     * returned.
     *
     * @return Subtitlestream
     */
    public int readSubtitleStream() {
        if (isActiveMedia()) {
            setSubtitleStreamRaw(AngleHandler.getSubtitleStream());
        }
        return getSubtitleStream();
    }

    /**
     * Sets the state of the Subtitle flag (that is whether subtitles are turned
     * on or off). If the object is being played we sets this flag directly in
     * the angle handler as well.
     *
     * @param flag A boolean. If true subtitles are turned on. Otherwise they
     * are turned off.
     */
    public void setSubtitleEnabledSynced(boolean flag) {
        setSubtitleEnabledRaw(flag);
        if (isActiveMedia()) {
            AngleHandler.setSubtitleEnabled(isSubtitleEnabled());
        }
    }

    /**
     * Gets the Subtitle flag from the angle handler if this object is currently
     * playing, otherwise the currently cached value or un-set/reset value is
     * returned.
     *
     * @return A boolean. If true subtitles are turned on, otherwise they are
     * off.
     */
    public boolean readSubtitleEnabled() {
        if (isActiveMedia()) {
            setSubtitleEnabledRaw(AngleHandler.isSubtitleOn());
        }
        return isSubtitleEnabled();
    }

    public void setAngle(int angle) {
        setAngleNumber(angle);
        super.setAngle(angle);
    }

    /**
     * Refreshes the angle number while active but returns the provider's angle count.
     */
    public int getAngle() {
        if (isActiveMedia()) {
            setAngleNumber(AngleHandler.getAngleNumber());
        }
        return getAngleCount();
    }

    /**
     * Refreshes the menu flag from the angle handler while this object is
     * playing.
     *
     * @return The stored flag.
     */
    public boolean readPipDisplayed() {
        if (isActiveMedia()) {
            setPipDisplayedRaw(AngleHandler.isPipDisplayed());
        }
        return isPipDisplayed();
    }

    public int readSecondaryAudioStream() {
        if (isActiveMedia()) {
            setSecondaryAudioStreamRaw(AngleHandler.getSecondaryAudioStream());
        }
        return getSecondaryAudioStream();
    }

    public int readPipStream() {
        if (isActiveMedia()) {
            setPipStreamRaw(AngleHandler.getPipStream());
        }
        return getPipStream();
    }

    /**
     * Selects, activates and commits this session before the base class handles the stop.
     */
    public void onStop() {
        ServiceLocator.getProvider().selectSession(getSessionId());
        ServiceLocator.getProvider().activate();
        ServiceLocator.getProvider().commit();
        super.onStop();
    }

    /**
     * Clears resume time and chapter and reloads streams from the player registers before the base
     * activation.
     */
    public void onEndOfMedia() {
        writeResumeTime(-1);
        setChapterNumber(0);
        restoreDefaults();
        super.onEndOfMedia();
    }

    public void onAngleChange(int i) {
        setAngleNumber(i);
        super.onAngleChange(i);
    }

    private void restoreDefaults() {
        setAudioStreamRaw(PlayerRegisters.getAudioStream());
        setSubtitleStreamRaw(PlayerRegisters.getSubtitleStream());
        setSubtitleEnabledRaw(PlayerRegisters.isSubtitleDisplayed());
    }

    /**
     * Sets the given mode only when no audio stream is stored yet (0).
     */
    private void initAudioStream(int initMode) {
        if (getAudioStream() == 0) {
            setAudioStreamRaw(initMode);
        }
    }

    private void initSubtitleStream(int initMode) {
        if (getSubtitleStream() == 0) {
            setSubtitleStreamRaw(initMode);
        }
    }

    private void initSubtitleEnabled(boolean flag) {
        // Runs through the synced setter so an active player receives the flag too.
        if (!ServiceLocator.getProvider().isSubtitleOn()) {
            setSubtitleEnabledSynced(flag);
        }
    }

    /**
     * Checks the provider's resume value even when registers are in use.
     */
    private void initResumeTime(long value) {
        if (ServiceLocator.getProvider().getResumeValue() == 0) {
            writeResumeTime(value);
        }
    }

    private void initChapter(int i) {
        if (getChapterValue() == 0) {
            setChapterNumber(i);
        }
    }

    /**
     * Rebuilds a 64-bit time from two 32-bit GPRs: base+3 holds the high word, base+4 the low
     * word. The low word is masked so its sign does not spread; e.g. high 1, low -1 gives
     * 0x1FFFFFFFF.
     */
    protected long getStoredResumeTime() {
        if (getRegisterBase() == 0) {
            return ServiceLocator.getProvider().getResumeValue();
        } else {
            long high = RegisterAccess.getInstance().getGPR(getRegisterBase() + 3);
            high <<= 32;
            long low = RegisterAccess.getInstance().getGPR(getRegisterBase() + 4);
            long lowBits = low & 4294967295L;
            long value = high | lowBits;
            return value;
        }
    }

    /**
     * Sets the time stamp/resume time to the "general purpose" registers used
     * by this class.
     *
     * @param value	Long value to set.
     */
    public void writeResumeTime(long value) {
        if (getRegisterBase() == 0) {
            ServiceLocator.getProvider().setResumeValue(value);
        } else {
            int j = (int) value;
            int i = (int) (value >>> 32);
            RegisterAccess.getInstance().setGPR(getRegisterBase() + 3, i);
            RegisterAccess.getInstance().setGPR(getRegisterBase() + 4, j);
        }
    }

    private int getChapterValue() {
        if (getRegisterBase() == 0) {
            return ServiceLocator.getProvider().getChapterValue();
        } else {
            return RegisterAccess.getInstance().getGPR(getRegisterBase() + 5);
        }
    }

    /**
     * Values outside 0..999 are stored as 0.
     */
    public void setChapterNumber(int chapterNumber) {
        if (chapterNumber < 0 || chapterNumber > 999) {
            chapterNumber = 0;
        }
        if (getRegisterBase() == 0) {
            ServiceLocator.getProvider().setChapterValue(chapterNumber);
        } else {
            RegisterAccess.getInstance().setGPR(getRegisterBase() + 5, chapterNumber);
        }
    }

    private int getAudioStream() {
        if (getRegisterBase() == 0) {
            return ServiceLocator.getProvider().getAudioValue();
        } else {
            return RegisterAccess.getInstance().getGPR(getRegisterBase());
        }
    }

    /**
     * Sets the Audiostream (registerBase) to the general purpose register
     * used.
     *
     * @param audioStream Audiostream to set.
     */
    private void setAudioStreamRaw(int audioStream) {
        // Audio streams outside 1..32 are ignored and the stored value is left unchanged.
        if (audioStream < 1 || audioStream > 32) {
            return;
        }
        if (getRegisterBase() == 0) {
            ServiceLocator.getProvider().setAudioValue(audioStream);
        } else {
            RegisterAccess.getInstance().setGPR(getRegisterBase(), audioStream);
        }
    }

    private int getSubtitleStream() {
        if (getRegisterBase() == 0) {
            return ServiceLocator.getProvider().getSubtitleValue();
        } else {
            return RegisterAccess.getInstance().getGPR(getRegisterBase() + 1);
        }
    }

    /**
     * Sets the subtitle stream. This stream is a number between 1 and 255. So
     * if the value is between these numbers it is set in the register.
     *
     * @param subtitleStream A number between 1 and 255.
     */
    private void setSubtitleStreamRaw(int subtitleStream) {
        if (subtitleStream < 1 || subtitleStream > 255) {
            return;
        }
        if (getRegisterBase() == 0) {
            ServiceLocator.getProvider().setSubtitleValue(subtitleStream);
        } else {
            RegisterAccess.getInstance().setGPR(getRegisterBase() + 1, subtitleStream);
        }
    }

    private boolean isSubtitleEnabled() {
        if (getRegisterBase() == 0) {
            return ServiceLocator.getProvider().isSubtitleOn();
        } else {
            // Only a register value of exactly 1 counts as on.
            return RegisterAccess.getInstance().getGPR(getRegisterBase() + 2) == 1;
        }
    }

    private void setSubtitleEnabledRaw(boolean on) {
        if (getRegisterBase() == 0) {
            ServiceLocator.getProvider().setSubtitleOn(on);
        } else {
            RegisterAccess.getInstance().setGPR(getRegisterBase() + 2, on ? 1 : 0);
        }
    }

    private void setPipDisplayedRaw(boolean flag) {
        if (getRegisterBase() == 0) {
            ServiceLocator.getProvider().setPipDisplayed(flag);
        }
    }

    private boolean isPipDisplayed() {
        return ServiceLocator.getProvider().isPipDisplayed();
    }

    private void setPipFullScreenRaw(boolean flag) {
        if (getRegisterBase() == 0) {
            ServiceLocator.getProvider().setPipFullScreen(flag);
        }
    }

    private void setPipSubtitleModeRaw(boolean flag) {
        if (getRegisterBase() == 0) {
            ServiceLocator.getProvider().setPipSubtitleMode(flag);
        }
    }

    /**
     * Ignores values outside 1..255; stored only when the register base is 0.
     */
    private void setAngleCount(int angleCount) {
        if (angleCount < 1 || angleCount > 255) {
            return;
        }
        if (getRegisterBase() == 0) {
            ServiceLocator.getProvider().setAngleCount(angleCount);
        }
    }

    private void setSecondaryAudioOnRaw(boolean flag) {
        if (getRegisterBase() == 0) {
            ServiceLocator.getProvider().setSecondaryAudioOn(flag);
        }
    }

    private void setPipStreamRaw(int pipStream) {
        if (getRegisterBase() == 0) {
            ServiceLocator.getProvider().setPipStream(pipStream);
        }
    }

    /**
     * With registers in use there is no storage for this, so 1 is returned.
     */
    private int getSecondaryAudioStream() {
        if (getRegisterBase() == 0) {
            return ServiceLocator.getProvider().getSecondaryAudioStream();
        } else {
            return 1;
        }
    }

    /**
     * Streams outside 1..32 are ignored.
     */
    private void setSecondaryAudioStreamRaw(int stream) {
        if (stream < 1 || stream > 32) {
            return;
        }
        if (getRegisterBase() == 0) {
            ServiceLocator.getProvider().setSecondaryAudioStream(stream);
        }
    }

    private int getPipStream() {
        if (getRegisterBase() == 0) {
            return ServiceLocator.getProvider().getPipStream();
        } else {
            return 1;
        }
    }

    private void setAngleNumber(int angleNumber) {
        if (getRegisterBase() == 0) {
            ServiceLocator.getProvider().setAngleNumber(angleNumber);
        }
    }

    private int getAngleCount() {
        return ServiceLocator.getProvider().getAngleCount();
    }

    public int getRegisterBase() {
        return registerBase;
    }

}
