/*
 * Maps a person to the "personne" table, using sequence "personnesequence" and the database
 * settings in the class annotations. Setters and getters are tagged with their columns, and
 * getidpersonne is the primary key. Constructing with a null id makes setidpersonne ask Dalbevan
 * for a new key. This relies on setchild having run first, which both constructors ensure.
 */
package test;

import dalbevan.ANomTable;
import dalbevan.APrimarykey;
import dalbevan.Adatabase;
import dalbevan.AmethodeGet;
import dalbevan.AmethodeSet;
import dalbevan.Dalbevan;

import java.util.Date;

@ANomTable(nomtable = "personne",nbrclonne = 3,nomsequence = "personnesequence")
@Adatabase(nombase = "elvetec",typebase = "postgres",nomuser = "postgres",password = "PASSWORD_PLACEHOLDER",port = "5432")
public class Personne extends Dalbevan {
    String idpersonne;
    String nompersonne;
    Date datenaissance;

    /**
     * Leaves all three fields null, and no key is generated.
     */
    public Personne(){super.setchild(this);}
    /**
     * For example, new Personne(null, name, date) gets a generated, upper-cased id, while a
     * non-null id is stored as given.
     */
    public Personne(String idpersonne,String nompersonne,Date datenaissance){
        super.setchild(this);
        setidpersonne(idpersonne);
        setnompersonne(nompersonne);
        setdatenaissance(datenaissance);
    }

    @AmethodeSet(nomcolonne = "idpersonne")
    public void setidpersonne(String idpersonne){
        // A null id gets a fresh key from Dalbevan, upper-cased before storing; a non-null id
        // is kept unchanged.
        if(idpersonne == null) {
            this.idpersonne = super.newprimarykey().toUpperCase();
            // Each generated key is printed to standard output.
            System.out.println(this.idpersonne);
        } else {
                this.idpersonne =idpersonne;
        }}

    @AmethodeSet(nomcolonne = "nompersonne")
    public void setnompersonne(String nompersonne){
        this.nompersonne = nompersonne;
    }
    @AmethodeSet(nomcolonne = "datenaissance")
    public void setdatenaissance(Date datenaissance){
        this.datenaissance=datenaissance;
    }

    @APrimarykey(nomprimarykey = "idpersonne")
    @AmethodeGet(nomcolonne = "idpersonne")
    public String getidpersonne(){
        return idpersonne;
    }
    @AmethodeGet(nomcolonne = "nompersonne")
    public String getnompersonne(){return nompersonne;}
    @AmethodeGet(nomcolonne = "datenaissance")
    public Date getdatenaissance(){return datenaissance;}
}
