/*
 * Extends the two-row navigation with a single-list mode and with playback chaining. When the app
 * reports isLastFeature with exactly one track, up and down move one step and left and right do
 * nothing. Otherwise, up plays the current track if it is a PlayAction, and the other arrows fall
 * back to the parent class. advance, resolveTarget and unlinkFromParent walk a tree of lists
 * linked by PlayAction entries, setting indices and the controller's pending menu.
 */
package unnamed;

import java.awt.event.KeyEvent;

import org.bluray.ui.event.HRcEvent;

public class KeyNavigablePage extends ConditionalNavigablePage {
	protected boolean wrapAround = false;

	public KeyNavigablePage(VersionSwitchXlet app, SelectionNode parent,
			PageMenu primaryMenu, String title, String subtitle,
			boolean wrapAround) {
		this(app, parent, ArrayUtils.fillButtons(primaryMenu), title, subtitle,
				wrapAround);
	}

	public KeyNavigablePage(VersionSwitchXlet app, SelectionNode parent,
			PageMenu[] pages, String title, String subtitle, boolean wrapAround) {
		super(app, parent, pages, title, subtitle);
		this.wrapAround = wrapAround;

	}

	public void onUp() {
		if (app.isLastFeature() && app.getTrackCount() == 1) {
			if (getValue() == 0) {
				return;
			}
			previous();
		} else {
			if (tracks[getValue()] instanceof PlayAction) {
				selectTrack(getValue());
			} else {
				SoundEffects.playSound04();
			}
		}
	}

	public void onDown() {
		if (app.isLastFeature() && app.getTrackCount() == 1) {
			if (getValue() == getCount() - 1) {
				((PlayerScreen) app).goBackScreen();
			}else{
				next();
			}
		} else {
			super.onDown();
		}
	}

	public void onRight() {
		if (app.isLastFeature() && app.getTrackCount() == 1) {
		} else {
			super.onRight();
		}
	}

	public void onLeft() {
		if (app.isLastFeature() && app.getTrackCount() == 1) {
		} else {
			super.onLeft();
		}
	}

	public void setValueIfChanged(int itemIndex) {

	}

	public void showIndex(int itemIndex) {
		// The requested index is ignored; the page always shows its minimum index.
		super.showIndex(getInitialIndex());
	}

	public void advance() {
		// With one or two tracks on the last feature, an active mute is cleared and advance stops
		// there without moving.
		if (app.isLastFeature()
				&& (app.getTrackCount() == 1 || app.getTrackCount() == 2)
				&& PlayerRegisters3.isMuted()) {
			PlayerRegisters3.setMuted(false);
			return;
		}
		// At the end, a list directly under primaryItem starts over from the top. A nested list
		// resets to 0 and lets a MenuScreen3 parent advance instead.
		if (effectiveIndex() == getCount() - 1 && getParent() == app.primaryItem) {
			resetToStart();
		} else if (effectiveIndex() == getCount() - 1) {
			this.setIndexRaw(0);
			if (getParent() instanceof MenuScreen3)
				((MenuScreen3) getParent()).advance();
		} else {
			// If the next entry is a PlayAction, the pending menu becomes the innermost first list
			// it leads to; for a plain entry, this list stays pending.
			if (getTrack(getValue() + 1) instanceof PlayAction) {
				app.getPlaybackController().setPendingMenu(
						resolveTarget((TrackListView) ((PlayAction) getTrack(getValue() + 1))
								.getAction()));
				this.setIndexRaw(getValue() + 1);
			} else {
				this.setIndexRaw(getValue() + 1);
				app.getPlaybackController().setPendingMenu(this);
			}
		}
	}

	public void resetToStart() {
		setIndexRaw(0);
		app.getPlaybackController().setPendingMenu(resolveTarget(this));
	}

	/**
	 * Resets each list it passes to index 0 and follows first-track PlayActions downward. For
	 * example, if list A's track 0 leads to B and B's track 0 is plain, the result is B.
	 */
	protected SelectionNode resolveTarget(MenuScreen3 screen) {
		screen.setIndexRaw(0);
		if (!(screen instanceof TrackListView))
			return screen;
		TrackListView list = (TrackListView) screen;
		if (list.getTrack(0) instanceof PlayAction) {
			return resolveTarget((TrackListView) ((PlayAction) list.getTrack(0))
					.getAction());
		}
		return screen;
	}

	public void unlinkFromParent() {
		if (getParent() == null)
			return;
		if (getParent() == app.primaryItem)
			return;
		if (getParent() instanceof KeyNavigablePage == false)
			return;

		KeyNavigablePage parent = (KeyNavigablePage) getParent();
		// Points the parent's index at the entry whose action is this page, then repeats one level
		// up until reaching primaryItem or a parent that is not a KeyNavigablePage.
		for (int i = 0; i < parent.getCount(); i++) {
			if (parent.getTrack(i) instanceof PlayAction
					&& ((PlayAction) parent.getTrack(i)).getAction() == this)
				parent.setIndexRaw(i);
		}
		parent.unlinkFromParent();
	}

	protected int effectiveIndex() {
		// With wrapAround set, index 0 counts as the last index (0 becomes 4 for five tracks), so
		// advance treats it as the end.
		if (getValue() == 0 && wrapAround)
			return getCount() - 1;
		return getValue();
	}

	public void handleKeyEvent(KeyEvent evt) {
		if (evt.getKeyCode() == HRcEvent.VK_POPUP_MENU) {
			if (app.isFeaturePlaying())
				app.clearScreens();
			else
				this.popToRoot();
			evt.consume();
		} else {
			super.handleKeyEvent(evt);
			if (evt.getKeyCode() == KeyEvent.VK_DOWN
					|| evt.getKeyCode() == KeyEvent.VK_UP
					|| evt.getKeyCode() == KeyEvent.VK_RIGHT
					|| evt.getKeyCode() == KeyEvent.VK_LEFT
					|| evt.getKeyCode() == KeyEvent.VK_ENTER)
				evt.consume();
		}
	}

	public void popToRoot() {
		((PlayerScreen) app).goBackScreen();
		if (getParent() instanceof KeyNavigablePage)
			((KeyNavigablePage) getParent()).popToRoot();
	}
}
