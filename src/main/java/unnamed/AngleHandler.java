package unnamed;

import com.lormevio.bluray.msg.MessageQueue;

import framework.title.TitleChangeProxy;

import java.awt.Rectangle;
import java.rmi.AlreadyBoundException;
import java.rmi.NotBoundException;
import java.util.EventObject;

import javax.media.Control;
import javax.media.Controller;
import javax.media.ControllerClosedEvent;
import javax.media.ControllerErrorEvent;
import javax.media.ControllerEvent;
import javax.media.ControllerListener;
import javax.media.EndOfMediaEvent;
import javax.media.GainControl;
import javax.media.MediaLocator;
import javax.media.Player;
import javax.media.RateChangeEvent;
import javax.media.StartEvent;
import javax.media.StopByRequestEvent;
import javax.media.Time;
import javax.tv.media.AWTVideoSize;
import javax.tv.media.AWTVideoSizeControl;
import javax.tv.media.MediaSelectControl;
import javax.tv.media.MediaSelectEvent;
import javax.tv.service.SIManager;
import javax.tv.service.selection.ServiceContentHandler;
import javax.tv.service.selection.ServiceContextException;
import javax.tv.service.selection.ServiceContextFactory;
import javax.tv.xlet.XletContext;

import org.bluray.media.AngleChangeEvent;
import org.bluray.media.AngleControl;
import org.bluray.media.AudioControl;
import org.bluray.media.InvalidAngleException;
import org.bluray.media.PiPControl;
import org.bluray.media.PlaybackControl;
import org.bluray.media.PlaybackMarkEvent;
import org.bluray.media.PlaybackPlayItemEvent;
import org.bluray.media.StreamNotAvailableException;
import org.bluray.media.SubtitlingControl;
import org.bluray.media.UOMaskTableControl;
import org.bluray.media.UOMaskedEvent;
import org.bluray.net.BDLocator;
import org.bluray.system.RegisterAccess;
import org.bluray.ti.Title;
import org.bluray.ti.selection.TitleContext;
import org.davic.media.MediaTimePositionChangedEvent;
import org.dvb.io.ixc.IxcRegistry;

/**
 * Static holder of the title's JMF player. It plays the disc playlists, drives the stream, angle,
 * PiP and secondary audio controls of the host, and turns the player events that the forwarders put
 * on the message queue into calls on the listener of the current playback.
 */
public final class AngleHandler {

    /**
     * Control class names passed to getControl; the cast at each use must match the name.
     */
    private static final String PLAYBACK_CONTROL = "org.bluray.media.PlaybackControl";
    private static final String ANGLE_CONTROL = "org.bluray.media.AngleControl";
    private static final String PRIMARY_AUDIO_CONTROL = "org.bluray.media.PrimaryAudioControl";
    private static final String SECONDARY_AUDIO_CONTROL = "org.bluray.media.SecondaryAudioControl";
    private static final String SECONDARY_GAIN_CONTROL = "org.bluray.media.SecondaryGainControl";
    private static final String SUBTITLING_CONTROL = "org.bluray.media.SubtitlingControl";
    private static final String PIP_CONTROL = "org.bluray.media.PiPControl";
    private static final String UO_MASK_TABLE_CONTROL = "org.bluray.media.UOMaskTableControl";
    private static final String MEDIA_SELECT_CONTROL = "javax.tv.media.MediaSelectControl";
    private static final String VIDEO_SIZE_CONTROL = "javax.tv.media.AWTVideoSizeControl";

    /**
     * Name under which the title-bound Xlets look up the title change handler.
     */
    private static final String TITLE_CHANGE_HANDLER = "TitleChangeHandler";

    private static PlayerFactory2 factory;
    private static XletContext xletContext;
    private static SelectionListener target;
    /**
     * Optional second listener. It hears every event the current listener hears, and it hears
     * onEject only when a listener was current.
     */
    private static PlayerListener overlay;
    /**
     * False until init. setEnabled(false) later silences events and commands without releasing the
     * player.
     */
    private static boolean enabled;
    /** Set by selectTitle, read and cleared by the next title start. */
    private static boolean titleSelected;
    private static int displayWidth;
    private static int displayHeight;

