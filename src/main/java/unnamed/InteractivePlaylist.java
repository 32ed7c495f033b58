/*
 * Handles playback events and remote keys for one feature playlist, and tracks which audio and
 * subtitle streams are chosen for it. On playback events (stop, end, eject, rewind, mark, top
 * menu) it adjusts player screens, bonus-view state and subtitle state. Stream callbacks store the
 * new index locally, push it to ServiceLocator's provider, refresh any open audio or subtitle
 * menu, and save the audio, subtitle and subtitle-on triple through the controller's
 * putSelections. The lookup helpers scan the audioStreams and subtitleStreams arrays taken from
 * the feature data in the constructor. They match by language, with regional variants grouped
 * under a general language, and by type, subtitle mode and variant group. onEnd sets
 * pendingRefresh, onEject and onTopMenu clear it, and onRewind does its own work only while it is
 * set.
 */
package unnamed;

import java.awt.event.KeyEvent;

import org.bluray.ui.event.HRcEvent;

public class InteractivePlaylist extends BaseFeature
{
	/**
	 * Local copies of the current audio index, subtitle index and subtitle visibility. They are
	 * set by the setStart methods and the two stream callbacks, and StreamSelector reads them
	 * through the getters at the end.
	 */
	protected int audioStreamIndex;
	protected int subtitleStreamIndex;
	protected boolean subtitleEnabled;
	
	protected VersionSwitchXlet player;
	   
	/**
	 * Both arrays come from the feature data in the constructor. Every lookup below loops over
	 * them without a null check, so they must be non-null.
	 */
	protected CodedStream[] audioStreams;
	protected ContextualScreen[] subtitleStreams;
	/**
	 * Computed once in the constructor from subtitleStreams.
	 */
	protected boolean hasSecondaryStreams;
	
	/**
	 * Set by onEnd and cleared by onEject and onTopMenu. While it is false, onRewind does nothing
	 * beyond the base call.
	 */
	protected boolean pendingRefresh = false;
	
	protected DelayedRefresh delayedRefresh;

    public InteractivePlaylist(VersionSwitchXlet player, GameObjectData feature, WbController controller, int registerBase)
    {
        super(player, feature, registerBase);
        Logger.logMessage(2, "WBInteractiveFeaturePlaylist - playlistID = " + feature.getId() + " - index = " + feature.getVersionIndex()
        		+ " - getOffset = " + this.getStoredResumeTime() + " - isAtStart() = " + this.isResumeUnset());
        // -1 marks the resume time as unset. The progress screen's elapsed-time lookup reads a
        // stored -1 as 0.
        this.writeResumeTime(-1L);
        Logger.logMessage(2, "WBInteractiveFeaturePlaylist - isAtStart() = " + this.isResumeUnset());
        
        this.audioStreams = feature.getAudioStreams();
        this.subtitleStreams = feature.getSubtitleStreams();
        
        this.player = player;
        // This must follow the assignment of subtitleStreams above, because hasHybridSubtitles
        // loops over that array.
        this.hasSecondaryStreams = this.hasHybridSubtitles();

        // Created last, once player is assigned; onStop triggers its refresh.
        this.delayedRefresh = new DelayedRefresh(this, player);
    }

	
	/**
	 * Asks the controller to start playback for this playlist's index.
	 */
	public void activate()
	{
		((WbController)this.player.getPlaylistManager()).startPlayback(1, 8, this.getIndex());
	}

	public void onStop()
	{
		// Base stop handling runs first. The controller's pending menu and pending scene are then
		// cleared before the delayed refresh fires.
		super.onStop();

		((WbController)((PlayerScreen)this.player).getPlaylistManager()).setPendingMenu((SelectionNode) null);
		this.getController().clearPendingScene();
        this.delayedRefresh.refresh();
	}

	public void onEnd()
	{
		super.onEnd();
		// pendingRefresh is raised only after the player's pending flags are settled; onRewind
		// checks it.
		this.applyPlayerState();
		pendingRefresh = true;				
	}
	
