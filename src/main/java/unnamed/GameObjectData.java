package unnamed;

/**
 * Holds fixed values for one object; only state can change after construction.
 */
public class GameObjectData {

	/**
	 * Shared empty arrays used as defaults; they have no elements, so sharing them is harmless.
	 */
	public static final CodedStream[] EMPTY_ITEMS = new CodedStream[0];
	public static final ContextualScreen[] EMPTY_TYPES = new ContextualScreen[0];
	public static final GameObjectData[] EMPTY_CHILDREN = new GameObjectData[0];
	public static final long[] EMPTY_LONGS = new long[0];
	private final int id;
	private final byte flags;
	private final int level;
	private final VideoFormat type;
	private final long time;
	private final Language owner;
	private final CodedStream[] items;
	private final ContextualScreen[] types;
	private final GameObjectData[] children;
	private final long[] data;
	/**
	 * Starts at 1 and changes only through setState.
	 */
	private byte state = 1;
	
	public GameObjectData(int id, byte flags, VideoFormat type, long time, Language owner, CodedStream[] items, ContextualScreen[] types) {
		// Defaults level to 0, with no children and no data.
		this(id, flags, 0,  type, time, owner, items, types);
	}
	
	public GameObjectData(int id, byte flags, int level, VideoFormat type, long time, Language owner, CodedStream[] items, ContextualScreen[] types) {
		this(id, flags, level, type, time, owner, items, types, EMPTY_CHILDREN);
	}
	
	public GameObjectData(int id, byte flags, int level, VideoFormat type, long time, Language owner, CodedStream[] items, ContextualScreen[] types, GameObjectData[] children) {
		this(id, flags, level, type, time, owner, items, types, children, EMPTY_LONGS);
	}
	
	public GameObjectData(int id, byte flags, int level, VideoFormat type, long time, Language owner, CodedStream[] items, ContextualScreen[] types, GameObjectData[] children, long[] data) {
		this.id = id;
		this.flags = flags;
		this.level = level;
		this.type = type;
		this.time = time;
		this.owner = owner;
		// Arrays are stored as given, so changes by the caller show through the getters.
		this.items = items;
		this.types = types;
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
		return this.level;
	}
	
	public boolean is3D() {
		// Throws if the type passed in was null.
		return type.equals(VideoFormat.hd3d);
	}

	public VideoFormat getVideoFormat() {
		return this.type;
	}

	public Language getLanguage() {
		return this.owner;
	}

	public CodedStream[] getItems() {
		return this.items;
	}

	public ContextualScreen[] getTypes() {
		return this.types;
	}

	public GameObjectData[] getChildren() {
		return this.children;
	}

	public void setState(byte state) {
		this.state = state;
	}
}
