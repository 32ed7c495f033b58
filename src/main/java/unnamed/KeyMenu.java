/*
 * Playback state for one title, built on ParamsState with the screen and game data it belongs to.
 * It relays player and key events to the screen's current screen, its status panel and an optional
 * listener. It also schedules three Refreshable actions on the screen. onStop queues the idle or
 * check action, and end of media, eject and top menu remove them. The press action is queued with
 * the select delay when the menu is entered, and user activity queues it again. Resume time, start
 * mark and angle are kept here. commit pushes the stored stream settings to AngleHandler.
 */
package unnamed;

import java.awt.event.KeyEvent;

import org.bluray.ui.event.HRcEvent;
import org.davic.media.MediaTimePositionChangedEvent;

public class KeyMenu extends ParamsState {

    private PlayerScreen screen;
    private GameObjectData data;
    private InputAdapter listener;
    /**
     * Set only by enableSelect; while false, handleReturn ignores the popup-menu key.
     */
    private boolean selectEnabled;
    /**
     * Delay passed to enqueue each time the press action is queued.
     */
    private int selectValue;
    /**
     * showMarkEnabled and showMark are set together by enableShowMark; onStop and onMarkReached
     * test the mark only when enabled.
     */
    private boolean showMarkEnabled;
    private int showMark;
    /**
     * Mark where playback was last started by showAt; activate and the no-resume path of onResume
     * reset it to 0.
     */
    private int startMark;
    private int currentIndex;
    /**
     * Queued by onStop after getDelay(). It comes from createDefaultAction, which a subclass may
     * override.
     */
    protected Refreshable idleAction;
    /**
     * Whether this action is currently scheduled is what refreshHandlers and moveHandlerTo test
     * before queuing it again.
     */
    private Refreshable pressAction;
    /**
     * Runs at end of media when there is no next state; when null, stopScreen is called instead.
     */
    private Runnable finishAction;
    /**
     * Cached PiP and secondary-audio values. They are refreshed from AngleHandler only while this
     * state is the active media; otherwise the last read value is returned, which starts as 0 or
     * false.
     */
    private int pipStream;
    private int secondaryAudioStream;
    private int pipSubtitleStream;
    private boolean pipSubtitleOn;
    private boolean pipDisplayed;
    /**
     * -1 means no resume point; onResume seeks here only when the value is above -1.
     */
    private long resumeTime = -1;
    /**
     * This class only clears the flag. When onStop finds it set, the check action is queued
     * instead of nothing.
     */
    protected boolean pendingUpdate;
    private Refreshable checkAction;
    private KeyMenu parentMenu;
    private boolean parentActive = false;

    /**
     * Stays -1 until setAngle; commit reapplies it only when it is above 0.
     */
    private int angle = -1;
    private int sessionId;

    public KeyMenu(PlayerScreen gameScreen, GameObjectData gameObjectData) {
        // The data's id is the key passed to ParamsState.
        super(gameObjectData.getId());
        this.screen = gameScreen;
        this.data = gameObjectData;

        // -1 means no index is set, so onEndOfMedia takes the teardown path instead of showAt.
        currentIndex = -1;
        idleAction = createDefaultAction();
        checkAction = new ScreenCheckAction(this);
        pressAction = new ActionTrigger(this);
        finishAction = null;
        parentMenu = null;
        pendingUpdate = false;
    }

    protected Refreshable createDefaultAction() {
        return new GuardedRefreshAction(this);
    }

    public GameObjectData getInfo() {
        return data;
    }

    public byte getType() {
        return data.getFlags();
    }

    public Language getLanguage() {
        return data.getLanguage();
    }

    public int getCodedStreamCount() {
        return data.getAudioStreams().length;
    }

    /**
     * Indexes are 1-based: i from 1 to the count maps to array slot i-1, and any i above the count
     * returns null. An i below 1 falls outside the array and throws
     * ArrayIndexOutOfBoundsException.
     */
    public CodedStream getCodedStream(int i) {
            CodedStream gameObject = null;
            if (i <= data.getAudioStreams().length) {
                gameObject = data.getAudioStreams()[i-1];
            }
        return gameObject;
    }

    public int getSubtitleCount() {
        return data.getSubtitleStreams().length;
    }

    /**
     * Same 1-based lookup as getCodedStream, applied to the subtitle array.
     */
    public ContextualScreen getSubtitleStream(int i) {
            ContextualScreen gameObjectData1 = null;
            if (i <= data.getSubtitleStreams().length) {
                gameObjectData1 = data.getSubtitleStreams()[i -1];
            }
        return gameObjectData1;
    }

