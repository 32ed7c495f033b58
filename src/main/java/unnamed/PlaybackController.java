/*
 * Declares the operations the menus call on playback: stream selection, a screen stack driven by
 * SelectionNode arguments (push, replace, show, pop, close), playlist lookup by menu type byte, id
 * or language, title lifecycle callbacks, and bonus-view state.
 */
package unnamed;

public interface PlaybackController {
	
	Language getLanguage();

	void start();
	
	void stop();
	
	void setAudioStream(int audioStream);
	
	int getAudioStream();
	
	/**
	 * Unlike setAudioStream, the subtitle setter takes the showing flag together with the stream
	 * number.
	 */
	void setSubtitleStream(int subtitleStream, boolean showing);
	
	int getSubtitleStream();
	
	boolean isSubtitleOn();
	
	void pushScreen(SelectionNode defaultMenu, SelectionNode menuId, 
			int menuControlNumber);
	
	void replaceScreen(SelectionNode programmedMenu, SelectionNode selectedMenu, 
			int operationId);
	
	void showScreen(SelectionNode menuId, int operationId);
	
	void popScreen(SelectionNode interrupting, SelectionNode interrupted, 
			int programmedMenu);
	
	void closeScreen(SelectionNode menu, boolean wasVideo);
	
	void resetPlayback(int target);
	
	BaseFeature getCurrentFeature();

	void seek(int subject, int additional);
	
	int getChapterIndex();
	
	void playItem(int index);
	
	void playFeature(int subject, int additional);
	
	void setTrackState(int subject, int secondaryParam);
	
	int getTrackIndex(int counter);
	
	void selectAudioStream(int track, int id);
	
	void resumePlaylist();
	
	void onScreensCleared();
	
	void setDefaultMenu(SelectionNode p);
	
	void setTrickPlayMenu(SelectionNode menuSelected);
	
	void setLoopMenu(SelectionNode menuSelected, int showMark, int loopMark);
	
	void setPopupMenu(SelectionNode menuId);
	
	/**
	 * The only method here that declares a checked exception, InterruptedException.
	 */
	void titleDestroyed(int title) throws InterruptedException;

	void titleStarted(int title);
	
	void showPlaylistMenu(KeyMenu menu);
	
	void showPopupMenu(KeyMenu menu);
	
	void hidePlaylistMenu(KeyMenu menu);
	
	boolean isPlaylistMenuShown(KeyMenu currentMenu);
	
	/**
	 * Three lookups by menu type byte: one playlist, one for a given Language, or all matches as
	 * an array.
	 */
	KeyMenu findPlaylist(byte menuType);
	
	KeyMenu findLocalizedPlaylist(byte menuType, Language language);
	
	KeyMenu[] findPlaylists(byte menuType);
	
	KeyMenu findPlaylistById(int p);
	
	boolean isFeaturePlaying();
	
	int getCurrentIndex();
	
	void setVersion(int version);
	
	void setBonusViewActive(int mode);
	
	void clearBonusViewActive();
	
	boolean isBonusViewActive();
	
	void stopPlayback();
}
