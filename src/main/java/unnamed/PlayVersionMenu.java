/*
 * A navigable page that holds up to four menu variants (default, SD 16:9, SD 4:3 and HD) and shows
 * the one that matches the current media's video format. The constructor gives every non-null
 * variant the same enter and exit animations. It also exposes the starting track index and
 * refreshes each version action's selected mark from the playlists' resume state.
 */
package unnamed;

public class PlayVersionMenu extends ConditionalNavigablePage
{

    public PlayVersionMenu(VersionSwitchXlet xlet, SelectionNode node, PageMenu baseItem, String enterAnimation, String exitAnimation)
    {
        // Puts the same menu in all four slots, so the setup below runs four times on one object.
        this(xlet, node, baseItem, baseItem, baseItem, baseItem, enterAnimation, exitAnimation);
    }

    public PlayVersionMenu(VersionSwitchXlet xlet, SelectionNode node, PageMenu baseItem, PageMenu sd16x9Menu, PageMenu sd4x3Menu, PageMenu hdMenu, String enterAnimation, String exitAnimation)
    {
        super(xlet, node, baseItem, enterAnimation, exitAnimation);
        defaultEffect = baseItem;
        firstEffect = sd16x9Menu;
        secondEffect = sd4x3Menu;
        thirdEffect = hdMenu;
        setupEffects(enterAnimation, exitAnimation);
        readWrapFlag();
    }

    /**
     * Order: 16:9, 4:3, default, then HD; each call skips a null variant.
     */
    protected void setupEffects(String enterAnimation, String exitAnimation)
    {
        configureFirstEffect(enterAnimation, exitAnimation);
        configureSecondEffect(enterAnimation, exitAnimation);
        configureDefaultEffect(enterAnimation, exitAnimation);
        configureThirdEffect(enterAnimation, exitAnimation);
    }

    /**
     * A null animation name falls back to "FadeIn" or "FadeOut". The forward, reverse and scale
     * animations always load under fixed names, whatever the arguments are.
     */
    public void configureFirstEffect(String enterAnimation, String exitAnimation)
    {
        if(firstEffect == null)
            return;
        if(enterAnimation != null)
            firstEffect.setEnterAnimation(enterAnimation);
        else
            firstEffect.setEnterAnimation("FadeIn");
        if(exitAnimation != null)
            firstEffect.setExitAnimation(exitAnimation);
        else
            firstEffect.setExitAnimation("FadeOut");
        firstEffect.loadAnimations("FadeIn");
        firstEffect.setScaleUpAnimation("ScaleUp");
        firstEffect.loadReverseAnimations("FadeOut");
        firstEffect.setScaleDownAnimation("ScaleDown");
    }

    public void configureSecondEffect(String enterAnimation, String exitAnimation)
    {
        if(secondEffect == null)
            return;
        if(enterAnimation != null)
            secondEffect.setEnterAnimation(enterAnimation);
        else
            secondEffect.setEnterAnimation("FadeIn");
        if(exitAnimation != null)
            secondEffect.setExitAnimation(exitAnimation);
        else
            secondEffect.setExitAnimation("FadeOut");
        secondEffect.loadAnimations("FadeIn");
        secondEffect.setScaleUpAnimation("ScaleUp");
        secondEffect.loadReverseAnimations("FadeOut");
        secondEffect.setScaleDownAnimation("ScaleDown");
    }

    public void configureDefaultEffect(String enterAnimation, String exitAnimation)
    {
        if(defaultEffect == null)
            return;
        if(enterAnimation != null)
            defaultEffect.setEnterAnimation(enterAnimation);
        else
            defaultEffect.setEnterAnimation("FadeIn");
        if(exitAnimation != null)
            defaultEffect.setExitAnimation(exitAnimation);
        else
            defaultEffect.setExitAnimation("FadeOut");
        defaultEffect.loadAnimations("FadeIn");
        defaultEffect.setScaleUpAnimation("ScaleUp");
        defaultEffect.loadReverseAnimations("FadeOut");
        defaultEffect.setScaleDownAnimation("ScaleDown");
    }

    public void configureThirdEffect(String enterAnimation, String exitAnimation)
    {
        if(thirdEffect == null)
            return;
        if(enterAnimation != null)
            thirdEffect.setEnterAnimation(enterAnimation);
        else
            thirdEffect.setEnterAnimation("FadeIn");
        if(exitAnimation != null)
            thirdEffect.setExitAnimation(exitAnimation);
        else
            thirdEffect.setExitAnimation("FadeOut");
        thirdEffect.loadAnimations("FadeIn");
        thirdEffect.setScaleUpAnimation("ScaleUp");
        thirdEffect.loadReverseAnimations("FadeOut");
        thirdEffect.setScaleDownAnimation("ScaleDown");
    }

