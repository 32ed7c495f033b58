package unnamed;

/**
 * Listener of each feature: when the player reports another audio stream, the controller chooses
 * the subtitle that goes with it.
 */
class TrackChangeListener extends InputAdapter {

    private final WbController owner;

    TrackChangeListener(WbController owner) {
        this.owner = owner;
    }

    public void onAudioTrack(int stream) {
        // The stream number goes to the controller unchanged.
        owner.selectStream(stream);
    }
}
