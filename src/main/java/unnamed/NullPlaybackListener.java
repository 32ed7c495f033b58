/*
 * Implements every listener callback as an empty method, so an instance ignores all playback,
 * input, timing and volume events. A subclass only has to override the callbacks it reacts to,
 * since the class is concrete and supplies all of them.
 */
package unnamed;

import org.davic.media.MediaTimePositionChangedEvent;

public class NullPlaybackListener implements PlayerListener {

    public void onStop() {}

    public void onEnter() {}

    public void onResume() {}

    public void onSeekTo (int location) {}

    public void onMarkReached (int markId) {}
    
    public void onAudioTrack(int direction) {}

    public void onSubtitleToggle(int mode, boolean direction) {}
    
    public void onRewind() {}

    public void onAngleChange (int angle) {}

    public void onFastForward() {}

    public void onEject() {}

    public void onChapterNext() {}

    public void onChapterPrev() {}

    public void onTimeUpdate(long timestamp) {}

    public void onEnd() {}

    public void onPositionChanged(MediaTimePositionChangedEvent mmce) {}

    public void onActivate() {}

    public void onEndOfMedia() {}

    public void onVolumeChange(int level) {}

    public void onInput(int input) {}

    public void update() {}
}
