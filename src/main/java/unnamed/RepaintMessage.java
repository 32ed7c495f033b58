/*
 * Message whose dispatch flushes the ScreenGraphics overlay. The RepaintTrigger constructor
 * ignores its argument.
 */
package unnamed;

import com.lormevio.bluray.msg.Message;

class RepaintMessage implements Message {
   private RepaintMessage() {
   }

   public void dispatch() {
      ScreenGraphics.flushOverlay();
   }

   public String toString() {
      return "RepaintMessage";
   }

   RepaintMessage(RepaintTrigger trigger) {
      this();
   }
}
