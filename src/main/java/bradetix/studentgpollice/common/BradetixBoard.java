package bradetix.studentgpollice.common;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The hex board: which piece stands on each occupied hex.
 */
public class BradetixBoard {
	/**
	 * Only occupied hexes are keys; Coordinate's value equality lets a newly built coordinate find
	 * a piece.
	 */
	private final Map<Coordinate, BradetixPiece> pieces = new HashMap<>();

	/**
	 * The six axial neighbours; e.g. (1, 0) gives (1, 1), (2, 0), (2, -1), (1, -1), (0, 0), (0,
	 * 1).
	 */
	private static List<Coordinate> neighbours(Coordinate c) {
		int x = c.getX(), y = c.getY();
		return List.of(new Coordinate(x, y + 1), new Coordinate(x + 1, y), new Coordinate(x + 1, y - 1),
				new Coordinate(x, y - 1), new Coordinate(x - 1, y), new Coordinate(x - 1, y + 1));
	}

	/**
	 * @param c a hex
	 * @return the piece on it, or {@code null} if it is empty
	 */
	public BradetixPiece getPieceAt(Coordinate c) {
		return pieces.get(c);
	}

	/** @return whether no piece is on the board */
	public boolean isEmpty() {
		return pieces.isEmpty();
	}

	/**
	 * @param c a hex
	 * @return whether a neighbour of it holds a piece
	 */
	public boolean hasPieceAdjacentTo(Coordinate c) {
		return neighbours(c).stream().anyMatch(pieces::containsKey);
	}

	/**
	 * @param piece the piece to put
	 * @param c the hex to put it on
	 */
	public void putPieceAt(BradetixPiece piece, Coordinate c) {
		pieces.put(c, piece);
	}

	/**
	 * Moves the piece on one hex to another.
	 * @param from the hex it stands on
	 * @param to the hex it goes to
	 */
	public void movePiece(Coordinate from, Coordinate to) {
		// remove runs before put, so a move to the same hex leaves the piece where it was.
		pieces.put(to, pieces.remove(from));
	}

	/** @return whether every piece can be reached from any other through occupied neighbours */
	public boolean isConnected() {
		// An empty board counts as connected.
		if (pieces.isEmpty()) {
			return true;
		}
		Set<Coordinate> reached = new HashSet<>();
		Deque<Coordinate> todo = new ArrayDeque<>(List.of(pieces.keySet().iterator().next()));
		while (!todo.isEmpty()) {
			Coordinate c = todo.pop();
			// Empty neighbours are queued but dropped here; add returning false keeps a hex from
			// being expanded twice.
			if (pieces.containsKey(c) && reached.add(c)) {
				todo.addAll(neighbours(c));
			}
		}
		// The counts match only if every piece was reached from the start hex.
		return reached.size() == pieces.size();
	}

	/**
	 * @param piece a piece on the board
	 * @return whether all six neighbours of its hex are occupied
	 */
	public boolean isSurrounded(BradetixPiece piece) {
		// Pieces are matched by identity, not by type or colour; a piece not on the board gives
		// false.
		for (Map.Entry<Coordinate, BradetixPiece> e : pieces.entrySet()) {
			if (e.getValue() == piece) {
				return neighbours(e.getKey()).stream().allMatch(pieces::containsKey);
			}
		}
		return false;
	}
}
