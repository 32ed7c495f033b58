/*
 * Builds a timeline from the controller's chapter length and chapter start times. Each refresh
 * resizes a clip mask to the elapsed fraction, writes the elapsed and remaining time, and
 * highlights the thumbnail of the current chapter. animateIn and hide start and stop the refresh
 * timer. In single-version mode the layout components are never looked up, and every drawing
 * method returns early.
 */
package unnamed;

public class PlaybackProgressScreen2 extends PageMenu
{
	/*
	 * Display for the playback progress bar and playback time display
	 */
	
	protected FadeEffect backgroundLayer;
	protected ButtonHighlighter labelLayer ; 
	protected Paintable progressBar;
	protected Paintable plate;
	
	protected TextBlock plateTimeText;
	protected TextBlock endTimeText;
    protected TextBlock currentTimeText;
    
    protected ClippedContainer progressBarMask;
    
    /**
     * Held in the controller's chapterLength units. It is multiplied by 1,000,000 wherever it
     * meets elapsed time or formatTime.
     */
    protected long duration;
    
	protected TimedAction refreshTimer;
	
    /**
     * -1 means no item is highlighted.
     */
    protected int currentItemIndex = -1;
    protected long[] itemStartTimes;
    
    /**
     * Each of these holds an x position read from the layout in adjustSpacers.
     */
    protected int currentTimeWidth;
    protected int endTimeWidth;
    
    protected boolean progressShown = false;

    public PlaybackProgressScreen2(MenuScreen2 context, int index, VersionSwitchXlet ID)
    {
        super(context, index, ID);
        
        // Both layers are built before initTimeline, which then runs layout.
        backgroundLayer = new FadeEffect(((PlayerScreen)this.context).getScreenFrame(), this.layout);
        labelLayer = new ButtonHighlighter(((PlayerScreen)this.context).getScreenFrame(), this.layout);
        
        initTimeline();
    }
    
    protected void layout()
    {
        this.adjustSpacers();
        this.createRefreshTimer();
    }
	
    protected void createRefreshTimer()
	{
		this.refreshTimer = new PopupTimer(this,
			((PlayerScreen)this.context).getScreenFrame(), Integer.MAX_VALUE);
	}
	
	protected void adjustSpacers()
	{
		// In single-version mode the components below stay null, which is why every drawing method
		// repeats this check.
		if (this.context.isSingleVersion()) 
			return;
		
		this.progressBar = this.layout.getComponent("progressBar");
		this.plate = this.layout.getComponent("plate");
		
		this.plateTimeText = (TextBlock)this.layout.getComponent("plateTimeText");

		this.currentTimeText = (TextBlock)this.layout.getComponent("currentTimeText");
		this.currentTimeWidth = this.currentTimeText.getX();
		
		this.endTimeText = (TextBlock)this.layout.getComponent("endTimeText");
		this.endTimeWidth = this.endTimeText.getX();

        this.progressBarMask = (ClippedContainer)this.layout.getComponent("progressBarMask");
        // The progress bar starts empty.
        this.progressBarMask.setClipWidth(0);
	}
	
	protected void initTimeline()
	{
		// layout runs before the single-version return, so refreshTimer exists in both modes.
		this.layout();
		
		if (this.context.isSingleVersion()) 
			return;
		
		
        this.duration = ((WbController)((PlayerScreen)this.context).getPlaylistManager()).chapterLength();
        this.itemStartTimes = new long[((WbController)((PlayerScreen)this.context).getPlaylistManager()).chapterCount()];
        for(int a = 0; a < this.itemStartTimes.length; ++a)
        {
            // One start time per chapter, in the same units as duration.
            this.itemStartTimes[a] = ((WbController)this.context.getPlaylistManager()).chapterStartTime(a);
        }
        // Shown as a negative remaining time; at the start the remaining time is the whole
        // duration.
        this.endTimeText.setText("-" + TimeUtil.formatTime(this.duration * 1000L * 1000L));        
	}
	
	public void animateIn(int direction)
	{
	    // The highlight is recomputed before the base animation, and the timer starts after it.
	    this.resetItemState();
	    
	    super.animateIn(direction);
	    this.refreshTimer.onEnter();
	    this.progressShown = true;
	}
	
	public void hide()
	{
        this.progressShown = false;
		this.refreshTimer.onLeave();
		super.hide();
	}
	
	public void moveToItem(int direction)
	{
		// The argument is used as a chapter index by showItemProgress.
		this.refreshTimes();
		this.showItemProgress(direction);
	}
	
