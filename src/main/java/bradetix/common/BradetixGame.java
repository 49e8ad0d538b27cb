package bradetix.common;

import bradetix.util.BradetixPieceType;
import bradetix.util.MoveResult;

/**
 * One game of a Bradetix version.
 */
public interface BradetixGame {
	/**
	 * Places or moves a piece for the player on move.
	 * @param pieceType the type of the piece
	 * @param from the hex it moves from, or {@code null} to place it
	 * @param to the hex it goes to
	 * @return the result of the game after the move
	 * @throws BradetixException if the move breaks a rule
	 */
	MoveResult makeMove(BradetixPieceType pieceType, BradetixCoordinate from, BradetixCoordinate to) throws BradetixException;
}
