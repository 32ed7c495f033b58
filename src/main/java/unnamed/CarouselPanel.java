package unnamed;

/**
 * Slide transition item that highlights the selected row button and
 * scrolls between pages.
 */
public class CarouselPanel extends SlideTransitionItem {

	/**
	 * Timer used when scrolling the menu between pages
	 */
	protected CyclingOption scrollTimer;

	public CarouselPanel(MenuScreen2 screen, int state, VersionSwitchXlet xlet, ProgressTimeBar progressBar) {
		super(screen, state, xlet, progressBar);
	}

	/**
	 * Spacers are adjusted only while the chapter menu is active or the
	 * effect handler is ready.
	 * 
	 * @see SlideTransitionItem#adjustSpacers()
	 */
	public boolean adjustSpacers() {
		// The cast assumes the playback controller is a ChapterMenuScene; any other type throws
		// here.
		return super.adjustSpacers() && (((ChapterMenuScene) context.getPlaybackController()).isCurrentActive() || effectHandler.isReady());
	}

	/**
	 * Highlights the button of the given row when it matches the current
	 * event code and the chapter menu is active; all other buttons are
	 * cleared. Does nothing if the buttons have not been created.
	 * 
	 * @see SlideTransitionItem#setRowSelected(int)
	 */
	public void setRowSelected(int row) {
   	if(this.highlights == null) {
   		return;
   	}

		// This is -1 when the row has no matching control, and then no button is highlighted.
		int selectedIndex = findSelectedIndex(row);
		int i = 0;
   	for(int max = this.highlights.length; i < max; ++i) {
			// A button lights only if it is the selected row, matches the current event code and
			// the chapter menu is active.
			boolean highlight = selectedIndex == i
					&& selectedIndex == PlayerRegisters3.getEventCode()
					&& ((ChapterMenuScene) context.getPlaybackController()).isCurrentActive();

   		((ValueHolder) this.highlights[i]).setState(highlight ? 1 : 0);
   		
   		// Update button highlight for the paired buttons as well
   		if(this.areAllGlyphsLoaded()) {
   			((ValueHolder) this.highlightsWrapped[i]).setState(highlight ? 1 : 0);
   		}
   	}
		
	}
	
	/**
	 * Moves the button of the given option so that it starts at the matching
	 * button's position shifted by the given amount.
	 * 
	 * @see SlideTransitionItem#offsetLayers(int, int)
	 */
	protected void offsetLayers(int option, int index) {
		
		// If the buttons have not been created, there is nothing to offset...
		if(this.highlights == null) {
			return;
		}
		
		// Elements are indexed by option but positioned from pos; with a missing row pos is -1
		// and nothing is moved.
		int pos = findSelectedIndex(option);
		
		if(pos >= 0 && pos < highlights.length) {
			highlights[option].setPosition(((AnimatedButton) highlights[pos]).getBaseX() + index, highlights[pos].getY());
		}
		
	}
	
	/**
	 * Counts the {@link ControlBase} children in order.
	 *
	 * @param index Position among the {@link ControlBase} children.
	 * @return The index if that many {@link ControlBase} children exist,
	 *         otherwise -1.
	 */
	private int findSelectedIndex(int index) {
		// Starts at -1 so the first ControlBase found has index 0.
		int count = -1;
		for(int i = 0; i < items.length; i++) {
			if(items[i] instanceof ControlBase) {
				if(++count == index) {
					return count;
				}
			}
		}
		return -1;
	}
	
	/**
	 * Creates the scroll timer on first use and sets the given page as its
	 * target.
	 * 
	 * @see SlideTransitionItem#showPage(int, boolean)
	 */
	public void showPage(int page, boolean slide) {
		if(this.scrollTimer == null) {
			// The maximum value is passed as the timer's length; it is created once and keeps the
			// curve chosen on first use.
			this.scrollTimer = new CyclingOption(this.screen, Integer.MAX_VALUE);
			
			// Without sliding, use an eased alpha curve
			if(!slide) {
				// Gives a curve of 30 values from 100 down to 50 over the first 15 steps.
				this.scrollTimer.setAlphas(easeCurve(100, 50, 30));
			}
		}
		this.scrollTimer.setTarget(getRawItem(page));
	}
	
	/**
	 * Puts the given page on layer 100.
	 */
	public void fadeIn(int page) {
		getRawItem(page).setOpacity(100);
	}
	
	/**
	 * Starts or stops the scroll timer, resetting its index to 0. Does
	 * nothing if the timer is already in the requested state.
	 * 
	 * @see SlideTransitionItem#setAnimating(boolean)
	 */
	public void setAnimating(boolean animate) {
		if(this.scrollTimer != null) {
			// Returning early avoids restarting a running timer, which would reset its index.
			if(animate && this.scrollTimer.isRunning() || !animate && !this.scrollTimer.isRunning()) {
				return;
			}
			
			if(animate) {
				this.scrollTimer.setIndex(0);
				this.scrollTimer.onEnter();
			} else {
				this.scrollTimer.onLeave();
				this.scrollTimer.setIndex(0);
			}
		}
	}
	
  /**
   * Builds a cosine-eased curve of the given size: the first half goes
   * from 'from' to 'to', the second half continues the cosine from 'from'.
   * 
   * @param from Initial value.
   * @param to Destination value.
   * @param size Number of elements in the array.
   * @return Array of eased values.
   */
  public static int[] easeCurve(int from, int to, int size) {
  	int[] data = new int[size];
  	
  	// A size below 4 makes size/2-1 zero or negative, so the division yields infinity or NaN
  	// instead of a curve.
  	for(int i = 0; i < size / 2; i++) {
  		 data[i] = (int)Math.round(((from - to) * Math.cos(Math.PI * ((double)i / (size / 2 - 1))) / 2.0 + (from + to) / 2.0));
  	}
  	
  	for(int i = size / 2; i < size; i++) {
  		 data[i] = (int)Math.round((from + (to - from) * (1 - Math.cos((double)i / (size / 2 - 1) * Math.PI)) / 2));
  	}
  	
  	return data;
  }
}
