package bradetix.studentgpollice.delta;

import bradetix.common.BradetixException;
import bradetix.studentgpollice.common.BradetixRuleset;
import bradetix.studentgpollice.common.BradetixState;
import bradetix.studentgpollice.common.Coordinate;
import bradetix.util.BradetixPieceType;

/**
 * The rules of Delta Bradetix, where a piece is placed only while its player has one left.
 */
public class DeltaBradetixRuleset extends BradetixRuleset {
	/**
	 * @param state the state of the game the rules check
	 */
	public DeltaBradetixRuleset(BradetixState state) {
		this.state = state;
	}

	/**
	 * Also rejects placing a type of which the player on move has none left.
	 */
	@Override
	protected void ensurePieceIsAvailable(BradetixPieceType pieceType, Coordinate from) throws BradetixException {
		// The shared checks run first. The lookup below needs a type in the inventory: get gives
		// null otherwise, and comparing null with 0 throws. A move never checks the inventory.
		super.ensurePieceIsAvailable(pieceType, from);
		if (from == null && state.getPieceInventory(state.getPlayerOnMove()).get(pieceType) == 0) {
			throw new BradetixException(state.getPlayerOnMove() + " has no " + pieceType + " left");
		}
	}
}
