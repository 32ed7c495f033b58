/*
 * Wraps the controller's buildSecondaryPlaylists call in a Runnable, so that work runs on
 * whichever thread invokes run.
 */
package unnamed;

class BuildSecondaryPlaylistsTask implements Runnable {

    private final WbController controller;
    
    BuildSecondaryPlaylistsTask(WbController controller) {
        this.controller = controller;
        
    }

    public void run() {
        controller.buildSecondaryPlaylists();
    }

}
