/*
 * Page menu that remembers a selected flag per position and maps each item value to one of six
 * display states: 0-2 normally and 3-5 for selected button rows. applyState fires the matching
 * animations and pushes the state to the item and to every grid row.
 */
package unnamed;

import java.util.HashMap;

public class ToggleList extends PageMenu implements StateListener {
   protected HashMap selections;

   public ToggleList(MenuScreen2 screen, int id, VersionSwitchXlet xlet) {
      super(screen, id, xlet);
   }

   protected void applyState(int position, int itemIndex) {
      // Selected button rows use the second set of states
      if (getRawItem(position) instanceof ButtonRow && this.isSelected(position)) {
         itemIndex += 3;
      }

      // Press and scale-up effects run for states 1 or 4 unless the item's current value is 2;
      // release and scale-down effects run for states 0 or 3.
      if (this.pressEffects != null && (itemIndex == 1 || itemIndex == 4) && this.getItem(position).getValue() != 2) {
         this.fireSelectAnimations(position);
      }

      if (this.releaseEffects != null && (itemIndex == 0 || itemIndex == 3)) {
         this.fireDeselectAnimations(position);
      }

      if (this.scaleUpEffects != null && (itemIndex == 1 || itemIndex == 4) && this.getItem(position).getValue() != 2) {
         this.applyScaleUp(position);
      }

      if (this.scaleDownEffects != null && (itemIndex == 0 || itemIndex == 3)) {
         this.applyScaleDown(position);
      }

      this.getItem(position).setState(itemIndex);
      if (this.grid != null) {
         for(int row = 0; row < this.grid.length; ++row) {
            this.getSprite(row, position).setState(itemIndex);
         }
      }

   }

   public void setSelected(boolean selected, int position) {
      if (this.selections == null) {
         this.selections = new HashMap();
      }

      this.selections.put(new Integer(position), new Boolean(selected));
      // Reapplies the state from value % 3: a value of 4 gives 1, which becomes 4 if this is a
      // selected ButtonRow.
      this.applyState(position, this.getItem(position).getValue() % 3);
   }

   public boolean isSelected(int position) {
      // A position that was never set counts as not selected.
      return this.selections != null && this.selections.containsKey(new Integer(position)) && (Boolean)this.selections.get(new Integer(position));
   }

   public void setResume(boolean selected, int position) {
   }
}
