/*
 * Drives Delta Bradetix games made by the factory, writing each half-move as text. `play` parses
 * and plays moves in order on the current game and returns the last result. `expect` starts a
 * fresh game first and checks that the last of its moves is rejected with the exact message. A
 * game made in `newGame` keeps its state across `play` calls in one test, so later assertions
 * build on earlier moves.
 */
package bradetix.studentgpollice.delta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import bradetix.common.BradetixException;
import bradetix.common.BradetixGame;
import bradetix.studentgpollice.BradetixGameFactory;
import bradetix.studentgpollice.common.Coordinate;
import bradetix.util.BradetixGameID;
import bradetix.util.BradetixPieceType;
import bradetix.util.MoveResult;
import org.junit.Before;
import org.junit.Test;

public class DeltaBradetixGameTest {
	private BradetixGame game;

	@Before
	public void newGame() {
		game = BradetixGameFactory.getInstance().makeBradetixGame(BradetixGameID.DELTA_BRADETIX);
	}

	/** Plays moves written "TYPE x y" (a placement) or "TYPE fx fy x y"; returns the last result. */
	private MoveResult play(String... moves) throws BradetixException {
		MoveResult result = null;
		for (String move : moves) {
			String[] t = move.split(" ");
			// The token count picks the form: "SPIDER 1 0" has three tokens, so k is 1, from is
			// null and to is (1, 0); "SPIDER 0 0 0 1" has five tokens, so k is 3, from is (0, 0)
			// and to is (0, 1).
			int k = t.length - 2;
			Coordinate from = k > 1 ? new Coordinate(Integer.parseInt(t[1]), Integer.parseInt(t[2])) : null;
			result = game.makeMove(BradetixPieceType.valueOf(t[0]), from, new Coordinate(Integer.parseInt(t[k]), Integer.parseInt(t[k + 1])));
		}
		return result;
	}

	/** In a new game, the moves' last one is rejected with the message. */
	private void expect(String message, String... moves) {
		// Starting over lets one test check several rejected sequences, each from an empty board.
		newGame();
		assertEquals(message, assertThrows(BradetixException.class, () -> play(moves)).getMessage());
	}

	@Test
	public void blueWinsBySurroundingRedButterfly() throws BradetixException {
		// The blue butterfly and four spiders fill five of the six neighbours of red's butterfly
		// at (1, 0), so blue's spider at (0, 1) fills the last one.
		assertEquals(MoveResult.OK, play("BUTTERFLY 0 0", "BUTTERFLY 1 0", "SPIDER 1 1", "SPIDER 2 0", "SPIDER 2 -1", "SPIDER 1 -1"));
		assertEquals(MoveResult.BLUE_WINS, play("SPIDER 0 1"));
		assertEquals("You cannot move, the game is over", assertThrows(BradetixException.class, () -> play("SPIDER 0 -1")).getMessage());
	}

	@Test
	public void placementRules() {
		expect("First move must be at (0, 0)", "BUTTERFLY 1 1");
		expect("Piece was not placed adjacent to another piece", "BUTTERFLY 0 0", "BUTTERFLY 5 5");
		expect("You cannot put a piece on top of another piece", "BUTTERFLY 0 0", "BUTTERFLY 1 0", "SPIDER 0 0");
		expect("BLUE cannot place two butterflies", "BUTTERFLY 0 0", "BUTTERFLY 1 0", "BUTTERFLY 0 1");
		expect("BEETLE is not in this version of Bradetix", "BEETLE 0 0");
		// Blue places five spiders at x = 1 to 5, so its sixth spider, the thirteenth half-move,
		// exceeds the inventory of five.
		expect("BLUE has no SPIDER left", "BUTTERFLY 0 0", "BUTTERFLY -1 0", "SPIDER 1 0", "SPIDER -2 0", "SPIDER 2 0", "SPIDER -3 0",
				"SPIDER 3 0", "SPIDER -4 0", "SPIDER 4 0", "SPIDER -5 0", "SPIDER 5 0", "SPIDER -6 0", "SPIDER 6 0");
		// Blue's fourth placement without a butterfly is the seventh half-move, made after six
		// half-moves.
		expect("Blue must play butterfly within four moves (on move 6)",
				"SPIDER 0 0", "SPIDER 1 0", "SPIDER -1 0", "SPIDER 2 0", "SPIDER -2 0", "SPIDER 3 0", "SPIDER -3 0");
	}

	@Test
	public void moveRules() throws BradetixException {
		expect("You cannot move from an unoccupied hex", "BUTTERFLY 0 0", "BUTTERFLY 1 0", "SPIDER 5 5 0 1");
		expect("The piece on hex (0, 0) is not a SPIDER", "BUTTERFLY 0 0", "BUTTERFLY 1 0", "SPIDER 0 0 0 1");
		// (0, -1) has no neighbour at (1, 0), so red's butterfly is left apart.
		expect("The move left the pieces disconnected", "BUTTERFLY 0 0", "BUTTERFLY 1 0", "BUTTERFLY 0 0 0 -1");
		// The rejected move is taken back, so blue's butterfly still joins this spider to the rest.
		assertEquals(MoveResult.OK, play("SPIDER 0 1"));
	}

	@Test
	public void bothButterfliesSurroundedIsADraw() throws BradetixException {
		// The last spider at (0, 1) neighbours both butterflies and completes both rings at once.
		assertEquals(MoveResult.DRAW, play("BUTTERFLY 0 0", "BUTTERFLY 1 0", "SPIDER -1 0", "SPIDER 2 0", "SPIDER 0 -1",
				"SPIDER 2 -1", "SPIDER -1 1", "SPIDER 1 1", "SPIDER 1 -1", "SPIDER 0 1"));
	}
}
