package unnamed;

public abstract class ActionEntry {
    private final int id;
    private final Language action;
    private final AudioTrackType icon;
    private final int priority;

    public int getId() {
        return id;
    }

    public Language getAction() {
        return action;
    }

    public AudioTrackType getIcon() {
        return icon;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * All fields are final and set only here, so an entry never changes after it is built.
     */
    protected ActionEntry(int id, Language action, AudioTrackType icon, int priority) {
        this.id = id;
        this.action = action;
        this.icon = icon;
        this.priority = priority;
    }
}
