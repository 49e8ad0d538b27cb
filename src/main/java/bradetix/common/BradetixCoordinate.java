package bradetix.common;

/**
 * A hex on the board, as a player names it.
 */
public interface BradetixCoordinate {
	/** @return the x coordinate */
	int getX();

	/** @return the y coordinate */
	int getY();
}
