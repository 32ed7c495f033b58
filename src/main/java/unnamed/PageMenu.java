/*
 * Drives one menu page built by a MenuPage. It pulls the page's item, indicator, grid and
 * companion arrays, lays the items out left to right on a scrolling strip, and moves each item
 * between states 0, 1 and 2. The constructor runs layout() only when areAllGlyphsLoaded() holds.
 * layout() sets maskBox, cursor and clipBox, which scrolling needs, and buildGlyphs() copies each
 * non-null layer for clipBox, so state changes reach both originals and copies. Selection changes
 * hide the descriptor boxes and enqueue this menu, and its refresh() later shows the current box
 * again.
 */
package unnamed;

import java.util.ArrayList;

public class PageMenu implements Refreshable
{
    /**
     * A fade used instead of the named enter and exit animations while the context is in display
     * mode one.
     */
    protected ComponentStyler fadeAnim;
    protected VersionSwitchXlet context;
    protected MenuEventHandler screen;
    /**
     * Cursor x positions from the current x to the target, rebuilt by each buildTransition.
     */
    protected int[] scrollSteps;
    /**
     * The first entry of layout.getPages(). moveScroller moves it, and computeItemPosition
     * measures against its x.
     */
    protected Paintable cursor;
    protected PagedSelector scroller;
    /**
     * The region whose horizontal centre items are scrolled to: menuBackground, or the "mask"
     * component when there is none.
     */
    protected Paintable maskBox;
    protected int maskCenterX;
    /**
     * True when the cursor's x is at or right of maskBox's x. It decides which side of the cursor
     * clipBox is placed on.
     */
    protected boolean atLeft = true;
    /**
     * Static and shared by every instance. It is the first item's x in layout(), it is added after
     * the last item in setScrollRange, and it is used doubled in moveScroller.
     */
    public static int topMargin = 300;
    protected Paintable[] highlights;
    /**
     * Each of the wrapped arrays holds copies of the matching layer made for clipBox. buildGlyphs
     * fills them, and they stay null until then.
     */
    protected Paintable[] itemsWrapped;
    protected Paintable[] leftWrapped;
    protected Paintable[] rightWrapped;
    protected Paintable[] rowsWrapped;
    protected Paintable[] thumbsWrapped;
    protected Paintable[] highlightsWrapped;
    protected Paintable[][] gridWrapped;
    /**
     * Built with the cursor's owner, bounds and layer. It holds the copies and is moved beside the
     * cursor.
     */
    protected GroupContainer clipBox;
    public final MenuPage layout;
    public final Paintable[] items;
    /**
     * Rows of per-item cells from layout.getCursors(); grid[k][i] is row k's cell for item i.
     */
    public final Paintable[][] grid;
    public final Paintable[] indicators;
    public final Paintable[] boxes;
    public final Paintable[] leftButtons;
    public final Paintable[] rightButtons;
    public final Paintable[] thumbBoxes;
    public final Paintable[] extras;
    public final Paintable[] decorations;
    /**
     * Checked by areAllGlyphsLoaded(): every entry must exist and have a non-zero height.
     */
    public final Paintable[] indicatorBars;
    public final Paintable background;
    public final Paintable menuBackground;
    protected Paintable[] descriptorBoxes;
    public final MenuScreen2 menuScreen;
    /**
     * One effect per grid row, built by loadAnimations and loadReverseAnimations.
     */
    public ComponentStyler[] pressEffects;
    public ComponentStyler[] releaseEffects;
    /**
     * One effect per item, built by setScaleUpAnimation and setScaleDownAnimation.
     */
    public ComponentStyler[] scaleUpEffects;
    public ComponentStyler[] scaleDownEffects;
    protected String scaleUpName;
    protected String scaleDownName;
    public ComponentStyler enterAnimation;
    public ComponentStyler exitAnimation;
    public BaseView enterTween;
    public AbstractOverlay exitTween;
    /**
     * Per-frame background y or x positions for slide animations. They stay null unless
     * setEnterAnimation or setExitAnimation is called with a slide name.
     */
    public int[] slideInOffsets;
    public int[] slideOutOffsets;
    public int[] slideInHorizontalOffsets;
    public int[] slideOutHorizontalOffsets;
    /**
     * Per-item frames of width and height, 10 per item. They are used only when the effect name is
     * exactly ScaleUp or ScaleDown.
     */
    public int[][] scaleUpSizes;
    public int[][] scaleUpHeights;
    public int[][] scaleDownSizes;
    public int[][] scaleDownHeights;
    /**
     * The index whose descriptor box restoreSelection shows, set by selectAfterDelay.
     */
    protected int currentIndex = 0;

    public PageMenu(MenuScreen2 menuScreen, int pageIndex, VersionSwitchXlet context)
    {
        super();
        screen = ((PlayerScreen) context).getScreenFrame();
        this.context = context;
        this.menuScreen = menuScreen;
        layout = menuScreen.getPage(pageIndex);
        items = layout.getButtons();
        grid = layout.getCursors();
        background = layout.getGroup();
        menuBackground = layout.getComponent("menuBackground");
        indicators = layout.getPages();
        extras = layout.getText();
        indicatorBars = layout.getArrows();
        decorations = layout.getImages();
        descriptorBoxes = layout.getComponents("descriptorBoxes");
        // Hides every descriptor box, so none is shown before the first selection.
        resetBoxes();
        boxes = layout.getButtonIndicators();
        leftButtons = layout.getAudioIndicators();
        rightButtons = layout.getSubtitleIndicators();
        thumbBoxes = layout.getComponents("thumbs");
        // Both named transitions are fades, so no slide offsets are computed here.
        setEnterAnimation("FadeIn");
        setExitAnimation("FadeOut");
        this.fadeAnim = new FadeAnimation(this, ((PlayerScreen) context).getScreenFrame(), 1);
        // If the indicator bars are not loaded, layout is skipped and maskBox, cursor and clipBox
        // stay null. That is why the methods that scroll check areAllGlyphsLoaded() first.
        if (areAllGlyphsLoaded())
        {
            layout();
        }
    }