    public int readSecondaryAudioStream() {
        if (isActiveMedia())
                secondaryAudioStream = AngleHandler.getSecondaryAudioStream();
        return secondaryAudioStream;
    }

    /**
     * Both PiP subtitle fields are refreshed together, and only while PiP subtitle mode is on;
     * otherwise the cached stream is returned.
     */
    public int readPipSubtitleStream() {
        if (isActiveMedia() && AngleHandler.isPipSubtitleMode()) {
            pipSubtitleStream = AngleHandler.getSubtitleStream();
            pipSubtitleOn= AngleHandler.isSubtitleOn();
        }
        return pipSubtitleStream;
    }

    public boolean readPipSubtitleOn() {
        if (isActiveMedia() && AngleHandler.isPipSubtitleMode()) {
            pipSubtitleStream = AngleHandler.getSubtitleStream();
            pipSubtitleOn= AngleHandler.isSubtitleOn();
        }
        return pipSubtitleOn;
    }

    public int readPipStream() {
        if (isActiveMedia())
            pipStream = AngleHandler.getPipStream();
        return pipStream;
    }

    public boolean readPipDisplayed() {
        if (isActiveMedia())
            pipDisplayed = AngleHandler.isPipDisplayed();
        return pipDisplayed;
    }

    public void setListener(InputAdapter inputAdapter) {
        listener = inputAdapter;
    }

    public InputAdapter getListener() {
        return listener;
    }

    /**
     * Active means the screen reports this state as its current media. onStop sets that, while
     * onEndOfMedia and onEject clear it.
     */
    public boolean isActiveMedia() {
        return getScreen().isCurrentMedia(this);
    }

    /**
     * The superclass step runs first. This state then becomes the screen's current media and the
     * graphics are reset before any action is scheduled, so the scheduling tests see this state as
     * active.
     */
    public void onStop() {
        super.onStop();
        screen.setCurrentMedia(this);
        ScreenGraphics.resetGraphics();
        // Queues the idle action when playback starts at or past the show mark; otherwise a
        // pending update queues the screen check after the same delay.
        if (startMark >= showMark && showMarkEnabled && !screen.hasScreen()) {
            ((BaseScreen) screen).enqueue(getDelay(), idleAction);
        } else if (pendingUpdate) {
            // The flag is cleared before queuing, so a later onStop queues the check only if the
            // flag has been set again.
            clearPending();
            ((BaseScreen) screen).enqueue(getDelay(), checkAction);
        }
        if (screen.getStatusPanel() != null) {
            screen.getStatusPanel().onStop();
        }
        if (listener != null) {
            listener.onStop();
        }
    }

    /**
     * Delay before the idle or check action runs; subclasses may override it.
     */
    protected int getDelay() {
        return 1500;
    }

    /**
     * Only the idle and check actions are removed here; detachHandlers removes the press action.
     */
    protected void removeHandlers() {
        ((BaseScreen) screen).remove(idleAction);
        ((BaseScreen) screen).remove(checkAction);
    }

    /**
     * With a current index set, playback restarts at that mark and nothing is torn down. Otherwise
     * the scheduled actions, the resume point and the press action are cleared, and the screen
     * drops this media and closes its screen. Observers are then told. Control passes to the next
     * state if there is one, else to finishAction, else to stopScreen.
     */
    public void onEndOfMedia() {
        if (currentIndex != -1) {
            showAt(currentIndex);
        } else {
            removeHandlers();
            // The resume time is reset to -1, so a later onResume starts without seeking.
            clearResume();
            detachHandlers();
            screen.clearCurrentMedia();
            screen.closeCurrentScreen();
            if (screen.getStatusPanel() != null) {
                screen.getStatusPanel().onEndOfMedia();
            }
            if (listener != null) {
                listener.onEndOfMedia();
            }
            // When getNext is non-null, the superclass handles the transition and finishAction is
            // not run.
            if (getNext() != null) {
                super.onEndOfMedia();
            } else if (finishAction != null) {
                finishAction.run();
            } else {
                stopScreen();
            }
        }
    }

    /**
     * Back to normal speed, as before a menu is shown over the playback.
     */
    public void resetPlayer() {
        AngleHandler.setRate(1.0f);
    }

