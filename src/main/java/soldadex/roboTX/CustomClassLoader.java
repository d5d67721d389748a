package soldadex.roboTX;

import java.io.IOException;
import java.io.InputStream;

/**
 * Liest eine Klasse selbst aus ihrer Klassendatei im Klassenpfad und definiert sie, so dass sie
 * zu diesem Lader gehoert und mit ihm entladen werden kann.
 */
public class CustomClassLoader extends ClassLoader {

    @Override
    protected Class<?> findClass(String name) throws ClassNotFoundException {
        try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) {
                throw new ClassNotFoundException(name);
            }
            byte[] bytes = in.readAllBytes();
            // Defining the same name twice in one loader throws LinkageError, so each loader takes
            // a class only once.
            return defineClass(name, bytes, 0, bytes.length);
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }
}
