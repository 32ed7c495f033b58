package unnamed;

/**
 * A three-frame button (normal, selected, active) beside which
 * {@link MenuPage#buildIndicators} places a marker.
 */
public class ButtonRow2 extends AnimatedButton {
    /**
     * The two constructors match AnimatedButton's, one with an explicit x position and one
     * without.
     */
    public ButtonRow2(Positionable parent, SpriteFrame[] frames, int y, int alpha, int layer) {
        super(parent, frames, y, alpha, layer);
    }

    public ButtonRow2(Positionable parent, SpriteFrame[] frames, int x, int y, int alpha, int layer) {
        super(parent, frames, x, y, alpha, layer);
    }
}
