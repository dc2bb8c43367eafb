/*
 * Tests the persistence methods of Personne and Persone against a live PostgreSQL database, and
 * checks every write by reading the row back with a separate query instead of trusting the object
 * in memory. The helper lu selects by key through a quoted where clause, and insere builds a
 * Personne and inserts it without a caller connection. Counts such as one row after selectAll hold
 * only because vide runs before each test and empties the Personne table. Persone uses its own
 * table, which its test clears itself.
 */
package dalbevan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import elvetec.Connect;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;
import model.Persone;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import test.Personne;

// Dalbevan through test.Personne and model.Persone on database elvetec, read back through the database.
class DalbevanTest {
    /**
     * Parses to the minute in the default time zone, so stored dates must come back as the same
     * instant for the equality checks to pass.
     */
    static Date date(String texte) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(texte);
    }

    static Personne lu(String id) {
        // The id is pasted between quotes in the condition; an empty result gives null, which the
        // delete tests use to mean the row is gone.
        Vector liste = new Personne().selectAllWithcondition("where idpersonne='" + id + "'");
        return liste.isEmpty() ? null : (Personne) liste.get(0);
    }

    static Personne insere(String nom, String naissance) throws Exception {
        Personne p = new Personne(null, nom, date(naissance));
        // With no connection passed, the tests expect the row to be readable at once from another
        // query and the generated id to be set on p.
        p.insert(null);
        return p;
    }

    @BeforeEach
    void vide() {
        // An empty condition removes every row, so each test starts from an empty Personne table.
        new Personne().delete(null, "");
    }

    @Test
    void insertdonneunecleetserelitparfindoneetselectall() throws Exception {
        Personne p = insere("Rakoto", "1990-12-17 00:00");
        assertTrue(p.getidpersonne().matches("PERS\\d{5}"), p.getidpersonne());

        Personne trouve = new Personne();
        trouve.setidpersonne(p.getidpersonne());
        // Only the key is set before findOne, and the other fields are expected to be filled from
        // that row.
        trouve.findOne();
        assertEquals("Rakoto", trouve.getnompersonne());
        assertEquals(date("1990-12-17 00:00"), trouve.getdatenaissance());

        Vector tous = new Personne().selectAll();
        assertEquals(1, tous.size());
        assertEquals(p.getidpersonne(), ((Personne) tous.get(0)).getidpersonne());
        assertEquals(date("1990-12-17 00:00"), ((Personne) tous.get(0)).getdatenaissance());
        assertEquals("Rakoto", lu(p.getidpersonne()).getnompersonne());
    }

    @Test
    void updateparcleetparcondition() throws Exception {
        Personne p = insere("Rakoto", "1990-12-17 00:00");
        Personne autre = insere("Rabe", "1985-03-02 00:00");
        p.setnompersonne("Rasoa");
        p.setdatenaissance(date("1991-01-13 00:00"));
        p.update(null);
        assertEquals("Rasoa", lu(p.getidpersonne()).getnompersonne());
        assertEquals(date("1991-01-13 00:00"), lu(p.getidpersonne()).getdatenaissance());

        // The raw where and set clauses must change only the matching row, which the check on
        // autre confirms.
        p.update(null, "where idpersonne='" + p.getidpersonne() + "'", "set nompersonne='Soa'");
        assertEquals("Soa", lu(p.getidpersonne()).getnompersonne());
        assertEquals("Rabe", lu(autre.getidpersonne()).getnompersonne());
    }

    @Test
    void deleteparcleetparcondition() throws Exception {
        Personne p = insere("Rakoto", "1990-12-17 00:00");
        Personne autre = insere("Rabe", "1985-03-02 00:00");
        Personne reste = insere("Rasoa", "1991-01-13 00:00");
        p.delete(null);
        assertEquals(null, lu(p.getidpersonne()));
        // The condition, not reste's own key, chooses the row: three rows inserted, p removed by
        // key and the Rabe row by condition, leaving one, which is reste.
        reste.delete(null, "where nompersonne='Rabe'");
        assertEquals(null, lu(autre.getidpersonne()));
        assertEquals(1, new Personne().selectAll().size());
    }

    @Test
    void insertsurlaconnexionduappelantsevoitapressoncommit() throws Exception {
        // On a connection the caller supplies, insert must not commit: lu uses its own connection
        // and must not see the row until db.commit().
        Connection db = new Connect("elvetec", "5432", "postgres", "postgres", "PASSWORD_PLACEHOLDER").getconnection();
        Personne p = new Personne(null, "Rakoto", date("1990-12-17 00:00"));
        p.insert(db);
        assertEquals(null, lu(p.getidpersonne()));
        db.commit();
        db.close();
        assertEquals("Rakoto", lu(p.getidpersonne()).getnompersonne());
    }

    @Test
    void unedatenulleestinsereemiseajouretrelue() throws Exception {
        // A null date must be written as SQL null by insert, and again by update after a real date
        // was stored.
        Personne p = new Personne(null, "Rakoto", null);
        p.insert(null);
        assertEquals(null, lu(p.getidpersonne()).getdatenaissance());
        p.setdatenaissance(date("1990-12-17 00:00"));
        p.update(null);
        p.setdatenaissance(null);
        p.update(null);
        assertEquals(null, lu(p.getidpersonne()).getdatenaissance());
    }

    @Test
    void uneconnexionimpossibledonnesacause() {
        // A failed connection is expected to surface as a RuntimeException whose cause's message
        // names the missing database.
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> new Connect("inexistante", "5432", "postgres", "postgres", "PASSWORD_PLACEHOLDER").getconnection());
        assertTrue(e.getCause().getMessage().contains("inexistante"), e.toString());
    }

    @Test
    void persone() {
        // vide only clears Personne, so this test empties the Persone table itself.
        new Persone().delete(null, "");
        new Persone("Rakoto", "Jean", 30).insert(null);
        new Persone("Rabe", "Soa", 41).insert(null);
        Persone trouve = new Persone();
        trouve.setnom("Rakoto");
        // Only the name is set before findOne, and the first name and age are expected to come
        // from that row.
        trouve.findOne();
        assertEquals("Jean", trouve.getprenom());
        assertEquals(30, trouve.getage());
        Vector tous = new Persone().selectAll();
        assertEquals(2, tous.size());
        for (Object o : tous) {
            Persone persone = (Persone) o;
            // Each row is checked against the values inserted for its name, whatever order
            // selectAll returns them in.
            assertEquals(persone.getname().equals("Rakoto") ? "Jean 30" : "Soa 41", persone.getprenom() + " " + persone.getage());
        }
    }

    @Test
    void dateformatlitlesformesdeladateetdelheure() throws Exception {
        // Seconds are accepted and dropped, a day-first form is read, a date alone gives midnight,
        // and a run of digits with no separators must be rejected.
        assertEquals(date("1990-12-17 10:30"), Dateformat.convertirStringEnDate("1990-12-17 10:30:00"));
        assertEquals(date("1990-12-17 10:30"), Dateformat.convertirStringEnDate("17/12/1990 10:30"));
        assertEquals(date("1990-12-17 00:00"), Dateformat.convertirStringEnDate("17/12/1990"));
        assertEquals("1990-12-17 10:30", Dateformat.convertDateToString(date("1990-12-17 10:30")));
        assertThrows(IllegalArgumentException.class, () -> Dateformat.convertirStringEnDate("17121990"));
    }
}
