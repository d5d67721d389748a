package soldadex.roboTX;

/**
 * Drehrichtung eines Motors: aus, links oder rechts.
 */
public enum Dir {
	/**
	 * setMotor compares the values directly; their order has no effect.
	 */
	Off,Left,Right
}
