package soldadex.roboTX;

/**
 * Die acht Ausgaenge des Controllers, O1 bis O8.
 */
public enum Out {
	/**
	 * The ordinal is the duty index: O8 writes duty[7].
	 */
	O1,O2,O3,O4,O5,O6,O7,O8
}
