/*
 * Holds constant tables describing the audio and subtitle streams of each title entry. Private
 * arrays list audio tracks as CodedStream values with a stream number, language, track type and
 * coding type, and subtitle tracks as ContextualScreen values with a number, language, track type
 * and subtitle mode. The public entries array binds each entry's numbers and language to one audio
 * set and one subtitle set. Several entries share the same array instances, so a change to one set
 * affects every entry using it. Nothing is computed; the tables are built when the class loads.
 */
package unnamed;

import org.bluray.ti.CodingType;

/**
 * Has no methods or instance state; only entries is visible outside, so the private sets are
 * reached through it.
 */
public class StreamTable
{
   /**
    * NOTE:  audio stream numbers start at 1.
    */

   private static final CodedStream[] singleAudioSet = { new CodedStream(1, Language.english, AudioTrackType.normal, CodingType.DOLBY_AC3_AUDIO)};

   /**
    * Seven tracks: English twice, with the lossless coding type at 1 and AC-3 at 2, then French,
    * German, Italian, Castilian Spanish and Latin Spanish at 3 to 7, all AC-3. Only entry 800 uses
    * it.
    */
   private static final CodedStream[] audioSetFull = {
         new CodedStream(1, Language.english, AudioTrackType.normal, CodingType.DOLBY_LOSSLESS_AUDIO),
         new CodedStream(2, Language.english, AudioTrackType.normal, CodingType.DOLBY_AC3_AUDIO),
         new CodedStream(3, Language.french,  AudioTrackType.normal, CodingType.DOLBY_AC3_AUDIO),
         new CodedStream(4, Language.german,  AudioTrackType.normal, CodingType.DOLBY_AC3_AUDIO),
         new CodedStream(5, Language.italian, AudioTrackType.normal, CodingType.DOLBY_AC3_AUDIO),
         new CodedStream(6, Language.castilianSpanish, AudioTrackType.normal, CodingType.DOLBY_AC3_AUDIO),
         new CodedStream(7, Language.latinSpanish, AudioTrackType.normal, CodingType.DOLBY_AC3_AUDIO),
   };

   /**
    * Same tracks and numbers as the first two entries of audioSetFull; used by entry 801.
    */
   private static final CodedStream[] audioSetShort = {
         new CodedStream(1, Language.english, AudioTrackType.normal, CodingType.DOLBY_LOSSLESS_AUDIO),
         new CodedStream(2, Language.english, AudioTrackType.normal, CodingType.DOLBY_AC3_AUDIO),
   };

   /**
    * Twelve tracks: numbers 1 to 7 are full subtitles in English SDH, French, German, Italian,
    * Castilian Spanish, Dutch and Latin Spanish; 8 to 12 are narrative-mode tracks for French,
    * German, Italian, Castilian Spanish and Latin Spanish, with no English SDH or Dutch narrative
    * track. Used by entries 140, 142, 143 and 800.
    */
   private static final ContextualScreen[] subtitleSetFull = {
         new ContextualScreen(1, Language.englishSdh, AudioTrackType.normal, SubtitleMode.FULL),
         new ContextualScreen(2, Language.french,  AudioTrackType.normal, SubtitleMode.FULL),
         new ContextualScreen(3, Language.german,  AudioTrackType.normal, SubtitleMode.FULL),
         new ContextualScreen(4, Language.italian, AudioTrackType.normal, SubtitleMode.FULL),
         new ContextualScreen(5, Language.castilianSpanish, AudioTrackType.normal, SubtitleMode.FULL),
         new ContextualScreen(6, Language.dutch,  AudioTrackType.normal, SubtitleMode.FULL),
         new ContextualScreen(7, Language.latinSpanish,  AudioTrackType.normal, SubtitleMode.FULL),
         
         new ContextualScreen(8, Language.french,  AudioTrackType.normal, SubtitleMode.NARRATIVE),
         new ContextualScreen(9, Language.german,  AudioTrackType.normal, SubtitleMode.NARRATIVE),
         new ContextualScreen(10, Language.italian, AudioTrackType.normal, SubtitleMode.NARRATIVE),
         new ContextualScreen(11, Language.castilianSpanish, AudioTrackType.normal, SubtitleMode.NARRATIVE),
         new ContextualScreen(12, Language.latinSpanish, AudioTrackType.normal, SubtitleMode.NARRATIVE),
   };