    /**
     * The menu title takes over: the timers of this media stop.
     */
    public void onTopMenu() {
        removeHandlers();
        detachHandlers();
    }

    public void stopScreen() {
        screen.stopPlayback();
    }

    public void onSeekTo(int mediaTime) {
        if (screen.getStatusPanel() != null) {
            screen.getStatusPanel().onSeekTo(mediaTime);
        }
        if (listener != null) {
            listener.onSeekTo(mediaTime);
        }
    }

    /**
     * Marks other than the enabled show mark only reach the status panel and the listener.
     */
    public void onMarkReached(int mark) {
        // Reaching the show mark while active and with no screen shown deactivates, unless the
        // idle action is already scheduled.
        if (screen.isCurrentMedia(this) && mark == showMark && showMarkEnabled && !screen.hasScreen() && !screen.isScheduled(idleAction)) {
            onDeactivate();
        }
        if (screen.getStatusPanel() != null) {
            screen.getStatusPanel().onMarkReached(mark);
        }
        if (listener != null) {
            listener.onMarkReached(mark);
        }
    }

    /**
     * Track, subtitle and angle events first re-queue the press action if it is scheduled,
     * restarting its selectValue delay. They then tell the current screen, the status panel and
     * the listener, in that order.
     */
    public void onAudioTrack(int i) {
        refreshHandlers();
        if (screen.getCurrentScreen() != null) {
            screen.getCurrentScreen().onFocus(i);
        }
        if (screen.getStatusPanel() != null) {
            screen.getStatusPanel().onAudioTrack(i);
        }
        if (listener != null) {
            listener.onAudioTrack(i);
        }
    }

    public void onSubtitleToggle(int i, boolean flag) {
        refreshHandlers();
        if (screen.getCurrentScreen() != null) {
            screen.getCurrentScreen().onFlag(i, flag);
        }
        if (screen.getStatusPanel() != null) {
            screen.getStatusPanel().onSubtitleToggle(i, flag);
        }
        if (listener != null) {
            listener.onSubtitleToggle(i, flag);
        }
    }

    /**
     * Rewind does not refresh the press action; the current screen only gets onUpdate.
     */
    public void onRewind() {
        if (screen.getCurrentScreen() != null) {
            screen.getCurrentScreen().onUpdate();
        }
        if (screen.getStatusPanel() != null) {
            screen.getStatusPanel().onRewind();
        }
        if (listener != null) {
            listener.onRewind();
        }
    }

    public void onAngleChange(int i) {
        refreshHandlers();
        if (screen.getCurrentScreen() != null) {
            screen.getCurrentScreen().onIndex(i);
        }
        if (screen.getStatusPanel() != null) {
            screen.getStatusPanel().onAngleChange(i);
        }
        if (listener != null) {
            listener.onAngleChange(i);
        }
    }

    public void onFastForward() {
        super.onFastForward();
        if (screen.getStatusPanel() != null) {
            screen.getStatusPanel().onFastForward();
        }
        if (listener != null) {
            listener.onFastForward();
        }
    }

    /**
     * The resume time is saved before the screen drops this media, because saveResumeTime reads
     * the player time only while this state is still the active media.
     */
    public void onEject() {
        removeHandlers();
        saveResumeTime();
        detachHandlers();
        if (screen.getStatusPanel() != null) {
            screen.getStatusPanel().onEject();
        }
        if (listener != null) {
            listener.onEject();
        }
        screen.clearCurrentMedia();
        screen.closeCurrentScreen();
    }

    public void onChapterNext() {
        if (screen.getStatusPanel() != null) {
            screen.getStatusPanel().onChapterNext();
        }
        if (listener != null) {
            listener.onChapterNext();
        }
    }

    public void onChapterPrev() {
        if (screen.getStatusPanel() != null) {
            screen.getStatusPanel().onChapterPrev();
        }
        if (listener != null) {
            listener.onChapterPrev();
        }
    }

    /**
     * Any key first restarts the press delay. The listener then sees the key and may consume it,
     * which keeps handleKey from running.
     */
    public void onKeyPressed(KeyEvent keyCode) {
        refreshHandlers();
        if (listener != null) {
            listener.onKeyPressed(keyCode);
        }
        if (!keyCode.isConsumed()) {
            handleKey(keyCode);
        }
    }

