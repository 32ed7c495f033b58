/*
 * Loads four composite sprite-sheet images from a directory built from the "bluray.vfs.root"
 * system property and cuts them into named SpriteFrame regions held in public static fields. The
 * constructor runs loadSheets, then defineRegions, then initialize. defineRegions must come after
 * loadSheets because every frame is built over one of the sheet images. The frames are static, so
 * each new instance replaces the frames that every caller sees. waitForSheets and flushSheets both
 * act on the same four sheet fields that loadSheets fills.
 */
package unnamed;

import java.awt.Image;
import java.io.File;

/**
 *
 * <b>Note:</b> Bundle sprite sheet files as follows:<br/>
 * &nbsp;&nbsp;- <tt>"NOES5_UHD01_Ger_Composite1.png"</tt><br/>
 * &nbsp;&nbsp;- <tt>"NOES5_UHD01_Ger_Composite2.png"</tt><br/>
 * &nbsp;&nbsp;- <tt>"NOES5_UHD01_Ger_Composite3.png"</tt><br/>
 * &nbsp;&nbsp;- <tt>"Italian_sub_rev_Composite1.png"</tt>
 *
 */
public class MenuAssets {

    /**
     * Image for the first name returned by getSheetFileNames. The wide bars, confirmation boxes,
     * lang_sub_off pair and marker frames are cut from it.
     */
    private Image compositeSheet1;
    /**
     * Image for the second name. It holds the 23 ss thumbnails and most button frames.
     */
    private Image compositeSheet2;
    /**
     * Image for the third name. It holds most of the remaining selected-state frames and the
     * timeline fill strip.
     */
    private Image compositeSheet3;
    /**
     * Image for the fourth name. Only three frames are cut from it: sub_confirm_04 and the
     * lang_sub_04 pair.
     */
    private Image compositeSheet4;


    /**
     * Each field is assigned in defineRegions and stays null until the first MenuAssets is
     * constructed. The four numbers given to each frame behave as x, y, width and height on its
     * sheet. For example, mmBar starts at y 178, exactly where ssBar's 178-pixel height ends.
     */
    public static SpriteFrame 
        empty,
        ssBar,
        mmBar,
        mmBarSdr,
        langBar,
        langBarSdr,
        confirmationBar03,
        confirmationBar02,
        startReturnBox02,
        startReturnBox,
        ssTimelineBar,
        sfBehind05Nor,
        sfBehind05Sel,
        mmEcPlayUnNor,
        mmEcPlayUnSel,
        subConfirm01,
        langAud03Nor,
        langSub04Nor,
        langSub04Sel,
        langSubOffNor,
        langSubOffSel,
        audioSwtichYesNor,
        marker,
        ss01,
        ss02,
        ss03,
        ss04,
        ss05,
        ss06,
        ss07,
        ss08,
        ss09,
        ss10,
        ss11,
        ss12,
        ss13,
        ss14,
        ss15,
        ss16,
        ss17,
        ss18,
        ss19,
        ss20,
        ss21,
        ss22,
        ss23,
        ssThumbsSel,
        mmEcResumeUnNor,
        mmEcResumeUnSel,
        mmEcPlayUnNorSdr,
        mmEcPlayUnSelSdr,
        mmEcResumeUnNorSdr,
        mmEcResumeUnSelSdr,
        audConfirm01,
        audConfirm02,
        audConfirm03,
        audConfirm04,
        audConfirm05,
        audConfirm06,
        audConfirm07,
        audConfirm08,
        langSub01Nor,
        langSub01Sel,
        mmEcPlayThNor,
        mmEcPlayThSel,
        mmEcResumeThNor,
        mmEcResumeThSel,
        mmEcPlayThNorSdr,
        mmEcPlayThSelSdr,
        mmEcResumeThNorSdr,
        mmEcResumeThSelSdr,
        sfBehind02Nor,
        sfBehind02Sel,
        langAud06Nor,
        langAud06Sel,
        sfBehind01Nor,
        sfBehind01Sel,
        sfBehind04Nor,
        sfBehind04Sel,
        subConfirm02,
        subConfirm03,
        subConfirm04,
        subConfirm05,
        subConfirm06,
        subConfirm07,
        subConfirmOff,
        startNor,
        startSel,
        mmBtsNor,
        mmBtsSel,
        langSub03Nor,
        langSub03Sel,
        sfBehind03Nor,
        sfBehind03Sel,
        mmSsNor,
        langAud02Nor,
        returnNor,
        sfPlayAllNor,
        langAud01Nor,
        langAud03Sel,
        langAud04Nor,
        langAud04Sel,
        langAud05Nor,
        langAud05Sel,
        audioSwtichText,
        mmSubNor,
        confirmationAud,
        confirmationSub,
        ssTimelineTimeMarkerFilm,
        langSub02Nor,
        audioSwtichNoNor,
        audioSwtichNoSel,
        audioSwtichYesSel,
        arrowLt,
        arrowRt,
        mmSsSel,
        langAud02Sel,
        mmDiscmenuNor,
        mmDiscmenuSel,
        mmPlayNor,
        mmPlaySel,
        mmResumeNor,
        mmResumeSel,
        returnSel,
        langAud07Nor,
        langAud07Sel,
        sfPlayAllSel,
        mmEcPlayNor,
        mmEcPlaySel,
        mmEcResumeNor,
        mmEcResumeSel,
        mmEcPlayNorSdr,
        mmEcPlaySelSdr,
        mmEcResumeNorSdr,
        mmEcResumeSelSdr,
        langAud01Sel,
        mmEcDiscmenuNor,
        mmEcDiscmenuSel,
        mmEcDiscmenuNorSdr,
        mmEcDiscmenuSelSdr,
        langSub05Nor,
        langSub05Sel,
        mmAudNor,
        mmAudSel,
        mmSubSel,
        langSub07Nor,
        langSub07Sel,
        ssTimelineFill,
        ssCurrentChapter,
        langSub06Nor,
        langSub06Sel,
        langSub02Sel;


