package unnamed;

/**
 * Playback control used by menus, covering menu lifecycle, feature suspension, stream selection
 * and titles.
 */
public interface PlaybackController {
	
	Language getLanguage();

	void pushGuideState();
	
	void popGuideState();
	
	void setSlot(int slot);
	
	int getAudioStream();
	
	void selectTrack(int trackNumber, boolean handleNavigation);
	
	int getVideoStream();
	
	boolean hasSubtitles();
	
	/**
	 * Starts a menu using its default menu and a control number.
	 */
	void startMenu(SelectionNode defaultMenu, SelectionNode menuId, 
			int menuControlNumber);
	
	void recoverMenu(SelectionNode programmedMenu, SelectionNode selectedMenu, 
			int operationId);
	
	void activateMenu(SelectionNode menuId, int operationId);
	
	/**
	 * Restores the interrupted menu once the interrupting one finishes.
	 */
	void restoreMenu(SelectionNode interrupting, SelectionNode interrupted, 
			int programmedMenu);
	
	void onMenuSelected(SelectionNode menu, boolean wasVideo);
	
	void restorePriorState(int target);
	
	BaseFeature getPriorFeature();

	void createFeature(int subject, int additional);
	
	int getSuspendTimeout();
	
	void suspendIfPlaying(int index);
	
	/**
	 * suspendFeature and resumeFeature are expected to be used in matching pairs.
	 */
	void suspendFeature(int subject, int additional);
	
	void resumeFeature(int subject, int secondaryParam);
	
	int getCounter(int counter);
	
	void prepareTitleEnd();
	
	void completePendingOperations();
	
	void handleSelection(SelectionNode p);
	
	void cleanUpMenu(SelectionNode menuSelected);
	
	void replaceMenuPlayer(SelectionNode menuSelected, int programmedMenu, int operationId);
	
	void setStreamSelection(SelectionNode menuId);
	
	/**
	 * May block, and is interruptible.
	 */
	void seekTo(int seekTime) throws InterruptedException;

	void playMediaObject(int index);
	
	void onMenuActivated(KeyMenu menu);
	
	void onMenuSuspended(KeyMenu menu);
	
	void onMenuInvoked(KeyMenu menu);
	
	boolean isCurrentMenu(KeyMenu currentMenu);
	
	/**
	 * The menu type is passed as a byte. Other code uses type 2.
	 */
	KeyMenu getActiveMenu(byte menuType);
	
	KeyMenu getMenu(byte menuType, Language language);
	
	KeyMenu[] getMenus(byte menuType);
	
	KeyMenu getMenuAt(int p);
	
	boolean isFullScreen();
	
	int getTitleNumber();
	
	void setTitleCount(int i);
	
	void selectTitle(int i);
	
	void playFirstScene();
	
	boolean rewindTitle();
	
	void reset();
}
