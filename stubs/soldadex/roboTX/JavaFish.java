/*
 * Stand-in fuer den nativen Treiber und den TX Controller, die es auf diesen Rechnern nicht gibt.
 * Der Controller am Port P ist die Datei P.properties im Ordner der System-Property tx.dir
 * (Vorgabe stubs): ihre Zeilen I1= bis I12= sind die Eingaenge, jede jxGet...-Methode liest sie
 * neu. Die Ausgaenge eines offenen Controllers werden auf die Konsole geschrieben.
 */
package soldadex.roboTX;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Properties;

public class JavaFish {
	// Uebergabebereich: Port, Eingaenge I1 bis I12, Stufen der Ausgaenge O1 bis O8
	public String port;
	public int[] uni = new int[12];
	public int[] duty = new int[8];
	private boolean open = false;

	public JavaFish() {
	}

	public boolean jxOpenController() {
		open = file().isFile();
		return open;
	}

	public void jxCloseController() {
		if (open)
			System.out.println(port + " closed");
		open = false;
	}

	public void jxGetAnalog() { read(); }
	public void jxGetDistance() { read(); }
	public void jxGetInput() { read(); }
	public void jxGetTrack() { read(); }
	public void jxGetVoltage() { read(); }

	public void jxSetLamp() { send(); }
	public void jxSetMotor() { send(); }
	public void jxStartMotor() { send(); }
	public void jxStartMotorSync() { send(); }

	// Ohne Geraet: keine Zaehler, kein I2C, kein GPS; Motoren sind sofort bereit.
	public int jxGetCounter() { return 0; }
	public void jxClearCounter() { }
	public boolean jxIsMotorReady() { return true; }
	public boolean jxAreMotorsReady() { return true; }
	public int jxi2cread() { return 0; }
	public void jxi2cwrite() { }
	public void jxInitGPS() { }
	public int jxGetGPSSat() { return 0; }
	public double jxGetGPSBreite() { return 0; }
	public double jxGetGPSLaenge() { return 0; }
	public long jxGetGPSZeit() { return 0; }
	public double jxGetGPSGesch() { return 0; }
	public double jxGetGPSHoehe() { return 0; }
	public void escape() { }
	public long getTickCount() { return System.currentTimeMillis(); }
	public void sleep() { }

	private File file() {
		return new File(System.getProperty("tx.dir", "stubs"), port + ".properties");
	}

	// Eine fehlende Zeile liest 0.
	private void read() {
		Properties p = new Properties();
		try (FileInputStream in = new FileInputStream(file())) {
			p.load(in);
		} catch (IOException e) {
		}
		for (int i = 0; i < uni.length; i++)
			uni[i] = Integer.parseInt(p.getProperty("I" + (i + 1), "0").trim());
	}

	private void send() {
		if (open)
			System.out.println(port + " " + Arrays.toString(duty));
	}
}
