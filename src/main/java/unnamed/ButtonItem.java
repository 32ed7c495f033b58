package unnamed;

/**
 * The scrolling row of special-feature buttons (page 1).
 */
public class ButtonItem extends PageMenu {

	/**
	 * Every behaviour comes from PageMenu; this class only gives the page its own type.
	 */
	public ButtonItem(MenuScreen2 screen, int pageId, VersionSwitchXlet xlet) {
		super(screen, pageId, xlet);
	}
}