    /**
     * Order matters here. When descriptor boxes exist, resetAll(0) sets every item to 0 and leaves
     * currentIndex at the last item, and applyState(index, 1) then selects index and makes it the
     * current descriptor index.
     */
    public void animateIn(int index)
    {
        if (areAllGlyphsLoaded())
        {
            moveToItem(index);
        }
        setAllEnabled(true);
        resetAll(0);
        applyState(index, 1);
        startEnterAnimation();
        showItem(index);
    }

    public void transitionTo(int index)
    {
        if (areAllGlyphsLoaded())
        {
            moveToItem(index);
        }
        // On the last feature the item goes straight to state 2, which runs no press or scale-up
        // effect. Otherwise animateIn does the same steps with state 1 and calls moveToItem a
        // second time.
        if (this.context.isLastFeature())
        {
            setAllEnabled(true);
            resetAll(0);
            applyState(index, 2);
            startEnterAnimation();
            showItem(index);
        }
        else
        {
            animateIn(index);
        }
    }

    protected void layout()
    {
        // Highlights are read here, not in the constructor, so they exist only once layout has
        // run.
        this.highlights = layout.getComponents("chapterHighlight");
        if (this.menuBackground != null)
        {
            this.maskBox = this.menuBackground;
        }
        else
        {
            this.maskBox = this.getGlyph("mask");
        }
        // For example, a mask at x 0 that is 1920 wide gives maskCenterX 960.
        this.maskCenterX = this.maskBox.getX() + this.maskBox.getWidth() / 2;
        this.cursor = this.getIndicator(0);
        // The strip starts at x 0, and later scrolling moves it through moveScroller.
        this.cursor.setPosition(0, this.cursor.getY());
        int pos = topMargin;
        // Staggered pages place items in columns of two, so the far edge is the greater of the
        // last two items' right edges.
        if (this.isStaggered())
        {
            this.layoutPairs();
            int end = this.items[this.items.length - 1].getX() + this.items[this.items.length - 1].getWidth();
            if (this.items.length > 1
                && this.items[this.items.length - 2].getX() + this.items[this.items.length - 2].getWidth() > end)
            {
                end = this.items[this.items.length - 2].getX() + this.items[this.items.length - 2].getWidth();
            }
            this.setScrollRange(end);
        }
        else
        {
            // Example: with topMargin 300, widths 200 and 150 and a slide duration of 122, the
            // items land at 300 and 622. Spacers are skipped here and placed by adjustSpacers.
            for (int k = 0; k < this.items.length; k++)
            {
                if (!(this.items[k] instanceof EmptyScreen))
                {
                    this.items[k].setPosition(pos, this.items[k].getY());
                    this.offsetLayers(k, pos);
                    pos = this.items[k].getX() + this.items[k].getWidth() + this.layout.getSlideDuration();
                }
            }
            this.adjustSpacers();
            // The last item's right edge bounds the scroll; in the example above that is 772.
            this.setScrollRange(this.items[this.items.length - 1].getX() + this.items[this.items.length - 1].getWidth());
        }
        // This must run after positions are final, since clipBox takes the cursor's current
        // bounds.
        this.buildGlyphs();
    }

    /**
     * Places each spacer right after the item before it, with layout.getStepSize() as the gap
     * instead of the slide duration. items[i - 1] is read without a check, so a spacer can't be at
     * index 0, and the item before it must be an AnimatedButton.
     */
    private void adjustSpacers()
    {
        for (int i = 0; i < this.items.length; i++)
        {
            if (this.isSpacer(i))
            {
                AlphaSprite prev = (AnimatedButton) this.items[i - 1];
                this.items[i].setPosition(prev.getX() + prev.getWidth() + this.layout.getStepSize(),
                    this.items[i].getY());
            }
        }
    }

    public boolean isSpacer(int index)
    {
        return this.items[index] instanceof EmptyScreen;
    }