    private static ControllerEventForwarder controllerForwarder;
    private static PlaybackEventRelay playbackRelay;
    private static AngleChangeForwarder angleForwarder;
    private static MaskEventForwarder maskForwarder;
    private static MediaSelectAdapter mediaSelectAdapter;
    private static SubtitleMessageBridge subtitleBridge;
    private static TitleChangeProxy titleChangeProxy;

    /**
     * The player of the current playback and the listener that receives its events; the listener
     * is null once the playback has ended or was stopped.
     */
    private static Player player;
    private static PlayerListener listener;

    /**
     * Streams last reported to the listener, so that a stream change is reported once even when
     * the host sends both a media select and a subtitle event for it.
     */
    private static int reportedAudio;
    private static int reportedSubtitle;
    private static boolean reportedSubtitleOn;

    private AngleHandler() {
    }

    /**
     * With a null overlay, events reach only the listener of the current playback.
     */
    public static void init(PlayerFactory2 playerFactory, XletContext context, MessageQueue queue,
            SelectionListener selectionTarget) {
        init(playerFactory, context, queue, selectionTarget, null);
    }

    /**
     * Creates the event forwarders on the queue, binds the title change handler for the
     * title-bound Xlets and takes the player the title already plays, if any.
     */
    public static void init(PlayerFactory2 playerFactory, XletContext context, MessageQueue queue,
            SelectionListener selectionTarget, PlayerListener overlayListener) {
        factory = playerFactory;
        xletContext = context;
        target = selectionTarget;
        overlay = overlayListener;
        enabled = true;

        // The forwarders must exist before attach below, which registers them on the player.
        controllerForwarder = new ControllerEventForwarder(queue);
        playbackRelay = new PlaybackEventRelay(queue);
        angleForwarder = new AngleChangeForwarder(queue);
        maskForwarder = new MaskEventForwarder(queue);
        mediaSelectAdapter = new MediaSelectAdapter(queue);
        subtitleBridge = new SubtitleMessageBridge(queue);

        titleChangeProxy = new TitleChangeProxy(queue);
        // A name that is already bound is only logged and init goes on. reset later unbinds the
        // name, because titleChangeProxy is set.
        try {
            IxcRegistry.bind(context, TITLE_CHANGE_HANDLER, titleChangeProxy);
        } catch (AlreadyBoundException e) {
            Logger.logThrowable(1, "AngleHandler - bind " + TITLE_CHANGE_HANDLER, e);
        }

        // A title without a player is only logged; player keeps its earlier value.
        try {
            attach(factory.createPlayerFromContext(context));
        } catch (ServiceContextException e) {
            Logger.logThrowable(1, "AngleHandler - no title player", e);
        }
    }

    /**
     * Size of the video on screen, applied to every player as a full screen transformation.
     */
    public static void setDisplaySize(int width, int height) {
        displayWidth = width;
        displayHeight = height;
        // Applied at once to the current player; attach applies it again to each new player.
        applyDisplaySize();
    }

    /**
     * When disabled, events are dropped and playback commands do nothing.
     */
    public static void setEnabled(boolean on) {
        enabled = on;
    }

    /**
     * Stops the current playback; its listener gets the stop callback.
     */
    public static void stop() {
        // endPlayback runs here, not only on the StopByRequestEvent, so the callback comes before
        // stop returns; the later event then finds no listener.
        if (player != null) {
            player.stop();
        }
        endPlayback();
    }

    /**
     * Releases the player and the title change handler.
     */
    public static void reset() {
        // stop must come first: it needs the player that release clears, so that the listener gets
        // its onEject.
        stop();
        release();
        if (titleChangeProxy != null) {
            try {
                IxcRegistry.unbind(xletContext, TITLE_CHANGE_HANDLER);
            } catch (NotBoundException e) {
                Logger.logThrowable(1, "AngleHandler - unbind " + TITLE_CHANGE_HANDLER, e);
            }
            titleChangeProxy = null;
        }
        // Without a factory, open logs its failure and returns null until init runs again.
        factory = null;
        xletContext = null;
        target = null;
        overlay = null;
    }

