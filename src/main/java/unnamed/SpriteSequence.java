package unnamed;

/**
 * A cycler that animates multi-frame graphic sequences.
 * <p>
 * When the cycler is set to the ordinal of an image, it resets its bounding
 * rectangle to the image's position and size plus offsets defined when the
 * animation was created.
 * </p>
 */
public class SpriteSequence
    extends ImageSprite
    implements MenuElement
{

    /**
     * The images in the collection.
     */
    private SpriteFrame images[];

    /**
     * Horizontal offsets of each image, relative to the first image.
     */
    private int xOffsets[];

    /**
     * Vertical offsets of each image, relative to the first image.
     */
    private int yOffsets[];

    /**
     * Image bounds. These lists contain the widths and heights for each image
     * in the animation.
     */
    private int widths[], heights[];
    
    /**
     * The layer of each image in the animation.
     */
    private int opacities[];

    /**
     * The current frame ordinal.
     */
    private int currentFrame;

    /**
     * Creates an animation cycler with the given frames.
     * @param source The source of scaling metrics.
     * @param images The set of images in the animation.
     * @param xOffsets The horizontal position of each frame.
     * @param yOffsets The vertical position of each frame.
     * @param widths The widths of each frame.
     * @param heights The heights of each frame.
     * @param opacities The opacity of each frame.
     * @param z The layer index.
     */
    public SpriteSequence(Positionable source, SpriteFrame images[],
        int xOffsets[], int yOffsets[], int widths[], int heights[],
        int opacities[], int z)
    {
        // Every array must hold at least one entry, since frame 0 sets the initial image, bounds
        // and opacity; an empty array throws before any field is set.
        super(source, images[0], xOffsets[0], yOffsets[0], widths[0],
            heights[0], opacities[0], z);

        // initialize the frame collections
        this.images = images;
        // Offsets are stored relative to frame 0, so frame 0 always has offset 0. For example,
        // absolute x offsets {10, 14, 6} become {0, 4, -4}.
        this.xOffsets = makeRelative(xOffsets);
        this.yOffsets = makeRelative(yOffsets);
        // Widths, heights and opacities are kept by reference, and setOpacity writes into the
        // opacities array the caller passed in.
        this.widths = widths;
        this.heights = heights;
        this.opacities = opacities;
        this.currentFrame = 0;
    }
    
    /**
     * Creates an animation cycler for the given sequence, using default
     * dimensions.
     * @param source The source of scaling metrics.
     * @param images The set of images in the animation.
     * @param xOffsets The horizontal position of each frame.
     * @param yOffsets The vertical position of each frame.
     * @param opacities The opacity of each frame.
     * @param z The layer index.
     */
    public SpriteSequence(Positionable source, SpriteFrame images[],
        int xOffsets[], int yOffsets[], int opacities[], int z)
    {
        // Each default dimension is -1 and is passed on unchanged to setBounds for every frame.
        this(source, images, xOffsets, yOffsets, filledArray(-1, images.length),
            filledArray(-1, images.length), opacities, z);
    }

    /**
     * Creates an animation cycler for the given sequence, using default
     * dimensions and the same position and layer for every frame.
     * @param source The source of scaling metrics.
     * @param images The set of images in the animation.
     * @param xOffset The horizontal position of every frame.
     * @param yOffset The vertical position of every frame.
     * @param layer The layer of every frame.
     * @param z The layer index.
     */
    public SpriteSequence(Positionable source, SpriteFrame images[],
        int xOffset, int yOffset, int layer, int z)
    {
        // Every frame gets the same offset, so after makeRelative all relative offsets are 0 and
        // frames differ only in image and layer.
        this(source, images, filledArray(xOffset, images.length),
            filledArray(yOffset, images.length), filledArray(layer, images.length), z);
    }

    /**
     * MenuElement implementation.
     */
    public void setState(int state) {
        // Setting the frame that is already shown returns early, so bounds and layer are not
        // reapplied.
        if (currentFrame == state)
            return;

        applyFrame(state);
    }

    /**
     * MenuElement implementation.
     */
    public int getValue() {
        return currentFrame;
    }

    /**
     * MenuElement implementation.
     */
    public int getMax() {
        // This is the frame count, so valid states run from 0 to getMax() - 1.
        return images.length;
    }

    /**
     * Opacity setter. Applying this changes the opacity of <em>all</em> frames
     * in the sequence.
     * @param opacity The new opacity of every frame in the sequence.
     */
    public void setOpacity(int opacity) {
        // All stored opacities are overwritten as well, so a later frame change keeps this opacity
        // instead of going back to the per-frame values.
        for (int i = 0, len = opacities.length; i < len; i++)
            opacities[i] = opacity;

        super.setOpacity(opacity);
    }

    /**
     * Displays the given frame. This involves applying the correct offsets
     * for the frame specified, as well as setting the image.
     * @param frame The frame to display.
     */
    private void applyFrame(int frame) {
        int x, y;
        // This removes the current frame's relative offset to recover the frame 0 origin. With x =
        // 24 and a current offset of 4, the origin is 20, and a frame with offset -4 is placed at
        // 16.
        x = getX() - xOffsets[currentFrame];
        y = getY() - yOffsets[currentFrame];

        // translate the bounding rect to the correct position
        currentFrame = frame;
        // currentFrame must already be updated here, since the origin above was computed from the
        // old frame. No range check is made, so an out-of-range frame throws.
        setImage(images[frame]);
        setBounds(x + xOffsets[frame], y + yOffsets[frame], widths[frame],
            heights[frame]);

        // super is called directly so the per-frame opacity array is left unchanged.
        super.setOpacity(opacities[frame]);
    }

    /**
     * Returns an array of the given size whose values are all initialized to
     * the value specified.
     * @param value The initial value it is filled with.
     * @param size The size of the returned array.
     */
    protected static int[] filledArray(int value, int size) {
        // A negative size makes the array constructor throw NegativeArraySizeException.
        int array[] = new int[size];

        // fill the array
        for (int i = 0; i < size; i++)
            array[i] = value;

        return array;
    }

    /**
     * Constructs a new array such that the given coordinates are relative to
     * the first value in the coordinate array.
     * @param offsets The absolute offsets.
     * @return A relativized set of offsets.
     * @throws ArrayIndexOutOfBoundsException If the offset array has length 0.
     */
    private static int[] makeRelative(int offsets[]) {
        int result[] = new int[offsets.length];
        // An empty array throws ArrayIndexOutOfBoundsException here.
        int ref = offsets[0];

        // find the relative distance for every value
        for (int i = 0; i < result.length; i++)
            result[i] = offsets[i] - ref;

        return result;
    }
}
