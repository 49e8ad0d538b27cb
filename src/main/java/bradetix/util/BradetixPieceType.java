package bradetix.util;

/**
 * The types of piece; a version uses some of them.
 */
public enum BradetixPieceType {
	/**
	 * Log lines show the printable name; rule messages use the constant name.
	 */
	BUTTERFLY("Butterfly"), SPIDER("Spider"), BEETLE("Beetle");

	private final String printableName;

	BradetixPieceType(String printableName) {
		this.printableName = printableName;
	}

	/** @return the name to show a person */
	public String getPrintableName() {
		return printableName;
	}
}
