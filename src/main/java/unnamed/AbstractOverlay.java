package unnamed;

/**
 * Empty base type for overlays.
 */
public abstract class AbstractOverlay extends LayoutScene {

}