    /**
     * Evaluated once, when the class is initialized. The property value is joined to BDMV, JAR and
     * 00000 using the platform separator. If the property is unset, getProperty returns null and
     * the resulting path starts with the text "null".
     */
    protected static final File jarDirectory =
        new File(System.getProperty("bluray.vfs.root") +
                 File.separator + "BDMV" +
                 File.separator + "JAR" +
                 File.separator + "00000");
    

    /**
     * Order matters. The sheets must exist before regions are cut from them, and initialize runs
     * last.
     */
    public MenuAssets() {
        loadSheets();
        // Overwrites every static frame, including frames built by an earlier instance.
        defineRegions();
        initialize();
    }
    

    /**
     * Blocks until all sheet images are loaded
     */
    public void waitForSheets() throws InterruptedException {
        // Waits on the sheets one after another, so it returns only after all four have finished.
        // If the thread is interrupted, the InterruptedException leaves the later sheets unwaited.
        ImageLoader.waitForImage(compositeSheet1);
        ImageLoader.waitForImage(compositeSheet2);
        ImageLoader.waitForImage(compositeSheet3);
        ImageLoader.waitForImage(compositeSheet4);
    }
    

    /**
     * Free image buffers
     */
    public void flushSheets() {
        // The sheet fields and the static frames keep their references after flushing.
        ImageLoader.flush(compositeSheet1);
        ImageLoader.flush(compositeSheet2);
        ImageLoader.flush(compositeSheet3);
        ImageLoader.flush(compositeSheet4);
    }


    /**
     * List of expected sprite sheet file names
     * @return array of 4 file names
     */
    public String[] getSheetFileNames() {
        // The position in this array decides which sheet field receives the image: index 0 goes to
        // compositeSheet1, up to index 3 for compositeSheet4. A new array is returned on each
        // call.
        return new String[] {
            "NOES5_UHD01_Ger_Composite1.png",
            "NOES5_UHD01_Ger_Composite2.png",
            "NOES5_UHD01_Ger_Composite3.png",
            "Italian_sub_rev_Composite1.png"
        };
    }


    private void loadSheets() {
        String[] f = getSheetFileNames();
        // The file names are passed bare, so this base directory must be set before any loadImage
        // call.
        ImageLoader.setBaseDirectory(jarDirectory);

        // Each index maps to the sheet with the next number. Reordering the names in
        // getSheetFileNames changes which image every frame is cut from.
        compositeSheet1 = ImageLoader.loadImage(f[0]);
        compositeSheet2 = ImageLoader.loadImage(f[1]);
        compositeSheet3 = ImageLoader.loadImage(f[2]);
        compositeSheet4 = ImageLoader.loadImage(f[3]);
    }