    /**
     * Moves each companion layer at this index to offset plus its own getBaseX() value, so it
     * keeps its relative place beside the item. A null layer array, or one shorter than index, is
     * skipped.
     */
    protected void offsetLayers(int index, int offset)
    {
        if ((this.rightButtons != null) && index < this.rightButtons.length)
        {
            rightButtons[index].setPosition(((AnimatedButton) rightButtons[index]).getBaseX() + offset,
                rightButtons[index].getY());
        }
        if ((this.leftButtons != null) && index < this.leftButtons.length)
        {
            leftButtons[index].setPosition(((AnimatedButton) leftButtons[index]).getBaseX() + offset,
                leftButtons[index].getY());
        }
        if ((this.boxes != null) && index < this.boxes.length)
        {
            boxes[index].setPosition(((AnimatedButton) boxes[index]).getBaseX() + offset, boxes[index].getY());
        }
        if ((this.thumbBoxes != null) && index < this.thumbBoxes.length)
        {
            thumbBoxes[index].setPosition(((AnimatedButton) thumbBoxes[index]).getBaseX() + offset,
                thumbBoxes[index].getY());
        }
        if ((this.highlights != null) && index < this.highlights.length)
        {
            highlights[index].setPosition(((AnimatedButton) highlights[index]).getBaseX() + offset,
                highlights[index].getY());
        }
        // Each grid row is checked against its own length.
        if (this.grid != null)
        {
            for (int k = 0; k < this.grid.length; k++)
            {
                if (index < this.grid[k].length)
                {
                    grid[k][index].setPosition(((AnimatedButton) grid[k][index]).getBaseX() + offset,
                        grid[k][index].getY());
                }
            }
        }
    }

    protected void buildGlyphs()
    {
        // clipBox mirrors the cursor's owner, bounds and layer so it can stand beside the strip as
        // a second copy.
        this.clipBox = new GroupContainer(this.cursor.getOwner(), this.cursor.getX(), this.cursor.getY(), this.cursor
            .getWidth(), this.cursor.getHeight(), this.cursor.getLayer());
        // Collects every copy in creation order so all of them can be registered as glyphs.
        ArrayList list = new ArrayList();
        this.itemsWrapped = collectWrapped(list, this.items);
        this.leftWrapped = collectWrapped(list, this.leftButtons);
        this.rightWrapped = collectWrapped(list, this.rightButtons);
        this.rowsWrapped = collectWrapped(list, this.boxes);
        this.thumbsWrapped = collectWrapped(list, this.thumbBoxes);
        this.highlightsWrapped = collectWrapped(list, this.highlights);
        // Grid copies are made only for a non-empty grid; otherwise gridWrapped stays null.
        if ((this.grid != null) && (this.grid.length > 0))
        {
            // The inner arrays made here are replaced row by row below, so each wrapped row ends
            // up as long as its source row.
            this.gridWrapped = new Paintable[this.grid.length][this.grid.length];
            for (int i = 0; i < this.grid.length; i++)
            {
                this.gridWrapped[i] = collectWrapped(list, this.grid[i]);
            }
        }
        // One extra slot puts clipBox after all the copies.
        Paintable[] jps = new Paintable[list.size() + 1];
        for (int i = 0; i < list.size(); i++)
        {
            jps[i] = (AnimatedButton) list.get(i);
        }
        jps[list.size()] = this.clipBox;
        // Replaces the "glyphs" entry with the copies and clipBox, followed by the glyphs
        // registered before.
        this.layout.putComponents("glyphs", concatArrays(jps, this.layout.getGlyphs()));
    }

    /**
     * A null layer gives null and adds nothing to list. Otherwise every element must be an
     * AnimatedButton, and its copy goes into list and into the returned array at the same index.
     */
    protected Paintable[] collectWrapped(ArrayList list, Paintable[] jps)
    {
        if (jps == null)
        {
            return null;
        }
        Paintable[] wrapped = new Paintable[jps.length];
        for (int i = 0; i < jps.length; i++)
        {
            AnimatedButton copy = ((AnimatedButton) jps[i]).copyFor(this.clipBox);
            list.add(copy);
            wrapped[i] = copy;
        }
        return wrapped;
    }

    /**
     * Example: lengths 3 and 2 give 5 slots, with second at slots 3 and 4.
     */
    protected Paintable[] concatArrays(Paintable[] first, Paintable[] second)
    {
        Paintable[] result = new Paintable[first.length + second.length];
        for (int i = 0; i < first.length; i++)
        {
            result[i] = first[i];
        }
        for (int i = 0; i < second.length; i++)
        {
            result[i + first.length] = second[i];
        }
        return result;
    }

    /**
     * Items start at topMargin, so adding topMargin after end gives the same margin at the far
     * side. An end of 2000 is passed as 2300.
     */
    protected void setScrollRange(int end)
    {
        ((OffsetCounter) this.cursor).setLimit(0);
        ((OffsetCounter) this.cursor).indexForLayer(end + topMargin);
    }

    /**
     * Moves only x and keeps the cursor's y. It needs layout() to have run, since maskBox and
     * clipBox are read.
     */
    public void moveToItem(int index)
    {
        moveScroller(computeItemPosition(index), this.cursor.getY());
    }

    protected void moveScroller(int pos, int y)
    {
        this.cursor.setPosition(pos, y);
        if (pos < this.maskBox.getX())
        {
            this.atLeft = false;
        }
        else
        {
            this.atLeft = true;
        }
        // Example with a fade duration of 1000 and topMargin 300: when atLeft, clipBox's right
        // edge lands 400 left of pos. Otherwise its left edge lands 400 right of the cursor's
        // right edge.
        if (this.atLeft)
        {
            this.clipBox.setPosition(pos - this.layout.getFadeDuration() - this.clipBox.getWidth() + 2 * topMargin, y);
        }
        else
        {
            this.clipBox.setPosition(pos + this.cursor.getWidth() + this.layout.getFadeDuration() - 2 * topMargin, y);
        }
    }

