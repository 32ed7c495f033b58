package unnamed;

/**
 * Marker subclass with no added behavior.
 */
public class ButtonGroupItem extends AnimatedButton {
}
