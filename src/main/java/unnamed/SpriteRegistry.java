/*
 * Loads three composite PNG sheets from the disc's JAR directory and cuts them into named
 * SpriteFrame rectangles held in static fields, so other code can read them without a registry
 * reference. The constructor loads the sheets, defines every frame from them, then copies four
 * frames into alias fields; waitForImages blocks until the sheets have loaded, and releaseImages
 * flushes them. The frames are static while the sheets belong to the instance, so building a
 * second registry replaces every static frame with one cut from the new sheets.
 */
package unnamed;

import java.awt.Image;
import java.io.File;

public class SpriteRegistry
{
  /**
   * The three sheets, filled by loadSheets from getSheetFileNames in index order; each SpriteFrame
   * is built from one of them.
   */
  private Image imageSheet1;
  private Image imageSheet2;
  private Image imageSheet3;
  /**
   * Frames from empty through marker are cut from the first sheet, ss01 through langSub01Sel from
   * the second, and audConfirm02 alone from the third; empty is a 0 by 0 frame at the first
   * sheet's origin.
   */
  public static SpriteFrame empty;
  public static SpriteFrame ssBar;
  public static SpriteFrame mmBar;
  public static SpriteFrame mmBarSdr;
  public static SpriteFrame langBar;
  public static SpriteFrame langBarSdr;
  public static SpriteFrame confirmationBar03;
  public static SpriteFrame confirmationBar02;
  public static SpriteFrame startReturnBox02;
  public static SpriteFrame startReturnBox;
  public static SpriteFrame ssTimelineBar;
  public static SpriteFrame mmEcPlayUnNor;
  public static SpriteFrame mmEcPlayUnSel;
  public static SpriteFrame mmEcResumeUnNor;
  public static SpriteFrame langSub02Nor;
  public static SpriteFrame mmEcDiscmenuNor;
  public static SpriteFrame ssTimelineFill;
  public static SpriteFrame ssTimelineTimeMarkerFilm;
  public static SpriteFrame mmAudNor;
  public static SpriteFrame confirmationAud;
  public static SpriteFrame confirmationSub;
  public static SpriteFrame langSub01Nor;
  public static SpriteFrame arrowLt;
  public static SpriteFrame arrowRt;
  public static SpriteFrame marker;
  /**
   * The 23 thumbnails share one 290 by 139 size on the second sheet.
   */
  public static SpriteFrame ss01;
  public static SpriteFrame ss02;
  public static SpriteFrame ss03;
  public static SpriteFrame ss04;
  public static SpriteFrame ss05;
  public static SpriteFrame ss06;
  public static SpriteFrame ss07;
  public static SpriteFrame ss08;
  public static SpriteFrame ss09;
  public static SpriteFrame ss10;
  public static SpriteFrame ss11;
  public static SpriteFrame ss12;
  public static SpriteFrame ss13;
  public static SpriteFrame ss14;
  public static SpriteFrame ss15;
  public static SpriteFrame ss16;
  public static SpriteFrame ss17;
  public static SpriteFrame ss18;
  public static SpriteFrame ss19;
  public static SpriteFrame ss20;
  public static SpriteFrame ss21;
  public static SpriteFrame ss22;
  public static SpriteFrame ss23;
  public static SpriteFrame ssThumbsSel;
  public static SpriteFrame mmEcResumeUnSel;
  public static SpriteFrame mmEcPlayUnNorSdr;
  public static SpriteFrame mmEcPlayUnSelSdr;
  public static SpriteFrame mmEcResumeUnNorSdr;
  public static SpriteFrame mmEcResumeUnSelSdr;
  public static SpriteFrame langSub02Sel;
  public static SpriteFrame mmResumeUnNor;
  public static SpriteFrame mmResumeUnSel;
  public static SpriteFrame mmBtsNor;
  public static SpriteFrame mmBtsSel;
  public static SpriteFrame mmEcDiscmenuSel;
  public static SpriteFrame mmEcDiscmenuNorSdr;
  public static SpriteFrame mmEcDiscmenuSelSdr;
  public static SpriteFrame subConfirm01;
  public static SpriteFrame subConfirm02;
  public static SpriteFrame subConfirmOff;
  public static SpriteFrame mmEcPlayThNor;
  public static SpriteFrame mmEcPlayThSel;
  public static SpriteFrame mmEcResumeThNor;
  public static SpriteFrame mmEcResumeThSel;
  public static SpriteFrame mmEcPlayThNorSdr;
  public static SpriteFrame mmEcPlayThSelSdr;
  public static SpriteFrame mmEcResumeThNorSdr;
  public static SpriteFrame mmEcResumeThSelSdr;
  public static SpriteFrame mmSsNor;
  public static SpriteFrame mmSsSel;
  public static SpriteFrame mmDiscmenuNor;
  public static SpriteFrame mmDiscmenuSel;
  public static SpriteFrame mmPlayNor;
  public static SpriteFrame mmPlaySel;
  public static SpriteFrame mmResumeNor;
  public static SpriteFrame mmResumeSel;
  public static SpriteFrame mmResumeThNor;
  public static SpriteFrame mmResumeThSel;
  public static SpriteFrame returnNor;
  public static SpriteFrame returnSel;
  public static SpriteFrame langAud02Nor;
  public static SpriteFrame langAud02Sel;
  public static SpriteFrame sfBehind04Nor;
  public static SpriteFrame sfBehind04Sel;
  public static SpriteFrame sfBehind05Nor;
  public static SpriteFrame sfBehind05Sel;
  public static SpriteFrame startNor;
  public static SpriteFrame startSel;
  public static SpriteFrame langAud01Nor;
  public static SpriteFrame langAud01Sel;
  public static SpriteFrame mmEcPlayNor;
  public static SpriteFrame mmEcPlaySel;
  public static SpriteFrame mmEcResumeNor;
  public static SpriteFrame mmEcResumeSel;
  public static SpriteFrame mmEcPlayNorSdr;
  public static SpriteFrame mmEcPlaySelSdr;
  public static SpriteFrame mmEcResumeNorSdr;
  public static SpriteFrame mmEcResumeSelSdr;
  public static SpriteFrame sfBehind01Nor;
  public static SpriteFrame sfBehind01Sel;
  public static SpriteFrame sfBehind03Nor;
  public static SpriteFrame sfBehind03Sel;
  public static SpriteFrame sfBehind02Nor;
  public static SpriteFrame sfBehind02Sel;
  public static SpriteFrame langSubOffNor;
  public static SpriteFrame langSubOffSel;
  public static SpriteFrame audConfirm01;
  public static SpriteFrame sfPlayAllNor;
  public static SpriteFrame sfPlayAllSel;
  public static SpriteFrame mmAudSel;
  public static SpriteFrame ssCurrentChapter;
  public static SpriteFrame mmSubNor;
  public static SpriteFrame mmSubSel;
  public static SpriteFrame langSub01Sel;
  public static SpriteFrame audConfirm02;
  /**
   * Set by assignAliases to the same objects as mmEcPlayUnNor, mmEcPlayUnSel, mmEcPlayThNor and
   * mmEcPlayThSel; reassigning either name later does not update the other.
   */
  public static SpriteFrame playUnNormalAlias;
  public static SpriteFrame playUnSelectedAlias;
  public static SpriteFrame playThNormalAlias;
  public static SpriteFrame playThSelectedAlias;
  
