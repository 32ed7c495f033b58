package unnamed;

/**
 * An empty subclass of {@link ButtonRow2}.
 */
public class ControlBase
    extends ButtonRow2
{
    
}
