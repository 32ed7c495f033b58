/*
 * Cuts the disc menu's graphics out of four composite sheet images and publishes each piece as a
 * static SpriteFrame. Construction runs in a fixed order: the four sheets are requested from
 * ImageLoader under the disc's JAR directory, then every sprite is built on the sheet objects just
 * returned. loadImages then blocks until each sheet has loaded, and releaseImages hands the same
 * sheets to ImageLoader.flush. The sprites are static but the sheets belong to the instance, so
 * each new MenuAssets2 rebuilds every sprite and replaces those of any earlier instance.
 */
package unnamed;

import java.awt.Image;
import java.io.File;

public class MenuAssets2 {

    /**
     * The four sheets are filled by loadCompositeSheets in the order of getImageFileNames: slot 0
     * goes to compositeImage1 and slot 3 to compositeImage4. They are set only in the constructor
     * and never reassigned, so loadImages and releaseImages act on the sheets this instance's
     * sprites were cut from, as long as no later instance has replaced the statics.
     */
    private Image compositeImage1;
    private Image compositeImage2;
    private Image compositeImage3;
    private Image compositeImage4;

    // Composite 1
    public static SpriteFrame imgEmpty;
    /**
     * Fields under this heading are cut from compositeImage1, including imgEmpty just above, which
     * createSprites builds with zero width and height at 0, 0.
     */
    public static SpriteFrame imgSsBar;
    public static SpriteFrame imgMmBar;
    public static SpriteFrame imgMmBarSdr;
    public static SpriteFrame imgLangBar;
    public static SpriteFrame imgLangBarSdr;
    public static SpriteFrame imgConfirmationBar03;
    public static SpriteFrame imgConfirmationBar02;
    public static SpriteFrame imgStartReturnBox02;
    public static SpriteFrame imgStartReturnBox;
    public static SpriteFrame imgSsTimelineBar;
    public static SpriteFrame imgLangAud06Nor;
    public static SpriteFrame imgMmEcPlayUnNor;
    public static SpriteFrame imgMmEcPlayUnSel;
    public static SpriteFrame imgSfBehind05Nor;
    public static SpriteFrame imgSubConfirm01;
    /**
     * Declared with the first sheet's frames, but createSprites assigns this pair from
     * compositeImage4 at its very end, together with imgSubConfirm04.
     */
    public static SpriteFrame imgLangSub04Nor;
    public static SpriteFrame imgLangSub04Sel;
    public static SpriteFrame imgConfirmationAud;
    public static SpriteFrame imgLangSubOffNor;
    public static SpriteFrame imgLangSubOffSel;
    public static SpriteFrame imgArrowLt;
    public static SpriteFrame imgArrowRt;
    public static SpriteFrame imgMarker;

