/*
 * Loads four sprite sheet images from the disc's JAR directory and cuts them into named
 * rectangular frames. Each frame is published in a public static field that menu pages such as
 * LanguageSelectMenu read directly. The constructor runs a fixed sequence: load the sheets, define
 * every frame against them, then point the default-resume aliases at frames already defined. The
 * frame fields are static but the sheets are instance fields, so each new instance reassigns every
 * shared frame to its own sheets. waitForImages and prepareImages act only on the four sheets held
 * by this instance.
 */
package unnamed;

import java.awt.Image;
import java.io.File;

/**
 * Sprite definitions for the menu system.
 */
public class MenuSprites {

   /**
    * These are per-instance sheet images that the static frames made in defineSprites refer to.
    * compositeSheet1 to 3 come from the first three names in getSheetFileNames, and
    * italianSubSheet comes from the fourth.
    */
   private Image compositeSheet1;
   private Image compositeSheet2;
   private Image compositeSheet3;
   private Image italianSubSheet;


   // ============================================================
   // Public static inventory
   // ============================================================

   public static SpriteFrame emptyRegion;

   /**
    * Each static frame is assigned only in defineSprites or defineAliases, so it stays null until
    * a MenuSprites has been constructed.
    */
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

   /**
    * Most of this group is cut from compositeSheet1, but langSub04Nor and langSub04Sel come from
    * italianSubSheet at the end of defineSprites.
    */
   public static SpriteFrame audConfirm01;
   public static SpriteFrame audConfirm02;
   public static SpriteFrame audConfirm03;
   public static SpriteFrame audConfirm08;
   public static SpriteFrame subConfirm01;
   public static SpriteFrame langSub04Nor;
   public static SpriteFrame langSub04Sel;
   public static SpriteFrame audioSwitchText;
   public static SpriteFrame confirmationAud;
   public static SpriteFrame langSubOffNor;
   public static SpriteFrame arrowLeft;
   public static SpriteFrame marker;

   /**
    * There are twenty-three thumbnails of 290 by 139 and a 256 by 153 selection frame, all on
    * compositeSheet2.
    */
   public static SpriteFrame ssThumb01;
   public static SpriteFrame ssThumb02;
   public static SpriteFrame ssThumb03;
   public static SpriteFrame ssThumb04;
   public static SpriteFrame ssThumb05;
   public static SpriteFrame ssThumb06;
   public static SpriteFrame ssThumb07;
   public static SpriteFrame ssThumb08;
   public static SpriteFrame ssThumb09;
   public static SpriteFrame ssThumb10;
   public static SpriteFrame ssThumb11;
   public static SpriteFrame ssThumb12;
   public static SpriteFrame ssThumb13;
   public static SpriteFrame ssThumb14;
   public static SpriteFrame ssThumb15;
   public static SpriteFrame ssThumb16;
   public static SpriteFrame ssThumb17;
   public static SpriteFrame ssThumb18;
   public static SpriteFrame ssThumb19;
   public static SpriteFrame ssThumb20;
   public static SpriteFrame ssThumb21;
   public static SpriteFrame ssThumb22;
   public static SpriteFrame ssThumb23;
   public static SpriteFrame ssThumbsSel;

   /**
    * From audConfirm04 through subConfirmOff, frames come from compositeSheet2, except
    * subConfirm04, which is on italianSubSheet.
    */
   public static SpriteFrame audConfirm04;
   public static SpriteFrame audConfirm05;
   public static SpriteFrame audConfirm06;
   public static SpriteFrame audConfirm07;
   public static SpriteFrame langSub01Nor;
   public static SpriteFrame langSub01Sel;
   public static SpriteFrame sfBehind05Nor;
   public static SpriteFrame sfBehind05Sel;
   public static SpriteFrame langAud03Nor;
   public static SpriteFrame langAud03Sel;
   public static SpriteFrame langAud04Nor;
   public static SpriteFrame langAud04Sel;
   public static SpriteFrame langAud05Nor;
   public static SpriteFrame langAud05Sel;
   public static SpriteFrame langAud06Nor;
   public static SpriteFrame langAud06Sel;
   public static SpriteFrame langAud07Nor;
   public static SpriteFrame langAud07Sel;
   public static SpriteFrame subConfirm02;
   public static SpriteFrame subConfirm03;
   public static SpriteFrame subConfirm04;
   public static SpriteFrame subConfirm05;
   public static SpriteFrame subConfirm06;
   public static SpriteFrame subConfirm07;
   public static SpriteFrame subConfirmOff;

