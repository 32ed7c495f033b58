/*
 * Creates SelectionState objects from one KeyMenu with a direction, or from a pair with an origin.
 */
package unnamed;

public interface ViewFactory {
	SelectionState createView(KeyMenu m, int direction);

	SelectionState createPairView(KeyMenu a, KeyMenu b, int origin);

	SelectionState createViewAnimated(KeyMenu m, int direction, boolean animated);
}