    /**
     * Returns the playlist player of the service context the Xlet runs in, or null when the title
     * plays no playlist.
     */
    public static Player createPlayer(XletContext context) throws ServiceContextException {
        ServiceContentHandler[] handlers =
                ServiceContextFactory.getInstance().getServiceContext(context).getServiceContentHandlers();
        // The first handler that is a Player wins; any later ones are ignored.
        for (int i = 0; i < handlers.length; i++) {
            if (handlers[i] instanceof Player) {
                return (Player) handlers[i];
            }
        }
        return null;
    }

    public static Controller getController() {
        return player;
    }

    /**
     * Selects a title of the disc through the title context of this Xlet.
     */
    public static void selectTitle(int title) {
        // Set before starting, so it is in place when the title start is reported. If start fails,
        // it stays set until the next title start.
        titleSelected = true;
        try {
            TitleContext context = (TitleContext) ServiceContextFactory.getInstance().getServiceContext(xletContext);
            Title t = (Title) SIManager.createInstance().getService(
                    new BDLocator(null, title, BDLocator.NOTLOCATED));
            context.start(t, true);
        } catch (Exception e) {
            Logger.logThrowable(1, "AngleHandler - selectTitle " + title, e);
        }
    }

    /**
     * Plays the playlist from the given mark, 0 being its start. The listener of the playback
     * before gets its stop callback first, while it is still the current one; the playlist that
     * plays for this listener already just jumps to the mark.
     */
    public static void startPlayback(int playlistId, int mark, PlayerListener playerListener) {
        // Same listener and the host already on this playlist: jump to the mark without reopening,
        // so no stop callback is sent.
        if (player != null && listener == playerListener && getCurrentIndex() == playlistId) {
            skipToMark(mark);
            return;
        }
        Player p = open(playlistId, playerListener);
        if (p == null) {
            return;
        }
        // Mark 0 is the start of the playlist, so only later marks need a skip.
        if (mark > 0) {
            try {
                ((PlaybackControl) p.getControl(PLAYBACK_CONTROL)).skipToMark(mark);
            } catch (IllegalArgumentException e) {
                // A missing mark is only logged; the playback still starts.
                Logger.logThrowable(1, "AngleHandler - no mark " + mark, e);
            }
        }
        p.start();
    }

    /**
     * Plays the playlist from the given media time in nanoseconds.
     */
    public static void startPlayback(int playlistId, long mediaTime, PlayerListener playerListener) {
        // Unlike the mark version, this always reopens the playlist, even for the same listener.
        Player p = open(playlistId, playerListener);
        if (p == null) {
            return;
        }
        // JMF takes a media time only from a realized player.
        if (realize(p)) {
            // When realize fails, the seek is skipped but start is still called.
            p.setMediaTime(new Time(mediaTime));
        }
        p.start();
    }

    /**
     * Media time is in nanoseconds, as in startPlayback. The call is dropped while disabled or
     * without a player.
     */
    public static void seekTo(long mediaTime) {
        if (enabled && player != null) {
            player.setMediaTime(new Time(mediaTime));
        }
    }

    /**
     * Jumps to the given chapter, counted from 0 like the marks of startPlayback.
     */
    public static void skipToMark(int mark) {
        PlaybackControl control = (PlaybackControl) control(PLAYBACK_CONTROL);
        if (enabled && control != null) {
            control.skipToMark(mark);
        }
    }

    /**
     * Media time of the current playback in nanoseconds, 0 without a player.
     */
    public static long getCurrentTime() {
        if (player == null) {
            return 0;
        }
        return player.getMediaNanoseconds();
    }

    /**
     * The playlist the host plays.
     */
    public static int getCurrentIndex() {
        // Read from the host's playlist register, so it can name a playlist this class did not
        // open.
        return RegisterAccess.getInstance().getPSR(RegisterAccess.PSR_PLAYLIST_ID);
    }

    /**
     * 1 at normal speed, 0 when paused or without a player.
     */
    public static float getPlaybackRate() {
        if (player == null) {
            return 0.0f;
        }
        return player.getRate();
    }

    public static void setRate(float rate) {
        if (enabled && player != null) {
            player.setRate(rate);
        }
    }

    public static void setPaused(boolean paused) {
        // Pause is rate 0 and resume is rate 1, whatever rate was set before.
        setRate(paused ? 0.0f : 1.0f);
    }

    public static int getAudioStream() {
        AudioControl control = (AudioControl) control(PRIMARY_AUDIO_CONTROL);
        return control == null ? 0 : control.getCurrentStreamNumber();
    }

