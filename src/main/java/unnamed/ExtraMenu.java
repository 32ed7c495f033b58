package unnamed;

/**
 * The menu bar shown while the feature plays (page 101).
 */
public class ExtraMenu extends VisibilityMenu {

	/**
	 * Every behaviour comes from VisibilityMenu; this class only gives the page its own type.
	 */
	public ExtraMenu(MenuScreen2 screen, int pageId, VersionSwitchXlet xlet) {
		super(screen, pageId, xlet);
	}
}
