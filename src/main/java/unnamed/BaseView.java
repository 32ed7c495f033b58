package unnamed;

/**
 * An abstract base for views built on {@link LayoutScene}.
 */
public abstract class BaseView
    extends LayoutScene
{
    public BaseView(MenuEventHandler app, int parts)
    {
        super(app, parts);
    }
}
