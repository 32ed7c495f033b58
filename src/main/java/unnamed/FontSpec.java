package unnamed;

import java.awt.Font;

/**
 * Starts with no font and lineHeight 0.
 */
public class FontSpec {

    Font font;
    int lineHeight;
    
    protected FontSpec () {
        font = null;
        lineHeight = 0;
    }
}