    /**
     * A failed selection is logged in selectStream, not thrown.
     */
    public static void setAudioStream(int stream) {
        selectStream((AudioControl) control(PRIMARY_AUDIO_CONTROL), stream);
    }

    public static int getSubtitleStream() {
        SubtitlingControl control = (SubtitlingControl) control(SUBTITLING_CONTROL);
        return control == null ? 0 : control.getCurrentStreamNumber();
    }

    public static void setSubtitleStream(int stream) {
        SubtitlingControl control = (SubtitlingControl) control(SUBTITLING_CONTROL);
        if (enabled && control != null) {
            try {
                control.selectStreamNumber(stream);
            } catch (StreamNotAvailableException e) {
                Logger.logThrowable(1, "AngleHandler - no subtitle stream " + stream, e);
            }
        }
    }

    public static boolean isSubtitleOn() {
        SubtitlingControl control = (SubtitlingControl) control(SUBTITLING_CONTROL);
        return control != null && control.isSubtitlingOn();
    }

    public static void setSubtitleEnabled(boolean on) {
        SubtitlingControl control = (SubtitlingControl) control(SUBTITLING_CONTROL);
        if (enabled && control != null) {
            control.setSubtitling(on);
        }
    }

    /**
     * Whether the subtitle stream number refers to the PiP subtitle streams.
     */
    public static boolean isPipSubtitleMode() {
        SubtitlingControl control = (SubtitlingControl) control(SUBTITLING_CONTROL);
        return control != null && control.isPipSubtitleMode();
    }

    public static void setPipSubtitleMode(boolean pipSubtitleMode) {
        SubtitlingControl control = (SubtitlingControl) control(SUBTITLING_CONTROL);
        if (enabled && control != null) {
            control.setPipSubtitleMode(pipSubtitleMode);
        }
    }

    public static int getAngleNumber() {
        AngleControl control = (AngleControl) control(ANGLE_CONTROL);
        return control == null ? 0 : control.getCurrentAngle();
    }

    /**
     * InvalidAngleException reaches the caller, unlike stream selection failures, which are only
     * logged.
     */
    public static void setAngle(int angle) throws InvalidAngleException {
        AngleControl control = (AngleControl) control(ANGLE_CONTROL);
        if (enabled && control != null) {
            control.selectAngle(angle);
        }
    }

    /**
     * Whether the PiP (secondary video) is displayed.
     */
    public static boolean isPipDisplayed() {
        PiPControl control = (PiPControl) control(PIP_CONTROL);
        return control != null && control.getDisplay();
    }

    public static void setPipDisplayed(boolean display) {
        PiPControl control = (PiPControl) control(PIP_CONTROL);
        if (enabled && control != null) {
            control.setDisplay(display);
        }
    }

    /**
     * The PiP (secondary video) stream number.
     */
    public static int getPipStream() {
        PiPControl control = (PiPControl) control(PIP_CONTROL);
        return control == null ? 0 : control.getCurrentStreamNumber();
    }

    public static void setPipStream(int stream) {
        PiPControl control = (PiPControl) control(PIP_CONTROL);
        if (enabled && control != null) {
            try {
                control.selectStreamNumber(stream);
            } catch (StreamNotAvailableException e) {
                Logger.logThrowable(1, "AngleHandler - no PiP stream " + stream, e);
            }
        }
    }

    /**
     * Whether the PiP is shown full screen.
     */
    public static boolean isPipFullScreen() {
        PiPControl control = (PiPControl) control(PIP_CONTROL);
        return control != null && control.getFullScreen();
    }

    /**
     * The secondary audio stream number.
     */
    public static int getSecondaryAudioStream() {
        AudioControl control = (AudioControl) control(SECONDARY_AUDIO_CONTROL);
        return control == null ? 0 : control.getCurrentStreamNumber();
    }

    public static void setSecondaryAudioStream(int stream) {
        selectStream((AudioControl) control(SECONDARY_AUDIO_CONTROL), stream);
    }

    /**
     * Whether the secondary audio is muted.
     */
    public static boolean isSecondaryAudioMuted() {
        GainControl control = (GainControl) control(SECONDARY_GAIN_CONTROL);
        return control != null && control.getMute();
    }