    /**
     * The result is the item's target cursor x, adjusted by the cursor's getRemaining() against
     * its current x and, for SlideTransitionItem, by layout.getDelay(). Example: with maskCenterX
     * 960, an item 200 wide at x 1300, getRemaining() equal to the cursor x and no delay, the
     * result is 960 - 100 - 1300 = -440.
     */
    protected int computeItemPosition(int index)
    {
        return maskCenterX - items[index].getWidth() / 2 - (items[index].getX()
            + ((OffsetCounter) this.cursor).getRemaining() - this.cursor.getX()) +
            (this instanceof SlideTransitionItem ? this.layout.getDelay() : 0);
    }

    /**
     * For the last item, or either item of the last pair when staggered, the cursor and clipBox
     * swap x before the scroll is built. The transition therefore starts from where clipBox stood.
     */
    public void prepareLastItem(int index)
    {
        if (index == this.items.length - 1 || this.isStaggered() && index == this.items.length - 2)
        {
            int cursorX = this.cursor.getX();
            int clipX = this.clipBox.getX();
            this.cursor.setPosition(clipX, this.cursor.getY());
            this.clipBox.setPosition(cursorX, this.cursor.getY());
        }
        buildTransition(index);
    }

    /**
     * The same swap, for the first item or, when staggered, either item of the first pair.
     */
    public void prepareFirstItem(int index)
    {
        if (index == 0 || this.isStaggered() && index == 1)
        {
            int cursorX = this.cursor.getX();
            int clipX = this.clipBox.getX();
            cursor.setPosition(clipX, this.cursor.getY());
            this.clipBox.setPosition(cursorX, this.cursor.getY());
        }
        buildTransition(index);
    }

    /**
     * scrollSteps runs from the cursor's current x to the target over getFrameCount() values. The
     * ItemScroller is sized to that step count and started with 0 and its last index.
     */
    protected void buildTransition(int index)
    {
        int pos = computeItemPosition(index);
        this.scrollSteps = ArrayUtils.spreadValues(this.cursor.getX(), pos, getFrameCount());
        this.scroller = new ItemScroller(this, this.screen, this.scrollSteps.length);
        this.scroller.startAndRegister(0, this.scroller.getSize() - 1, this.scroller.getSize() - 1);
    }

    /**
     * fastMode is checked before display mode one.
     */
    protected int getFrameCount()
    {
        if (fastMode)
        {
            return 100;
        }
        else if (this.context.isDisplayModeOne())
        {
            return 1;
        }
        else
        {
            return 9;
        }
    }

    /**
     * Static, so changing it changes the frame count for every PageMenu.
     */
    public static boolean fastMode = false;

    protected ValueHolder getHighlight(int index)
    {
        return (ValueHolder) this.highlights[index];
    }

    /**
     * Reads the highlight copy in highlightsWrapped.
     */
    protected ValueHolder getButton(int index)
    {
        return (ValueHolder) this.highlightsWrapped[index];
    }

    /**
     * Returns null when either index is out of range.
     */
    protected ValueHolder getLinkAt(int i, int i1)
    {
        if (i < (this.gridWrapped.length) && i1 < (this.gridWrapped[i].length))
        {
            return (ValueHolder) this.gridWrapped[i][i1];
        }
        return null;
    }

    public boolean isReady()
    {
        return areAllGlyphsLoaded();
    }

    /**
     * Steps through the items two at a time. An odd last item is placed alone, and then the
     * spacers are positioned.
     */
    protected void layoutPairs()
    {
        int pos = topMargin;
        for (int k = 0; k < this.items.length; k += 2)
        {
            if (k + 1 >= this.items.length)
            {
                pos = placeSingle(k, pos);
            }
            else
            {
                pos = placePair(k, k + 1, pos);
            }
        }
        this.adjustSpacers();
    }

    protected int placeSingle(int index, int pos)
    {
        this.items[index].setPosition(pos, items[index].getY());
        this.offsetLayers(index, pos);
        return this.items[index].getX() + this.items[index].getWidth() + this.layout.getSlideDuration();
    }

    /**
     * The wider item starts at pos and the narrower is centred within its width. Example: widths
     * 300 and 200 give half 50, so the narrower starts at pos + 50 and the next column at pos +
     * 300 + slide duration. Equal widths keep index first, and an odd difference rounds down.
     */
    protected int placePair(int index, int other, int pos)
    {
        int first = index;
        int second = other;
        if (this.items[index].getWidth() < this.items[other].getWidth())
        {
            first = other;
            second = index;
        }
        int half = (items[first].getWidth() - items[second].getWidth()) / 2;
        this.items[first].setPosition(pos, items[first].getY());
        this.items[second].setPosition(pos + half, items[second].getY());
        this.offsetLayers(first, pos);
        this.offsetLayers(second, pos + half);
        return this.items[first].getX() + this.items[first].getWidth() + this.layout.getSlideDuration();
    }

    /**
     * Stops the targets and hides the current descriptor box before the exit animation, then
     * disables every glyph. The last call is the same remove that selectAfterDelay makes before it
     * enqueues.
     */
    public void hide()
    {
        stopAll();
        clearSelection();
        startExitAnimation();
        setAllEnabled(false);
        ((BaseScreen) this.context).remove(this);
    }

    /**
     * Moving between different items deselects from before selecting to. Selecting the same item
     * again only reapplies state 1.
     */
    public void switchTo(int from, int to)
    {
        stopAll();
        if (from != to)
        {
            applyState(from, 0);
            applyState(to, 1);
        }
        else
        {
            applyState(to, 1);
        }
        showItem(to);
    }

