package bradetix.studentgpollice.common;

import bradetix.util.BradetixPieceType;
import bradetix.util.BradetixPlayerColor;

/**
 * A piece of one player; the board tells each piece apart, not by value.
 */
public class BradetixPiece {
	/**
	 * No equals override, so two pieces of one colour and type stay distinct; the board compares
	 * them by identity.
	 */
	private final BradetixPlayerColor color;
	private final BradetixPieceType type;

	/**
	 * @param color the player who owns it
	 * @param type its type
	 */
	public BradetixPiece(BradetixPlayerColor color, BradetixPieceType type) {
		this.color = color;
		this.type = type;
	}

	/** @return its type */
	public BradetixPieceType getType() {
		return type;
	}
}