    // Composite 2
    public static SpriteFrame imgSs01;
    /**
     * imgSs01 above and the following ss_ fields through imgSs23 all share one 290 by 139 size and
     * sit on a grid of compositeImage2, as traced in createSprites.
     */
    public static SpriteFrame imgSs02;
    public static SpriteFrame imgSs03;
    public static SpriteFrame imgSs04;
    public static SpriteFrame imgSs05;
    public static SpriteFrame imgSs06;
    public static SpriteFrame imgSs07;
    public static SpriteFrame imgSs08;
    public static SpriteFrame imgSs09;
    public static SpriteFrame imgSs10;
    public static SpriteFrame imgSs11;
    public static SpriteFrame imgSs12;
    public static SpriteFrame imgSs13;
    public static SpriteFrame imgSs14;
    public static SpriteFrame imgSs15;
    public static SpriteFrame imgSs16;
    public static SpriteFrame imgSs17;
    public static SpriteFrame imgSs18;
    public static SpriteFrame imgSs19;
    public static SpriteFrame imgSs20;
    public static SpriteFrame imgSs21;
    public static SpriteFrame imgSs22;
    public static SpriteFrame imgSs23;
    public static SpriteFrame imgSsThumbsSel;
    public static SpriteFrame imgLangAud06Sel;
    public static SpriteFrame imgLangAud07Nor;
    public static SpriteFrame imgLangAud07Sel;
    public static SpriteFrame imgMmEcResumeUnNor;
    public static SpriteFrame imgMmEcResumeUnSel;
    public static SpriteFrame imgMmEcPlayUnNorSdr;
    public static SpriteFrame imgMmEcPlayUnSelSdr;
    public static SpriteFrame imgMmEcResumeUnNorSdr;
    public static SpriteFrame imgMmEcResumeUnSelSdr;
    public static SpriteFrame imgAudConfirm01;
    public static SpriteFrame imgAudConfirm02;
    public static SpriteFrame imgAudConfirm03;
    public static SpriteFrame imgAudConfirm04;
    public static SpriteFrame imgAudConfirm05;
    public static SpriteFrame imgAudConfirm06;
    public static SpriteFrame imgAudConfirm07;
    public static SpriteFrame imgSfBehind05Sel;
    public static SpriteFrame imgAudConfirm08;
    public static SpriteFrame imgLangSub01Nor;
    public static SpriteFrame imgLangSub01Sel;
    public static SpriteFrame imgSfBehind04Nor;
    public static SpriteFrame imgSfBehind04Sel;
    public static SpriteFrame imgLangAud03Nor;
    public static SpriteFrame imgLangAud03Sel;
    public static SpriteFrame imgLangAud04Nor;
    public static SpriteFrame imgLangAud04Sel;
    public static SpriteFrame imgLangAud05Nor;
    public static SpriteFrame imgLangAud05Sel;
    public static SpriteFrame imgMmEcPlayThNor;
    public static SpriteFrame imgMmEcPlayThSel;
    public static SpriteFrame imgMmEcResumeThNor;
    public static SpriteFrame imgMmEcResumeThSel;
    public static SpriteFrame imgMmEcPlayThNorSdr;
    public static SpriteFrame imgMmEcPlayThSelSdr;
    public static SpriteFrame imgMmEcResumeThNorSdr;
    public static SpriteFrame imgMmEcResumeThSelSdr;
    public static SpriteFrame imgSfBehind03Nor;
    public static SpriteFrame imgSfBehind03Sel;
    public static SpriteFrame imgSubConfirm02;
    public static SpriteFrame imgSubConfirm03;
    /**
     * Declared among the second sheet's frames, but createSprites cuts it from compositeImage4,
     * the sheet named last in getImageFileNames.
     */
    public static SpriteFrame imgSubConfirm04;
    public static SpriteFrame imgMmBtsNor;
    public static SpriteFrame imgMmBtsSel;
    public static SpriteFrame imgLangSub03Nor;
    public static SpriteFrame imgLangSub03Sel;
    public static SpriteFrame imgLangAud02Nor;
    public static SpriteFrame imgLangAud02Sel;
    public static SpriteFrame imgMmSubNor;
    public static SpriteFrame imgMmSubSel;
    public static SpriteFrame imgConfirmationSub;
    public static SpriteFrame imgSfPlayAllNor;
    public static SpriteFrame imgSfPlayAllSel;
    public static SpriteFrame imgMmAudNor;
    public static SpriteFrame imgMmAudSel;
    public static SpriteFrame imgSsTimelineFill;
    public static SpriteFrame imgSsTimelineTimeMarkerFilm;
    public static SpriteFrame imgAudioSwtichText;
    public static SpriteFrame imgReturnNor;
    public static SpriteFrame imgReturnSel;
    public static SpriteFrame imgLangSub06Nor;
    public static SpriteFrame imgLangSub06Sel;
    public static SpriteFrame imgLangSub02Nor;
    public static SpriteFrame imgLangSub02Sel;
    public static SpriteFrame imgAudioSwtichNoNor;
    public static SpriteFrame imgAudioSwtichNoSel;
    public static SpriteFrame imgAudioSwtichYesNor;
    public static SpriteFrame imgAudioSwtichYesSel;

    // Composite 3
    public static SpriteFrame imgSubConfirm05;
    /**
     * Every field from imgSubConfirm05 above down to imgSsCurrentChapter is cut from
     * compositeImage3.
     */
    public static SpriteFrame imgSubConfirm06;
    public static SpriteFrame imgSubConfirm07;
    public static SpriteFrame imgSubConfirmOff;
    public static SpriteFrame imgMmDiscmenuNor;
    public static SpriteFrame imgMmDiscmenuSel;
    public static SpriteFrame imgMmPlayNor;
    public static SpriteFrame imgMmPlaySel;
    public static SpriteFrame imgMmResumeNor;
    public static SpriteFrame imgMmResumeSel;
    public static SpriteFrame imgMmEcDiscmenuNor;
    public static SpriteFrame imgMmEcDiscmenuSel;
    public static SpriteFrame imgMmEcDiscmenuNorSdr;
    public static SpriteFrame imgMmEcDiscmenuSelSdr;
    public static SpriteFrame imgMmEcPlayNor;
    public static SpriteFrame imgMmEcPlaySel;
    public static SpriteFrame imgMmEcResumeNor;
    public static SpriteFrame imgMmEcResumeSel;
    public static SpriteFrame imgMmEcPlayNorSdr;
    public static SpriteFrame imgMmEcPlaySelSdr;
    public static SpriteFrame imgMmEcResumeNorSdr;
    public static SpriteFrame imgMmEcResumeSelSdr;
    public static SpriteFrame imgSfBehind02Nor;
    public static SpriteFrame imgSfBehind02Sel;
    public static SpriteFrame imgSfBehind01Nor;
    public static SpriteFrame imgSfBehind01Sel;
    public static SpriteFrame imgStartNor;
    public static SpriteFrame imgStartSel;
    public static SpriteFrame imgLangAud01Nor;
    public static SpriteFrame imgLangAud01Sel;
    public static SpriteFrame imgLangSub05Nor;
    public static SpriteFrame imgLangSub05Sel;
    public static SpriteFrame imgMmSsNor;
    public static SpriteFrame imgMmSsSel;
    public static SpriteFrame imgLangSub07Nor;
    public static SpriteFrame imgLangSub07Sel;
    public static SpriteFrame imgSsCurrentChapter;

