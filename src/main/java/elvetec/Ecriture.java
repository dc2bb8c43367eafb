/*
 * Reads one table's columns through JDBC metadata and writes three kinds of source text from them:
 * a Java class that extends Dalbevan, a JSP list page, and an HTML input fragment. A constructor
 * calls getcolone to fill the colonne list. It then stores the connection settings, package,
 * primary-key name, route prefix and output directories in fields that the Writte* methods read
 * through their getters. BuildClass writes the class by calling the class writers in a fixed order
 * into one file. ClassAndpage calls BuildClass and then writes the JSP by calling the page writers
 * in order. Each writer only appends text, so the order of calls sets the order of the output.
 */
package elvetec;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Generates code for one table from its JDBC column metadata. It produces a Dalbevan subclass
 * with annotated fields, accessors and web actions, a JSP list page with add, edit and delete
 * popups, and a standalone HTML input fragment.
 */
public class Ecriture {
    /**
     * Table name as given. The class name and the .java and .html file names use it with the first
     * character uppercased, through substring(0, 1), so it must be non-empty or substring throws
     * StringIndexOutOfBoundsException.
     */
    String nomtable;
    /**
     * One two-element array per column, with the name at index 0 and the driver's type name at
     * index 1. Every writer loops over it in this order, so fields, accessors, table headers,
     * cells and form inputs all follow the metadata order.
     */
    Vector<String[]> colonne=new Vector<String[]>();
    /**
     * Prefix for the .java and .html files. It is joined to the file name by plain concatenation,
     * so a directory needs its trailing separator: "src/model/" and table "client" give
     * "src/model/Client.java", while "src/model" gives "src/modelClient.java".
     */
    String destination="";
    /**
     * Prefix for the JSP file, joined the same way but with the table name unchanged: "pages/" and
     * "client" give "pages/client.jsp".
     */
    String destinationclass="";
    String typebase;
    String nomuser;
    String password;
    String port;
    String nombase;
    /**
     * Used twice: for the package statement of the generated class, and for the JSP page import of
     * that class, which must name the same package or the page cannot find the class.
     */
    String package1;
    /**
     * Compared with each column name through compareTo, which is exact and case-sensitive. It must
     * be non-null before the setters, getters or forms are written, because String.compareTo(null)
     * throws NullPointerException.
     */
    String nomprimarykey;
    /**
     * Prefix of every route in the JSP and its script. It is concatenated directly before the
     * action name, so "/app/" with table "client" gives "/app/paginationclient.do".
     */
    String baseurl;
    public void setdestinationclass(String chemin){
        destinationclass=chemin;
    }
    public String getdestinationclass(){
        return destinationclass;
    }
    public void setbaseurl(String url){
        baseurl=url;
    }
    public String getbaseurl(){
        return baseurl;
    }
    public void setnomprimarykey(String nomprim){
        nomprimarykey=nomprim;
    }
    public String getnomprimarykey(){
        return nomprimarykey;
    }
    public void setpackage (String package2){
        package1 = package2;
    }
    public String getpackage(){
        return package1;
    }
    public void setnomuser(String nomuser2){
        nomuser=nomuser2;
    }
    public void setpassword(String password2){
        password=password2;
    }
    public void setport(String port2){
        port=port2;
    }
    public void setnombase(String nombase2){
        nombase=nombase2;
    }
     public String getnomuser(){
        return nomuser;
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

    public void settypebase(String typebase2){
        typebase=typebase2;
    }
    public String gettypebase(){
        return typebase;
    }
    public void setChemin(String chemin){
        destination=chemin;
    }
    public String getChemin(){
        return destination;
    }
    /**
     * Stores the list reference as given. Every writer reads this list afterwards, so changes to
     * it through the caller show up in later output.
     */
    public void setColonne(Vector<String[]> nouvelle){
        colonne=nouvelle;
    }
    public Vector<String[]> getcolonne(){
        return colonne;
    }
    public void setnomtable(String nom){
        nomtable=nom;
    }
    public String getnomtable(){
        return nomtable;
    }
    public Ecriture(){}
    /**
     * Reads the columns first, then stores the settings. Package, primary-key name, route prefix
     * and JSP directory stay null here. The getter writer compares every column name with the
     * primary-key name, so setnomprimarykey must be called before BuildClass when this constructor
     * is used.
     */
    public Ecriture(String nom,Connection connection,String chemin, String basenom,String port,String typebase, String user, String pwd){
        setnomtable(nom);
        setColonne(getcolone(nom, connection));
        setChemin(chemin);
        setnombase(basenom);
        setport(port);
        settypebase(typebase);
        setnomuser(user);
        setpassword(pwd);
    }
    /**
     * This sets everything BuildClass and ClassAndpage use. primarykey becomes the primary-key name,
     * url prefixes every route in the page, and dest is the directory of the JSP.
     */
    public Ecriture(String nom,Connection connection,String chemin, String basenom,String port,String typebase, String user, String pwd, String package2, String primarykey, String url, String dest){
        setnomtable(nom);
        // The connection is used only for this metadata read; no field keeps it, so it may be
        // closed once the constructor returns.
        setColonne(getcolone(nom, connection));
        setChemin(chemin);
        setnombase(basenom);
        setport(port);
        settypebase(typebase);
        setnomuser(user);
        setpassword(pwd);
        setpackage(package2);
        setnomprimarykey(primarykey);
        setbaseurl( url);
        setdestinationclass(dest);
    }
    // each entry holds the column name and its database type name
    public Vector<String[]> getcolone(String table,Connection connection){
        // The list starts empty and is returned even when the read fails, so callers never receive
        // null. A failed read just generates a class and page with no columns.
        Vector<String[]> liste=new Vector<String[]>();
        try  {
        DatabaseMetaData metaData = connection.getMetaData();
        // Null catalog and schema mean the lookup is not narrowed by either. A table with the same
        // name in several schemas therefore contributes all of their columns. The table argument
        // is a JDBC name pattern, so an underscore in it matches any single character.
        ResultSet columns = metaData.getColumns(null, null, table, null);
        while (columns.next()) {
            String colonnename = columns.getString("COLUMN_NAME");
            String typecolonne = columns.getString("TYPE_NAME");
            // A fresh array is made for each row, so the list entries never share storage.
            String[] colonne=new String[2];
            colonne[0]=colonnename;
            colonne[1]=typecolonne;
            liste.add(colonne);
        }
        columns.close();
    } catch (SQLException e) {
        // The error is only printed. The columns collected before it are still returned.
        e.printStackTrace();
    }
    return liste;
    }
    /**
     * Maps each type name to a Java wrapper type for a field declaration; for example, column age
     * of type int4 becomes "Integer age;". Names not listed fall to String. WritteSetteurs and
     * WritteGetteurs repeat this mapping, so a type added here must be added there too or the
     * field, setter and getter types disagree. The fields get no access modifier.
     */
    public void WritteAttribu(BufferedWriter muraiana)throws IOException{
        for(String[] attribu : getcolonne()){
            // Prints each type name to standard output as it is matched, which shows which label a
            // new column type needs.
            System.out.println(attribu[1]);
            // String switch labels match exactly and case-sensitively. A null type name would make
            // the switch throw NullPointerException.
            switch (attribu[1]) {
                case "int4":
                    muraiana.write("   Integer "+attribu[0]+";\n");
                    break;
                case "integer":
                    muraiana.write("   Integer "+attribu[0]+";\n");
                    break;
                case "numeric":
                    muraiana.write("   Float "+attribu[0]+";\n");
                    break;
                case "double precision":
                    muraiana.write("   Double "+attribu[0]+";\n");
                    break;
                case "float8":
                    muraiana.write("   Double "+attribu[0]+";\n");
                    break;
                case "real":
                    muraiana.write("   Double "+attribu[0]+";\n");
                    break;
                case "text":
                    muraiana.write("   String "+attribu[0]+";\n");
                    break;
                case "date":
                    muraiana.write("   Date "+attribu[0]+";\n");
                    break;
                case "time":
                    muraiana.write("   String "+attribu[0]+";\n");
                    break;
                case "timestamp":
                    muraiana.write("   Date "+attribu[0]+";\n");
                    break;
                case "boolean":
                    muraiana.write("   Boolean "+attribu[0]+";\n");
                    break;
                // Any other type name, for example varchar, becomes a String field.
                default:
                    muraiana.write("   String "+attribu[0]+";\n");
                    break;
            }
        }
    }
    /**
     * Each setter is named "set" plus the column name exactly as stored, with no capitalization,
     * so column nom gives setnom. The two annotations written before it carry the column name for
     * the framework and for the JSP value binding.
     */
    public void WritteSetteurs(BufferedWriter muraiana)throws IOException{
        for(String[] attribu : getcolonne()){
            muraiana.write("@Set_value_jspannotation(nom_atribue= \""+attribu[0]+"\") \n @AmethodeSet(nomcolonne =  \""+attribu[0]+"\")  \n ");
            switch (attribu[1]) {
                case "integer":
                    muraiana.write("public void set"+attribu[0]+"(Integer integer1){ \n        "+attribu[0]+"= integer1; \n    } \n");
                    break;
                case "numeric":
                    muraiana.write("public void set"+attribu[0]+"(Float float1){ \n        "+attribu[0]+"= float1; \n      } \n");
                    break;
                case "double precision":
                    muraiana.write("public void set"+attribu[0]+"(Double double1){ \n      "+attribu[0]+"= double1; \n     } \n");
                    break;
                case "float8":
                    muraiana.write("public void set"+attribu[0]+"(Double double1){ \n      "+attribu[0]+"= double1; \n     } \n");
                    break;
                // Same parameter type as the integer case, so int4 and integer columns produce
                // identical setters.
                case "int4":
                    muraiana.write("public void set"+attribu[0]+"(Integer double1){ \n      "+attribu[0]+"= double1; \n     } \n");
                    break;
                case "real":
                    muraiana.write("public void set"+attribu[0]+"(Double double1){ \n      "+attribu[0]+"= double1; \n     } \n");
                    break;
                case "text":
                    muraiana.write("public void set"+attribu[0]+"(String string1){ \n      "+attribu[0]+"= string1; \n     } \n");
                    break;
                case "date":
                    muraiana.write("public void set"+attribu[0]+"(Date date1){ \n      "+attribu[0]+"= date1; \n       } \n");
                    break;
                case "time":
                    muraiana.write("public void set"+attribu[0]+"(String string1){ \n      "+attribu[0]+"= string1; \n     } \n");
                    break;
                case "timestamp":
                    muraiana.write("public void set"+attribu[0]+"(Date date1){ \n      "+attribu[0]+"= date1; \n } \n");
                    break;
                case "boolean":
                    muraiana.write("public void set"+attribu[0]+"(Boolean boolean1){ \n    "+attribu[0]+"= boolean1; \n    } \n");
                    break;
                default:
                    // The primary-key check happens only in this fallback branch. A key column of
                    // an unlisted type, such as varchar, gets a setter that replaces null with
                    // super.newprimarykey() uppercased. A key of a listed type such as int4 gets
                    // the plain setter above and keeps a null.
                    if(attribu[0].compareTo(getnomprimarykey())==0){
                        muraiana.write(" public void set"+attribu[0]+"(String string1){ \n if(string1==null){ \n "+attribu[0]+"=super.newprimarykey().toUpperCase(); \n }else{ \n "+attribu[0]+"= string1; \n } \n} \n");
                    }else{
                        // Ordinary columns of unlisted types take a String and store it unchanged.
                        muraiana.write("public void set"+attribu[0]+"(String integer1){ \n        "+attribu[0]+"= integer1; \n    } \n");
                    }
                    break;
            }
        }
        
    }
    public void WritteGetteurs(BufferedWriter muraiana)throws IOException{
        for(String[] attribu : getcolonne()){
            muraiana.write("   @AmethodeGet(nomcolonne =\""+attribu[0]+"\") \n");
            if(attribu[0].compareTo(getnomprimarykey())==0){
                muraiana.write("   @APrimarykey(nomprimarykey = \""+attribu[0]+"\") \n");
            }
            switch (attribu[1]) {
                // Getter names are "get" plus the column name as stored; the JSP calls them by
                // this exact name, so the two must stay in step.
                case "int4":
                    muraiana.write(" public Integer get"+attribu[0]+"(){\n       return "+attribu[0]+";\n    } \n");
                    break;
                case "integer":
                    muraiana.write(" public Integer get"+attribu[0]+"(){\n       return "+attribu[0]+";\n    } \n");
                    break;
                case "numeric":
                    muraiana.write("   public Float get"+attribu[0]+"(){\n        return "+attribu[0]+";\n    } \n");
                    break;
                case "double precision":
                    muraiana.write("   public Double get"+attribu[0]+"(){\n       return "+attribu[0]+";\n    } \n");
                    break;
                case "float8":
                    muraiana.write("   public Double get"+attribu[0]+"(){\n       return "+attribu[0]+";\n    } \n");
                    break;
                case "real":
                    muraiana.write("   public Double get"+attribu[0]+"(){\n       return "+attribu[0]+";\n    } \n");
                    break;
                case "text":
                    muraiana.write("   public String get"+attribu[0]+"(){\n       return "+attribu[0]+";\n    } \n");
                    break;
                case "date":
                    muraiana.write("   public Date get"+attribu[0]+"(){\n         return "+attribu[0]+";\n    } \n");
                    break;
                case "time":
                    muraiana.write("   public String get"+attribu[0]+"(){\n       return "+attribu[0]+";\n    } \n");
                    break;
                case "timestamp":
                    muraiana.write("   public Date get"+attribu[0]+"(){\n         return "+attribu[0]+";\n    } \n");
                    break;
                case "boolean":
                    muraiana.write("   public Boolean get"+attribu[0]+"(){\n      return "+attribu[0]+";\n    } \n");
                    break;
                default:
                    muraiana.write("   public String get"+attribu[0]+"(){\n       return "+attribu[0]+";\n    } \n");
                    break;
            }
        }
    }
    /**
     * Writes the package statement, the imports used by the generated annotations and action
     * methods, the two class annotations, and the class header with its opening brace.
     * Writtelastline closes that brace.
     */
    public void WritteFirstline(BufferedWriter muraiana)throws IOException{
        // Uppercases only the first character: "client" becomes "Client", and "client_info"
        // becomes "Client_info".
        String nomtableatrao=getnomtable().substring(0, 1).toUpperCase() + getnomtable().substring(1);
        muraiana.write("package "+getpackage()+";\n ");
        muraiana.write("import java.util.HashMap;\n");
        muraiana.write("import java.util.Vector;\n");
        muraiana.write("import dalbevan.AmethodeSet;\n");
        muraiana.write("import dalbevan.Dalbevan; \n");
        muraiana.write("import dalbevan.ANomTable; \n");
        muraiana.write("import dalbevan.Adatabase; \n");
        muraiana.write("import dalbevan.AmethodeGet; \n");
        muraiana.write("import dalbevan.APrimarykey; \n");
        muraiana.write("import java.util.Date; \n");
        muraiana.write("import etu002087.framework.Urlannotation; \n");
        muraiana.write("import etu002087.framework.ModelView; \n");
        muraiana.write("import etu002087.framework.Scopeannotation; \n");
        muraiana.write("import etu002087.framework.Set_value_jspannotation; \n");
        muraiana.write("import etu002087.framework.Sessionannotation; \n");
        muraiana.write("import etu002087.framework.Gsonannotation; \n");
        // nbrclonne is the column count, and the sequence name is the table name followed by
        // "sequence", so table "client" with four columns gives nbrclonne =4 and nomsequence
        // "clientsequence".
        muraiana.write("@ANomTable(nomtable = \""+nomtable+"\", nbrclonne ="+getcolonne().size()+",nomsequence = \""+getnomtable()+"sequence\")\n");
        // Values go in exactly as stored in the fields; a field left null is written as the text
        // "null" inside the quotes.
        muraiana.write("@Adatabase(nombase = \""+getnombase()+"\", typebase= \""+gettypebase()+"\",nomuser= \""+getnomuser()+"\",password= \""+getpassword()+"\",port=\""+getport()+"\") \n");
        // The class extends Dalbevan, whose insert, update, delete, selectAllWithcondition and
        // newprimarykey methods the generated code calls through super.
        muraiana.write("public class "+nomtableatrao+" extends Dalbevan{ \n");
    }
    /**
     * Writes only the closing brace of the class body, so it must be the last class writer called.
     */
    public void Writtelastline(BufferedWriter muraiana) throws IOException{
        muraiana.write("} \n");
    }
    /**
     * Uses the same first-letter capitalization as WritteFirstline, so the constructor name
     * matches the class name.
     */
    public void Writteconstructeur(BufferedWriter muraiana)throws IOException{
        String nomtableatrao=getnomtable().substring(0, 1).toUpperCase() + getnomtable().substring(1);
        muraiana.write("   public "+nomtableatrao+"(){  \n");
        muraiana.write("   super();  \n");
        // The new instance is handed to the Dalbevan base through setchild. No newline follows
        // the brace; BuildClass adds one.
        muraiana.write("   super.setchild(this);  \n      } ");
    }
    /**
     * Emits a map field with its setter and getter; none of the generated action methods read it.
     */
    public void WritteSession(BufferedWriter muraiana)throws IOException{
        muraiana.write("      HashMap<String,Object> session;\n");
        muraiana.write("      public void setSession(HashMap<String,Object> s){\n");
        muraiana.write("         session=s;\n");
        muraiana.write("       }\n");
        muraiana.write("      public HashMap<String,Object> getSession(){\n");
        muraiana.write("          return session;\n");
        muraiana.write("      }\n");
    }
    /**
     * Writes the landing action, routed at "accuille" plus the table name plus ".do" with no
     * parameters. It loads rows with the condition "limit 3" and stores them under "liste", with
     * "nbr" set to 0, which are the two names the JSP reads. It then names the table's JSP as the
     * page to show.
     */
    public void Writtefunctionaccuille(BufferedWriter muraiana, String nomtable)throws IOException{
        muraiana.write("  @Urlannotation(index = \"accuille"+nomtable+".do\",nomparametre={}) \n");
        muraiana.write("  public etu002087.framework.ModelView accuille"+nomtable+"(){ \n");
        muraiana.write("    Vector resulta= super.selectAllWithcondition(\"limit 3\"); \n");
        muraiana.write("    ModelView model = new ModelView(); \n");
        muraiana.write("    model.addItem(\"nbr\",0);\n");
        muraiana.write("    model.addItem(\"liste\",resulta);\n");
        muraiana.write("    model.setnompage(\""+nomtable+".jsp\");\n");
        muraiana.write("    return model; \n");
        muraiana.write("  }\n");
    }
    /**
     * Writes the insert action that the add form posts to; its route matches the fetch URL that
     * Writtescript builds from the same prefix and table name.
     */
    public void Writtefunctioninsert(BufferedWriter muraiana,String nomtable)throws IOException{
        muraiana.write("  @Urlannotation(index = \"insert" +nomtable+".do\",nomparametre={})\n");
        muraiana.write("  @Gsonannotation()\n");
        muraiana.write("  @Sessionannotation()\n");
        muraiana.write("  public String insert"+nomtable+"(){\n");
        // The key is reset to null first, so a generated key setter fills in a new key before
        // super.insert runs and the row gets a fresh key rather than one sent by the form.
        muraiana.write("    set"+getnomprimarykey()+"(null);\n");
        muraiana.write("    super.insert(null);\n");
        // The method returns the fixed string "insert", whatever the insert did.
        muraiana.write("    return \"insert\"; \n");
        muraiana.write("    } \n");
    }
    /**
     * Writes the paging action, routed with one parameter named "nbr" that becomes the offset.
     * With nbr 6 the condition is " offset 6 limit 3", which returns the seventh to ninth rows.
     */
    public void Writtefunctionpagination(BufferedWriter muraiana, String nomtable)throws IOException{
        muraiana.write("  @Urlannotation(index = \"pagination"+nomtable+".do\",nomparametre={\"nbr\"})\n");
        muraiana.write("  @Sessionannotation()\n");
        muraiana.write("  public etu002087.framework.ModelView pagination"+nomtable+"(Integer nbr){\n");
        muraiana.write("    ModelView model = new ModelView();\n");
        // The query string is built before the check below, so the offset used in the query is nbr
        // as received. Only the value stored for the page is raised to 0 when nbr is zero or
        // below.
        muraiana.write("    Vector resulta= super.selectAllWithcondition(\" offset \"+nbr+\" limit 3\");\n");
        muraiana.write("    if(nbr<=0){\n");
        muraiana.write("            model.addItem(\"nbr\",0);\n");
        muraiana.write("    }else{\n");
        muraiana.write("        model.addItem(\"nbr\",nbr);\n");
        muraiana.write("   }\n");
        muraiana.write("    model.addItem(\"liste\",resulta);\n");
        muraiana.write("    model.setnompage(\""+nomtable+".jsp\");\n");
        muraiana.write("    return model;\n");
        muraiana.write("  }\n");
    }
    /**
     * Writes the update action that the edit forms post to; its route is "modification" plus the
     * table name, matching the fetch URL in updateforme. The Java method name is
     * modificationservice for every table.
     */
    public void update(BufferedWriter muraiana, String nomtable)throws IOException{
        muraiana.write("  @Urlannotation(index = \"modification"+nomtable+".do\",nomparametre={})\n");
        muraiana.write("  @Gsonannotation()\n");
        muraiana.write("  @Sessionannotation()\n");
        muraiana.write("  public String modificationservice(){\n");
        muraiana.write("    super.update(null);\n");
        muraiana.write("    return \"update\"; \n");
        muraiana.write("  } \n");
    }
    /**
     * Writes the delete action used by the trash link in each row. It calls super.delete and then
     * returns the first three rows with "nbr" 0, the same as the landing action, so the list
     * reloads after a delete.
     */
    public void delete(BufferedWriter muraiana, String nomtable)throws IOException{
        muraiana.write("  @Urlannotation(index = \"delete"+nomtable+".do\",nomparametre={})\n");
        muraiana.write("  public etu002087.framework.ModelView delete"+nomtable+"(){\n");
        muraiana.write("      super.delete(null);\n");
        muraiana.write("      Vector resulta= super.selectAllWithcondition(\"limit 3\");\n");
        muraiana.write("      ModelView model = new ModelView(); \n");
        muraiana.write("      model.addItem(\"nbr\",0);\n");
        muraiana.write("      model.addItem(\"liste\",resulta);\n");
        muraiana.write("      model.setnompage(\""+nomtable+".jsp\");\n");
        muraiana.write("      return model;\n");
        muraiana.write("  } \n");
    }
     /**
      * Writes the class file by calling the class writers in this order: header, fields, session,
      * constructor, setters, getters, then the five actions and the closing brace. A blank line is
      * written between sections, which also ends the constructor's last line.
      */
     public void BuildClass(){
        File fichier=null;
        FileWriter muraiana=null;
        try {
            // For destination "src/model/" and table "client" this is "src/model/Client.java".
            fichier=new File(destination+getnomtable().substring(0, 1).toUpperCase() + getnomtable().substring(1)+".java");
            // createNewFile throws IOException when the parent directory does not exist; the catch
            // below prints it and nothing is written.
            if(!(fichier.exists())){
                fichier.createNewFile();
            }
            // The file is opened without append, so building the same table again replaces it.
            muraiana=new FileWriter(fichier.getAbsoluteFile());
            BufferedWriter tolotra=new BufferedWriter(muraiana);
            WritteFirstline(tolotra);
            WritteAttribu(tolotra);
            tolotra.write("\n");
            WritteSession(tolotra);
            tolotra.write("\n");
            Writteconstructeur(tolotra);
            tolotra.write("\n");
            WritteSetteurs(tolotra);
            tolotra.write("\n");
            WritteGetteurs(tolotra);
            tolotra.write("\n");
            // The action writers get the raw table name, so routes and the JSP name keep its
            // original case: "accuilleclient.do" and "client.jsp".
            Writtefunctionaccuille(tolotra, nomtable);
            tolotra.write("\n");
            Writtefunctioninsert(tolotra, nomtable);
            tolotra.write("\n");
            Writtefunctionpagination(tolotra,nomtable);
            tolotra.write("\n");
            update(tolotra, nomtable);
            tolotra.write("\n");
            delete(tolotra, nomtable);
            tolotra.write("\n");
            Writtelastline(tolotra);
            // Closing the BufferedWriter flushes the buffered text to the file and also closes the
            // FileWriter under it. Without this close, the buffered text would not reach the file.
            tolotra.close();
            muraiana.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Writes the class first and then the JSP. BuildClass handles its own IOException, so the page
     * is still attempted when the class file fails.
     */
    public void ClassAndpage(){
        File fichier=null;
        FileWriter muraiana=null;
        BuildClass();
        String nomtableatrao=getnomtable().substring(0, 1).toUpperCase() + getnomtable().substring(1);
        String nom=getnomtable();
        try {
            // The JSP keeps the raw table name, so "pages/" and "client" give "pages/client.jsp",
            // while the class it imports is capitalized.
            fichier=new File(getdestinationclass()+getnomtable()+".jsp");
            if(!(fichier.exists())){
                fichier.createNewFile();
            }
            muraiana=new FileWriter(fichier.getAbsoluteFile());
            BufferedWriter bufferedWriter=new BufferedWriter(muraiana);
            // The page writers must run in this order: the header scriptlet defines liste, nbr,
            // precedent, suivant and echappe, which the body and edit popups use. The footer
            // closes the layout, and the script must come after the forms it looks up by id and
            // class.
            WritteAFirstligne(bufferedWriter, getpackage(), nomtableatrao);
            WritteHeaderligne(bufferedWriter);
            Writtebody(bufferedWriter);
            Writtenavbar(bufferedWriter);
            Writtebodydinamique(bufferedWriter, nom, getbaseurl(), nomtableatrao,getnomprimarykey());
            Writteajout(bufferedWriter, nomtableatrao);
            Writtemodif(bufferedWriter, nomtableatrao);
            Writtefooter(bufferedWriter);
            Writtescript(bufferedWriter, getbaseurl(), nom);
            bufferedWriter.close();
            muraiana.close();
        } catch (Exception e) {
            System.out.println(e);
        }
    }
    /**
     * Writes label and input pairs for every column, each required, with no surrounding form
     * element. The file goes to the same directory as the class, with a .html extension, and is
     * replaced as well. ClassAndpage does not call this.
     */
    public void BuildFormulaire(){
        File fichier=null;
        FileWriter muraiana=null;
        try {
            // Same capitalized base name as the class and the same directory, so "src/model/" and
            // "client" give "src/model/Client.html".
            fichier=new File(destination+getnomtable().substring(0, 1).toUpperCase() + getnomtable().substring(1)+".html");
            if(!(fichier.exists())){
                fichier.createNewFile();
            }
            muraiana=new FileWriter(fichier.getAbsoluteFile());
            BufferedWriter tolotra=new BufferedWriter(muraiana);
            for(String[] attribu : getcolonne()){
                // The input types here differ from the add form: int4, float8 and other unlisted
                // types fall to a text input, timestamp gets type "datetime" and boolean gets a
                // number input.
                switch (attribu[1]) {
                    case "integer":
                        tolotra.write("   <label for=\""+attribu[0]+"\">"+attribu[0]+" :</label>\n");
                        tolotra.write("  <input type=\"text\" id=\""+attribu[0]+"\" name=\""+attribu[0]+"\"required><br><br>\n");
                        break;
                    case "numeric":
                        tolotra.write("   <label for=\""+attribu[0]+"\">"+attribu[0]+" :</label>\n");
                        tolotra.write("  <input type=\"number\" id=\""+attribu[0]+"\" name=\""+attribu[0]+"\"required><br><br>\n");
                        break;
                    case "double precision":
                        tolotra.write("   <label for=\""+attribu[0]+"\">"+attribu[0]+" :</label>\n");
                        tolotra.write("  <input type=\"number\" id=\""+attribu[0]+"\" name=\""+attribu[0]+"\"required><br><br>\n");
                        break;
                    case "real":
                        tolotra.write("   <label for=\""+attribu[0]+"\">"+attribu[0]+" :</label>\n");
                        tolotra.write("  <input type=\"number\" id=\""+attribu[0]+"\" name=\""+attribu[0]+"\"required><br><br>\n");
                        break;
                    case "text":
                        tolotra.write("   <label for=\""+attribu[0]+"\">"+attribu[0]+" :</label>\n");
                        tolotra.write("  <input type=\"text\" id=\""+attribu[0]+"\" name=\""+attribu[0]+"\"required><br><br>\n");
                        break;
                    case "date":
                        tolotra.write("   <label for=\""+attribu[0]+"\">"+attribu[0]+" :</label>\n");
                        tolotra.write("  <input type=\"date\" id=\""+attribu[0]+"\" name=\""+attribu[0]+"\"required><br><br>\n");
                        break;
                    case "time":
                        tolotra.write("   <label for=\""+attribu[0]+"\">"+attribu[0]+" :</label>\n");
                        tolotra.write("  <input type=\"time\" id=\""+attribu[0]+"\" name=\""+attribu[0]+"\"required><br><br>\n");
                        break;
                    case "timestamp":
                        tolotra.write("   <label for=\""+attribu[0]+"\">"+attribu[0]+" :</label>\n");
                        tolotra.write("  <input type=\"datetime\" id=\""+attribu[0]+"\" name=\""+attribu[0]+"\"required><br><br>\n");
                        break;
                    case "boolean":
                        tolotra.write("   <label for=\""+attribu[0]+"\">"+attribu[0]+" :</label>\n");
                        tolotra.write("  <input type=\"number\" id=\""+attribu[0]+"\" name=\""+attribu[0]+"\"required><br><br>\n");
                        break;
                    default:
                        tolotra.write("   <label for=\""+attribu[0]+"\">"+attribu[0]+" :</label>\n");
                        tolotra.write("  <input type=\"text\" id=\""+attribu[0]+"\" name=\""+attribu[0]+"\"required><br><br>\n");
                        break;
                }
            }
            tolotra.close();
            muraiana.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Writes the page imports, including the generated class, and a scriptlet that reads "liste"
     * and "nbr" from the request. nbr must be present, since the comparison below unboxes it. The
     * previous offset is nbr minus 3 only when nbr is above 3, otherwise 0; the next offset is
     * always nbr plus 3. With nbr 6 they are 3 and 9; with nbr 3 they are 0 and 6.
     */
    public void WritteAFirstligne(BufferedWriter muraiana, String package1, String nomclass)throws IOException{
        muraiana.write("<%@page import=\"java.lang.String\"%>\n");
        muraiana.write("<%@page import=\"java.lang.Integer\"%>\n");
        muraiana.write("<%@page import=\"java.util.Date\"%>\n");
        muraiana.write("<%@page import=\"java.util.Vector\"%>\n");
        muraiana.write("<%@page import=\""+package1+"."+nomclass+"\"%>\n");
        muraiana.write("<%\n");
        muraiana.write("  Vector liste= (Vector) request.getAttribute(\"liste\");\n");
        muraiana.write("  Integer nbr = (Integer)  request.getAttribute(\"nbr\");\n");
        muraiana.write("  Integer precedent = new Integer(0);\n");
        muraiana.write("  Integer suivant = new Integer(0);\n");
        muraiana.write("    if(nbr>3){  ;\n");
        muraiana.write("      precedent=nbr-3;\n");
        muraiana.write("    }\n");
        muraiana.write("  suivant=nbr+3;\n");
        muraiana.write("  %>\n");
        // Stored values are written into the page as text, never as markup.
        muraiana.write("<%! String echappe(Object valeur){ return String.valueOf(valeur).replace(\"&\",\"&amp;\").replace(\"<\",\"&lt;\").replace(\">\",\"&gt;\").replace(\"\\\"\",\"&quot;\").replace(\"'\",\"&#39;\"); } %>\n");
    }
    /**
     * Writes a static head: character set, viewport, stylesheets under assets/ and an inline
     * style.
     */
    public void WritteHeaderligne(BufferedWriter muraiana)throws IOException{
        muraiana.write("<!DOCTYPE html>\n");
        muraiana.write("<html lang=\"en\">\n");
        muraiana.write("\n");
        muraiana.write("<head>\n");
        muraiana.write("<!-- Required meta tags -->\n");
        muraiana.write("<meta charset=\"utf-8\">\n");
        muraiana.write("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1, shrink-to-fit=no\">\n");
        muraiana.write("<title>Skydash Admin</title>\n");
        muraiana.write("<!-- plugins:css -->\n");
        muraiana.write("<link rel=\"stylesheet\" href=\"assets/vendors/feather/feather.css\">\n");
        muraiana.write("<link rel=\"stylesheet\" href=\"assets/vendors/ti-icons/css/themify-icons.css\">\n");
        muraiana.write("<link rel=\"stylesheet\" href=\"assets/vendors/css/vendor.bundle.base.css\">\n");
        muraiana.write("<link rel=\"stylesheet\" href=\"assets/fontawesome-5/css/all.css\">\n");
        muraiana.write("<!-- endinject -->\n");
        muraiana.write("<!-- Plugin css for this page -->\n");
        muraiana.write("<link rel=\"stylesheet\" href=\"assets/vendors/datatables.net-bs4/dataTables.bootstrap4.css\">\n");
        muraiana.write("<link rel=\"stylesheet\" href=\"assets/vendors/ti-icons/css/themify-icons.css\">\n");
        muraiana.write("<link rel=\"stylesheet\" type=\"text/css\" href=\"assets/js/select.dataTables.min.css\">\n");
        muraiana.write("<!-- End plugin css for this page -->\n");
        muraiana.write("<!-- inject:css -->\n");
        muraiana.write("<link rel=\"stylesheet\" href=\"assets/css/vertical-layout-light/style.css\">\n");
        muraiana.write("<!-- endinject -->\n");
        muraiana.write("<link rel=\"shortcut icon\" href=\"images/favicon.png\" />\n");
        muraiana.write("<link rel=\"stylesheet\" href=\"assets/ownCSS/Service.css\">\n");
        // The .service rule hides every edit popup at load; updateService in the script shows one
        // by setting its display to block.
        muraiana.write("<style>\n  .service{\n    display: none;\n    position: fixed;\n    z-index: 1;\n    left: 300px;\n    top: 0;\n    width: 50%;\n    height: 100%;\n    overflow: auto;\n    background-color: rgba(0,0,0,0.5);\n    float: right;\n}\n</style>\n");
        muraiana.write("</head>\n");
    }
    /**
     * Writes static top-bar markup with no table data. It opens the container-scroller div that
     * Writtefooter closes.
     */
    public void Writtebody(BufferedWriter tolotra)throws IOException{
        tolotra.write("<body>\n");
        tolotra.write("  <div class=\"container-scroller\">\n");
        tolotra.write("    <!-- partial:partials/_navbar.html -->\n");
        tolotra.write("    <nav class=\"navbar col-lg-12 col-12 p-0 fixed-top d-flex flex-row\">\n");
        tolotra.write("      <div class=\"text-center navbar-brand-wrapper d-flex align-items-center justify-content-center\">\n");
        tolotra.write("        <!-- <a class=\"navbar-brand brand-logo mr-5\" href=\"#\"><img src=\"images/logo.svg\" class=\"mr-2\" alt=\"logo\"/></a>\n");
        tolotra.write("         <a class=\"navbar-brand brand-logo-mini\" href=\"#\"><img src=\"images/logo-mini.svg\" alt=\"logo\"/></a> -->\n");
        tolotra.write("        <h4>Nom Service</h4>\n");
        tolotra.write("      </div>\n");
        tolotra.write("      <div class=\"navbar-menu-wrapper d-flex align-items-center justify-content-end\">\n");
        tolotra.write("        <button class=\"navbar-toggler navbar-toggler align-self-center\" type=\"button\" data-toggle=\"minimize\">\n");
        tolotra.write("          <span class=\"icon-menu\"></span>\n");
        tolotra.write("        </button>\n");
        tolotra.write("        <ul class=\"navbar-nav mr-lg-2\">\n");
        tolotra.write("          <li class=\"nav-item nav-search d-none d-lg-block\">\n");
        tolotra.write("            <div class=\"input-group\">\n");
        tolotra.write("              <div class=\"input-group-prepend hover-cursor\" id=\"navbar-search-icon\">\n");
        tolotra.write("                <span class=\"input-group-text\" id=\"search\">\n");
        tolotra.write("                  <i class=\"icon-search\"></i>\n");
        tolotra.write("                </span>\n");
        tolotra.write("              </div>\n");
        tolotra.write("              <input type=\"text\" class=\"form-control\" id=\"navbar-search-input\" placeholder=\"Search now\" aria-label=\"search\" aria-describedby=\"search\">\n");
        tolotra.write("            </div>\n");
        tolotra.write("          </li>\n");
        tolotra.write("        </ul>\n");
        tolotra.write("        <ul class=\"navbar-nav navbar-nav-right\">\n");
        tolotra.write("          <li class=\"nav-item dropdown\">\n");
        tolotra.write("            <a class=\"nav-link count-indicator dropdown-toggle\" id=\"notificationDropdown\" href=\"#\" data-toggle=\"dropdown\"></a>\n");
        tolotra.write("              <i class=\"icon-bell mx-0\"></i>\n");
        tolotra.write("              <span class=\"count\"></span>\n");
        tolotra.write("            </a>\n");
        tolotra.write("            <div class=\"dropdown-menu dropdown-menu-right navbar-dropdown preview-list\" aria-labelledby=\"notificationDropdown\">\n");
        tolotra.write("              <p class=\"mb-0 font-weight-normal float-left dropdown-header\">Notifications</p>\n");
        tolotra.write("              <a class=\"dropdown-item preview-item\">\n");
        tolotra.write("                <div class=\"preview-thumbnail\">\n");
        tolotra.write("                  <div class=\"preview-icon bg-success\">\n");
        tolotra.write("                    <i class=\"ti-info-alt mx-0\"></i>\n");
        tolotra.write("                  </div>\n");
        tolotra.write("                </div>\n");
        tolotra.write("                <div class=\"preview-item-content\">\n");
        tolotra.write("                  <h6 class=\"preview-subject font-weight-normal\">Application Error</h6>\n");
        tolotra.write("                  <p class=\"font-weight-light small-text mb-0 text-muted\">\n");
        tolotra.write("                    Just now\n");
        tolotra.write("                  </p>\n");
        tolotra.write("                </div>\n");
        tolotra.write("              </a>\n");
        tolotra.write("              <a class=\"dropdown-item preview-item\">\n");
        tolotra.write("                <div class=\"preview-thumbnail\">\n");
        tolotra.write("                  <div class=\"preview-icon bg-warning\">\n");
        tolotra.write("                    <i class=\"ti-settings mx-0\"></i>\n");
        tolotra.write("                  </div>\n");
        tolotra.write("                </div>\n");
        tolotra.write("                <div class=\"preview-item-content\">\n");
        tolotra.write("                  <h6 class=\"preview-subject font-weight-normal\">Settings</h6>\n");
        tolotra.write("                  <p class=\"font-weight-light small-text mb-0 text-muted\">\n");
        tolotra.write("                    Private message\n");
        tolotra.write("                  </p>\n");
        tolotra.write("                </div>\n");
        tolotra.write("              </a>\n");
        tolotra.write("              <a class=\"dropdown-item preview-item\">\n");
        tolotra.write("                <div class=\"preview-thumbnail\">\n");
        tolotra.write("                  <div class=\"preview-icon bg-info\">\n");
        tolotra.write("                    <i class=\"ti-user mx-0\"></i>\n");
        tolotra.write("                  </div>\n");
        tolotra.write("                </div>\n");
        tolotra.write("                <div class=\"preview-item-content\">\n");
        tolotra.write("                  <h6 class=\"preview-subject font-weight-normal\">New user registration</h6>\n");
        tolotra.write("                  <p class=\"font-weight-light small-text mb-0 text-muted\"></p>\n");
        tolotra.write("                    2 days ago\n");
        tolotra.write("                  </p>\n");
        tolotra.write("                </div>\n");
        tolotra.write("              </a>\n");
        tolotra.write("            </div>\n");
        tolotra.write("          </li>\n");
        tolotra.write("          <li class=\"nav-item nav-profile dropdown\">\n");
        tolotra.write("            <a class=\"nav-link dropdown-toggle\" href=\"#\" data-toggle=\"dropdown\" id=\"profileDropdown\"></a>\n");
        tolotra.write("              <i class=\"icon-head menu-icon\"></i>\n");
        tolotra.write("            </a>\n");
        tolotra.write("            <div class=\"dropdown-menu dropdown-menu-right navbar-dropdown\" aria-labelledby=\"profileDropdown\"></div>\n");
        tolotra.write("              <a class=\"dropdown-item\"></a>\n");
        tolotra.write("                <i class=\"ti-settings text-primary\"></i>\n");
        tolotra.write("                Settings\n");
        tolotra.write("              </a>\n");
        tolotra.write("              <a class=\"dropdown-item\">\n");
        tolotra.write("                <i class=\"ti-power-off text-primary\"></i>\n");
        tolotra.write("                Logout\n");
        tolotra.write("              </a>\n");
        tolotra.write("            </div>\n");
        tolotra.write("          </li>\n");
        tolotra.write("        </ul>\n");
        tolotra.write("        <button class=\"navbar-toggler navbar-toggler-right d-lg-none align-self-center\" type=\"button\" data-toggle=\"offcanvas\">\n");
        tolotra.write("          <span class=\"icon-menu\"></span>\n");
        tolotra.write("        </button>\n");
        tolotra.write("      </div>\n");
        tolotra.write("    </nav>\n");
    }
    /**
     * Writes a static sidebar whose links all point to "#". It opens the page-body-wrapper div
     * that Writtefooter closes.
     */
    public void Writtenavbar(BufferedWriter tolotra)throws IOException{
        tolotra.write("    <!-- partial -->\n");
        tolotra.write("    <div class=\"container-fluid page-body-wrapper\">\n");
        tolotra.write("      <!-- partial:partials/_settings-panel.html -->\n");
        tolotra.write("      <!-- partial -->\n");
        tolotra.write("      <!-- partial:partials/_sidebar.html -->\n");
        tolotra.write("      <nav class=\"sidebar sidebar-offcanvas\" id=\"sidebar\">\n");
        tolotra.write("        <ul class=\"nav\">\n");
        tolotra.write("          <li class=\"nav-item\">\n");
        tolotra.write("            <a class=\"nav-link\" href=\"#\">\n");
        tolotra.write("              <i class=\"icon-grid menu-icon\"></i>\n");
        tolotra.write("             <span class=\"menu-title\">Dashboard</span>\n");
        tolotra.write("            </a>\n");
        tolotra.write("          </li>\n");
        tolotra.write("          <li class=\"nav-item\">\n");
        tolotra.write("            <a class=\"nav-link\" data-toggle=\"collapse\" href=\"#ui-basic\" aria-expanded=\"false\" aria-controls=\"ui-basic\">\n");
        tolotra.write("              <i class=\"icon-layout menu-icon\"></i>\n");
        tolotra.write("              <span class=\"menu-title\">UI Elements</span>\n");
        tolotra.write("              <i class=\"menu-arrow\"></i>\n");
        tolotra.write("            </a>\n");
        tolotra.write("            <div class=\"collapse\" id=\"ui-basic\">\n");
        tolotra.write("              <ul class=\"nav flex-column sub-menu\">\n");
        tolotra.write("                <li class=\"nav-item\"> <a class=\"nav-link\" href=\"#\">Buttons</a></li>\n");
        tolotra.write("                <li class=\"nav-item\"> <a class=\"nav-link\" href=\"#\">Dropdowns</a></li>\n");
        tolotra.write("                <li class=\"nav-item\"> <a class=\"nav-link\" href=\"#\">Typography</a></li>\n");
        tolotra.write("              </ul>\n");
        tolotra.write("            </div>\n");
        tolotra.write("          </li>\n");
        tolotra.write("          <li class=\"nav-item\">\n");
        tolotra.write("            <a class=\"nav-link\" data-toggle=\"collapse\" href=\"#form-elements\" aria-expanded=\"false\" aria-controls=\"form-elements\">\n");
        tolotra.write("              <i class=\"icon-columns menu-icon\"></i>\n");
        tolotra.write("              <span class=\"menu-title\">Form elements</span>\n");
        tolotra.write("              <i class=\"menu-arrow\"></i>\n");
        tolotra.write("            </a>\n");
        tolotra.write("            <div class=\"collapse\" id=\"form-elements\">\n");
        tolotra.write("              <ul class=\"nav flex-column sub-menu\">\n");
        tolotra.write("                <li class=\"nav-item\"><a class=\"nav-link\" href=\"#\">Basic Elements</a></li>\n");
        tolotra.write("              </ul>\n");
        tolotra.write("            </div>\n");
        tolotra.write("          </li>\n");
        tolotra.write("          <li class=\"nav-item\">\n");
        tolotra.write("            <a class=\"nav-link\" data-toggle=\"collapse\" href=\"#charts\" aria-expanded=\"false\" aria-controls=\"charts\">\n");
        tolotra.write("              <i class=\"icon-bar-graph menu-icon\"></i>\n");
        tolotra.write("              <span class=\"menu-title\">Charts</span>\n");
        tolotra.write("              <i class=\"menu-arrow\"></i>\n");
        tolotra.write("            </a>\n");
        tolotra.write("            <div class=\"collapse\" id=\"charts\">\n");
        tolotra.write("              <ul class=\"nav flex-column sub-menu\">\n");
        tolotra.write("                <li class=\"nav-item\"> <a class=\"nav-link\" href=\"#\">ChartJs</a></li>\n");
        tolotra.write("              </ul>\n");
        tolotra.write("            </div>\n");
        tolotra.write("          </li>\n");
        tolotra.write("          <li class=\"nav-item\">\n");
        tolotra.write("            <a class=\"nav-link\" data-toggle=\"collapse\" href=\"#tables\" aria-expanded=\"false\" aria-controls=\"tables\">\n");
        tolotra.write("              <i class=\"icon-grid-2 menu-icon\"></i>\n");
        tolotra.write("              <span class=\"menu-title\">Tables</span>\n");
        tolotra.write("              <i class=\"menu-arrow\"></i>\n");
        tolotra.write("            </a>\n");
        tolotra.write("            <div class=\"collapse\" id=\"tables\">\n");
        tolotra.write("              <ul class=\"nav flex-column sub-menu\">\n");
        tolotra.write("                 <li class=\"nav-item\"> <a class=\"nav-link\" href=\"#\">Basic table</a></li>\n");
        tolotra.write("              </ul>\n");
        tolotra.write("            </div>\n");
        tolotra.write("          </li>\n");
        tolotra.write("          <li class=\"nav-item\">\n");
        tolotra.write("            <a class=\"nav-link\" data-toggle=\"collapse\" href=\"#icons\" aria-expanded=\"false\" aria-controls=\"icons\">\n");
        tolotra.write("              <i class=\"icon-contract menu-icon\"></i>\n");
        tolotra.write("              <span class=\"menu-title\">Icons</span>\n");
        tolotra.write("              <i class=\"menu-arrow\"></i>\n");
        tolotra.write("            </a>\n");
        tolotra.write("            <div class=\"collapse\" id=\"icons\">\n");
        tolotra.write("              <ul class=\"nav flex-column sub-menu\">\n");
        tolotra.write("                <li class=\"nav-item\"> <a class=\"nav-link\" href=\"#\">Mdi icons</a></li>\n");
        tolotra.write("              </ul>\n");
        tolotra.write("            </div>\n");
        tolotra.write("          </li>\n");
        tolotra.write("          <li class=\"nav-item\">\n");
        tolotra.write("            <a class=\"nav-link\" data-toggle=\"collapse\" href=\"#auth\" aria-expanded=\"false\" aria-controls=\"auth\">\n");
        tolotra.write("              <i class=\"icon-head menu-icon\"></i>\n");
        tolotra.write("              <span class=\"menu-title\">User Pages</span>\n");
        tolotra.write("              <i class=\"menu-arrow\"></i>\n");
        tolotra.write("            </a>\n");
        tolotra.write("            <div class=\"collapse\" id=\"auth\">\n");
        tolotra.write("              <ul class=\"nav flex-column sub-menu\">\n");
        tolotra.write("                <li class=\"nav-item\"> <a class=\"nav-link\" href=\"#\"> Login </a></li>\n");
        tolotra.write("                <li class=\"nav-item\"> <a class=\"nav-link\" href=\"#\"> Register </a></li>\n");
        tolotra.write("              </ul>\n");
        tolotra.write("            </div>\n");
        tolotra.write("          </li>\n");
        tolotra.write("          <li class=\"nav-item\">\n");
        tolotra.write("            <a class=\"nav-link\" data-toggle=\"collapse\" href=\"#error\" aria-expanded=\"false\" aria-controls=\"error\">\n");
        tolotra.write("              <i class=\"icon-ban menu-icon\"></i>\n");
        tolotra.write("              <span class=\"menu-title\">Error pages</span>\n");
        tolotra.write("              <i class=\"menu-arrow\"></i>\n");
        tolotra.write("            </a>\n");
        tolotra.write("            <div class=\"collapse\" id=\"error\">\n");
        tolotra.write("              <ul class=\"nav flex-column sub-menu\">\n");
        tolotra.write("                <li class=\"nav-item\"> <a class=\"nav-link\" href=\"#\"> 404 </a></li>\n");
        tolotra.write("                <li class=\"nav-item\"> <a class=\"nav-link\" href=\"#\"> 500 </a></li>\n");
        tolotra.write("              </ul>\n");
        tolotra.write("            </div>\n");
        tolotra.write("          </li>\n");
        tolotra.write("          <li class=\"nav-item\">\n");
        tolotra.write("            <a class=\"nav-link\" href=\"#\">\n");
        tolotra.write("              <i class=\"icon-paper menu-icon\"></i>\n");
        tolotra.write("              <span class=\"menu-title\">Documentation</span>\n");
        tolotra.write("            </a>\n");
        tolotra.write("          </li>\n");
        tolotra.write("        </ul>\n");
        tolotra.write("      </nav>\n");
        tolotra.write("      <!-- partial -->\n");
        }
    /**
     * Writes the list card: title, add button, paging links, a header row of column names, and one
     * row per element of liste with edit and delete controls.
     */
    public void Writtebodydinamique(BufferedWriter muraiana, String nom,String url,String nomclass, String primarykey)throws IOException{
        muraiana.write("      <div class=\"main-panel\">   \n");
        muraiana.write("        <div class=\"content-wrapper\">\n");
        muraiana.write("          <div class=\"row\">\n");
        muraiana.write("            <div class=\"col-lg-12 grid-margin\">\n");
        muraiana.write("              <div class=\"card\">\n");
        muraiana.write("                <div class=\"card-body\">\n");
        muraiana.write("                  <div class=\"col-lg-12 grid-margin stretch-card\">\n");
        muraiana.write("                    <div class=\"card\">\n");
        muraiana.write("                      <div class=\"card-body\">\n");
        muraiana.write("                        <h2 class=\"card-title\">Liste "+nom+"</h2>\n");
        muraiana.write("                        <button class=\"btn btn-success btn-rounded btn-icon\" onclick=\"addService()\">\n");
        muraiana.write("                          <i class=\"fas fa-plus\"></i>\n");
        muraiana.write("                        </button>\n");

        muraiana.write("                        <div class=\"content-wrapper\"  class=\"pagination\">\n");
        muraiana.write("                          <div class=\"btn-group\" role=\"group\" aria-label=\"Basic example\" class=\"pagination2\"></div>\n");
        // The first paging link goes to the previous offset and the last to the next offset, both
        // computed in the header scriptlet. out.println adds a line break after the number inside
        // the href.
        muraiana.write("                           <a href=\""+url+"pagination"+getnomtable()+".do?nbr=<%  out.println(precedent); %>\" >  <button type=\"button\" class=\"btn btn-outline-secondary\"  >1</button> </a>\n");
        muraiana.write("                            <button type=\"button\" class=\"btn btn-outline-secondary\" href=\"#\" >X</button>\n");
        muraiana.write("                            <a  href=\""+url+"pagination"+getnomtable()+".do?nbr=<%  out.println(suivant); %>\"> <button type=\"button\" class=\"btn btn-outline-secondary\">3</button> </a>\n");
        muraiana.write("                          </div>\n");

        muraiana.write("                        <div class=\"table-responsive\">\n");
        muraiana.write("                          <table class=\"table table-striped\">\n");
        muraiana.write("                            <!-- champ existant -->\n");
        muraiana.write("                            <thead>\n");
        muraiana.write("                              <tr>\n");
        // One header cell per column in metadata order, matching the cells written per row below.
        for(String[] attribu : getcolonne()){
            muraiana.write(" <th>"+attribu[0]+"</th>\n");
        }
        muraiana.write("                                    </tr>\n");
        // Each element is cast to the generated class, so liste must hold only instances of that
        // class. The index i links this row to the i-th edit popup.
        muraiana.write("<% for(int i=0; i<liste.size();i++) { "+nomclass+" service =  ("+nomclass+") liste.get(i); %>\n");
        muraiana.write("                                    <tr>\n");
        for(String[] attribu : getcolonne()){
            // Calls the getter named "get" plus the column name, the same name WritteGetteurs
            // produces. echappe turns a null value into the text "null" through String.valueOf.
            muraiana.write("                                      <td class=\"py-1\"><% out.println( echappe(service.get"+attribu[0]+"()) ); %> </td>\n");
        }
        muraiana.write("<td>\n");
        // Passes the row index, which updateService uses to pick the matching popup among the
        // elements of class "service".
        muraiana.write("<button class=\"btn btn-info btn-rounded btn-icon\" onclick=\"updateService(<%out.println(i);%>)\">\n");
        muraiana.write("<i class=\"fas fa-edit\"></i>\n");
        muraiana.write("</button>\n");
        muraiana.write("</td>\n");
        muraiana.write("<td>\n");
        // The primary-key name is the query parameter; its value comes from the generated getter
        // of that key, URL-encoded.
        muraiana.write("<a href=\""+url+"delete"+getnomtable()+".do?"+primarykey+"=<% out.println( java.net.URLEncoder.encode(String.valueOf(service.get"+getnomprimarykey()+"()), \"UTF-8\") ); %>\">\n");
        muraiana.write("<button class=\"btn btn-danger btn-rounded btn-icon\">\n");
        muraiana.write("<i class=\"fas fa-trash-alt\"></i>\n");
        muraiana.write("</button>\n");
        muraiana.write("</a>\n");
        muraiana.write("</td>\n");
        muraiana.write("                                    </tr>\n");
        muraiana.write("                              <% } %>\n");
        muraiana.write("                            </tbody>\n");
        muraiana.write("                          </table>\n");
        muraiana.write("                        </div>\n");
        muraiana.write("                      </div>\n");
        muraiana.write("                    </div>\n");
        muraiana.write("                  </div>\n");
        muraiana.write("                </div>\n");
        muraiana.write("              </div>\n");
        muraiana.write("            </div>\n");
        muraiana.write("          </div>\n");
        muraiana.write("\n");
        muraiana.write("\n");
        muraiana.write("        </div>\n");
    }
    /**
     * Writes the hidden add popup with the form whose id "creation" the script listens on. Each
     * input's name is the column name, which FormData sends as the field name.
     */
    public void Writteajout(BufferedWriter tolotra, String nomclasse)throws IOException{
        tolotra.write("        <div id=\"addService\">\n");
        tolotra.write("          <div class=\"content-popup\">\n");
        tolotra.write("            <span id=\"closePopup\" class=\"close-popup\"><button onclick=\"closepopup()\"><i class=\"fas fa-times\"></i></button></span>\n");
        tolotra.write("            <div class=\"col-md-6 grid-margin stretch-card\">\n");
        tolotra.write("              <div class=\"card\">\n");
        tolotra.write("                <div class=\"card-body\">\n");
        tolotra.write("                  <h4 class=\"card-title\">Ajouter "+nomclasse+"</h4>\n");
        tolotra.write("                  <form class=\"forms-sample\" id=\"creation\">\n");
        tolotra.write("                    <div class=\"form-group\">\n");
        for(String[] attribu : getcolonne()){
            // The primary-key column gets no label; whether its input is hidden depends on its
            // type, as in the fallback branch below.
            if(attribu[0].compareTo(getnomprimarykey())!=0){
                tolotra.write("                          <label for=\"exampleInputUsername1\">"+attribu[0]+"</label>\n");
            }
            switch (attribu[1]) {
                // int4 is not listed here, so an int4 column falls to the fallback branch and gets
                // a text-style input, not a number input.
                case "integer":
                    tolotra.write("                      <input type=\"number\" class=\"form-control\" id=\"exampleInputUsername1\"  name=\""+attribu[0]+"\">\n");
                    break;
                case "numeric":
                    tolotra.write("                      <input type=\"number\" class=\"form-control\" id=\"exampleInputUsername1\"  name=\""+attribu[0]+"\">\n");
                    break;
                case "double precision":
                    tolotra.write("                      <input type=\"texte\" class=\"form-control\" id=\"exampleInputUsername1\"  name=\""+attribu[0]+"\">\n");
                    break;
                case "real":
                    tolotra.write("                      <input type=\"texte\" class=\"form-control\" id=\"exampleInputUsername1\"  name=\""+attribu[0]+"\">\n");
                    break;
                case "text":
                    tolotra.write("                      <input type=\"texte\" class=\"form-control\" id=\"exampleInputUsername1\"  name=\""+attribu[0]+"\">\n");
                    break;
                case "date":
                    tolotra.write("                      <input type=\"date\" class=\"form-control\" id=\"exampleInputUsername1\"  name=\""+attribu[0]+"\">\n");
                    break;
                case "time":
                    tolotra.write("                      <input type=\"time\" class=\"form-control\" id=\"exampleInputUsername1\"  name=\""+attribu[0]+"\">\n");
                    break;
                case "timestamp":
                    tolotra.write("                      <input type=\"date\" class=\"form-control\" id=\"exampleInputUsername1\"  name=\""+attribu[0]+"\">\n");
                    break;
                case "boolean":
                    tolotra.write("                      <input type=\"boolean\" class=\"form-control\" id=\"exampleInputUsername1\"  name=\""+attribu[0]+"\">\n");
                    break;
                default:
                    // Only a key column of an unlisted type becomes a hidden input. Its value is
                    // left empty, and the insert action replaces it anyway.
                    if(attribu[0].compareTo(getnomprimarykey())==0){
                        tolotra.write("                      <input type=\"hidden\" class=\"form-control\" id=\"exampleInputUsername1\"  name=\""+attribu[0]+"\">\n");
                    }else{
                        tolotra.write("                      <input type=\"texte\" class=\"form-control\" id=\"exampleInputUsername1\"  name=\""+attribu[0]+"\">\n");
                    }
                break;
            }
        }
        tolotra.write("                    </div>\n");
        tolotra.write("                    <button type=\"submit\" class=\"btn btn-primary mr-2\" >Submit</button>\n");
        tolotra.write("                  </form>\n");
        tolotra.write("                </div>\n");
        tolotra.write("              </div>\n");
        tolotra.write("          </div>\n");
        tolotra.write("        </div>\n");
        tolotra.write("        </div>\n");
    }
    /**
     * Writes one edit popup per row, looping over liste in the same order as the table. The i-th
     * element of class "service" and the i-th form of class "formulaiupdate" therefore belong to
     * the i-th row.
     */
    public void Writtemodif (BufferedWriter muraiana, String nomclasse)throws IOException{
        muraiana.write("<% for(int i=0; i<liste.size();i++) {  "+nomclasse+" service =  ("+nomclasse+") liste.get(i); %>\n");
        muraiana.write("            <div  class=\"service\" >\n");
        muraiana.write("              <div class=\"content-popup\">\n");
        muraiana.write("                <span id=\"closePopup\" class=\"close-popup\"><button onclick=\"closepopuppdate(<%out.println(i);%>)\"><i class=\"fas fa-plus\"></i></button></span>\n");
        muraiana.write("                <div class=\"col-md-6 grid-margin stretch-card\">\n");
        muraiana.write("                  <div class=\"card\">\n");
        muraiana.write("                    <div class=\"card-body\">\n");
        muraiana.write("                      <h4 class=\"card-title\">Modif</h4>\n");
        muraiana.write("                      <form class=\"forms-sample formulaiupdate\">\n");
        muraiana.write("                        <div class=\"form-group\">\n");
        for(String[] attribu : getcolonne()){
            // As in the add form, the key column gets no label.
            if(attribu[0].compareTo(getnomprimarykey())!=0){
                muraiana.write("                          <label for=\"exampleInputUsername1\">"+attribu[0]+"</label>\n");
            }
            switch (attribu[1]) {
                case "integer":
                    // Each input is prefilled with the row's current value, passed through echappe
                    // so quotes and angle brackets in stored data cannot end the attribute.
                    muraiana.write("                      <input type=\"number\" class=\"form-control\" id=\"exampleInputUsername1\"  name=\""+attribu[0]+"\"  value=\"<% out.print( echappe(service.get"+attribu[0]+"()) ); %>\" >\n");
                    break;
                case "numeric":
                    muraiana.write("                      <input type=\"number\" class=\"form-control\" id=\"exampleInputUsername1\"  name=\""+attribu[0]+"\" value=\"<% out.print( echappe(service.get"+attribu[0]+"()) ); %>\" >\n");
                    break;
                case "double precision":
                    muraiana.write("                      <input type=\"texte\" class=\"form-control\" id=\"exampleInputUsername1\"  name=\""+attribu[0]+"\" value=\"<% out.print( echappe(service.get"+attribu[0]+"()) ); %>\" > \n");
                    break;
                case "real":
                    muraiana.write("                      <input type=\"texte\" class=\"form-control\" id=\"exampleInputUsername1\"  name=\""+attribu[0]+"\" value=\"<% out.print( echappe(service.get"+attribu[0]+"()) ); %>\" >\n");
                    break;
                case "text":
                    muraiana.write("                      <input type=\"texte\" class=\"form-control\" id=\"exampleInputUsername1\"  name=\""+attribu[0]+"\" value=\"<% out.print( echappe(service.get"+attribu[0]+"()) ); %>\" >\n");
                    break;
                case "date":
                    muraiana.write("                      <input type=\"date\" class=\"form-control\" id=\"exampleInputUsername1\"  name=\""+attribu[0]+"\" value=\"<% out.print( echappe(service.get"+attribu[0]+"()) ); %>\" >\n");
                    break;
                case "time":
                    muraiana.write("                      <input type=\"time\" class=\"form-control\" id=\"exampleInputUsername1\"  name=\""+attribu[0]+"\" value=\"<% out.print( echappe(service.get"+attribu[0]+"()) ); %>\" >\n");
                    break;
                case "timestamp":
                    muraiana.write("                      <input type=\"date\" class=\"form-control\" id=\"exampleInputUsername1\"  name=\""+attribu[0]+"\" value=\"<% out.print( echappe(service.get"+attribu[0]+"()) ); %>\" >\n");
                    break;
                case "boolean":
                    muraiana.write("                      <input type=\"boolean\" class=\"form-control\" id=\"exampleInputUsername1\"  name=\""+attribu[0]+"\" value=\"<% out.print( echappe(service.get"+attribu[0]+"()) ); %>\" >\n");
                    break;
                default:
                    if(attribu[0].compareTo(getnomprimarykey())==0){
                        // A key column of an unlisted type travels as a hidden field with its
                        // current value, so the update request carries the row's key.
                        muraiana.write("                      <input type=\"hidden\" class=\"form-control\" id=\"exampleInputUsername1\"  name=\""+attribu[0]+"\" value=\"<% out.print( echappe(service.get"+attribu[0]+"()) ); %>\" >\n");
                    }else{
                        muraiana.write("                      <input type=\"texte\" class=\"form-control\" id=\"exampleInputUsername1\"  name=\""+attribu[0]+"\" value=\"<% out.print( echappe(service.get"+attribu[0]+"()) ); %>\" >\n");
                    }
                break;
            }
        }
        muraiana.write("                        </div>\n");
        // The button passes its row index to updateforme, which stops the normal submit and posts
        // this form by fetch.
        muraiana.write("                        <button type=\"submit\" class=\"btn btn-primary mr-2\" onclick=\"updateforme(<%out.println(i);%>)\">Submit</button>\n");
        muraiana.write("                      </form>\n");
        muraiana.write("                    </div>\n");
        muraiana.write("                  </div>\n");
        muraiana.write("              </div>\n");
        muraiana.write("              </div>\n");
        muraiana.write("            </div>\n");
        muraiana.write("        <% } %>\n");
    }
    /**
     * Closes the layout divs opened by the body, sidebar and dynamic-body writers and loads the
     * page scripts under assets/, so it has to follow them in the call order.
     */
    public void Writtefooter(BufferedWriter tolotra)throws IOException{
        tolotra.write("<!-- partial:../../partials/_footer.html -->\n");
        tolotra.write("<footer class=\"footer\">\n");
        tolotra.write("          <div class=\"d-sm-flex justify-content-center justify-content-sm-between\">\n");
        tolotra.write("            <span class=\"text-muted text-center text-sm-left d-block d-sm-inline-block\">Copyright \u00a9 2021.  Premium <a href=\"https://www.bootstrapdash.com/\" target=\"_blank\">Bootstrap admin template</a> from BootstrapDash. All rights reserved.</span>\n");
        tolotra.write("            <span class=\"float-none float-sm-right d-block mt-1 mt-sm-0 text-center\">Hand-crafted & made with <i class=\"ti-heart text-danger ml-1\"></i></span>\n");
        tolotra.write("          </div>\n");
        tolotra.write("        </footer>\n");
        tolotra.write("        <!-- partial -->\n");
        tolotra.write("      </div>\n");
        tolotra.write("    </div>\n");
        tolotra.write("      <!-- main-panel ends -->\n");
        tolotra.write("    </div> \n");
        tolotra.write("    <!-- page-body-wrapper ends -->\n");
        tolotra.write("  </div>\n");
        tolotra.write("  <!-- container-scroller -->\n");
        tolotra.write("  <!-- plugins:js -->\n");
        tolotra.write("  <script src=\"assets/vendors/js/vendor.bundle.base.js\"></script>\n");
        tolotra.write("  <!-- endinject -->\n");
        tolotra.write("  <!-- Plugin js for this page -->\n");
        tolotra.write("  <script src=\"assets/vendors/chart.js/Chart.min.js\"></script>\n");
        tolotra.write("  <script src=\"assets/vendors/datatables.net/jquery.dataTables.js\"></script>\n");
        tolotra.write("  <script src=\"assets/vendors/datatables.net-bs4/dataTables.bootstrap4.js\"></script>\n");
        tolotra.write("  <script src=\"assets/js/dataTables.select.min.js\"></script>\n");
        tolotra.write("  <!-- End plugin js for this page -->\n");
        tolotra.write("  <!-- inject:js -->\n");
        tolotra.write("  <script src=\"assets/js/off-canvas.js\"></script>\n");
        tolotra.write("  <script src=\"assets/js/hoverable-collapse.js\"></script>\n");
        tolotra.write("  <script src=\"assets/js/template.js\"></script>\n");
        tolotra.write("  <script src=\"assets/js/settings.js\"></script>\n");
        tolotra.write("  <script src=\"assets/js/todolist.js\"></script>\n");
        tolotra.write("  <!-- endinject -->\n");
        tolotra.write("  <!-- Custom js for this page-->\n");
        tolotra.write("  <script src=\"assets/js/dashboard.js\"></script>\n");
        tolotra.write("  <script src=\"assets/js/Chart.roundedBarCharts.js\"></script>\n");
        tolotra.write("  <!-- End custom js for this page-->\n");
        tolotra.write("</body>\n");
        tolotra.write("</html>\n");
    }
    /**
     * Writes the client script: show and hide functions for the popups, a submit listener for the
     * add form, and updateforme for the edit forms. It is written last, so the elements it looks
     * up already exist when it runs.
     */
    public void Writtescript(BufferedWriter tolotra, String url, String nom)throws IOException{
        // No line breaks follow the first two writes, so the script tag and the start of
        // addService share one line, which does not change the JavaScript.
        tolotra.write("<script type=\"text/javascript\">");
        tolotra.write("      function addService() {");
        tolotra.write("        document.getElementById('addService').style.display='block';\n");
        tolotra.write("      }\n");
        tolotra.write("      function closepopup() {\n");
        tolotra.write("        document.getElementById('addService').style.display='none';\n");
        tolotra.write("      }\n");
        tolotra.write("      function updateService(id) {\n");
        // getElementsByClassName returns the popups in page order, so the index passed from the
        // row button selects that row's popup.
        tolotra.write("        console.log(document.getElementsByClassName(\"service\")[parseInt(id)]);\n");
        tolotra.write("        document.getElementsByClassName(\"service\")[parseInt(id)].style.display='block';\n");
        tolotra.write("      }\n");
        tolotra.write("      function closepopuppdate(id) {\n");
        tolotra.write("        document.getElementsByClassName(\"service\")[parseInt(id)].style.display='none';\n");
        tolotra.write("      }\n");
        // getElementById would return null if the add form were not already in the page, and
        // adding the listener would then throw.
        tolotra.write("      document.getElementById(\"creation\").addEventListener(\"submit\", function(event) {\n");
        // The normal form submission is cancelled so the page does not navigate; the data is sent
        // by fetch instead.
        tolotra.write("        event.preventDefault(); \n");
        tolotra.write("        const formData = new FormData(this); \n");
        tolotra.write("        fetch(\""+url+"insert"+nom+".do\", {\n");
        tolotra.write("            method: \"POST\", \n");
        tolotra.write("            body: formData // Les donn\u00e9es du formulaire\n");
        tolotra.write("        })\n");
        // The response is read as JSON; a body that fails to parse goes to the catch, and the
        // finally still reloads the page.
        tolotra.write("        .then(response => response.json()) \n");
        tolotra.write("        .then(data => {\n");
        tolotra.write("            console.log(data);\n");
        tolotra.write("        })\n");
        tolotra.write("        .catch(error => {\n");
        tolotra.write("            console.error(error);\n");
        tolotra.write("        })\n");
        // the page reloads once the request has ended, so that it shows the new row
        tolotra.write("        .finally(() => window.location.reload());\n");
        tolotra.write("    });\n");        
        // window.event is the click that called this function, so preventDefault stops the submit
        // button's normal form submission.
        tolotra.write("    function updateforme(id){\n");
        tolotra.write("      event.preventDefault();\n");
        // Selects the index-th form of class formulaiupdate, the one inside the popup of the same
        // row.
        tolotra.write("      const formData = new FormData(document.getElementsByClassName(\"formulaiupdate\")[parseInt(id)]);\n");
        tolotra.write("      fetch(\""+url+"modification"+nom+".do\", {\n");
        tolotra.write("            method: \"POST\",\n");
        tolotra.write("            body: formData // Les donn\u00e9es du formulaire\n");
        tolotra.write("        })\n");
        tolotra.write("        .then(response => response.json()) \n");
        tolotra.write("        .then(data => {\n");
        tolotra.write("            console.log(data);\n");
        tolotra.write("        })\n");
        // There is no catch here, but the reload in finally runs whether the request succeeds or
        // fails.
        tolotra.write("        .finally(() => window.location.reload());\n");
        tolotra.write("    }\n");
        tolotra.write("</script>\n");
    }
}
