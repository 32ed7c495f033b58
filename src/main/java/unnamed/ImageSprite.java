/*
 * Draws a SpriteFrame inside a box whose top-left corner is x, y. The box size is either fixed or,
 * when width or height is -1, taken from the image itself. Each setter returns early when nothing
 * changes. Otherwise it repaints the old bounds, updates the fields, recomputes right and bottom
 * through getValue, and repaints the new bounds, so both the vacated and the newly covered areas
 * are redrawn.
 */
package unnamed;

import java.awt.Graphics2D;

public class ImageSprite extends AlphaSprite {
    private SpriteFrame image;
    private int width;
    private int height;
    private boolean flipHorizontal;
    private boolean flipVertical;

    public ImageSprite(Positionable owner, SpriteFrame image, int x, int y, int layerIndex) {
        this(owner, image, x, y, -1, -1, 100, layerIndex);
    }

    public ImageSprite(Positionable owner, SpriteFrame image, int x, int y, int alpha, int layerIndex) {
        this(owner, image, x, y, -1, -1, alpha, layerIndex);
    }

    public ImageSprite(Positionable owner, SpriteFrame image, int x, int y, int width, int height, int alpha, int layerIndex) {
        super(owner, alpha, layerIndex);
        this.image = image;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        // Right and bottom must exist before painting, because paintContent draws into them
        // directly.
        getValue();
    }

    public void setPosition(int x, int y) {
        if (x == this.x && y == this.y)
            return;
        repaintBounds();
        this.x = x;
        this.y = y;
        getValue();
        repaintBounds();
    }

    /**
     * key and timeGap are stored as width and height.
     */
    public void setSize(int key, int timeGap) {
        if (this.width == key && this.height == timeGap)
            return;
        repaintBounds();
        this.width = key;
        this.height = timeGap;
        getValue();
        repaintBounds();
    }

    /**
     * Returns to the image's natural size by setting both dimensions back to -1.
     */
    public void resetSize() {
        if (this.width == -1 && this.height == -1)
            return;
        repaintBounds();
        this.width = -1;
        this.height = -1;
        getValue();
        repaintBounds();
    }

    public void setBounds(int x, int y, int width, int height) {
        if (this.x == x && this.y == y && this.width == width && this.height == height)
            return;
        repaintBounds();
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        getValue();
        repaintBounds();
    }

    public void setImage(SpriteFrame image) {
        if (this.image == image)
            return;
        repaintBounds();
        this.image = image;
        getValue();
        repaintBounds();
    }

    protected void paintContent(Graphics2D g) {
        int imgW = this.image.getWidth();
        int imgH = this.image.getHeight();
        // A flip reverses one pair of the image coordinates passed last to drawRegion. For
        // example, a horizontal flip of an image 200 wide gives 200 to 0 instead of 0 to 200.
        int dx1 = this.flipHorizontal ? imgW : 0;
        int dy1 = this.flipVertical ? imgH : 0;
        int dx2 = this.flipHorizontal ? 0 : imgW;
        int dy2 = this.flipVertical ? 0 : imgH;
        this.image.drawRegion(g, this.x, this.y, this.right, this.bottom, dx1, dy1, dx2, dy2);
    }

    /**
     * Example: x 100 with width -1 and an image 300 wide gives right 400, while width 50 gives
     * right 150.
     */
    private void getValue() {
        if (this.width == -1) {
            this.right = this.x + this.image.getWidth();
        } else {
            this.right = this.x + this.width;
        }
        if (this.height == -1) {
            this.bottom = this.y + this.image.getHeight();
        } else {
            this.bottom = this.y + this.height;
        }
    }
}
