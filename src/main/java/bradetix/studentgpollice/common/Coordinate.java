package bradetix.studentgpollice.common;

import bradetix.common.BradetixCoordinate;

/**
 * An axial hex coordinate, compared by value.
 */
public class Coordinate implements BradetixCoordinate {
	private final int x;
	private final int y;

	/**
	 * @param x the x coordinate
	 * @param y the y coordinate
	 */
	public Coordinate(int x, int y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * @param c any coordinate
	 * @return c itself if it is a Coordinate, else a Coordinate with its x and y
	 */
	public static Coordinate guaranteedCoordinate(BradetixCoordinate c) {
		// Board lookups need this type, as equals matches only Coordinate. c must not be null, or
		// getX throws.
		return c instanceof Coordinate coordinate ? coordinate : new Coordinate(c.getX(), c.getY());
	}

	@Override
	public int getX() {
		return x;
	}

	@Override
	public int getY() {
		return y;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Coordinate other && other.x == x && other.y == y;
	}

	@Override
	public int hashCode() {
		// Equal coordinates hash alike; e.g. (1, 2) gives 31 * 1 + 2 = 33.
		return 31 * x + y;
	}

	@Override
	public String toString() {
		return "(" + x + ", " + y + ")";
	}
}
