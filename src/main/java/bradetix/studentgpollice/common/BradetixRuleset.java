package bradetix.studentgpollice.common;

import bradetix.common.BradetixException;
import bradetix.util.BradetixPieceType;
import bradetix.util.BradetixPlayerColor;
import bradetix.util.MoveResult;

import java.util.Map;

/**
 * Base for a Bradetix version's rules: callers run performPreMoveChecks, then doMakeTheMove, then
 * performPostMoveChecks, then determineMoveResult, all against the shared state.
 */
public abstract class BradetixRuleset {
	
	protected BradetixState state;
	
	final int BUTTERFLY_REQUIRED_AFTER_TURN = 3;
	 
	/**
	 * Perform any pre-move checks before the move is made.
	 * @param pieceType the type of the piece the player wishes to move
	 * @param from the starting coordinate 
	 * @param to the destination coordinate
	 */
	public void performPreMoveChecks(BradetixPieceType pieceType, Coordinate from, Coordinate to) throws BradetixException {
		// Order matters: the game-over check runs first, and the butterfly deadline runs before
		// piece validity, so a late non-butterfly is rejected for the deadline even if the type is
		// unknown.
		ensureGameIsNotOver();
		ensureButterflyPlacedByFourthMove(pieceType);
		ensurePieceIsValid(pieceType);
		ensurePieceIsAvailable(pieceType, from);
		checkValidDestination(to);
		checkMoveIsLegal(pieceType, from, to);
	}
	
	/**
	 * Throws an exception if the game is over
	 * @throws BradetixException
	 */
	protected void ensureGameIsNotOver() throws BradetixException {
		if (state.isGameOver()) {
			throw new BradetixException("You cannot move, the game is over");
		}
	}

	/**
	 * Throws an exception if a player has not placed the butterfly within four moves
	 * @param piece the piece to be placed
	 * @throws BradetixException
	 */
	protected void ensureButterflyPlacedByFourthMove(BradetixPieceType piece) throws BradetixException {
		// Counts moves by both players, so 6 made means each has made three and the player on move
		// is on their fourth; only a butterfly is then allowed for a player without one.
		if (piece != BradetixPieceType.BUTTERFLY && state.getMovesMade() >= 6) {
			if (state.getPlayerOnMove() == BradetixPlayerColor.BLUE && state.getBlueButterfly() == null) {
				throw new BradetixException("Blue must play butterfly within four moves (on move " + state.getMovesMade() + ")");
			} else if (state.getPlayerOnMove() == BradetixPlayerColor.RED && state.getRedButterfly() == null) {
				throw new BradetixException("Red must play butterfly within four moves (on move " + state.getMovesMade() + ")");
			}
		}
	}
	
	/**
	 * Throws an exception if the piece is not valid in this version of Bradetix
	 * @param pieceType the piece type to check
	 * @throws BradetixException
	 */
	protected void ensurePieceIsValid(BradetixPieceType pieceType) throws BradetixException {
		// Only blue's inventory is consulted, on the rule that both players share the same set of
		// piece types; a type absent from the map is not in this version.
		if (state.getBluePieceInventory().get(pieceType) == null) {
			throw new BradetixException(pieceType + " is not in this version of Bradetix");
		}
	}
	
	/**
	 * Ensures that a piece can either be moved from (exists on the board) or placed
	 * (if the from coordinate is null)
	 * @param pieceType the type of piece
	 * @param from the coordinate from which the piece is moved (if a placement, this is null)
	 * @throws BradetixException
	 */
	protected void ensurePieceIsAvailable(BradetixPieceType pieceType, Coordinate from) throws BradetixException {
		// A null from means placement; only a second butterfly is rejected here, since placing
		// other types is limited by inventory count elsewhere.
		if (from == null) {
			if (pieceType == BradetixPieceType.BUTTERFLY) {
				// Must be a placement
				if (state.getPlayerOnMove() == BradetixPlayerColor.BLUE) {
					if (state.getBlueButterfly() != null) {
						throw new BradetixException("BLUE cannot place two butterflies");
					}
				} else {
					if (state.getRedButterfly() != null) {
						throw new BradetixException("RED cannot place two butterflies");
					}
				}
			}
		} else {
			BradetixPiece pieceThere = state.getBoard().getPieceAt(from);
			// An empty from hex passes this check and is rejected later by checkMoveIsLegal.
			if (pieceThere != null && pieceThere.getType() != pieceType) {
				throw new BradetixException("The piece on hex " + from + " is not a " + pieceType);
			}
		}
	}
	
