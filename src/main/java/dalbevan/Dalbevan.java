/*
 * Maps an annotated entity object to SQL through reflection. setchild must be called first: it
 * stores the object and copies the table name, sequence name, column count and connection settings
 * from its class annotations. findOne and the select methods open a connection, run a query and
 * pass each column to the AmethodeSet setters of the child or of new instances. insert1, update1
 * and delete1 build statements from AmethodeGet getters and the APrimarykey getter, and insert,
 * update and delete execute them. SQL and reflection errors inside the try blocks are printed and
 * not rethrown.
 */
package dalbevan;

import elvetec.Connect;

import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Date;
import java.util.Vector;

public class Dalbevan {
     /**
      * The entity being mapped; every statement builder and select method reads its class and
      * annotated methods, so setchild must run before any of them.
      */
     Object child;
     String nomTable;
     /**
      * Must equal the number of AmethodeGet getters on the child's class, because insert1 and
      * update1 compare their running count with it to place commas and the closing parenthesis.
      */
     int nbrcolonne=0;
     String typebase;
     String nomuser;
     String password;
     String port;
     String nombase;
     /**
      * Sequence read by getnbrelement, with a query syntax that depends on typebase.
      */
     String nomsequence;

     /// setter pour nom sequence
     public void setnomsequence(String  nomsequence){
          this.nomsequence=nomsequence;
     }
     public String getnomsequence(){
          return nomsequence;
     }
     //setter et getter pour base de donnée pour la connection avec la base de donnée
     public void setnomuser(String  nomuser){
          this.nomuser=nomuser;
     }
     public void setpassword(String password){
          this.password=password;
     }
     public void setport(String port){
          this.port=port;
     }
     public void setnombase(String nombase){
          this.nombase=nombase;
     }
     public String getnomuser(){
         return  nomuser;
     }
     public String getpassword(){
          return password;
     }
     public String getnombase(){
          return nombase;
     }
     public String getport(){
          return port;
     }
     //fin setter et getter
     public void settypebase(String typebase){
          this.typebase=typebase;
     }
     public String gettypebase(){
          return typebase;
     }
     public void setnbrcolonne(int nbrcolonne){
          this.nbrcolonne=nbrcolonne;
     }
     public int getnbrcolonne(){
          return nbrcolonne;
     }
     public void setNomTable(String nomTable){
          this.nomTable=nomTable;
     }
     public String getNomTable(){
          return nomTable;
     }
     /**
      * Stores the child, then copies settings from its ANomTable and Adatabase annotations. If the
      * class lacks either one, getAnnotation returns null and the call throws
      * NullPointerException, and any fields copied before that point stay changed.
      */
     public void setchild(Object child){
           this.child=child;
           ANomTable an=child.getClass().getAnnotation(ANomTable.class);
           Adatabase ad=child.getClass().getAnnotation(Adatabase .class);
           setNomTable(an.nomtable());
           setnbrcolonne(an.nbrclonne());
           setnomuser(ad.nomuser());
           setpassword(ad.password());
           setport(ad.port());
           setnombase(ad.nombase());
           settypebase(ad.typebase());
          setnomsequence(an.nomsequence());
     }
     public Object getchild(){
          return child;
     }
     /**
      * Reloads the child itself from the row matching its primary-key getter. If several rows
      * match, each overwrites the previous one; if none matches, the child keeps its current
      * values.
      */
     public void findOne(){
          // Connect wraps any connection failure in RuntimeException, and this call sits before
          // the try, so that failure reaches the caller instead of being printed; the same holds
          // in every method here that opens a connection.
          Connection db=new Connect(this.getnombase(), this.getport(), this.gettypebase(), this.getnomuser(), this.getpassword()).getconnection();
          try{
               Statement statement=db.createStatement();
               // With nomtable "client", nomprimarykey "id" and a key getter returning "CL01", the
               // query is "select * from client Where id='CL01'".
               String req="select * from "+getNomTable()+conditionprimarykey();
               System.out.println(req);
               ResultSet rs= statement.executeQuery(req);
               while(rs.next()){
                    for (Method methode : getchild().getClass().getDeclaredMethods()) {
                         if (methode.isAnnotationPresent(AmethodeSet.class)) {
                              // Récupérez l'annotation associée à la méthode
                             AmethodeSet myMethodAnnotation = methode.getAnnotation(AmethodeSet.class);
                             Class<?>[] parameterTypes = methode.getParameterTypes();
        
                             // Only the first parameter type is tested, and only against the boxed
                             // classes. A setter taking a primitive int, double or float matches
                             // no branch and is not called. An annotated method without parameters
                             // throws ArrayIndexOutOfBoundsException, which the catch below
                             // prints.
                             if (parameterTypes[0] == String.class) {
                                        String colonne=rs.getString(myMethodAnnotation.nomcolonne());
                                        methode.invoke(getchild(), colonne);
                              } else if (parameterTypes[0] == Double.class) {
                                   // getDouble, getInt and getFloat return 0 for an SQL NULL, so a
                                   // null column reaches the setter as zero rather than null;
                                   // invoke boxes the primitive int and float values.
                                   Double colonne=rs.getDouble(myMethodAnnotation.nomcolonne());
                                   methode.invoke(getchild(), colonne);
                              }else if (parameterTypes[0] == Integer.class) {
                                   int colonne=rs.getInt(myMethodAnnotation.nomcolonne());
                                   methode.invoke(getchild(), colonne);
                              }else if (parameterTypes[0] == Float.class) {
                                   float colonne=rs.getFloat(myMethodAnnotation.nomcolonne());
                                   methode.invoke(getchild(), colonne);
                              }else if (parameterTypes[0] == Date.class) {
                                  // Dates are read as text and parsed by Dateformat, which picks
                                  // its pattern from the separators in that text. A NULL column
                                  // gives a null Date, and an unparseable one throws, ending the
                                  // loop through the catch.
                                  Date colonne=Dateformat.convertirStringEnDate(rs.getString(myMethodAnnotation.nomcolonne()));
                                  methode.invoke(getchild(), colonne);
                              }
                         }
                    }
                    
					
		   
               }
               statement.close();
               db.close();
          }catch(Exception  e){
               System.out.println(e);
          }
     }
     /**
      * Returns one new instance of the child's class per table row, each filled by the same setter
      * dispatch as findOne; the child itself only supplies the class. If an error occurs midway,
      * the rows built so far are returned.
      */
     public Vector selectAll() {
          Connection db=new Connect(this.getnombase(), this.getport(), this.gettypebase(), this.getnomuser(), this.getpassword()).getconnection();
           Vector list=new Vector();
            try {
			Statement statement=db.createStatement();
			ResultSet rs= statement.executeQuery("select  * from "+getNomTable());
			
			while(rs.next()){
                    // Needs a public no-argument constructor; without one, getConstructor throws
                    // on the first row and an empty list is returned.
                    Object createdchild = getchild().getClass().getConstructor().newInstance();

               for (Method methode : getchild().getClass().getDeclaredMethods()) {
                         if (methode.isAnnotationPresent(AmethodeSet.class)) {
                              // Récupérez l'annotation associée à la méthode
                              AmethodeSet myMethodAnnotation = methode.getAnnotation(AmethodeSet.class);
                              Class<?>[] parameterTypes = methode.getParameterTypes();
             
                              if (parameterTypes[0] == String.class) {
                                   String colonne=rs.getString(myMethodAnnotation.nomcolonne());
                                   methode.invoke(createdchild, colonne);
                              } else if (parameterTypes[0] == Double.class) {
                                   Double colonne=rs.getDouble(myMethodAnnotation.nomcolonne());
                                   methode.invoke(createdchild, colonne);
                              }else if (parameterTypes[0] == Integer.class) {
                                   int colonne=rs.getInt(myMethodAnnotation.nomcolonne());
                                   methode.invoke(createdchild, colonne);
                              }else if (parameterTypes[0] == Float.class) {
                                   float colonne=rs.getFloat(myMethodAnnotation.nomcolonne());
                                   methode.invoke(createdchild, colonne);
                              }else if (parameterTypes[0] == Date.class) {
                                   Date colonne=Dateformat.convertirStringEnDate(rs.getString(myMethodAnnotation.nomcolonne()));
                                   methode.invoke(createdchild, colonne);
                              }
                         }
                    }
             
         
                     list.add(createdchild);
			}
			statement.close();
			db.close();
		}catch(Exception  e){
			System.out.println(e);
		}
          return list;
     }
     /**
      * condition is appended verbatim after a space, so it must be complete SQL such as "where age
      * > 30" or "order by nom"; rows are then mapped exactly as in selectAll.
      */
     public Vector selectAllWithcondition(String condition) {
          Connection db=new Connect(this.getnombase(), this.getport(), this.gettypebase(), this.getnomuser(), this.getpassword()).getconnection();
           Vector list=new Vector();
            try {
			Statement statement=db.createStatement();
			ResultSet rs= statement.executeQuery("select  * from "+getNomTable()+" "+ condition);
			
			while(rs.next()){
                    Object createdchild = getchild().getClass().getConstructor().newInstance();
               
                    for (Method methode : getchild().getClass().getDeclaredMethods()) {
                         if (methode.isAnnotationPresent(AmethodeSet.class)) {
                              // Récupérez l'annotation associée à la méthode
                              AmethodeSet myMethodAnnotation = methode.getAnnotation(AmethodeSet.class);
                              Class<?>[] parameterTypes = methode.getParameterTypes();
                          
                              if (parameterTypes[0] == String.class) {
                                   String colonne=rs.getString(myMethodAnnotation.nomcolonne());
                                   methode.invoke(createdchild, colonne);
                              } else if (parameterTypes[0] == Double.class) {
                                   Double colonne=rs.getDouble(myMethodAnnotation.nomcolonne());
                                   methode.invoke(createdchild, colonne);
                              }else if (parameterTypes[0] == Integer.class) {
                                   int colonne=rs.getInt(myMethodAnnotation.nomcolonne());
                                   methode.invoke(createdchild, colonne);
                              }else if (parameterTypes[0] == Float.class) {
                                   float colonne=rs.getFloat(myMethodAnnotation.nomcolonne());
                                   methode.invoke(createdchild, colonne);
                              }else if (parameterTypes[0] == Date.class) {
                                   System.out.println("ppppppppppp");
                                   Date colonne=Dateformat.convertirStringEnDate(rs.getString(myMethodAnnotation.nomcolonne()));
                                   methode.invoke(createdchild, colonne);
                              }
                         }
                    }
                     list.add(createdchild);
			}
			statement.close();
			db.close();
		}catch(Exception  e){
			System.out.println(e);
		}
          return list;
     }
     /**
      * Builds " Where col=value" from the APrimarykey getter. Strings are quoted through literal,
      * Double, Integer and Float values are appended as text, and Dates are quoted in yyyy-MM-dd
      * HH:mm form. Every annotated getter found appends its own piece to the same string.
      */
     public String conditionprimarykey(){
          String condition=" Where ";
          for (Method methode : getchild().getClass().getDeclaredMethods()) {
               if (methode.isAnnotationPresent(APrimarykey.class)) {
                  // Récupérez l'annotation associée à la méthode
                 APrimarykey myMethodAnnotation = methode.getAnnotation(APrimarykey.class);
                 condition=condition+myMethodAnnotation.nomprimarykey()+"=";
                 // If the getter throws, this placeholder Object stays, and a null return also
                 // matches no branch; in both cases nothing follows the "=".
                 Object valeurRetour=new Object();
                 try{
                    valeurRetour = methode.invoke(getchild());
                 }catch(Exception e){
                    System.out.println(e+"fonction conditionprimarykey ligne 44");
                 }
                 if (valeurRetour instanceof String) {
                    condition=condition+literal((String) valeurRetour);
                } else if (valeurRetour instanceof Double) {
                    condition=condition+valeurRetour;
                } else if (valeurRetour instanceof Integer) {
                    condition=condition+valeurRetour;
                } else if (valeurRetour instanceof Float) {
                    condition=condition+valeurRetour;
                }else if (valeurRetour instanceof Date) {
                    condition=condition+"'"+Dateformat.convertDateToString((Date) valeurRetour)+"'";
                }
               }
           }
          return condition;
     }

