package bradetix.tournament;

import bradetix.studentgpollice.BradetixGameFactory;
import bradetix.studentgpollice.common.Coordinate;
import bradetix.studentgpollice.delta.DeltaBradetixGame;
import bradetix.util.BradetixGameID;
import bradetix.util.BradetixPieceType;
import bradetix.util.BradetixPlayerColor;
import bradetix.util.MoveResult;

/**
 * Singleton that runs one game between two players on Delta Bradetix; call initialize before every
 * game, because it resets all state including the log level and move limit.
 */
public class BradetixGameDirector {
	public enum BradetixLogLevel { NONE, BASIC, FULL };
	
	private static final BradetixGameDirector instance = new BradetixGameDirector();
	private BradetixGamePlayer red;
	private BradetixGamePlayer blue;
	private MoveResult gameStatus;
	private BradetixMoveRecord lastMove;
	private DeltaBradetixGame game;
	private BradetixGamePlayer playerOnMove;
	private Exception errorCause;
	private BradetixLogLevel logLevel;
	private int moveLimit;
	private int currentHalfMove;
	
	private BradetixGameDirector() {}
	
	public void initialize(BradetixGamePlayer blue, BradetixGamePlayer red) {
		this.red = red;
		this.blue = blue;
		playerOnMove = blue;
		gameStatus = MoveResult.OK;
		lastMove = null;
		// The cast holds only while the factory returns a DeltaBradetixGame for DELTA_BRADETIX.
		game = (DeltaBradetixGame)BradetixGameFactory.getInstance().makeBradetixGame(BradetixGameID.DELTA_BRADETIX);
		errorCause = null;
		logLevel = BradetixLogLevel.NONE;
		currentHalfMove = 0;
		moveLimit = 0;
	}
	
	public MoveResult playGame() {
		while (gameStatus == MoveResult.OK) {
			// The limit counts full turns, so with moveLimit 10, half-moves 0 through 19 are
			// played and the check at half-move 20 declares a draw; 0 means no limit.
			if (moveLimit > 0 && currentHalfMove > moveLimit * 2 - 1) {
				gameStatus = MoveResult.DRAW;
			} else {
				gameStatus = makeNextMove();
			}
			// The turn passes and the counter advances even on the final iteration, so after the
			// game ends playerOnMove is not the player who ended it.
			playerOnMove = playerOnMove == blue ? red : blue;
			currentHalfMove++;
		}
		if (logLevel != BradetixLogLevel.NONE) {
			System.out.println(gameStatus);
		}
		return gameStatus;
	}
	
	MoveResult makeNextMove() {
		// The opponent's previous move is handed to the player, and is null on the first turn.
		try {
			lastMove = getNextMove();
			if (lastMove == null) {
				// Player on move didn't move, so that player loses
				gameStatus = (playerOnMove == blue ? MoveResult.RED_WINS : MoveResult.BLUE_WINS);
			} else {
				gameStatus = game.makeMove(lastMove.getPiece(), lastMove.getFrom(), lastMove.getTo());
			}
		} catch (Exception e) {
			// Player on move made an illegal move
			errorCause = e;
			// Any exception from the player's move, not only a BradetixException, counts as a loss
			// for that player; it is kept for getErrorCause.
			gameStatus = (playerOnMove == blue ? MoveResult.RED_WINS : MoveResult.BLUE_WINS);
		}
		return gameStatus;
	}
	
	BradetixMoveRecord getNextMove() {
		BradetixMoveRecord move = playerOnMove.makeMove(lastMove);
		// Log the move if required
		if (move != null && logLevel != BradetixLogLevel.NONE) {
			BradetixPlayerColor c = playerOnMove == blue ? BradetixPlayerColor.BLUE : BradetixPlayerColor.RED;
			// Formatting for logging only; the player's own move record is what is returned and
			// played.
			Coordinate from = move.getFrom() == null ? null : Coordinate.guaranteedCoordinate(move.getFrom());
			Coordinate to = Coordinate.guaranteedCoordinate(move.getTo());
			BradetixPieceType type = move.getPiece();
			
			if (from == null) {
				System.out.println(c + " places " + type.getPrintableName() + " at " + to);
			} else {
				System.out.println(c + " moves " + type.getPrintableName() + " from " + from + " to " + to);
			}
		}
		return move;
	}
	
	public BradetixGamePlayer getPlayer(BradetixPlayerColor who) {
		return (who == BradetixPlayerColor.BLUE) ? blue : red;
	}
	
	public static BradetixGameDirector getInstance() {
		return instance;
	}

	public MoveResult getGameStatus() {
		return gameStatus;
	}

	public Exception getErrorCause() {
		return errorCause;
	}
	
	public void setLogLevel(BradetixLogLevel logLevel) {
		this.logLevel = logLevel;
	}

	public int getCurrentHalfMove() {
		return currentHalfMove;
	}

	public void setCurrentHalfMove(int currentHalfMove) {
		this.currentHalfMove = currentHalfMove;
	}

	public void setMoveLimit(int moveLimit) {
		this.moveLimit = moveLimit;
	}
}