    /**
     * The listener handles the release first; the extra hook runs only if the listener did not
     * consume the event.
     */
    public void onKeyReleased(KeyEvent keyCode) {
        if (listener != null) {
            listener.onKeyReleased(keyCode);
        }
        if (!keyCode.isConsumed()) {
            onKeyReleasedExtra(keyCode);
        }
    }

    public void onKeyTyped(KeyEvent keyCode) {
        if (listener != null) {
            listener.onKeyTyped(keyCode);
        }
        if (!keyCode.isConsumed()) {
            onKeyTypedExtra(keyCode);
        }
    }

    public void onEnd() {
        if (screen.getStatusPanel() != null) {
            screen.getStatusPanel().onEnd();
        }
        if (listener != null) {
            listener.onEnd();
        }
    }

    public void onTimeUpdate(long mediaTime) {
        if (screen.getStatusPanel() != null) {
            screen.getStatusPanel().onTimeUpdate(mediaTime);
        }
        if (listener != null) {
            listener.onTimeUpdate(mediaTime);
        }
    }

    /**
     * Without a parent, this resets startMark to 0, clears the pending flag and lets the
     * superclass start playback.
     */
    public void activate() {
        if (parentMenu == null || parentActive == true && parentMenu.getResumeTime() <= -1) {
            startMark = 0;
            clearPending();
            super.activate();
        } else {
            parentActive = true;
            parentMenu.activate();
        }
    }

    public void showAt(int i) {
        startMark = i;
        clearPending();
        // Records the start point in startMark; onStop compares it against the show mark.
        AngleHandler.startPlayback(getIndex(), i, this);
    }

    /**
     * While this state is active, only the position moves; otherwise playback starts at mediaTime
     * for this state's index. startMark is not changed in either case.
     */
    public void seekTo(long mediaTime) {
        clearPending();
        if (isActiveMedia()) {
            AngleHandler.seekTo(mediaTime);
        } else {
            AngleHandler.startPlayback(getIndex(), mediaTime, this);
        }
    }

    /**
     * Records the time only while active, so the previous resume time is kept otherwise.
     */
    public void saveResumeTime() {
        if (isActiveMedia()) {
            resumeTime = AngleHandler.getCurrentTime();
        }
    }

    public void clearResume() {
        resumeTime = -1;
        parentActive = false;
    }

    /**
     * A resume time above -1 is passed to seekTo, which starts playback when this state is not
     * active. With no resume point, this does the same work as activate.
     */
    public void onResume() {
        if (parentMenu == null || parentActive == true && parentMenu.getResumeTime() <= -1) {
            if (resumeTime > -1) {
                seekTo(resumeTime);
            } else {
                startMark = 0;
                clearPending();
                super.activate();
            }
        } else {
            parentActive = true;
            parentMenu.onResume();
        }
    }

    /**
     * Unlike showAt, this does not update startMark or clear the pending flag.
     */
    public void skipToMark(int mark) {
        AngleHandler.skipToMark(mark);
    }

    /**
     * The timeout becomes the enqueue delay of the press action, and handleReturn starts acting on
     * the popup key.
     */
    public void enableSelect(int timeout) {
        selectEnabled = true;
        selectValue = timeout;
    }

    public void enableShowMark(int mark) {
        showMarkEnabled = true;
        showMark = mark;
    }

