package unnamed;

import java.awt.event.KeyEvent;

public class MenuKeyHandler extends TrackMenuView {

    public void handleKeyEvent(KeyEvent ev) {
        // Key code 461 is taken only while the player is visible: it flushes buffers and the event
        // is consumed.
        if (ev.getKeyCode() == 461 && ((PlayerScreen) xlet).isPlayerVisible()) {
            xlet.flushBuffers();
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

        // Only the five navigation keys are consumed; other keys go on to other listeners.
        if (ev.getKeyCode() == KeyEvent.VK_DOWN || ev.getKeyCode() == KeyEvent.VK_UP
                || ev.getKeyCode() == KeyEvent.VK_RIGHT || ev.getKeyCode() == KeyEvent.VK_LEFT
                || ev.getKeyCode() == KeyEvent.VK_ENTER) {
            ev.consume();
        }
        return;
    }

    protected void onUp() {
        // Option 0 only plays a sound. Options 1 to 4 reselect the current index, not the option
        // number.
        switch (getOption()) {
            case 0:
                SoundEffects.playSound04();
                break;

            case 1:
                selectOption(currentIndex);
                break;

            case 2:
                selectOption(currentIndex);
                break;

            case 3:
                selectOption(currentIndex);
                break;

            case 4:
                selectOption(currentIndex);
                break;

        }

    }

    public void selectOption(int opt) {

        // Indices 0 to 4 match the cases of onUp; any other value does nothing.
        switch (opt) {
            case 0:
                toggleOption();
                break;
            case 1: {
                ((PlayerScreen) xlet).setScreen(xlet.listLayer);
                break;
            }
            case 2: {
                ((PlayerScreen) xlet).setScreen(xlet.graphicsLayer);
                break;
            }
            case 3: {
                ((PlayerScreen) xlet).setScreen(xlet.pipLayer);
                break;
            }
            case 4: {
                ((PlayerScreen) xlet).setScreen(xlet.nextFeature);
                break;
            }
        }
    }
}
