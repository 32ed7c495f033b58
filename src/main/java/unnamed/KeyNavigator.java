/*
 * Arrow-key and select handling for a menu with values 0 to 7. While a feature plays, left and
 * right wrap across values 0 to 4, and up, down and select go to the base handler. Otherwise
 * values 0 to 4 form a row and 5 to 7 a column entered from 4; the column maps to items2[0] to
 * items2[2]. Arrow buttons are enabled and released through upButtons and downButtons. At the last
 * item, focus can move on to app.extrasMenu.
 */
package unnamed;

public class KeyNavigator extends MenuKeyHandler {
    protected Action[] items2;
    protected ArrowButtons upButtons;
    protected ArrowButtons downButtons;
    protected ButtonHighlighter upAction;
    protected ButtonHighlighter downAction;

    public KeyNavigator(VersionSwitchXlet app, SelectionNode parent, PageMenu primary, PageMenu secondary,
            String enter, String exit) {
        super(app, parent, primary, secondary, enter, exit);
    }

    public void onLeft() {
        if (app.isFeaturePlaying()) {
            // During playback the row wraps, so left from 0 goes to 4 and right from 4 goes to 0.
            if (getValue() == 0)
                setValue(4);
            else
                previous();
            return;
        }
        // Left at 0 only plays a sound; anywhere in the column 5 to 7 it returns to 4.
        switch (getValue()) {
            case 0:
                SoundEffects.playSound04();
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                previous();
                break;
            case 5:
            case 6:
            case 7:
                setValue(4);
                break;
        }
    }

    public void onRight() {
        if (app.isFeaturePlaying()) {
            if (getValue() == 4)
                setValue(0);
            else
                next();
            return;
        }
        // Value minus 5 indexes items2, and the first check keeps values below 5 out of it, so a
        // PlayAction in the column fires on right before the switch is reached.
        if (getValue() - 5 >= 0 && items2[getValue() - 5] instanceof PlayAction) {
            upAction.setIndex(getValue());
            upAction.show();
            setDownEnabled(true);
            items2[getValue() - 5].activate();
            return;
        }
        switch (getValue()) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                next();
                break;
            case 5:
            case 6:
            case 7:
                SoundEffects.playSound04();
                break;
        }
    }

    public void onUp() {

        if (app.isFeaturePlaying()) {
            super.onUp();
            return;
        }
        switch (getValue()) {
            case 0:
                SoundEffects.playSound04();
                break;
            case 1:
            case 2:
            case 3:
                selectOption(value);
                break;
            case 4:
                // Up from 4 highlights the button at 4 and enters the column at 5.
                upAction.setIndex(getValue());
                upAction.show();
                setValue(5);
                break;
            case 5:
                // Up from 5 leaves for the extras menu at its last item, or wraps to this menu's
                // last value when there is none.
                if (app.extrasMenu != null) {
                    setDownEnabled(true);
                    app.changeScreen(app.extrasMenu, app.extrasMenu.getCount() - 1);

                } else
                    setValue(getCount() - 1);
                break;

            case 6:
            case 7:
                moveUp(getValue());
                break;
        }

    }
    public void onDown() {
        if (app.isFeaturePlaying()) {
            super.onDown();
            return;
        }
        switch (getValue()) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                SoundEffects.playSound04();
                break;
            case 5:
            case 6:
                // Within the column, down moves one step while below the last value; at the last
                // value it wraps back to 5.
                if (getCount() - 1 > getValue()) {
                    moveDown(getValue());
                    break;
                }
                setValue(5);
                break;
            case 7:
                // Down from 7 relabels the highlighter with a down arrow and shows the extras
                // menu; without one it wraps to 5.
                if (app.extrasMenu != null) {
                    upAction.setLabel("uniDownArrow");
                    upAction.show();
                    setDownEnabled(true);
                    app.setScreen(app.extrasMenu);

                } else
                    setValue(5);
                break;
        }
    }

    public void moveDown(int index) {
        setValue(index + 1);
    }

    public void moveUp(int index) {
        setValue(index - 1);

    }
    
    public void selectOption(int x) {
        // While playing, the down highlighter marks the option before the base handler selects it.
        if (app.isFeaturePlaying()) {
            downAction.setIndex(x);
            downAction.show();
            super.selectOption(x);
            return;
        }
        upAction.setIndex(x);
        upAction.show();
        if (getValue() - 5 >= 0 && items2[getValue() - 5] instanceof PlayAction) {
            setDownEnabled(true);
            items2[getValue() - 5].activate();
            return;
        }
        // Values 0 to 3 use the base selection, with 1 to 3 also disabling the down arrow; 4 moves
        // into the column; 5 to 7 activate items2[0] to items2[2].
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
                setValue(5);
                break;
            case 5:
                items2[0].activate();
                break;
            case 6:
                items2[1].activate();
                break;
            case 7:
                items2[2].activate();
                break;
        }
    }

    public void advance() {
        // The pending menu is set to this menu before the index moves, and replaced by extrasMenu
        // when focus passes on.
        app.getPlaybackController().setPendingMenu(this);
        // On the last item, focus and key input pass to the next menu, which is reset to its top;
        // without a next menu, focus wraps to the first item.
        if (getValue() == getCount()-1 && app.extrasMenu != null) {
            app.setStage(1);
            resetNext();
            app.getPlaybackController().setPendingMenu(app.extrasMenu);

        } else if (getValue() == getCount()-1)
            setIndexRaw(0);
        else
            setIndexRaw(getValue()+1);
    }

    /**
     * Puts extrasMenu back at index 0 and transitions its current item to state 0.
     */
    public void resetNext() {
        if (app.extrasMenu != null) {
            app.extrasMenu.setIndexRaw(0);
            app.extrasMenu.getCurrentItem().transitionTo(0);
        }
    }

    public void setUpEnabled(boolean enable) {
        // Arrow buttons stay as they are while a feature plays; otherwise they are refreshed after
        // each change.
        if (app.isFeaturePlaying())
            return;
            
        upButtons.setEnabled(enable);
        upButtons.refresh();
    }

    public void setDownEnabled(boolean enable) {
        if (app.isFeaturePlaying())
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