    private void defineRegions() {
        // Zero-sized region at the sheet origin.
        empty = new SpriteFrame(compositeSheet1, "empty", 0, 0, 0, 0);
        // The full-width bars are stacked down the left edge of the sheet. Each y is the sum of
        // the heights above it: 0, 178, 318 (178 + 140), 458, 582, 706.
        ssBar = new SpriteFrame(compositeSheet1, "ss_bar", 0, 0, 1920, 178);
        mmBar = new SpriteFrame(compositeSheet1, "mm_bar", 0, 178, 1920, 140);
        mmBarSdr = new SpriteFrame(compositeSheet1, "mm_bar_sdr", 0, 318, 1920, 140);
        langBar = new SpriteFrame(compositeSheet1, "lang_bar", 0, 458, 1920, 124);
        langBarSdr = new SpriteFrame(compositeSheet1, "lang_bar_sdr", 0, 582, 1920, 124);
        // The confirmation bars sit side by side at y 706. confirmationBar02 starts at x 586, the
        // width of confirmationBar03.
        confirmationBar03 = new SpriteFrame(compositeSheet1, "confirmation_bar03", 0, 706, 586, 262);
        confirmationBar02 = new SpriteFrame(compositeSheet1, "confirmation_bar02", 586, 706, 566, 262);
        // startReturnBox02 starts at x 1152 (586 + 566). startReturnBox sits directly below it at
        // y 856 (706 + 150).
        startReturnBox02 = new SpriteFrame(compositeSheet1, "startReturn_box02", 1152, 706, 692, 150);
        startReturnBox = new SpriteFrame(compositeSheet1, "startReturn_box", 1152, 856, 612, 150);
        // Placed at y 968, just below the 262-pixel-high confirmation bars (706 + 262).
        ssTimelineBar = new SpriteFrame(compositeSheet1, "ss_timeline_bar", 0, 968, 1142, 49);
        // sfBehind05Nor starts at x 1142, the right edge of the 1142-wide timeline bar. The
        // selected version follows it at 1437 (1142 + 295).
        sfBehind05Nor = new SpriteFrame(compositeSheet1, "sf_behind05_nor", 1142, 1006, 295, 71);
        sfBehind05Sel = new SpriteFrame(compositeSheet1, "sf_behind05_sel", 1437, 1006, 295, 71);
        // y 1017 is the bottom of the timeline bar (968 + 49). The two 413-wide button states sit
        // next to each other.
        mmEcPlayUnNor = new SpriteFrame(compositeSheet1, "mm_ec_play_un_nor", 0, 1017, 413, 49);
        mmEcPlayUnSel = new SpriteFrame(compositeSheet1, "mm_ec_play_un_sel", 413, 1017, 413, 49);
        subConfirm01 = new SpriteFrame(compositeSheet1, "sub_confirm_01", 826, 1017, 272, 59);
        langAud03Nor = new SpriteFrame(compositeSheet1, "lang_aud_03_nor", 1732, 1006, 162, 64);
        // x 1844 is the right edge of startReturnBox02 (1152 + 692). The selected frame sits 66
        // pixels lower, at y 772.
        langSubOffNor = new SpriteFrame(compositeSheet1, "lang_sub_off_nor", 1844, 706, 51, 66);
        langSubOffSel = new SpriteFrame(compositeSheet1, "lang_sub_off_sel", 1844, 772, 51, 66);
        audioSwtichYesNor = new SpriteFrame(compositeSheet1, "audio_swtich_yes_nor", 1098, 1017, 30, 41);
        marker = new SpriteFrame(compositeSheet1, "marker", 1894, 998, 24, 24);

        // Thumbnails are 290 × 139 cells. ss_01 to ss_12 fill two rows of six, with x = 290 ×
        // column, so ss_06 is at 1450. ss_13 to ss_17 then run down the first column, and ss_18 to
        // ss_22 fill the row at y 278 from x 290.
        ss01 = new SpriteFrame(compositeSheet2, "ss_01", 0, 0, 290, 139);
        ss02 = new SpriteFrame(compositeSheet2, "ss_02", 290, 0, 290, 139);
        ss03 = new SpriteFrame(compositeSheet2, "ss_03", 580, 0, 290, 139);
        ss04 = new SpriteFrame(compositeSheet2, "ss_04", 870, 0, 290, 139);
        ss05 = new SpriteFrame(compositeSheet2, "ss_05", 1160, 0, 290, 139);
        ss06 = new SpriteFrame(compositeSheet2, "ss_06", 1450, 0, 290, 139);
        ss07 = new SpriteFrame(compositeSheet2, "ss_07", 0, 139, 290, 139);
        ss08 = new SpriteFrame(compositeSheet2, "ss_08", 290, 139, 290, 139);
        ss09 = new SpriteFrame(compositeSheet2, "ss_09", 580, 139, 290, 139);
        ss10 = new SpriteFrame(compositeSheet2, "ss_10", 870, 139, 290, 139);
        ss11 = new SpriteFrame(compositeSheet2, "ss_11", 1160, 139, 290, 139);
        ss12 = new SpriteFrame(compositeSheet2, "ss_12", 1450, 139, 290, 139);
        ss13 = new SpriteFrame(compositeSheet2, "ss_13", 0, 278, 290, 139);
        ss14 = new SpriteFrame(compositeSheet2, "ss_14", 0, 417, 290, 139);
        ss15 = new SpriteFrame(compositeSheet2, "ss_15", 0, 556, 290, 139);
        ss16 = new SpriteFrame(compositeSheet2, "ss_16", 0, 695, 290, 139);
        ss17 = new SpriteFrame(compositeSheet2, "ss_17", 0, 834, 290, 139);
        ss18 = new SpriteFrame(compositeSheet2, "ss_18", 290, 278, 290, 139);
        ss19 = new SpriteFrame(compositeSheet2, "ss_19", 580, 278, 290, 139);
        ss20 = new SpriteFrame(compositeSheet2, "ss_20", 870, 278, 290, 139);
        ss21 = new SpriteFrame(compositeSheet2, "ss_21", 1160, 278, 290, 139);
        ss22 = new SpriteFrame(compositeSheet2, "ss_22", 1450, 278, 290, 139);
        ss23 = new SpriteFrame(compositeSheet2, "ss_23", 290, 417, 290, 139);
        // The selected-thumbnail frame is 256 × 153, not the 290 × 139 size of the thumbnails.
        ssThumbsSel = new SpriteFrame(compositeSheet2, "ss_thumbs_sel", 290, 556, 256, 153);
        mmEcResumeUnNor = new SpriteFrame(compositeSheet2, "mm_ec_resume_un_nor", 0, 973, 413, 49);
        mmEcResumeUnSel = new SpriteFrame(compositeSheet2, "mm_ec_resume_un_sel", 0, 1022, 413, 49);
        mmEcPlayUnNorSdr = new SpriteFrame(compositeSheet2, "mm_ec_play_un_nor_sdr", 290, 709, 413, 49);
        mmEcPlayUnSelSdr = new SpriteFrame(compositeSheet2, "mm_ec_play_un_sel_sdr", 546, 556, 413, 49);
        mmEcResumeUnNorSdr = new SpriteFrame(compositeSheet2, "mm_ec_resume_un_nor_sdr", 546, 605, 413, 49);
        mmEcResumeUnSelSdr = new SpriteFrame(compositeSheet2, "mm_ec_resume_un_sel_sdr", 546, 654, 413, 49);
        // The 411 × 49 confirmations are packed into free spaces rather than one strip, so each
        // has its own coordinates.
        audConfirm01 = new SpriteFrame(compositeSheet2, "aud_confirm_01", 580, 417, 411, 49);
        audConfirm02 = new SpriteFrame(compositeSheet2, "aud_confirm_02", 580, 466, 411, 49);
        audConfirm03 = new SpriteFrame(compositeSheet2, "aud_confirm_03", 290, 758, 411, 49);
        audConfirm04 = new SpriteFrame(compositeSheet2, "aud_confirm_04", 290, 807, 411, 49);
        audConfirm05 = new SpriteFrame(compositeSheet2, "aud_confirm_05", 290, 856, 411, 49);
        audConfirm06 = new SpriteFrame(compositeSheet2, "aud_confirm_06", 290, 905, 411, 49);
        audConfirm07 = new SpriteFrame(compositeSheet2, "aud_confirm_07", 413, 954, 411, 49);
        // aud_confirm_08 is 341 × 57, a different size from audConfirm01 to audConfirm07.
        audConfirm08 = new SpriteFrame(compositeSheet2, "aud_confirm_08", 413, 1003, 341, 57);
        // A normal and selected pair shares its size but can sit at unrelated positions. Here both
        // are 272 × 71, at (754, 1003) and (701, 758).
        langSub01Nor = new SpriteFrame(compositeSheet2, "lang_sub_01_nor", 754, 1003, 272, 71);
        langSub01Sel = new SpriteFrame(compositeSheet2, "lang_sub_01_sel", 701, 758, 272, 71);
        mmEcPlayThNor = new SpriteFrame(compositeSheet2, "mm_ec_play_th_nor", 703, 703, 377, 49);
        mmEcPlayThSel = new SpriteFrame(compositeSheet2, "mm_ec_play_th_sel", 701, 829, 377, 49);
        mmEcResumeThNor = new SpriteFrame(compositeSheet2, "mm_ec_resume_th_nor", 973, 752, 377, 49);
        mmEcResumeThSel = new SpriteFrame(compositeSheet2, "mm_ec_resume_th_sel", 701, 878, 377, 49);
        mmEcPlayThNorSdr = new SpriteFrame(compositeSheet2, "mm_ec_play_th_nor_sdr", 824, 927, 377, 49);
        mmEcPlayThSelSdr = new SpriteFrame(compositeSheet2, "mm_ec_play_th_sel_sdr", 1026, 976, 377, 49);
        mmEcResumeThNorSdr = new SpriteFrame(compositeSheet2, "mm_ec_resume_th_nor_sdr", 1026, 1025, 377, 49);
        mmEcResumeThSelSdr = new SpriteFrame(compositeSheet2, "mm_ec_resume_th_sel_sdr", 1078, 801, 377, 49);
        sfBehind02Nor = new SpriteFrame(compositeSheet2, "sf_behind02_nor", 1078, 850, 365, 50);
        sfBehind02Sel = new SpriteFrame(compositeSheet2, "sf_behind02_sel", 1201, 900, 365, 50);
        langAud06Nor = new SpriteFrame(compositeSheet2, "lang_aud_06_nor", 1403, 950, 266, 64);
        langAud06Sel = new SpriteFrame(compositeSheet2, "lang_aud_06_sel", 1403, 1014, 266, 64);
        sfBehind01Nor = new SpriteFrame(compositeSheet2, "sf_behind01_nor", 1443, 850, 335, 50);
        sfBehind01Sel = new SpriteFrame(compositeSheet2, "sf_behind01_sel", 1566, 900, 335, 50);
        sfBehind04Nor = new SpriteFrame(compositeSheet2, "sf_behind04_nor", 959, 515, 326, 50);
        sfBehind04Sel = new SpriteFrame(compositeSheet2, "sf_behind04_sel", 991, 417, 326, 50);
        subConfirm02 = new SpriteFrame(compositeSheet2, "sub_confirm_02", 959, 565, 272, 59);
        subConfirm03 = new SpriteFrame(compositeSheet2, "sub_confirm_03", 959, 624, 272, 59);
        // Sub-confirmation 04 is cut from the fourth sheet.
        subConfirm05 = new SpriteFrame(compositeSheet2, "sub_confirm_05", 1350, 742, 272, 59);
        subConfirm06 = new SpriteFrame(compositeSheet2, "sub_confirm_06", 1231, 565, 272, 59);
        subConfirm07 = new SpriteFrame(compositeSheet2, "sub_confirm_07", 1231, 624, 272, 59);
        subConfirmOff = new SpriteFrame(compositeSheet2, "sub_confirm_off", 1352, 683, 272, 59);
        startNor = new SpriteFrame(compositeSheet2, "start_nor", 1622, 742, 225, 71);
        startSel = new SpriteFrame(compositeSheet2, "start_sel", 1669, 950, 225, 71);
        mmBtsNor = new SpriteFrame(compositeSheet2, "mm_bts_nor", 1285, 467, 304, 50);
        mmBtsSel = new SpriteFrame(compositeSheet2, "mm_bts_sel", 1317, 417, 304, 50);
        langSub03Nor = new SpriteFrame(compositeSheet2, "lang_sub_03_nor", 1503, 517, 205, 71);
        langSub03Sel = new SpriteFrame(compositeSheet2, "lang_sub_03_sel", 1621, 417, 205, 71);
        sfBehind03Nor = new SpriteFrame(compositeSheet2, "sf_behind03_nor", 1503, 588, 290, 50);
        sfBehind03Sel = new SpriteFrame(compositeSheet2, "sf_behind03_sel", 1624, 638, 290, 50);
        mmSsNor = new SpriteFrame(compositeSheet2, "mm_ss_nor", 1624, 688, 280, 50);
        langAud02Nor = new SpriteFrame(compositeSheet2, "lang_aud_02_nor", 580, 515, 341, 41);
        returnNor = new SpriteFrame(compositeSheet2, "return_nor", 1708, 488, 194, 71);
        sfPlayAllNor = new SpriteFrame(compositeSheet2, "sf_playAll_nor", 1669, 1021, 251, 52);
        langAud01Nor = new SpriteFrame(compositeSheet2, "lang_aud_01_nor", 991, 467, 278, 41);
        // This selected frame pairs with langAud03Nor on the first sheet, so one button's states
        // can come from different images. The 162 × 64 language frames from langAud03Sel down to
        // langAud05Sel form a column at x 1740, stepping 64 pixels in y.
        langAud03Sel = new SpriteFrame(compositeSheet2, "lang_aud_03_sel", 1740, 0, 162, 64);
        langAud04Nor = new SpriteFrame(compositeSheet2, "lang_aud_04_nor", 1740, 64, 162, 64);
        langAud04Sel = new SpriteFrame(compositeSheet2, "lang_aud_04_sel", 1740, 128, 162, 64);
        langAud05Nor = new SpriteFrame(compositeSheet2, "lang_aud_05_nor", 1740, 192, 162, 64);
        langAud05Sel = new SpriteFrame(compositeSheet2, "lang_aud_05_sel", 1740, 256, 162, 64);
        audioSwtichText = new SpriteFrame(compositeSheet2, "audio_swtich_text", 1455, 813, 342, 27);
        mmSubNor = new SpriteFrame(compositeSheet2, "mm_sub_nor", 1285, 517, 192, 48);
        confirmationAud = new SpriteFrame(compositeSheet2, "confirmation_aud", 1797, 813, 107, 86);
        confirmationSub = new SpriteFrame(compositeSheet2, "confirmation_sub", 1793, 559, 114, 75);
        ssTimelineTimeMarkerFilm = new SpriteFrame(compositeSheet2, "ss_timeline_timeMarker_film", 1740, 320, 138, 58);
        langSub02Nor = new SpriteFrame(compositeSheet2, "lang_sub_02_nor", 1503, 638, 108, 41);
        audioSwtichNoNor = new SpriteFrame(compositeSheet2, "audio_swtich_no_nor", 1847, 738, 55, 41);
        audioSwtichNoSel = new SpriteFrame(compositeSheet2, "audio_swtich_no_sel", 1826, 378, 55, 41);
        audioSwtichYesSel = new SpriteFrame(compositeSheet2, "audio_swtich_yes_sel", 921, 515, 30, 41);
        arrowLt = new SpriteFrame(compositeSheet2, "arrow_lt", 1589, 467, 30, 30);
        arrowRt = new SpriteFrame(compositeSheet2, "arrow_rt", 1878, 320, 30, 30);

        // Selected partner of mmSsNor, which is cut from the second sheet.
        mmSsSel = new SpriteFrame(compositeSheet3, "mm_ss_sel", 0, 0, 280, 50);
        langAud02Sel = new SpriteFrame(compositeSheet3, "lang_aud_02_sel", 280, 0, 341, 41);
        mmDiscmenuNor = new SpriteFrame(compositeSheet3, "mm_discmenu_nor", 621, 0, 258, 54);
        mmDiscmenuSel = new SpriteFrame(compositeSheet3, "mm_discmenu_sel", 280, 41, 258, 54);
        mmPlayNor = new SpriteFrame(compositeSheet3, "mm_play_nor", 0, 50, 258, 54);
        mmPlaySel = new SpriteFrame(compositeSheet3, "mm_play_sel", 879, 0, 258, 54);
        mmResumeNor = new SpriteFrame(compositeSheet3, "mm_resume_nor", 1137, 0, 258, 54);
        mmResumeSel = new SpriteFrame(compositeSheet3, "mm_resume_sel", 1395, 0, 258, 54);
        returnSel = new SpriteFrame(compositeSheet3, "return_sel", 1653, 0, 194, 71);
        langAud07Nor = new SpriteFrame(compositeSheet3, "lang_aud_07_nor", 538, 54, 209, 64);
        langAud07Sel = new SpriteFrame(compositeSheet3, "lang_aud_07_sel", 258, 95, 209, 64);
        sfPlayAllSel = new SpriteFrame(compositeSheet3, "sf_playAll_sel", 0, 104, 251, 52);
        mmEcPlayNor = new SpriteFrame(compositeSheet3, "mm_ec_play_nor", 747, 54, 259, 49);
        mmEcPlaySel = new SpriteFrame(compositeSheet3, "mm_ec_play_sel", 1006, 54, 259, 49);
        mmEcResumeNor = new SpriteFrame(compositeSheet3, "mm_ec_resume_nor", 1265, 54, 259, 49);
        mmEcResumeSel = new SpriteFrame(compositeSheet3, "mm_ec_resume_sel", 1524, 71, 259, 49);
        mmEcPlayNorSdr = new SpriteFrame(compositeSheet3, "mm_ec_play_nor_sdr", 747, 103, 259, 49);
        mmEcPlaySelSdr = new SpriteFrame(compositeSheet3, "mm_ec_play_sel_sdr", 467, 118, 259, 49);
        mmEcResumeNorSdr = new SpriteFrame(compositeSheet3, "mm_ec_resume_nor_sdr", 0, 159, 259, 49);
        mmEcResumeSelSdr = new SpriteFrame(compositeSheet3, "mm_ec_resume_sel_sdr", 1006, 103, 259, 49);
        langAud01Sel = new SpriteFrame(compositeSheet3, "lang_aud_01_sel", 1265, 120, 278, 41);
        mmEcDiscmenuNor = new SpriteFrame(compositeSheet3, "mm_ec_discmenu_nor", 1543, 120, 211, 54);
        mmEcDiscmenuSel = new SpriteFrame(compositeSheet3, "mm_ec_discmenu_sel", 726, 152, 211, 54);
        mmEcDiscmenuNorSdr = new SpriteFrame(compositeSheet3, "mm_ec_discmenu_nor_sdr", 937, 152, 211, 54);
        mmEcDiscmenuSelSdr = new SpriteFrame(compositeSheet3, "mm_ec_discmenu_sel_sdr", 1148, 161, 211, 54);
        langSub05Nor = new SpriteFrame(compositeSheet3, "lang_sub_05_nor", 259, 167, 266, 41);
        langSub05Sel = new SpriteFrame(compositeSheet3, "lang_sub_05_sel", 1359, 174, 266, 41);
        mmAudNor = new SpriteFrame(compositeSheet3, "mm_aud_nor", 1625, 174, 204, 52);
        mmAudSel = new SpriteFrame(compositeSheet3, "mm_aud_sel", 525, 206, 204, 52);
        mmSubSel = new SpriteFrame(compositeSheet3, "mm_sub_sel", 729, 206, 192, 48);
        langSub07Nor = new SpriteFrame(compositeSheet3, "lang_sub_07_nor", 921, 206, 210, 41);
        langSub07Sel = new SpriteFrame(compositeSheet3, "lang_sub_07_sel", 1131, 215, 210, 41);
        // A 892 × 9 strip.
        ssTimelineFill = new SpriteFrame(compositeSheet3, "ss_timeline_fill", 729, 256, 892,   9);
        ssCurrentChapter = new SpriteFrame(compositeSheet3, "ss_current_chapter", 1341, 215, 238, 29);
        langSub06Nor = new SpriteFrame(compositeSheet3, "lang_sub_06_nor", 1754, 120, 147, 41);
        langSub06Sel = new SpriteFrame(compositeSheet3, "lang_sub_06_sel", 1621, 226, 147, 41);
        langSub02Sel = new SpriteFrame(compositeSheet3, "lang_sub_02_sel", 1783, 71, 108, 41);

        // The fourth sheet is packed left to right along y 0. langSub04Nor starts at 272, the
        // width of sub_confirm_04, and langSub04Sel starts at 364 (272 + 92).
        subConfirm04 = new SpriteFrame(compositeSheet4, "sub_confirm_04", 0, 0, 272, 59);
        langSub04Nor = new SpriteFrame(compositeSheet4, "lang_sub_04_nor", 272, 0, 92, 41);
        langSub04Sel = new SpriteFrame(compositeSheet4, "lang_sub_04_sel", 364, 0, 92, 41);
    }
    

    /**
     * Empty. It is called as the last step of the constructor.
     */
    private void initialize() {
    }


}
