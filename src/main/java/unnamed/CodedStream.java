package unnamed;

import org.bluray.ti.CodingType;

/**
 * Action entry for an audio stream; it also carries the stream's CodingType.
 */
public class CodedStream extends ActionEntry {
	private final CodingType codingType;

	public CodedStream(int index, Language lang, AudioTrackType type,
			CodingType codingType) {
		// Group defaults to 0.
		super(index, lang, type, 0);
		this.codingType = codingType;
	}

	/**
	 * Returns the coding type given at construction. The constructor does not check it, so it may
	 * be null.
	 */
	public CodingType getCodingType() {
		return codingType;
	}

}
