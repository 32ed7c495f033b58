package unnamed;

import framework.PlayerFactoryListener;

import java.io.IOException;

import javax.media.Controller;
import javax.media.Manager;
import javax.media.MediaLocator;
import javax.media.NoPlayerException;
import javax.media.Player;
import javax.tv.service.selection.ServiceContextException;
import javax.tv.xlet.XletContext;

/**
 * A default player factory that creates media players through the JMF 
 * {@link Manager} class or from an Xlet context.
 */
public class PlayerFactory implements PlayerFactory2 {

	/** 
	 * The optional listener notified when players are created or destroyed.
	 */
	private PlayerFactoryListener listener;
	
	/**
	 * @see PlayerFactory2#createPlayerFromLocator(MediaLocator)
	 */
	public Player createPlayerFromLocator(MediaLocator mediaLocator)
			throws IOException, NoPlayerException {
		// Every created player is reported to the listener, if one is set.
		Player player = Manager.createPlayer(mediaLocator);
		notifyCreated(player);
		return player;
	}

	/**
	 * @see PlayerFactory2#createPlayerFromContext(XletContext)
	 */
	public Player createPlayerFromContext(XletContext context) 
			throws ServiceContextException {
		Player player = AngleHandler.createPlayer(context);
		notifyCreated(player);
		return player;
	}

	/**
	 * Notifies the listener and closes the specified player.
	 * @param player the player instance
	 */
	public void releasePlayer(Player player) {
		// The listener is notified before close, while the player is still usable.
		notifyDestroyed(player);
		((Controller) player).close();
	}
	
	/**
	 * Signals that a new player was created.
	 * @param player the newly created player instance
	 */
	protected void notifyCreated(Player player) {
		// The listener field is never assigned here, so it stays null and notifications are
		// skipped.
		if (listener != null)
			listener.onPlayerCreated(player);
	}
	
	/**
	 * Signals that a player was destroyed.
	 * @param player the expiring player instance
	 */
	protected void notifyDestroyed(Player player) {
		if (listener != null)
			listener.onPlayerDestroyed(player);
	}

}