	/**
	 * Clears at most one of the audio or subtitle pending flags, with audio taking priority; the
	 * menu and chapter flags are handled on their own. Subtitle state goes to 0 when a chapter was
	 * pending or, failing that, when the bonus view is active.
	 */
	protected void applyPlayerState()
	{
		if(this.player.isAudioReady())
        {
            this.player.clearAudioPending();
        }
		else if(this.player.isSubtitleReady())
        {
            this.player.clearSubtitlePending();
        }
		
		if(this.player.isMenuReady())
        {
            this.player.clearMenuPending();
        }
		
		if(this.player.isChapterReady())
        {
		    this.player.clearChapterPending();
		    this.player.setSubtitleState(0);
		}
        else if(this.player.isBonusViewActive())
        {
            this.player.setSubtitleState(0);
        }            
	}
	
	
	public void onEject()
	{
        // On leaving the feature, the pending refresh is dropped and the saved subtitle state is
        // restored before any bonus-view override.
        this.player.handleStateChange(false);
        this.pendingRefresh = false;
        this.player.restoreSubtitleState();
        if (this.player.isBonusViewActive())
            this.player.setSubtitleState(((PlayerScreen)this.player).hasScreen() ? 3 : 1);

        // The resume point is saved at the current playback time only while the playback
        // controller is still on this feature's version index, and this happens before
        // super.onEject runs.
        if (this.player.getPlaybackController().getCurrentIndex() == this.getInfo().getVersionIndex())
        {
            ((WbController)this.getScreen().getPlaylistManager()).setResumePoint(this.getIndex(), AngleHandler.getCurrentTime());
            ((WbController)this.getScreen().getPlaylistManager()).updateResumeState();
        }
        super.onEject();
        // The index is read again after the base eject. When it no longer matches this feature's
        // version index, the controller restarts playback.
        if (this.player.getPlaybackController().getCurrentIndex() != this.getInfo().getVersionIndex())
            this.getController().restartPlayback();
	}
    
    public void onChapterPrev()
    {
        // Any open screen is closed before the base class moves to the previous chapter.
        this.player.closeCurrentScreen();
        super.onChapterPrev();
    }

	public void onKeyPressed(KeyEvent e)
	{
		// When isActiveMedia reports false, key presses are ignored entirely, even by the base
		// class.
		if(!this.isInteractive())
		{
			return;
		}	
		
		super.onKeyPressed(e);
		
		int k = e.getKeyCode();
		
		// Each flag can become true only while the controller's current block is the screen on
		// display: the popup-menu key sets one and the up key sets the other.
		boolean inInteractiveMenu = false, inSimpleMenu = false;
		
		if (this.getController().currentBlock() != null && ((PlayerScreen)this.player).getCurrentScreen() == this.getController().currentBlock()) 
		{
			if (HRcEvent.VK_POPUP_MENU == k)
			{
				inInteractiveMenu = true;
			}	
			if (KeyEvent.VK_UP == k)
			{
                inSimpleMenu = true;
			}
		}	
		
		// Used to handle playback funcationality
		this.handleMenuKey(e);

		// handleMenuKey has already run by this point. The player is reset when up is pressed with
		// no screen open, or when either flag was set.
		if ((this.player.getCurrentScreen() == null && KeyEvent.VK_UP == k) || inInteractiveMenu || inSimpleMenu)
		{
			this.resetPlayer();
		}
	}
	
	public void onKeyReleased(KeyEvent e)
	{
		super.onKeyReleased(e);
		
		// On key release during trick play (any rate other than 1.0) with no screen open, the
		// player is notified and the controller's current block, if any, is put on screen.
		if (((PlayerScreen)this.player).getCurrentScreen() == null && AngleHandler.getPlaybackRate() != 1.0F)
		{
            this.player.onStateChange(true);
            if (this.getController().currentBlock() != null)
            {
            	((PlayerScreen)this.player).setScreen(this.getController().currentBlock());
            }
		}	
		
	}	
	