    protected void refreshTimes()
    {
        try
        {
            // checkItemChange runs first, so the highlight follows a chapter change before the
            // times are redrawn.
            this.checkItemChange();
            
            this.updateProgressMask();
            this.updateCurrentTime();
            this.updateEndTime();
        }
        catch (Exception ex)
        {
            // refresh failures are ignored; the next tick retries
        }
    }
    
    protected void updateCurrentTime()
    {
    	if (this.context.isSingleVersion()) 
			return;
    	
        this.currentTimeText.setText(TimeUtil.formatTime(this.getElapsedTime()));
        int x = this.currentTimeText.getWidth()/2 + this.currentTimeWidth;
    }
    
    protected void updateEndTime()
    {
    	if (this.context.isSingleVersion()) 
			return;
    	
        // Example: a duration of 120 scales to 120,000,000; with 30,000,000 elapsed, the text
        // shows the formatted 90,000,000 with a leading minus sign.
        long remainingTime = this.duration * 1000L * 1000L - this.getElapsedTime();
        this.endTimeText.setText("-" + TimeUtil.formatTime(remainingTime));
    }
	
	public void showItemProgress(int index)
	{
		if (this.context.isSingleVersion()) 
			return;
		
		this.updatePlate(((WbController)this.context.getPlaylistManager()).chapterStartTime(index));
	}
	
	protected void updatePlate(long startTime)
	{
		if (this.context.isSingleVersion()) 
			return;
		
		// Example: a start time of 30 with a duration of 120 gives 0.25, so x is 200 on an
		// 800-pixel bar. The plate is centred at maskX + 200, and the time text sits 12 pixels
		// further right.
		double relativeTime = startTime * 1.0 / (this.duration * 1.0);
        int x = (int)((this.progressBar.getWidth() * relativeTime));
        this.plate.setPosition(this.progressBarMask.getX() + x - this.plate.getWidth() / 2, this.plate.getY());
        this.plateTimeText.setText(TimeUtil.formatTime(startTime * 1000L * 1000L));
        this.plateTimeText.setPosition(this.progressBarMask.getX() + x - this.plateTimeText.getWidth() / 2 + 12, this.plateTimeText.getY());        
	}
	
    protected void updateProgressMask()
    {
    	if (this.context.isSingleVersion()) 
			return;
    	
        // Example: 30,000,000 elapsed over a scaled duration of 120,000,000 gives p = 0.25, so an
        // 800-pixel bar is clipped to 200.
        double p = (this.getElapsedTime() /((double)this.duration * 1000.D * 1000.D));
        int wx = (int)((this.progressBar.getWidth() *  p));
        this.progressBarMask.setClipWidth(wx);
    }
    
    protected long getElapsedTime()
    {
        // Returns live player time while the feature plays; otherwise it returns the current
        // feature's stored resume time, with the unset value -1 read as 0. Any exception yields 0.
        try
        {
            if (this.context.isFeaturePlaying())
            {
                return AngleHandler.getCurrentTime();
            }
            else
            {
                long time = this.context.getPlaylistManager().getCurrentFeature().getStoredResumeTime();
                if (time == -1)
                    time = 0;
                return time;
            }
        }
        catch (Exception ex)
        {
            return 0;
        }
    }
    
    protected void checkItemChange()
    {
        int newItemIndex = this.getCurrentItemIndex();
        // Nothing changes while the chapter index stays the same.
        if (this.currentItemIndex == newItemIndex)
            return;
        this.resetItemState();
    }
    
    protected void resetItemState()
    {
        this.currentItemIndex = this.getCurrentItemIndex();
        this.deselectAllItems();
        this.selectCurrentItem();
    }
    
    protected void selectCurrentItem()
    {
        // An index of -1 leaves every item deselected.
        if (this.currentItemIndex != -1)
        {
            this.setItemState(this.currentItemIndex, 1);
        }
    }
    
    protected void deselectAllItems()
    {
        for(int a = 0; a < this.thumbBoxes.length; ++a)
        {
            this.setItemState(a, 0);
        }
    }
    
    protected void setItemState(int index, int state)
    {
        ValueHolder item = this.getItem2(index);
        item.setState(state);
    }
	
	protected ValueHolder  getItem2(int index)
    {
        // Each thumbBox must be a ValueHolder.
        return (ValueHolder)this.thumbBoxes[index];
    }


    protected int getCurrentItemIndex()
    {
        // Returns -1 while the current feature is at its start and not playing; otherwise returns
        // the context's chapter index.
        if (((WbController)this.context.getPlaylistManager()).isCurrentFeatureAtStart() &&  !this.context.isFeaturePlaying())
            return -1;
        return this.context.getChapterIndex();
    }

}
