/*
 * Maps a person to the "persone" table, with class annotations giving the table, sequence and
 * database settings. Each setter and getter is tagged with the column it writes or reads, and
 * getname is marked as the primary key on column "name".
 */
package model;

import dalbevan.ANomTable;
import dalbevan.APrimarykey;
import dalbevan.Adatabase;
import dalbevan.AmethodeGet;
import dalbevan.AmethodeSet;
import dalbevan.Dalbevan;

@ANomTable(nomtable = "persone",nbrclonne = 3,nomsequence = "personesequence")
@Adatabase(nombase = "elvetec",typebase = "postgres",nomuser = "postgres",password = "PASSWORD_PLACEHOLDER",port = "5432")
public class Persone extends Dalbevan{
    String nom;
    String prenom;
    int age;

    /**
     * The int age is boxed to call setage(Integer), then unboxed back into the int field.
     */
    public Persone(String nom,String prenom, int age){
        // Register this instance with Dalbevan before any setter runs; both constructors do
        // this first.
        super.setchild(this);
        setnom(nom);
        setprenom(prenom);
        setage(age);
    }
    /**
     * Leaves nom and prenom null and age 0.
     */
    public Persone(){super.setchild(this);}

    @AmethodeSet(nomcolonne = "name")
    public void setnom(String nom){  this.nom = nom; }

    @APrimarykey(nomprimarykey = "name")
    @AmethodeGet(nomcolonne = "name")
    public String getname(){ return nom;}

    @AmethodeSet(nomcolonne = "prenome")
    public void setprenom(String prenom){ this.prenom = prenom;}
    @AmethodeGet(nomcolonne = "prenome")
    public String getprenom(){return prenom;}

    /**
     * Passing null here throws NullPointerException when it is unboxed into the int field.
     */
    @AmethodeSet(nomcolonne = "Age")
    public void setage(Integer age){ this.age = age;}
    @AmethodeGet(nomcolonne = "Age")
    public int getage(){return age;}
}
