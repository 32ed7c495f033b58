package unnamed;

import java.awt.event.KeyEvent;

import org.bluray.ui.event.HRcEvent;

/**
 * The popup menu screen. It keeps one menu for each video format and picks
 * the one matching the media currently playing.
 */
public class PopupMenu
    extends TrackListView
{
    /**
     * Menus for the HD, SD 16:9, SD 4:3 and HDR formats.
     */
    protected PageMenu hdGraphics, sd169Graphics, sd43Graphics, hdrGraphics;

    /**
     * Creates the popup menu. The HD menu is also passed to the superclass.
     * @param controller The controller this handles.
     * @param high The HD menu.
     * @param classic The SD 16:9 menu.
     * @param widescreen The SD 4:3 menu.
     * @param theaterscreen The HDR menu.
     * @param enterAnim The enter animation to use.
     * @param exitAnim The exit animation to use.
     */
    public PopupMenu(VersionSwitchXlet controller, PageMenu high,
        PageMenu classic, PageMenu widescreen, PageMenu theaterscreen, String enterAnim, String exitAnim) 
    {
        // The HD menu becomes the superclass's menu, and getCurrentItem falls back to it.
        super(controller, null, high, enterAnim, exitAnim);

        // store the menus for later
        this.hdGraphics = high;
        // Any of these menus may be null; the transition methods then skip that menu, and
        // getCurrentItem falls back to the HD menu.
        this.sd169Graphics = classic;
        this.sd43Graphics = widescreen;
        this.hdrGraphics = theaterscreen;

        // Transitions run after all four fields are stored, because each apply method reads its
        // field.
        applyEffects(enterAnim, exitAnim);
    }

    /**
     * Applies the given enter and exit animations to the menus in this
     * popup menu.
     * @param enter The enter animation to use.
     * @param exit The exit animation to use.
     */
    protected void applyEffects(String enter, String exit) {
        // The order has no effect, since each call touches only its own menu.
        applySd169Transitions(enter,exit);
        applySd43Transitions(enter,exit);
        applyHdTransitions(enter,exit);
        applyHdrTransitions(enter,exit);
    }

    /**
     * Applies the enter and exit animations to the SD 16:9 menu. A null name falls back to FadeIn
     * or FadeOut, while the loaded and scale animations are always the fixed names.
     */
    public void applySd169Transitions(String enter, String exit) {
        if (sd169Graphics == null)
            return;
            
        if (enter != null)
            sd169Graphics.setEnterAnimation(enter);
        else
            sd169Graphics.setEnterAnimation("FadeIn");
            
        if (exit != null)
            sd169Graphics.setExitAnimation(exit);
        else
            sd169Graphics.setExitAnimation("FadeOut");
        
        // apply the enter animations
        sd169Graphics.loadAnimations("FadeIn");
        sd169Graphics.setScaleUpAnimation("ScaleUp");

        // apply the exit animations
        sd169Graphics.loadReverseAnimations("FadeOut");
        sd169Graphics.setScaleDownAnimation("ScaleDown");
    }

    /**
     * Applies the same transition setup to the SD 4:3 menu; this does nothing if that menu is
     * null.
     */
    public void applySd43Transitions(String enter, String exit) {
        if (sd43Graphics == null)
            return;
            
        if (enter != null)
            sd43Graphics.setEnterAnimation(enter);
        else
            sd43Graphics.setEnterAnimation("FadeIn");
            
        if (exit != null)
            sd43Graphics.setExitAnimation(exit);
        else
            sd43Graphics.setExitAnimation("FadeOut");
        
        // apply the enter animations
        sd43Graphics.loadAnimations("FadeIn");
        sd43Graphics.setScaleUpAnimation("ScaleUp");

        // apply the exit animations
        sd43Graphics.loadReverseAnimations("FadeOut");
        sd43Graphics.setScaleDownAnimation("ScaleDown");
    }
    
    /**
     * Applies the same transition setup to the HD menu; this does nothing if that menu is null.
     */
    public void applyHdTransitions(String enter, String exit) {
        if (hdGraphics == null)
            return;
            
        if (enter != null)
            hdGraphics.setEnterAnimation(enter);
        else
            hdGraphics.setEnterAnimation("FadeIn");
            
        if (exit != null)
            hdGraphics.setExitAnimation(exit);
        else
            hdGraphics.setExitAnimation("FadeOut");
        
        // apply the enter animations
        hdGraphics.loadAnimations("FadeIn");
        hdGraphics.setScaleUpAnimation("ScaleUp");

        // apply the exit animations
        hdGraphics.loadReverseAnimations("FadeOut");
        hdGraphics.setScaleDownAnimation("ScaleDown");
    }

    /**
     * Applies the same transition setup to the HDR menu; this does nothing if that menu is null.
     */
    public void applyHdrTransitions(String enter, String exit) {
        if (hdrGraphics == null)
            return;
        
        if (enter != null)
            hdrGraphics.setEnterAnimation(enter);
        else
            hdrGraphics.setEnterAnimation("FadeIn");
            
        if (exit != null)
            hdrGraphics.setExitAnimation(exit);
        else
            hdrGraphics.setExitAnimation("FadeOut");
                
        // apply the enter animations
        hdrGraphics.loadAnimations("FadeIn");
        hdrGraphics.setScaleUpAnimation("ScaleUp");

        // apply the exit animations
        hdrGraphics.loadReverseAnimations("FadeOut");
        hdrGraphics.setScaleDownAnimation("ScaleDown");
    }

    /**
     * Handles a key event from the UI system.
     * <p><ul>
     * <li>Key 461: take the current media's menu away.</li>
     * <li>Enter: refresh the menu.</li>
     * <li>Up, Left, Right, Down: the matching action handler.</li>
     * </ul></p>
     * @param e The event that occurred.
     */
    public void handleKeyEvent(KeyEvent e) {
        // Key 461 is consumed here but still goes through the switch and the final check, and it
        // does not extend the display timeout.
        if (e.getKeyCode() == HRcEvent.VK_POPUP_MENU) {
            togglePlaylist();
            e.consume();
        } else {
            // we've pressed something in the popup menu, so update our timers
            extendDisplayTimeout();
        }
        
        // Navigation runs after the timeout extension, so every handled key except 461 first
        // resets the media timeout.
        switch (e.getKeyCode()) {
        case KeyEvent.VK_UP:
            onUp();
            break;

        case KeyEvent.VK_LEFT:
            onLeft();
            break;

        case KeyEvent.VK_RIGHT:
            onRight();
            break;

        case KeyEvent.VK_DOWN:
            onDown();
            break;

        case KeyEvent.VK_ENTER:
            commit();
            break;
        }

        // consume certain events
        if (e.getKeyCode() == KeyEvent.VK_DOWN
            || e.getKeyCode() == KeyEvent.VK_UP
            || e.getKeyCode() == KeyEvent.VK_RIGHT
            || e.getKeyCode() == KeyEvent.VK_LEFT
            || e.getKeyCode() == KeyEvent.VK_ENTER)
        {
            e.consume();
        }
    }
    
    /**
     * Processes the UP action.
     */
    public void onUp() {
        // Only a play action or a navigation action with a target can be selected; anything else
        // plays the error sound.
        if (tracks[getValue()] instanceof PlayAction) {
            selectTrack(getValue());
        } else if (tracks[getValue()] instanceof NavigationAction
            && ((NavigationAction)tracks[getValue()]).hasTarget())
        {
            selectTrack(getValue());
        } else {
            SoundEffects.playSound04();
            return;
        }
    }
    
    /**
     * Processes the DOWN action.
     */
    public void onDown() {
        togglePlaylist();
    }

    /**
     * Processes the LEFT action.
     */
    protected void onLeft() {
        previous();
    }

    /**
     * Processes the RIGHT action.
     */
    protected void onRight() {
        next();
    }

    /**
     * Takes the current media's menu away.
     */
    protected void togglePlaylist() {
        app.hidePlaylistMenu(app.getCurrentMedia());
    }
    
    /**
     * Updates the selected state of each navigation item in the menu,
     * depending on whether the feature playlists it points to are at their
     * start.
     */
    public void refreshItem() {
        // Menus other than toggle lists have no per-item selected state, so nothing is updated for
        // them.
        if (getCurrentItem() instanceof ToggleList) {
            // With no media, or media of type 8, only item 0 is deselected and the other items are
            // left unchanged.
            if (isNoMedia()) {
                ((ToggleList)getCurrentItem()).setSelected(false, 0);
            } else {
                for (int i = 0; i < tracks.length; i++) {
                    if (tracks[i] instanceof NavigationAction) {
                        int ind = ((NavigationAction)tracks[i]).getTargetIndex();
                        Logger.logMessage(2, "VamPopupMenu - updateState - featureIndex = " + ind);
                        // A target index of -1 stands for any feature playlist, and the item is
                        // selected if at least one of them is not at its start.
                        if (ind == -1) {
                            // any feature playlist not at its start selects the item
                            boolean playlistExists = false;
                            for (int j = 0; j < WbController.playlistTotal(); j++) {
                                if (!app.getPlaybackController().getPlaylistAt(j).isResumeUnset()) {
                                    ((StateListener)getCurrentItem()).setSelected(!app.getPlaybackController().getPlaylistAt(j).isResumeUnset(), i);
                                    // Setting j to the total ends the loop after the first match.
                                    j = WbController.playlistTotal();
                                    playlistExists = true;
                                }
                            }
                            if (!playlistExists) {
                                ((StateListener)getCurrentItem()).setSelected(false, i);
                            }
                        } else {
                            Logger.logMessage(2, "VamPopupMenu - updateState - !xlet.getAcmeController().getAcmeFeaturePlaylistByIndex(featureIndex).isAtStart() = " + !app.getPlaybackController().getPlaylistAt(ind).isResumeUnset());
                            ((StateListener)getCurrentItem()).setSelected(!app.getPlaybackController().getPlaylistAt(ind).isResumeUnset(), i);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the relevant graphics for the current video format.
     * @return The menu to display, which depends on the video format.
     */
    public PageMenu getCurrentItem() {
        Logger.logMessage(2,"VamPopupMenu - getGraphics - sd43Graphics = " + sd43Graphics);
        Logger.logMessage(2,"VamPopupMenu - getGraphics - sd169Graphics = " + sd169Graphics);
        Logger.logMessage(2,"VamPopupMenu - getGraphics - hdrGraphics = " + hdrGraphics);
        Logger.logMessage(2,"VamPopupMenu - getGraphics - hdGraphics = " + hdGraphics);
        Logger.logMessage(2,"VamPopupMenu - getGraphics - xlet.getCurrentPlaylist() = " + ((PlayerScreen)app).getCurrentMedia());
        // Without current media, or without a menu for its format, this returns the HD menu, which
        // may itself be null.
        if (((PlayerScreen)app).getCurrentMedia()!=null) {
            if (app.getCurrentMedia().getInfo().getVideoFormat()
                    ==VideoFormat.sd4x3 && sd43Graphics != null) 
                    return sd43Graphics;
            else if (app.getCurrentMedia().getInfo().getVideoFormat()
                    == VideoFormat.sd16x9
                    && sd169Graphics != null)
                return sd169Graphics;
            else if ((app.getCurrentMedia().getInfo().getVideoFormat() ==
                    VideoFormat.hdr10Plus ||
                    app.getCurrentMedia().getInfo().getVideoFormat() ==
                    VideoFormat.hdDolby ||
                    app.getCurrentMedia().getInfo().getVideoFormat() ==
                    VideoFormat.hdr10Plus ||
                    app.getCurrentMedia().getInfo().getVideoFormat() ==
                    VideoFormat.hdDolbyAnd10Plus) && hdrGraphics != null)
                return hdrGraphics;
        }
        // Formats with no specific match, and matched formats whose menu is null, also end up
        // here.
        return hdGraphics;
    }
    
    /**
     * Checks for no media, or media of type 8.
     */
    protected boolean isNoMedia() {
        if (((PlayerScreen)app).getCurrentMedia() == null) return true;
        // Type 8 is treated the same as having no media.
        if ((((PlayerScreen)app).getCurrentMedia().getType() == 8)) {
            return true;
        }
        return false;
    }
    
    /**
     * Returns the index the menu opens on.
     * @return 0 if there is only one item, else 1.
     */
    protected int getInitialIndex() {
        // Index 0 is selectable only when the menu holds one item; otherwise selection starts at
        // 1.
        if (getCount() == 1) {
            return 0;
        } else {
            return 1;
        }
    }
    
    /**
     * Pauses navigation before showing the given index.
     */
    public void showIndex(int animSize) {
        // Navigation is paused before the superclass shows the index and is resumed in activate.
        app.pauseNavigation();
        super.showIndex(animSize);
    }

    /**
     * Resumes navigation after activating.
     */
    public void activate() {
        super.activate();
        app.resumeNavigation();
    }

    /**
     * Resets the display timeout of the current media, if it is of a
     * type that has one.
     */
    protected void extendDisplayTimeout() {
        // Only media of these two types have a timeout; each is reset to 30000 ms. Media of any
        // other type is left unchanged.
        KeyMenu mp;
        if ((mp = ((PlayerScreen)app).getCurrentMedia()) == null)
            return;
        if (mp instanceof MenuPlaybackState)
            ((MenuPlaybackState)mp).moveHandlerTo(30000);
        if (mp instanceof MenuKeyHandler2)
            ((MenuKeyHandler2)mp).moveHandlerTo(30000);
    }
}
