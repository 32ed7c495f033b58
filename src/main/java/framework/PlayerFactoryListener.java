package framework;

import javax.media.Player;

/**
 * Notified by a player factory when it creates or releases a player.
 */
public interface PlayerFactoryListener {

	/**
	 * Called after a player was created.
	 * @param player the newly created player instance
	 */
	void onPlayerCreated(Player player);

	/**
	 * Called before a player is closed, while it is still usable.
	 * @param player the expiring player instance
	 */
	void onPlayerDestroyed(Player player);
}