   /**
    * The fields from mmEcPlayThNor through arrowRight are all cut from compositeSheet2.
    * sfBehind03Nor and langSub07Nor have their Sel partners on compositeSheet3.
    */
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
   public static SpriteFrame mmBtsNor;
   public static SpriteFrame mmBtsSel;
   public static SpriteFrame langSub03Nor;
   public static SpriteFrame langSub03Sel;
   public static SpriteFrame sfBehind02Nor;
   public static SpriteFrame sfBehind02Sel;
   public static SpriteFrame langAud02Nor;
   public static SpriteFrame langAud02Sel;
   public static SpriteFrame mmDiscmenuNor;
   public static SpriteFrame mmDiscmenuSel;
   public static SpriteFrame mmPlayNor;
   public static SpriteFrame mmPlaySel;
   public static SpriteFrame mmResumeNor;
   public static SpriteFrame mmResumeSel;
   public static SpriteFrame sfBehind04Nor;
   public static SpriteFrame sfBehind04Sel;
   public static SpriteFrame sfBehind03Nor;
   public static SpriteFrame mmEcDiscmenuNor;
   public static SpriteFrame mmEcDiscmenuSel;
   public static SpriteFrame mmSubNor;
   public static SpriteFrame mmSubSel;
   public static SpriteFrame langSub07Nor;
   public static SpriteFrame sfPlayAllNor;
   public static SpriteFrame sfPlayAllSel;
   public static SpriteFrame returnNor;
   public static SpriteFrame returnSel;
   public static SpriteFrame confirmationSub;
   public static SpriteFrame mmAudNor;
   public static SpriteFrame mmAudSel;
   public static SpriteFrame ssTimelineFill;
   public static SpriteFrame ssTimelineTimeMarkerFilm;
   public static SpriteFrame ssCurrentChapter;
   public static SpriteFrame langSub06Nor;
   public static SpriteFrame langSub06Sel;
   public static SpriteFrame langSub02Nor;
   public static SpriteFrame langSub02Sel;
   public static SpriteFrame langSubOffSel;
   public static SpriteFrame audioSwitchYesNor;
   public static SpriteFrame audioSwitchYesSel;
   public static SpriteFrame audioSwitchNoNor;
   public static SpriteFrame audioSwitchNoSel;
   public static SpriteFrame arrowRight;

   /**
    * The fields from sfBehind03Sel through langSub07Sel are cut from compositeSheet3.
    */
   public static SpriteFrame sfBehind03Sel;
   public static SpriteFrame sfBehind01Nor;
   public static SpriteFrame sfBehind01Sel;
   public static SpriteFrame mmEcPlayNor;
   public static SpriteFrame mmEcPlaySel;
   public static SpriteFrame mmEcResumeNor;
   public static SpriteFrame mmEcResumeSel;
   public static SpriteFrame mmEcPlayUnNor;
   public static SpriteFrame mmEcPlayUnSel;
   public static SpriteFrame mmEcResumeUnNor;
   public static SpriteFrame mmEcResumeUnSel;
   public static SpriteFrame mmEcPlayNorSdr;
   public static SpriteFrame mmEcPlaySelSdr;
   public static SpriteFrame mmEcResumeNorSdr;
   public static SpriteFrame mmEcResumeSelSdr;
   public static SpriteFrame mmEcPlayUnNorSdr;
   public static SpriteFrame mmEcPlayUnSelSdr;
   public static SpriteFrame mmEcResumeUnNorSdr;
   public static SpriteFrame mmEcResumeUnSelSdr;
   public static SpriteFrame mmPlayThNor;
   public static SpriteFrame mmPlayThSel;
   public static SpriteFrame mmEcDiscmenuNorSdr;
   public static SpriteFrame mmEcDiscmenuSelSdr;
   public static SpriteFrame langAud01Nor;
   public static SpriteFrame langAud01Sel;
   public static SpriteFrame langSub05Nor;
   public static SpriteFrame langSub05Sel;
   public static SpriteFrame mmPlayUnNor;
   public static SpriteFrame mmPlayUnSel;
   public static SpriteFrame startNor;
   public static SpriteFrame startSel;
   public static SpriteFrame langSub07Sel;

   /**
    * These aliases have no frames of their own. defineAliases points each one at an existing
    * frame, so it refers to the same SpriteFrame object as its source field.
    */
   public static SpriteFrame defaultResumeNor;
   public static SpriteFrame defaultResumeSel;
   public static SpriteFrame defaultResumeUnNor;
   public static SpriteFrame defaultResumeUnSel;

   // Directory on the disc holding the sprite sheet images
   protected static final File jarRootDir = new File(
         System.getProperty("bluray.vfs.root")
         + File.separator + "BDMV"
         + File.separator + "JAR"
         + File.separator + "00000"
   );


   // ============================================================
   // Construction
   // ============================================================

   /**
    * Loads sprite sheets and defines all sprite frame regions.
    */
   public MenuSprites() {
      // loadSheets must run first. defineSprites passes the four sheet fields into each
      // SpriteFrame, and those fields are still null before loading.
      this.loadSheets();
      this.defineSprites();
      // defineAliases copies references from fields that defineSprites sets. If it ran earlier, it
      // would copy null on a first construction, or frames built on a previous instance's sheets.
      this.defineAliases();
   }


