/*
 * Twelve constants I1 to I12; each ordinal is its number minus one.
 */
package soldadex.roboTX;

public enum Unv {
	I1,I2,I3,I4,I5,I6,I7,I8,
	I9,I10,I11,I12
}
