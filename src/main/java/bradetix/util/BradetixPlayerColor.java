package bradetix.util;

/**
 * The two players; BLUE moves first.
 */
public enum BradetixPlayerColor {
	/**
	 * BradetixState starts with BLUE and endTurn swaps between the two.
	 */
	BLUE, RED
}
