package unnamed;

/**
 * A menu page that can be coupled to a ProgressTimeBar. When one is present, every show, hide,
 * enable and item move is mirrored on the bar. Slide animations then move the bar's background
 * together with the page background in a single task group. The highlighted thumbnail follows the
 * current chapter index, and none is highlighted when the feature is at its start and not playing.
 * In single-version mode, animation setup is left to the superclass and no chapter times reach the
 * bar.
 */
public class SlideTransitionItem extends PageMenu
{

    /**
     * The bar may be null; when present, it is laid out once here.
     */
    public SlideTransitionItem(MenuScreen2 screen, int state, VersionSwitchXlet xlet, ProgressTimeBar progressBar)
    {
        super(screen, state, xlet);
        effectHandler = null;
        selectedIndex = -1;
        context = xlet;
        effectHandler = progressBar;
        if(effectHandler != null)
            effectHandler.layout();
    }

    /**
     * The bar begins updating before the highlight refresh and the page animation, and is told the
     * layout is done after both.
     */
    public void animateIn(int frame)
    {
        if(adjustSpacers())
            effectHandler.beginUpdate();
        refreshSelection();
        super.animateIn(frame);
        if(adjustSpacers())
            effectHandler.onLayoutDone();
    }

    /**
     * Bar updates pause before the page hides, and the bar display resets after it hides.
     */
    public void hide()
    {
        if(adjustSpacers())
            effectHandler.pauseUpdates();
        super.hide();
        if(adjustSpacers())
            effectHandler.resetDisplay();
    }

    public void setAllEnabled(boolean flag)
    {
        super.setAllEnabled(flag);
        if(adjustSpacers())
            effectHandler.setAllEnabled(flag);
    }

    public void moveToItem(int item)
    {
        // The highlight must be refreshed before moving, and the bar's duration and chapter times
        // before the plate is placed at the item's start time.
        prepareTransition();
        getGlyph(item);
        super.moveToItem(item);
    }

    /**
     * Clears every thumbnail to state 0 and then sets the selected one to 1; with index -1, all
     * stay cleared.
     */
    protected void refreshSelection()
    {
        selectedIndex = computeTargetIndex();
        clearItemStates();
        markSelected();
    }

    protected void clearItemStates()
    {
        if(thumbBoxes == null)
            return;
        for(int i = 0; i < thumbBoxes.length; i++)
            setItemState(i, 0);

    }

    protected void markSelected()
    {
        if(selectedIndex != -1)
            setItemState(selectedIndex, 1);
    }

    /**
     * Skips the clear-and-mark pass when the chapter index has not changed.
     */
    protected void refreshIfChanged()
    {
        int computed = computeTargetIndex();
        if(selectedIndex == computed)
            return;
        refreshSelection();
    }

    public void prepareLastItem(int offset)
    {
        super.prepareLastItem(offset);
        getGlyph(offset);
    }

    public void prepareFirstItem(int offset)
    {
        super.prepareFirstItem(offset);
        getGlyph(offset);
    }

    /**
     * Sends the chapter start time for the given position to the bar; nothing happens in
     * single-version mode or without a bar.
     */
    protected void getGlyph(int position)
    {
        if(context.isSingleVersion())
            return;
        long stub = ((WbController)context.getPlaylistManager()).chapterStartTime(position);
        applyTime(stub);
    }

    protected void applyTime(long time)
    {
        if(adjustSpacers())
            effectHandler.updateForTime(time);
    }

    /**
     * Sets the same state on thumbBoxes and thumbsWrapped at one index, so thumbsWrapped must be
     * at least as long as thumbBoxes.
     */
    protected void setItemState(int index, int state)
    {
        if(thumbBoxes == null)
        {
            return;
        } else
        {
            getItemAt(index).setState(state);
            getSecondaryItemAt(index).setState(state);
            return;
        }
    }

    protected ValueHolder getItemAt(int index)
    {
        return (ValueHolder)thumbBoxes[index];
    }

    protected ValueHolder getSecondaryItemAt(int index)
    {
        return (ValueHolder)thumbsWrapped[index];
    }

    protected void prepareTransition()
    {
        refreshIfChanged();
        if(adjustSpacers())
            effectHandler.refreshDuration();
    }

