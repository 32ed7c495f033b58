package unnamed;

/**
 * Mutable list of points, used for rendering operations.
 */
class PointList {
	/**
	 * Slots past size keep old Bounds objects for reuse, so points returned by get are overwritten
	 * by later adds after a clear.
	 */
	private int size = 0;
	private Bounds[] points;
	
	/**
	 * Creates an empty point list.
	 */
	PointList() {
		// The 20 Bounds are created up front so add only mutates existing objects and allocates
		// nothing.
		Bounds[] points = new Bounds[20];
		for (int i = 0, len = points.length; i < len; i++) {
			points[i] = new Bounds(0, 0, 0, 0);
		}
		this.points = points;
	}
	
	/**
	 * Adds a point to the list.
	 * @param x The x-position.
	 * @param y The y-position.
	 * @param width The width.
	 * @param height The height.
	 */
	public void add(int x, int y, int width, int height) {
		ensureCapacity(size + 1);

		Bounds p = points[size];
		p.left = x;
		p.top = y;
		// Width and height are stored in the right and bottom fields unchanged, not turned into
		// edge coordinates.
		p.right = width;
		p.bottom = height;
		size++;
	}
	
	/**
	 * Clears the point collection. This does not destroy the point instances
	 * held in the collection, it just sets the size to zero.
	 */
	public void clear() {
		size = 0;
	}
	
	/**
	 * Returns the point at the specified index.
	 * @param i The index of the point to return.
	 * @return The point at index {@code i}.
	 * @throws IndexOutOfBoundsException If the index is not 0 &lt;= index &lt;
	 *  size.
	 */
	public Bounds get(int i) {
		if (i < 0 || i >= getSize()) {
			throw new IndexOutOfBoundsException();
		}
		
		return points[i];
	}
	
	/**
	 * Returns the number of points stored in the point list.
	 * @return The number of points stored.
	 */
	public int getSize() {
		return size;
	}
	
	/**
	 * Returns whether or not the point list is empty.
	 * @return True if no points are stored.
	 */
	public boolean isEmpty() {
		return size == 0;
	}
	
	/**
	 * Ensures the list has the given capacity.
	 * @param cap The list's new capacity.
	 */
	private void ensureCapacity(int cap) {
		// Growth happens when cap reaches the length, which always leaves at least one spare slot.
		if (points.length > cap)
			return;
		
		// The array grows by five beyond the requested capacity, and new slots are filled with
		// fresh Bounds so they can be reused.
		Bounds[] p = new Bounds[cap + 5];
		System.arraycopy(points, 0, p, 0, points.length);
		for (int i = points.length, len = p.length; i < len; i++)
			p[i] = new Bounds(0, 0, 0, 0);
		
		points = p;
	}
}
