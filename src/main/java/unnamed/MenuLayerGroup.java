/*
 * Acts as one sprite that stands for up to four layers: frame, highlight, glow and text. Enable,
 * opacity and position calls go to every non-null layer, while visibility, position and size are
 * read from the first non-null one. It paints nothing itself. setState maps a numeric state onto
 * enabled or disabled and remembers it for getValue.
 */
package unnamed;

import java.awt.Graphics2D;

public class MenuLayerGroup extends AlphaSprite implements MenuElement
{
    private int mode;
    private ImageSprite frameLayer;
    private ImageSprite highlightLayer;
    private ImageSprite glowLayer;
    private TextBlock textLayer;

    public MenuLayerGroup(Positionable owner, int opacity, int layer)
    {
        super(owner, opacity, layer);
    }

    protected void paintContent(Graphics2D g)
    {
        //Nothing special to paint, all logic done by wrapped components
    }

    public void setState(int state)
    {
        // A repeated state is ignored. Because mode starts at 0, a first setState(0) does nothing
        // and leaves the enabled setting as it was.
        if (mode == state)
            return;

        switch (state)
        {
            // Only state 1 enables; state 2 and every other value disable.
            case 1:
                setEnabled(true);
                break;
            case 2:
                setEnabled(false);
                break;
            default:
                setEnabled(false);
                break;
        }

        mode = state;
    }

    public int getValue()
    {
        return mode;
    }

    public int getMax()
    {
        return 3;
    }

    public boolean isVisible()
    {
        // Only the first non-null layer is asked. With no layers at all the group reports itself
        // invisible.
        if (frameLayer != null)
            return frameLayer.isVisible();

        if (highlightLayer != null)
            return highlightLayer.isVisible();

        if (glowLayer != null)
            return glowLayer.isVisible();

        return textLayer != null && textLayer.isVisible();
    }

    public void setEnabled(boolean flag)
    {
        if (frameLayer != null)
            frameLayer.setEnabled(flag);

        if (highlightLayer != null)
            highlightLayer.setEnabled(flag);

        if (glowLayer != null)
            glowLayer.setEnabled(flag);

        if (textLayer != null)
            textLayer.setEnabled(flag);
    }

    public void setOpacity(int opacity)
    {
        // The value goes only to the layers; nothing here records it on the group itself.
        if (frameLayer != null)
            frameLayer.setOpacity(opacity);

        if (highlightLayer != null)
            highlightLayer.setOpacity(opacity);

        if (glowLayer != null)
            glowLayer.setOpacity(opacity);

        if (textLayer != null)
            textLayer.setOpacity(opacity);
    }

    /**
     * Position and size come from the first non-null layer in the order frame, highlight, glow,
     * text; with no layers getX and getY give the group's own position and the sizes are 0.
     */
    public int getX()
    {
        if (frameLayer != null)
            return frameLayer.getX();

        if (highlightLayer != null)
            return highlightLayer.getX();

        if (glowLayer != null)
            return glowLayer.getX();

        if (textLayer != null)
            return textLayer.getX();

        return x;
    }

    public int getY()
    {
        if (frameLayer != null)
            return frameLayer.getY();

        if (highlightLayer != null)
            return highlightLayer.getY();

        if (glowLayer != null)
            return glowLayer.getY();

        if (textLayer != null)
            return textLayer.getY();

        return y;
    }

    public void setPosition(int x, int y)
    {
        // The group's own x and y are set first, and getX and getY fall back to them when there
        // are no layers. Each layer then gets the same absolute position, not an offset from the
        // group.
        super.setPosition(x, y);

        if (frameLayer != null)
            frameLayer.setPosition(x, y);

        if (highlightLayer != null)
            highlightLayer.setPosition(x, y);

        if (glowLayer != null)
            glowLayer.setPosition(x, y);

        if (textLayer != null)
            textLayer.setPosition(x, y);
    }

    public int getHeight()
    {
        if (frameLayer != null)
            return frameLayer.getHeight();

        if (highlightLayer != null)
            return highlightLayer.getHeight();

        if (glowLayer != null)
            return glowLayer.getHeight();

        if (textLayer != null)
            return textLayer.getHeight();

        return 0;
    }

    public int getWidth()
    {
        if (frameLayer != null)
            return frameLayer.getWidth();

        if (highlightLayer != null)
            return highlightLayer.getWidth();

        if (glowLayer != null)
            return glowLayer.getWidth();

        if (textLayer != null)
            return textLayer.getWidth();

        return 0;
    }
}