    /**
     * State 2 runs no press, release or scale effect and leaves the descriptor boxes alone.
     */
    public void finishItem(int index)
    {
        stopAll();
        applyState(index, 2);
    }

    public void setAllEnabled(boolean enabled)
    {
        Paintable[] glyphs = this.layout.getGlyphs();
        for (Paintable glyph : glyphs)
        {
            glyph.setEnabled(enabled);
        }
    }

    /**
     * When descriptor boxes exist, each applyState runs selectAfterDelay again, so currentIndex
     * ends at the last index. stopAll then sets every ItemHolder target to 0.
     */
    public void resetAll(int state)
    {
        for (int k = 0, length = this.items.length; k < length; k++)
        {
            applyState(k, state);
        }
        stopAll();
    }

    protected Paintable[] getRenderables()
    {
        return this.layout.getCustomAnimationImages();
    }

    /**
     * Display mode one always fades, jumping the background straight to its final slide offset.
     * Otherwise a tween is used when one is set, then a BaseView enter animation, then a plain
     * styler driven by the slide offsets.
     */
    protected void startEnterAnimation()
    {
        if (this.context.isDisplayModeOne())
        {
            this.fadeAnim.setTarget(this.background);
            if (this.slideInOffsets != null)
            {
                // Only the last slide value is used, so the background skips the slide frames and
                // only fades.
                this.background.setPosition(this.background.getX(), this.slideInOffsets
                    [this.slideInOffsets.length - 1]);
            }
            if (this.slideInHorizontalOffsets != null)
            {
                this.background.setPosition(this.slideInHorizontalOffsets[this.slideInHorizontalOffsets.length - 1],
                    this.background.getY());
            }
            setupAnimation(this.fadeAnim);
        }
        else
        {
            if (this.enterTween != null)
            {
                // The tween and BaseView paths need a background. They are built over the layout
                // and its custom animation images before starting.
                if (this.background != null)
                {
                    this.enterTween.build(this.layout, getRenderables());
                    this.enterTween.prepare();
                    setupAnimation(this.enterTween);
                }
            }
            else if (this.enterAnimation instanceof BaseView)
            {
                if (this.background != null)
                {
                    ((BaseView) this.enterAnimation).build(this.layout, getRenderables());
                    ((BaseView) this.enterAnimation).prepare();
                    setupAnimation(this.enterAnimation);
                }
            }
            else
            {
                if (this.background != null)
                {
                    this.enterAnimation.setTarget(this.background);
                    if (this.slideInOffsets != null)
                    {
                        this.enterAnimation.setYs(this.slideInOffsets);
                    }
                    if (this.slideInHorizontalOffsets != null)
                    {
                        this.enterAnimation.setXs(this.slideInHorizontalOffsets);
                    }
                    setupAnimation(this.enterAnimation);
                }
            }
        }
    }

    /**
     * Mirrors startEnterAnimation. In display mode one it also takes the last slide-in values, not
     * the slide-out ones, before fading.
     */
    protected void startExitAnimation()
    {
        if (this.context.isDisplayModeOne())
        {
            this.fadeAnim.setTarget(this.background);
            if (this.slideInOffsets != null)
            {
                this.background.setPosition(this.background.getX(), this.slideInOffsets
                    [this.slideInOffsets.length - 1]);
            }
            if (this.slideInHorizontalOffsets != null)
            {
                this.background.setPosition(this.slideInHorizontalOffsets[this.slideInHorizontalOffsets.length - 1],
                    this.background.getY());
            }
            setupAnimation(this.fadeAnim);
        }
        else
        {
            if (this.exitTween != null)
            {
                if (this.background != null)
                {
                    this.exitTween.build(this.layout, getRenderables());
                    this.exitTween.prepare();
                    setupAnimation(this.exitTween);
                }
            }
            else if (this.exitAnimation instanceof AbstractOverlay)
            {
                if (this.background != null)
                {
                    ((AbstractOverlay) this.exitAnimation).build(this.layout, getRenderables());
                    ((AbstractOverlay) this.exitAnimation).prepare();
                    setupAnimation(this.exitAnimation);
                }
            }
            else
            {
                if (this.background != null)
                {
                    this.exitAnimation.setTarget(this.background);
                    if (this.slideOutOffsets != null)
                    {
                        this.exitAnimation.setYs(this.slideOutOffsets);
                    }
                    if (this.slideOutHorizontalOffsets != null)
                    {
                        this.exitAnimation.setXs(this.slideOutHorizontalOffsets);
                    }
                    setupAnimation(this.exitAnimation);
                }
            }
        }
    }

    /**
     * Each grid row k has its own effect, aimed at that row's cell for index, and null cells are
     * skipped. pressEffects needs at least grid.length entries, as loadAnimations builds, and
     * index must fit every row.
     */
    protected void fireSelectAnimations(int index)
    {
        if (this.pressEffects != null)
        {
            if (this.grid != null)
            {
                for (int k = 0; k < this.grid.length; k++)
                {
                    if (this.grid[k][index] != null)
                    {
                        this.pressEffects[k].setTarget(this.grid[k][index]);
                        this.pressEffects[k].onEnter();
                    }
                }
                return;
            }
        }
        else
        {
            return;
        }
    }

