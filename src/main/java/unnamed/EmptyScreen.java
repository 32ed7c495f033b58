package unnamed;

/**
 * Behaves exactly like AnimatedButton.
 */
public class EmptyScreen extends AnimatedButton {
	
}
