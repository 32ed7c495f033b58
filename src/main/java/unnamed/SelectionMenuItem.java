/*
 * Confirmation screen for switching versions: setSelection stores the chosen column, row, action
 * and offset, and onConfirmed acts on them and then clears them every time. Left and right cycle
 * through the items; up and down only play a sound.
 */
package unnamed;

import java.awt.event.KeyEvent;

import org.bluray.ui.event.HRcEvent;

public class SelectionMenuItem extends MenuScreen3 implements SelectionListener2 {

	public int selectedRow;
	public int selectedColumn;
	public Action selectedTarget;
	public int selectedMode;

	public SelectionMenuItem(VersionSwitchXlet c, PageMenu item, String title, String subtitle) {
		super(c, null, item, title, subtitle);
	}

	public void onLeft() {
		previous();
	}

	public void onRight() {
		next();
	}

	public void onUp() {
		SoundEffects.playSound04();
	}

	public void onDown() {
		SoundEffects.playSound04();
	}

	public void showIndex(int index) {
		refreshItem();
		getCurrentItem().animateIn(index);
	}

	public void activate() {
		getCurrentItem().hide();
	}

	/**
	 * Action 0 goes back, then acts on the selection: it opens the commentary's switch menu primed
	 * with the pending choice, turns commentary on, or plays the alternate version with the chosen
	 * subtitle or audio track. A row of -1 plays the version on its own. Action 1 only goes back.
	 */
	public void onConfirmed(int action) {
		switch (action) {
		case 0:
			onFirst();
			((PlayerScreen)app).goBackScreen();
			if (selectedRow != -1) {
				if (selectedTarget instanceof CommentaryAction) {
					if (((CommentaryAction)selectedTarget).switchMenu != null) {
						((SubtitleMenu)((CommentaryAction)selectedTarget).switchMenu).setPending(selectedColumn, selectedRow, (CommentaryAction)selectedTarget);
						((SubtitleMenu)((CommentaryAction)selectedTarget).switchMenu).setOffset(selectedMode);
						((PlayerScreen)app).setScreen(((CommentaryAction)selectedTarget).switchMenu);
						
					} else {
						((CommentaryAction)selectedTarget).turnOnCommentary(true);
					}
					
				} else if (selectedTarget instanceof SetSubtitleAction) {
					app.playAlternateVersionWithSubtitle(selectedColumn, selectedRow);
					
				} else {
					app.playAlternateVersionWithAudio(selectedColumn, selectedRow);
					
				}
			} else {
				app.playAlternateVersionNow(selectedColumn);
				
			}
			break;
		case 1:
			onFirst();
			((PlayerScreen)app).goBackScreen();
			break;
		default:
			break;
		}
		clearSelection();
	}

	public void setSelection(int col, int row, Action action, int offset) {
		selectedColumn = col;
		selectedRow = row;
		selectedTarget	= action;
		selectedMode = offset;
	}

	/**
	 * -1 and null mark that no selection is pending.
	 */
	public void clearSelection() {
		selectedColumn = -1;
		selectedRow = -1;
		selectedTarget	= null;
		selectedMode = -1;
	}

	/**
	 * The popup-menu key is dropped without being consumed; every other key goes to the
	 * superclass.
	 */
	public void handleKeyEvent(KeyEvent event) {
		if (event.getKeyCode() == HRcEvent.VK_POPUP_MENU) {
			// ignored
		} else {
			super.handleKeyEvent(event);
		}
	}

}