  /**
   * Built once at class load from the bluray.vfs.root system property followed by BDMV, JAR and
   * 00000, joined with the platform separator; if the property is missing, StringBuffer appends
   * the text null as the first segment.
   */
  protected static final File jarDirectory =
    new File(new StringBuffer().
        append(System.getProperty("bluray.vfs.root")).
        append(File.separator).append("BDMV").append(File.separator).
        append("JAR").append(File.separator).append("00000").toString());
  
  /**
   * The order is required: defineSprites builds frames from the sheet fields that loadSheets
   * fills, and assignAliases copies frames that defineSprites creates, so running either one early
   * would use null or stale values.
   */
  public SpriteRegistry()
  {
    loadSheets();
    defineSprites();
    assignAliases();
  }

  /**
   * Waits on each sheet in turn; if a wait throws InterruptedException, the remaining sheets are
   * not waited on.
   */
  public void waitForImages()
    throws InterruptedException
  {
    ImageLoader.waitForImage(imageSheet1);
    ImageLoader.waitForImage(imageSheet2);
    ImageLoader.waitForImage(imageSheet3);
  }

  /**
   * Flushes the three sheets; the static frames cut from them are not cleared.
   */
  public void releaseImages()
  {
    ImageLoader.flush(imageSheet1);
    ImageLoader.flush(imageSheet2);
    ImageLoader.flush(imageSheet3);
  }