	/**
	 * Throws an exception if the destination hex is not empty or adjacent to pieces
	 * @param to the destination hex
	 * @throws BradetixException
	 */
	protected void checkValidDestination(Coordinate to) throws BradetixException {
		// Adjacency cannot apply on an empty board, so the first piece is pinned to the origin
		// instead.
		if (state.getBoard().isEmpty()) {
			// Must be move (0, 0) for the first move of the game
			if (to.getX() != 0 || to.getY() != 0) {
				throw new BradetixException("First move must be at (0, 0)");
			}
		} else if (!state.getBoard().hasPieceAdjacentTo(to)) {
			throw new BradetixException("Piece was not placed adjacent to another piece");
		}
		// Checked after adjacency, so an occupied target that is also isolated reports the
		// adjacency error first.
		if (state.getBoard().getPieceAt(to) != null) {
			throw new BradetixException("You cannot put a piece on top of another piece");
		}
	}
	
	/**
	 * If a move is to be performed, ensures that a piece is moved from
	 * an occupied hex.
	 * @param pieceType The type of piece being moved
	 * @param from The location where the piece is moving from (or {@code null} if the
	 * 		piece is not being moved)
	 * @param to The location where the piece is moving to
	 */
	protected void checkMoveIsLegal(BradetixPieceType pieceType, Coordinate from, Coordinate to) throws BradetixException {
		if (from != null) {
			BradetixPiece pieceAtFrom = state.getBoard().getPieceAt(from);
			if (pieceAtFrom == null) {
				throw new BradetixException("You cannot move from an unoccupied hex");
			}
		}
	}
	
	/**
	 * Performs the move, placing or moving the piece to the correct hex (which was previously
	 * validated) and adjusting state as necessary.
	 * @param pieceType The type of the piece being moved
	 * @param from The hex that the piece is moving from (or {@code null} if placing the piece
	 * 		on the board for the first time)
	 * @param to The hex the piece is moving to
	 */
	public void doMakeTheMove(BradetixPieceType pieceType, Coordinate from, Coordinate to) {
		// The piece is stamped with the player on move, so the caller must not have switched turns
		// yet.
		BradetixPiece piece = new BradetixPiece(state.getPlayerOnMove(), pieceType);
		if (from == null) {
			// Placing a piece
			state.getBoard().putPieceAt(piece, to);
			if (pieceType == BradetixPieceType.BUTTERFLY) {
				if (state.getPlayerOnMove() == BradetixPlayerColor.BLUE) {
					state.setBlueButterfly(piece);
				} else {
					state.setRedButterfly(piece);
				}
			}
			Map<BradetixPieceType, Integer> inventory = state.getPieceInventory(state.getPlayerOnMove());
			// Unboxing throws if the type is missing from the inventory; the pre-move checks are
			// expected to have rejected that case.
			int nPieces = inventory.get(pieceType);
			inventory.put(pieceType, nPieces - 1);
		} else {
			// Moving a piece
			state.getBoard().movePiece(from, to);
		}
	}
	
	/**
	 * Performs any post-move checks and throws an exception if the ruleset was
	 * violated.
	 * @throws BradetixException
	 */
	public void performPostMoveChecks() throws BradetixException {
		// Runs after the board has been changed, so a caller that gets this exception must handle
		// the already-applied move itself.
		if (!state.getBoard().isConnected()) {
			throw new BradetixException("The move left the pieces disconnected");
		}
	}
	
	/**
	 * Determines the result of the game as it currently stands (after the last move)
	 * based on whether each player is surrounded.
	 * @return The eventual result of the game as it currently stands
	 */
	public MoveResult determineMoveResult() {
		MoveResult moveResult = MoveResult.OK;
		// A butterfly not yet placed can never count as surrounded.
		boolean blueButterflySurrounded = state.getBlueButterfly() != null ? state.getBoard().isSurrounded(state.getBlueButterfly()) : false;
		boolean redButterflySurrounded = state.getRedButterfly() != null ? state.getBoard().isSurrounded(state.getRedButterfly()) : false;
		
		if (blueButterflySurrounded && !redButterflySurrounded) {
			moveResult = MoveResult.RED_WINS;
		} else if (!blueButterflySurrounded && redButterflySurrounded) {
			moveResult = MoveResult.BLUE_WINS;
		} else if (blueButterflySurrounded && redButterflySurrounded) {
			moveResult = MoveResult.DRAW;
		}		
		return moveResult;
	}
}
