/*
 * Checks FishFaceTX against controller files in a temporary folder named by tx.dir. Reading before
 * open must throw. A failed open must throw, and a later close must pass silently. After a
 * successful open, the inputs must match the values in com50.properties.
 */
package soldadex.roboTX;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FishFaceTXTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();
	private FishFaceTX tx = new FishFaceTX();

	@Before
	public void controllerFolder() {
		System.setProperty("tx.dir", dir.getRoot().getPath());
	}

	@After
	public void clear() {
		System.clearProperty("tx.dir");
	}

	@Test(expected = FishFaceException.class)
	public void readBeforeOpenThrows() {
		// checkOpen throws before the driver is asked.
		tx.getInput(Unv.I3);
	}

	@Test
	public void openWithoutControllerThrowsAndCloseThenDoesNothing() {
		try {
			tx.openController("com50");
			fail("kein Controller an com50");
		} catch (FishFaceException e) {
		}
		// open stayed false, so closeController skips the driver and throws nothing.
		tx.closeController();
	}

	@Test
	public void readsTheInputsOfTheOpenController() throws IOException {
		// I3 has no line, so it reads 0 and getInput returns false.
		Files.writeString(dir.newFile("com50.properties").toPath(), "I1=1\nI6=830\n");
		tx.openController("com50");
		assertEquals(830, tx.getAnalog(Unv.I6));
		assertTrue(tx.getInput(Unv.I1));
		assertFalse(tx.getInput(Unv.I3));
	}
}
