package unnamed;

/**
 * Item list compatible with transitional animations.
 */
public class TransitionButtonGroup extends TrackListView {
	/** The items to be drawn when the Main Feature is not playing. */
	protected final PageMenu[] primaryItems;
	
	/** The items to be drawn when the Main Feature is playing. */
	protected final PageMenu[] secondaryItems;
	
	/** TRUE to allow selection to go past the ends.  True by default. */
	protected boolean wrapAround = true;

	/** Set by the first activation, which plays no sound. */
	protected boolean wasActivated = false;
    
    /**
     * Constructor.
     * @param xlet The xlet to pass on
     * @param movieItem The item when the Main Feature is not playing
     * @param introductionItem The item when the Main Feature is playing
     * @param enterAnimation The animation when entering
     * @param exitAnimation The animation when exiting
     */
    public TransitionButtonGroup(VersionSwitchXlet xlet, PageMenu movieItem, PageMenu introductionItem, String enterAnimation, String exitAnimation) {
    	// Both single items are spread into arrays, and the array constructor does the wiring.
    	this(xlet, ArrayUtils.fillButtons(movieItem), ArrayUtils.fillButtons(introductionItem), enterAnimation, exitAnimation);
    }
    
    /**
     * Constructor.
     * @param xlet The xlet to pass on
     * @param movieItems The items when the Main Feature is not playing
     * @param introductionItems The items when the Main Feature is playing
     * @param enterAnimation The animation when entering
     * @param exitAnimation The animation when exiting
     */
    public TransitionButtonGroup(VersionSwitchXlet xlet, PageMenu[] movieItems, PageMenu[] introductionItems, String enterAnimation, String exitAnimation) {
		// The superclass starts with the primary items only; getCurrentItem picks between the two
		// sets at run time.
		super(xlet, null, movieItems, enterAnimation, exitAnimation);
		this.primaryItems = movieItems;
		this.secondaryItems = introductionItems;
	    // Secondary items take the given enter and exit animations, or "FadeIn"/"FadeOut" when
	    // these are null.
	    for (int i = 0; i < introductionItems.length; i++) {
	        if (enterAnimation != null) {
		    	this.secondaryItems[i].setEnterAnimation(enterAnimation);
	        } else {
	            this.secondaryItems[i].setEnterAnimation("FadeIn");
	        }
	        if (exitAnimation != null) {
	            this.secondaryItems[i].setExitAnimation(exitAnimation);
	        } else {
	            this.secondaryItems[i].setExitAnimation("FadeOut");
	        }
	        this.secondaryItems[i].loadAnimations("FadeIn");
	        this.secondaryItems[i].setScaleUpAnimation("ScaleUp");
	        this.secondaryItems[i].loadReverseAnimations("FadeOut");
	        this.secondaryItems[i].setScaleDownAnimation("ScaleDown");
	    }
	    // This loop is bounded by introductionItems.length, so movieItems needs at least that many
	    // entries or it throws ArrayIndexOutOfBounds.
	    for (int i = 0; i < introductionItems.length; i++) {
			primaryItems[i].loadAnimations("FadeIn");
			primaryItems[i].setScaleUpAnimation("ScaleUp");
			primaryItems[i].loadReverseAnimations("FadeOut");
			primaryItems[i].setScaleDownAnimation("ScaleDown");
	    }
    }

	/**
     * Called when Down is pressed.
     */
    protected void onDown() {
		// Down moves to the next chapter only while the feature is playing; otherwise it plays the
		// error sound.
		if (app.isFeaturePlaying()) {
		    app.nextChapter();
		} else {
		    // Otherwise, play the error sound
		    SoundEffects.playSound04();
		}
    }
    
    /**
     * Called when Left is pressed.
     */
    protected void onLeft() {
        // If selection is already at the start of menu
	    if (getValue() == 0 && !wrapAround) {
	        // Cannot go any more
	        SoundEffects.playSound04();
	        // Without wrap-around the left end is a hard stop; with it, previous() moves the
	        // selection.
	        return;
        } else {
        	// Go to the previous item
        	previous();
            // Perform any last-minute preparations
	        if (getCurrentItem().areAllGlyphsLoaded()) {
	        	// The item is only prepared once its glyphs are loaded, so it never works on
	        	// images that are still missing.
	        	getCurrentItem().prepareLastItem(getValue());
	        }
        }
    }
    
    /**
     * Called when Right is pressed.
     */
    protected void onRight() {
        // If selection is already at the end of menu
	    if (getValue() == getCount() - 1 && !wrapAround) {
	        // Cannot go any more
	        SoundEffects.playSound04();
	        // This mirrors onLeft: the right end stops only when wrap-around is off.
	        return;
        } else {
        	// Go to the next item
        	next();
            // Perform any last-minute preparations
	        if (getCurrentItem().areAllGlyphsLoaded()) {
	        	getCurrentItem().prepareFirstItem(getValue());
	        }
        }
    }
    
    /**
     * Called when Up is pressed.
     */
    protected void onUp() {
    	// Up selects a play action always, and a navigation action only when it has a target.
    	if (tracks[getValue()] instanceof PlayAction) {
	    	selectTrack(getValue());
		} else if ((tracks[getValue()] instanceof NavigationAction) && ((NavigationAction)tracks[getValue()]).hasTarget()) {
		    selectTrack(getValue());
		} else {
		    // Otherwise, play the error sound
		    SoundEffects.playSound04();
		}
    }
    
