package soldadex.roboTX;

/**
 * Fehler des Controllers, ungeprueft, da setLamp und setMotor ausserhalb jedes try gerufen werden.
 */
public class FishFaceException extends RuntimeException {
	/**
	 * toString shows the full class name, then this message.
	 */
	public FishFaceException(String message) {
		super(message);
	}
}
