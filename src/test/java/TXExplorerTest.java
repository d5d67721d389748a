/*
 * Tests the TX Explorer against the JavaFish driver, which treats the file com50.properties in the
 * folder named by tx.dir as the controller at com50 and prints each output change as "com50 [eight
 * levels]" and each close as "com50 closed". Before each test a temporary folder gets that file
 * with I3=1, and System.out is captured so that tests can check the printed lines. The two tests
 * that start main run it in a separate JVM and check its exit status and output. The other tests
 * drive a frame or button in this JVM and compare the last printed lines.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import soldadex.roboTX.FishFaceTX;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.Timer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TXExplorerTest
{
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();
	/**
	 * Keeps the real console so that restore can put it back; without this, later tests would
	 * print into this buffer.
	 */
	private PrintStream stdout = System.out;
	private ByteArrayOutputStream out = new ByteArrayOutputStream();

	// Ein Controller an com50, dessen Endschalter I3 gedrueckt ist
	@Before
	public void controller() throws IOException
	{
		// With I3=1, getInput(Unv.I3) is true, because JavaFish rereads this file on every jxGet
		// call.
		Files.writeString(dir.newFile("com50.properties").toPath(), "I3=1\n");
		System.setProperty("tx.dir", dir.getRoot().getPath());
		System.setOut(new PrintStream(out, true));
	}

	@After
	public void restore()
	{
		System.setOut(stdout);
		System.clearProperty("tx.dir");
	}

	private String[] lines()
	{
		// \R matches any line break, so CRLF leaves no stray \r, and split drops the trailing
		// empty string, so the last element is the newest line.
		return out.toString().split("\\R");
	}

	// Startet main in einer eigenen JVM mit den Controllern aus txDir; gibt Exit-Status und Ausgabe zurueck
	private static String[] run(String main, File txDir) throws Exception
	{
		// The classpath is relative to the working directory, and stderr is merged into stdout so
		// that exception text shows up in the output.
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dtx.dir=" + txDir,
				"-cp", "target/classes" + File.pathSeparator + "target/test-classes", main)
				.redirectErrorStream(true).start();
		// Reads all output before waitFor, so the child cannot block on a full pipe.
		String output = new String(p.getInputStream().readAllBytes());
		return new String[] {"" + p.waitFor(), output};
	}

	@Test(timeout = 60000)
	public void explorerEndsWhenI3IsPressed() throws Exception
	{
		String[] r = run("gFaceTX", dir.getRoot());
		// The output is the failure message, "0" is expected and the exit status is the actual
		// value.
		assertEquals(r[1], "0", r[0]);
		assertTrue(r[1], r[1].trim().endsWith("com50 closed"));
	}

	// Der TX Explorer; bestaetigt jeden Fehlerdialog, nachdem er dessen Meldung ausgegeben hat
	public static class ConfirmingError
	{
		/**
		 * A Swing timer polls every 100 ms on the event thread and assumes that the first
		 * component of a showing dialog is a JOptionPane; disposing the dialog lets the blocked
		 * caller go on.
		 */
		public static void main(String[] args)
		{
			new Timer(100, e -> {
				for (Window w : Window.getWindows())
					if (w instanceof JDialog && w.isShowing())
					{
						System.out.println(((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).getMessage());
						w.dispose();
					}
			}).start();
			gFaceTX.main(args);
		}
	}

	@Test(timeout = 60000)
	public void failedOpenIsShownUntilConfirmedAndEndsWithError() throws Exception
	{
		// The fresh folder holds no com50.properties, so openController throws, and println of the
		// message object prints its toString.
		String[] r = run("TXExplorerTest$ConfirmingError", dir.newFolder());
		assertEquals(r[1], "1", r[0]);
		assertEquals("soldadex.roboTX.FishFaceException: Kein Controller an com50", r[1].trim());
	}

	@Test
	public void arrowKeysDriveWhileHeld()
	{
		FishFaceTX tx = new FishFaceTX();
		tx.openController("com50");
		mainFrame frame = new mainFrame("TX Explorer", tx);
		int[] keys = {KeyEvent.VK_UP, KeyEvent.VK_DOWN, KeyEvent.VK_RIGHT, KeyEvent.VK_LEFT};
		// Expected starts of the duty array; for example, up sets M1 and M2 to Left, so duty[0]
		// and duty[2] are 512. Only the first four levels are checked.
		String[] driving = {"[512, 0, 512, 0,", "[0, 512, 0, 512,", "[0, 512, 512, 0,", "[512, 0, 0, 512,"};
		for (int i = 0; i < keys.length; i++)
		{
			frame.keyPressed(new KeyEvent(frame, KeyEvent.KEY_PRESSED, 0, 0, keys[i], KeyEvent.CHAR_UNDEFINED));
			String[] l = lines();
			assertTrue(l[l.length - 1], l[l.length - 1].startsWith("com50 " + driving[i]));
			frame.keyReleased(new KeyEvent(frame, KeyEvent.KEY_RELEASED, 0, 0, keys[i], KeyEvent.CHAR_UNDEFINED));
			l = lines();
			assertEquals("com50 [0, 0, 0, 0, 0, 0, 0, 0]", l[l.length - 1]);
		}
		frame.dispose();
	}

	@Test
	public void escClosesTheWindow()
	{
		// A null controller means that Esc must not touch the controller.
		mainFrame frame = new mainFrame("TX Explorer", null);
		frame.setVisible(true);
		frame.keyPressed(new KeyEvent(frame, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED));
		assertFalse(frame.isVisible());
		frame.dispose();
	}

	@Test
	public void blinkenSwitchesLampO8OnAndOff()
	{
		gFaceTX gf = new gFaceTX();
		gf.tx.openController("com50");
		long start = System.currentTimeMillis();
		// doClick runs the listener on this thread, so the elapsed time covers the whole blink.
		gf.Hupe.doClick();
		assertTrue(System.currentTimeMillis() - start >= 1000);
		assertArrayEquals(new String[] {"com50 [0, 0, 0, 0, 0, 0, 0, 480]", "com50 [0, 0, 0, 0, 0, 0, 0, 0]"}, lines());
		gf.tx.closeController();
		gf.frmMain.dispose();
	}
}
