package unnamed;

/**
 * Selector that scrolls its page menu to the step at the chosen position.
 */
class ItemScroller extends PagedSelector {
	private final PageMenu menu;

	ItemScroller(PageMenu pageMenu, MenuEventHandler menuEventHandler, int cursorSize) {
		super(menuEventHandler, cursorSize);
		menu = pageMenu;
	}

	@Override
	public void moveTo(int position) {
            // Maps the chosen position to a scroll step and keeps the cursor at its current
            // position.
            menu.moveScroller(menu.scrollSteps[position], menu.cursor.getY());
	}

}
