/*
 * A sprite sequence that shows one frame at a time and keeps each frame's position offset, size
 * and opacity in parallel arrays indexed by frame number. Offsets are stored relative to frame 0,
 * so switching frames shifts the current bounds by the difference between the old and new frame's
 * offsets instead of moving to an absolute spot. The current frame's opacity, a percentage, is
 * copied into alpha. When it is not 100, paint multiplies it into the graphics composite and then
 * restores the previous composite.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.Composite;
import java.awt.Graphics2D;

/**
 * Single button control displayed with a sequence of button states.
 *
 */
public class AnimatedButton extends SpriteSequence {

    protected int[] widths;
    protected int[] heights;
    
    /**
     * opacities holds per-frame alpha values, which setOpacity overwrites; alpha mirrors the
     * current frame's entry.
     */
    protected int[] opacities;
    
    protected int frameIndex;
    
    protected SpriteFrame[] frames;
    protected int[] offsetX;
    protected int[] offsetY;
    
    protected int baseX;
    
    protected int alpha;

    public AnimatedButton(Positionable parent, SpriteFrame[] frames, int[] offsetX, int[] offsetY, int[] widths, int[] heights, int[] opacities, int alpha) {
        super(parent, frames, offsetX, offsetY, widths, heights, opacities, alpha);
        
        this.frames = frames;
        // Offsets such as {10, 14, 8} become {0, 4, -2}, so frame 0 always sits at the component's
        // own position.
        this.offsetX = makeRelative(offsetX);
        this.offsetY = makeRelative(offsetY);
        
        this.widths = widths;
        this.heights = heights;
        this.opacities = opacities;
        this.frameIndex = 0;
        
        this.alpha = opacities[frameIndex];
        // baseX keeps frame 0's raw x offset and is never updated afterwards.
        this.baseX = offsetX[frameIndex];
    }
    public AnimatedButton(Positionable parent, SpriteFrame[] frames, int[] offsetX, int[] offsetY, int[] opacities, int alpha) {
        // Every frame gets width and height -1, which applyFrame passes unchanged to setBounds.
        this(parent, frames, offsetX, offsetY, filledArray(-1, frames.length), filledArray(-1, frames.length), opacities, alpha);
    }
    public AnimatedButton(Positionable parent, SpriteFrame[] frames, int y, int alpha, int delay) {
        // Every frame gets x offset 0, offset y and opacity alpha; delay fills the alpha parameter
        // of the six-argument constructor.
        this(parent, frames, filledArray(0, frames.length), filledArray(y, frames.length), filledArray(alpha, frames.length), delay);
    }
    public AnimatedButton(Positionable parent, SpriteFrame[] frames, int x, int y, int alpha, int delay) {
        this(parent, frames, filledArray(x, frames.length), filledArray(y, frames.length), filledArray(alpha, frames.length), delay);
    }
    
    public void setState (int i) {
        // Re-selecting the current frame does nothing, so no bounds change or repaint happens.
        if (frameIndex == i) return;
        applyFrame(i);
    }

    public int getValue () {
        return frameIndex;
    }

    /**
     * This is the frame count, one more than the highest index setState accepts.
     */
    public int getMax () {
        return frames.length;
    }
    public void setOpacity (int opacity) {
        // Every frame's opacity is overwritten, so later frame changes keep this opacity; a
        // repaint happens only when the visible alpha changes.
        for (int i = 0, l = opacities.length; i < l; i++) opacities[i] = opacity;
        if (alpha == opacity) return;
        alpha = opacity;
        repaintBounds();
    }

    protected void applyFrame (int frame) {
        // Subtracting the current frame's relative offset recovers the frame-0 origin. For
        // example, at frame 1 with offset 4 and getX 104 the origin is 100, and moving to a frame
        // with offset -2 puts x at 98.
        int x = getX()-offsetX[frameIndex];
        int y = getY()-offsetY[frameIndex];
        
        frameIndex = frame;
        setImage(frames[frame]);
        setBounds(x+offsetX[frame], y+offsetY[frame], widths[frame], heights[frame]);

        // Only an opacity change triggers repaintBounds here.
        if (alpha == opacities[frame]) return;
        alpha = opacities[frame];
        repaintBounds();
    }

    protected static int[] filledArray (int value, int length) {
        int[] values = new int[length];
        for (int i = 0; i < length; i++) {
            values[i] = value;
        }
        return values;
    }

    protected static int[] makeRelative(int[] values) {
        int[] relative = new int[values.length];
        // The first entry is the reference point; an empty array throws
        // ArrayIndexOutOfBoundsException.
        int zero = values[0];
        for (int i = 0; i < relative.length; i++) {
            relative[i] = values[i] - zero;
        }
        return relative;
    }

    public AnimatedButton copyFor (Positionable parent) {
        // The copy goes through the six-int constructor, so every frame gets the current position
        // and alpha; per-frame offsets, sizes and opacities are not carried over.
        return new AnimatedButton(parent, frames, getX(), getY(), this.getAlpha2(), this.getLayer());
    }
    
    public void setPosition (int x, int y) {
        super.setPosition(x, y);
    }
    
    public int getBaseX() {
        return baseX;
    }
    
    protected void applyOpacity(Graphics2D g2, Composite oldComposite) {
        float oldAlpha = ((AlphaComposite)oldComposite).getAlpha();
        // Alpha is a percentage applied on top of the existing composite alpha: 50 over 0.8 gives
        // 0.4.
        float newAlpha = (alpha / 100f) * oldAlpha;
        // The current composite must be an AlphaComposite or the cast fails. An SRC rule is kept;
        // any other rule becomes SRC_OVER.
        if (((AlphaComposite)oldComposite).getRule() == AlphaComposite.SRC) {
            g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC, newAlpha));
        } else {
            g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, newAlpha));
        }
    }

    public void paint(Graphics2D g2) {
        Composite old = g2.getComposite();
        // At full opacity the composite is neither changed nor restored.
        if (alpha != 100) {
            applyOpacity(g2, old);
        }
        paintContent(g2);
        if (alpha != 100) {
            g2.setComposite(old);
        }
    }
    
    public int getAlpha2() {
        return alpha;
    }
}
