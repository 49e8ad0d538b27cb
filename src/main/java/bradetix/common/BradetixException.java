package bradetix.common;

/**
 * Thrown when a move breaks the rules of the game.
 */
public class BradetixException extends Exception {
	/**
	 * @param message what rule the move broke
	 */
	public BradetixException(String message) {
		// Checked, so every caller of makeMove must handle it; the tests compare the message text.
		super(message);
	}
}
