/*
 * Waitable screen that supplies a menu page for each language and a transition factory.
 */
package unnamed;

public interface MenuScreen2 extends Waitable {
	
	MenuPage getPage(int language);
	
	TransitionFactory getOverlay();

}
