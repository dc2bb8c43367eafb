package elvetec;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import javax.tools.ToolProvider;

// Test helper: compiles a class that Ecriture wrote against the project's classes and stubs/ (compiled
// with the tests), and loads it beside them.
public class Compilation {
    public static Class<?> charge(File source, String nomclasse) throws Exception {
        File sortie = Files.createTempDirectory("classes").toFile();
        int rc = ToolProvider.getSystemJavaCompiler().run(null, null, null,
                "-cp", System.getProperty("java.class.path"), "-d", sortie.getPath(), source.getPath());
        assertEquals(0, rc, "the generated class compiles");
        return new URLClassLoader(new URL[] {sortie.toURI().toURL()}, Compilation.class.getClassLoader()).loadClass(nomclasse);
    }
}
