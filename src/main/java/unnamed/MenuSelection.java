/*
 * Action that picks a chapter on the menu scene. If commentary audio is selected, the position and
 * audio stream are committed first. Secondary output is then enabled and the chapter is selected.
 * Finally, the pop-up state, the event code and feature playback decide whether to clear the
 * screens or resume playback.
 */
package unnamed;

public class MenuSelection implements Action {
   /**
    * player, index and menu are public and are read by activate, so they must be assigned before
    * it is called.
    */
   public VersionSwitchXlet player;
   public int index;
   public ChapterMenuScene menu;

   public void activate() {
      if (this.menu.isCommentaryAudioSelected()) {
         commitPosition();
      }

      PlayerRegisters3.setSecondaryEnabled(true);
      this.menu.selectChapter(true, this.index);
      // Taken when no pop-up is shown and the event code already equals this index. If the feature
      // is not playing, resuming playback is preceded by clearGprs for chapter 0.
      if (!PlayerRegisters3.isPopupVisible() && PlayerRegisters3.getEventCode() == this.index) {
         if (this.player.isFeaturePlaying()) {
            if (this.player.getTrackCount() == 1) {
               this.player.clearScreens();
            } else if (this.index != PlayerRegisters3.getEventCode()) {
               this.menu.resumePlayback();
            }
         } else {
            if (this.index == 0) {
               this.menu.clearGprs();
            }

            this.menu.resumePlayback();
         }
      } else if (this.player.isFeaturePlaying() && this.index == PlayerRegisters3.getEventCode()) {
         if (this.player.getTrackCount() == 1) {
            this.player.clearScreens();
         } else {
            this.player.clearScreens();
         }
      } else {
         this.menu.resumePlayback();
      }
   }

   protected void commitPosition() {
      // Hands the chapter index and saved audio stream to the playback controller, cast to
      // ChapterMenuScene, then applies the same stream to the player.
      if (this.menu.isCommentaryAudioSelected()) {
         // The saved audio stream is also selected as the feature's audio.
         int audioStream = PlayerRegisters3.getInstance().getSavedAudioStream();
         ((ChapterMenuScene)this.player.getPlaybackController()).setTrackIndex(this.index, PlayerRegisters3.getInstance().getSavedAudioStream());
         this.player.setAudioStream(audioStream);
      }
   }
}
