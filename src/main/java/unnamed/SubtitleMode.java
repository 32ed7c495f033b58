package unnamed;

/**
 * Type-safe enumeration for subtitle mode settings.
 */
public class SubtitleMode {
	/** Full subtitle mode. */
	public static final SubtitleMode FULL = new SubtitleMode("Full");
	
	/** Narrative subtitle mode. */
	public static final SubtitleMode NARRATIVE = new SubtitleMode("Narrative");
	
	/** Hybrid subtitle mode. */
	public static final SubtitleMode HYBRID = new SubtitleMode("Hybrid");
	
	/** Sdh subtitle mode. */
	public static final SubtitleMode SDH = new SubtitleMode("Sdh");
	
	/** Name of the subtitle mode. */
	private final String name;
	
	/**
	 * Constructor.
	 * @param name Name of the enumeration
	 */
	public SubtitleMode(String name) {
		// Instances are equal by name, so new SubtitleMode("Full") equals FULL; compare with
		// equals, not ==.
		this.name = name;
	}
	
	/**
	 * Returns the hash code. This equals the string hash code.
	 * @return Hash code
	 */
	public int hashCode() {
		// The name must not be null, or hashCode, equals and toString throw.
		return name.hashCode();
	}
	
	/**
	 * Returns true if the object is equal to this,
	 * that is, if it is a subtitle mode with the same name.
	 * @param object Object to test
	 * @return True if equal, false otherwise
	 */
	public boolean equals(Object object) {
		// Non-modes and null give false; the check is case-sensitive.
		return object instanceof SubtitleMode && ((SubtitleMode)object).name.equals(name);
	}
	
	/**
	 * Returns the name of the subtitle mode.
	 * @return Subtitle mode name
	 */
	public String toString() {
		return name;
	}
}
