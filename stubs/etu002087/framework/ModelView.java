// Stand-in for the etu002087 web framework, which cannot be had: only what generated classes use.
// It keeps the page and the items that an action gives it, for its host (here, the tests) to read.
package etu002087.framework;

import java.util.HashMap;

public class ModelView {
    String nompage;
    HashMap<String,Object> data=new HashMap<String,Object>();

    public void addItem(String nom,Object valeur){
        data.put(nom, valeur);
    }
    public void setnompage(String nompage){
        this.nompage=nompage;
    }
    public HashMap<String,Object> getdata(){
        return data;
    }
    public String getnompage(){
        return nompage;
    }
}
