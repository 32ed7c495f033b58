/*
 * Sprite that keeps child paintables in layer order and paints them clipped to a rectangle at its
 * own position. It passes dirty regions up to its owner only where they overlap that rectangle.
 * The clip size is held in clipX and clipY, and right and bottom are recomputed from them after
 * each move or resize.
 */
package unnamed;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;

public class ClippedContainer extends AlphaSprite implements Positionable {
    protected int clipX;
    protected int clipY;
    protected ArrayList children;
    protected Rectangle clipBounds;
    
    public ClippedContainer(Positionable host, int x, int y, int width, int height, int layer) {
        // Opacity defaults to 100.
        this(host, x, y, width, height, 100, layer);
    }
    
    public ClippedContainer(Positionable host, int x, int y, int width, int height, int opacity, int layer) {
        super(host, opacity, layer);
        this.x = x;
        this.y = y;
        clipX = width;
        clipY = height;
        children = new ArrayList();
        clipBounds = new Rectangle();
        updateBounds();
    }
    
    public void setPosition(int x, int y) {
        if (this.x == x && this.y == y)
            return;

        // The old area is repainted before the change and the new area after it, so both the
        // vacated and the newly covered regions are redrawn. An unchanged value returns early with
        // no repaint; the same pattern is used for width and height.
        repaintBounds();
        this.x = x;
        this.y = y;
        updateBounds();
        repaintBounds();
    }

    public void setClipWidth(int width) {
        if (clipX == width)
            return;

        repaintBounds();
        clipX = width;
        updateBounds();
        repaintBounds();
    }

    public void setClipHeight(int height) {
        if (clipY == height)
            return;

        repaintBounds();
        clipY = height;
        updateBounds();
        repaintBounds();
    }
    
    protected void paintContent(Graphics2D g) {
        // The caller's clip is saved into clipBounds first and restored after the children paint,
        // so the narrowing to this container does not carry over to later painting.
        g.getClipBounds(clipBounds);
        g.clipRect(x, y, clipX, clipY);
        for (int i = 0; i < children.size(); i++)
            childAt(i).paint(g);
        g.setClip(clipBounds);
    }
    
    public void addChild(Paintable p, int layer) {
        // The child goes after every child of equal or lower layer, so equal layers keep insertion
        // order; e.g. layers 1, 3, 3, 5 with a new layer 3 gives index 3.
        children.add(indexFor(layer), p);
    }
    
    public void removeChild(Paintable p) {
        children.remove(p);
    }
    
    public void markDirty(int x0, int y0, int x1, int y1) {
        // A hidden container reports no dirty area at all.
        if (!isVisible())
            return;

        // Intersects the dirty rectangle with this container's bounds; an empty or disjoint result
        // reports nothing.
        int clippedX0 = Math.max(x, x0);
        int clippedX1 = Math.min(right, x1);
        int clippedY0 = Math.max(y, y0);
        int clippedY1 = Math.min(bottom, y1);

        if (clippedX0 < clippedX1 && clippedY0 < clippedY1)
            owner.markDirty(clippedX0, clippedY0, clippedX1, clippedY1);
    }

    private int indexFor(int layer) {
        for (int i = 0; i < children.size(); i++) {
            if (childAt(i).getLayer() > layer)
                return i;
        }
        return children.size();
    }
    
    protected Paintable childAt(int i) {
        return (Paintable) children.get(i);
    }
    
    private void updateBounds() {
        right = x + clipX;
        bottom = y + clipY;
    }
}
