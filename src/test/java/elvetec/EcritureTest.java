package elvetec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// What Ecriture writes for the sample table employe of rh_employee.
class EcritureTest {
    static final String[] CONNEXION = "rh_employee,5432,postgres,postgres,PASSWORD_PLACEHOLDER".split(",");
    @TempDir
    File dossier;

    static Connection connexion() {
        return new Connect(CONNEXION[0], CONNEXION[1], CONNEXION[2], CONNEXION[3], CONNEXION[4]).getconnection();
    }

    @Test
    void buildformulaireecritunlabeletuninputparcolonne() throws Exception {
        Connection con = connexion();
        new Ecriture("employe", con, dossier + "/", CONNEXION[0], CONNEXION[1], CONNEXION[2], CONNEXION[3], CONNEXION[4]).BuildFormulaire();
        con.close();
        String formulaire = Files.readString(new File(dossier, "Employe.html").toPath());
        String[][] attendus = {{"idemploye", "text"}, {"nomemploye", "text"}, {"salaire", "number"},
                {"dateembauche", "date"}, {"age", "text"}, {"note", "text"}};
        for (String[] colonne : attendus) {
            assertTrue(formulaire.contains("<label for=\"" + colonne[0] + "\">"), colonne[0]);
            assertTrue(formulaire.contains("<input type=\"" + colonne[1] + "\" id=\"" + colonne[0] + "\""), colonne[0]);
        }
        assertEquals(attendus.length, formulaire.split("<input", -1).length - 1);
    }
}
