/*
 * Subtitle selection menu that builds its choice list, tracks, from SetSubtitleAction entries
 * whose last slot is the id -1 choice. With more than one playlist and not on the last feature,
 * there is one choice per selectable stream of the richest feature, and each choice carries a
 * stream id per feature matched by language. Otherwise there is one choice per selectable stream
 * of the given playlist.
 */
package unnamed;

import java.util.ArrayList;

public class StreamSelectMenu extends ConditionalNavigablePage implements IndexListener {
   public StreamSelectMenu(VersionSwitchXlet xlet, SelectionNode node, PageMenu menu, String title, String description) {
      // Delegates with the array that ArrayUtils.fillButtons builds from the single menu.
      this(xlet, node, ArrayUtils.fillButtons(menu), title, description);
   }

   public StreamSelectMenu(VersionSwitchXlet xlet, SelectionNode node, PageMenu[] menus, String title, String description) {
      super(xlet, node, menus, title, description);
      // Choices are built at construction from the current playlist, which requires
      // getPlaylistManager to return a WbController.
      this.buildChoices(((WbController)app.getPlaylistManager()).getCurrentPlaylist());
   }

   protected void buildChoices(InteractivePlaylist playlist) {
      if (WbController.playlistTotal() > 1 && !this.app.isLastFeature()) {
         KeyMenu[] menus = this.app.getPlaybackController().findPlaylistsByLanguage((byte)1, this.app.getDefaultLanguage(), Language.english);
         // bestMenu becomes the feature with the most selectable streams, and the strict
         // comparison lets the earliest win ties: selectable counts of 3, 5 and 5 pick index 1.
         int bestMenu = -1;
         int bestCount = -1;
         ArrayList streamLists = new ArrayList();

         for(int menuIndex = 0; menuIndex < menus.length; ++menuIndex) {
            // Starting at -1 leaves count one below the number selected, which is harmless because
            // it is only compared.
            int count = -1;
            ContextualScreen[] streams = menus[menuIndex].getInfo().getSubtitleStreams();
            ArrayList selectable = new ArrayList();

            int streamIndex;
            for(streamIndex = 0; streamIndex < streams.length; ++streamIndex) {
               if (this.isSelectable(streams[streamIndex])) {
                  selectable.add(streams[streamIndex]);
                  ++count;
               }
            }

            if (count > bestCount) {
               bestMenu = menuIndex;
               bestCount = count;
            }

            // Copied into a typed array, and streamLists keeps these arrays in the same order as
            // menus.
            ContextualScreen[] selectableStreams = new ContextualScreen[selectable.size()];

            for(streamIndex = 0; streamIndex < selectableStreams.length; ++streamIndex) {
               selectableStreams[streamIndex] = (ContextualScreen)selectable.get(streamIndex);
            }

            streamLists.add(selectableStreams);
         }

         ContextualScreen[] bestStreams = (ContextualScreen[])((ContextualScreen[])streamLists.get(bestMenu));
         this.tracks = new Action[bestStreams.length + 1];

         for(int choiceIndex = 0; choiceIndex < bestStreams.length; ++choiceIndex) {
            // Indexed like menus: the best feature's slot gets this choice's stream, and every
            // other slot gets a matched stream or -2.
            int[] streamIds = new int[menus.length];
            streamIds[bestMenu] = bestStreams[choiceIndex].getStreamIndex();

            // Match each other feature's stream by language, skipping ones already taken
            for(int listIndex = 0; listIndex < streamLists.size(); ++listIndex) {
               if (listIndex != bestMenu) {
                  ContextualScreen[] otherStreams = (ContextualScreen[])((ContextualScreen[])streamLists.get(listIndex));
                  Object match = null;

                  for(int otherIndex = 0; otherIndex < otherStreams.length; ++otherIndex) {
                     if (otherStreams[otherIndex].getLanguage().equals(bestStreams[choiceIndex].getLanguage())) {
                        // Takes the last same-language stream not already used by an earlier
                        // choice.
                        boolean alreadyUsed = false;
                        if (choiceIndex > 0) {
                           for(int previous = 0; previous < choiceIndex; ++previous) {
                              // This reads the ids chosen by earlier entries, so choices must be
                              // built in order.
                              if (((SetSubtitleAction)this.tracks[previous]).streamIds[listIndex] == otherStreams[otherIndex].getStreamIndex()) {
                                 alreadyUsed = true;
                              }
                           }
                        }

                        if (!alreadyUsed) {
                           match = otherStreams[otherIndex];
                        }
                     }
                  }

                  if (match != null) {
                     streamIds[listIndex] = ((ContextualScreen)match).getStreamIndex();
                  } else {
                     // -2 marks a feature that has no free stream in this language.
                     streamIds[listIndex] = -2;
                  }
               }
            }

            this.tracks[choiceIndex] = new SetSubtitleAction(this, streamIds, true, bestMenu, this.app);
         }
      } else {
         ContextualScreen[] streams = playlist.getInfo().getSubtitleStreams();
         // One slot per selectable stream plus the final slot; the loop below uses the same test
         // as isSelectable, so it fills exactly the slots counted.
         this.tracks = new Action[this.countSelectable(streams) + 1];
         int choiceIndex = 0;
         int length = streams.length;

         for(int streamIndex = 0; streamIndex < length; ++streamIndex) {
            if ((streams[streamIndex].getTarget() == SubtitleMode.FULL || streams[streamIndex].getTarget() == SubtitleMode.HYBRID) && streams[streamIndex].getAudioType() != AudioTrackType.commentary) {
               this.tracks[choiceIndex] = new SetSubtitleAction(this, playlist.getInfo().getSubtitleStreams()[streamIndex].getStreamIndex());
               ++choiceIndex;
            }
         }
      }

      // Both paths leave the last slot for the -1 choice, which getInitialIndex and findIndexById
      // fall back to.
      this.tracks[this.tracks.length - 1] = new SetSubtitleAction(this, -1);
   }

