/*
 * Reads the playlist files in the BDMV/PLAYLIST folder under the bluray.vfs.root system property.
 * Returns a Hashtable of TitleInfo keyed by the Integer value of each file's base name.
 * loadPlaylistInfo parses one file through a RandomAccessFile whose pointer only moves forward. It
 * reads the header offsets, then the play items, whose lengths add up to the title duration, then
 * the marks, which are split into chapters and link points and shifted into title time. Each
 * helper's skip argument is relative to the current pointer, so the call order decides which bytes
 * each read sees.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Hashtable;

public class PlaylistLoader {
   public static Hashtable loadAllPlaylists(WbController controller) {
      Hashtable playlists = new Hashtable();

      try {
         File playlistDir = new File(new StringBuffer().append(getVfsRoot()).append(File.separator).append("BDMV").append(File.separator).append("PLAYLIST").toString());
         File[] files = playlistDir.listFiles(playlistFilter());
         if (files != null && files.length > 0) {
            for (int i = 0; i < files.length; i++) {
               TitleInfo info = loadPlaylistInfo(files[i], true, controller);
               if (info != null) {
                  // new Integer parses the base name as decimal, so "00012" becomes 12. A
                  // non-numeric name throws, and the catch below ends the loop, returning only the
                  // playlists loaded so far.
                  playlists.put(new Integer(info.name), info);
               }
            }
         }

         Logger.logMessage(2, new StringBuffer().append("Loaded Playlist Info for ").append(playlists.size()).append(" playlists").toString());
      } catch (Exception e) {
         Logger.logMessage(2, new StringBuffer().append("Exception at PlaylistInfo.loadAllPlaylistInfo()").append(e.getMessage()).toString());
      }

      return playlists;
   }

   protected static FilenameFilter playlistFilter() {
      return new MplsFileFilter();
   }

   protected static String getVfsRoot() {
      return System.getProperty("bluray.vfs.root");
   }

   public static TitleInfo loadPlaylistInfo(File file, boolean readMarks, WbController controller) {
      try {
         TitleInfo info = new TitleInfo();
         String fileName = file.getName().toLowerCase();
         // Lowercasing first lets "00012.MPLS" match, giving "00012". A name without ".mpls" makes
         // substring throw an exception that this method does not catch.
         info.name = fileName.substring(0, fileName.indexOf(".mpls"));

         try {
            KeyMenu menu = controller.findPlaylistById(Integer.valueOf(info.name).intValue());
            // For menu types 2 and 109, the TitleInfo is returned with just its name: no play
            // items, marks or duration.
            if (menu != null && (menu.getType() == 2 || menu.getType() == 109)) {
               return info;
            }
         } catch (NumberFormatException e) {
            // A non-numeric name prints the stack trace and falls through to full parsing.
            e.printStackTrace();
         }

         int offset = 0;
         RandomAccessFile input = new RandomAccessFile(file, "r");

         try {
            // Reads bytes 8 to 11 as listStart and bytes 12 to 15 as markStart. It then skips
            // listStart - 10 bytes from byte 16, so the 2-byte item count is read at listStart +
            // 6. Skipping 2 more leaves the pointer at listStart + 10, which is the value kept in
            // position.
            int listStart = readUnsignedInt(input, 8, 4);
            int markStart = readUnsignedInt(input, offset, 4);
            int itemCount = readUnsignedInt(input, listStart - 16 + 6, 2);
            input.skipBytes(2);
            int position = offset + (listStart + 10);

            // Each call returns position advanced by its item's length plus the 2-byte length
            // field, keeping position equal to the file pointer.
            for (int i = 0; i < itemCount; i++) {
               position = readPlayItem(input, info, position);
            }

            // readMarks needs position to know how far the pointer is from markStart.
            if (readMarks) {
               readMarks(input, markStart, position, info);
            }
         } catch (Exception e) {
            // A parse failure is only logged, and the partly filled info is still returned after
            // the file is closed.
            Logger.logMessage(2, e.getMessage());
         }

         input.close();
         return info;
      } catch (FileNotFoundException e) {
         Logger.logMessage(2, e.getMessage());
      } catch (IOException e) {
         Logger.logMessage(2, e.getMessage());
      }

      return null;
   }

   protected static void readMarks(RandomAccessFile file, int markStart, int position, TitleInfo title) throws Exception {
      // Skipping gap + 4 puts the pointer at markStart + 4, where the 2-byte mark count begins.
      int gap = markStart - position;
      file.skipBytes(gap + 4);
      byte countBytes[] = new byte[2];
      file.read(countBytes);
      int count = bytesToInt(countBytes, 0);
      if (count > 0) {
         for (int i = 0; i < count; i++) {
            TimeStamp mark = readMark(i, file, title);
            // The type byte was mapped to 1 or 2 in markType; entry marks (1) become chapters, all
            // others link points.
            if (mark.markType == 1) {
               title.chapters.add(mark);
            } else {
               title.linkPoints.add(mark);
            }
         }

      }
   }

   protected static TimeStamp readMark(int i, RandomAccessFile file, TitleInfo title) throws Exception {
      TimeStamp timestamp = new TimeStamp();
      // Each mark uses 14 bytes: 1 skipped, a 1-byte type, a 2-byte play item id, a 4-byte time, 2
      // skipped, then a 4-byte duration.
      timestamp.markId = i;
      file.skipBytes(1);
      byte typeBytes[] = new byte[1];
      file.read(typeBytes);
      if (typeBytes[0] == 1) {
         timestamp.markType = 1;
      } else {
         timestamp.markType = 2;
      }

      timestamp.playItemId = readUnsignedInt(file, 0, 2);
      // Integer division by 45, so a raw 90000 becomes 2000.
      timestamp.markTime = readUnsignedInt(file, 0, 4) / 45;
      timestamp.duration = readUnsignedInt(file, 2, 4) / 45;
      // The mark's play item must refer to a record already added by readPlayItem, or get fails.
      PlaybackRecord record = (PlaybackRecord)title.playItems.get(timestamp.playItemId);
      // Moves the mark into title time. With inTime 1000, titleOffset 5000 and a mark at 1500, the
      // result is 5500.
      timestamp.markTime = timestamp.markTime - record.inTime + record.titleOffset;
      return timestamp;
   }

   /**
    * After the 2-byte length, it reads a 5-byte label, skips 7 bytes, then reads 4-byte in and out
    * times. That is 20 bytes in all, so skipping length - 20 ends at the item's last byte.
    * titleOffset is the duration before this item, so items 0 to 3000 and 100 to 600 get offsets 0
    * and 3000 and a total duration of 3500.
    */
   protected static int readPlayItem(RandomAccessFile file, TitleInfo title, int position) throws Exception {
      PlaybackRecord record = new PlaybackRecord();
      int length = readUnsignedInt(file, 0, 2);
      byte labelBytes[] = new byte[5];
      file.read(labelBytes);
      // new String(byte[]) decodes the label with the platform default charset.
      record.label = new String(labelBytes);
      record.inTime = readUnsignedInt(file, 7, 4) / 45;
      record.outTime = readUnsignedInt(file, 0, 4) / 45;
      record.titleOffset = title.duration;
      // The play item's length (out minus in) is summed into the title duration.
      record.length = record.outTime - record.inTime;
      title.duration = title.duration + record.length;
      title.playItems.add(record);
      file.skipBytes(length - 20);
      return position + (length + 2);
   }

   protected static int readUnsignedInt(RandomAccessFile file, int skip, int size) throws Exception {
      byte[] bytes = new byte[size];
      file.skipBytes(skip);
      file.read(bytes);
      return bytesToInt(bytes, 0);
   }

   // Big-endian value of the bytes from offset to the end of the array.
   protected static int bytesToInt(byte[] bytes, int offset) {
      int value = 0;

      for (int i = 0; i < bytes.length - offset; i++) {
         // Bytes {0x01, 0x02} give 258. A 4-byte value whose top bit is set comes out as a
         // negative int.
         value += (bytes[i + offset] & 0xff) << (bytes.length - offset - 1 - i) * 8;
      }

      return value;
   }
}
