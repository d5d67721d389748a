package soldadex.roboTX;

/**
 * Verbindung zum TX Controller; spricht mit ihm nur ueber den Treiber JavaFish.
 */
public class FishFaceTX {
	private JavaFish fish = new JavaFish();
	private boolean open = false;

	/**
	 * Oeffnet den Controller am Port, wirft FishFaceException, wenn dort keiner antwortet.
	 */
	public void openController(String port) {
		// The port must be set before jxOpenController; a failed open leaves open false, so every
		// later access throws.
		fish.port = port;
		if (!fish.jxOpenController())
			throw new FishFaceException("Kein Controller an " + port);
		open = true;
	}

	/**
	 * Schliesst den Controller; ist er nicht offen, geschieht nichts.
	 */
	public void closeController() {
		if (open)
			fish.jxCloseController();
		// Cleared even when already closed, so repeated closes do nothing.
		open = false;
	}

	public int getTrack(Unv input) {
		checkOpen();
		fish.jxGetTrack();
		// After the driver call the value is read from uni at the Unv ordinal, for example I6 from
		// index 5.
		return fish.uni[input.ordinal()];
	}

	public int getAnalog(Unv input) {
		checkOpen();
		fish.jxGetAnalog();
		return fish.uni[input.ordinal()];
	}

	public int getVoltage(Unv input) {
		checkOpen();
		fish.jxGetVoltage();
		return fish.uni[input.ordinal()];
	}

	/**
	 * Wahr, wenn der Wert des Eingangs nicht 0 ist.
	 */
	public boolean getInput(Unv input) {
		checkOpen();
		fish.jxGetInput();
		return fish.uni[input.ordinal()] != 0;
	}

	/**
	 * Setzt die Stufe eines Ausgangs, 0 bis 512.
	 */
	public void setLamp(Out output, int level) {
		checkOpen();
		fish.duty[output.ordinal()] = level;
		fish.jxSetLamp();
	}

	/**
	 * Setzt das Ausgangspaar des Motors: Left 512/0, Right 0/512, Off 0/0.
	 */
	public void setMotor(Mot motor, Dir dir) {
		checkOpen();
		fish.duty[2 * motor.ordinal()] = dir == Dir.Left ? 512 : 0;
		fish.duty[2 * motor.ordinal() + 1] = dir == Dir.Right ? 512 : 0;
		fish.jxSetMotor();
	}

	public void pause(int ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			// An interrupt becomes an unchecked FishFaceException.
			throw new FishFaceException(e.toString());
		}
	}

	private void checkOpen() {
		if (!open)
			throw new FishFaceException("Controller nicht geoeffnet");
	}
}