  /**
   * Indexes 0, 1 and 2 become imageSheet1, 2 and 3; an override must return at least three names,
   * since loadSheets reads exactly those indexes.
   */
  public String[] getSheetFileNames()
  {
    return new String[] {
      "NOES5_UHD01_Jpn_Composite1.png",
      "NOES5_UHD01_Jpn_Composite2.png",
      "NOES5_UHD01_Jpn_Composite3.png",
    };
  }
  
  /**
   * Sets ImageLoader's base directory to jarDirectory before any loadImage call, then loads the
   * three names in order.
   */
  private void loadSheets()
  {
    String[] sheetNames = getSheetFileNames();
    ImageLoader.setBaseDirectory(jarDirectory);
    imageSheet1 = ImageLoader.loadImage(sheetNames[0]);
    imageSheet2 = ImageLoader.loadImage(sheetNames[1]);
    imageSheet3 = ImageLoader.loadImage(sheetNames[2]);
  }

  /**
   * Each frame takes a sheet, a name, then x, y, width and height within that sheet; the
   * first-sheet bars stack top to bottom, each y being the previous y plus its height.
   */
  private void defineSprites()
  {
    empty = new SpriteFrame(imageSheet1, "empty", 0, 0, 0, 0);
    ssBar = new SpriteFrame(imageSheet1, "ss_bar", 0, 0, 1920, 178);
    // Starts at y 178, directly under ssBar's 0 + 178.
    mmBar = new SpriteFrame(imageSheet1, "mm_bar", 0, 178, 1920, 140);
    // 318 = 178 + 140, under mmBar; langBar follows at 458 = 318 + 140 and langBarSdr at 582 = 458
    // + 124.
    mmBarSdr = new SpriteFrame(imageSheet1, "mm_bar_sdr", 0, 318, 1920, 140);
    langBar = new SpriteFrame(imageSheet1, "lang_bar", 0, 458, 1920, 124);
    langBarSdr = new SpriteFrame(imageSheet1, "lang_bar_sdr", 0, 582, 1920,
        124);
    // The row at y 706 sits under langBarSdr (582 + 124) and runs left to right: 0, then 586 = 0 +
    // 586, then 1152 = 586 + 566.
    confirmationBar03 = new SpriteFrame(imageSheet1, "confirmation_bar03", 0,
        706, 586, 262);
    confirmationBar02 = new SpriteFrame(imageSheet1, "confirmation_bar02", 586,
        706, 566, 262);
    startReturnBox02 = new SpriteFrame(imageSheet1, "startReturn_box02", 1152,
        706, 692, 150);
    // 856 = 706 + 150, directly below startReturnBox02 in the same column.
    startReturnBox = new SpriteFrame(imageSheet1, "startReturn_box", 1152, 856,
        612, 150);
    // 968 = 706 + 262, under the confirmation bars.
    ssTimelineBar = new SpriteFrame(imageSheet1, "ss_timeline_bar", 0, 968,
        1142, 49);
    // x 1142 is the right edge of ssTimelineBar (0 + 1142), and y 1006 = 856 + 150 is the bottom
    // of startReturnBox.
    mmEcPlayUnNor = new SpriteFrame(imageSheet1, "mm_ec_play_un_nor", 1142,
        1006, 408, 49);
    // 1017 = 968 + 49, the row under the timeline bar; mmEcResumeUnNor follows at x 408 and
    // mmEcDiscmenuNor at 816 = 408 + 408.
    mmEcPlayUnSel = new SpriteFrame(imageSheet1, "mm_ec_play_un_sel", 0, 1017,
        408, 49);
    mmEcResumeUnNor = new SpriteFrame(imageSheet1, "mm_ec_resume_un_nor", 408,
        1017, 408, 49);
    // 1550 = 1142 + 408, right of mmEcPlayUnNor in the same strip.
    langSub02Nor = new SpriteFrame(imageSheet1, "lang_sub_02_nor", 1550, 1006,
        272, 71);
    mmEcDiscmenuNor = new SpriteFrame(imageSheet1, "mm_ec_discmenu_nor", 816,
        1017, 310, 54);
    // 1071 = 1017 + 54, the bottom of the tallest frame in the row above; the fill is 892 wide
    // against the bar's 1142.
    ssTimelineFill = new SpriteFrame(imageSheet1, "ss_timeline_fill", 0, 1071,
        892, 9);
    // The column at x 1764 starts at 856 and continues with mmAudNor at 914 = 856 + 58.
    ssTimelineTimeMarkerFilm = new SpriteFrame(imageSheet1,
        "ss_timeline_timeMarker_film", 1764, 856, 138, 58);
    mmAudNor = new SpriteFrame(imageSheet1, "mm_aud_nor", 1764, 914, 133, 52);
    // 966 = 914 + 52, under mmAudNor.
    confirmationAud = new SpriteFrame(imageSheet1, "confirmation_aud", 1822,
        966, 50, 82);
    // A second column at x 1844, right of startReturnBox02 (1152 + 692), holds confirmationSub,
    // then langSub01Nor at 782 = 706 + 76 and the arrows at 826 = 782 + 44.
    confirmationSub = new SpriteFrame(imageSheet1, "confirmation_sub", 1844,
        706, 52, 76);
    langSub01Nor = new SpriteFrame(imageSheet1, "lang_sub_01_nor", 1844, 782,
        73, 44);
    // The two 30 by 30 arrows sit side by side at 1844 and 1874 = 1844 + 30.
    arrowLt = new SpriteFrame(imageSheet1, "arrow_lt", 1844, 826, 30, 30);
    arrowRt = new SpriteFrame(imageSheet1, "arrow_rt", 1874, 826, 30, 30);
    // 1896 = 1844 + 52, beside confirmationSub.
    marker = new SpriteFrame(imageSheet1, "marker", 1896, 706, 24, 24);
    // Thumbnails fill rows of six across 1740 pixels, x stepping by 290 from 0 to 1450, with the
    // second row at y 139.
    ss01 = new SpriteFrame(imageSheet2, "ss_01", 0, 0, 290, 139);
    ss02 = new SpriteFrame(imageSheet2, "ss_02", 290, 0, 290, 139);
    ss03 = new SpriteFrame(imageSheet2, "ss_03", 580, 0, 290, 139);
    ss04 = new SpriteFrame(imageSheet2, "ss_04", 870, 0, 290, 139);
    ss05 = new SpriteFrame(imageSheet2, "ss_05", 1160, 0, 290, 139);
    ss06 = new SpriteFrame(imageSheet2, "ss_06", 1450, 0, 290, 139);
    ss07 = new SpriteFrame(imageSheet2, "ss_07", 0, 139, 290, 139);
    ss08 = new SpriteFrame(imageSheet2, "ss_08", 290, 139, 290, 139);
    ss09 = new SpriteFrame(imageSheet2, "ss_09", 580, 139, 290, 139);
    ss10 = new SpriteFrame(imageSheet2, "ss_10", 870, 139, 290, 139);
    ss11 = new SpriteFrame(imageSheet2, "ss_11", 1160, 139, 290, 139);
    ss12 = new SpriteFrame(imageSheet2, "ss_12", 1450, 139, 290, 139);
    // ss13 to ss17 run down the x 0 column from y 278 to 834 in steps of 139, ss18 to ss22 fill
    // the row at y 278 from x 290, and ss23 goes under ss18 at 290, 417.
    ss13 = new SpriteFrame(imageSheet2, "ss_13", 0, 278, 290, 139);
    ss14 = new SpriteFrame(imageSheet2, "ss_14", 0, 417, 290, 139);
    ss15 = new SpriteFrame(imageSheet2, "ss_15", 0, 556, 290, 139);
    ss16 = new SpriteFrame(imageSheet2, "ss_16", 0, 695, 290, 139);
    ss17 = new SpriteFrame(imageSheet2, "ss_17", 0, 834, 290, 139);
    ss18 = new SpriteFrame(imageSheet2, "ss_18", 290, 278, 290, 139);
    ss19 = new SpriteFrame(imageSheet2, "ss_19", 580, 278, 290, 139);
    ss20 = new SpriteFrame(imageSheet2, "ss_20", 870, 278, 290, 139);
    ss21 = new SpriteFrame(imageSheet2, "ss_21", 1160, 278, 290, 139);
    ss22 = new SpriteFrame(imageSheet2, "ss_22", 1450, 278, 290, 139);
    ss23 = new SpriteFrame(imageSheet2, "ss_23", 290, 417, 290, 139);
    // Sits under ss23 at 556 = 417 + 139 and is 256 by 153, not the thumbnail size.
    ssThumbsSel = new SpriteFrame(imageSheet2, "ss_thumbs_sel", 290, 556, 256, 153);
    mmEcResumeUnSel = new SpriteFrame(imageSheet2, "mm_ec_resume_un_sel", 0, 973, 408, 49);
    mmEcPlayUnNorSdr = new SpriteFrame(imageSheet2, "mm_ec_play_un_nor_sdr", 0, 1022, 408, 49);
    mmEcPlayUnSelSdr = new SpriteFrame(imageSheet2, "mm_ec_play_un_sel_sdr", 290, 709, 408, 49);
    mmEcResumeUnNorSdr = new SpriteFrame(imageSheet2, "mm_ec_resume_un_nor_sdr", 546, 556, 408, 49);
    mmEcResumeUnSelSdr = new SpriteFrame(imageSheet2, "mm_ec_resume_un_sel_sdr", 546, 605, 408, 49);
    langSub02Sel = new SpriteFrame(imageSheet2, "lang_sub_02_sel", 580, 417, 272, 71);
    mmResumeUnNor = new SpriteFrame(imageSheet2, "mm_resume_un_nor", 546, 654, 379, 49);
    mmResumeUnSel = new SpriteFrame(imageSheet2, "mm_resume_un_sel", 580, 488, 379, 49);
    mmBtsNor = new SpriteFrame(imageSheet2, "mm_bts_nor", 852, 417, 338, 50);
    mmBtsSel = new SpriteFrame(imageSheet2, "mm_bts_sel", 290, 758, 338, 50);
    mmEcDiscmenuSel = new SpriteFrame(imageSheet2, "mm_ec_discmenu_sel", 290, 808, 310, 54);
    mmEcDiscmenuNorSdr = new SpriteFrame(imageSheet2, "mm_ec_discmenu_nor_sdr", 290, 862, 310, 54);
    mmEcDiscmenuSelSdr = new SpriteFrame(imageSheet2, "mm_ec_discmenu_sel_sdr", 290, 916, 310, 54);
    subConfirm01 = new SpriteFrame(imageSheet2, "sub_confirm_01", 408, 970, 272, 59);
    subConfirm02 = new SpriteFrame(imageSheet2, "sub_confirm_02", 600, 808, 272, 59);
    subConfirmOff = new SpriteFrame(imageSheet2, "sub_confirm_off", 698, 703, 272, 59);
    mmEcPlayThNor = new SpriteFrame(imageSheet2, "mm_ec_play_th_nor", 925, 654, 324, 49);
    mmEcPlayThSel = new SpriteFrame(imageSheet2, "mm_ec_play_th_sel", 408, 1029, 324, 49);
    mmEcResumeThNor = new SpriteFrame(imageSheet2, "mm_ec_resume_th_nor", 954, 537, 324, 49);
    mmEcResumeThSel = new SpriteFrame(imageSheet2, "mm_ec_resume_th_sel", 954, 586, 324, 49);
    mmEcPlayThNorSdr = new SpriteFrame(imageSheet2, "mm_ec_play_th_nor_sdr", 959, 467, 324, 49);
    mmEcPlayThSelSdr = new SpriteFrame(imageSheet2, "mm_ec_play_th_sel_sdr", 1190, 417, 324, 49);
    mmEcResumeThNorSdr = new SpriteFrame(imageSheet2, "mm_ec_resume_th_nor_sdr", 600, 867, 324, 49);
    mmEcResumeThSelSdr = new SpriteFrame(imageSheet2, "mm_ec_resume_th_sel_sdr", 600, 916, 324, 49);
    mmSsNor = new SpriteFrame(imageSheet2, "mm_ss_nor", 680, 965, 311, 50);
    mmSsSel = new SpriteFrame(imageSheet2, "mm_ss_sel", 732, 1015, 311, 50);
    mmDiscmenuNor = new SpriteFrame(imageSheet2, "mm_discmenu_nor", 872, 762, 281, 54);
    mmDiscmenuSel = new SpriteFrame(imageSheet2, "mm_discmenu_sel", 970, 703, 281, 54);
    mmPlayNor = new SpriteFrame(imageSheet2, "mm_play_nor", 1249, 635, 281, 54);
    mmPlaySel = new SpriteFrame(imageSheet2, "mm_play_sel", 1278, 516, 281, 54);
    mmResumeNor = new SpriteFrame(imageSheet2, "mm_resume_nor", 1514, 417, 281, 54);
    mmResumeSel = new SpriteFrame(imageSheet2, "mm_resume_sel", 1278, 570, 281, 54);
    mmResumeThNor = new SpriteFrame(imageSheet2, "mm_resume_th_nor", 872, 816, 296, 49);
    mmResumeThSel = new SpriteFrame(imageSheet2, "mm_resume_th_sel", 1153, 757, 296, 49);
    returnNor = new SpriteFrame(imageSheet2, "return_nor", 1251, 689, 295, 49);
    returnSel = new SpriteFrame(imageSheet2, "return_sel", 1530, 624, 295, 49);
    langAud02Nor = new SpriteFrame(imageSheet2, "lang_aud_02_nor", 1283, 471, 341, 41);
    langAud02Sel = new SpriteFrame(imageSheet2, "lang_aud_02_sel", 1559, 512, 341, 41);
    sfBehind04Nor = new SpriteFrame(imageSheet2, "sf_behind04_nor", 1559, 553, 271, 50);
    sfBehind04Sel = new SpriteFrame(imageSheet2, "sf_behind04_sel", 924, 865, 271, 50);
    sfBehind05Nor = new SpriteFrame(imageSheet2, "sf_behind05_nor", 1168, 806, 262, 50);
    sfBehind05Sel = new SpriteFrame(imageSheet2, "sf_behind05_sel", 924, 915, 262, 50);
    startNor = new SpriteFrame(imageSheet2, "start_nor", 991, 965, 246, 49);
    startSel = new SpriteFrame(imageSheet2, "start_sel", 1186, 915, 246, 49);
    langAud01Nor = new SpriteFrame(imageSheet2, "lang_aud_01_nor", 1624, 471, 278, 41);
    langAud01Sel = new SpriteFrame(imageSheet2, "lang_aud_01_sel", 1195, 856, 278, 41);
    mmEcPlayNor = new SpriteFrame(imageSheet2, "mm_ec_play_nor", 1430, 806, 232, 49);
    mmEcPlaySel = new SpriteFrame(imageSheet2, "mm_ec_play_sel", 1449, 738, 232, 49);
    mmEcResumeNor = new SpriteFrame(imageSheet2, "mm_ec_resume_nor", 1546, 673, 232, 49);
    mmEcResumeSel = new SpriteFrame(imageSheet2, "mm_ec_resume_sel", 1043, 1014, 232, 49);
    mmEcPlayNorSdr = new SpriteFrame(imageSheet2, "mm_ec_play_nor_sdr", 1237, 964, 232, 49);
    mmEcPlaySelSdr = new SpriteFrame(imageSheet2, "mm_ec_play_sel_sdr", 1432, 897, 232, 49);
    mmEcResumeNorSdr = new SpriteFrame(imageSheet2, "mm_ec_resume_nor_sdr", 1662, 787, 232, 49);
    mmEcResumeSelSdr = new SpriteFrame(imageSheet2, "mm_ec_resume_sel_sdr", 1681, 722, 232, 49);
    sfBehind01Nor = new SpriteFrame(imageSheet2, "sf_behind01_nor", 1662, 836, 225, 50);
    sfBehind01Sel = new SpriteFrame(imageSheet2, "sf_behind01_sel", 1275, 1013, 225, 50);
    sfBehind03Nor = new SpriteFrame(imageSheet2, "sf_behind03_nor", 1469, 946, 225, 50);
    sfBehind03Sel = new SpriteFrame(imageSheet2, "sf_behind03_sel", 1664, 886, 225, 50);
    sfBehind02Nor = new SpriteFrame(imageSheet2, "sf_behind02_nor", 1694, 936, 195, 50);
    sfBehind02Sel = new SpriteFrame(imageSheet2, "sf_behind02_sel", 1694, 986, 195, 50);
    langSubOffNor = new SpriteFrame(imageSheet2, "lang_sub_off_nor", 1500, 996, 171, 56);
    // x 1740 is right of ss06 (1450 + 290); sfPlayAllNor, sfPlayAllSel, mmAudSel and mmSubSel
    // stack below it at 56, 108, 160 and 212.
    langSubOffSel = new SpriteFrame(imageSheet2, "lang_sub_off_sel", 1740, 0, 171, 56);
    audConfirm01 = new SpriteFrame(imageSheet2, "aud_confirm_01", 1500, 1052, 341, 27);
    sfPlayAllNor = new SpriteFrame(imageSheet2, "sf_playAll_nor", 1740, 56, 169, 52);
    sfPlayAllSel = new SpriteFrame(imageSheet2, "sf_playAll_sel", 1740, 108, 169, 52);
    mmAudSel = new SpriteFrame(imageSheet2, "mm_aud_sel", 1740, 160, 133, 52);
    ssCurrentChapter = new SpriteFrame(imageSheet2, "ss_current_chapter", 628, 762, 238, 29);
    mmSubNor = new SpriteFrame(imageSheet2, "mm_sub_nor", 1778, 673, 130, 48);
    mmSubSel = new SpriteFrame(imageSheet2, "mm_sub_sel", 1740, 212, 130, 48);
    langSub01Sel = new SpriteFrame(imageSheet2, "lang_sub_01_sel", 1841, 1036, 73, 44);
    // The only frame on the third sheet, at its origin, with the same 341 by 27 size as
    // audConfirm01.
    audConfirm02 = new SpriteFrame(imageSheet3, "aud_confirm_02", 0, 0, 341, 27);
  }

  /**
   * The alias fields get the existing frame objects, not new ones, so each alias and its source
   * draw the same rectangle.
   */
  private void assignAliases()
  {
    playUnNormalAlias = mmEcPlayUnNor;
    playUnSelectedAlias = mmEcPlayUnSel;
    playThNormalAlias = mmEcPlayThNor;
    playThSelectedAlias = mmEcPlayThSel;
  }
}
