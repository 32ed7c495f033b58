/*
 * Menu action that applies commentary audio for a feature version and keeps the saved audio and
 * subtitle choices in step with the player. activate runs applyState unless commentaryOn is set,
 * in which case it takes the version-switch path instead. applyState reads the current audio and
 * subtitle from the service provider and records a matching saved subtitle. The version-switch
 * path either opens a selection pop-up for featureIndex or calls turnOnCommentary, which selects
 * the version's audio from audioIndexes and then shows switchMenu or closes the screens.
 * audioIndexes holds one audio index per version, and -1 for the version now playing sends control
 * to the pop-up.
 */
package unnamed;

public class CommentaryAction implements Action {
	protected VersionSwitchXlet xlet;
	protected int[] audioIndexes;
	protected boolean commentaryOn;
	public SelectionNode switchMenu;
	SelectionListener2 switchPopUp;
	int featureIndex;
	
	public int audioIndexFor(int version) {
		// version is used directly as an array index, so it must lie within audioIndexes.
		return audioIndexes[version];
	}
	
	public void activate() {
		SoundEffects.playSound05();
		if (commentaryOn)
			switchVersionWithSubtitles();
		else
			applyState();
	}
	
	protected void applyState() {
		if (((WbController) xlet.getPlaylistManager()).isCommentaryAudioSelected()) {
			int commentaryIndex = ServiceLocator.getProvider().getAudioIndex();
			ServiceLocator.getProvider().getSubtitleIndex();
			ServiceLocator.getProvider().isSubtitleOn();
			// The provider's audio index is made the active audio stream before the saved subtitle
			// is updated to match it.
			xlet.setAudioStream(commentaryIndex);
			updateSelection();
		}

		if (((PlayerScreen) xlet).getCurrentScreen() instanceof MenuScreen3) {
			((MenuScreen3) ((PlayerScreen) xlet).getCurrentScreen()).refreshItem();
		}
		// With no feature playing, audio is marked ready and playback is reset after the screens
		// close; otherwise the screens close and the pending audio is cleared.
		if (!xlet.isFeaturePlaying()) {
			xlet.setAudioReady(true);
			xlet.clearScreens();
			((PlayerScreen) xlet).resetPlayback();
	
		} else {
			xlet.clearScreens();
			xlet.clearAudioPending();
		}
	}
	
	protected void switchVersionWithSubtitles() {
		Logger.logMessage(2, "SFCA - xlet.getWBController().getFeatureVersionIndex() = "
				+ xlet.getPlaybackController().getCurrentIndex());
		Logger.logMessage(2, "SFCA - switchMenuInterface = " + switchPopUp);
		Logger.logMessage(2,
				"SFCA - commentaryAudioIndex[xlet.getWBController().getFeatureVersionIndex()] = "
						+ audioIndexes[xlet.getPlaybackController().getCurrentIndex()]);
		Logger.logMessage(2, "SFCA - version = " + featureIndex);
		// The pop-up is used only when the version now playing has a -1 entry in audioIndexes and
		// a pop-up exists.
		if (audioIndexFor(xlet.getPlaybackController().getCurrentIndex()) == -1 && switchPopUp != null) {
			// The current version is switched to featureIndex only long enough to look up that
			// version's commentary stream id, then restored.
			int indexToRestore = ((PlayerScreen) xlet).getCurrentIndex();
			xlet.setVersion(featureIndex);
			int streamId = xlet.getPlaybackController().getPlaylistAt(featureIndex)
					.getCodedStream(audioIndexFor(featureIndex)).getStreamIndex();
			// findCommentaryTrack turns the stream id into a 1-based track number, or -1 when no
			// commentary stream matches.
			switchPopUp.setSelection(featureIndex, audioIndexFor(featureIndex), this, findCommentaryTrack(streamId));
			xlet.setVersion(indexToRestore);
			// A pop-up that is also a menu item is given the current screen as its parent and then
			// shown.
			if (switchPopUp instanceof SelectionMenuItem) {
				((SelectionMenuItem) switchPopUp).setParent(
						((PlayerScreen) ((SelectionMenuItem) switchPopUp).app).getCurrentScreen());
				((PlayerScreen) ((SelectionMenuItem) switchPopUp).app).setScreen((SelectionMenuItem) switchPopUp);
			}
		} else {
			turnOnCommentary(false);
		}
	}
	
