/*
 * Maps each piece of saved player state to a fixed general purpose register through one shared
 * RegisterAccess instance. Boolean flags are written as 1 or 0 and read back as true only when the
 * register holds exactly 1. getFeatureRegisterBase and getDefaultPopupTimeout return constants and
 * touch no register.
 */
package unnamed;

import org.bluray.system.RegisterAccess;

// Reads and writes the player's general purpose registers.
public class PlayerRegisters3 {

    /**
     * Fetched once at class initialisation and shared by every accessor below.
     */
    private static final RegisterAccess registers = RegisterAccess.getInstance();

    /**
     * Every member except the saved audio stream pair is static, so this instance is needed only to
     * reach those two.
     */
    private static PlayerRegisters3 instance = new PlayerRegisters3();

    public static PlayerRegisters3 getInstance() {
        return instance;
    }

    /**
     * Read-only here; no method in this class writes register 600.
     */
    public static int getPlayMode() {
        return registers.getGPR(600);
    }

    /**
     * getStoredState and setStoredState share register 601, so the next get returns the value last
     * set, unless 601 is written elsewhere.
     */
    public static int getStoredState() {
        return registers.getGPR(601);
    }

    public static void setStoredState(int state) {
        registers.setGPR(601, state);
    }

    public static boolean isBonusViewActive() {
        // Only a stored 1 counts as active; the -1 written by clearBonusViewActive and any other
        // value read as false.
        return registers.getGPR(602) == 1;
    }

    public static void setBonusViewActive(int mode) {
        registers.setGPR(602, mode);
    }

    public static void clearBonusViewActive() {
        // Writes -1 rather than 0, so a cleared state differs from any state value passed to
        // setBonusViewActive.
        registers.setGPR(602, -1);
    }

    public static void setMenuCallId(int menuCallID) {
        registers.setGPR(562, menuCallID);
    }

    public static int getMenuCallId() {
        return registers.getGPR(562);
    }

    /**
     * The saved subtitle stream number and its showing flag live in separate registers, 603 and
     * 604, and are set by separate calls.
     */
    public static int getSavedSubtitleStream() {
        return registers.getGPR(603);
    }

    public static boolean isSavedSubtitleShowing() {
        return registers.getGPR(604) == 1;
    }

    public static void setSavedSubtitleStream(int subtitleStream) {
        registers.setGPR(603, subtitleStream);
    }

    public static void setSavedSubtitleShowing(boolean flag) {
        registers.setGPR(604, flag ? 1 : 0);
    }

    public static boolean isBonusViewSuspended() {
        return registers.getGPR(606) == 1;
    }

    public static void setBonusViewSuspended(boolean flag) {
        registers.setGPR(606, flag ? 1 : 0);
    }

    /**
     * Only ever sets register 605 to 1; nothing in this class writes it back to 0.
     */
    public static void enableMenuOverlay() {
        registers.setGPR(605,  1);
    }

    public static boolean isMenuOverlayEnabled() {
        return registers.getGPR(605) == 1;
    }

    /**
     * Returns a fixed 1000 rather than reading a register.
     */
    public static int getFeatureRegisterBase() {
        return 1000;
    }

    /**
     * Writes 1 or 0, the same values as the ternary in setSavedSubtitleShowing.
     * setSecondaryEnabled, setLocked and setMuted follow the same pattern.
     */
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

    public int getSavedAudioStream() {
        return registers.getGPR(620);
    }

    public void setSavedAudioStream(int audioStream) {
        registers.setGPR(620, audioStream);
    }

    /**
     * Reads register 505, which lies outside the 600 block the other state uses; nothing here
     * writes it.
     */
    public static int getVersionIndex() {
        return registers.getGPR(505);
    }

    public static int getDefaultPopupTimeout() {
        return 1000;
    }
}
