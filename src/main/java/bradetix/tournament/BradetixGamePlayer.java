package bradetix.tournament;

/**
 * A player that the caller of BradetixGameDirector hands in.
 */
public interface BradetixGamePlayer {
	/**
	 * @param opponentsMove the opponent's last move, or {@code null} on the first turn
	 * @return this player's move, or {@code null} to make none and lose
	 */
	BradetixMoveRecord makeMove(BradetixMoveRecord opponentsMove);
}
