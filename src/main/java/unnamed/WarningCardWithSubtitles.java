package unnamed;

/**
 * Warning card played before the menu or the feature, with its subtitle in the menu language
 * shown when the card has one.
 */
public class WarningCardWithSubtitles extends FeatureMenuItem {

    public WarningCardWithSubtitles(VersionSwitchXlet xlet, GameObjectData playlist, WbController controller) {
        super(xlet, playlist, controller);
    }

    /**
     * Chooses the subtitle before the started card commits its streams.
     */
    public void onStop() {
        ContextualScreen[] subtitles = getInfo().getSubtitleStreams();
        for (int i = 0; i < subtitles.length; i++) {
            // The first stream in the menu language wins. If none matches, the start subtitle
            // settings stay as they were.
            if (subtitles[i].getLanguage().equals(xlet.getDefaultLanguage())) {
                setStartSubtitleStream(subtitles[i].getStreamIndex());
                setStartSubtitleShowing(true);
                break;
            }
        }
        // Must run after the start subtitle is set, because the superclass commits the streams
        // here.
        super.onStop();
    }
}
