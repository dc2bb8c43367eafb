/*
 * Opens a JDBC connection to a database on localhost, picking the driver and URL from the kind
 * string postgres, oracle or sqlserveur. The five-argument constructor stores the settings, and
 * each call to getconnection uses them to return a new connection with auto-commit turned off.
 */
package elvetec;

import java.sql.Connection;
import java.sql.DriverManager;

public class Connect {
    String namebase;
    String port;
    String typebase;
    String nameuser;
    String password;
    public Connect(String namebase, String port, String typebase,String nameuser,String password){
        this.namebase=namebase;
        this.port=port;
        this.typebase=typebase;
        this.nameuser=nameuser;
        this.password=password;
    }
    public Connect(){
       
    }
    public Connection getconnection(){
        try {
            String Url = "";
    
            
            // Switching on a null kind, as the no-argument constructor leaves it, throws
            // NullPointerException. That and an unknown kind both end in the catch below and reach
            // the caller wrapped in RuntimeException.
            switch (typebase) {
                case "postgres":
                    Class.forName("org.postgresql.Driver");
                    System.out.println("Vous avez choisi l'option 1");
                    // Each URL targets localhost with the given port; the SQL Server one also sets
                    // trustServerCertificate.
                    Url = "jdbc:postgresql://localhost:" + port + "/" + namebase;
                    break;
                case "oracle":
                    Class.forName("oracle.jdbc.driver.OracleDriver");
                    System.out.println("Vous avez choisi l'option 2");
                    Url = "jdbc:oracle:thin:@localhost:" + port + "/" + namebase;
                    break;
                case "sqlserveur":
                    Class.forName("com.microsoft.sqlserver.jdbc.SQLServerDriver");
                    System.out.println("Vous avez choisi l'option 3");
                    Url = "jdbc:sqlserver://localhost:" + port + ";databaseName=" + namebase + ";trustServerCertificate=true";
                    break;
                default:
                    System.out.println("Choix non valide");
                    throw new IllegalArgumentException("Choix non valide : "+typebase);
            }
            // Dalbevan commits what it writes on a connection it opened itself; a caller that
            // passes its own connection commits it.
            Connection connection = DriverManager.getConnection(Url, nameuser, password);
            connection.setAutoCommit(false);
            return connection;
        } catch (Exception e) {
            System.out.println(e);
            // the caller gets the cause
            throw new RuntimeException(e);
        }
    }
}
