package framework.title;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * IXC interface through which a title-bound xlet reports that its title has started or is being
 * destroyed. The menu application exports an implementation under the name "TitleChangeHandler".
 */
public interface TitleChangeHandler extends Remote {

  /**
   * Reports that the title with the given id has started.
   */
  public void titleStarted(int titleId) throws RemoteException;

  /**
   * May block the caller until the menu application has handled the change.
   */
  public void titleDestroyed(int titleId) throws RemoteException;
}