   /**
    * Holds the same tracks as the first seven entries of subtitleSetFull, with the same numbers.
    */
   private static final ContextualScreen[] subtitleSetShort = {
         new ContextualScreen(1, Language.englishSdh, AudioTrackType.normal, SubtitleMode.FULL),
         new ContextualScreen(2, Language.french,  AudioTrackType.normal, SubtitleMode.FULL),
         new ContextualScreen(3, Language.german,  AudioTrackType.normal, SubtitleMode.FULL),
         new ContextualScreen(4, Language.italian, AudioTrackType.normal, SubtitleMode.FULL),
         new ContextualScreen(5, Language.castilianSpanish, AudioTrackType.normal, SubtitleMode.FULL),
         new ContextualScreen(6, Language.dutch,  AudioTrackType.normal, SubtitleMode.FULL),
         new ContextualScreen(7, Language.latinSpanish,  AudioTrackType.normal, SubtitleMode.FULL),
   };

   /**
    * French is left out here, so every language after English SDH sits one number lower than in
    * subtitleSetShort.
    */
   private static final ContextualScreen[] subtitleSetMini = {
         new ContextualScreen(1, Language.englishSdh, AudioTrackType.normal, SubtitleMode.FULL),
         new ContextualScreen(2, Language.german,  AudioTrackType.normal, SubtitleMode.FULL),
         new ContextualScreen(3, Language.italian, AudioTrackType.normal, SubtitleMode.FULL),
         new ContextualScreen(4, Language.castilianSpanish, AudioTrackType.normal, SubtitleMode.FULL),
         new ContextualScreen(5, Language.dutch,  AudioTrackType.normal, SubtitleMode.FULL),
         new ContextualScreen(6, Language.latinSpanish,  AudioTrackType.normal, SubtitleMode.FULL),
   };

   /**
    * Holds the same two tracks as audioSetShort but is a separate array, so editing one leaves the
    * other unchanged; used only by entry 802.
    */
   private static final CodedStream[] audioSetSmallA = {
         new CodedStream(1, Language.english, AudioTrackType.normal, CodingType.DOLBY_LOSSLESS_AUDIO),
         new CodedStream(2, Language.english, AudioTrackType.normal, CodingType.DOLBY_AC3_AUDIO),
   };

   /**
    * Same content as audioSetSmallA, as a separate array used by entry 803.
    */
   private static final CodedStream[] audioSetSmallB = {
         new CodedStream(1, Language.english, AudioTrackType.normal, CodingType.DOLBY_LOSSLESS_AUDIO),
         new CodedStream(2, Language.english, AudioTrackType.normal, CodingType.DOLBY_AC3_AUDIO),
   };

   /**
    * Japanese at 1 and English at 2, both full mode; pairSetB and pairSetC hold the same two
    * tracks. Used by entry 802.
    */
   private static final ContextualScreen[] pairSetA = {
         new ContextualScreen(1, Language.japanese, AudioTrackType.normal, SubtitleMode.FULL),
         new ContextualScreen(2, Language.english,  AudioTrackType.normal, SubtitleMode.FULL)
   };
   /**
    * Separate copy of the Japanese and English pair, used by entry 803.
    */
   private static final ContextualScreen[] pairSetB = {
         new ContextualScreen(1, Language.japanese, AudioTrackType.normal, SubtitleMode.FULL),
         new ContextualScreen(2, Language.english, AudioTrackType.normal, SubtitleMode.FULL),
   };
   /**
    * Shared by the six Japanese entries 301 to 306.
    */
   private static final ContextualScreen[] pairSetC = {
         new ContextualScreen(1, Language.japanese, AudioTrackType.normal, SubtitleMode.FULL),
         new ContextualScreen(2, Language.english, AudioTrackType.normal, SubtitleMode.FULL),
   };