    public void resetPlayer()
    {
        // All screens are disposed and the state change is signalled before the base reset.
        this.player.disposeAll();
        this.player.onStateChange(true);
        super.resetPlayer();
    }
    
    public void refreshHandlers()
    {
        
        // A screen other than primaryItem gives 60000; no screen, or primaryItem itself, gives
        // 30000. The value goes to enableSelect before the base refresh.
        if (((PlayerScreen)this.player).getCurrentScreen() != this.player.primaryItem && ((PlayerScreen)this.player).getCurrentScreen() != null)
        {
            this.enableSelect(60000);
        }
        else
        {
            this.enableSelect(30000);
        }
        
        super.refreshHandlers();
    }		
	
	
    protected void handleMenuKey(KeyEvent e)
		{

			int k = e.getKeyCode();

			
			// Consumed events are left alone. Otherwise only red-capable keys act, and only while
			// a listener is registered.
			if (e.isConsumed()) 
			{
				return;
			}
			if (RemoteColorCheck.isRedCapable(k) && this.getListener() != null)
			{
                Logger.logMessage(2, "Showing any menu = " + ((PlayerScreen)this.player).hasScreen());
				// With no screen open, the red key hides the bonus view when it is on and shows it
				// when it is off. With a screen open over a suspended bonus view, that state is
				// dropped.
				if (!((PlayerScreen)this.player).hasScreen())
				{
					if (this.player.isBonusViewActive())
					{
						this.player.hideBonusView();
						this.player.clearChapterPending();
						this.player.setSubtitleState(1);
					}
					else 
					{
						this.player.showBonusView();
						this.player.clearChapterPending();
						this.player.setSubtitleState(0);
					}
				}
				else if (PlayerRegisters3.isBonusViewSuspended())
				{
					PlayerRegisters3.setBonusViewSuspended(false);
					this.player.setSubtitleState(3);
				}
			}
		}
    
    public void onAudioTrack(int newStreamId)
    {   
        this.audioStreamIndex = newStreamId;
        // The provider is updated only for ids from 1 up to getAudioCount(). Other ids are still
        // recorded in audioStreamIndex and passed to super.
        if(newStreamId > 0 && newStreamId <= this.getCodedStreamCount())
        {
            ServiceLocator.getProvider().setHighlightIndex(newStreamId);
        }        
        
        super.onAudioTrack(newStreamId);
        
        // With no screen open the method stops here, so neither the menu refresh nor putSelections
        // below runs.
        if (((PlayerScreen)this.player).getCurrentScreen() == null)
            return;
        
        // The current screen and its parent are each checked, so a menu is refreshed whether it is
        // on display itself or holds the displayed item. The checks are separate ifs, not else-if,
        // so more than one refresh can run.
        if(((PlayerScreen)this.player).getCurrentScreen() instanceof AudioTrackMenu)
        {
        	((AudioTrackMenu)((PlayerScreen)this.player).getCurrentScreen()).refreshItem();
        }
        if(((PlayerScreen)this.player).getCurrentScreen().getParent() instanceof AudioTrackMenu)
        {
        	((AudioTrackMenu)((PlayerScreen)this.player).getCurrentScreen().getParent()).refreshItem();
        }
        if(((PlayerScreen)this.player).getCurrentScreen() instanceof GridMenuPanel)
        {
        	((GridMenuPanel)((PlayerScreen)this.player).getCurrentScreen()).refreshItem();
        }
        if(((PlayerScreen)this.player).getCurrentScreen().getParent() instanceof GridMenuPanel)
        {
        	((GridMenuPanel)((PlayerScreen)this.player).getCurrentScreen().getParent()).refreshItem();
        }
        ((WbController)this.player.getPlaylistManager()).putSelections(this.getIndex(), new int[]{this.player.getAudioStream(), this.player.getSubtitleStream(), this.getBufferingFlag()});
    }
    
