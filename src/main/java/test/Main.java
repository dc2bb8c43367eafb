/*
 * Interactive loop that reads a table name, a package name and a primary key from standard input,
 * then opens a database connection built from a fixed comma-separated settings string. It passes
 * these values and fixed paths and URL to Ecriture.ClassAndpage, then closes the connection. Each
 * pass asks whether to stop before generating, so the pass where the user answers still generates.
 */
package test;

import elvetec.Connect;
import elvetec.Ecriture;

import java.sql.Connection;
import java.util.Scanner;

public class Main {
    public static void main(String[] args) {
        try {
            Scanner scanner = new Scanner(System.in);
            String repeat = "false";
            // The loop only continues on an exact "false"; "true", "False" or an empty line all
            // end it after the current pass.
            while (repeat.compareTo("false") == 0) {
                String connection = "rh_employee,5432,postgres,postgres,PASSWORD_PLACEHOLDER";
                String pathclass = "C:/L3/RHgestion/WEB-INF/classes/";
                String pathproject = "C:/L3/RHgestion/";
                // This prompt reads no input; the URL on the next line is always used.
                System.out.print("baseurl https : ");
                String url = "http://localhost:8080/RHgestion/";
                System.out.print(" Nom du table : ");
                String nomtable = scanner.nextLine();
                System.out.print(" Nom package : package etu000000. :");
                String nompackage = scanner.nextLine();
                System.out.print(" Nom du primarikey: ");
                String primarykey = scanner.nextLine();
                System.out.print("Si terminer dit true si non false  : ");
                repeat = scanner.nextLine();
                // Splitting yields five fields, passed by index in the same order to both Connect
                // and Ecriture.
                String[] connexion = connection.split(",");
                Connection con = new Connect(connexion[0], connexion[1], connexion[2], connexion[3], connexion[4]).getconnection();
                Ecriture ecriture = new Ecriture(nomtable, con, pathclass, connexion[0], connexion[1], connexion[2], connexion[3], connexion[4], nompackage, primarykey, url, pathproject);
                ecriture.ClassAndpage();
                // If ClassAndpage throws, this close is skipped and control jumps to the catch.
                con.close();

            }
            scanner.close();
        } catch (Exception e) {
            System.out.println(e);
        }
    }
}
