package unnamed;

/**
 * Key handling for an eight-slot menu: indices 0 to 4 are a horizontal row and 5 to 7 a vertical
 * list, where slot 5 holds items2[0].
 */
public class KeyNavigator extends MenuKeyHandler {
    protected Action[] items2;
    protected ArrowButtons upButtons;
    protected ArrowButtons downButtons;
    protected ButtonHighlighter upAction;
    protected ButtonHighlighter downAction;

    public void onLeft() {
        // With the player visible only the row 0 to 4 is used, and it wraps both ways.
        if (((PlayerScreen) xlet).isPlayerVisible()) {
            if (getSelectedIndex() == 0)
                setSelectedIndex(4);
            else
                selectPrevious();
            return;
        }
        switch (getSelectedIndex()) {
            // The left edge of the row plays a blocked-move sound.
            case 0:
                SoundEffects.playSound04();
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                selectPrevious();
                break;
            case 5:
            case 6:
            case 7:
                // From the list, left goes to the last row item.
                setSelectedIndex(4);
                break;
        }
    }

    public void onRight() {
        if (((PlayerScreen) xlet).isPlayerVisible()) {
            if (getSelectedIndex() == 4)
                setSelectedIndex(0);
            else
                selectNext();
            return;
        }
        // A PlayAction in the selected list slot runs at once on right.
        if (getSelectedIndex() - 5 >= 0 && items2[getSelectedIndex() - 5] instanceof PlayAction) {
            upAction.setIndex(getSelectedIndex());
            upAction.show();
            setDownEnabled(true);
            items2[getSelectedIndex() - 5].run();
            return;
        }
        switch (getSelectedIndex()) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                selectNext();
                break;
            case 5:
            case 6:
            case 7:
                SoundEffects.playSound04();
                break;
        }
    }

    public void onUp() {

        if (((PlayerScreen) xlet).isPlayerVisible()) {
            super.onUp();
            return;
        }
        switch (getSelectedIndex()) {
            case 0:
                SoundEffects.playSound04();
                break;
            case 1:
            case 2:
            case 3:
                // Rows 1 to 3 going up reselect lastIndex.
                selectOption(lastIndex);
                break;
            case 4:
                upAction.setIndex(getSelectedIndex());
                upAction.show();
                setSelectedIndex(5);
                break;
            case 5:
                // Up from the top list slot opens the next menu at its last item, or otherwise
                // wraps to the last entry.
                if (xlet.nextMenu != null) {
                    setDownEnabled(true);
                    ((PlayerScreen) xlet).changeScreen(xlet.nextMenu, xlet.nextMenu.getItemCount() - 1);

                } else
                    setSelectedIndex(getList().getCount() - 1);
                break;

            case 6:
            case 7:
                moveUp(getSelectedIndex());
                break;
        }

    }
    public void onDown() {
        if (((PlayerScreen) xlet).isPlayerVisible()) {
            super.onDown();
            return;
        }
        switch (getSelectedIndex()) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                SoundEffects.playSound04();
                break;
            case 5:
            case 6:
                // Down moves one slot while a slot is below, else wraps to 5.
                if (getItemCount() - 1 > getSelectedIndex()) {
                    moveDown(getSelectedIndex());
                    break;
                }
                setSelectedIndex(5);
                break;
            case 7:
                // Down from slot 7 opens the next menu at its top, or otherwise wraps to 5.
                if (xlet.nextMenu != null) {
                    upAction.setLabel("uniDownArrow");
                    upAction.show();
                    setDownEnabled(true);
                    ((PlayerScreen) xlet).setScreen(xlet.nextMenu);

                } else
                    setSelectedIndex(5);
                break;
        }
    }

    public void moveDown(int index) {
        setSelectedIndex(index + 1);
    }

    public void moveUp(int index) {
        setSelectedIndex(index - 1);

    }
    
    public void selectOption(int x) {
        if (((PlayerScreen) xlet).isPlayerVisible()) {
            downAction.setIndex(x);
            downAction.show();
            super.selectOption(x);
            return;
        }
        upAction.setIndex(x);
        upAction.show();
        // A PlayAction in the selected list slot runs instead of the chosen index.
        if (getSelectedIndex() - 5 >= 0 && items2[getSelectedIndex() - 5] instanceof PlayAction) {
            setDownEnabled(true);
            items2[getSelectedIndex() - 5].run();
            return;
        }
        switch (x) {
            case 0:
                super.selectOption(x);
                break;
            case 1:
                setDownEnabled(false);
                super.selectOption(x);
                break;
            case 2:
            case 3:
                setDownEnabled(false);
                super.selectOption(x);
                break;
            case 4:
                setSelectedIndex(5);
                break;
            case 5:
                // List slots 5 to 7 run items2 entries 0 to 2.
                items2[0].run();
                break;
            case 6:
                items2[1].run();
                break;
            case 7:
                items2[2].run();
                break;
        }
    }

    public void advance() {
        xlet.getPlaybackController().setKeyHandler(this);
        // On the last item, focus and key input pass to the next menu, which is reset to its top.
        if (getSelectedIndex() == getItemCount()-1) {
            xlet.setFocusArea(1);
            resetNext();
            xlet.getPlaybackController().setKeyHandler(xlet.nextMenu);

        } else
            setFocus(getSelectedIndex()+1);
    }

    public void resetNext() {
        if (xlet.nextMenu != null) {
            xlet.nextMenu.setFocus(0);
            xlet.nextMenu.getList().setStartIndex(0);
        }
    }

    public void setUpEnabled(boolean enable) {
        // Arrow buttons are not changed while the player is visible.
        if (((PlayerScreen) xlet).isPlayerVisible())
            return;
            
        upButtons.setEnabled(enable);
        upButtons.refresh();
    }

    public void setDownEnabled(boolean enable) {
        if (((PlayerScreen) xlet).isPlayerVisible())
            return;
        downButtons.setEnabled(enable);
        downButtons.refresh();

    }

    public void upRelease() {
        upButtons.release();
    }

    public void downRelease() {
        downButtons.release();
    }
}
