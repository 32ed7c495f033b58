package unnamed;

/**
 * An empty subclass of {@link ButtonRow2}.
 */
public class ControlBase
    extends ButtonRow2
{

    public ControlBase(Positionable parent, SpriteFrame[] frames, int x, int y, int alpha, int layer) {
        super(parent, frames, x, y, alpha, layer);
    }
    
}
