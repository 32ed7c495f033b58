package unnamed;

public class TransitionFactory
{
    /**
     * Length of most transitions in steps; it is shared and static, and is read when each
     * transition is built.
     */
    public static int transitionDuration = 24;

    protected MenuEventHandler host;
    protected FocusListener[] transitionTable;
    protected String[] transitionNames;

    public TransitionFactory(MenuEventHandler host)
    {
        this.host = host;

        initTransitions();

        // Names are meant to be indexed alongside transitionTable, but entry 7 repeats
        // "SlideInHorizontal" while the table holds SlideOutHorizontal there, and from entry 8 on
        // the order differs from the table.
        transitionNames = new String[]{
                "SlideIn",
                "SlideOut",
                "FadeIn",
                "FadeOut",
                "ScaleUp",
                "ScaleDown",
                "SlideInHorizontal",
                "SlideInHorizontal",
                "CustomIn",
                "CustomOut",
                "Empty"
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

    /**
     * Unknown names fall back to the default transition. A null type throws NullPointerException.
     */
    public FocusListener createTransition(String type)
    {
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
        return new ComponentStyler(host, transitionDuration);
    }

    public FocusListener createSlideOutTransition(String direction)
    {
        return new ComponentStyler(host, transitionDuration);
    }

    public FocusListener createFadeInTransition()
    {
        ComponentStyler transition = new ComponentStyler(host, transitionDuration);

        // The fade-in alpha runs from 0 to 100 over transitionDuration steps; the fade-out runs
        // the other way.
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
        // Scale transitions use a fixed 12 steps, so changing transitionDuration does not affect
        // them.
        return new ComponentStyler(host, 12);
    }

    public FocusListener createScaleDownTransition()
    {
        return new ComponentStyler(host, 12);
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