   /**
    * Entries come in two constructor forms: most pass seven values, while 800 to 803, 15 and 20
    * pass an extra third value, 0 or 1, before the video format. Every entry uses VideoFormat.hd
    * and 0 for the value after it. singleAudioSet, one English AC-3 track, serves 140 to 143, 120
    * to 123, 13, and both runs 201 to 206 and 301 to 306. Entries with EMPTY_ITEMS audio also use
    * EMPTY_TYPES subtitles. In those two runs the first entry passes byte 110 and the other five
    * pass 3.
    */
   public static final GameObjectData[] entries = {
         new GameObjectData(140, (byte) 109, VideoFormat.hd,      0, Language.english, singleAudioSet, subtitleSetFull),
         new GameObjectData(142, (byte) 109, VideoFormat.hd,      0, Language.french, singleAudioSet,  subtitleSetFull),
         new GameObjectData(143, (byte) 109, VideoFormat.hd,      0, Language.german,  singleAudioSet, subtitleSetFull),

         new GameObjectData(800, (byte) 1, 0, VideoFormat.hd,   0, Language.english, audioSetFull,  subtitleSetFull),
         new GameObjectData(802, (byte) 1, 0, VideoFormat.hd,   0, Language.japanese, audioSetSmallA, pairSetA),

         new GameObjectData(801, (byte) 1, 1, VideoFormat.hd,   0, Language.english, audioSetShort, subtitleSetShort),
         new GameObjectData(803, (byte) 1, 1, VideoFormat.hd,   0, Language.japanese, audioSetSmallB, pairSetB),

         new GameObjectData(120, (byte) 2, VideoFormat.hd,     0, Language.english, singleAudioSet,  GameObjectData.EMPTY_TYPES),
         new GameObjectData(122, (byte) 2, VideoFormat.hd,     0, Language.french, singleAudioSet,  GameObjectData.EMPTY_TYPES),
         new GameObjectData(123, (byte) 2, VideoFormat.hd,     0, Language.german, singleAudioSet,  GameObjectData.EMPTY_TYPES),
         new GameObjectData(13, (byte) 5, VideoFormat.hd,     0, Language.english, singleAudioSet,  GameObjectData.EMPTY_TYPES),

         new GameObjectData(16, (byte) 23, VideoFormat.hd,       0, Language.german, GameObjectData.EMPTY_ITEMS, GameObjectData.EMPTY_TYPES),
         new GameObjectData(12, (byte) 103, VideoFormat.hd,      0, Language.japanese, GameObjectData.EMPTY_ITEMS, GameObjectData.EMPTY_TYPES),
         new GameObjectData(10, (byte) 111, VideoFormat.hd,      0, Language.english, GameObjectData.EMPTY_ITEMS, GameObjectData.EMPTY_TYPES),
         new GameObjectData(15, (byte) 24, 0, VideoFormat.hd,   0, Language.french, GameObjectData.EMPTY_ITEMS, GameObjectData.EMPTY_TYPES),
         new GameObjectData(20, (byte) 24, 1, VideoFormat.hd,   0, Language.french, GameObjectData.EMPTY_ITEMS, GameObjectData.EMPTY_TYPES),
         new GameObjectData(52, (byte) 15, VideoFormat.hd,      0, Language.english, GameObjectData.EMPTY_ITEMS, GameObjectData.EMPTY_TYPES),
         new GameObjectData(55, (byte) 107, VideoFormat.hd,      0, Language.english, GameObjectData.EMPTY_ITEMS, GameObjectData.EMPTY_TYPES),

         new GameObjectData(201, (byte) 110, VideoFormat.hd,       0, Language.english, singleAudioSet, subtitleSetMini),
         new GameObjectData(202, (byte) 3, VideoFormat.hd,       0, Language.english,  singleAudioSet, subtitleSetMini),
         new GameObjectData(203, (byte) 3, VideoFormat.hd,       0, Language.english,  singleAudioSet, subtitleSetMini),
         new GameObjectData(204, (byte) 3, VideoFormat.hd,       0, Language.english,  singleAudioSet, subtitleSetMini),
         new GameObjectData(205, (byte) 3, VideoFormat.hd,       0, Language.english,  singleAudioSet, subtitleSetMini),
         new GameObjectData(206, (byte) 3, VideoFormat.hd,       0, Language.english,  singleAudioSet, subtitleSetMini),

         new GameObjectData(301, (byte) 110, VideoFormat.hd,        0, Language.japanese,  singleAudioSet, pairSetC),
         new GameObjectData(302, (byte) 3, VideoFormat.hd,        0, Language.japanese,  singleAudioSet, pairSetC),
         new GameObjectData(303, (byte) 3, VideoFormat.hd,        0, Language.japanese,  singleAudioSet, pairSetC),
         new GameObjectData(304, (byte) 3, VideoFormat.hd,        0, Language.japanese,  singleAudioSet, pairSetC),
         new GameObjectData(305, (byte) 3, VideoFormat.hd,        0, Language.japanese,  singleAudioSet, pairSetC),
         new GameObjectData(306, (byte) 3, VideoFormat.hd,        0, Language.japanese,  singleAudioSet, pairSetC),          
   };

}
