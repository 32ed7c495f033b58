/*
 * A container sprite that keeps its child paintables sorted by layer and paints them shifted by
 * how far the group has moved from where it was created. Children keep their original coordinates.
 * paintContent translates the graphics by the offset, and markDirty adds the same offset before
 * passing dirty regions to the owner. Moving the group keeps its width and height and repaints
 * both the old and the new bounds.
 */
package unnamed;

import java.awt.Graphics2D;
import java.util.ArrayList;

public class GroupContainer extends AlphaSprite implements Positionable {

    protected int originX;

    protected int originY;

    /**
     * addChild keeps this list ordered by ascending layer, and children with equal layers paint in
     * insertion order.
     */
    protected ArrayList items = new ArrayList();

    public GroupContainer(Positionable pos, int x, int y, int width, int height, int layer) {
        this(pos, x, y, width, height, 100, layer);
    }

    public GroupContainer(Positionable pos, int x, int y, int width, int height, int opacity, int layer) {
        super(pos, opacity, layer);

        this.x = x;
        this.y = y;
        right = x + width;
        bottom = y + height;

        // The origin is the position at construction. The painting offset is x - originX, so a
        // group created at x 100 and moved to 130 shifts its children by 30.
        originX = x;
        originY = y;
    }

    public void setX(int newX) {
        if (x == newX) return;

        int offset = right - x;
        // The old bounds are repainted before the move and the new bounds after it, so both areas
        // refresh.
        repaintBounds();
        x = newX;
        right = x + offset;
        repaintBounds();
    }

    public void setPosition(int newX, int newY) {
        if (x == newX && y == newY) return;

        int width = right - x;
        int height = bottom - y;
        repaintBounds();
        x = newX;
        y = newY;
        right = x + width;
        bottom = y + height;
        repaintBounds();
    }

    protected void paintContent(Graphics2D g) {
        int diffX = x - originX;
        int diffY = y - originY;

        g.translate(diffX, diffY);

        ArrayList paints = items;
        int paintLength = paints.size();

        for (int i = 0; i < paintLength; i++)
            ((Paintable) paints.get(i)).paint(g);

        // Undoing the translation leaves the caller's graphics as it was before the children
        // painted.
        g.translate(-diffX, -diffY);
    }

    public void addChild(Paintable paintable, int layer) {
        items.add(indexForLayer(layer), paintable);
    }

    public void removeChild(Paintable paintable) {
        items.remove(paintable);
    }

    public void markDirty(int x1, int y1, int x2, int y2) {
        // A hidden group passes no dirty regions on to its owner.
        if (!isVisible()) return;

        int diffX = x - originX;
        int diffY = y - originY;

        owner.markDirty(x1 + diffX, y1 + diffY, x2 + diffX, y2 + diffY);
    }

    /**
     * Returns the index of the first child with a higher layer, so a new child goes after every
     * child on the same layer. For example, with layers [1, 3, 3, 5], adding layer 3 inserts at
     * index 3.
     */
    private int indexForLayer(int layer) {
        ArrayList paints = items;
        int paintLength = paints.size();

        for (int i = 0; i < paintLength; i++)
            if (((Paintable) paints.get(i)).getLayer() > layer) return i;

        return paints.size();
    }


}