    public void onSubtitleToggle(int stream, boolean visible)
    {
        // The player's saved subtitle choice is updated only while primaryItem is not among the
        // open screens.
        if (!((PlayerScreen)this.player).containsScreen(this.player.primaryItem))
        {
            this.player.setSavedSubtitle(stream);
            this.player.setSavedSubShowing(visible);
        }
        
        // The raw values are stored first; the branches below may overwrite them.
        this.subtitleStreamIndex = stream;
        this.subtitleEnabled = visible;
        if(!visible)
        {
            // Hiding a non-hybrid stream switches to the first FULL stream from
            // findDefaultStreamId and disables display. Hiding a hybrid stream keeps its index but
            // disables display.
            if(!this.isHybridSubtitle(stream))
            {
                ServiceLocator.getProvider().setSubtitleStream(this.findDefaultStreamId());
                ServiceLocator.getProvider().setSubtitleEnabled(false);
                this.subtitleStreamIndex = this.findDefaultStreamId();
                this.subtitleEnabled = false;
            }
            else
            {
                ServiceLocator.getProvider().setSubtitleStream(stream);
                ServiceLocator.getProvider().setSubtitleEnabled(false);
                this.subtitleEnabled = false;
            }
        }
        else
        {
            // Showing applies only ids from 1 to getSubtitleCount(). Any other id leaves the
            // provider unchanged, while the fields keep the values stored above.
            if(stream > 0 && stream <= this.getSubtitleCount())
            {
                ServiceLocator.getProvider().setSubtitleStream(stream);
                ServiceLocator.getProvider().setSubtitleEnabled(true);
                this.subtitleEnabled = true;
            }
        }
        super.onSubtitleToggle(stream, visible);
        
        // Same early return as in onAudioTrack: putSelections is skipped when no screen is open.
        if (((PlayerScreen)this.player).getCurrentScreen() == null)
            return;
        
        if(((PlayerScreen)this.player).getCurrentScreen() instanceof StreamSelectMenu)
        {
        	((StreamSelectMenu)((PlayerScreen)this.player).getCurrentScreen()).refreshItem();
        }
        if(((PlayerScreen)this.player).getCurrentScreen().getParent() instanceof StreamSelectMenu)
        {
        	((StreamSelectMenu)((PlayerScreen)this.player).getCurrentScreen().getParent()).refreshItem();
        }
        ((WbController)this.player.getPlaylistManager()).putSelections(this.getIndex(), new int[]{this.player.getAudioStream(), this.player.getSubtitleStream(), this.getBufferingFlag()});
    }
    
    /**
     * The third element of the saved selection triple: 1 when the player reports subtitles on,
     * else 0.
     */
    protected int getBufferingFlag()
    {
        return this.player.isSubtitleOn() ? 1 : 0;
    }
    
    ///BASIC METHODS FOR AUDIO AND SUBTITLES
    
    public Language getAudioLanguageById(int id)
    {   
        // Returns the language of the first audio stream with this index, or null when no stream
        // has it. englishRnib is reported as english.
        Language output = null;

        CodedStream testStream;
        for (int k = 0; k < this.audioStreams.length; k++)
        {
            testStream = this.audioStreams[k];
            if (testStream.getStreamIndex() == id)
            {
            	if(testStream.getLanguage()  == Language.englishRnib)
            		return Language.english;
            	else
            		return testStream.getLanguage();                  
            } 
        }
        return output;
    }

    public Language getSubtitleLanguageById(int id)
    {
        // The first subtitle stream with this index decides the result; null when none matches. No
        // language mapping is applied here.
        Language output = null;

        ContextualScreen testStream;
        for (int k = 0; k < this.subtitleStreams.length; k++)
        {
            testStream = this.subtitleStreams[k];
            if (testStream.getStreamIndex() == id)
            {
                return testStream.getLanguage();                  
            } 
        }
        return output;
    }
    
    public int findAudioStream(Language l)
    {
    	// Tries normal tracks first and falls back to noForced ones; the result is -1 when neither
    	// type matches.
    	int streamID = findStreamId(l, AudioTrackType.normal);

        
        if (streamID == -1)
        {
            streamID = findStreamId(l, AudioTrackType.noForced);
        }      
        return streamID;
    }
    
