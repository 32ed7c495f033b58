/*
 * Records the player's title number on start and sends titleStarted to a handler looked up under
 * "/orgId/appId/handlerName". On destroy it sends titleDestroyed for that title unless the player
 * is still on it, and every failure in either call is swallowed.
 */
package framework.title;

import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;
import javax.tv.xlet.XletStateChangeException;

import org.dvb.io.ixc.IxcRegistry;

import unnamed.PlayerRegisters;

public class TitleBoundXlet implements Xlet {
  private XletContext context;
  private String handlerPath;
  private int titleId;


  public void initXlet(XletContext ctx) throws XletStateChangeException {
    context = ctx;

    // Try get handler from the args list
    String handler = getHandlerName();

    handlerPath = "/" + getOrgId() + "/" + getAppIdArg() + "/" + handler;
  }

  public void startXlet() throws XletStateChangeException {
    try {
      TitleChangeHandler tcp =
          (TitleChangeHandler)IxcRegistry.lookup(context, handlerPath);
      
      titleId = PlayerRegisters.getTitleNumber();
      
      tcp.titleStarted(titleId);
    } catch (Exception e) {}
  }

  public void pauseXlet() {}

  public void destroyXlet(boolean unconditional) throws XletStateChangeException {
    try {
      // Destroying the Xlet while the title number is unchanged sends no notification.
      if (titleId == PlayerRegisters.getTitleNumber()) {
        return;
      }
      TitleChangeHandler tcp =
          (TitleChangeHandler)IxcRegistry.lookup(context, handlerPath);
      tcp.titleDestroyed(titleId);

    } catch(Exception e) {}
  }

  private String getAppIdArg() {
    try {
      String[] args = (String[])context.getXletProperty(XletContext.ARGS);
      return args[0];
    } catch (Exception e) {}
    return "4000";
  }

  private String getOrgId() {
    String orgId = (String)context.getXletProperty("dvb.org.id");
    return (orgId);
  }

  private String getHandlerName() {
    try {
      String[] args = (String[]) context.getXletProperty(XletContext.ARGS);
      // A second Xlet argument, when given, overrides the handler name; with one argument, none,
      // or an unreadable list the name is "TitleChangeHandler".
      if (args.length > 1) {
        return args[1];
      }
      return "TitleChangeHandler";
    } catch (Exception e) {
      return "TitleChangeHandler";
    }
  }
}
