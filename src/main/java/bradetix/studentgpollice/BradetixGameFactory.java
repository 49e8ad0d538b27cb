package bradetix.studentgpollice;

import bradetix.common.BradetixGame;
import bradetix.studentgpollice.delta.DeltaBradetixGame;
import bradetix.util.BradetixGameID;

/**
 * Singleton that makes a new game of a given Bradetix version.
 */
public class BradetixGameFactory {
	/**
	 * Built when the class loads, so getInstance needs no locking.
	 */
	private static final BradetixGameFactory instance = new BradetixGameFactory();

	private BradetixGameFactory() {}

	/** @return the one factory */
	public static BradetixGameFactory getInstance() {
		return instance;
	}

	/**
	 * @param id the version to play
	 * @return a new game of that version
	 */
	public BradetixGame makeBradetixGame(BradetixGameID id) {
		// A switch expression over an enum must cover every constant, so a new BradetixGameID will
		// not compile without a case here.
		return switch (id) {
			case DELTA_BRADETIX -> new DeltaBradetixGame();
		};
	}
}