    // Menu image directory on the disc
    protected static final File menuImageRoot = new File(System.getProperty("bluray.vfs.root") + File.separator + "BDMV" + File.separator + "JAR" + File.separator + "00000");

    /**
     * Order matters: createSprites reads the compositeImage fields, so loadCompositeSheets must
     * run first, or every SpriteFrame would be built on a null sheet. The constructor does not
     * call loadImages; a caller that needs the sheets fully loaded must call it afterwards.
     */
    public MenuAssets2() {
        loadCompositeSheets();
        createSprites();
        initEmpty();
    }

    /**
     * Blocks on each sheet in turn, so it returns only after the fourth has been waited on. An
     * interrupt during any wait propagates as InterruptedException and skips the waits for the
     * sheets after it.
     */
    public void loadImages() throws InterruptedException {
        ImageLoader.waitForImage(compositeImage1);
        ImageLoader.waitForImage(compositeImage2);
        ImageLoader.waitForImage(compositeImage3);
        ImageLoader.waitForImage(compositeImage4);
    }

    /**
     * Passes the same four sheet objects to ImageLoader.flush, in the same order loadImages waits
     * on them. No static sprite field is cleared here.
     */
    public void releaseImages() {
        ImageLoader.flush(compositeImage1);
        ImageLoader.flush(compositeImage2);
        ImageLoader.flush(compositeImage3);
        ImageLoader.flush(compositeImage4);
    }

    /**
     * Builds a new four-element array on each call, so a caller may change the result without
     * affecting later calls. Slot order is load order: slot 0 becomes compositeImage1 and slot 3
     * compositeImage4. The constructor calls this public, non-final method, so a subclass override
     * changes which files are loaded.
     */
    public String[] getImageFileNames() {

        String[] imageFileNames = new String[4];

        imageFileNames[0] = "NOES5_UHD01_Fre_Composite1.png";
        imageFileNames[1] = "NOES5_UHD01_Fre_Composite2.png";
        imageFileNames[2] = "NOES5_UHD01_Fre_Composite3.png";
        // This file supplies only the three frames that createSprites cuts from compositeImage4.
        imageFileNames[3] = "Italian_sub_rev_Composite1.png";

        return imageFileNames;
    }

    /**
     * Reads the name list once and maps its four slots one to one onto the four sheet fields.
     */
    private void loadCompositeSheets() {
        String[] imageFileNames = getImageFileNames();
        // The base directory is set before any load, because each loadImage call passes only a
        // bare file name. menuImageRoot is built once at class initialisation from the
        // bluray.vfs.root system property plus BDMV, JAR and 00000. If that property is unset,
        // string concatenation puts the text null at the head of the path.
        ImageLoader.setBaseDirectory(menuImageRoot);
        compositeImage1 = ImageLoader.loadImage(imageFileNames[0]);
        compositeImage2 = ImageLoader.loadImage(imageFileNames[1]);
        compositeImage3 = ImageLoader.loadImage(imageFileNames[2]);
        compositeImage4 = ImageLoader.loadImage(imageFileNames[3]);
    }