   /** Waits for all sprite sheets to finish loading. */
   public void waitForImages() throws InterruptedException {
      // Waits on each sheet in turn, in load order, and returns only after the fourth wait
      // returns. An InterruptedException from any wait propagates at once, and the waits after it
      // are not made.
      ImageLoader.waitForImage(this.compositeSheet1);
      ImageLoader.waitForImage(this.compositeSheet2);
      ImageLoader.waitForImage(this.compositeSheet3);
      ImageLoader.waitForImage(this.italianSubSheet);
   }


   /** Disposes all loaded sprite sheets. */
   public void prepareImages() {
      // Each of the four sheets held by this instance is passed to ImageLoader.flush. The static
      // frames still refer to the same Image objects afterwards.
      ImageLoader.flush(this.compositeSheet1);
      ImageLoader.flush(this.compositeSheet2);
      ImageLoader.flush(this.compositeSheet3);
      ImageLoader.flush(this.italianSubSheet);
   }


   /** Returns the filenames of all sprite sheets. */
   public String[] getSheetFileNames() {
      // Order matters: loadSheets reads indexes 0 to 2 into compositeSheet1 to 3 and index 3 into
      // italianSubSheet, so reordering this array changes which image each frame is cut from. A
      // new array is built on each call, so a caller changing it does not affect later loads.
      return new String[] {
            "NOES5_UHD01_Eng_Composite1.png",
            "NOES5_UHD01_Eng_Composite2.png",
            "NOES5_UHD01_Eng_Composite3.png",
            "Italian_sub_rev_Composite1.png"
      };
   }

   private void loadSheets() {
      // The array must hold at least four names, or the indexing below throws
      // ArrayIndexOutOfBoundsException.
      String[] sheetNames = this.getSheetFileNames();
      // The base directory is set before any of the four loads, which pass only bare file names.
      // The directory is the disc path held in jarRootDir.
      ImageLoader.setBaseDirectory(MenuSprites.jarRootDir);

      this.compositeSheet1 = ImageLoader.loadImage(sheetNames[0]);
      this.compositeSheet2 = ImageLoader.loadImage(sheetNames[1]);
      this.compositeSheet3 = ImageLoader.loadImage(sheetNames[2]);
      this.italianSubSheet = ImageLoader.loadImage(sheetNames[3]);
   }