    /**
     * The first pass compares each stream's language directly through languageMatches and requires
     * an exact type match.
     */
    public int findStreamId(Language theLang, AudioTrackType type)
    {
        CodedStream testStream;
        for (int k = 0; k < audioStreams.length; k++)
        {
            testStream = audioStreams[k];
            if (languageMatches(theLang, testStream.getLanguage()) && (testStream.getAudioType() == type))
            {
                return testStream.getStreamIndex();
            }
        }

        // The second pass matches on the language mapped through ColorRegistry.findLanguage of the
        // stream's language string. It runs only when no direct match was found.
        for (int k = 0; k < audioStreams.length; k++)
        {
            testStream = audioStreams[k];
            if (languageMatches(theLang, ColorRegistry.findLanguage(testStream.getLanguage().toString())) && testStream.getAudioType() == type)
            {
                return testStream.getStreamIndex();
            }
        }
        return -1;
    }
    
    /**
     * The match is one-directional: a general language matches its listed regional forms, but not
     * the reverse. For example, spanish against latinSpanish is true, while latinSpanish against
     * spanish is false. base must be non-null, since base.equals is called on it.
     */
    protected boolean languageMatches(Language base, Language testVal)
    {
        if (base.equals(testVal))
        {
            return true;
        }       
        else if (base.equals(Language.spanish))
        {
            if (testVal.equals(Language.castilianSpanish) || testVal.equals(Language.latinSpanish))
            {
                return true;
            }
        }
        else if (base.equals(Language.french))
        {
            if (testVal.equals(Language.parisianFrench) || testVal.equals(Language.canadianFrench))
            {
                return true;
            }
        }
        else if (base.equals(Language.dutch))
        {
            if (testVal.equals(Language.flemish))
            {
                return true;
            }
        }
        else if (base.equals(Language.chinese))
        {
            if (testVal.equals(Language.cantonese) || testVal.equals(Language.mandarin) 
                    || testVal.equals(Language.simplifiedChinese) 
                    || testVal.equals(Language.traditionalChinese))
            {
                return true;
            }
        }
        else if (base.equals(Language.portuguese))
        {
            if (testVal.equals(Language.brazilianPortuguese) || testVal.equals(Language.euroPortuguese))
            {
                return true;
            }
        }       
        
        return false;
    }

    /**
     * Looks for a FULL-mode stream of normal type in variant group 0.
     */
    public int findFullSubtitleId(Language lang) {
       return findTypedStreamId(lang, AudioTrackType.normal, SubtitleMode.FULL);
    }

    public int findNarrativeSubtitleId(Language lang)
    {
    	// When no Flemish narrative stream exists in group 0, the search widens to dutch.
    	// languageMatches lets dutch match both dutch and flemish streams.
    	if(lang.equals(Language.flemish))
    	{
    		int id = findTypedStreamId(lang, AudioTrackType.normal, SubtitleMode.NARRATIVE);
    		
    		if (id == -1)
            {
    			lang = Language.dutch;
            }
    	}
    	
    	CodedStream audio = this.getCodedStream(this.getAudioStreamIndex());
    	// The narrative search is limited to the group of the current audio stream. getCodedStream
    	// must return a stream for the current index.
    	int variantID = audio.getVariant();
    	
        // Unlike the other finders, this one uses the current audio stream's variant as the group.
        return findFullStreamId(lang, AudioTrackType.normal, SubtitleMode.NARRATIVE, variantID);
     }

     public int findHybridSubtitleId(Language lang)
    {
        return findTypedStreamId(lang, AudioTrackType.normal, SubtitleMode.HYBRID);
     }
     
     /**
      * Group 0 is fixed here, so full and hybrid lookups only see group-0 streams.
      */
     public int findTypedStreamId(Language theLang, AudioTrackType type, SubtitleMode target)
    {
        return findFullStreamId(theLang, type, target, 0);
     } 
    
