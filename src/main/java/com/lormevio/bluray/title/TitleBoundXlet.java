/*
 * Reports title starts and ends to a title-change handler reached through the inter-Xlet registry.
 * initXlet builds the registry path from the org id and the first Xlet argument. startXlet records
 * the current title number, then either starts the handler's application or calls titleStarted on
 * it. destroyXlet calls titleDestroyed with the recorded title, and the handler's AppProxy is
 * cached in appProxy after its first lookup.
 */
package com.lormevio.bluray.title;

import framework.title.TitleChangeHandler;

import java.rmi.NotBoundException;
import java.rmi.RemoteException;

import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;
import javax.tv.xlet.XletStateChangeException;

import org.dvb.application.AppID;
import org.dvb.application.AppProxy;
import org.dvb.application.AppsDatabase;
import org.dvb.io.ixc.IxcRegistry;

import unnamed.GprAccess;
import unnamed.PlayerRegisters;

public class TitleBoundXlet implements Xlet {

  private XletContext context;
  private String handlerPath;
  private AppProxy appProxy;
  private int titleId;

  public void initXlet(XletContext ctx)
      throws XletStateChangeException {
    this.context = ctx;

    StringBuffer sb = new StringBuffer();
    sb.append("/").append(getOrgId());
    sb.append("/").append(getAppIdArg());
    sb.append("/").append("TitleChangeHandler");
    // With no dvb.org.id property and no arguments, the path is
    // "/7FFF0001/4000/TitleChangeHandler".
    handlerPath = sb.toString();
  }

  public void startXlet()
      throws XletStateChangeException {
    try {
      titleId = PlayerRegisters.getTitleNumber();
      AppProxy apr = getHandlerAppProxy();
      // If the handler application exists and is not started, it is started first, and no
      // titleStarted call is made on this start.
      if (apr != null && apr.getState() != AppProxy.STARTED) {
        apr.start();
      } else {
        notifyTitleStarted();
      }
    } catch (Exception e) {
      // Any failure here, including a lookup with nothing bound at handlerPath, is only printed,
      // so startXlet still returns normally.
      e.printStackTrace();
    }
  }

  private void notifyTitleStarted()
      throws NotBoundException, RemoteException {
    TitleChangeHandler tcp =
        (TitleChangeHandler)IxcRegistry.lookup(this.context, this.handlerPath);
    if (tcp != null) {
      tcp.titleStarted(titleId);
    }
  }

  private AppProxy getHandlerAppProxy() {
    if (appProxy != null) return appProxy;
    // Both ids are parsed as hexadecimal, so the defaults give 0x7FFF0001 and 0x4000 (16384); text
    // that is not valid hex throws NumberFormatException, which startXlet's catch absorbs.
    int orgId = Integer.parseInt(getOrgId(), 16);
    int appId = Integer.parseInt(getAppIdArg(), 16);
    // Search within the org id space of the app
    appProxy = AppsDatabase.getAppsDatabase()
        .getAppProxy(new AppID(orgId, appId));
    return appProxy;
  }

  public void pauseXlet() {}

  public void destroyXlet(boolean mayObstruct) throws XletStateChangeException {
    try {
      // isNotifyEnabled returns true here, so this check applies only in a subclass that overrides
      // it; such a subclass sends nothing while both the general register and the player's title
      // number still equal the recorded title.
      if (!isNotifyEnabled()) {
        if (titleId == GprAccess.getGeneralRegister() &&
            titleId == PlayerRegisters.getTitleNumber()) {
          return;
        }
      }
      TitleChangeHandler tcp =
          (TitleChangeHandler)IxcRegistry.lookup(this.context, this.handlerPath);
      if (tcp != null) {
        tcp.titleDestroyed(titleId);
      }
    } catch(Exception e) {
    }
  }

  private String getAppIdArg() {
    try {
      String[] args = (String[])context.getXletProperty(XletContext.ARGS);
      // A null argument list, an empty array or a value that is not a String[] all fall through to
      // the "4000" default.
      return args[0];
    }
    catch (Exception e) {}
    return "4000";
  }

  private String getOrgId() {
    String orgId = (String)context.getXletProperty("dvb.org.id");
    return orgId != null ? orgId : "7FFF0001";
  }

  protected boolean isNotifyEnabled() {
    return true;
  }
}
