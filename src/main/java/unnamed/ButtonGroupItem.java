/*
 * AnimatedButton subtype with no behaviour of its own; the constructor forwards every argument
 * unchanged.
 */
package unnamed;

public class ButtonGroupItem extends AnimatedButton {

    public ButtonGroupItem(Positionable parent, SpriteFrame[] frames, int x, int y, int alpha, int layer) {
        super(parent, frames, x, y, alpha, layer);
    }
}
