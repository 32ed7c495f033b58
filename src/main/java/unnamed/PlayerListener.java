package unnamed;

import org.davic.media.MediaTimePositionChangedEvent;

/**
 * Receives the playback events of the title player. {@link NullPlaybackListener} implements every
 * callback as a no-op, so listeners subclass it and override only what they need.
 */
public interface PlayerListener {

    /**
     * A method added here also needs a no-op in NullPlaybackListener, or listeners that subclass
     * it stop compiling.
     */
    void onStop();

    void onEnter();

    void onResume();

    void onSeekTo(int location);

    void onMarkReached(int markId);

    void onAudioTrack(int audioStream);

    void onSubtitleToggle(int subtitleStream, boolean showing);

    void onRewind();

    void onAngleChange(int angle);

    void onFastForward();

    void onEject();

    void onChapterNext();

    void onChapterPrev();

    void onTimeUpdate(long timestamp);

    void onEnd();

    void onEndOfMedia();

    void onPositionChanged(MediaTimePositionChangedEvent mmce);
}
