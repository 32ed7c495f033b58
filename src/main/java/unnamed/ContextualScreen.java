/*
 * ActionEntry that also holds a fixed SubtitleMode; the four-argument constructor passes a rating
 * of 0.
 */
package unnamed;

public class ContextualScreen extends ActionEntry {
	private final SubtitleMode target;

	public ContextualScreen(int index, Language lang, AudioTrackType type,
			SubtitleMode target) {
		this(index, lang, type, target, 0);
	}

	public ContextualScreen(int index, Language lang, AudioTrackType type,
			SubtitleMode target, int rating) {
		super(index, lang, type, rating);
		this.target = target;
	}

	public SubtitleMode getTarget() {
		return target;
	}

}