    /**
     * Turns the secondary audio on or off.
     */
    public static void setSecondaryAudioOn(boolean on) {
        GainControl control = (GainControl) control(SECONDARY_GAIN_CONTROL);
        if (enabled && control != null) {
            // The control mutes, so on is inverted.
            control.setMute(!on);
        }
    }

    /**
     * Start, end, stop, rate and position events of the current player.
     */
    public static void onControllerEvent(ControllerEvent event) {
        // Events arrive through the queue, so one may come after its player was replaced; only
        // events of the current player count.
        if (!enabled || player == null || event.getSourceController() != player) {
            return;
        }
        if (event instanceof MediaTimePositionChangedEvent) {
            if (listener != null) {
                listener.onPositionChanged((MediaTimePositionChangedEvent) event);
            }
            if (overlay != null) {
                overlay.onPositionChanged((MediaTimePositionChangedEvent) event);
            }
        } else if (event instanceof StartEvent) {
            // Snapshot of the streams at start, so the next select or subtitle event reports only
            // real changes.
            reportedAudio = getAudioStream();
            reportedSubtitle = getSubtitleStream();
            reportedSubtitleOn = isSubtitleOn();
            if (listener != null) {
                listener.onStop();
            }
            if (overlay != null) {
                overlay.onStop();
            }
        } else if (event instanceof EndOfMediaEvent) {
            // The playback is over before its listener chains to the next one.
            PlayerListener ended = listener;
            listener = null;
            if (ended != null) {
                ended.onEndOfMedia();
            }
            if (overlay != null) {
                overlay.onEndOfMedia();
            }
        } else if (event instanceof StopByRequestEvent) {
            // Sends the onEject callback; after stop() has already run, it finds no listener and
            // does nothing.
            endPlayback();
        } else if (event instanceof RateChangeEvent) {
            if (listener != null) {
                listener.onRewind();
            }
            if (overlay != null) {
                overlay.onRewind();
            }
        } else if (event instanceof ControllerClosedEvent) {
            Logger.logObject(1, "AngleHandler - player closed:", event);
            // The closed player is detached but not handed back to the factory, and its listener
            // is dropped without a callback.
            detach(player);
            player = null;
            listener = null;
        }
    }

    public static void onPlaybackMark(PlaybackMarkEvent event) {
        if (!isCurrent(event, PLAYBACK_CONTROL)) {
            return;
        }
        if (listener != null) {
            listener.onMarkReached(event.getMark());
        }
        if (overlay != null) {
            overlay.onMarkReached(event.getMark());
        }
    }

    /**
     * Play item and subtitle events. A play item reached means the playback is presented: the
     * listener hears onEnd() (the feature then shows its pending confirmation cards).
     */
    public static void handleEvent(EventObject event) {
        if (event instanceof PlaybackPlayItemEvent) {
            if (isCurrent(event, PLAYBACK_CONTROL)) {
                Logger.logMessage(1, "AngleHandler - play item " + ((PlaybackPlayItemEvent) event).getPlayItem());
                if (listener != null) {
                    listener.onEnd();
                }
                if (overlay != null) {
                    overlay.onEnd();
                }
            }
        } else if (isCurrent(event, SUBTITLING_CONTROL)) {
            // Any other event from the subtitling control is treated as a subtitle change.
            reportSubtitle();
        }
    }

    public static void onAngleChange(AngleChangeEvent event) {
        if (!isCurrent(event, ANGLE_CONTROL)) {
            return;
        }
        if (listener != null) {
            listener.onAngleChange(event.getAngle());
        }
        if (overlay != null) {
            overlay.onAngleChange(event.getAngle());
        }
    }

    /**
     * An audio or subtitle stream selection of the host.
     */
    public static void handleSelect(MediaSelectEvent event) {
        if (!enabled || player == null || event.getController() != player) {
            return;
        }
        // Audio is compared with the last reported stream, so a repeated event reports nothing;
        // subtitles are checked on every select event as well.
        int audio = getAudioStream();
        if (audio != reportedAudio) {
            reportedAudio = audio;
            if (listener != null) {
                listener.onAudioTrack(audio);
            }
            if (overlay != null) {
                overlay.onAudioTrack(audio);
            }
        }
        reportSubtitle();
    }

