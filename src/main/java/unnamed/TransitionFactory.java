/*
 * Makes transition objects by name: createTransition maps each of ten names to a factory method
 * and any other name to the default. The constructor also builds one of each into transitionTable,
 * in the order of transitionNames. Fades get an alpha sequence over transitionDuration steps,
 * scales a fixed ten steps, and the default and custom kinds are stub objects given this factory
 * and the host. Subclasses can override the factory methods to change what both paths return.
 */
package unnamed;

public class TransitionFactory
{
    /**
     * The field is static and public, so one value is shared by every factory. It is read as each
     * transition is built, so a change affects only transitions created afterwards.
     */
    public static int transitionDuration = 24;

    protected MenuEventHandler host;
    protected FocusListener[] transitionTable;
    protected String[] transitionNames;

    public TransitionFactory(MenuEventHandler host)
    {
        this.host = host;

        // This is an overridable call from the constructor: an override in a subclass runs before
        // that subclass's own field initialisers.
        initTransitions();

        // Names are indexed alongside transitionTable; the default transition is named "Empty".
        transitionNames = new String[]{
                "SlideIn",
                "SlideOut",
                "FadeIn",
                "FadeOut",
                "ScaleUp",
                "ScaleDown",
                "SlideInHorizontal",
                "SlideOutHorizontal",
                "Empty",
                "CustomIn",
                "CustomOut"
        };
    }

    protected void initTransitions()
    {
        transitionTable = new FocusListener[]{
                createSlideInTransition("SlideIn"),
                createSlideOutTransition("SlideOut"),
                createFadeInTransition(),
                createFadeOutTransition(),
                createScaleUpTransition(),
                createScaleDownTransition(),
                createSlideInTransition("SlideInHorizontal"),
                createSlideOutTransition("SlideOutHorizontal"),
                createDefaultTransition(),
                createCustomInTransition(),
                createCustomOutTransition()
        };
    }

    public FocusListener createTransition(String type)
    {
        // A null type throws NullPointerException, and "Empty" and unknown names both reach the
        // default transition. Each call builds a new object instead of reusing transitionTable.
        if (type.equals("SlideIn"))
        {
            return createSlideInTransition("SlideIn");
        }
        else if (type.equals("SlideOut"))
        {
            return createSlideOutTransition("SlideOut");
        }
        else if (type.equals("FadeIn"))
        {
            return createFadeInTransition();
        }
        else if (type.equals("FadeOut"))
        {
            return createFadeOutTransition();
        }
        else if (type.equals("ScaleUp"))
        {
            return createScaleUpTransition();
        }
        else if (type.equals("ScaleDown"))
        {
            return createScaleDownTransition();
        }
        else if (type.equals("SlideInHorizontal"))
        {
            return createSlideInTransition("SlideInHorizontal");
        }
        else if (type.equals("SlideOutHorizontal"))
        {
            return createSlideOutTransition("SlideOutHorizontal");
        }
        else if (type.equals("CustomIn"))
        {
            return createCustomInTransition();
        }
        else if (type.equals("CustomOut"))
        {
            return createCustomOutTransition();
        }
        else
        {
            return createDefaultTransition();
        }
    }



    public FocusListener createSlideInTransition(String direction)
    {
        // Slide transitions are plain stylers of transitionDuration steps with no alpha sequence
        // set here.
        return new ComponentStyler(host, transitionDuration);
    }

    public FocusListener createSlideOutTransition(String direction)
    {
        return new ComponentStyler(host, transitionDuration);
    }

    public FocusListener createFadeInTransition()
    {
        ComponentStyler transition = new ComponentStyler(host, transitionDuration);

        // Alphas run from 0 up to 100; the fade-out below uses the reverse order, 100 down to 0.
        transition.setAlphas(ArrayUtils.spreadValues(0, 100, transitionDuration));

        return transition;
    }

    public FocusListener createFadeOutTransition()
    {
        ComponentStyler transition = new ComponentStyler(host, transitionDuration);

        transition.setAlphas(ArrayUtils.spreadValues(100, 0, transitionDuration));

        return transition;
    }

    public FocusListener createScaleUpTransition()
    {
        // Scale transitions use a fixed 10 steps, one per size PageMenu precomputes, so changing
        // transitionDuration does not affect them.
        return new ComponentStyler(host, 10);
    }

    public FocusListener createScaleDownTransition()
    {
        return new ComponentStyler(host, 10);
    }

    public FocusListener createDefaultTransition()
    {
        return new RightStub(this, host, 1);
    }

    public FocusListener createCustomInTransition()
    {
        return new LeftStub(this, host, 1);
    }

    public FocusListener createCustomOutTransition()
    {
        return new BottomStub(this, host, 1);
    }
}