    /**
     * The same pattern with releaseEffects, used when an item returns to state 0.
     */
    protected void fireDeselectAnimations(int index)
    {
        if (this.releaseEffects != null)
        {
            if (this.grid != null)
            {
                for (int k = 0; k < this.grid.length; k++)
                {
                    if (this.grid[k][index] != null)
                    {
                        this.releaseEffects[k].setTarget(this.grid[k][index]);
                        this.releaseEffects[k].onEnter();
                    }
                }
            }
            else
            {
                return;
            }
        }
        else
        {
            return;
        }
    }

    /**
     * Creates one transition per grid row by name. A later call replaces the set, and a null grid
     * leaves pressEffects as it was.
     */
    public void loadAnimations(String name)
    {
        if (this.grid == null)
        {
            return;
        }
        this.pressEffects = new ComponentStyler[this.grid.length];
        for (int i = 0; i < this.pressEffects.length; i++)
        {
            this.pressEffects[i] = (ComponentStyler) this.menuScreen.getOverlay().createTransition(name);
        }
    }

    public void loadReverseAnimations(String name)
    {
        if (this.grid == null)
        {
            return;
        }
        this.releaseEffects = new ComponentStyler[this.grid.length];
        for (int i = 0; i < this.releaseEffects.length; i++)
        {
            this.releaseEffects[i] = (ComponentStyler) this.menuScreen.getOverlay().createTransition(name);
        }
    }

    /**
     * Only the item's own effect is aimed at the item at index and played.
     */
    protected void applyScaleUp(int index)
    {
        if (this.scaleUpEffects == null || this.items == null)
        {
            return;
        }
        for (int k = 0; k < this.items.length; k++)
        {
            if (k == index && this.items[index] != null)
            {
                scaleUpEffects[k].setTarget(this.items[index]);
                // Only the exact name ScaleUp uses the precomputed sizes; other effects keep their
                // own.
                if ("ScaleUp".equals(scaleUpName))
                {
                    scaleUpEffects[k].setWidths(scaleUpSizes[k]);
                    scaleUpEffects[k].setHeights(scaleUpHeights[k]);
                }
                scaleUpEffects[k].onEnter();
            }
        }
    }

    protected void applyScaleDown(int index)
    {
        if (this.scaleDownEffects == null || this.items == null)
        {
            return;
        }
        for (int k = 0; k < this.items.length; k++)
        {
            if (k == index && this.items[index] != null)
            {
                scaleDownEffects[k].setTarget(this.items[index]);
                if ("ScaleDown".equals(scaleDownName))
                {
                    scaleDownEffects[k].setWidths(scaleDownSizes[k]);
                    scaleDownEffects[k].setHeights(scaleDownHeights[k]);
                }
                scaleDownEffects[k].onEnter();
            }
        }
    }

    /**
     * Builds one effect and 10 size frames per item, from 70% of the item's size up to full. The
     * sizes are taken when this is called, so later size changes are not reflected.
     */
    public void setScaleUpAnimation(String name)
    {
        if (this.items == null)
        {
            return;
        }
        this.scaleUpName = name;
        this.scaleUpEffects = new ComponentStyler[this.items.length];
        scaleUpSizes = new int[this.items.length][10];
        scaleUpHeights = new int[this.items.length][10];
        for (int i = 0; i < this.scaleUpEffects.length; i++)
        {
            this.scaleUpEffects[i] = (ComponentStyler) this.menuScreen.getOverlay().createTransition(name);
            computeScaleUp(10, i, 0.7);
        }
    }

    public void setScaleDownAnimation(String name)
    {
        if (this.items == null)
        {
            return;
        }
        this.scaleDownName = name;
        this.scaleDownEffects = new ComponentStyler[this.items.length];
        scaleDownSizes = new int[this.items.length][10];
        scaleDownHeights = new int[this.items.length][10];
        for (int i = 0; i < this.scaleDownEffects.length; i++)
        {
            this.scaleDownEffects[i] = (ComponentStyler) this.menuScreen.getOverlay().createTransition(name);
            computeScaleDown(10, i, 0.7);
        }
    }

    /**
     * Example: an item 200 wide and 100 high gives widths from 140 to 200 and heights from 70 to
     * 100. count must be at most 10, the row length.
     */
    protected void computeScaleUp(int count, int index, double scale)
    {
        int[] sizes = ArrayUtils.spreadValues((int) (this.items[index].getWidth() * scale), this.items[index]
            .getWidth(), count);
        int[] heights = ArrayUtils.spreadValues((int) (this.items[index].getHeight() * scale), this.items[index]
            .getHeight(), count);
        for (int k = 0; k < count; k++)
        {
            scaleUpSizes[index][k] = sizes[k];
            scaleUpHeights[index][k] = heights[k];
        }
    }

    /**
     * The reverse of computeScaleUp, from full size down to 70%. The spread always has 10 values
     * and the rows hold 10, so count must be at most 10.
     */
    protected void computeScaleDown(int count, int index, double scale)
    {
        int[] sizes = ArrayUtils.spreadValues(items[index].getWidth(),
            (int) (this.items[index].getWidth() * scale), 10);
        int[] heights = ArrayUtils.spreadValues(items[index].getHeight(),
            (int) (this.items[index].getHeight() * scale), 10);
        for (int k = 0; k < count; k++)
        {
            scaleDownSizes[index][k] = sizes[k];
            scaleDownHeights[index][k] = heights[k];
        }
    }

