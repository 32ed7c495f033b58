/*
 * Static helpers that read BD-J player status registers through RegisterAccess, masking each to
 * its meaningful bits. They also test profile system properties.
 */
package unnamed;

import org.bluray.system.RegisterAccess;

public class PlayerRegisters {
    public static int getChapterNumber() {
        return readRegister(RegisterAccess.PSR_CHAPTER_NR);
    }

    public static int getRegionCode() {
        // The mask keeps only the low byte of the register.
        return readRegister(RegisterAccess.PSR_REGION_PLAYBACK_CODE) & 0xFF;
    }

    public static int getSubtitleLanguageCode() {
        // Language codes are kept to the low three bytes.
        return readRegister(RegisterAccess.PSR_LANG_CODE_PG_TXTST) & 0xFFFFFF;
    }

    public static int getAudioLanguageCode() {
        return readRegister(RegisterAccess.PSR_LANG_CODE_AUDIO) & 0xFFFFFF;
    }

    public static int getMenuLanguageCode() {
        return readRegister(RegisterAccess.PSR_MENU_DESCR_LANG_CODE) & 0xFFFFFF;
    }

    public static int getAudioStream() {
        return readRegister(RegisterAccess.PSR_AUDIO_STN) & 0xFF;
    }

    public static int getSubtitleStream() {
        return readRegister(RegisterAccess.PSR_PG_TXTST_STN) & 0xFFF;
    }

    public static boolean isSubtitleDisplayed() {
        // The top bit of the same register flags display, while the low 12 bits hold the stream.
        // So 0x80000003 means stream 3, shown.
        return ((readRegister(RegisterAccess.PSR_PG_TXTST_STN) & Integer.MIN_VALUE) != 0);
    }

    public static boolean isProfile1() {
        // Comparing from the literal makes an absent property read as false.
        return "YES".equals(getSystemProperty("bluray.profile.1"));
    }

    public static boolean isProfile1Minor1() {
        return (isProfile1() && "1".equals(getSystemProperty("bluray.p1.version.minor")));
    }

    public static boolean isProfile2() {
        return "YES".equals(getSystemProperty("bluray.profile.2"));
    }

    public static boolean isBdProfile() {
        return (isProfile1Minor1() || isProfile2());
    }

    public static int readRegister(int index) {
        RegisterAccess ra = RegisterAccess.getInstance();
        // Without a RegisterAccess instance every read returns 0.
        if (ra != null)
            return ra.getPSR(index);
        return 0;
    }

    public static String getSystemProperty(String key) {
        try {
            return System.getProperty(key);
        } catch (Exception e) {
            return null;
        }
    }

    public static int getTitleNumber() {
        return RegisterAccess.getInstance().getPSR(RegisterAccess.PSR_TITLE_NR) & 0xFFFF;
    }
}
