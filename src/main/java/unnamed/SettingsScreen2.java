/*
 * FeatureMenuItem that resets the xlet's stored settings after the superclass stop handling has
 * finished.
 */
package unnamed;

public class SettingsScreen2 extends FeatureMenuItem {
   public SettingsScreen2(VersionSwitchXlet xlet, GameObjectData data, WbController controller) {
      super(xlet, data, controller);
   }

   public void onStop() {
      super.onStop();
      xlet.resetStoredSettings();
   }
}