    /**
     * Applies one state to item index and every layer tied to it, originals first and then the
     * clipBox copies once glyphs are loaded.
     */
    protected void applyState(int index, int state)
    {
        // 0 unselected 1 selected 2 active
        if ((this.pressEffects != null) && state == 1 && (getItem(index).getValue() != 2))
        {
            // getValue() is read before setState below, so an item already at 2 does not replay
            // its effects when selected.
            fireSelectAnimations(index);
        }
        if (this.releaseEffects != null && state == 0)
        {
            fireDeselectAnimations(index);
        }
        if (this.scaleUpEffects != null && state == 1 && (getItem(index).getValue() != 2))
        {
            applyScaleUp(index);
        }
        if (this.scaleDownEffects != null && state == 0)
        {
            applyScaleDown(index);
        }
        // Unlike the effects above, the state itself is set only for an index inside items.
        if (index < this.items.length)
        {
            getItem(index).setState(state);
            if (this.areAllGlyphsLoaded())
            {
                ((ValueHolder) this.itemsWrapped[index]).setState(state);
            }
        }
        if (this.highlights != null)
        {
            getHighlight(index).setState(state);
            if (this.areAllGlyphsLoaded())
            {
                this.getButton(index).setState(state);
            }
        }
        // getSprite and getLinkAt check bounds per row, so rows shorter than index are skipped.
        if (this.grid != null)
        {
            for (int k = 0; k < this.grid.length; k++)
            {
                if (getSprite(k, index) != null)
                {
                    getSprite(k, index).setState(state);
                }
                if (this.areAllGlyphsLoaded() && getLinkAt(k, index) != null)
                {
                    getLinkAt(k, index).setState(state);
                }
            }
        }
        // For states 0 and 1 every box is hidden, and after the delay in selectAfterDelay only
        // this index's box is shown again. State 2 leaves the boxes as they are.
        if (descriptorBoxes != null && state != 2)
        {
            for (int k = 0; k < this.descriptorBoxes.length; k++)
            {
                if (this.descriptorBoxes[k] != null)
                {
                    this.descriptorBoxes[k].setEnabled(false);
                }
            }
            this.selectAfterDelay(index);
        }
    }

    protected ValueHolder getSprite(int i, int i1)
    {
        if (i < (this.grid.length) && i1 < (this.grid[i].length))
        {
            return (ValueHolder) this.grid[i][i1];
        }
        return null;
    }

    /**
     * Returns 0 when the layout gave no buttons.
     */
    public int getItemCount()
    {
        if (this.items == null)
        {
            return 0;
        }
        return this.items.length;
    }

    protected ValueHolder getItem(int index)
    {
        return (ValueHolder) this.items[index];
    }

    protected Paintable getRawItem(int index)
    {
        return this.items[index];
    }

    protected Paintable getIndicator(int index)
    {
        return this.indicators[index];
    }

    protected Paintable getGlyph(String name)
    {
        return this.layout.getComponent(name);
    }

    /**
     * Sets state 1 on the matching entry and 0 on the rest, copies included once loaded. An index
     * outside the array, such as -1, sets all of them to 0.
     */
    public void setLeftSelected(int index)
    {
        if (this.leftButtons != null)
        {
            for (int k = 0, length = this.leftButtons.length; k < length; k++)
            {
                ((ValueHolder) this.leftButtons[k]).setState(index == k ? 1 : 0);
                if (this.areAllGlyphsLoaded() && this.leftWrapped != null)
                {
                    ((ValueHolder) this.leftWrapped[k]).setState(index == k ? 1 : 0);
                }
            }
        }
    }

    /**
     * The same as setLeftSelected, for the right buttons and their copies.
     */
    public void setRightSelected(int index)
    {
        if (this.rightButtons != null)
        {
            for (int k = 0, length = this.rightButtons.length; k < length; k++)
            {
                ((ValueHolder) this.rightButtons[k]).setState(index == k ? 1 : 0);
                if (this.areAllGlyphsLoaded() && this.rightWrapped != null)
                {
                    ((ValueHolder) this.rightWrapped[k]).setState(index == k ? 1 : 0);
                }
            }
        }
    }

    /**
     * The same as setLeftSelected, for the row boxes and their copies.
     */
    public void setRowSelected(int index)
    {
        if (this.boxes == null)
        {
            return;
        }
        for (int k = 0, length = this.boxes.length; k < length; k++)
        {
            ((ValueHolder) this.boxes[k]).setState(index == k ? 1 : 0);
            if (this.areAllGlyphsLoaded() && this.rowsWrapped != null)
            {
                ((ValueHolder) this.rowsWrapped[k]).setState(index == k ? 1 : 0);
            }
        }
    }

    /**
     * Starts the animation over all its frames, first to last. A LayoutScene that is already
     * finished right after starting is laid out at once.
     */
    protected void setupAnimation(ComponentStyler anim)
    {
        int i = anim.getSize() - 1;
        anim.startAndRegister(0, i, i);
        if (anim instanceof LayoutScene && anim.isFinished())
        {
            ((LayoutScene) anim).layout();
        }
    }

