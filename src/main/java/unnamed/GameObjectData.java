/*
 * Holds an entry's id, flags, version index, video format, time, language, audio and subtitle
 * streams, nested child entries and an array of longs. The three shorter constructors each forward
 * to the next longer one, so every path ends in the ten-argument one, with defaults of version 0,
 * EMPTY_CHILDREN and EMPTY_LONGS. All fields except state are final; state starts at 1 and changes
 * only through setState.
 */
package unnamed;

public class GameObjectData {

	/**
	 * Shared zero-length defaults; one instance per type serves every object, since an empty array
	 * has no elements to change.
	 */
	public static final CodedStream[] EMPTY_ITEMS = new CodedStream[0];
	public static final ContextualScreen[] EMPTY_TYPES = new ContextualScreen[0];
	public static final GameObjectData[] EMPTY_CHILDREN = new GameObjectData[0];
	public static final long[] EMPTY_LONGS = new long[0];
	private final int id;
	private final byte flags;
	private final int versionIndex;
	private final VideoFormat videoFormat;
	private final long time;
	private final Language language;
	private final CodedStream[] audioStreams;
	private final ContextualScreen[] subtitleStreams;
	private final GameObjectData[] children;
	private final long[] data;
	private byte state = 1;
	
	public GameObjectData(int id, byte flags, VideoFormat videoFormat, long time, Language language, CodedStream[] audioStreams, ContextualScreen[] subtitleStreams) {
		// Defaults the version index to 0, with no children and no data.
		this(id, flags, 0,  videoFormat, time, language, audioStreams, subtitleStreams);
	}
	
	public GameObjectData(int id, byte flags, int versionIndex, VideoFormat videoFormat, long time, Language language, CodedStream[] audioStreams, ContextualScreen[] subtitleStreams) {
		this(id, flags, versionIndex, videoFormat, time, language, audioStreams, subtitleStreams, EMPTY_CHILDREN);
	}
	
	public GameObjectData(int id, byte flags, int versionIndex, VideoFormat videoFormat, long time, Language language, CodedStream[] audioStreams, ContextualScreen[] subtitleStreams, GameObjectData[] children) {
		this(id, flags, versionIndex, videoFormat, time, language, audioStreams, subtitleStreams, children, EMPTY_LONGS);
	}
	
	/**
	 * Stores every argument as given, with no null checks and no copying of the arrays.
	 */
	public GameObjectData(int id, byte flags, int versionIndex, VideoFormat videoFormat, long time, Language language, CodedStream[] audioStreams, ContextualScreen[] subtitleStreams, GameObjectData[] children, long[] data) {
		this.id = id;
		this.flags = flags;
		this.versionIndex = versionIndex;
		this.videoFormat = videoFormat;
		this.time = time;
		this.language = language;
		this.audioStreams = audioStreams;
		this.subtitleStreams = subtitleStreams;
		this.children = children;
		this.data = data;
	}

	public int getId() {
		return this.id;
	}

	public byte getFlags() {
		return this.flags;
	}

	public int getVersionIndex() {
		return this.versionIndex;
	}
	
	public boolean is3D() {
		// Throws if the video format passed in was null.
		return videoFormat.equals(VideoFormat.hd3d);
	}

	public VideoFormat getVideoFormat() {
		return this.videoFormat;
	}

	public Language getLanguage() {
		return this.language;
	}

	/**
	 * Returns the array this object holds, not a copy, so writes to its elements are seen by every
	 * holder of this object; the subtitle and children getters work the same way.
	 */
	public CodedStream[] getAudioStreams() {
		return this.audioStreams;
	}

	public ContextualScreen[] getSubtitleStreams() {
		return this.subtitleStreams;
	}

	public GameObjectData[] getChildren() {
		return this.children;
	}

	public void setState(byte state) {
		this.state = state;
	}
}
