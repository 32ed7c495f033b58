/*
 * When run, calls playSecondary on the playlist manager of the controller's xlet, not on the
 * controller field. The xlet must be a PlayerScreen whose manager is a WbController.
 */
package unnamed;

class PlaySecondaryTask implements Runnable {

    private final WbController controller;
    
    PlaySecondaryTask(WbController controller) {
        this.controller = controller;
    }

    public void run() {
        ((WbController)((PlayerScreen)controller.xlet).getPlaylistManager()).playSecondary();
    }

}