    /**
     * -1 means no highlight: the current feature is at its start and nothing is playing.
     */
    protected int computeTargetIndex()
    {
        if(((WbController)context.getPlaylistManager()).isCurrentFeatureAtStart() && !context.isFeaturePlaying())
            return -1;
        else
            return context.getChapterIndex();
    }

    /**
     * "SlideIn" spreads vertical offsets from getSlideStart to getSlideY across the animation's
     * frames. "SlideInHorizontal" spreads horizontal offsets from the background's right edge to
     * its x. When a bar exists, it gets its own transition of the same name.
     */
    public void setEnterAnimation(String animationName)
    {
        if(context.isSingleVersion())
        {
            super.setEnterAnimation(animationName);
            return;
        }
        enterAnimation = (ComponentStyler)menuScreen.getOverlay().createTransition(animationName);
        if(background != null)
        {
            if(animationName.equals("SlideIn"))
            {
                slideInOffsets = ArrayUtils.spreadValues(getSlideStart(), getSlideY(), enterAnimation.getSize());
            } else
            if(animationName.equals("SlideInHorizontal"))
            {
                slideInHorizontalOffsets = ArrayUtils.spreadValues(background.getX() + background.getWidth(), background.getX(), enterAnimation.getSize());
            }
        }
        if(effectHandler != null)
        {
            enterEffect = (ComponentStyler)menuScreen.getOverlay().createTransition(animationName);
            return;
        } else
        {
            return;
        }
    }

    /**
     * Mirror of setEnterAnimation: the offsets run from the resting place back to the off-screen
     * start.
     */
    public void setExitAnimation(String animationName)
    {
        if(context.isSingleVersion())
        {
            super.setExitAnimation(animationName);
            return;
        }
        exitAnimation = (ComponentStyler)menuScreen.getOverlay().createTransition(animationName);
        if(background != null)
        {
            if(animationName.equals("SlideOut"))
            {
                slideOutOffsets = ArrayUtils.spreadValues(getSlideY(), getSlideStart(), exitAnimation.getSize());
            } else
            if(animationName.equals("SlideOutHorizontal"))
            {
                slideOutHorizontalOffsets = ArrayUtils.spreadValues(background.getX(), background.getX() + background.getWidth(), exitAnimation.getSize());
            }
        }
        if(effectHandler != null)
        {
            exitEffect = (ComponentStyler)menuScreen.getOverlay().createTransition(animationName);
            return;
        } else
        {
            return;
        }
    }

    /**
     * Outside display mode one, the page and bar animations run together in one task group. The
     * bar's offsets are computed once and cached as the page offsets minus the bar layout's repeat
     * count, with alpha held at 100. When the bar has a background, slideInOffsets must already
     * exist. In display mode one, the background jumps to its final slide position and only the
     * fade runs.
     */
    protected void startEnterAnimation()
    {
        if(adjustSpacers())
        {
            if(!context.isDisplayModeOne())
            {
                TaskGroup group = new TimeBarControl(this, ((PlayerScreen)context).getScreenFrame());
                if(background != null)
                {
                    enterAnimation.setTarget(background);
                    if(slideInOffsets != null)
                    {
                        enterAnimation.setYs(slideInOffsets);
                        // Places the background at the first frame so it does not show at its
                        // resting place before the animation starts.
                        background.setPosition(0, slideInOffsets[0]);
                    }
                    if(slideInHorizontalOffsets != null)
                        enterAnimation.setXs(slideInHorizontalOffsets);
                }
                if(effectHandler.background != null)
                {
                    enterEffect.setTarget(effectHandler.background);
                    if(enterOffsets == null)
                    {
                        // Records the bar's original position the first time the offsets are
                        // built.
                        savedBounds = (new int[] {
                                effectHandler.background.getX(), effectHandler.background.getY()
                        });
                        enterOffsets = new int[slideInOffsets.length];
                        for(int i = 0; i < slideInOffsets.length; i++)
                            enterOffsets[i] = slideInOffsets[i] - effectHandler.layout.getRepeatCount();

                        transitionTarget = ArrayUtils.spreadValues(100, 100, enterEffect.getSize());
                    }
                    enterEffect.setYs(enterOffsets);
                    effectHandler.background.setPosition(0, enterOffsets[0]);
                    enterEffect.setAlphas(transitionTarget);
                    enterEffect.reset();
                }
                group.addDependent(enterEffect, 0);
                group.addDependent(enterAnimation, 0);
                screen.runToEnd(group);
            } else
            {
                fadeAnim.setTarget(background);
                if(slideInOffsets != null)
                    background.setPosition(background.getX(), slideInOffsets[slideInOffsets.length - 1]);
                if(slideInHorizontalOffsets != null)
                    background.setPosition(slideInHorizontalOffsets[slideInHorizontalOffsets.length - 1], background.getY());
                setupAnimation(fadeAnim);
            }
        } else
        {
            super.startEnterAnimation();
        }
    }

