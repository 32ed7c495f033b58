package unnamed;

/**
 * A {@link PagedSelector} implementation that implements a simple fade between
 * two layers set using {@link #setLayers(int, int)}.
 */
public class FadeEffect
    extends PagedSelector
{
    /**
     * The owner of this transition.
     */
    protected MenuEventHandler owner;

    /**
     * Source layers.
     */
    protected final MenuPage layerSource;

    /**
     * Fade values for the first and second halves of the transition.
     */
    protected int fadeOutValues[], fadeInValues[];

    /**
     * Transition indices.
     */
    protected int layerA, layerB;

    /**
     * The layers.
     */
    protected Paintable layers[];

    /**
     * Animation state.
     */
    protected boolean finished = false;

    /**
     * Creates an effect to fade between two layers of the given source.
     */
    public FadeEffect(MenuEventHandler owner, MenuPage layerSource) {
        // The 24 steps are split into 12 for fading out and 12 for fading in, matching the two
        // value arrays below.
        super(owner, 24);
        this.owner = owner;
        this.layerSource = layerSource;
        this.fadeOutValues  = ArrayUtils.spreadValues(100, 0,  12);
        this.fadeInValues   = ArrayUtils.spreadValues(0,   100,  12);
        // The pages are captured once at construction, so pages changed in the source later are
        // not seen.
        this.layers = this.layerSource.getPages();
    }

    public void setLayers(int a, int b) {
        layerA = a;
        layerB = b;
    }

    /**
     * n must be in 0..23; values above that overrun fadeInValues. The layer not being faded is
     * held at 0.
     */
    public void moveTo(int n) {
        // the first 12 steps fade out layer A, the rest fade in layer B
        if (n >= 12) {
            layers[layerA].setOpacity(0);
            layers[layerB].setOpacity(fadeInValues[n-12]);
        } else {
            layers[layerB].setOpacity(0);
            layers[layerA].setOpacity(fadeOutValues[n]);
        }
    }
    
    /**
     * Start the animation.
     */
    public void startFade() {
        // initialize the transition
        begin(0, getSize()-1, getSize()-1, -1, false, 0);
        // The owner is notified after the animation has started.
        owner.runToEnd(this);
    }
}