    public void setCurrentIndex(int i) {
        currentIndex = i;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setFinishAction(Runnable runnable) {
        finishAction = runnable;
    }

    public void clearPending() {
        pendingUpdate = false;
    }

    /**
     * Only the popup-menu key is handled here, and it is consumed so later handlers ignore it.
     */
    protected void handleKey(KeyEvent keyCode) {
        if (keyCode.getKeyCode() == HRcEvent.VK_POPUP_MENU) {
            handleReturn();
            keyCode.consume();
        }
    }

    protected void onKeyReleasedExtra(KeyEvent keyCode) {
    }

    protected void onKeyTypedExtra(KeyEvent keyCode) {
    }

    /**
     * Toggles the playlist menu. If it is shown for this state it is left; otherwise any open
     * screens are cleared first and the menu is entered. Nothing happens until enableSelect has
     * been called.
     */
    protected void handleReturn() {
        if (!selectEnabled) {
            return;
        }
        if (screen.getPlaylistManager().isPlaylistMenuShown(this)) {
            leaveMenu();
        } else {
            if (screen.hasScreen()) {
                screen.clearScreens();
            }
            enterMenu();
        }
    }

    /**
     * The press action is detached before the menu is hidden, so it cannot fire for a menu that is
     * no longer shown.
     */
    protected void leaveMenu() {
        detachHandlers();
        screen.hidePlaylistMenu(this);
    }

    /**
     * The press action is queued before the popup menu is shown; it runs after selectValue unless
     * user activity queues it again.
     */
    public void enterMenu() {
        attachHandlers();
        screen.showPopupMenu(this);
    }

    public void attachHandlers() {
        ((BaseScreen) screen).enqueue(selectValue, pressAction);
    }

    public void detachHandlers() {
        ((BaseScreen) screen).remove(pressAction);
    }

    /**
     * Re-queues the press action whenever it is still scheduled.
     */
    protected void refreshHandlers() {
        if (screen.isScheduled(pressAction)) {
            attachHandlers();
        }
    }

    /**
     * Re-queues with the new delay only when the action is already scheduled. selectValue is not
     * changed, so the next refresh goes back to the old delay.
     */
    public void moveHandlerTo(int newValue) {
        if (screen.isScheduled(pressAction)) {
            ((BaseScreen) screen).enqueue(newValue, pressAction);
        }
    }

    protected void onDeactivate() {
        screen.showPlaylistMenu(this);
    }

    protected void resetScreen() {
        screen.closeCurrentScreen();
    }

    public PlayerScreen getScreen() {
        return screen;
    }

    /**
     * Audio is pushed only when items exist, subtitles only when types exist; a PiP subtitle then
     * overrides the subtitle stream and flag.
     */
    protected void commit() {
        // Read audio.
        if (data.getAudioStreams().length > 0) {
            // The read methods are overridable; the base versions return the start values from the
            // superclass.
            AngleHandler.setAudioStream(readAudioStream());
        }
        // Read Subtitle stream.
        if (data.getSubtitleStreams().length > 0) {
            // PiP subtitle mode is switched off before the main stream and flag are set. The PiP
            // branch below may switch it on again and overwrite both.
            AngleHandler.setPipSubtitleMode(false);
            AngleHandler.setSubtitleStream(readSubtitleStream());
            AngleHandler.setSubtitleEnabled(readSubtitleEnabled());
        }
        // Read angle.
        if (getAngle() > 0) {
            // setAngle pushes the value to AngleHandler only while this state is active.
            setAngle(getAngle());
        }
        if (readPipDisplayed()) {
            AngleHandler.setPipDisplayed(readPipDisplayed());
            AngleHandler.setPipStream(readPipStream());
            AngleHandler.setSecondaryAudioStream(readSecondaryAudioStream());
            if (readPipSubtitleOn()) {
                // Read the PiP subtitle stream.
                AngleHandler.setPipSubtitleMode(true);
                AngleHandler.setSubtitleStream(readPipSubtitleStream());
                // Set the PiP subtitle flag.
                AngleHandler.setSubtitleEnabled(readPipSubtitleOn());
            }
        } else {
            // Without PiP, the player's PiP display is turned off explicitly.
            AngleHandler.setPipDisplayed(false);
        }
    }

    public int getAngle() {
        return angle;
    }

    /**
     * Audio stream pushed by commit; subclasses that keep the stream elsewhere override this.
     */
    public int readAudioStream() {
        return getStartAudioStream();
    }

    public int readSubtitleStream() {
        return getStartSubtitleStream();
    }

    public boolean readSubtitleEnabled() {
        return isStartSubtitleShowing();
    }

    /**
     * The angle is stored even when inactive, so commit can apply it later. Any Throwable from the
     * player is logged at level 2 and not rethrown.
     */
    public void setAngle(int i) {
        angle = i;
        if (isActiveMedia()) {
            try {
                AngleHandler.setAngle(angle);
            } catch (Throwable t) {
                Logger.logObject(2, "Error setting Angle:", angle);
            }
        }
    }

    public long getResumeTime() {
        return resumeTime;
    }

    protected void setResumeTime(long l) {
        resumeTime = l;
    }

    public int getSessionId() {
        return sessionId;
    }

    public void setSessionId(int i) {
        sessionId = i;
    }

    public void onPositionChanged(MediaTimePositionChangedEvent mediaTimePositionChangeEvent) {
        if (listener != null) {
            listener.onPositionChanged(mediaTimePositionChangeEvent);
        }
    }

    /**
     * Static access to the private screen field for code in the same package.
     */
    static PlayerScreen screenOf(KeyMenu menu) {
        return menu.screen;
    }
}
