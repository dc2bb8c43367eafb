/*
 * Converts between text and java.util.Date for Dalbevan. Parsing picks a SimpleDateFormat pattern
 * from the separators found in the text, while formatting always produces yyyy-MM-dd HH:mm, the
 * form Dalbevan quotes into SQL.
 */
package dalbevan;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Dateformat {
     /**
      * A dash is tested before a slash, and a colon adds HH:mm; the dd-MM-yyyy default is kept
      * only when the text has neither separator.
      */
     public static String checkformadate(String date){
        String format="dd-MM-yyyy";
        if(date.contains("-") && date.contains(":")){
            format= "yyyy-MM-dd HH:mm";
 
        }else if(date.contains("-") && !date.contains(":")){
            format= "yyyy-MM-dd";
 
        }else if(date.contains("/") && date.contains(":")){
            format= "dd/MM/yyyy HH:mm";
        }else if(date.contains("/") && !date.contains(":")){
            format= "dd/MM/yyyy";
        }
        return format;
    }
    public static Date convertirStringEnDate(String dateStr)  {
        if(dateStr==null){
            return null;
        }
        SimpleDateFormat formatDateHeure = new SimpleDateFormat(checkformadate(dateStr));
        try {
            return formatDateHeure.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            throw new IllegalArgumentException(dateStr, e);
        }
    }
    public static String convertDateToString(Date date){
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return dateFormat.format(date);
    }
}
