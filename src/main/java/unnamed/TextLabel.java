/*
 * Draws a string in a given font and colour, treating y as the top of the text. updateMetrics
 * turns font metrics into the baseline and the right and bottom bounds. Each change repaints the
 * old and new bounds.
 */
package unnamed;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;

public class TextLabel extends AlphaSprite {


    private Font font;
    private Color color;
    private String text;
    private int baseline;

    public TextLabel(Positionable owner, Font font, Color color, String initialText, int x, int y, int layerIndex) {
        this(owner, font, color, initialText, x, y, 100, layerIndex);
    }

    public TextLabel(Positionable owner, Font font, Color color, String initialText, int x, int y, int alpha, int layerIndex) {
        super(owner, alpha, layerIndex);
        this.font = font;
        this.color = color;
        this.text = initialText;
        this.x = x;
        this.y = y;
        updateMetrics();
    }

    public void setPosition(int x, int y) {
        // Unlike setText, this repaints even when the position is unchanged.
        repaintBounds();
        this.x = x;
        this.y = y;
        updateMetrics();
        repaintBounds();
    }

    public void setText(String newText) {
        // Calls equals on the current text, so it must be non-null.
        if (this.text.equals(newText))
            return;
        repaintBounds();
        this.text = newText;
        updateMetrics();
        repaintBounds();
    }

    public String getText() {
        return this.text;
    }

    protected void paintContent(Graphics2D g) {
        g.setColor(this.color);
        g.setFont(this.font);
        g.drawString(this.text, this.x, this.baseline);
    }

    private void updateMetrics() {
        // Example: y 50 with ascent 20 draws at baseline 70, and bottom is y plus the font height.
        this.baseline = this.y + ScreenGraphics.fontAscent(this.font);
        this.right = this.x + ScreenGraphics.stringWidth(this.font, this.text);
        this.bottom = this.y + ScreenGraphics.fontHeight(this.font);
    }
}
