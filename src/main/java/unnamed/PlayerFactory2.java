/*
 * Declares how media players are created, from a media locator or from an xlet context, and
 * released; BaseScreen passes one to AngleHandler.init.
 */
package unnamed;

import java.io.IOException;

import javax.media.MediaLocator;
import javax.media.NoPlayerException;
import javax.media.Player;
import javax.tv.service.selection.ServiceContextException;
import javax.tv.xlet.XletContext;

public interface PlayerFactory2 {
   Player createPlayerFromLocator(MediaLocator locator) throws IOException, NoPlayerException;
   Player createPlayerFromContext(XletContext context) throws ServiceContextException;
   void releasePlayer(Player player);
}
