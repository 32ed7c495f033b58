/*
 * Named video format value that is compared, hashed and printed by its label; unlike Language, its
 * constructor is public.
 */
package unnamed;

public class VideoFormat {
	public static final VideoFormat hd = new VideoFormat("HD");
	public static final VideoFormat hdr10Plus = new VideoFormat("HDR10 Plus");
	public static final VideoFormat hdDolby = new VideoFormat("HD Dolby");
	public static final VideoFormat hdDolbyAnd10Plus = new VideoFormat("HD Dolby and 10Plus");
	public static final VideoFormat hd3d = new VideoFormat("HD_3D");
	public static final VideoFormat sd16x9 = new VideoFormat("SD 16:9");
	public static final VideoFormat sd4x3 = new VideoFormat("SD 4:3");
	private final String label;

	public VideoFormat(String label) {
		this.label = label;
	}

	public boolean equals(Object other) {
		// Equal labels give equal formats, so new VideoFormat("HD") equals hd, and any argument
		// that is not a VideoFormat gives false.
		return other instanceof VideoFormat && ((VideoFormat)other).label.equals(this.label);
	}

	public int hashCode() {
		return this.label.hashCode();
	}

	public String toString() {
		return this.label;
	}
}
