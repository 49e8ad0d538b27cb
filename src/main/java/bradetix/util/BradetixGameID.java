package bradetix.util;

/**
 * The versions of Bradetix.
 */
public enum BradetixGameID {
	/**
	 * Each constant needs a case in BradetixGameFactory's switch.
	 */
	DELTA_BRADETIX
}