    public int findFullStreamId(Language theLang, AudioTrackType type, SubtitleMode target, int groupId)
    {
        ContextualScreen testStream;
        for (int k = 0; k < this.subtitleStreams.length; k++)
        {
            testStream = this.subtitleStreams[k];
            // All four tests must hold: matching language, exact type, exact mode and exact group.
            if (languageMatches(theLang, testStream.getLanguage()) && (testStream.getAudioType() == type) && (testStream.getTarget() == target) && testStream.getVariant() == groupId)
            {
                return testStream.getStreamIndex();
            }
        }

        // The second pass repeats the test on the language mapped by ColorRegistry.findLanguage.
        // It is reached only when the first pass found nothing.
        for (int k = 0; k < this.subtitleStreams.length; k++)
        {
            testStream = this.subtitleStreams[k];
            if (languageMatches(theLang, ColorRegistry.findLanguage(testStream.getLanguage().toString())) && testStream.getAudioType() == type && testStream.getTarget() == target && testStream.getVariant() == groupId )
            {
                return testStream.getStreamIndex();
            }      
        }
        return -1;
    }

    public int findDefaultStreamId()
    {        
        // Returns the first FULL stream in array order, whatever its language, type or group.
        for(int a = 0; a < this.subtitleStreams.length; ++a)
        {
            if(SubtitleMode.FULL == this.subtitleStreams[a].getTarget())
            {
                return this.subtitleStreams[a].getStreamIndex();
            }
        }
        return this.findFullSubtitleId(Language.english);
    }    


    
    public boolean isNarrativeSubtitle(int id)
    {
        // An index not present in the array gives false; the two checks below behave the same way.
        ContextualScreen testStream;
        for (int k = 0; k < this.subtitleStreams.length; k++)
        {
            testStream = this.subtitleStreams[k];
            if (testStream.getStreamIndex() == id)
            {
                return testStream.getTarget() == SubtitleMode.NARRATIVE;
            }
        }
        return false;
    }
    
    public boolean isHybridSubtitle(int id)
    {
        ContextualScreen testStream;
        for (int k = 0; k < this.subtitleStreams.length; k++)
        {
            testStream = this.subtitleStreams[k];
            if (testStream.getStreamIndex() == id)
            {
                return testStream.getTarget() == SubtitleMode.HYBRID;
            }
        }
        return false;
    }
    
    protected boolean hasHybridSubtitles()
    {        
        for(int a = 0; a < this.subtitleStreams.length; ++a)
        {
            // Compares by identity against HYBRID and returns true at the first hybrid stream.
            if(this.subtitleStreams[a].getTarget() == SubtitleMode.HYBRID)
            {
                return true;
            }
        }
        return false;
    }
        
    public boolean isCommentarySubtitle(int id)
    {
        ContextualScreen testStream;
        for (int k = 0; k < this.subtitleStreams.length; k++)
        {
            testStream = this.subtitleStreams[k];
            if (testStream.getStreamIndex() == id)
            {
                return testStream.getAudioType() == AudioTrackType.commentary;
            }
        }
        return false;
    }
    
    public void onMarkReached(int levelID)
    {
        super.onMarkReached(levelID);
        // While paused (rate 0.0) on a BD-profile player with the bonus view on, reaching a mark
        // resumes playback.
        if(AngleHandler.getPlaybackRate() == 0.0f &&  PlayerRegisters.isBdProfile() && this.player.isBonusViewActive())
        {
            AngleHandler.setPaused(false);
        }       
    }    
    