   protected boolean isSelectable(ContextualScreen stream) {
      // A stream is selectable when its target is full or hybrid and it is not a commentary track.
      return (stream.getTarget() == SubtitleMode.FULL || stream.getTarget() == SubtitleMode.HYBRID) && stream.getAudioType() != AudioTrackType.commentary;
   }

   protected int countSelectable(ContextualScreen[] streams) {
      int count = 0;
      ContextualScreen[] streams1 = streams;
      int length = streams.length;

      for(int i = 0; i < length; ++i) {
         ContextualScreen stream = streams1[i];
         if (this.isSelectable(stream)) {
            ++count;
         }
      }

      return count;
   }

   public void refreshItem() {
      // A commentary subtitle leaves no row selected (-1); otherwise the row comes from
      // getInitialIndex.
      if (this.app.getPlaybackController().isCommentarySubtitleSelected()) {
         this.getCurrentItem().setRowSelected(-1);
      } else {
         this.getCurrentItem().setRowSelected(this.getInitialIndex());
      }

   }

   protected int getInitialIndex() {
      // The saved stream is used only when the saved state shows subtitles; otherwise the last, -1
      // slot is chosen.
      return this.app.isSubtitleShowingSaved() ? this.findIndexById(this.app.getSavedSubtitleStream()) : this.tracks.length - 1;
   }

   protected int findIndexById(int id) {
      // The last slot is skipped. For example, with 3 streams plus the -1 slot, an id matching
      // tracks[1] gives 1 and an unknown id gives 3.
      for(int i = 0; i < this.tracks.length - 1; ++i) {
         if (this.tracks[i] instanceof SetSubtitleAction && ((SetSubtitleAction)this.tracks[i]).getSelectedStream() == id) {
            return i;
         }
      }

      return this.tracks.length - 1;
   }

   protected void confirmSelection() {
      // With a feature playing, all screens close; otherwise the menu goes back one step, and a
      // second step if that lands on fallbackItem.
      if (this.app.isFeaturePlaying()) {
         this.app.clearScreens();
         this.app.clearAudioPending();
      } else {
         this.app.goBackScreen();
         if (this.app.getCurrentScreen() == this.app.fallbackItem) {
            this.app.goBackScreen();
         }
      }

   }

   /**
    * Hides the bonus view before switching the stream index; the choice (off resolved to the
    * stream the controller keeps for it) goes to the feature of the current version, then the
    * menu refreshes and closes.
    */
   public void onIndexChanged(int index) {
      this.clearHighlights();
      this.app.hideBonusView();
      this.app.getPlaybackController().onSubtitleToggle(index, false);
      this.app.setSubtitleStream(this.app.getSavedSubtitleStream(), this.app.isSubtitleShowingSaved());
      // Audio is marked ready only when no feature is playing.
      if (!this.app.isFeaturePlaying()) {
         this.app.setAudioReady(true);
      }

      // The highlight is refreshed before confirmSelection changes screens.
      this.refreshItem();
      this.confirmSelection();
   }
}
