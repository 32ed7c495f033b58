/*
 * Collects debug text lines and sends each one, depending on bits in flags, to Logger, to
 * DVBTest.log and to an on-screen list kept in an offscreen image over the default HScene. A
 * single instance is created lazily by init or by the first log call. setFlags allocates or
 * releases the image, writeLog stores lines and calls redraw, and redraw paints the lines into the
 * image before present copies it onto the scene graphics.
 */
package unnamed;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Shape;
import java.awt.Toolkit;
import java.io.IOException;
import java.util.LinkedList;

import org.dvb.test.DVBTest;
import org.havi.ui.HScene;
import org.havi.ui.HSceneFactory;

public class DebugLogOverlay {

    /**
     * Shared instance; stays null until init or log runs.
     */
    protected static DebugLogOverlay instance;

    /**
     * Bit set read by writeLog, setFlags, present and redraw: bit 0 sends lines to Logger, bit 2
     * to DVBTest.log, and bit 3 enables the on-screen list and its image.
     */
    protected int flags = 0;

    /**
     * Newest line first; holds at most maxLines entries.
     */
    protected LinkedList lines = new LinkedList();

    protected HScene scene;
    protected Graphics2D graphics;
    protected Font font = new Font(null, Font.BOLD, 16);

    protected Image buffer;

    /**
     * Starting cap on stored lines; redraw lowers it to the number of rows that fit the image.
     */
    protected int maxLines = 100;

    /**
     * Running total of image bytes, counted as width times height times 4, raised in createBuffer
     * and lowered in releaseBuffer; peakBytes keeps its largest value.
     */
    protected long currentBytes = 0;
    protected long peakBytes = 0;

    public static int bufferWidth = 1;
    public static int bufferHeight = 1;

    public static void init() {
        if (instance != null) {
            return;
        }

        // The instance is stored before setFlags so that the log call made inside createBuffer
        // finds it and does not re-enter init; that call's redraw returns early because the buffer
        // is not yet assigned.
        instance = new DebugLogOverlay();

        instance.setFlags(1 << 0 | 1 << 1 | 1 << 2 | 1 << 3 | 1 << 4);
    }

    public static void log(String string) {
        if (instance == null) {
            init();
        }

        instance.writeLog(string);
    }

    protected DebugLogOverlay() {
        scene = HSceneFactory.getInstance().getDefaultHScene();
        ((Component) scene).setBackground(new Color(0, 0, 0, 0));

        graphics = (Graphics2D) ((Component) scene).getGraphics();
    }


    protected void writeLog(String line) {
        if (line == null) {
            // String concatenation turns null into the text "null".
            line = "" + line;
        }

        // Each line is prefixed with the calling thread's hash code so output from different
        // threads can be told apart.
        int id = Thread.currentThread().hashCode();

        if ((flags & (1 << 0)) != 0) {
            Logger.logMessage(2, id + " " + line);
        }

        if ((flags & (1 << 2)) != 0) {
            try {
                DVBTest.log(id + "", line);
            } catch (IOException ioe) {
            }
        }

        if ((flags & (1 << 3)) != 0 && graphics != null) {
            synchronized (lines) {
                // When the list is full, the oldest entry at the tail is dropped before the new
                // one goes to the head.
                if (lines.size() == maxLines) {
                    lines.removeLast();
                }

                lines.addFirst(id + " " + line);
            }

            redraw();
        }
    }

    protected void setFlags(int flags) {
        this.flags = flags;

        // Bit 3 owns the image: it is created once when the bit is set, and flushed, subtracted
        // from the byte count and dropped when the bit is cleared.
        if ((this.flags & (1 << 3)) != 0) {
            if (buffer == null) {
                buffer =
                        createBuffer(bufferWidth,
                                bufferHeight);
            }
        } else {
            if (buffer != null) {
                buffer.flush();

                releaseBuffer(buffer);

                buffer = null;
            }
        }

        redraw();
    }

    protected void present() {
        if ((flags & (1 << 3)) != 0 && buffer != null && graphics != null) {
            // The composite, colour and clip of the scene graphics are saved here and restored
            // after drawing, so other painting through the same object is unaffected.
            Composite composite = graphics.getComposite();
            Color color = graphics.getColor();
            Shape clip = graphics.getClip();

            // Src replaces the target pixels, alpha included, instead of blending over them.
            graphics.setComposite(AlphaComposite.Src);
            graphics.setClip(0, 0, 1920, 1080);
            graphics.setColor(Color.green);

            // Drawn at the top right corner of a 1920-wide screen
            graphics.drawImage(buffer,
                    1920 - bufferWidth - 8, 12, null);

            graphics.setComposite(composite);
            graphics.setColor(color);
            graphics.setClip(clip);
        }

        // Runs even when nothing was drawn, flushing pending drawing to the display.
        Toolkit.getDefaultToolkit().sync();
    }

    protected void redraw() {
        if (buffer == null) {
            return;
        }

        if ((flags & (1 << 3)) == 0) {
            return;
        }

        // Row height is the font ascent plus 4 pixels, measured on the scene graphics; the local
        // graphics declared below belongs to the image.
        int outerHeight =
                graphics.getFontMetrics(font).getAscent() + 4;
        int outerWidth = 4;

        int y = bufferHeight - outerHeight;
        Graphics graphics = (Graphics2D) buffer.getGraphics();
        graphics.setClip(0, 0, bufferWidth, bufferHeight);

        graphics.clearRect(0, 0, bufferWidth, bufferHeight);
        graphics.setColor(Color.red);
        graphics.setFont(font);

        // Draws the lines newest at the bottom and shrinks the line limit to what fits into the buffer
        synchronized (lines) {
            for (int sz = lines.size(), i = 0; i < sz; ++i) {
                String line = (String) lines.get(i);
                y -= outerHeight;

                if (y < 0) {
                    this.maxLines = i + 1;

                    while (lines.size() > maxLines) {
                        lines.removeLast();
                    }

                    break;
                }

                graphics.drawString(line, outerWidth, y + outerHeight);
            }
        }

        graphics.dispose();
        graphics = null;

        present();
    }

    protected Image createBuffer(int width, int height) {
        if (scene == null) {
            return null;
        }

        Image image = null;

        if (scene != null) {
            image = ((Component) scene).createImage(width, height);

            // A null result triggers a garbage collection request and one more attempt; a second
            // null is returned as is and adds nothing to the byte count.
            if (image == null) {
                System.gc();

                image = ((Component) scene).createImage(width, height);
            }

            if (image != null) {
                long bytes = (long) width * height * 4L;
                currentBytes += bytes;
                peakBytes = Math.max(currentBytes, peakBytes);

                log("IM[B]: + " + width + "x" + height + "=" + bytes +
                        " => " + currentBytes);
            }
        }

        return image;
    }

    protected void releaseBuffer(Image image) {
        if (image != null) {
            // The size is read back from the image, so the subtraction matches what createBuffer
            // added only when the image reports that same width and height.
            int width = image.getWidth(null);
            int height = image.getHeight(null);
            long bytes = (long) width * height * 4L;
            currentBytes -= bytes;

            log("IM[R]: - " + width + "x" + height + "=" + bytes +
                    " => " + currentBytes);
        } else {
            log("release: null image");
        }
    }
}
