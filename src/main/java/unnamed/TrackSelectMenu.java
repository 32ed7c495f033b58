/*
 * Audio and subtitle button page that, on resume, highlights the host's current audio and subtitle
 * streams by turning 1-based stream numbers into button indexes.
 */
package unnamed;

public class TrackSelectMenu extends PageMenu {
   protected VersionSwitchXlet host;
   /**
    * Read after the PageMenu constructor returns, and the last right button serves as the
    * fallback.
    */
   protected int defaultIndex = this.rightButtons.length - 1;

   public TrackSelectMenu(MenuScreen2 screen, int id, VersionSwitchXlet host) {
      super(screen, id, host);
      this.host = host;
   }

   public void animateIn(int direction) {
      this.setAllEnabled(true);
      this.startEnterAnimation();
   }

   public void onResume() {
      int leftIndex = this.host.getAudioStream() - 1;
      int rightIndex = this.host.getSubtitleStream() - 1;
      this.resetAll(0);
      if (leftIndex < this.leftButtons.length) {
         ((ValueHolder)this.leftButtons[leftIndex]).setState(1);
      }

      int resolved = this.resolveIndex(rightIndex);
      ((ValueHolder)this.rightButtons[resolved]).setState(1);
   }

   protected int resolveIndex(int streamIndex) {
      // Out-of-range indexes, narrative streams and subtitles turned off all fall back to the last
      // button; stream 2 with subtitles on maps to button 1.
      if (streamIndex >= this.rightButtons.length || streamIndex < 0) {
         return this.defaultIndex;
      } else if (this.host.getPlaylistManager().getCurrentFeature().getInfo().getSubtitleStreams()[streamIndex].getTarget() == SubtitleMode.NARRATIVE) {
         return this.defaultIndex;
      } else {
         return !this.host.isSubtitleOn() ? this.defaultIndex : streamIndex;
      }
   }
}
