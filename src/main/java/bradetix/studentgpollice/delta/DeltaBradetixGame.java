package bradetix.studentgpollice.delta;

import bradetix.common.BradetixCoordinate;
import bradetix.common.BradetixException;
import bradetix.common.BradetixGame;
import bradetix.studentgpollice.common.BradetixRuleset;
import bradetix.studentgpollice.common.BradetixState;
import bradetix.studentgpollice.common.Coordinate;
import bradetix.util.BradetixPieceType;
import bradetix.util.MoveResult;

import java.util.Map;

/**
 * A game of Delta Bradetix: each player has one butterfly and five spiders.
 */
public class DeltaBradetixGame implements BradetixGame {
	/**
	 * BEETLE has no entry here, so this version has none.
	 */
	private final BradetixState state = new BradetixState(Map.of(BradetixPieceType.BUTTERFLY, 1, BradetixPieceType.SPIDER, 5));
	private final BradetixRuleset ruleset = new DeltaBradetixRuleset(state);

	@Override
	public MoveResult makeMove(BradetixPieceType pieceType, BradetixCoordinate from, BradetixCoordinate to) throws BradetixException {
		Coordinate f = from == null ? null : Coordinate.guaranteedCoordinate(from);
		Coordinate t = Coordinate.guaranteedCoordinate(to);
		// These checks run before the board changes, so a move rejected here leaves the state
		// untouched.
		ruleset.performPreMoveChecks(pieceType, f, t);
		ruleset.doMakeTheMove(pieceType, f, t);
		try {
			// Connectivity can only be checked on the board after the move.
			ruleset.performPostMoveChecks();
		} catch (BradetixException e) {
			// Only a move can disconnect, as a placement touches a piece: take it back.
			state.getBoard().movePiece(t, f);
			throw e;
		}
		// The result is found before endTurn, which records it and passes the turn. A rejected
		// move never reaches endTurn, so the same player stays on move.
		MoveResult result = ruleset.determineMoveResult();
		state.endTurn(result);
		return result;
	}
}