    /**
     * Builds every static sprite from a sheet field, a name and four numbers. Read as x, y, width
     * and height, the numbers place frames edge to edge along many runs, as the comments below
     * trace. A new frame needs a free rectangle on its sheet under the same reading. Each
     * assignment replaces the static field, so constructing a second MenuAssets2 swaps every
     * sprite.
     */
    private void createSprites() {

        // Composite 1
        imgEmpty = new SpriteFrame(compositeImage1, "empty", 0, 0, 0, 0);
        // The full-width bars stack down the left edge, each y being the previous y plus the
        // previous height: 0 + 178 = 178, 178 + 140 = 318, 318 + 140 = 458, 458 + 124 = 582, and
        // 582 + 124 = 706, where the confirmation and start boxes begin.
        imgSsBar = new SpriteFrame(compositeImage1, "ss_bar", 0, 0, 1920, 178);
        imgMmBar = new SpriteFrame(compositeImage1, "mm_bar", 0, 178, 1920, 140);
        imgMmBarSdr = new SpriteFrame(compositeImage1, "mm_bar_sdr", 0, 318, 1920, 140);
        imgLangBar = new SpriteFrame(compositeImage1, "lang_bar", 0, 458, 1920, 124);
        imgLangBarSdr = new SpriteFrame(compositeImage1, "lang_bar_sdr", 0, 582, 1920, 124);
        // The row at y 706 packs left to right: 0 + 586 = 586 for confirmation_bar02, and 586 +
        // 566 = 1152 for the start/return boxes, which then stack at 706 and 706 + 150 = 856.
        imgConfirmationBar03 = new SpriteFrame(compositeImage1, "confirmation_bar03", 0, 706, 586, 262);
        imgConfirmationBar02 = new SpriteFrame(compositeImage1, "confirmation_bar02", 586, 706, 566, 262);
        imgStartReturnBox02 = new SpriteFrame(compositeImage1, "startReturn_box02", 1152, 706, 692, 150);
        imgStartReturnBox = new SpriteFrame(compositeImage1, "startReturn_box", 1152, 856, 612, 150);
        // ss_timeline_bar sits under the 262-high confirmation bars at 706 + 262 = 968. The
        // mm_ec_play_un pair sits under it at 968 + 49 = 1017, side by side at x 0 and 423.
        imgSsTimelineBar = new SpriteFrame(compositeImage1, "ss_timeline_bar", 0, 968, 1142, 49);
        imgLangAud06Nor = new SpriteFrame(compositeImage1, "lang_aud_06_nor", 1142, 1006, 410, 64);
        imgMmEcPlayUnNor = new SpriteFrame(compositeImage1, "mm_ec_play_un_nor", 0, 1017, 423, 49);
        imgMmEcPlayUnSel = new SpriteFrame(compositeImage1, "mm_ec_play_un_sel", 423, 1017, 423, 49);
        imgSfBehind05Nor = new SpriteFrame(compositeImage1, "sf_behind05_nor", 1552, 1006, 270, 72);
        // Continues the y 1017 row: 423 + 423 = 846 for sub_confirm_01, then 846 + 272 = 1118 for
        // marker.
        imgSubConfirm01 = new SpriteFrame(compositeImage1, "sub_confirm_01", 846, 1017, 272, 59);
        imgConfirmationAud = new SpriteFrame(compositeImage1, "confirmation_aud", 1822, 998, 64, 81);
        // The lang_sub_off pair shares one 51 by 66 size and stacks at 706 and 706 + 66 = 772. The
        // 30 by 30 arrows likewise stack at 998 and 998 + 30 = 1028.
        imgLangSubOffNor = new SpriteFrame(compositeImage1, "lang_sub_off_nor", 1844, 706, 51, 66);
        imgLangSubOffSel = new SpriteFrame(compositeImage1, "lang_sub_off_sel", 1844, 772, 51, 66);
        imgArrowLt = new SpriteFrame(compositeImage1, "arrow_lt", 1886, 998, 30, 30);
        imgArrowRt = new SpriteFrame(compositeImage1, "arrow_rt", 1886, 1028, 30, 30);
        imgMarker = new SpriteFrame(compositeImage1, "marker", 1118, 1017, 24, 24);

        // Composite 2
        imgSs01 = new SpriteFrame(compositeImage2, "ss_01", 0, 0, 290, 139);
        // ss_01 just above through ss_06 fill the top row at x = 290 × (n − 1), that is 0 to 1450.
        // ss_07 to ss_12 repeat those x values one row down at y 139.
        imgSs02 = new SpriteFrame(compositeImage2, "ss_02", 290, 0, 290, 139);
        imgSs03 = new SpriteFrame(compositeImage2, "ss_03", 580, 0, 290, 139);
        imgSs04 = new SpriteFrame(compositeImage2, "ss_04", 870, 0, 290, 139);
        imgSs05 = new SpriteFrame(compositeImage2, "ss_05", 1160, 0, 290, 139);
        imgSs06 = new SpriteFrame(compositeImage2, "ss_06", 1450, 0, 290, 139);
        imgSs07 = new SpriteFrame(compositeImage2, "ss_07", 0, 139, 290, 139);
        imgSs08 = new SpriteFrame(compositeImage2, "ss_08", 290, 139, 290, 139);
        imgSs09 = new SpriteFrame(compositeImage2, "ss_09", 580, 139, 290, 139);
        imgSs10 = new SpriteFrame(compositeImage2, "ss_10", 870, 139, 290, 139);
        imgSs11 = new SpriteFrame(compositeImage2, "ss_11", 1160, 139, 290, 139);
        imgSs12 = new SpriteFrame(compositeImage2, "ss_12", 1450, 139, 290, 139);
        // From ss_13 the order changes. ss_13 to ss_17 run down column x 0 at y 278, 417, 556, 695
        // and 834, each 139 below the last. ss_18 to ss_22 then return to row y 278 at x 290 to
        // 1450, and ss_23 sits at 290, 417.
        imgSs13 = new SpriteFrame(compositeImage2, "ss_13", 0, 278, 290, 139);
        imgSs14 = new SpriteFrame(compositeImage2, "ss_14", 0, 417, 290, 139);
        imgSs15 = new SpriteFrame(compositeImage2, "ss_15", 0, 556, 290, 139);
        imgSs16 = new SpriteFrame(compositeImage2, "ss_16", 0, 695, 290, 139);
        imgSs17 = new SpriteFrame(compositeImage2, "ss_17", 0, 834, 290, 139);
        imgSs18 = new SpriteFrame(compositeImage2, "ss_18", 290, 278, 290, 139);
        imgSs19 = new SpriteFrame(compositeImage2, "ss_19", 580, 278, 290, 139);
        imgSs20 = new SpriteFrame(compositeImage2, "ss_20", 870, 278, 290, 139);
        imgSs21 = new SpriteFrame(compositeImage2, "ss_21", 1160, 278, 290, 139);
        imgSs22 = new SpriteFrame(compositeImage2, "ss_22", 1450, 278, 290, 139);
        imgSs23 = new SpriteFrame(compositeImage2, "ss_23", 290, 417, 290, 139);
        // The selection frame is larger than a thumbnail, 256 by 153 against 290 by 139, and sits
        // below ss_23 at 417 + 139 = 556.
        imgSsThumbsSel = new SpriteFrame(compositeImage2, "ss_thumbs_sel", 290, 556, 256, 153);
        // From here on, the nor and sel halves of each pair share width and height but are often
        // placed apart. lang_aud_06_nor, for one, is on compositeImage1 while this sel frame is on
        // compositeImage2.
        imgLangAud06Sel = new SpriteFrame(compositeImage2, "lang_aud_06_sel", 0, 973, 410, 64);
        imgLangAud07Nor = new SpriteFrame(compositeImage2, "lang_aud_07_nor", 290, 709, 410, 64);
        imgLangAud07Sel = new SpriteFrame(compositeImage2, "lang_aud_07_sel", 546, 556, 410, 64);
        imgMmEcResumeUnNor = new SpriteFrame(compositeImage2, "mm_ec_resume_un_nor", 546, 620, 423, 49);
        imgMmEcResumeUnSel = new SpriteFrame(compositeImage2, "mm_ec_resume_un_sel", 580, 417, 423, 49);
        imgMmEcPlayUnNorSdr = new SpriteFrame(compositeImage2, "mm_ec_play_un_nor_sdr", 580, 466, 423, 49);
        imgMmEcPlayUnSelSdr = new SpriteFrame(compositeImage2, "mm_ec_play_un_sel_sdr", 956, 515, 423, 49);
        imgMmEcResumeUnNorSdr = new SpriteFrame(compositeImage2, "mm_ec_resume_un_nor_sdr", 956, 564, 423, 49);
        imgMmEcResumeUnSelSdr = new SpriteFrame(compositeImage2, "mm_ec_resume_un_sel_sdr", 1003, 417, 423, 49);
        // aud_confirm_01 to _07 share 411 by 49, while aud_confirm_08 is 341 by 57, so the eight
        // do not have one common size.
        imgAudConfirm01 = new SpriteFrame(compositeImage2, "aud_confirm_01", 1003, 466, 411, 49);
        imgAudConfirm02 = new SpriteFrame(compositeImage2, "aud_confirm_02", 1379, 515, 411, 49);
        imgAudConfirm03 = new SpriteFrame(compositeImage2, "aud_confirm_03", 1414, 466, 411, 49);
        imgAudConfirm04 = new SpriteFrame(compositeImage2, "aud_confirm_04", 1426, 417, 411, 49);
        imgAudConfirm05 = new SpriteFrame(compositeImage2, "aud_confirm_05", 1379, 564, 411, 49);
        imgAudConfirm06 = new SpriteFrame(compositeImage2, "aud_confirm_06", 290, 773, 411, 49);
        imgAudConfirm07 = new SpriteFrame(compositeImage2, "aud_confirm_07", 700, 669, 411, 49);
        imgSfBehind05Sel = new SpriteFrame(compositeImage2, "sf_behind05_sel", 290, 822, 270, 72);
        imgAudConfirm08 = new SpriteFrame(compositeImage2, "aud_confirm_08", 290, 894, 341, 57);
        imgLangSub01Nor = new SpriteFrame(compositeImage2, "lang_sub_01_nor", 560, 822, 272, 71);
        imgLangSub01Sel = new SpriteFrame(compositeImage2, "lang_sub_01_sel", 701, 718, 272, 71);
        imgSfBehind04Nor = new SpriteFrame(compositeImage2, "sf_behind04_nor", 969, 613, 371, 50);
        imgSfBehind04Sel = new SpriteFrame(compositeImage2, "sf_behind04_sel", 410, 951, 371, 50);
        imgLangAud03Nor = new SpriteFrame(compositeImage2, "lang_aud_03_nor", 410, 1001, 284, 64);
        imgLangAud03Sel = new SpriteFrame(compositeImage2, "lang_aud_03_sel", 694, 1001, 284, 64);
        imgLangAud04Nor = new SpriteFrame(compositeImage2, "lang_aud_04_nor", 781, 893, 284, 64);
        imgLangAud04Sel = new SpriteFrame(compositeImage2, "lang_aud_04_sel", 832, 789, 284, 64);
        imgLangAud05Nor = new SpriteFrame(compositeImage2, "lang_aud_05_nor", 973, 718, 284, 64);
        imgLangAud05Sel = new SpriteFrame(compositeImage2, "lang_aud_05_sel", 978, 957, 284, 64);
        imgMmEcPlayThNor = new SpriteFrame(compositeImage2, "mm_ec_play_th_nor", 1111, 663, 362, 49);
        imgMmEcPlayThSel = new SpriteFrame(compositeImage2, "mm_ec_play_th_sel", 1340, 613, 362, 49);
        imgMmEcResumeThNor = new SpriteFrame(compositeImage2, "mm_ec_resume_th_nor", 978, 1021, 362, 49);
        imgMmEcResumeThSel = new SpriteFrame(compositeImage2, "mm_ec_resume_th_sel", 1065, 853, 362, 49);
        imgMmEcPlayThNorSdr = new SpriteFrame(compositeImage2, "mm_ec_play_th_nor_sdr", 1065, 902, 362, 49);
        imgMmEcPlayThSelSdr = new SpriteFrame(compositeImage2, "mm_ec_play_th_sel_sdr", 1262, 951, 362, 49);
        imgMmEcResumeThNorSdr = new SpriteFrame(compositeImage2, "mm_ec_resume_th_nor_sdr", 1340, 1000, 362, 49);
        imgMmEcResumeThSelSdr = new SpriteFrame(compositeImage2, "mm_ec_resume_th_sel_sdr", 1116, 782, 362, 49);
        imgSfBehind03Nor = new SpriteFrame(compositeImage2, "sf_behind03_nor", 1257, 712, 328, 50);
        imgSfBehind03Sel = new SpriteFrame(compositeImage2, "sf_behind03_sel", 1473, 662, 328, 50);
        imgSubConfirm02 = new SpriteFrame(compositeImage2, "sub_confirm_02", 1427, 831, 272, 59);
        imgSubConfirm03 = new SpriteFrame(compositeImage2, "sub_confirm_03", 1427, 890, 272, 59);
        imgMmBtsNor = new SpriteFrame(compositeImage2, "mm_bts_nor", 1624, 949, 296, 50);
        imgMmBtsSel = new SpriteFrame(compositeImage2, "mm_bts_sel", 1585, 712, 296, 50);
        imgLangSub03Nor = new SpriteFrame(compositeImage2, "lang_sub_03_nor", 1702, 999, 205, 71);
        imgLangSub03Sel = new SpriteFrame(compositeImage2, "lang_sub_03_sel", 1699, 821, 205, 71);
        imgLangAud02Nor = new SpriteFrame(compositeImage2, "lang_aud_02_nor", 580, 515, 341, 41);
        imgLangAud02Sel = new SpriteFrame(compositeImage2, "lang_aud_02_sel", 0, 1037, 341, 41);
        imgMmSubNor = new SpriteFrame(compositeImage2, "mm_sub_nor", 1702, 613, 215, 48);
        imgMmSubSel = new SpriteFrame(compositeImage2, "mm_sub_sel", 1699, 892, 215, 48);
        imgConfirmationSub = new SpriteFrame(compositeImage2, "confirmation_sub", 1790, 515, 118, 75);
        imgSfPlayAllNor = new SpriteFrame(compositeImage2, "sf_playAll_nor", 1750, 762, 166, 52);
        // A column at x 1740, the right edge of ss_06 at 1450 + 290, stacks frames with each y the
        // last plus its height: sf_playAll_sel at 0, mm_aud at 52 and 104, return at 156 and 205,
        // lang_sub_06_sel at 254 and lang_sub_02_sel at 295.
        imgSfPlayAllSel = new SpriteFrame(compositeImage2, "sf_playAll_sel", 1740, 0, 166, 52);
        imgMmAudNor = new SpriteFrame(compositeImage2, "mm_aud_nor", 1740, 52, 155, 52);
        imgMmAudSel = new SpriteFrame(compositeImage2, "mm_aud_sel", 1740, 104, 155, 52);
        imgSsTimelineFill = new SpriteFrame(compositeImage2, "ss_timeline_fill", 341, 1070, 892, 9);
        imgSsTimelineTimeMarkerFilm = new SpriteFrame(compositeImage2, "ss_timeline_timeMarker_film", 631, 893, 138, 58);
        imgAudioSwtichText = new SpriteFrame(compositeImage2, "audio_swtich_text", 1340, 1049, 347, 23);
        imgReturnNor = new SpriteFrame(compositeImage2, "return_nor", 1740, 156, 152, 49);
        imgReturnSel = new SpriteFrame(compositeImage2, "return_sel", 1740, 205, 152, 49);
        imgLangSub06Nor = new SpriteFrame(compositeImage2, "lang_sub_06_nor", 781, 957, 147, 41);
        imgLangSub06Sel = new SpriteFrame(compositeImage2, "lang_sub_06_sel", 1740, 254, 147, 41);
        imgLangSub02Nor = new SpriteFrame(compositeImage2, "lang_sub_02_nor", 1801, 661, 108, 41);
        imgLangSub02Sel = new SpriteFrame(compositeImage2, "lang_sub_02_sel", 1740, 295, 108, 41);
        imgAudioSwtichNoNor = new SpriteFrame(compositeImage2, "audio_swtich_no_nor", 928, 957, 50, 41);
        imgAudioSwtichNoSel = new SpriteFrame(compositeImage2, "audio_swtich_no_sel", 1825, 466, 50, 41);
        // The yes pair is 42 wide and the no pair 50 wide, all 41 high. yes_nor and yes_sel stack
        // at 295 and 295 + 41 = 336.
        imgAudioSwtichYesNor = new SpriteFrame(compositeImage2, "audio_swtich_yes_nor", 1875, 295, 42, 41);
        imgAudioSwtichYesSel = new SpriteFrame(compositeImage2, "audio_swtich_yes_sel", 1875, 336, 42, 41);

        // Composite 3
        imgSubConfirm05 = new SpriteFrame(compositeImage3, "sub_confirm_05", 0, 0, 272, 59);
        // sub_confirm_05 just above through sub_confirm_off fill the top row in 272-wide steps at
        // 0, 272, 544 and 816, ending at 816 + 272 = 1088. There the 272 by 54 mm_ frames take
        // columns 1088, 1360 and 1632 in rows y 0 and 54.
        imgSubConfirm06 = new SpriteFrame(compositeImage3, "sub_confirm_06", 272, 0, 272, 59);
        imgSubConfirm07 = new SpriteFrame(compositeImage3, "sub_confirm_07", 544, 0, 272, 59);
        imgSubConfirmOff = new SpriteFrame(compositeImage3, "sub_confirm_off", 816, 0, 272, 59);
        imgMmDiscmenuNor = new SpriteFrame(compositeImage3, "mm_discmenu_nor", 1088, 0, 272, 54);
        imgMmDiscmenuSel = new SpriteFrame(compositeImage3, "mm_discmenu_sel", 1360, 0, 272, 54);
        imgMmPlayNor = new SpriteFrame(compositeImage3, "mm_play_nor", 1632, 0, 272, 54);
        imgMmPlaySel = new SpriteFrame(compositeImage3, "mm_play_sel", 1088, 54, 272, 54);
        imgMmResumeNor = new SpriteFrame(compositeImage3, "mm_resume_nor", 1360, 54, 272, 54);
        imgMmResumeSel = new SpriteFrame(compositeImage3, "mm_resume_sel", 1632, 54, 272, 54);
        // The mm_ec_discmenu frames start at y 59, just under the 59-high sub_confirm row, and
        // step 267 across at 0, 267, 534 and 801.
        imgMmEcDiscmenuNor = new SpriteFrame(compositeImage3, "mm_ec_discmenu_nor", 0, 59, 267, 54);
        imgMmEcDiscmenuSel = new SpriteFrame(compositeImage3, "mm_ec_discmenu_sel", 267, 59, 267, 54);
        imgMmEcDiscmenuNorSdr = new SpriteFrame(compositeImage3, "mm_ec_discmenu_nor_sdr", 534, 59, 267, 54);
        imgMmEcDiscmenuSelSdr = new SpriteFrame(compositeImage3, "mm_ec_discmenu_sel_sdr", 801, 59, 267, 54);
        // The 274 by 49 mm_ec play and resume frames change rows. Three sit at y 108 from x 1068
        // in 274 steps, the next three at y 113 = 59 + 54 from x 0, and the last two drop to y 157
        // and 113 + 49 = 162.
        imgMmEcPlayNor = new SpriteFrame(compositeImage3, "mm_ec_play_nor", 1068, 108, 274, 49);
        imgMmEcPlaySel = new SpriteFrame(compositeImage3, "mm_ec_play_sel", 1342, 108, 274, 49);
        imgMmEcResumeNor = new SpriteFrame(compositeImage3, "mm_ec_resume_nor", 1616, 108, 274, 49);
        imgMmEcResumeSel = new SpriteFrame(compositeImage3, "mm_ec_resume_sel", 0, 113, 274, 49);
        imgMmEcPlayNorSdr = new SpriteFrame(compositeImage3, "mm_ec_play_nor_sdr", 274, 113, 274, 49);
        imgMmEcPlaySelSdr = new SpriteFrame(compositeImage3, "mm_ec_play_sel_sdr", 548, 113, 274, 49);
        imgMmEcResumeNorSdr = new SpriteFrame(compositeImage3, "mm_ec_resume_nor_sdr", 822, 157, 274, 49);
        imgMmEcResumeSelSdr = new SpriteFrame(compositeImage3, "mm_ec_resume_sel_sdr", 0, 162, 274, 49);
        imgSfBehind02Nor = new SpriteFrame(compositeImage3, "sf_behind02_nor", 274, 162, 263, 50);
        imgSfBehind02Sel = new SpriteFrame(compositeImage3, "sf_behind02_sel", 0, 211, 263, 50);
        imgSfBehind01Nor = new SpriteFrame(compositeImage3, "sf_behind01_nor", 537, 162, 258, 50);
        imgSfBehind01Sel = new SpriteFrame(compositeImage3, "sf_behind01_sel", 1096, 157, 258, 50);
        imgStartNor = new SpriteFrame(compositeImage3, "start_nor", 795, 206, 262, 49);
        imgStartSel = new SpriteFrame(compositeImage3, "start_sel", 263, 212, 262, 49);
        imgLangAud01Nor = new SpriteFrame(compositeImage3, "lang_aud_01_nor", 1354, 157, 278, 41);
        imgLangAud01Sel = new SpriteFrame(compositeImage3, "lang_aud_01_sel", 1632, 157, 278, 41);
        imgLangSub05Nor = new SpriteFrame(compositeImage3, "lang_sub_05_nor", 525, 212, 266, 41);
        imgLangSub05Sel = new SpriteFrame(compositeImage3, "lang_sub_05_sel", 525, 253, 266, 41);
        imgMmSsNor = new SpriteFrame(compositeImage3, "mm_ss_nor", 0, 261, 202, 50);
        imgMmSsSel = new SpriteFrame(compositeImage3, "mm_ss_sel", 202, 261, 202, 50);
        imgLangSub07Nor = new SpriteFrame(compositeImage3, "lang_sub_07_nor", 822, 113, 210, 41);
        imgLangSub07Sel = new SpriteFrame(compositeImage3, "lang_sub_07_sel", 1354, 198, 210, 41);
        imgSsCurrentChapter = new SpriteFrame(compositeImage3, "ss_current_chapter", 1057, 207, 238, 29);

        // Composite 4
        imgSubConfirm04 = new SpriteFrame(compositeImage4, "sub_confirm_04", 0, 0, 272, 59);
        // sub_confirm_04 just above takes x 0 to 272. The lang_sub_04 pair follows at 272 and 272
        // + 92 = 364, each 92 by 41.
        imgLangSub04Nor = new SpriteFrame(compositeImage4, "lang_sub_04_nor", 272, 0, 92, 41);
        imgLangSub04Sel = new SpriteFrame(compositeImage4, "lang_sub_04_sel", 364, 0, 92, 41);
    }

    private void initEmpty() {
    }
}
