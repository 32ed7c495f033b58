/*
 * A playback state that, when activated, resumes a saved stream entry if the player holds one and
 * otherwise activates normally.
 */
package unnamed;

class ConditionalMenu
  extends MenuPlaybackState
{
  private final GameObjectData item;
  private final ChapterMenuScene owner;
  
  ConditionalMenu(ChapterMenuScene owner, PlayerScreen xlet, GameObjectData item, GameObjectData item1)
  {
    super(xlet, item);
    this.owner = owner;
    this.item = item1;
  }
  
  public void activate()
  {
    // Checks the second item passed to the constructor, not the one handed to the superclass; a
    // hit restores state and then resumes.
    if (player.hasStreamEntry(item.getVersionIndex(), item.getId()))
    {
      restoreState();
      resume();
    }
    else
    {
      super.activate();
    }
  }
}
