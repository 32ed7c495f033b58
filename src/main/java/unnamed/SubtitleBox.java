/*
 * Command listener that writes each received command string as a white text line down the default
 * scene, starting at (50, 50) and stepping by line height plus 3 pixels. Once a new line would
 * pass y 1000 it starts scrolling: lines keep their positions while their texts shift up by one,
 * with the newest text in the last line. setup must run before any command is shown, and onCancel
 * hides and drops everything so setup is needed again.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

import org.havi.ui.HScene;
import org.havi.ui.HSceneFactory;

public class SubtitleBox implements CommandListener {
    private Positionable host;
    private int x = 50;  // Horizontal padding
    private int y = 50;
    private Font font;
    private int lineHeight = 15;
    private ArrayList lines;
    private int lineIndex = 0;
    private boolean scrolled = false;

    public void setup(Positionable host, int fontSize) {
        if (fontSize < 4) fontSize = 12;  // Default to 12pt
        this.host = host;
        HScene scene = HSceneFactory.getInstance().getDefaultHScene();
        Component component = (Component) scene;
        Font hostFont = component.getFont();

        // Only the scene font's name is reused; the style is plain and the size is fontSize.
        font = new Font(hostFont.getName(), Font.PLAIN, fontSize);

        // Measure line height for current font size
        lineHeight = new TextLabel(host, font, Color.white, "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890", x, y, 10).getHeight();

        lines = new ArrayList();
    }
    
    public void onCommand(String command) {
        // Commands before setup or after cancel are dropped, and any failure while adding a line
        // is printed instead of reaching the caller.
        if (host != null) try {
            addLine(command);
        }
        catch (Throwable t) {t.printStackTrace();}
    }
    
    public void onCancel() {
        if (host != null) {
            for (Iterator i = lines.iterator(); i.hasNext();) {
                ((TextLabel) i.next()).setEnabled(false);
            }
            scrolled = false;
            lines.clear();
            lineIndex = 0;
            x = 50;
            y = 50;
            // Lines and host become null here, so setup must run again before the next line can
            // be added.
            lines = null;
            host = null;
        }
    }

    private void addLine(String text) {
        if (!scrolled) {
            AlphaSprite line = new TextLabel(host, font, Color.white, text, x, y, 10);
            line.setEnabled(true);
            lines.add(lineIndex, line);
            advanceLine();
        }
        else {
            // Shift every line up by one and put the new text into the last one
            ListIterator li = lines.listIterator();
            while (li.hasNext()) {
                // Each pass copies the next line's text into the current one and steps back, so
                // the following pass starts at that next line; e.g. texts A, B, C become B, C, C
                // before the last takes the new text.
                TextLabel line = (TextLabel) li.next();
                line.setEnabled(true);
                if (li.hasNext()) {
                    line.setText(((TextLabel) li.next()).getText());
                    li.previous();
                }
            }
            ((TextLabel) lines.get(lineIndex)).setText(text);
        }
    }

    /**
     * E.g. with lineHeight 20, y moves from 50 to 73. When y plus lineHeight passes 1000,
     * scrolling starts and lineIndex steps back to the line just added, which then receives each
     * new text.
     */
    private void advanceLine() {
        y += lineHeight + 3;
        lineIndex++;
        if (y + lineHeight > 1000) {
            scrolled = true;
            lineIndex--;
        }
    }
}
