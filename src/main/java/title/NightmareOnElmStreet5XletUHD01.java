/*
 * Configures a version-switch menu: it picks a scene set by language, waits for it, then builds an
 * extras page and two sliding version menus and wires button actions to them. loadScenes fills
 * featureTable, which setupInitialState relies on through createPrimaryPanel and
 * createSecondaryPanel. teardownState and attachListeners then assign actions to the menus built
 * there, and the boolean and index queries return fixed values.
 */
package title;

import unnamed.Action;
import unnamed.ChapterMenuScene;
import unnamed.FeatureScenes;
import unnamed.GameObjectData;
import unnamed.HandlerRegistry;
import unnamed.KeyNavigablePage;
import unnamed.Language;
import unnamed.NavigationAction;
import unnamed.PageMenu;
import unnamed.PageTransitionAction;
import unnamed.PlayAction;
import unnamed.PlaybackController;
import unnamed.PlaybackResumeAction;
import unnamed.PlayVersionMenu;
import unnamed.ReturnToPlayAction;
import unnamed.ScreenManager;
import unnamed.StandardScenes;
import unnamed.StreamTable;
import unnamed.ToggleList;
import unnamed.TrackListView;
import unnamed.TransitionButtonGroup;
import unnamed.VersionSwitchXlet;
import unnamed.VisibilityMenu;

public class NightmareOnElmStreet5XletUHD01 extends VersionSwitchXlet {

  public TrackListView topSlide;
  public TrackListView bottomSlide;

  protected PlaybackController createPlaybackController() {
    // The segment list does not depend on language, since getSegments ignores its argument and
    // returns StreamTable.entries.
    return new ChapterMenuScene(this, getSegments(getPreferredLanguage()));
  }


  public GameObjectData[] getSegments(Language language) {
    return StreamTable.entries;
  }

  protected void loadScenes(Language lang) throws InterruptedException {
    if (lang.equals(Language.french)) {
      featureTable = new ScreenManager(frameSource);
    } else if (lang.equals(Language.german)) {
      featureTable = new HandlerRegistry(frameSource);
    } else if (lang.equals(Language.japanese)) {
      featureTable = new StandardScenes(frameSource);
    } else {
      featureTable = new FeatureScenes(frameSource);
    }
    // loadScenes does not return until await does, and an InterruptedException propagates to the
    // caller; French, German and Japanese each get their own set, and every other language gets
    // FeatureScenes.
    featureTable.await();
  }

  public Language[] getMenuLanguages() {
    return new Language[] { Language.english, Language.french, Language.german, Language.japanese };
  }

  public boolean isPaused() {
    return false;
  }

  public boolean is3DEnabled() {
    return false;
  }
  public boolean isFadeTransition() {
    return false;
  }

  public boolean isReadyToPlay() {
    return true;
  }

  public boolean isSingleVersion() {
    return false;
  }

  public boolean isLastFeature() {
    return false;
  }

  public int getTrackCount() {
    return 0;
  }

  public int getStartIndex() {
    return 0;
  }

  public int getEndIndex() {
    return 0;
  }

  /**
   * Needs featureTable from loadScenes, because both panel factories call featureTable.getPage;
   * when that page is missing they return null, and the slide menu is built with a null panel.
   */
  protected void setupInitialState() {
    extrasMenu =
        new KeyNavigablePage(this, primaryItem,
            createLayerById(1), "SlideIn", "SlideOut", true);

    topSlide =
        new PlayVersionMenu(this, primaryItem,
            createPrimaryPanel(5), "SlideIn", "SlideOut");
    bottomSlide =
        new PlayVersionMenu(this, overlayGroup,
            createSecondaryPanel(6), "SlideIn", "SlideOut");

    Language lang = resolveLanguage();
    // The Spanish variants, on indexed layer 10, are applied for every resolved language except
    // Japanese.
    if (lang != Language.japanese) {
      applyLanguageSet(Language.spanish, Language.castilianSpanish, Language.latinSpanish,
          createIndexedLayer(10));
    }
  }

  protected void teardownState() {
    Language lang = resolveLanguage();
    // Only the extras page numbers differ by language: Japanese maps the six extras buttons to
    // pages 301 to 306 and other languages to 201 to 206, while both slides get the same actions
    // either way.
    if (lang == Language.japanese) {
      extrasMenu.setActions(new Action[] {
        new PageTransitionAction(this, 301, true), 
        new PageTransitionAction(this, 302, true),
        new PageTransitionAction(this, 303, true),
        new PageTransitionAction(this, 304, true),
        new PageTransitionAction(this, 305, true),
        new PageTransitionAction(this, 306, true)});
      // The two actions per slide carry the arguments 1 and 0, in that order.
      topSlide.setActions( new Action[] {
          new NavigationAction(this, 1),
          new NavigationAction(this, 0)});
      bottomSlide.setActions( new Action[] {
          new ReturnToPlayAction(this, 1),
          new ReturnToPlayAction(this, 0)});
    }
    else
    {
      extrasMenu.setActions(new Action[] {
        new PageTransitionAction(this, 201, true), 
        new PageTransitionAction(this, 202, true),
        new PageTransitionAction(this, 203, true),
        new PageTransitionAction(this, 204, true),
        new PageTransitionAction(this, 205, true),
        new PageTransitionAction(this, 206, true)});
      topSlide.setActions( new Action[] {
          new NavigationAction(this, 1),
          new NavigationAction(this, 0)});
      bottomSlide.setActions( new Action[] {
          new ReturnToPlayAction(this, 1),
          new ReturnToPlayAction(this, 0)});
    }
  }

  /**
   * Must run after setupInitialState, because it refers to topSlide, bottomSlide and extrasMenu.
   */
  protected void attachListeners() {
    ((TransitionButtonGroup)primaryItem).setActions(new Action[] {
        new NavigationAction(this, -1, topSlide),
        new PlayAction(this, listLayer),
        new PlayAction(this, audioMenu),
        new PlayAction(this, subtitleMenu),
        new PlayAction(this, extrasMenu)});
    // When overlayGroup is null, the resume action and the bottom-slide action are not installed.
    if (overlayGroup != null)
      overlayGroup.setActions( new Action[] {
          new PlaybackResumeAction(this),
          new NavigationAction(this, -1, bottomSlide)});
  }

  protected PageMenu createPrimaryPanel(int entryIndex) {
    // A missing page at entryIndex yields null instead of a menu, for example index 5 for the top
    // slide or index 6 for the bottom slide.
    if (featureTable.getPage(entryIndex) == null) return null;
    return new VisibilityMenu(getFeatureSet(), entryIndex, this);
  }

  protected PageMenu createSecondaryPanel(int entryIndex) {
    if (featureTable.getPage(entryIndex) == null) return null;
    return new ToggleList(getFeatureSet(), entryIndex, this);
  }

}
