/*
 * Animated button that can be built either from per-frame coordinate arrays or from single x, y
 * and s values.
 */
package unnamed;

public class ButtonRow extends AnimatedButton {
    public ButtonRow(Positionable host, SpriteFrame[] rs, int[] xs, int[] ys, int[] ss, int i) {
        super(host, rs, xs, ys, ss, i);
    }
    
    public ButtonRow(Positionable host, SpriteFrame[] rs, int x, int y, int s, int layer) {
        // Each single value goes through filledArray with the frame count, so all three arrays are
        // sized to rs.length.
        this(host, rs, AnimatedButton.filledArray(x, rs.length), 
        		AnimatedButton.filledArray(y, rs.length),
        		AnimatedButton.filledArray(s, rs.length),
        		layer);
    }
}