    /**
     * Walks playlists in index order. For the first one whose resume point is set and that is
     * targeted by a NavigationAction with the same version index, it returns that action's track
     * position. A resumed playlist with no matching action is skipped, and 0 is returned when
     * nothing matches.
     */
    public int getInitialIndex()
    {
        for(int i = 0; i < WbController.playlistTotal(); i++)
        {
            if(!app.getPlaybackController().getPlaylistAt(i).isResumeUnset())
            {
                for(int a = 0; a < tracks.length; a++)
                {
                    if(tracks[a] instanceof NavigationAction && ((NavigationAction)tracks[a]).getTargetIndex() == app.getPlaybackController().getPlaylistAt(i).getInfo().getVersionIndex())
                        return a;
                }

            }
        }

        return 0;
    }

    /**
     * Does nothing while a feature plays. Each NavigationAction is marked selected when its target
     * playlist has a resume point.
     */
    public void refreshItem()
    {
        Logger.logMessage(2, "PlayVersionmenu - updateState - xlet.isFeaturePlaying() = " + app.isFeaturePlaying());
        if(app.isFeaturePlaying())
            return;
        for(int i = 0; i < tracks.length; i++)
        {
            Logger.logMessage(2, "PlayVersionmenu - updateState - actions[i] = " + tracks[i]);
            if(!(tracks[i] instanceof NavigationAction))
                continue;
            int featureIndex = ((NavigationAction)tracks[i]).getTargetIndex();
            Logger.logMessage(2, "PlayVersionmenu - updateState - featureIndex = " + featureIndex);
            // A target of -1 stands for any version: it is marked selected if any playlist has a
            // resume point, and cleared otherwise.
            if(featureIndex == -1)
            {
                boolean shootItem = false;
                for(int j = 0; j < WbController.playlistTotal(); j++)
                {
                    if(app.getPlaybackController().getPlaylistAt(j).isResumeUnset())
                        continue;
                    StateListener currentItem =  (StateListener)getCurrentItem();
                    currentItem.setSelected(!app.getPlaybackController().getPlaylistAt(j).isResumeUnset(), i);
                    shootItem = true;
                    // Setting j to the total ends the loop after the first resumed playlist.
                    j = WbController.playlistTotal();
                }

                if(!shootItem)
                {
                    StateListener currentItem =  (StateListener)getCurrentItem();
                    currentItem.setSelected(false, i);
                }
                continue;
            }
            Logger.logMessage(2, "PlayVersionmenu - updateState - !xlet.getWBController().getWBFeaturePlaylistByIndex(featureIndex).isAtStart() = " + !app.getPlaybackController().getPlaylistAt(featureIndex).isResumeUnset());
            StateListener currentItem =  (StateListener)getCurrentItem();
            currentItem.setSelected(!app.getPlaybackController().getPlaylistAt(featureIndex).isResumeUnset(), i);
        }
        return;
    }

    /**
     * With no current media, or no variant for its format, the default variant is returned.
     */
    public PageMenu getCurrentItem()
    {
        if(app.getCurrentMedia() != null)
        {
            if(app.getCurrentMedia().getInfo().getVideoFormat() == VideoFormat.sd4x3 && secondEffect != null)
                return secondEffect;
            if(app.getCurrentMedia().getInfo().getVideoFormat() == VideoFormat.sd16x9 && firstEffect != null)
                return firstEffect;
            if((app.getCurrentMedia().getInfo().getVideoFormat() == VideoFormat.hdr10Plus || app.getCurrentMedia().getInfo().getVideoFormat() == VideoFormat.hdDolby || app.getCurrentMedia().getInfo().getVideoFormat() == VideoFormat.hdr10Plus || app.getCurrentMedia().getInfo().getVideoFormat() == VideoFormat.hdDolbyAnd10Plus) && thirdEffect != null)
                return thirdEffect;
        }
        return defaultEffect;
    }

    /**
     * True only when a current variant exists, all its glyphs are loaded, and it reports ready.
     */
    protected boolean readWrapFlag()
    {
        if(getCurrentItem() == null)
            return false;
        if(getCurrentItem().areAllGlyphsLoaded())
            return getCurrentItem().isReady();
        else
            return false;
    }

    protected PageMenu defaultEffect;

    protected PageMenu firstEffect;

    protected PageMenu secondEffect;

    protected PageMenu thirdEffect;
}