     /**
      * Quotes a string for SQL by doubling each embedded single quote, so l'eau becomes 'l''eau'.
      */
     private static String literal(String valeur){
          return "'"+valeur.replace("'", "''")+"'";
     }

     /**
      * Only builds the text "delete from <table> Where key=value"; delete(Connection) runs it.
      */
     public String delete1(){
          String req="delete from "+getNomTable();
          req=req+conditionprimarykey();
          return req;
     }
    /**
     * condition is inserted verbatim, so it must carry its own where keyword; without one, the
     * statement deletes every row.
     */
    public String deletespecifique(String condition){
          return "delete from "+getNomTable()+" "+condition;
     }
     /**
      * Builds an UPDATE that sets every AmethodeGet column from the child's current values, then
      * limits it with conditionprimarykey.
      */
     public  String update1() {
        String set=" set ";
        int i=0;
        for (Method methode : getchild().getClass().getDeclaredMethods()) {
            if (methode.isAnnotationPresent(AmethodeGet.class)) {
                // i counts the getters handled, and a comma follows each value until i equals
                // nbrcolonne. Getters a, b and c with nbrcolonne 3 give " set  a=1, b='x', c=null"
                // with no trailing comma.
                i++;
                // Récupérez l'annotation associée à la méthode
               AmethodeGet myMethodAnnotation = methode.getAnnotation(AmethodeGet.class);
               set=set +" "+myMethodAnnotation.nomcolonne()+"=";
               Object valeurRetour=new Object();
               try{
                  valeurRetour = methode.invoke(getchild());
               }catch(Exception e){
                  System.out.println(e+"fonction update1 ligne 65");
               }
               if (valeurRetour instanceof String) {
                 set=set+literal((String) valeurRetour);
              } else if (valeurRetour instanceof Double) {
                 set=set+valeurRetour;
              } else if (valeurRetour instanceof Integer) {
                set=set+valeurRetour;
            } else if (valeurRetour instanceof Float) {
                 set=set+valeurRetour;
              }else if (valeurRetour instanceof Date) {
                set=set+"'"+Dateformat.convertDateToString((Date) valeurRetour)+"'";
            }else if (valeurRetour == null) {
                set=set+"null";
            } 
              if(i!=getnbrcolonne())
              {
                set=set+",";
              }
            
            }
        }
        String req="update  "+getNomTable()+" "+set;
        req=req+conditionprimarykey();
        System.out.println(req);
        return req;
    }
    /**
     * Both arguments go in verbatim: setnew must start with its own set keyword and condition with
     * its own where.
     */
    public  String updatecondition(String condition,String setnew) {
        return "update  "+getNomTable()+" "+setnew+" "+condition;
    }
    /**
     * tmp becomes 1 only when db was null and the connection was opened here. Only that connection
     * is committed and closed, and only if executeUpdate succeeded; a connection passed in is just
     * used.
     */
    public  void update(Connection db,String condition,String setnew) {
        String req=updatecondition(condition, setnew);
        System.out.println(req);
        int tmp=0;
        if(db==null){
            db=new Connect(this.getnombase(), this.getport(), this.gettypebase(), this.getnomuser(), this.getpassword()).getconnection();
            tmp=tmp+1;
        }
        try{
            db.createStatement().executeUpdate(req);
			if(tmp==1){
				db.commit();
				db.close();
			}
        }catch(Exception e){
            System.out.println(e);
        }
        
    
    }
    /**
     * Builds "insert into <table>(cols) values(vals)" from every AmethodeGet getter, rendering
     * values as update1 does. Names and values are appended in the same iteration, so they stay
     * aligned whatever order getDeclaredMethods returns.
     */
    public  String insert1() {
        getnbrelement();
        String req="insert into "+getNomTable();
        String nom="(";
        String value=" values(";
        int i=0;
        for (Method methode : getchild().getClass().getDeclaredMethods()) {
            if (methode.isAnnotationPresent(AmethodeGet.class)) {
                i++;
               // Récupérez l'annotation associée à la méthode
               AmethodeGet myMethodAnnotation = methode.getAnnotation(AmethodeGet.class);
               nom=nom+myMethodAnnotation.nomcolonne();
               Object valeurRetour=new Object();
               try{
                  valeurRetour = methode.invoke(getchild());
                 
               }catch(Exception e){
                  System.out.println(e+"fonction insert1 ligne 90");
               }
               if (valeurRetour instanceof String) {
				   value=value+literal((String) valeurRetour);
				   
              } else if (valeurRetour instanceof Double) {
                 value=value+valeurRetour;
              } else if (valeurRetour instanceof Integer) {
                value=value+valeurRetour;
            } else if (valeurRetour instanceof Float) {
                 value=value+valeurRetour;
              }else if (valeurRetour instanceof Date) {
                value=value+"'"+Dateformat.convertDateToString((Date) valeurRetour)+"'";
            }else if (valeurRetour == null) {
                value=value+"null";
            } 
              // The closing parentheses are written only when i reaches nbrcolonne: getters a and
              // b with nbrcolonne 2 give "insert into t(a,b) values(1,'x')".
              if(i!=getnbrcolonne())
              {
                nom=nom+",";
                value=value+",";
              }
              else{
                nom=nom+")";
                value=value+")";
              }
              
             
            }
           
        }
        
        req=req+nom+value;
        System.out.println(req);
        return req;
    }
    /**
     * Executes insert1's statement, committing and closing the connection only when db was null
     * and it was opened here, as in update(Connection, String, String).
     */
    public  void insert( Connection db) {
        
        String req=insert1();
        System.out.println(req);
        int tmp=0;
        if(db==null){
            db=new Connect(this.getnombase(), this.getport(), this.gettypebase(), this.getnomuser(), this.getpassword()).getconnection();
            tmp=tmp+1;
        }
        try{
            db.createStatement().executeUpdate(req);
			if(tmp==1){
				db.commit();
				db.close();
			}
        }catch(Exception e){
            System.out.println(e);
        }
    }
    /**
     * Executes update1's statement for the child's primary key, with the same connection handling
     * as insert.
     */
    public void update( Connection db) {
        
        String req=update1();
        System.out.println(req);
        int tmp=0;
        if(db==null){
            db=new Connect(this.getnombase(), this.getport(), this.gettypebase(), this.getnomuser(), this.getpassword()).getconnection();
            tmp=tmp+1;
        }
        try{
            db.createStatement().executeUpdate(req);
			if(tmp==1){
				db.commit();
				db.close();
			}
        }catch(Exception e){
            System.out.println(e);
        }
    }
    /**
     * Executes delete1's statement, removing the row whose key equals the child's APrimarykey
     * value; connection handling is as in insert.
     */
    public void delete( Connection db) {
        
        String req=delete1();
        System.out.println(req);
        int tmp=0;
        if(db==null){
            db=new Connect(this.getnombase(), this.getport(), this.gettypebase(), this.getnomuser(), this.getpassword()).getconnection();
            tmp=tmp+1;
        }
        try{
            db.createStatement().executeUpdate(req);
			if(tmp==1){
				db.commit();
				db.close();
			}
        }catch(Exception e){
            System.out.println(e);
        }
    }
    /**
     * Returns the first nbr characters, or the input itself when it is shorter or null;
     * newprimarykey uses it both for the table prefix and to cut the padding zeros.
     */
    public String getFirstFourLetters(String inputString,int nbr) {
      // Vérifiez si la chaîne a au moins nbr caractères
      if (inputString != null && inputString.length() >= nbr) {
          // Utilisez la méthode substring() pour récupérer les nbr premières lettres
          return inputString.substring(0, nbr);
      } else {
          // Si la chaîne a moins de nbr caractères, renvoyez la chaîne d'origine
          return inputString;
      }
  }
    /**
     * Deletes with a caller-written condition passed verbatim through deletespecifique; connection
     * handling is as in insert.
     */
    public void delete( Connection db,String condition) {
        
        String req=deletespecifique(condition);
        System.out.println(req);
        int tmp=0;
        if(db==null){
            db=new Connect(this.getnombase(), this.getport(), this.gettypebase(), this.getnomuser(), this.getpassword()).getconnection();
            tmp=tmp+1;
        }
        try{
            db.createStatement().executeUpdate(req);
			if(tmp==1){
				db.commit();
				db.close();
			}
        }catch(Exception e){
            System.out.println(e);
        }
    }
    /**
     * Asks the database for the next value of the ANomTable sequence using the syntax for typebase
     * and returns it as decimal text, so each call consumes one value. A query failure is printed
     * and "0" is returned.
     */
    public String getnbrelement(){
        Connection db=new Connect(this.getnombase(), this.getport(), this.gettypebase(), this.getnomuser(), this.getpassword()).getconnection();
        String req="";
        // The three kind strings are the ones Connect accepts; any other kind fails in Connect
        // above before reaching here.
        if(this.gettypebase().compareTo("postgres")==0){
            req="SELECT nextval('"+this.getnomsequence()+"')";
        }else if(this.gettypebase().compareTo("oracle")==0){
            req="SELECT "+this.getnomsequence()+".NEXTVAL FROM dual";
        }
        else if(this.gettypebase().compareTo("sqlserveur")==0){
            req="SELECT NEXT VALUE FOR "+this.getnomsequence();
        }
        int intValue=0;
        try {
                Statement statement=db.createStatement();
                ResultSet rs= statement.executeQuery(req);
                
                // A NEXTVAL query yields one row; if several came back, the last would be kept.
                while(rs.next()){
                  intValue = rs.getInt(1);
                }
                statement.close();
                db.close();
        }catch(Exception  e){
                System.out.println(e);
        }
        return Integer.toString(intValue);

    }
    /**
     * Joins the table prefix to the sequence value zero-padded to five digits: table "client" and
     * value 42 give "clie" + "000" + "42" = "clie00042". From six digits up, 5 minus the length is
     * negative, Math.max makes it 0, and no zeros are added.
     */
    public  String newprimarykey(){
      String nbr=getnbrelement();
      return getFirstFourLetters(this.getNomTable(),4)+getFirstFourLetters("000000000",Math.max(0,5-nbr.length()))+nbr;
    }
   
}
