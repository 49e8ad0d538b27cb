package bradetix.example;

import bradetix.studentgpollice.common.Coordinate;
import bradetix.tournament.BradetixGameDirector;
import bradetix.tournament.BradetixGamePlayer;
import bradetix.tournament.BradetixMoveRecord;
import bradetix.util.BradetixPieceType;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.List;
import java.util.Queue;

/**
 * Plays one game of moves read from standard input, a half-move a line, blue first:
 * "TYPE x y" places a piece, "TYPE fx fy x y" moves one. An optional argument is the move limit.
 */
public class ScriptedGame {
	/** A player that makes its own lines' moves in order, then none. */
	static class ScriptedPlayer implements BradetixGamePlayer {
		/**
		 * Blue gets the even-numbered lines and red the odd ones, in order.
		 */
		final Queue<BradetixMoveRecord> moves = new ArrayDeque<>();

		@Override
		public BradetixMoveRecord makeMove(BradetixMoveRecord opponentsMove) {
			// Ignores the opponent's move. Once the queue is empty, poll gives null, which makes
			// this player lose.
			return moves.poll();
		}
	}

	/**
	 * Reads the moves and plays them.
	 * @param args the move limit, if any
	 */
	public static void main(String[] args) {
		ScriptedPlayer blue = new ScriptedPlayer(), red = new ScriptedPlayer();
		// Trimming and dropping blank lines first keeps a leading space from making an empty first
		// token, and keeps blue and red alternating.
		List<String> lines = new BufferedReader(new InputStreamReader(System.in)).lines().map(String::trim).filter(l -> !l.isEmpty()).toList();
		for (int i = 0; i < lines.size(); i++) {
			String[] t = lines.get(i).split("\\s+");
			// Three tokens give k = 1, a placement at t[1], t[2]; five give k = 3, a move from
			// t[1], t[2] to t[3], t[4].
			int k = t.length - 2;
			Coordinate from = k > 1 ? new Coordinate(Integer.parseInt(t[1]), Integer.parseInt(t[2])) : null;
			Coordinate to = new Coordinate(Integer.parseInt(t[k]), Integer.parseInt(t[k + 1]));
			(i % 2 == 0 ? blue : red).moves.add(new BradetixMoveRecord(BradetixPieceType.valueOf(t[0]), from, to));
		}
		BradetixGameDirector director = BradetixGameDirector.getInstance();
		director.initialize(blue, red);
		director.setLogLevel(BradetixGameDirector.BradetixLogLevel.BASIC);
		if (args.length > 0) {
			director.setMoveLimit(Integer.parseInt(args[0]));
		}
		director.playGame();
		// Set when a move was rejected or a player threw; only its message is shown.
		if (director.getErrorCause() != null) {
			System.out.println(director.getErrorCause().getMessage());
		}
	}
}