    /**
     * Same structure as startEnterAnimation, using the slide-out offsets. Display mode one also
     * places the background at the slide-in end position, its resting place.
     */
    protected void startExitAnimation()
    {
        if(adjustSpacers())
        {
            if(!context.isDisplayModeOne())
            {
                TaskGroup group = new BarControl(this, ((PlayerScreen)context).getScreenFrame());
                if(background != null)
                {
                    exitAnimation.setTarget(background);
                    if(slideOutOffsets != null)
                        exitAnimation.setYs(slideOutOffsets);
                    if(slideOutHorizontalOffsets != null)
                        exitAnimation.setXs(slideOutHorizontalOffsets);
                }
                if(effectHandler.background != null)
                {
                    exitEffect.setTarget(effectHandler.background);
                    if(exitOffsets == null)
                    {
                        // Built from slideOutOffsets, which must already exist when the bar has a
                        // background.
                        exitOffsets = new int[slideOutOffsets.length];
                        for(int i = 0; i < slideOutOffsets.length; i++)
                            exitOffsets[i] = slideOutOffsets[i] - effectHandler.layout.getRepeatCount();

                        exitAlphas = ArrayUtils.spreadValues(100, 100, exitEffect.getSize());
                    }
                    exitEffect.setYs(exitOffsets);
                    effectHandler.background.setPosition(0, exitOffsets[0]);
                    exitEffect.setAlphas(exitAlphas);
                    exitEffect.reset();
                }
                group.addDependent(exitEffect, 0);
                group.addDependent(exitAnimation, 0);
                screen.runToEnd(group);
            } else
            {
                fadeAnim.setTarget(background);
                if(slideInOffsets != null)
                    background.setPosition(background.getX(), slideInOffsets[slideInOffsets.length - 1]);
                if(slideInHorizontalOffsets != null)
                    background.setPosition(slideInHorizontalOffsets[slideInHorizontalOffsets.length - 1], background.getY());
                setupAnimation(fadeAnim);
            }
        } else
        {
            super.startExitAnimation();
        }
    }

    /**
     * Start of the vertical slide: the bottom of the page plus, when the bar has a menu
     * background, that background's height and the layout's repeat count. For example, y 800, page
     * menu height 200, bar menu height 100 and repeat count 10 give 1110. Without a menu
     * background, the start is the background's bottom edge.
     */
    protected int getSlideStart()
    {
        if(menuBackground != null)
        {
            int start = background.getY() + menuBackground.getHeight();
            if(effectHandler != null && effectHandler.layout.getComponent("menuBackground") != null)
                start += effectHandler.layout.getComponent("menuBackground").getHeight() + effectHandler.layout.getRepeatCount();
            return start;
        } else
        {
            return background.getY() + background.getHeight();
        }
    }

    public ProgressTimeBar getEffectHandler()
    {
        return effectHandler;
    }

    /**
     * True exactly when a bar is attached; it guards every call on effectHandler.
     */
    public boolean adjustSpacers()
    {
        return effectHandler != null;
    }

    /**
     * Chapter index currently highlighted, or -1 for none.
     */
    protected int selectedIndex;
    /**
     * Cached alpha values for the bar's enter effect, all 100.
     */
    public int transitionTarget[];
    public int exitAlphas[];
    /**
     * Bar background position recorded before the first enter slide.
     */
    public int savedBounds[];
    protected ProgressTimeBar effectHandler;
    public ComponentStyler exitEffect;
    public ComponentStyler enterEffect;
    public int exitOffsets[];
    /**
     * Cached bar y offsets for entering; null until the first enter animation builds them.
     */
    public int enterOffsets[];
}
