/*
 * Represents an audio track kind as a value object compared by its label. Eight shared constants
 * cover the known kinds. Because equals and hashCode both use only the label, a new instance built
 * with the same text equals the matching constant and acts as the same map key.
 */
package unnamed;

public class AudioTrackType {
   public static final AudioTrackType normal = new AudioTrackType("Normal");
   public static final AudioTrackType commentary = new AudioTrackType("Commentary");
   public static final AudioTrackType pip = new AudioTrackType("PiP");
   public static final AudioTrackType trivia = new AudioTrackType("Trivia");
   public static final AudioTrackType descriptive = new AudioTrackType("Descriptive");
   public static final AudioTrackType score = new AudioTrackType("Score");
   public static final AudioTrackType noForced = new AudioTrackType("NoForced");
   public static final AudioTrackType noForcedDescriptive = new AudioTrackType("NoForcedDescriptive");
   private final String label;

   public AudioTrackType(final String label) {
      this.label = label;
   }


   public boolean equals(final Object o) {
      return o instanceof AudioTrackType && ((AudioTrackType)o).label.equals(this.label);
   }


   public int hashCode() {
      return this.label.hashCode();
   }


   public String toString() {
      return this.label;
   }
}
