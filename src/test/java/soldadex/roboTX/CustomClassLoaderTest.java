/*
 * Checks CustomClassLoader. Running UnloadJavaFish.main must print nothing. findClass must define
 * JavaFish anew in the loader itself, so that the class differs from the one loaded by the
 * application. A name with no class file must raise ClassNotFoundException.
 */
package soldadex.roboTX;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class CustomClassLoaderTest {

    @Test
    public void unloadJavaFishRunsEveryEntryPoint() throws Exception {
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            UnloadJavaFish.main(new String[0]);
        } finally {
            System.setOut(stdout);
        }
        assertEquals("", out.toString());
    }

    @Test
    public void findClassDefinesTheClassInItsOwnLoader() throws Exception {
        CustomClassLoader loader = new CustomClassLoader();
        // Calling findClass directly skips the delegation that loadClass would do first.
        Class<?> fish = loader.findClass("soldadex.roboTX.JavaFish");
        assertSame(loader, fish.getClassLoader());
        assertNotSame(JavaFish.class, fish);
    }

    @Test(expected = ClassNotFoundException.class)
    public void unknownNameThrows() throws Exception {
        // getResourceAsStream returns null for a missing file, which findClass turns into the
        // exception.
        new CustomClassLoader().findClass("soldadex.roboTX.NoSuchClass");
    }
}
