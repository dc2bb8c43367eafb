/*
 * Runs test.Main in a separate JVM with the same class path and a temporary working directory,
 * typing its answers into standard input, then compiles the class it wrote and reads the JSP page.
 * Main writes under the C:/L3/RHgestion path, which the test creates and reads below its temporary
 * directory, so that path is taken relative to the working directory. The checks cover the
 * columns, the key annotation, the exact set of routes, the links in the page and how the page
 * reloads.
 */
package test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dalbevan.APrimarykey;
import elvetec.Compilation;
import etu002087.framework.Urlannotation;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Pattern;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// test.Main run as a user runs it, in a working directory of the test's own, on the sample table employe.
class MainTest {
    static final String[] COLONNES = {"idemploye", "nomemploye", "salaire", "dateembauche", "age", "note"};
    /**
     * Table name, package and key column, one per line; each run then appends a true or false
     * answer.
     */
    static final String REPONSES = "employe\netu000000.model\nidemploye\n";

    @TempDir
    File dossier;

    String lance(String reponses) throws Exception {
        // The classes directory is created first so that Main has somewhere to write the class.
        new File(dossier, "C:/L3/RHgestion/WEB-INF/classes").mkdirs();
        Process main = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("java.class.path"), "test.Main")
                .directory(dossier).redirectErrorStream(true).start();
        // Closing standard input lets Main reach the end of its input instead of waiting for more
        // answers.
        main.getOutputStream().write(reponses.getBytes());
        main.getOutputStream().close();
        // All output, with errors merged into it, is read before waitFor so the child never blocks
        // on a full pipe; it is then shown in failure messages.
        String sortie = new String(main.getInputStream().readAllBytes());
        main.waitFor();
        return sortie;
    }

    File classe() {
        return new File(dossier, "C:/L3/RHgestion/WEB-INF/classes/Employe.java");
    }

    String page() throws Exception {
        return Files.readString(new File(dossier, "C:/L3/RHgestion/employe.jsp").toPath());
    }

    @Test
    void mainecritlaclasseetlapagedelatable() throws Exception {
        String sortie = lance(REPONSES + "true\n");
        Class<?> employe = Compilation.charge(classe(), "etu000000.model.Employe");
        for (String colonne : COLONNES) {
            assertNotNull(employe.getDeclaredField(colonne), sortie);
        }
        assertEquals("idemploye", employe.getMethod("getidemploye").getAnnotation(APrimarykey.class).nomprimarykey());
        Set<String> routes = new TreeSet<String>();
        for (Method methode : employe.getDeclaredMethods()) {
            if (methode.isAnnotationPresent(Urlannotation.class)) {
                routes.add(methode.getAnnotation(Urlannotation.class).index());
            }
        }
        // Exactly these five routes, with no extra annotated method.
        assertEquals(new TreeSet<String>(Set.of("accuilleemploye.do", "insertemploye.do", "paginationemploye.do",
                "modificationemploye.do", "deleteemploye.do")), routes);

        String page = page();
        for (String colonne : COLONNES) {
            assertTrue(page.contains("<th>" + colonne + "</th>"), colonne);
        }
        for (String route : new String[] {"pagination", "delete", "insert", "modification"}) {
            assertTrue(page.contains("\"http://localhost:8080/RHgestion/" + route + "employe.do"), route);
        }
        // stored values are escaped, and the page reloads once the add or edit request has ended
        assertFalse(page.matches("(?s).*out\\.print(ln)?\\( service\\..*"));
        // Pattern.quote makes the dots and parentheses match literally, and a limit of -1 keeps
        // the count exact.
        assertEquals(2, page.split(Pattern.quote(".finally(() => window.location.reload());"), -1).length - 1);
    }

    @Test
    void unesecondegenerationremplacelaclasseetlapage() throws Exception {
        // The first answers end in false and are asked again; after the second generation the
        // class must still compile and the page must hold one document, not two appended together.
        lance(REPONSES + "false\n" + REPONSES + "true\n");
        Compilation.charge(classe(), "etu000000.model.Employe");
        assertEquals(1, page().split("<!DOCTYPE html>", -1).length - 1);
    }
}
