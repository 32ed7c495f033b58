/*
 * A menu screen with two options, audio and subtitles: left and right step between them, up or
 * confirm opens the chosen one's screen through app.setScreen, and down casts app to PlayerScreen
 * and goes back a screen.
 */
package unnamed;

public class ActionMenu extends MenuScreen3
{
  public ActionMenu(VersionSwitchXlet app, SelectionNode parent, PageMenu page,
      String title, String info)
  {
    // Wraps the single page with ArrayUtils.fillButtons and delegates to the array constructor.
    this(app, parent, ArrayUtils.fillButtons(page), title, info);
  }
  
  public ActionMenu(VersionSwitchXlet app, SelectionNode parent,
      PageMenu[] pages, String title, String info)
  {
    super(app, parent, pages, title, info);
  }

  public void setValueIfChanged(int value)
  {
  }

  public void activateOption(int index)
  {
    // Option 0 opens the audio menu and 1 the subtitle menu; any other index does nothing.
    switch (index)
    {
      case 0:
        app.setScreen(app.audioMenu);
        break;
        
      case 1:
        app.setScreen(app.subtitleMenu);
        break;
    }
  }

  /**
   * Enter runs the highlighted option, as Up does.
   */
  public void onConfirmed(int index)
  {
    activateOption(index);
  }

  /**
   * Ignores the requested index and always shows the minimum index.
   */
  public void showIndex(int index)
  {
    super.showIndex(getInitialIndex());
  }

  public void onLeft()
  {
    previous();
  }

  public void onRight()
  {
    next();
  }

  public void onDown()
  {
    ((PlayerScreen) app).goBackScreen();
  }

  public void onUp()
  {
    activateOption(getValue());
  }
}