   /** Defines all sprite frame regions. */
   private void defineSprites() {
      // A zero-sized region used as a blank frame. LanguageSelectMenu puts it first in every
      // indicator's frame list.
      emptyRegion = new SpriteFrame(this.compositeSheet1, "empty", 0, 0, 0, 0);

      // The four numbers after each name fit a left, top, width, height layout. The bars stack
      // down the left edge, each top being the previous top plus its height: mmBar at 0 + 178 =
      // 178, mmBarSdr at 178 + 140 = 318, langBar at 318 + 140 = 458, langBarSdr at 458 + 124 =
      // 582, and the confirmation row at 582 + 124 = 706.
      ssBar                   = new SpriteFrame(this.compositeSheet1, "ss_bar",                 0,    0,   1920,  178);
      mmBar                   = new SpriteFrame(this.compositeSheet1, "mm_bar",                 0,  178,   1920,  140);
      mmBarSdr                = new SpriteFrame(this.compositeSheet1, "mm_bar_sdr",             0,  318,   1920,  140);
      langBar                 = new SpriteFrame(this.compositeSheet1, "lang_bar",               0,  458,   1920,  124);
      langBarSdr              = new SpriteFrame(this.compositeSheet1, "lang_bar_sdr",           0,  582,   1920,  124);
      confirmationBar03       = new SpriteFrame(this.compositeSheet1, "confirmation_bar03",     0,  706,    586,  262);
      // confirmationBar02 sits beside confirmationBar03 at 0 + 586 = 586, and startReturnBox02
      // then begins at 586 + 566 = 1152.
      confirmationBar02       = new SpriteFrame(this.compositeSheet1, "confirmation_bar02",   586,  706,    566,  262);
      startReturnBox02        = new SpriteFrame(this.compositeSheet1, "startReturn_box02",   1152,  706,    692,  150);
      // startReturnBox stacks under startReturnBox02 in the same column: 706 + 150 = 856.
      startReturnBox          = new SpriteFrame(this.compositeSheet1, "startReturn_box",     1152,  856,    612,  150);
      // The timeline bar starts below the 262-tall confirmation row at 706 + 262 = 968.
      // audConfirm02 and 03 begin right under it at 968 + 49 = 1017.
      ssTimelineBar           = new SpriteFrame(this.compositeSheet1, "ss_timeline_bar",        0,  968,   1142,   49);
      // audConfirm01 to 07 all measure 411 by 49, which matches the single position where
      // LanguageSelectMenu places all seven. audConfirm08 differs at 341 by 57.
      audConfirm01            = new SpriteFrame(this.compositeSheet1, "aud_confirm_01",      1142, 1006,    411,   49);
      audConfirm02            = new SpriteFrame(this.compositeSheet1, "aud_confirm_02",         0, 1017,    411,   49);
      // audConfirm03 sits next to audConfirm02 at 0 + 411 = 411, and subConfirm01 follows at 411 +
      // 411 = 822.
      audConfirm03            = new SpriteFrame(this.compositeSheet1, "aud_confirm_03",       411, 1017,    411,   49);
      audConfirm08            = new SpriteFrame(this.compositeSheet1, "aud_confirm_08",      1553, 1006,    341,   57);
      // subConfirm01 to 07 and subConfirmOff all measure 272 by 59, and all eight are used by the
      // subtitle indicators in LanguageSelectMenu.
      subConfirm01            = new SpriteFrame(this.compositeSheet1, "sub_confirm_01",       822, 1017,    272,   59);
      audioSwitchText         = new SpriteFrame(this.compositeSheet1, "audio_swtich_text",   1094, 1055,    359,   22);
      // confirmationAud sits right of startReturnBox02, whose right edge is 1152 + 692 = 1844.
      confirmationAud         = new SpriteFrame(this.compositeSheet1, "confirmation_aud",    1844,  706,     75,   81);
      langSubOffNor           = new SpriteFrame(this.compositeSheet1, "lang_sub_off_nor",    1844,  787,     51,   66);
      arrowLeft               = new SpriteFrame(this.compositeSheet1, "arrow_lt",            1094, 1017,     30,   30);
      // marker sits beside langSubOffNor at 1844 + 51 = 1895. Both start at y 706 + 81 = 787,
      // under confirmationAud.
      marker                  = new SpriteFrame(this.compositeSheet1, "marker",              1895,  787,     24,   24);

      // Assigning through this still sets the shared static field, just as the unqualified
      // assignments below do. The first twelve thumbnails fill two rows of six, at x 0, 290, 580,
      // 870, 1160 and 1450, and y 0 or 139.
      this.ssThumb01          = new SpriteFrame(this.compositeSheet2, "ss_01",                  0,    0,    290,  139);
      ssThumb02          = new SpriteFrame(this.compositeSheet2,"ss_02",         290, 0,  290, 139);
      ssThumb03          = new SpriteFrame(this.compositeSheet2,"ss_03",        580, 0,  290, 139);
      ssThumb04          = new SpriteFrame(this.compositeSheet2,"ss_04",         870, 0,  290, 139);
      ssThumb05          = new SpriteFrame(this.compositeSheet2,"ss_05",      1160,  0,  290, 139);
      ssThumb06          = new SpriteFrame(this.compositeSheet2,"ss_06",        1450, 0,  290, 139);
      ssThumb07          = new SpriteFrame(this.compositeSheet2,"ss_07",         0, 139,  290, 139);
      ssThumb08          = new SpriteFrame(this.compositeSheet2,"ss_08",         290, 139, 290, 139);
      ssThumb09          = new SpriteFrame(this.compositeSheet2,"ss_09",        580, 139, 290, 139);
      ssThumb10          = new SpriteFrame(this.compositeSheet2,"ss_10",         870, 139, 290, 139);
      ssThumb11          = new SpriteFrame(this.compositeSheet2,"ss_11",      1160, 139, 290, 139);
      ssThumb12          = new SpriteFrame(this.compositeSheet2,"ss_12",        1450, 139, 290, 139);
      // ss_13 to ss_17 run down the left column at y 278, 417, 556, 695 and 834, each 139 below
      // the last. ss_18 to ss_22 fill the rest of the 278 row from x 290, and ss_23 sits at 290,
      // 417.
      ssThumb13          = new SpriteFrame(this.compositeSheet2,"ss_13", 0,            278, 290, 139);
      ssThumb14          = new SpriteFrame(this.compositeSheet2,"ss_14", 0,            417, 290, 139);
      ssThumb15          = new SpriteFrame(this.compositeSheet2,"ss_15", 0,            556, 290, 139);
      ssThumb16          = new SpriteFrame(this.compositeSheet2,"ss_16", 0,            695, 290, 139);
      ssThumb17          = new SpriteFrame(this.compositeSheet2,"ss_17", 0,            834, 290, 139);
      ssThumb18          = new SpriteFrame(this.compositeSheet2,"ss_18", 290,         278, 290, 139);
      ssThumb19          = new SpriteFrame(this.compositeSheet2,"ss_19",        580, 278, 290, 139);
      ssThumb20          = new SpriteFrame(this.compositeSheet2,"ss_20",         870, 278, 290, 139);
      ssThumb21          = new SpriteFrame(this.compositeSheet2,"ss_21",      1160, 278, 290, 139);
      ssThumb22          = new SpriteFrame(this.compositeSheet2,"ss_22",        1450, 278, 290, 139);
      ssThumb23          = new SpriteFrame(this.compositeSheet2,"ss_23", 290,         417, 290, 139);
      // The selection frame sits under ss_23 at 417 + 139 = 556.
      ssThumbsSel             = new SpriteFrame(this.compositeSheet2, "ss_thumbs_sel",        290,  556,    256,  153);
      // audConfirm04 sits under the last left-column thumbnail, whose bottom is 834 + 139 = 973.
      // audConfirm05 follows at 973 + 49 = 1022.
      audConfirm04            = new SpriteFrame(this.compositeSheet2, "aud_confirm_04",         0,  973,    411,   49);
      audConfirm05            = new SpriteFrame(this.compositeSheet2, "aud_confirm_05",         0, 1022,    411,   49);
      audConfirm06            = new SpriteFrame(this.compositeSheet2, "aud_confirm_06",       290,  709,    411,   49);
      audConfirm07            = new SpriteFrame(this.compositeSheet2, "aud_confirm_07",       546,  556,    411,   49);
      // langSub01Nor sits under audConfirm07 at 556 + 49 = 605.
      langSub01Nor            = new SpriteFrame(this.compositeSheet2, "lang_sub_01_nor",      546,  605,    272,   71);
      langSub01Sel            = new SpriteFrame(this.compositeSheet2, "lang_sub_01_sel",      580,  417,    272,   71);
      sfBehind05Nor           = new SpriteFrame(this.compositeSheet2, "sf_behind05_nor",      580,  488,    361,   50);
      sfBehind05Sel           = new SpriteFrame(this.compositeSheet2, "sf_behind05_sel",      852,  417,    361,   50);
      langAud03Nor            = new SpriteFrame(this.compositeSheet2, "lang_aud_03_nor",      941,  467,    266,   64);
      // langAud03Sel, 04Nor and 04Sel stack under audConfirm06 in one column, at 709 + 49 = 758,
      // then 822 and 886 in steps of 64. The langAud frames from 03 to 07 all measure 266 by 64.
      langAud03Sel            = new SpriteFrame(this.compositeSheet2, "lang_aud_03_sel",      290,  758,    266,   64);
      langAud04Nor            = new SpriteFrame(this.compositeSheet2, "lang_aud_04_nor",      290,  822,    266,   64);
      langAud04Sel            = new SpriteFrame(this.compositeSheet2, "lang_aud_04_sel",      290,  886,    266,   64);
      langAud05Nor            = new SpriteFrame(this.compositeSheet2, "lang_aud_05_nor",      411,  950,    266,   64);
      langAud05Sel            = new SpriteFrame(this.compositeSheet2, "lang_aud_05_sel",      411, 1014,    266,   64);
      langAud06Nor            = new SpriteFrame(this.compositeSheet2, "lang_aud_06_nor",      556,  758,    266,   64);
      langAud06Sel            = new SpriteFrame(this.compositeSheet2, "lang_aud_06_sel",      701,  676,    266,   64);
      langAud07Nor            = new SpriteFrame(this.compositeSheet2, "lang_aud_07_nor",      818,  605,    266,   64);
      langAud07Sel            = new SpriteFrame(this.compositeSheet2, "lang_aud_07_sel",      957,  531,    266,   64);
      subConfirm02            = new SpriteFrame(this.compositeSheet2, "sub_confirm_02",      1207,  467,    272,   59);
      subConfirm03            = new SpriteFrame(this.compositeSheet2, "sub_confirm_03",       556,  822,    272,   59);
      // sub_confirm_04 is in italianSubSheet (Italian_sub_rev_Composite1.png)
      subConfirm05            = new SpriteFrame(this.compositeSheet2, "sub_confirm_05",       967,  669,    272,   59);
      subConfirm06            = new SpriteFrame(this.compositeSheet2, "sub_confirm_06",      1084,  595,    272,   59);
      subConfirm07            = new SpriteFrame(this.compositeSheet2, "sub_confirm_07",      1223,  526,    272,   59);
      subConfirmOff           = new SpriteFrame(this.compositeSheet2,"sub_confirm_off",1479,417,272,59);
      // mmEcPlayThNor sits under subConfirmOff at 417 + 59 = 476. The eight Th frames that follow,
      // with and without Sdr, all measure 310 by 49.
      mmEcPlayThNor           = new SpriteFrame(this.compositeSheet2, "mm_ec_play_th_nor",   1479,  476,    310,   49);
      mmEcPlayThSel           = new SpriteFrame(this.compositeSheet2, "mm_ec_play_th_sel",    556,  881,    310,   49);
      mmEcResumeThNor         = new SpriteFrame(this.compositeSheet2, "mm_ec_resume_th_nor",  828,  799,    310,   49);
      mmEcResumeThSel         = new SpriteFrame(this.compositeSheet2, "mm_ec_resume_th_sel", 1094,  728,    310,   49);
      mmEcPlayThNorSdr        = new SpriteFrame(this.compositeSheet2, "mm_ec_play_th_nor_sdr", 1239,  654,  310,   49);
      mmEcPlayThSelSdr        = new SpriteFrame(this.compositeSheet2, "mm_ec_play_th_sel_sdr", 1356,  585,  310,   49);
      mmEcResumeThNorSdr      = new SpriteFrame(this.compositeSheet2, "mm_ec_resume_th_nor_sdr", 1495,525, 310,   49);
      mmEcResumeThSelSdr      = new SpriteFrame(this.compositeSheet2, "mm_ec_resume_th_sel_sdr", 1549,634, 310,   49);
      // mmSsNor sits under mmEcResumeThSelSdr at 634 + 49 = 683.
      mmSsNor                 = new SpriteFrame(this.compositeSheet2, "mm_ss_nor",            1549,  683,    303,   50);
      mmSsSel                 = new SpriteFrame(this.compositeSheet2, "mm_ss_sel",            1404,  733,    303,   50);
      mmBtsNor                = new SpriteFrame(this.compositeSheet2, "mm_bts_nor",            677,  930,    294,   50);
      mmBtsSel                = new SpriteFrame(this.compositeSheet2, "mm_bts_sel",            866,  848,    294,   50);
      langSub03Nor            = new SpriteFrame(this.compositeSheet2, "lang_sub_03_nor",      1138,  777,    205,   71);
      langSub03Sel            = new SpriteFrame(this.compositeSheet2, "lang_sub_03_sel",      1707,  733,    205,   71);
      sfBehind02Nor           = new SpriteFrame(this.compositeSheet2, "sf_behind02_nor",      1343,  783,    280,   50);
      sfBehind02Sel           = new SpriteFrame(this.compositeSheet2, "sf_behind02_sel",      1623,  804,    280,   50);
      langAud02Nor            = new SpriteFrame(this.compositeSheet2, "lang_aud_02_nor",      1160,  848,    341,   41);
      langAud02Sel            = new SpriteFrame(this.compositeSheet2, "lang_aud_02_sel",      1501,  854,    341,   41);
      // The discmenu, play and resume frames here all measure 257 by 54.
      mmDiscmenuNor           = new SpriteFrame(this.compositeSheet2, "mm_discmenu_nor",      1160,  889,    257,   54);
      mmDiscmenuSel           = new SpriteFrame(this.compositeSheet2, "mm_discmenu_sel",      1417,  895,    257,   54);
      mmPlayNor               = new SpriteFrame(this.compositeSheet2, "mm_play_nor",           971,  943,    257,   54);
      mmPlaySel               = new SpriteFrame(this.compositeSheet2, "mm_play_sel",           677,  980,    257,   54);
      mmResumeNor             = new SpriteFrame(this.compositeSheet2, "mm_resume_nor",         934,  997,    257,   54);
      mmResumeSel             = new SpriteFrame(this.compositeSheet2, "mm_resume_sel",        1191,  997,    257,   54);
      sfBehind04Nor           = new SpriteFrame(this.compositeSheet2, "sf_behind04_nor",      1448,  949,    274,   50);
      sfBehind04Sel           = new SpriteFrame(this.compositeSheet2, "sf_behind04_sel",      1448,  999,    274,   50);
      sfBehind03Nor           = new SpriteFrame(this.compositeSheet2, "sf_behind03_nor",      1213,  417,    259,   50);
      // The mmEcDiscmenu pair measures 214 by 54, the same size as its Sdr pair on
      // compositeSheet3.
      mmEcDiscmenuNor         = new SpriteFrame(this.compositeSheet2, "mm_ec_discmenu_nor",   1674,  895,    214,   54);
      mmEcDiscmenuSel         = new SpriteFrame(this.compositeSheet2, "mm_ec_discmenu_sel",   1666,  574,    214,   54);
      mmSubNor                = new SpriteFrame(this.compositeSheet2, "mm_sub_nor",           1228,  943,    188,   48);
      mmSubSel                = new SpriteFrame(this.compositeSheet2, "mm_sub_sel",           1722,  949,    188,   48);
      langSub07Nor            = new SpriteFrame(this.compositeSheet2, "lang_sub_07_nor",       677, 1034,    210,   41);

      sfPlayAllNor            = new SpriteFrame(this.compositeSheet2, "sf_playAll_nor",       1722,  997,    163,   52);
      // From sfPlayAllSel down, this column at x 1740 stacks by height: 0 + 52 = 52, 52 + 49 =
      // 101, 101 + 49 = 150, 150 + 75 = 225, 225 + 52 = 277 and 277 + 52 = 329.
      sfPlayAllSel            = new SpriteFrame(this.compositeSheet2, "sf_playAll_sel",       1740,    0,    163,   52);
      returnNor               = new SpriteFrame(this.compositeSheet2, "return_nor",           1740,   52,    172,   49);
      returnSel               = new SpriteFrame(this.compositeSheet2, "return_sel",           1740,  101,    172,   49);
      confirmationSub         = new SpriteFrame(this.compositeSheet2, "confirmation_sub",     1740,  150,    112,   75);
      mmAudNor                = new SpriteFrame(this.compositeSheet2, "mm_aud_nor",           1740,  225,    155,   52);
      mmAudSel                = new SpriteFrame(this.compositeSheet2, "mm_aud_sel",           1740,  277,    155,   52);
      ssTimelineFill          = new SpriteFrame(this.compositeSheet2, "ss_timeline_fill",      887, 1051,    892,    9);
      ssTimelineTimeMarkerFilm = new SpriteFrame(this.compositeSheet2, "ss_timeline_timeMarker_film", 1740, 329, 138, 58);
      ssCurrentChapter        = new SpriteFrame(this.compositeSheet2, "ss_current_chapter",   866,  898,    238,   29);
      langSub06Nor            = new SpriteFrame(this.compositeSheet2, "lang_sub_06_nor",      1751,  387,    147,   41);
      langSub06Sel            = new SpriteFrame(this.compositeSheet2, "lang_sub_06_sel",      1751,  428,    147,   41);
      langSub02Nor            = new SpriteFrame(this.compositeSheet2, "lang_sub_02_nor",      1789,  469,    108,   41);
      langSub02Sel            = new SpriteFrame(this.compositeSheet2, "lang_sub_02_sel",      1805,  510,    108,   41);
      // langSubOffSel sits beside confirmationSub at 1740 + 112 = 1852, with the same 51 by 66
      // size as langSubOffNor on compositeSheet1.
      langSubOffSel           = new SpriteFrame(this.compositeSheet2, "lang_sub_off_sel",     1852,  150,     51,   66);
      audioSwitchYesNor       = new SpriteFrame(this.compositeSheet2, "audio_swtich_yes_nor",  1104,  898,     45,   41);
      audioSwitchYesSel       = new SpriteFrame(this.compositeSheet2, "audio_swtich_yes_sel", 1842,  854,     45,   41);
      audioSwitchNoNor        = new SpriteFrame(this.compositeSheet2, "audio_swtich_no_nor",  1878,  329,     34,   41);
      audioSwitchNoSel        = new SpriteFrame(this.compositeSheet2, "audio_swtich_no_sel",  1885,  997,     34,   41);
      arrowRight              = new SpriteFrame(this.compositeSheet2, "arrow_rt",             828,  848,     30,   30);
      // The first row of compositeSheet3 runs left to right, each left edge being the previous
      // left plus its width: 0, 259, 517, 775, 1035, 1295 and 1555.
      sfBehind03Sel           = new SpriteFrame(this.compositeSheet3, "sf_behind03_sel",         0,    0,    259,   50);
      sfBehind01Nor           = new SpriteFrame(this.compositeSheet3, "sf_behind01_nor",       259,    0,    258,   50);
      sfBehind01Sel           = new SpriteFrame(this.compositeSheet3, "sf_behind01_sel",       517,    0,    258,   50);
      mmEcPlayNor             = new SpriteFrame(this.compositeSheet3, "mm_ec_play_nor",       775,   0,    260,   49);
      mmEcPlaySel             = new SpriteFrame(this.compositeSheet3, "mm_ec_play_sel",      1035,   0,    260,   49);
      mmEcResumeNor           = new SpriteFrame(this.compositeSheet3, "mm_ec_resume_nor",   1295,   0,    260,   49);
      mmEcResumeSel           = new SpriteFrame(this.compositeSheet3, "mm_ec_resume_sel",  1555,  0,    260,   49);
      mmEcPlayUnNor           = new SpriteFrame(this.compositeSheet3, "mm_ec_play_un_nor",   775,  49,   260,   49);
      mmEcPlayUnSel           = new SpriteFrame(this.compositeSheet3, "mm_ec_play_un_sel",   0,    50,    260,   49);
      mmEcResumeUnNor         = new SpriteFrame(this.compositeSheet3, "mm_ec_resume_un_nor",   260, 50, 260, 49);
      mmEcResumeUnSel         = new SpriteFrame(this.compositeSheet3, "mm_ec_resume_un_sel",  1035,  49, 260,   49);
      mmEcPlayNorSdr          = new SpriteFrame(this.compositeSheet3, "mm_ec_play_nor_sdr",  1295,  49, 260,   49);
      mmEcPlaySelSdr          = new SpriteFrame(this.compositeSheet3, "mm_ec_play_sel_sdr",  1555,  49,  260,   49);
      mmEcResumeNorSdr        = new SpriteFrame(this.compositeSheet3, "mm_ec_resume_nor_sdr",  520,  98, 260,  49);
      mmEcResumeSelSdr        = new SpriteFrame(this.compositeSheet3, "mm_ec_resume_sel_sdr",    0,  99, 260,  49);
      mmEcPlayUnNorSdr        = new SpriteFrame(this.compositeSheet3, "mm_ec_play_un_nor_sdr", 260,   99, 260,  49);
      mmEcPlayUnSelSdr        = new SpriteFrame(this.compositeSheet3, "mm_ec_play_un_sel_sdr", 780,   98, 260,  49);
      mmEcResumeUnNorSdr      = new SpriteFrame(this.compositeSheet3, "mm_ec_resume_un_nor_sdr", 1040, 98, 260,49);
      mmEcResumeUnSelSdr      = new SpriteFrame(this.compositeSheet3, "mm_ec_resume_un_sel_sdr",1300, 98, 260, 49);
      mmPlayThNor             = new SpriteFrame(this.compositeSheet3, "mm_play_th_nor",      1560,  98, 256,  49);
      mmPlayThSel             = new SpriteFrame(this.compositeSheet3, "mm_play_th_sel",       520, 147, 256,  49);
      // mmEcDiscmenuNorSdr sits under mmEcResumeSelSdr at 99 + 49 = 148.
      mmEcDiscmenuNorSdr      = new SpriteFrame(this.compositeSheet3, "mm_ec_discmenu_nor_sdr",   0,  148, 214,54);
      mmEcDiscmenuSelSdr      = new SpriteFrame(this.compositeSheet3, "mm_ec_discmenu_sel_sdr",  214,   148, 214,   54);
      // This row steps by width: 776 + 278 = 1054, 1054 + 278 = 1332 and 1332 + 266 = 1598.
      langAud01Nor            = new SpriteFrame(this.compositeSheet3, "lang_aud_01_nor",  776,  147, 278,  41);
      langAud01Sel            = new SpriteFrame(this.compositeSheet3, "lang_aud_01_sel",     1054, 147,  278,  41);
      langSub05Nor            = new SpriteFrame(this.compositeSheet3, "lang_sub_05_nor",        1332, 147, 266,  41);
      langSub05Sel            = new SpriteFrame(this.compositeSheet3, "lang_sub_05_sel",        1598,147,  266,  41);
      mmPlayUnNor             = new SpriteFrame(this.compositeSheet3, "mm_play_un_nor",   776, 188, 207, 49);
      mmPlayUnSel             = new SpriteFrame(this.compositeSheet3, "mm_play_un_sel",     428,  196, 207,  49);
      // startNor starts under the 54-tall discmenu frames at 148 + 54 = 202, and startSel sits
      // beside it at 0 + 205 = 205.
      startNor                = new SpriteFrame(this.compositeSheet3, "start_nor",                 0, 202, 205,   49);
      startSel                = new SpriteFrame(this.compositeSheet3, "start_sel",                   205,   202, 205,   49);
      // langSub07Sel has the same 210 by 41 size as langSub07Nor, which is cut from
      // compositeSheet2.
      langSub07Sel            = new SpriteFrame(this.compositeSheet3, "lang_sub_07_sel",     520,50,  210,   41);

      // These three frames come from the fourth sheet. subConfirm04 keeps the 272 by 59 size of
      // the other subtitle confirmation frames, and the two langSub04 frames follow it side by
      // side at 272 and 272 + 92 = 364. The this prefix still assigns the static fields.
      this.subConfirm04 = new SpriteFrame(this.italianSubSheet, "sub_confirm_04", 0, 0, 272, 59);
      this.langSub04Nor = new SpriteFrame(this.italianSubSheet, "lang_sub_04_nor", 272, 0, 92, 41);
      this.langSub04Sel = new SpriteFrame(this.italianSubSheet, "lang_sub_04_sel", 364, 0, 92, 41);
   }


   /** Defines convenience aliases to existing sprites. */
   private void defineAliases() {
      // Each alias receives a reference to the same SpriteFrame object, not a copy. The Resume
      // pair takes the Th resume frames from compositeSheet2, and the Un pair takes the Un resume
      // frames from compositeSheet3. Reassigning a source field later does not move its alias
      // until defineAliases runs again.
      MenuSprites.defaultResumeNor   = MenuSprites.mmEcResumeThNor;
      MenuSprites.defaultResumeSel   = MenuSprites.mmEcResumeThSel;
      MenuSprites.defaultResumeUnNor = MenuSprites.mmEcResumeUnNor;
      MenuSprites.defaultResumeUnSel = MenuSprites.mmEcResumeUnSel;
   }


}