    /**
     * Slide names also precompute one position per animation frame. SlideIn moves y from
     * getSlideStart() up to the background's y, and SlideInHorizontal moves x from the
     * background's right edge to its x, for example 1920 to 0 for a background at 0 that is 1920
     * wide. Offsets from an earlier slide name stay set when a non-slide name follows.
     */
    public void setEnterAnimation(String name)
    {
        this.enterAnimation = (ComponentStyler) this.menuScreen.getOverlay().createTransition(name);
        if (this.background != null)
        {
            if (name.equals("SlideIn"))
            {
                this.slideInOffsets = ArrayUtils.spreadValues(getSlideStart(), getSlideY(), this.enterAnimation.getSize());
            }
            else if (name.equals("SlideInHorizontal"))
            {
                this.slideInHorizontalOffsets = ArrayUtils.spreadValues(this.background.getX() +
                    this.background.getWidth(), this.background.getX(), this.enterAnimation.getSize());
            }
        }
    }

    /**
     * The reverse of setEnterAnimation: SlideOut runs from the background's y to getSlideStart(),
     * and SlideOutHorizontal from its x to its right edge.
     */
    public void setExitAnimation(String name)
    {
        this.exitAnimation = (ComponentStyler) this.menuScreen.getOverlay().createTransition(name);
        if (this.background != null)
        {
            if (name.equals("SlideOut"))
            {
                this.slideOutOffsets = ArrayUtils.spreadValues(getSlideY(), getSlideStart(), this.exitAnimation.getSize());
            }
            else if (name.equals("SlideOutHorizontal"))
            {
                this.slideOutHorizontalOffsets = ArrayUtils.spreadValues(this.background.getX(), this.background.getX()
                    + this.background.getWidth(), this.exitAnimation.getSize());
            }
        }
    }

    /**
     * Example: a background at y 0 with a menuBackground 264 high starts the slide at 264, so the
     * slide covers only the bar's height.
     */
    protected int getSlideStart()
    {
        if (this.menuBackground != null)
        {
            return this.background.getY() + this.menuBackground.getHeight();
        }
        return this.background.getY() + this.background.getHeight();
    }

    protected int getSlideY()
    {
        return this.background.getY();
    }

    public void resetBoxes()
    {
        if (this.descriptorBoxes == null)
        {
            return;
        }
        for (int i = 0; i < this.descriptorBoxes.length; i++)
        {
            if (this.descriptorBoxes[i] != null)
            {
                this.descriptorBoxes[i].setEnabled(false);
            }
        }
    }

    /**
     * Hides only the box at currentIndex, which must lie inside descriptorBoxes.
     */
    protected void clearSelection()
    {
        if (this.descriptorBoxes == null)
        {
            return;
        }
        if (this.descriptorBoxes[this.currentIndex] != null)
        {
            this.descriptorBoxes[this.currentIndex].setEnabled(false);
        }
    }

    /**
     * Shows the current box only while the context's current screen is a MenuScreen3 whose current
     * item is this menu. Otherwise the boxes stay hidden.
     */
    protected void restoreSelection()
    {
        if (this.descriptorBoxes == null)
        {
            return;
        }
        MenuScreen3 menuScreen3 = null;
        if (((PlayerScreen) this.context).getCurrentScreen() instanceof MenuScreen3)
        {
            menuScreen3 = (MenuScreen3) ((PlayerScreen) this.context).getCurrentScreen();
        }
        if (menuScreen3 == null)
        {
            return;
        }
        if (menuScreen3.getCurrentItem() != this)
        {
            return;
        }
        if (this.descriptorBoxes[this.currentIndex] != null)
        {
            this.descriptorBoxes[this.currentIndex].setEnabled(true);
        }
    }

    /**
     * currentIndex is stored before enqueueing, so the later refresh shows this index's box. The
     * remove call precedes each enqueue.
     */
    protected void selectAfterDelay(int index)
    {
        ((BaseScreen) this.context).remove(this);
        this.currentIndex = index;
        ((BaseScreen) this.context).enqueue(1000L, this);
    }

    /**
     * The Refreshable callback for the entry made in selectAfterDelay.
     */
    public void refresh()
    {
        restoreSelection();
    }

    /**
     * Returns false for a null or empty bar array, or for any bar that is null or 0 high.
     */
    public boolean areAllGlyphsLoaded()
    {
        if (this.indicatorBars != null && this.indicatorBars.length > 0)
        {
            for (int i = 0; i < this.indicatorBars.length; i++)
            {
                if (this.indicatorBars[i] == null)
                {
                    return false;
                }
                if (this.indicatorBars[i].getHeight() == 0)
                {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Example: items at y 500 and 600 differ by 100, which is more than 85, so the items are laid
     * out in columns of two; items on the same row differ by 0. Fewer than two items, or a null
     * among the first two, never counts as staggered.
     */
    public boolean isStaggered()
    {
        if (this.items.length > 1 && (this.items[0] != null) && (this.items[1] != null))
        {
            return (this.items[1].getY() - this.items[0].getY()) > 85;
        }
        return false;
    }

    /**
     * stopAll runs first, so among the items this is the only ItemHolder target left at 1.
     */
    public void showItem(int index)
    {
        this.stopAll();
        if ((this.items[index] instanceof ItemHolder) && ((ItemHolder) this.items[index]).getTarget() != null)
        {
            ((ItemHolder) this.items[index]).getTarget().setState(1);
        }
    }

    /**
     * Touches only entries that are ItemHolder with a non-null target.
     */
    public void stopAll()
    {
        for (int i = 0; i < this.items.length; i++)
        {
            if ((this.items[i] instanceof ItemHolder) && ((ItemHolder) this.items[i]).getTarget() != null)
            {
                ((ItemHolder) this.items[i]).getTarget().setState(0);
            }
        }
    }

    public void onResume()
    {}
}