    public void onRewind()
    {
        super.onRewind();
        
        // Acts only after onEnd has raised pendingRefresh.
        if(!this.pendingRefresh)
            return;
        
        SelectionNode entry =  (SelectionNode) this.getController().chapterMap().get(this);
        this.player.applyRateToBonusView();
        if (this.getController().currentBlock() == null)
            return;
        
        // If the current block is already open, it is only scheduled to hide. Here and below, the
        // block is cast to TimedOverlayMenu.
        if(this.getController().currentBlock() != null && ((PlayerScreen)this.player).containsScreen(this.getController().currentBlock()))
        {
            ((TimedOverlayMenu)this.getController().currentBlock()).scheduleHide();
        }
        
        // Any open screen stops the method here; otherwise the block is shown and scheduled to
        // hide.
        if (((PlayerScreen)this.player).hasScreen())
            return;
      
        this.player.onStateChange(true);
        if (this.getController().currentBlock() != null)
        {
            ((PlayerScreen)this.player).setScreen(this.getController().currentBlock());
            ((TimedOverlayMenu)this.getController().currentBlock()).scheduleHide();
        }
    }
    
    protected void resumeOnScreen()
    {
        this.update();
    }
    
    public void update()
    {
        super.update();
        
        // Away from normal speed, the current block is shown with a scheduled hide. At exactly
        // 1.0, onStateChange(false) is sent instead.
        if(AngleHandler.getPlaybackRate() != 1.0f)
        {
            if(this.getController().currentBlock() != null)
            {
                ((PlayerScreen)this.player).setScreen(this.getController().currentBlock());
                ((TimedOverlayMenu)this.getController().currentBlock()).scheduleHide();
            }
        }
        else
        {
            this.player.onStateChange(false);
        }
        
    }
    
    public boolean isCommentaryAudio(int id)
    {
        // Scans every stream rather than stopping early. The result is true when any stream with
        // this index is a commentary track.
        boolean hasStream = false;
        CodedStream testStream;
        for (int k = 0; k < this.audioStreams.length; k++)
        {
            testStream = this.audioStreams[k];
            if (testStream.getStreamIndex() == id && testStream.getAudioType() == AudioTrackType.commentary)
            {
                hasStream= true;
            }
        }
        return hasStream;
    }
    
    public void onTopMenu()
    {
        // Opens the same way as onEject. Pending scenes and screens are then cleared and the
        // player is activated before the base top-menu handling.
        this.player.handleStateChange(false);
        this.pendingRefresh = false;
        ((WbController)this.getScreen().getPlaylistManager()).clearPendingScene();
        this.player.clearScreens();
        this.getController().resumeTopMenuOnFirstVam();
        this.player.setActive(true);
        
        super.onTopMenu();
    }
    
    protected WbController getController()
    {
        // Every cast of the playlist manager in this class assumes it is a WbController.
        return (WbController)((PlayerScreen)this.player).getPlaylistManager();
    }
    
    /**
     * The three setStart methods keep the local copies in step with the base class.
     */
    public void setStartAudioStream(int val)
    {
        this.audioStreamIndex = val;
        super.setStartAudioStream(val);
    }
    
    public void setStartSubtitleStream(int rate)
    {
        this.subtitleStreamIndex = rate;
        super.setStartSubtitleStream(rate);
    }
    
    public void setStartSubtitleShowing(boolean flag)
    {
        this.subtitleEnabled = flag;
        super.setStartSubtitleShowing(flag);
    }
    
    /*
     * Checks if the current playlist has a hybrid subtitle stream
     */
    public boolean hasNarrative()
    {
        // Tests for HYBRID, the same check as hasHybridSubtitles but done through equals.
        // NARRATIVE streams do not count.
        for(int a = 0; a < this.subtitleStreams.length; ++a)
        {
            if(this.subtitleStreams[a].getTarget().equals(SubtitleMode.HYBRID))
            {
                return true;
            }
        }
        return false;
    }

    protected boolean isInteractive()
    {
        // Key presses are handled only while this reports true.
        return this.isActiveMedia();
    }

    public int getAudioStreamIndex()
    {
        return this.audioStreamIndex;
    }

    public int getSubtitleStreamIndex()
    {
        return this.subtitleStreamIndex;
    }

    public boolean isSubtitleShowing()
    {
        // Reports the local flag. onSubtitleToggle may force this flag to false even when visible
        // was requested.
        return this.subtitleEnabled;
    }

}
