/*
 * Generates the Employe class and its page once for the whole test class, compiles and loads the
 * class, and then drives it against the rh_employee database. Because the generated type does not
 * exist when the tests are compiled, its own methods are called by name through appel, while the
 * persistence methods it inherits are reached by casting instances to Dalbevan. The static dossier
 * and employe are set in genere and shared by every test. vide empties the table before each test,
 * so row counts and sets of ids depend only on that test.
 */
package elvetec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dalbevan.Dalbevan;
import etu002087.framework.ModelView;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// The class that Ecriture writes for the sample table employe of rh_employee, built as test.Main builds
// it, compiled against stubs/ and run against the database.
class EcritureTest {
    /**
     * Database, port, two credential fields and password, in the order that both Connect and
     * Ecriture take them.
     */
    static final String[] CONNEXION = "rh_employee,5432,postgres,postgres,PASSWORD_PLACEHOLDER".split(",");
    static File dossier;
    static Class<?> employe;

    static Connection connexion() {
        return new Connect(CONNEXION[0], CONNEXION[1], CONNEXION[2], CONNEXION[3], CONNEXION[4]).getconnection();
    }

    @BeforeAll
    static void genere() throws Exception {
        dossier = Files.createTempDirectory("employe").toFile();
        Connection con = connexion();
        // Arguments: table, an open connection, the class output directory, the five connection
        // fields, package, key column, the base URL of the routes, and the page directory. The
        // connection is only needed while generating and is closed right after.
        new Ecriture("employe", con, dossier + "/", CONNEXION[0], CONNEXION[1], CONNEXION[2], CONNEXION[3], CONNEXION[4],
                "etu000000.model", "idemploye", "http://localhost:8080/RHgestion/", dossier + "/").ClassAndpage();
        con.close();
        // The generated class is named after the table with a capital first letter, inside the
        // package given above.
        employe = Compilation.charge(new File(dossier, "Employe.java"), "etu000000.model.Employe");
    }

    static Object appel(Object objet, String nom, Object... valeurs) throws Exception {
        // The match is on name and number of parameters only, not on their types, so each name
        // must have one public method per arity; the arguments are passed to invoke as they are.
        for (Method methode : employe.getMethods()) {
            if (methode.getName().equals(nom) && methode.getParameterCount() == valeurs.length) {
                return methode.invoke(objet, valeurs);
            }
        }
        throw new NoSuchMethodException(nom);
    }

    static Date date(String texte) throws Exception {
        // Only the day counts here, matching how the hire date is compared after reading it back.
        return new SimpleDateFormat("yyyy-MM-dd").parse(texte);
    }

    static Dalbevan nouveau() throws Exception {
        return (Dalbevan) employe.getConstructor().newInstance();
    }

    static Dalbevan employe(String id, String nom, Float salaire, Date embauche, Integer age, Double note) throws Exception {
        Dalbevan e = nouveau();
        appel(e, "setidemploye", id);
        appel(e, "setnomemploye", nom);
        appel(e, "setsalaire", salaire);
        appel(e, "setdateembauche", embauche);
        appel(e, "setage", age);
        appel(e, "setnote", note);
        return e;
    }

    static String insere(String nom) throws Exception {
        // The id passed is not kept: insert is expected to return "insert" and set a generated id,
        // which the caller reads back and checks against a pattern.
        Dalbevan e = employe("x", nom, 1500.5f, date("2020-12-17"), 40, 12.5);
        assertEquals("insert", appel(e, "insertemploye"));
        return (String) appel(e, "getidemploye");
    }

    static Dalbevan lu(String id) throws Exception {
        Vector liste = nouveau().selectAllWithcondition("where idemploye='" + id + "'");
        return liste.isEmpty() ? null : (Dalbevan) liste.get(0);
    }

    static List<Object> valeurs(Object e) throws Exception {
        // The list compares boxed types as well as values, so salaire must come back as a Float,
        // age as an Integer and note as a Double.
        return List.of(appel(e, "getnomemploye"), appel(e, "getsalaire"), appel(e, "getdateembauche"), appel(e, "getage"), appel(e, "getnote"));
    }

    static Set<Object> ids(ModelView model) throws Exception {
        Set<Object> ids = new HashSet<Object>();
        // Each page puts its rows in a Vector under "liste"; a null salary would mean a column was
        // not read back.
        for (Object e : (Vector) model.getdata().get("liste")) {
            assertNotNull(appel(e, "getsalaire"));
            ids.add(appel(e, "getidemploye"));
        }
        return ids;
    }

    @BeforeEach
    void vide() throws Exception {
        nouveau().delete(null, "");
    }