	public void switchVersionWithCommentarySubtitles() {
		Logger.logMessage(2, "SetFeatureCommentartAction - switchVersionWithCommentarySubtitles - "
				+ featureIndex);
		xlet.switchToVersion(featureIndex);
	
		selectVersion(featureIndex);
		if (((PlayerScreen) xlet).getCurrentScreen() instanceof MenuScreen3) {
			((MenuScreen3) ((PlayerScreen) xlet).getCurrentScreen()).refreshItem();
		}
		if (xlet.getPreviousFeature() != null) {
			xlet.getPreviousFeature().refreshItem();
		}
	}
	
	public void turnOnCommentary(boolean fromDialog) {
		// From the dialog the stored featureIndex is used and the player switches to it; otherwise
		// the version already playing is kept.
		int version = fromDialog ? featureIndex : xlet
				.getPlaybackController().getCurrentIndex();
		Logger.logMessage(2, "SetFeatureCommentartAction - turnOnCommentary - start - "
				+ version);
		Logger.logMessage(2, "SetFeatureCommentartAction - turnOnCommentary - fromSwitchPopUp - "
				+ fromDialog);
		if (fromDialog)
			xlet.switchToVersion(version);
	
		selectVersion(version);
		// findVersionIndex(true) returns the stream index of the audio now selected and may also
		// move the player to a commentary track in the saved subtitle stream's language.
		int commentaryIndex = findVersionIndex(true);
		((MenuScreen3) ((PlayerScreen) xlet).getCurrentScreen()).refreshItem();
		// switchMenu is given the commentary track number as its offset before it is shown.
		if (switchMenu != null) {
			((SubtitleMenu) switchMenu).setOffset(findCommentaryTrack(commentaryIndex));
			((PlayerScreen) xlet).setScreen(switchMenu);
		} else if (!xlet.isFeaturePlaying()) {
			xlet.setAudioReady(true);
			xlet.clearScreens();
			((PlayerScreen) xlet).resetPlayback();
		} else {
			xlet.clearScreens();
			xlet.clearAudioPending();
		}
	}
	
	private void selectVersion(int version) {
		// The service index changes first, so the resume check and the audio change below apply to
		// the chosen version.
		xlet.getPlaybackController().setServiceIndex(version);
		if (!xlet.getPlaybackController().isCurrentFeatureAtStart()) {
			// Once the feature has a resume point, its audio and saved subtitle are kept as the
			// streams to go back to after a commentary.
			xlet.getPlaybackController().savePreCommentaryAudio(xlet.getAudioStream());
			xlet.getPlaybackController().savePreCommentarySubtitle(xlet.getSavedSubtitleStream(),
					xlet.isSubtitleShowingSaved());
		}
		// The version's entry in audioIndexes becomes the audio stream; with -1 this passes -1
		// through unchanged.
		xlet.setAudioStream(audioIndexFor(version));
	}
	
