/*
 * Sprite that draws bitmap-font text inside a box from (x, y) to (right, bottom). Whenever text is
 * set it is word-wrapped to the box width and a line limit, unless the wrapped flag marks it as
 * already wrapped. Painting splits on newlines, cuts any line still too wide so it ends in "...",
 * and places each line by horizontal and vertical alignment. lineSpacing is a percentage that
 * scales the step between lines and, when not 100, the drawn glyphs and the width used for
 * alignment.
 */
package unnamed;

import java.awt.Graphics2D;

public class TextBlock extends AlphaSprite
{
    private BitmapFont font;
    private String text;
    private boolean wrapped;
    private int maxLines;
    private int width;
    private int height;
    private int horizontalAlign;
    private int verticalAlign;
    private int lineSpacing;
    
    public TextBlock(final Positionable positionable, final BitmapFont font, final String text, final int maxLines, final int x, final int y, final int width, final int height, final int horizontalAlign, final int verticalAlign, final int layer) {
        this(positionable, font, text, false, maxLines, x, y, width, height, horizontalAlign, verticalAlign, layer);
    }
    
    public TextBlock(final Positionable positionable, final BitmapFont font, final String text, final int maxLines, final int x, final int y, final int width, final int height, final int layer) {
        // The shorter constructors chain down: alignment 0 and 0 (left, top), then wrapped false,
        // then line spacing and opacity 100.
        this(positionable, font, text, maxLines, x, y, width, height, 0, 0, layer);
    }
    
    public TextBlock(final Positionable positionable, final BitmapFont font, final String text, final boolean wrapped, final int maxLines, final int x, final int y, final int width, final int height, final int horizontalAlign, final int verticalAlign, final int layer) {
        this(positionable, font, text, wrapped, maxLines, x, y, width, height, horizontalAlign, verticalAlign, 100, 100, layer);
    }
    
    public TextBlock(final Positionable positionable, final BitmapFont font, final String s, final boolean wrapped, final int maxLines, final int x, final int y, final int width, final int height, final int horizontalAlign, final int verticalAlign, final int lineSpacing, final int opacity, final int layer) {
        super(positionable, opacity, layer);
        this.font = font;
        this.text = s;
        this.wrapped = wrapped;
        this.maxLines = maxLines;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        super.right = x + width;
        super.bottom = y + height;
        this.horizontalAlign = horizontalAlign;
        this.verticalAlign = verticalAlign;
        this.lineSpacing = lineSpacing;
        this.text = this.wrapText();
    }
    
    public void setText(String text) {
        if (text == null) {
            // Null becomes the empty string, which countLines counts as one line.
            text = "";
        }
        this.text = text;
        this.text = this.wrapText();
        this.repaintBounds();
    }
    
    /**
     * Width of the current text in the bitmap font, unscaled.
     */
    public int getTextWidth() {
        return this.font.measureWidth(this.text);
    }
    
    public void setPosition(final int x, final int y) {
        if (this.x == x && this.y == y) {
            return;
        }
        // The old bounds are repainted before the move and the new bounds after it, so both areas
        // are redrawn; an unchanged position returns early.
        this.repaintBounds();
        this.x = x;
        this.y = y;
        this.updateBounds();
        this.repaintBounds();
    }
    
    public void setWidth(final int width) {
        if (this.width == width) {
            return;
        }
        this.repaintBounds();
        this.width = width;
        this.updateBounds();
        this.repaintBounds();
    }
    
    public void setHeight(final int height) {
        if (this.height == height) {
            return;
        }
        this.repaintBounds();
        this.height = height;
        this.updateBounds();
        this.repaintBounds();
    }
    
    private void updateBounds() {
        super.right = this.x + this.width;
        super.bottom = this.y + this.height;
    }
    
    protected void paintContent(final Graphics2D graphics2D) {
        this.drawLines(graphics2D);
    }
    
    private void drawLines(final Graphics2D graphics2D) {
        int beginIndex = 0;
        final int lineHeight = this.font.getLineHeight();
        int lineY = this.computeStartY();
        for (int length = this.text.length(), i = 0; i < length; ++i) {
            if (this.text.charAt(i) == '\n') {
                this.drawLine(graphics2D, this.text.substring(beginIndex, i), lineY);
                beginIndex = i + 1;
                // Each newline steps down by the font's line height scaled by lineSpacing: a
                // height of 40 at 150 gives 60.
                lineY += lineHeight * this.lineSpacing / 100;
            }
        }
        this.drawLine(graphics2D, this.text.substring(beginIndex), lineY);
    }
    
