/*
 * Immutable base for a track entry: subclasses pass four values once through the protected
 * constructor, and the getters expose them under other names, with getStreamIndex returning id,
 * getLanguage action, getAudioType icon and getVariant priority.
 */
package unnamed;

public abstract class ActionEntry {
    private final int id;
    private final Language action;
    private final AudioTrackType icon;
    private final int priority;

    public int getStreamIndex() {
        return id;
    }

    public Language getLanguage() {
        return action;
    }

    public AudioTrackType getAudioType() {
        return icon;
    }

    public int getVariant() {
        return priority;
    }

    protected ActionEntry(int id, Language action, AudioTrackType icon, int priority) {
        this.id = id;
        this.action = action;
        this.icon = icon;
        this.priority = priority;
    }
}
