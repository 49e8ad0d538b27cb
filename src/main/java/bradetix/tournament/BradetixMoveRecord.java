package bradetix.tournament;

import bradetix.common.BradetixCoordinate;
import bradetix.util.BradetixPieceType;

/**
 * One move of a player: a piece placed, or moved from one hex to another.
 */
public class BradetixMoveRecord {
	/**
	 * Fields are final and hold the coordinates as given, of any BradetixCoordinate type; a null
	 * from means a placement.
	 */
	private final BradetixPieceType piece;
	private final BradetixCoordinate from;
	private final BradetixCoordinate to;

	/**
	 * @param piece the type of the piece
	 * @param from the hex it moves from, or {@code null} to place it
	 * @param to the hex it goes to
	 */
	public BradetixMoveRecord(BradetixPieceType piece, BradetixCoordinate from, BradetixCoordinate to) {
		this.piece = piece;
		this.from = from;
		this.to = to;
	}

	/** @return the type of the piece */
	public BradetixPieceType getPiece() {
		return piece;
	}

	/** @return the hex it moves from, or {@code null} for a placement */
	public BradetixCoordinate getFrom() {
		return from;
	}

	/** @return the hex it goes to */
	public BradetixCoordinate getTo() {
		return to;
	}
}
