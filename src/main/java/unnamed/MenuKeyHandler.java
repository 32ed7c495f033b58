/*
 * Handles remote keys for a two-menu track view. Arrow keys and Enter go to the move handlers and
 * are consumed, and the popup-menu key flushes buffers while the feature plays. onUp acts on the
 * current value: 0 plays a sound, and 1 to 4 open the list, audio, subtitle or extras screen
 * through selectOption.
 */
package unnamed;

import java.awt.event.KeyEvent;

import org.bluray.ui.event.HRcEvent;

public class MenuKeyHandler extends TrackMenuView {

    public MenuKeyHandler(VersionSwitchXlet app, SelectionNode parent, PageMenu primary, PageMenu secondary,
            String enter, String exit) {
        super(app, parent, primary, secondary, enter, exit);
    }

    public void handleKeyEvent(KeyEvent ev) {
        // The popup key is consumed only during feature playback. The switch below still sees it
        // but has no case for it.
        if (ev.getKeyCode() == HRcEvent.VK_POPUP_MENU && app.isFeaturePlaying()) {
            app.flushBuffers();
            ev.consume();
        }

        switch (ev.getKeyCode()) {
            case KeyEvent.VK_DOWN:
                onDown();
                break;
            case KeyEvent.VK_UP:
                onUp();
                break;
            case KeyEvent.VK_RIGHT:
                onRight();
                break;
            case KeyEvent.VK_LEFT:
                onLeft();
                break;
            case KeyEvent.VK_ENTER:
                onEnter();
                break;
        }

        // Only the five handled keys are consumed, so all other keys stay unconsumed.
        if (ev.getKeyCode() == KeyEvent.VK_DOWN || ev.getKeyCode() == KeyEvent.VK_UP
                || ev.getKeyCode() == KeyEvent.VK_RIGHT || ev.getKeyCode() == KeyEvent.VK_LEFT
                || ev.getKeyCode() == KeyEvent.VK_ENTER) {
            ev.consume();
        }
        return;
    }

    protected void onUp() {
        // A value outside 0 to 4 does nothing.
        switch (getValue()) {
            case 0:
                SoundEffects.playSound04();
                break;

            case 1:
                selectOption(value);
                break;

            case 2:
                selectOption(value);
                break;

            case 3:
                selectOption(value);
                break;

            case 4:
                selectOption(value);
                break;

        }

    }

    /**
     * Option 0 toggles in place instead of switching screens. Options 1 to 4 each open one screen,
     * and any other value does nothing.
     */
    public void selectOption(int opt) {

        switch (opt) {
            case 0:
                toggleOption();
                break;
            case 1: {
                ((PlayerScreen) app).setScreen(app.listLayer);
                break;
            }
            case 2: {
                app.setScreen(app.audioMenu);
                break;
            }
            case 3: {
                app.setScreen(app.subtitleMenu);
                break;
            }
            case 4: {
                app.setScreen(app.extrasMenu);
                break;
            }
        }
    }
}
