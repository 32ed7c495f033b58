/*
 * Up/down cursor that wraps at both ends of the list. If loopIndex is set (anything but -1), the
 * items are split into region 0 below it and region 1 from it onward. Crossing between regions
 * calls moveFocus on the current ArrowNavPanel. showIndex keeps the panel's region and the
 * subtitle control in step with playback. selectTrack shows the highlighter at the chosen index
 * before the superclass acts.
 */
package unnamed;

public class WrappingCursor extends AudioTrackMenu {
   protected int loopIndex = -1;
   /**
    * Field initializers run after the superclass constructor returns, so app and getCurrentItem()
    * must already work at that point.
    */
   protected ButtonHighlighter indicator = new ButtonHighlighter(
      app.getScreenFrame(),
      getCurrentItem().layout
   );

   public WrappingCursor(VersionSwitchXlet xlet, SelectionNode node, PageMenu menu, String name, String label) {
      super(xlet, node, menu, name, label);
   }

   protected boolean hasLoopPoint() {
      return this.loopIndex != -1;
   }

   public void onUp() {
      if (hasLoopPoint()) {
         stepPrevLooped();
      } else {
         stepPrev();
      }
   }

   protected void stepPrev() {
      if (getValue() == 0) {
         setValue(getCount() - 1);
      } else {
         previous();
      }
   }

   /**
    * With loopIndex 3 and 6 items, up from 0 calls moveFocus(0, 1, true) and wraps to 5. Up from 3
    * calls moveFocus(1, 0, true) and goes to 2.
    */
   protected void stepPrevLooped() {
      if (getValue() == 0) {
         ((ArrowNavPanel)getCurrentItem()).moveFocus(0, 1, true);
         setValue(getCount() - 1);
      } else if (getValue() == this.loopIndex) {
         ((ArrowNavPanel)getCurrentItem()).moveFocus(1, 0, true);
         previous();
      } else {
         previous();
      }
   }

   public void onDown() {
      if (hasLoopPoint()) {
         stepNextLooped();
      } else {
         stepNext();
      }
   }

   protected void stepNext() {
      if (getValue() == getCount() - 1) {
         setValue(0);
      } else {
         next();
      }
   }

   /**
    * With loopIndex 3 and 6 items, down from 5 calls moveFocus(1, 0, false) and wraps to 0. Down
    * from 2 calls moveFocus(0, 1, false) and goes to 3.
    */
   protected void stepNextLooped() {
      if (getValue() == getCount() - 1) {
         ((ArrowNavPanel)getCurrentItem()).moveFocus(1, 0, false);
         setValue(0);
      } else if (hasLoopPoint() && getValue() == this.loopIndex - 1) {
         ((ArrowNavPanel)getCurrentItem()).moveFocus(0, 1, false);
         next();
      } else {
         next();
      }
   }

   public void onLeft() {
      ((PlayerScreen)app).goBackScreen();
   }

   public void onRight() {
      SoundEffects.playSound04();
   }

   /**
    * Runs after the superclass activation, disabling up on the app's primary item.
    */
   public void activate() {
      super.activate();
      ((KeyNavigator)app.primaryItem).setUpEnabled(false);
   }

   /**
    * Enables the subtitle control while the feature plays and disables it otherwise. Region
    * selection happens before super.showIndex.
    */
   public void showIndex(int index) {
      if (app.isFeaturePlaying()) {
         if (getCurrentItem().layout instanceof SubtitleControl) {
            ((SubtitleControl)getCurrentItem().layout).enable();
         }
      } else if (getCurrentItem().layout instanceof SubtitleControl) {
         ((SubtitleControl)getCurrentItem().layout).disable();
      }

      ((ArrowNavPanel)getCurrentItem()).setSelectedIndex(regionFor(index));
      super.showIndex(index);
   }

   public void selectTrack(int index) {
      // The indicator is moved and shown before the superclass handles the selection.
      syncIndicator(index);
      super.selectTrack(index);
   }

   protected void syncIndicator(int index) {
      this.indicator.setIndex(index);
      this.indicator.show();
   }

   /**
    * With loopIndex 3, index 2 maps to region 0 and index 3 to region 1. Without a loop point,
    * every index maps to region 0.
    */
   protected int regionFor(int index) {
      if (!hasLoopPoint()) {
         return 0;
      } else {
         return index < this.loopIndex ? 0 : 1;
      }
   }
}
