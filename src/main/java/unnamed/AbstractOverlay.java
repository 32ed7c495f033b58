/*
 * Abstract LayoutScene subtype that passes the handler and part count straight to its superclass.
 */
package unnamed;

public abstract class AbstractOverlay extends LayoutScene {

    public AbstractOverlay(MenuEventHandler app, int parts) {
        super(app, parts);
    }
}