    public static void onUOMasked(UOMaskedEvent event) {
        Logger.logMessage(1, "AngleHandler - user operation masked: " + event.getUOMaskPosition());
    }

    public static void handleMaskTableChanged() {
        UOMaskTableControl control = (UOMaskTableControl) control(UO_MASK_TABLE_CONTROL);
        if (control == null) {
            return;
        }
        // Logs the index of each masked operation: a table of false, true, false, true logs " 1
        // 3".
        boolean[] masked = control.getMaskedUOTable();
        StringBuffer sb = new StringBuffer("AngleHandler - masked user operations:");
        for (int i = 0; i < masked.length; i++) {
            if (masked[i]) {
                sb.append(' ').append(i);
            }
        }
        Logger.logMessage(1, sb.toString());
    }

    /**
     * A title-bound Xlet reported its title started. The title is recorded in GPR 650, which the
     * title-bound Xlet compares when its title ends. The menu title started by the player itself
     * (its top-menu key), not by selectTitle, first takes the running feature to the top menu.
     */
    public static void onTitleStart(int title) {
        if (!enabled) {
            return;
        }
        // Read and cleared first, so only the one start after selectTitle counts as selected.
        boolean selected = titleSelected;
        titleSelected = false;
        GprAccess.setGeneralRegister(title);
        // Requires the selection target to be a PlayerScreen; any other target throws
        // ClassCastException here.
        KeyMenu media = ((PlayerScreen) target).getCurrentMedia();
        if (title == 0 && !selected && media instanceof InteractivePlaylist) {
            media.onTopMenu();
        }
        target.titleStarted(title);
    }

    public static void onTitleDestroyed(int title) {
        if (!enabled) {
            return;
        }
        target.titleDestroyed(title);
    }

    /**
     * Ends the current playback and creates the player of the playlist, which becomes current with
     * the given listener. Returns null when disabled or when the host has no player for it.
     */
    private static Player open(int playlistId, PlayerListener playerListener) {
        if (!enabled) {
            return null;
        }
        // stop gives the old listener its onEject while it is still current; release then hands
        // its player back to the factory. The new listener is set only after this.
        stop();
        release();
        // Playlist ids are padded to five digits: id 42 gives 100042, cut to "00042". Only ids
        // from 0 to 99999 keep this form.
        String locator = "bd://PLAYLIST:" + String.valueOf(100000 + playlistId).substring(1);
        try {
            attach(factory.createPlayerFromLocator(new MediaLocator(locator)));
        } catch (Exception e) {
            // On failure player stays null, since release cleared it, and the old listener has
            // already had its stop callback.
            Logger.logThrowable(1, "AngleHandler - cannot play " + locator, e);
            return null;
        }
        listener = playerListener;
        return player;
    }

    /**
     * Gives the listener of the current playback its stop callback; it is no longer current
     * afterwards.
     */
    private static void endPlayback() {
        // Cleared before the callback, so a listener that starts a new playback from onEject is
        // not stopped a second time.
        PlayerListener stopped = listener;
        listener = null;
        if (stopped != null) {
            stopped.onEject();
        }
        // The overlay hears onEject only when a listener was current, so a repeated stop does not
        // repeat it.
        if (stopped != null && overlay != null) {
            overlay.onEject();
        }
    }

    /**
     * Makes the player current and registers the forwarders on it and its controls.
     */
    private static void attach(Player p) {
        // A null player leaves the current player as it is.
        if (p == null) {
            return;
        }
        // Every control named below must exist on the player; a missing one throws
        // NullPointerException after player is already set.
        player = p;
        p.addControllerListener(controllerForwarder);
        ((PlaybackControl) p.getControl(PLAYBACK_CONTROL)).addPlaybackControlListener(playbackRelay);
        ((AngleControl) p.getControl(ANGLE_CONTROL)).addAngleChangeListener(angleForwarder);
        ((UOMaskTableControl) p.getControl(UO_MASK_TABLE_CONTROL)).addUOMaskTableEventListener(maskForwarder);
        ((MediaSelectControl) p.getControl(MEDIA_SELECT_CONTROL)).addMediaSelectListener(mediaSelectAdapter);
        ((SubtitlingControl) p.getControl(SUBTITLING_CONTROL)).addSubtitleListener(subtitleBridge);
        // Needs player to be set already, because control() reads it.
        applyDisplaySize();
    }

