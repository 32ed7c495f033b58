/*
 * Page menu that shows one selected indicator at a time and animates focus moves with an arrow
 * highlight and a fade between two item layers. Both helpers draw into the player screen's frame
 * using the menu's layout.
 */
package unnamed;

public class ControllerView extends PageMenu {
	protected ButtonHighlighter buttonHighlighter;
	protected FadeEffect fadeEffect;

	public ControllerView(MenuScreen2 gfx, int selectedIndex, VersionSwitchXlet xlet) {
            super(gfx, selectedIndex, xlet);
            // The context inherited from PageMenu must be a PlayerScreen, or this cast throws.
            buttonHighlighter = new ButtonHighlighter(((PlayerScreen)context).getScreenFrame(), layout);
            fadeEffect = new FadeEffect(((PlayerScreen)context).getScreenFrame(), layout);
	}

	/**
	 * Raises the selected indicator to opacity 100 and puts all others at 0; an index out of range
	 * leaves every indicator at 0.
	 */
	public void highlightIndex(int selectedIndex) {
		for (int l = 0; l < indicators.length; l++) {
			if (l == selectedIndex) {
				indicators[l].setOpacity(100);
			} else {
				indicators[l].setOpacity(0);
			}
		}
	}
	
	public void moveFocus(int fromIndex, int toIndex, boolean fadeUp) {
		// Moving to the same index shows no arrow and starts no fade.
		if (fromIndex == toIndex) {
			return;
		}
		if (fadeUp) {
			buttonHighlighter.setLabel("uniUpArrow");
			buttonHighlighter.show();
		} else {
			buttonHighlighter.setLabel("uniDownArrow");
			buttonHighlighter.show();
		}
		fadeEffect.setLayers(fromIndex, toIndex);
		fadeEffect.startFade();
	}
}
