package unnamed;

import org.bluray.system.RegisterAccess;

// Reads and writes the player's general purpose registers.
public class PlayerRegisters3 {

    /**
     * All accessors share this one handle, so every read and write goes to the same player
     * register set.
     */
    private static final RegisterAccess registers = RegisterAccess.getInstance();

    /**
     * Every member except the selected-button pair is static, so this instance is needed only to
     * reach those two.
     */
    private static PlayerRegisters3 instance = new PlayerRegisters3();

    public static PlayerRegisters3 getInstance() {
        return instance;
    }

    public static int getPlayMode() {
        return registers.getGPR(600);
    }

    public static int getCurrentChapter() {
        return registers.getGPR(601);
    }

    public static void setCurrentChapter(int chapter) {
        registers.setGPR(601, chapter);
    }

    public static boolean isResumePending() {
        // Only a stored 1 counts as pending; the -1 written by clearResumeState and any other
        // value read as false.
        return registers.getGPR(602) == 1;
    }

    public static void setResumeState(int state) {
        registers.setGPR(602, state);
    }

    public static void clearResumeState() {
        // Writes -1 rather than 0, so a cleared state differs from any state value passed to
        // setResumeState.
        registers.setGPR(602, -1);
    }

    public static void setMenuCallId(int menuCallID) {
        registers.setGPR(562, menuCallID);
    }

    public static int getMenuCallId() {
        return registers.getGPR(562);
    }

    public static int getPlaybackSpeed() {
        return registers.getGPR(603);
    }

    public static boolean isSubtitleEnabled() {
        // Any value other than 1, including a register never written, reads as disabled.
        return registers.getGPR(604) == 1;
    }

    public static void setPlaybackSpeed(int speed) {
        registers.setGPR(603, speed);
    }

    public static void setSubtitleEnabled(boolean flag) {
        registers.setGPR(604, flag ? 1 : 0);
    }

    public static boolean isAudioEnabled() {
        return registers.getGPR(606) == 1;
    }

    public static void setAudioEnabled(boolean flag) {
        registers.setGPR(606, flag ? 1 : 0);
    }

    public static void enableMenuOverlay() {
        // There is no matching disable here; register 605 stays 1 until something else writes it.
        registers.setGPR(605,  1);
    }

    public static boolean isMenuOverlayEnabled() {
        return registers.getGPR(605) == 1;
    }

    /**
     * Fixed value, not read from a register; getDefaultPopupTimeout returns the same 1000.
     */
    public static int getDefaultTimeout() {
        return 1000;
    }

    public static void setPopupVisible(boolean flag) {
        if (flag) {
            registers.setGPR(610, 1);
        } else {
            registers.setGPR(610, 0);
        }
    }

    public static boolean isPopupVisible() {
        return registers.getGPR(610) == 1;
    }

    public static void setSecondaryEnabled(boolean flag) {
        if (flag) {
            registers.setGPR(614, 1);
        } else {
            registers.setGPR(614, 0);
        }
    }

    public static boolean isSecondaryEnabled() {
        return registers.getGPR(614) == 1;
    }

    public static void setEventCode(int EventCode) {
        registers.setGPR(611, EventCode);
    }

    public static int getEventCode() {
        return registers.getGPR(611);
    }

    public static void setLocked(boolean flag) {
        if (flag) {
            registers.setGPR(612, 1);
        } else {
            registers.setGPR(612, 0);
        }
    }

    public static boolean isLocked() {
        return registers.getGPR(612) == 1;
    }

    public static void setMuted(boolean mute) {
        if (mute) {
            registers.setGPR(613, 1);
        } else {
            registers.setGPR(613, 0);
        }
    }

    public static boolean isMuted() {
        return registers.getGPR(613) == 1;
    }

    /**
     * Instance method unlike its neighbours, so callers must go through getInstance.
     */
    public int getSelectedButton() {
        return registers.getGPR(620);
    }

    public void setSelectedButton(int buttonID) {
        registers.setGPR(620, buttonID);
    }

    public static int getStartupState() {
        // Register 505 is only read here; nothing in this class writes it.
        return registers.getGPR(505);
    }

    public static int getDefaultPopupTimeout() {
        return 1000;
    }
}