    @Test
    void buildformulaireecritunlabeletuninputparcolonne() throws Exception {
        Connection con = connexion();
        // This shorter constructor writes only the form, Employe.html, into the same directory.
        new Ecriture("employe", con, dossier + "/", CONNEXION[0], CONNEXION[1], CONNEXION[2], CONNEXION[3], CONNEXION[4]).BuildFormulaire();
        con.close();
        String formulaire = Files.readString(new File(dossier, "Employe.html").toPath());
        // Only the float column becomes a number input and the date column a date input; the
        // integer and double columns stay text.
        String[][] attendus = {{"idemploye", "text"}, {"nomemploye", "text"}, {"salaire", "number"},
                {"dateembauche", "date"}, {"age", "text"}, {"note", "text"}};
        for (String[] colonne : attendus) {
            assertTrue(formulaire.contains("<label for=\"" + colonne[0] + "\">"), colonne[0]);
            assertTrue(formulaire.contains("<input type=\"" + colonne[1] + "\" id=\"" + colonne[0] + "\""), colonne[0]);
        }
        // The limit of -1 keeps trailing empty pieces, so pieces minus one counts every "<input"
        // exactly: six, one per column.
        assertEquals(attendus.length, formulaire.split("<input", -1).length - 1);
    }

    @Test
    void unecolonnerealdonneuneclassequicompile() throws Exception {
        // Built without a database: the column name and type pairs are given directly, to check
        // the mapping of a real column.
        Ecriture ecriture = new Ecriture();
        ecriture.setnomtable("mesure");
        Vector<String[]> colonnes = new Vector<String[]>();
        colonnes.add(new String[] {"idmesure", "varchar"});
        colonnes.add(new String[] {"valeur", "real"});
        ecriture.setColonne(colonnes);
        ecriture.setChemin(dossier + "/");
        ecriture.setpackage("etu000000.model");
        ecriture.setnomprimarykey("idmesure");
        ecriture.BuildClass();
        // A real column must give a setter that takes a Double.
        assertNotNull(Compilation.charge(new File(dossier, "Mesure.java"), "etu000000.model.Mesure").getMethod("setvaleur", Double.class));
    }

    @Test
    void insertdonneunecleetrelitlesvaleurs() throws Exception {
        String id = insere("Rasoa");
        assertTrue(id.matches("EMPL\\d{5}"), id);
        Dalbevan trouve = nouveau();
        appel(trouve, "setidemploye", id);
        trouve.findOne();
        assertEquals(List.of("Rasoa", 1500.5f, date("2020-12-17"), 40, 12.5), valeurs(trouve));
    }

    @Test
    void accuilleetpaginationdonnentdespagesdetroislignes() throws Exception {
        for (int i = 0; i < 5; i++) {
            insere("Rasoa" + i);
        }
        Object instance = nouveau();
        ModelView accuille = (ModelView) appel(instance, "accuilleemploye");
        assertEquals("employe.jsp", accuille.getnompage());
        // nbr holds the row offset of the page.
        assertEquals(0, accuille.getdata().get("nbr"));
        // With five rows, the page at offset 3 holds 3 on the first page and 2 on this one, and
        // the two sets together cover all five ids with no overlap.
        ModelView suivante = (ModelView) appel(instance, "paginationemploye", 3);
        assertEquals(3, suivante.getdata().get("nbr"));
        Set<Object> toutes = ids(accuille);
        toutes.addAll(ids(suivante));
        assertEquals(3, ids(accuille).size());
        assertEquals(2, ids(suivante).size());
        assertEquals(5, toutes.size());
        ModelView premiere = (ModelView) appel(instance, "paginationemploye", 0);
        assertEquals(0, premiere.getdata().get("nbr"));
        // Offset 0 must return the same page as the home action.
        assertEquals(ids(accuille), ids(premiere));
    }

    @Test
    void modificationecrittouteslescolonnes() throws Exception {
        String id = insere("Rasoa");
        Dalbevan e = employe(id, "Rabe", 2000.25f, date("2021-01-13"), 41, 14.0);
        // Every column except the key is overwritten on the row chosen by the id.
        assertEquals("update", appel(e, "modificationservice"));
        assertEquals(List.of("Rabe", 2000.25f, date("2021-01-13"), 41, 14.0), valeurs(lu(id)));
    }

    @Test
    void deletesupprimelaligneetlisteledebut() throws Exception {
        String id = insere("Rasoa");
        String reste = insere("Rabe");
        Dalbevan e = nouveau();
        appel(e, "setidemploye", id);
        // After deleting by key, the action returns the first page of the remaining rows, here
        // only reste.
        ModelView model = (ModelView) appel(e, "deleteemploye");
        assertEquals(Set.of(reste), ids(model));
        assertEquals(null, lu(id));
    }
}
