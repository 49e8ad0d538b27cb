/*
 * Checks the game director by handing it scripted players and asserting the final result, the
 * recorded error and the printed log. `move` builds a placement or a move from a type and two or
 * four numbers, and `player` replays a fixed list of moves, then returns null. One director
 * instance is shared, so each scenario first calls `initialize` with new players.
 */
package bradetix.tournament;

import static bradetix.util.BradetixPieceType.BUTTERFLY;
import static bradetix.util.BradetixPieceType.SPIDER;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import bradetix.studentgpollice.common.Coordinate;
import bradetix.util.BradetixPieceType;
import bradetix.util.MoveResult;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Iterator;
import java.util.List;
import org.junit.Test;

public class BradetixGameDirectorTest {
	private final BradetixGameDirector director = BradetixGameDirector.getInstance();

	/** A move: a piece type, then "x y" to place it or "fx fy x y" to move it. */
	private static BradetixMoveRecord move(BradetixPieceType type, int... c) {
		int k = c.length - 2;
		// Here the type is not among the ints: two numbers give k = 0 and a placement, while four
		// give k = 2 and a move from (c[0], c[1]).
		return new BradetixMoveRecord(type, k > 0 ? new Coordinate(c[0], c[1]) : null, new Coordinate(c[k], c[k + 1]));
	}

	/** A player that makes the moves in order, then none. */
	private static BradetixGamePlayer player(BradetixMoveRecord... moves) {
		Iterator<BradetixMoveRecord> it = List.of(moves).iterator();
		// The opponent's move is ignored, and null once the list runs out makes the player lose.
		return opponentsMove -> it.hasNext() ? it.next() : null;
	}

	@Test
	public void playsAGameToAWin() {
		// Blue's fourth move, the spider at (0, 1), fills the last free neighbour of red's
		// butterfly at (1, 0).
		director.initialize(player(move(BUTTERFLY, 0, 0), move(SPIDER, 1, 1), move(SPIDER, 2, -1), move(SPIDER, 0, 1)),
				player(move(BUTTERFLY, 1, 0), move(SPIDER, 2, 0), move(SPIDER, 1, -1)));
		assertEquals(MoveResult.BLUE_WINS, director.playGame());
		assertEquals(MoveResult.BLUE_WINS, director.getGameStatus());
	}

	@Test
	public void endings() {
		director.initialize(player(), player());
		// Blue makes no move at all, so red wins.
		assertEquals(MoveResult.RED_WINS, director.playGame());

		director.initialize(player(move(BUTTERFLY, 1, 1)), player());
		assertEquals(MoveResult.RED_WINS, director.playGame());
		assertEquals("First move must be at (0, 0)", director.getErrorCause().getMessage());

		director.initialize(player(move(BUTTERFLY, 0, 0)), opponentsMove -> {
			throw new IllegalStateException("player failed");
		});
		assertEquals(MoveResult.BLUE_WINS, director.playGame());
		assertEquals("player failed", director.getErrorCause().getMessage());

		// Blue has no second move, so only the limit of one turn each makes this a draw.
		director.initialize(player(move(BUTTERFLY, 0, 0)), player(move(BUTTERFLY, 1, 0)));
		director.setMoveLimit(1);
		assertEquals(MoveResult.DRAW, director.playGame());
		assertEquals(3, director.getCurrentHalfMove());
	}

	@Test
	public void basicLogPrintsMovesAndResult() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		// Capturing standard output lets the BASIC log lines be compared; restoring it in finally
		// keeps later tests off the buffer even if play fails.
		System.setOut(new PrintStream(out, true));
		try {
			director.initialize(player(move(BUTTERFLY, 0, 0), move(SPIDER, 1, 0), move(SPIDER, 1, 0, 1, -1)),
					player(move(BUTTERFLY, -1, 0), move(SPIDER, -2, 0)));
			director.setLogLevel(BradetixGameDirector.BradetixLogLevel.BASIC);
			director.playGame();
		} finally {
			System.setOut(console);
		}
		// Red has no third move after blue's spider move, so blue wins; \R accepts any line
		// separator.
		assertArrayEquals(new String[] {"BLUE places Butterfly at (0, 0)", "RED places Butterfly at (-1, 0)",
				"BLUE places Spider at (1, 0)", "RED places Spider at (-2, 0)", "BLUE moves Spider from (1, 0) to (1, -1)", "BLUE_WINS"}, out.toString().split("\\R"));
	}
}