	private int findVersionIndex(boolean findLang) {
		// getAudioStream() is 1-based, so it is reduced by one to index the primary streams.
		int index = ((WbController) xlet.getPlaylistManager()).getCurrentPlaylist().getInfo()
				.getAudioStreams()[xlet.getAudioStream() - 1].getStreamIndex();
		// The search runs only when both commentary audio and commentary subtitle are selected and
		// the saved subtitle number, used here to index the audio streams, points at a different
		// stream index.
		if (findLang && ((WbController) xlet.getPlaylistManager()).isCommentaryAudioSelected()
				&& ((WbController) xlet.getPlaylistManager()).isCommentarySubtitleSelected()) {
			int commentary = ((WbController) xlet.getPlaylistManager()).getCurrentPlaylist()
					.getInfo().getAudioStreams()[xlet.getSavedSubtitleStream() - 1].getStreamIndex();
			Language lang = ((WbController) xlet.getPlaylistManager()).getCurrentPlaylist()
					.getInfo().getAudioStreams()[xlet.getSavedSubtitleStream() - 1].getLanguage();
			if (index != commentary) {
				CodedStream[] audioStreams = ((WbController) xlet.getPlaylistManager())
						.getCurrentPlaylist().getInfo().getAudioStreams();
				for (int lp = 0; lp < audioStreams.length; ++lp) {
					if (audioStreams[lp].getAudioType() == AudioTrackType.commentary
							&& index == audioStreams[lp].getStreamIndex() && audioStreams[lp].getLanguage() == lang) {
						xlet.getPlaybackController().setAudioStream(lp + 1);
						// stops the search after the first match
						lp = audioStreams.length;
					}
				}
			}
		}
		return index;
	}
	
	/**
	 * Returns the 1-based position of the first commentary-type stream whose stream index equals
	 * streamId, or -1 if there is none; e.g. a match at array slot 2 returns 3.
	 */
	public int findCommentaryTrack(int streamId) {
		CodedStream[] audioStreams = ((WbController) xlet.getPlaylistManager())
				.getCurrentPlaylist().getInfo().getAudioStreams();
		for (int i = 0; i < audioStreams.length; i++) {
			if (audioStreams[i].getAudioType() == AudioTrackType.commentary
					&& streamId == audioStreams[i].getStreamIndex()) {
				return i + 1;
			}
		}
		return -1;
	}
	
	protected void updateSelection() {
		boolean found = false;

		// If no subtitle is active (-1), the first match among a narrative subtitle (saved as
		// showing), a hybrid subtitle (saved hidden) and a full subtitle (saved hidden) is used.
		// Otherwise the active subtitle and its on/off state are saved as they are.
		int audioIndex = ServiceLocator.getProvider().getAudioIndex();
		int subtitleIndex = ServiceLocator.getProvider().getSubtitleIndex();
		boolean subtitleState = ServiceLocator.getProvider().isSubtitleOn();

		Language language = currentFeatures().getCodedStream(audioIndex).getLanguage();

		if (subtitleIndex == -1 && currentFeatures().findNarrativeSubtitleId(language) != -1 && !found) {
			xlet.setSavedSubtitle(currentFeatures().findNarrativeSubtitleId(language));
			xlet.setSavedSubShowing(true);

		} else if (subtitleIndex == -1 && currentFeatures().findHybridSubtitleId(language) != -1 && !found) {
			xlet.setSavedSubtitle(currentFeatures().findHybridSubtitleId(language));
			xlet.setSavedSubShowing(false);

		} else if (subtitleIndex == -1) {
			// The full-subtitle lookup uses the language of the playlist's own audio stream index
			// rather than the provider's audio index, and falls back to the default stream when it
			// finds none.
			int id = currentFeatures().findFullSubtitleId(
					currentFeatures().getAudioLanguageById(currentFeatures().getAudioStreamIndex()));
			if (id == -1)
				id = currentFeatures().findDefaultStreamId();
			xlet.setSavedSubtitle(id);
			xlet.setSavedSubShowing(false);

		} else {
			xlet.setSavedSubtitle(subtitleIndex);
			xlet.setSavedSubShowing(subtitleState);
		}
	}
	
	/**
	 * Reads the playlist from the playback controller on every call, so it follows version
	 * switches.
	 */
	protected InteractivePlaylist currentFeatures() {
		return xlet.getPlaybackController().getCurrentPlaylist();
	}
}
