package bradetix.util;

/**
 * The state of a game after a move: OK while it goes on.
 */
public enum MoveResult {
	/**
	 * BradetixState.endTurn ends the game on any value but OK.
	 */
	OK, BLUE_WINS, RED_WINS, DRAW
}
