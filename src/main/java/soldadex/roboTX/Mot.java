package soldadex.roboTX;

/**
 * Die vier Motoren, M1 bis M4; Motor Mn treibt das Ausgangspaar O(2n-1), O(2n).
 */
public enum Mot {
	/**
	 * M4 uses duty indexes 6 and 7, the outputs O7 and O8.
	 */
	M1,M2,M3,M4
}
