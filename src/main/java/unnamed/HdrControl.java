/*
 * Reads UHD player status registers bit by bit and sets tone mapping on the HDR metadata control
 * through reflection, so nothing here links directly to that class. The first tone-mapping call
 * loads the class and its setToneMappingControl method into shared static fields. resetSequence
 * and nextSequence pass 0 or 1 plus the stored sequenceId, only when bit 4 of the display
 * capability register and bit 5 of the UHD capability register are set, and only once the player
 * has been prefetched.
 */
package unnamed;

import java.lang.reflect.Method;

import javax.media.Control;
import javax.media.Controller;

import org.bluray.system.RegisterAccess;
import org.blurayx.uhd.system.UHDRegisters;

public class HdrControl {

   protected static boolean initialized = false;
   public static int sequenceId = 0;
   protected static Class hdrControlClass;
   protected static Method toneMappingMethod;

   protected static void ensureSetup() {
      if (initialized) {
         return;
      }

      // If loading fails, initialized stays false and the next call tries again.
      initialized = loadHdrControl();
   }

   /**
    * Only stores the value; it is sent on the next resetSequence or nextSequence call.
    */
   public static void setSequenceId(int seq) {
      sequenceId = seq;
   }

   public static void resetSequence() {
      if (isTonemapEnabled() && isWideGamut()) {
         invokeToneMapping(0, sequenceId);
      }
   }

   public static void nextSequence() {
      if (isTonemapEnabled() && isWideGamut()) {
         invokeToneMapping(1, sequenceId);
      }
   }

   protected static void invokeToneMapping(int v1, int v2) {
      ensureSetup();

      Controller ctl = AngleHandler.getController();
      // A missing controller counts as Unrealized, which is below Prefetched, so the call is
      // skipped.
      int state = ctl == null ? Controller.Unrealized : ctl.getState();
      // Tone mapping is skipped on controllers that have not reached the prefetched state, or
      // when there is no player yet.
      if (!initialized || state < Controller.Prefetched) {
         Logger.logLong(1, "setSequenceId NOOP - Not Setup HDR10 or State Invalid", state);
         return;
      }

      Object hdr = getHdrControl();
      if (hdr != null) {
         try {
            // Invocation errors are printed, not rethrown.
            toneMappingMethod.invoke(hdr, new Integer(v1), new Integer(v2));
         } catch (Exception ex) {
            ex.printStackTrace();
         }
      }
   }
   public static Object getHdrControl() {
      try {
         Controller controller = AngleHandler.getController();
         Control control = null;
         // Above Prefetching means Prefetched or Started; the control is looked up by its class
         // name.
         if (controller != null && controller.getState() > Controller.Prefetching) {
            control = controller.getControl("org.blurayx.uhd.media.HDRMetadataControl");
         }
         return control;
      } catch (Exception e) {
         // A failed lookup is treated as no control.
      }
      return null;
   }

   protected static boolean loadHdrControl() {
      try {
         hdrControlClass = Class.forName("org.blurayx.uhd.media.HDRMetadataControl");
      } catch (ClassNotFoundException ex) {
         Logger.logMessage(1, ex.getMessage());
         return false;
      }

      try {
         toneMappingMethod = hdrControlClass.getMethod("setToneMappingControl", new Class[] {int.class, int.class});
      } catch (NoSuchMethodException ex) {
         Logger.logThrowable(1, "setToneMappingControl", ex);
         return false;
      }

      return true;
   }

   public static boolean isTonemapEnabled()
   {
      int psr = RegisterAccess.getInstance().getPSR(UHDRegisters.PSR_UHD_DISPLAY_CAPABILITY);
      return extractBit(psr, 4) == 1;
   }

   public static boolean isHdrActive()
   {
      int psr = RegisterAccess.getInstance().getPSR(UHDRegisters.PSR_UHD_DISPLAY_CAPABILITY);
      return extractBit(psr, 2) == 1;
   }

   public static boolean isWideGamut() {
      int psr = RegisterAccess.getInstance().getPSR(UHDRegisters.PSR_UHD_CAPABILITY);
      return extractBit(psr, 5) == 1;
   }

   public static boolean isHdrPending() {
      int psr = RegisterAccess.getInstance().getPSR(UHDRegisters.PSR_UHD_CAPABILITY);
      return extractBit(psr, 1) == 1;
   }

   public static int extractBit(int number, int bitPos) {
      // Example: number 20 is binary 10100, so bit 2 gives 1 and bit 3 gives 0.
      return (number >> bitPos) & 1;
   }

   public static int getPsr27Low() {
      int psr = RegisterAccess.getInstance().getPSR(UHDRegisters.PSR_UHD_HDR_PREFERENCE);
      return psr & 0xF;
   }

   public static int getPsr27High() {
      int psr = RegisterAccess.getInstance().getPSR(UHDRegisters.PSR_UHD_HDR_PREFERENCE);
      // Takes bits 8 to 11: for 0x3A5 this gives 3, and getPsr27Low gives 5.
      return (psr & 0xF00) >> 8;
   }

}
