package unnamed;

import java.awt.Font;

/**
 * Starts with no font and index 0.
 */
public class FontSpec {

    Font font;
    int index;
    
    protected FontSpec () {
        font = null;
        index = 0;
    }
}
