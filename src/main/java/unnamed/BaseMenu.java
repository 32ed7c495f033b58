/*
 * Base for menu screens: it stores the animation names and pending entry that callers set, reports
 * audio as off, and sizes the default HAVi scene to 1920x1080 before the parent setup runs.
 */
package unnamed;

import java.awt.Component;

import org.havi.ui.HSceneFactory;

public abstract class BaseMenu extends PlayerScreen {
    protected PendingMenuEntry screen;
    protected String enterAnimation;
    protected String exitAnimation;

    public boolean isAudioOn() {
        return false;
    }

    public void setEnterAnimation(String enterAnimation) {
        this.enterAnimation = enterAnimation;
    }

    /**
     * The scene is resized only when both its width and its height differ from 1920x1080, and the
     * parent setup then runs on that scene.
     */
    public void setUp() throws InterruptedException {
        Component hSc = HSceneFactory.getInstance().getDefaultHScene();
        if (hSc.getWidth() != 1920 && hSc.getHeight() != 1080) {
            hSc.setSize(1920, 1080);
        }

        super.setUp();
    }

    public String getEnterAnimation() {
        return this.enterAnimation;
    }

    public void setExitAnimation(String exitAnimation) {
        this.exitAnimation = exitAnimation;
    }

    public String getExitAnimation() {
        return this.exitAnimation;
    }

    public void setScreen(PendingMenuEntry screen) {
        this.screen = screen;
    }
}
