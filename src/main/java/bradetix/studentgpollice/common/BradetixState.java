package bradetix.studentgpollice.common;

import bradetix.util.BradetixPieceType;
import bradetix.util.BradetixPlayerColor;
import bradetix.util.MoveResult;

import java.util.EnumMap;
import java.util.Map;

/**
 * What a game knows between moves: the board, whose turn it is, the butterflies and each
 * player's pieces left to place.
 */
public class BradetixState {
	private final BradetixBoard board = new BradetixBoard();
	/**
	 * Each player gets its own copy, so one player's counts change apart from the other's and from
	 * the caller's map.
	 */
	private final Map<BradetixPieceType, Integer> blueInventory;
	private final Map<BradetixPieceType, Integer> redInventory;
	/**
	 * Blue moves first; endTurn alternates it.
	 */
	private BradetixPlayerColor playerOnMove = BradetixPlayerColor.BLUE;
	/**
	 * Half-moves by both players, starting at 0; blue's fourth turn comes at 6.
	 */
	private int movesMade;
	private boolean gameOver;
	private BradetixPiece blueButterfly;
	private BradetixPiece redButterfly;

	/**
	 * @param inventory the pieces each player starts with, by type, only the version's types
	 */
	public BradetixState(Map<BradetixPieceType, Integer> inventory) {
		// EnumMap throws if given an empty map that is not itself an EnumMap.
		blueInventory = new EnumMap<>(inventory);
		redInventory = new EnumMap<>(inventory);
	}

	/**
	 * Ends the turn of the player on move.
	 * @param result the result of the move made
	 */
	public void endTurn(MoveResult result) {
		movesMade++;
		playerOnMove = playerOnMove == BradetixPlayerColor.BLUE ? BradetixPlayerColor.RED : BradetixPlayerColor.BLUE;
		// Any result but OK, a draw too, ends the game.
		gameOver = result != MoveResult.OK;
	}

	/** @return the board */
	public BradetixBoard getBoard() {
		return board;
	}

	/** @return the player whose turn it is */
	public BradetixPlayerColor getPlayerOnMove() {
		return playerOnMove;
	}

	/** @return the moves made by both players */
	public int getMovesMade() {
		return movesMade;
	}

	/** @return whether the game has ended */
	public boolean isGameOver() {
		return gameOver;
	}

	/** @return blue's butterfly, or {@code null} before it is placed */
	public BradetixPiece getBlueButterfly() {
		return blueButterfly;
	}

	/** @param blueButterfly blue's placed butterfly */
	public void setBlueButterfly(BradetixPiece blueButterfly) {
		this.blueButterfly = blueButterfly;
	}

	/** @return red's butterfly, or {@code null} before it is placed */
	public BradetixPiece getRedButterfly() {
		return redButterfly;
	}

	/** @param redButterfly red's placed butterfly */
	public void setRedButterfly(BradetixPiece redButterfly) {
		this.redButterfly = redButterfly;
	}

	/** @return blue's pieces left to place, by type */
	public Map<BradetixPieceType, Integer> getBluePieceInventory() {
		return blueInventory;
	}

	/**
	 * @param color a player
	 * @return that player's pieces left to place, by type
	 */
	public Map<BradetixPieceType, Integer> getPieceInventory(BradetixPlayerColor color) {
		return color == BradetixPlayerColor.BLUE ? blueInventory : redInventory;
	}
}