    /**
     * Get the current item.
     * @return The current menu item
     */
    public PageMenu getCurrentItem() {
	    // Both arrays are indexed by the screen's current index, so each must be at least that
	    // long.
	    if (app.isFeaturePlaying()) {
	        return secondaryItems[app.getCurrentIndex()];
	    } else {
	        return primaryItems[app.getCurrentIndex()];
	    }
    }
    
    /**
     * Update the current state.
     */
    public void refreshItem() {
		// While the feature is playing, only the subtitle marks below are refreshed.
		Logger.logMessage(2, "MainMenu - updateState - !xlet.isFeaturePlaying() = " + (!app.isFeaturePlaying()));
		if (!app.isFeaturePlaying()) {
			Logger.logMessage(2, "MainMenu - updateState - actions.length = " + tracks.length);
		    for (int ii = 0; ii < tracks.length; ii++) {
		    	if (tracks[ii] instanceof NavigationAction) {
				    int featureIndex = ((NavigationAction)tracks[ii]).getTargetIndex();
					Logger.logMessage(2, "MainMenu - updateState - featureIndex = " + featureIndex);
		            // A target index of -1 means "any feature": the button is on if any playlist
		            // has moved past its start.
		            if (featureIndex == -1) {
		                boolean featureButtonActive = false;
		        		for (int jj = 0; jj < WbController.playlistTotal(); jj++) {
		        			if (!app.getPlaybackController().getPlaylistAt(jj).isResumeUnset()) {
		                        ((StateListener)primaryItems[app.getCurrentIndex()]).setSelected(!app.getPlaybackController().getPlaylistAt(jj).isResumeUnset(), ii);
			                    // Setting jj to the total ends the search after the first match.
			                    jj = WbController.playlistTotal();
		                        featureButtonActive = true;
		                    }
		                }
		                // The button is off when no playlist has moved past its start, or when
		                // playlistTotal is zero.
		                if (!featureButtonActive) {
	                        ((StateListener)primaryItems[app.getCurrentIndex()]).setSelected(false, ii);
		                }
			        } else {
						Logger.logMessage(2, "MainMenu - updateState - !xlet.getWBController().getWBFeaturePlaylistByIndex(featureIndex).isAtStart() = " + (!app.getPlaybackController().getPlaylistAt(featureIndex).isResumeUnset()));
						// Set the info
			            ((StateListener)primaryItems[app.getCurrentIndex()]).setSelected(!app.getPlaybackController().getPlaylistAt(featureIndex).isResumeUnset(), ii);
			        }
		    	}
		    }
		}
		
		// Update subtitles
		for (int ii = 0; ii < tracks.length; ii++) {
			// A subtitle entry is marked only if its index is the current id and the position is
			// not -1. Both item sets are updated so they stay the same.
			if (tracks[ii] instanceof SubtitleSelector) {
				int playlistId = ((SubtitleSelector)tracks[ii]).getPlaylistId();
				((StateListener)primaryItems[app.getCurrentIndex()]).setResume(
					app.getPlaybackController().featureMenu().getCurrentIndex() == playlistId && app.getPlaybackController().featureMenu().getTime() != -1, ii);
				((StateListener)secondaryItems[app.getCurrentIndex()]).setResume(
					app.getPlaybackController().featureMenu().getCurrentIndex() == playlistId && app.getPlaybackController().featureMenu().getTime() != -1, ii);
			}
		}
    }
    
	/**
	 * Set the highlight index.
	 * @param index The highlight index
	 */
    public void showIndex(int index) {
		app.restoreState();
        // The screen state is restored before the highlight moves.
        super.showIndex(index);
    }

	/**
	 * Set the current index.
	 * @param index The index to set
	 */
    public void showOffset(int index) {
        // The state is refreshed before the selection changes, so the new item shows current
        // marks.
        refreshItem();
        super.showOffset(index);
    }

    /**
     * Activates the selected item.
     */
    public void activate() {
        app.restoreSubtitleState();
        // The sound plays only on a repeat activation that is not re-entrant and while no
        // propagation is under way; the first activation is silent.
        if (wasActivated && !inTransition && !MenuScreen3.propagating) {
            SoundEffects.playSound03();
            inTransition = true;
        }
        wasActivated = true;
        
        // Possible recycled menu will still have some items showing.  We will hide them
        for (int ii = 0; ii < secondaryItems.length; ii++) {
            // Items left visible by an earlier use of this menu are hidden, starting from the
            // secondary set.
            if (secondaryItems[ii].background.isVisible()) {
                secondaryItems[ii].hide();
            }
        }
        for (int ii = 0; ii < primaryItems.length; ii++) {
            if (primaryItems[ii].background.isVisible()) {
                primaryItems[ii].hide();
            }
        }
        // The guard is cleared only after both hide loops have run.
        inTransition = false;
    }
	
	/**
	 * Advance item.
	 */
	public void advance() {
		// When muted, the first advance only unmutes and does not move the selection.
		if (PlayerRegisters3.isMuted()) {
			PlayerRegisters3.setMuted(false);
			return;
		} else if (getCurrentIndex() == getCount() - 1) {
			// At the last item, advancing goes back to the start instead of past the end.
			resetToStart();
		} else {
			setIndexRaw(getValue() + 1);
			// Only a plain step forward registers this menu as pending.
			app.getPlaybackController().setPendingMenu(this);
		}
	}
	
	/**
	 * Get the current index.
	 * @return The current index.
	 */
	protected int getCurrentIndex() {
		return getValue();
	}
}