    private void drawLine(final Graphics2D graphics2D, String line, final int y) {
        if (this.font.measureWidth(line) > this.width) {
            line = this.truncate(line);
        }
        if (this.lineSpacing == 100) {
            this.font.drawString(graphics2D, line, this.computeStartX(line), y);
        }
        else {
            this.font.drawScaledString(graphics2D, line, this.computeStartX(line), y, this.lineSpacing);
        }
    }
    
    private int computeStartY() {
        // The last line uses the font's own line spacing, not the lineSpacing field, and the total
        // is then scaled by the field. Two lines with height 40, font spacing 30 and field 100
        // give 70; in a 100-high box, align 1 starts at y + 15 and any value other than 0 or 1
        // starts at y + 30.
        final int textHeight = (this.countLines() - 1) * this.font.getLineHeight() + this.font.getLineSpacing();
        final int boxHeight = super.bottom - this.y;
        final int scaledHeight = textHeight * this.lineSpacing / 100;
        if (this.verticalAlign == 0) {
            return this.y;
        }
        if (this.verticalAlign == 1) {
            return this.y + (boxHeight - scaledHeight) / 2;
        }
        return this.y + (boxHeight - scaledHeight);
    }
    
    private int computeStartX(final String s) {
        if (this.horizontalAlign == 0) {
            return this.x;
        }
        // Align 0 is left and skips measuring; 1 centres and any other value right-aligns. A
        // 100-wide line in a 130-wide box centres at x + 15.
        final int scaledWidth = this.font.measureWidth(s) * this.lineSpacing / 100;
        if (this.horizontalAlign == 1) {
            return this.x + (this.width - scaledWidth) / 2;
        }
        return this.x + (this.width - scaledWidth);
    }
    
    public int countLines() {
        int lines = 1;
        for (int i = 0, length = this.text.length(); i < length; ++i) {
            if (this.text.charAt(i) == '\n') {
                ++lines;
            }
        }
        return lines;
    }
    
    public String truncate(final String s) {
        final String string = "...";
        // The limit leaves room for the ellipsis: a 130-wide box and a 20-wide "..." give 110.
        final int limit = this.width - this.font.measureWidth(string);
        int advance = 0;
        for (int length = s.length(), i = 0; i < length - 1; ++i) {
            // Kerned advances of each character pair are summed, and at the first pair that passes
            // the limit the string is cut before that character. The last character's advance is
            // never added, and a string that stays within the limit comes back unchanged.
            advance += this.font.getKerningAdvance(s.charAt(i), s.charAt(i + 1));
            if (advance > limit) {
                return new StringBuffer().append(s.substring(0, i)).append(string).toString();
            }
        }
        return s;
    }
    
    private String wrapText() {
        if (this.wrapped) {
            return this.text;
        }
        final StringBuffer sb = new StringBuffer();
        int beginIndex = 0;
        int lineWidth = 0;
        final int width = this.width;
        int i = 0;
        int lastSpace = 0;
        int widthAtSpace = 0;
        int lineCount = 1;
        final int length = this.text.length();
        // The loop stops once lineCount passes maxLines, and the tail after beginIndex is appended
        // only when it has not, so with maxLines 1 only the text before the first break is kept.
        while (lineCount <= this.maxLines && i < length) {
            final char current = this.text.charAt(i);
            final char next = (i < this.text.length() - 1) ? this.text.charAt(i + 1) : '\0';
            final int kerningAdvance = this.font.getKerningAdvance(current, next);
            final int charAdvance = this.font.getCharAdvance(current);
            int newWidth = lineWidth + charAdvance;
            if (current == '\n') {
                sb.append(this.text.substring(beginIndex, i + 1));
                beginIndex = i + 1;
                ++lineCount;
                newWidth = 0;
            }
            else if (current == ' ') {
                // Records the last space and the line width including it, as the break point for a
                // later overflow.
                lastSpace = i;
                widthAtSpace = newWidth;
            }
            else if (newWidth > width && lastSpace > beginIndex) {
                sb.append(this.text.substring(beginIndex, lastSpace));
                sb.append("\n");
                ++lineCount;
                beginIndex = lastSpace + 1;
                newWidth -= widthAtSpace;
            }
            else if (newWidth > width) {
                sb.append(this.text.substring(beginIndex, i));
                sb.append("\n");
                ++lineCount;
                beginIndex = i;
                newWidth = charAdvance;
            }
            // The current character's plain advance tests the fit and is then swapped for its
            // kerned advance toward the next character before moving on.
            lineWidth = newWidth - charAdvance + kerningAdvance;
            ++i;
        }
        if (lineCount <= this.maxLines) {
            sb.append(this.text.substring(beginIndex));
        }
        return sb.toString();
    }
}
