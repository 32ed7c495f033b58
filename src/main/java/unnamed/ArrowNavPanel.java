/*
 * A page menu that shows one indicator for the selected index. When focus moves, it lights an up
 * or down arrow label and fades from the old layer to the new one. The constructor builds both
 * helpers against the same screen frame and layout.
 */
package unnamed;

public class ArrowNavPanel extends PageMenu {

    protected ButtonHighlighter cursor2;

    protected FadeEffect scroller2;

    public ArrowNavPanel(MenuScreen2 layout, int menuId, VersionSwitchXlet vsxlet) {
        super(layout, menuId, vsxlet);
        cursor2 = new ButtonHighlighter(((PlayerScreen) context).getScreenFrame(), this.layout);

        scroller2 = new FadeEffect(((PlayerScreen) context).getScreenFrame(), this.layout);
    }

    /**
     * Only the indicator at newSelected gets opacity 100 and every other one gets 0. An index
     * outside the array leaves none visible.
     */
    public void setSelectedIndex(int newSelected) {
        for (int i = 0; i < this.indicators.length; i++) {
            if (i == newSelected)
                indicators[i].setOpacity(100);
            else
                indicators[i].setOpacity(0);
        }
    }

    public void moveFocus(int previousIndex, int newIndex, boolean movingUp) {
        // Equal indices return here, so neither the arrow nor the fade runs.
        if (previousIndex == newIndex)
            return;

        if (movingUp) {
            cursor2.setLabel("uniUpArrow");
            cursor2.show();
        } else {
            cursor2.setLabel("uniDownArrow");
            cursor2.show();
        }

        scroller2.setLayers(previousIndex, newIndex);
        scroller2.startFade();
    }

}
