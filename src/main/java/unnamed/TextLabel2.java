/*
 * Draws a string with a BitmapFont at x, y and keeps right and bottom at the text's extent, so a
 * move repaints the old area and then the new one.
 */
package unnamed;

import java.awt.Graphics2D;

public class TextLabel2 extends AlphaSprite
{
  private BitmapFont textRenderer;
  private String text;
  private int lineCount;

  public TextLabel2(Positionable owner, int opacity, int layer)
  {
    super(owner, opacity, layer);
  }

  public void setPosition(int x, int y)
  {
    if ((this.x == x) && (this.y == y))
    {
      return;
    }

    repaintBounds();
    this.x = x;
    this.y = y;
    updateBounds();
    repaintBounds();
  }

  protected void paintContent(Graphics2D g2d)
  {
    textRenderer.drawString(g2d, text, x, y);
  }

  private void updateBounds()
  {
    // Each line past the first adds line spacing: three lines of height 20 with spacing 24 give
    // bottom = y + 20 + 48.
    right = (x + textRenderer.measureWidth(text));
    bottom = (y + textRenderer.getLineHeight());

    if (lineCount > 1)
    {
      bottom += textRenderer.getLineSpacing() * (lineCount - 1);
    }
  }
}