    private static void detach(Player p) {
        p.removeControllerListener(controllerForwarder);
        ((PlaybackControl) p.getControl(PLAYBACK_CONTROL)).removePlaybackControlListener(playbackRelay);
        ((AngleControl) p.getControl(ANGLE_CONTROL)).removeAngleChangeListener(angleForwarder);
        ((UOMaskTableControl) p.getControl(UO_MASK_TABLE_CONTROL)).removeUOMaskTableEventListener(maskForwarder);
        ((MediaSelectControl) p.getControl(MEDIA_SELECT_CONTROL)).removeMediaSelectListener(mediaSelectAdapter);
        ((SubtitlingControl) p.getControl(SUBTITLING_CONTROL)).removeSubtitleListener(subtitleBridge);
    }

    /**
     * Removes the forwarders from the current player and hands it back to the factory.
     */
    private static void release() {
        if (player != null) {
            // player is cleared before detaching, so queued events of this player fail the
            // current-player checks from here on, even if detach throws.
            Player p = player;
            player = null;
            detach(p);
            factory.releasePlayer(p);
        }
    }

    private static void applyDisplaySize() {
        AWTVideoSizeControl control = (AWTVideoSizeControl) control(VIDEO_SIZE_CONTROL);
        // Without a positive display size nothing is changed. Example: setDisplaySize(1280, 720)
        // maps the whole source video to the rectangle 0, 0, 1280, 720.
        if (control != null && displayWidth > 0 && displayHeight > 0) {
            Rectangle source = new Rectangle(control.getSourceVideoSize());
            control.setSize(new AWTVideoSize(source, new Rectangle(0, 0, displayWidth, displayHeight)));
        }
    }

    /**
     * Waits until the player is realized; false if the host failed to realize it.
     */
    private static boolean realize(Player p) {
        // Blocks the calling thread. The waiter is registered before realize is called, so the
        // completion event cannot be missed.
        final Object lock = new Object();
        final boolean[] failed = new boolean[1];
        ControllerListener waiter = new ControllerListener() {
            public void controllerUpdate(ControllerEvent e) {
                synchronized (lock) {
                    // Any controller event wakes the waiter; the loop below checks the state
                    // again.
                    failed[0] = e instanceof ControllerErrorEvent;
                    lock.notifyAll();
                }
            }
        };
        p.addControllerListener(waiter);
        p.realize();
        try {
            synchronized (lock) {
                // Controller states are ordered, so Realized or any later state ends the wait.
                while (p.getState() < Controller.Realized && !failed[0]) {
                    lock.wait();
                }
            }
        } catch (InterruptedException e) {
            // The interrupt is kept for the caller; the result then reflects whatever state had
            // been reached.
            Thread.currentThread().interrupt();
        } finally {
            p.removeControllerListener(waiter);
        }
        return p.getState() >= Controller.Realized;
    }

    private static void selectStream(AudioControl control, int stream) {
        if (enabled && control != null) {
            try {
                control.selectStreamNumber(stream);
            } catch (StreamNotAvailableException e) {
                Logger.logThrowable(1, "AngleHandler - no audio stream " + stream, e);
            }
        }
    }

    /**
     * Reports a subtitle stream or subtitle on/off change once.
     */
    private static void reportSubtitle() {
        int subtitle = getSubtitleStream();
        boolean on = isSubtitleOn();
        // Either a new stream or subtitles switched on or off is reported, and both values are
        // passed.
        if (subtitle != reportedSubtitle || on != reportedSubtitleOn) {
            reportedSubtitle = subtitle;
            reportedSubtitleOn = on;
            if (listener != null) {
                listener.onSubtitleToggle(subtitle, on);
            }
            if (overlay != null) {
                overlay.onSubtitleToggle(subtitle, on);
            }
        }
    }

    /**
     * Whether an event comes from the named control of the current player.
     */
    private static boolean isCurrent(EventObject event, String controlName) {
        // The event counts only when its source is the same object that the current player returns
        // for that control now.
        return enabled && player != null && event.getSource() == player.getControl(controlName);
    }

    private static Control control(String name) {
        if (player == null) {
            return null;
        }
        return player.getControl(name);
    }
}
