/*
 * Shows a looping loading animation for as long as the timed action runs. A static panel sprite
 * and a frame sequence are enabled on start, the sequence is stepped on each apply, and both are
 * disabled on finish.
 */
package unnamed;

public class MenuPanel extends TimedAction
{
	protected ImageSprite panel;
	protected SpriteSequence itemList;
	
	public MenuPanel(MenuEventHandler controller)
	{
        super(controller, Integer.MAX_VALUE);
        
        this.panel = new ImageSprite(controller, LoadingAnimation.frameEmpty, 613, 473, 0);
				
        this.itemList = new SpriteSequence(controller, 
                new SpriteFrame[] { LoadingAnimation.frameLoad00, LoadingAnimation.frameLoad01, LoadingAnimation.frameLoad02, LoadingAnimation.frameLoad03, LoadingAnimation.frameLoad04,
                                    LoadingAnimation.frameLoad05, LoadingAnimation.frameLoad06, LoadingAnimation.frameLoad07, LoadingAnimation.frameLoad08, LoadingAnimation.frameLoad09,
                                    LoadingAnimation.frameLoad10, LoadingAnimation.frameLoad11, LoadingAnimation.frameLoad12, LoadingAnimation.frameLoad13, LoadingAnimation.frameLoad14,
                                  }, 
                new int[] { 860, 860, 860, 860, 860, 860, 860, 860, 860, 860, 860, 860, 860, 860 }, 
                new int[] { 496, 496, 496, 496, 496, 496, 496, 496, 496, 496, 496, 496, 496, 496 }, 
                new int[] { 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100 },
                1);
	}
	
	public void onStart()
	{	
		this.panel.setEnabled(true);
		this.itemList.setEnabled(true);
	}
	
	public void apply(int t)
    {
		// Dividing by 1 leaves t unchanged, so the state advances by one per tick and wraps
		// through 0 to 13; for example, t = 15 gives state 1.
		this.itemList.setState((t / 1) % 14);
    }



    public void onFinish()
    {
        // Both sprites are hidden together, undoing onStart.
        this.panel.setEnabled(false);
        this.itemList.setEnabled(false);
    }
}
