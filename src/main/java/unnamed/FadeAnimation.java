package unnamed;

/**
 * Component styler bound to a page menu that ignores position changes.
 */
class FadeAnimation extends ComponentStyler {
	private final PageMenu menu;

	FadeAnimation(PageMenu pageMenu, MenuEventHandler menuEventHandler, int animationDuration) {
		super(menuEventHandler, animationDuration);
		menu = pageMenu;
	}

    /**
     * Position changes are ignored on purpose, so the styler never moves.
     */
    @Override
    public void moveTo(int position) {}

}
