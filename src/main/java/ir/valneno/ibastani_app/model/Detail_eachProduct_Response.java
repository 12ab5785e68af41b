/*
 * Holds an IdBastani, set through the int constructor, and a Data list of Detail_eachProduct that
 * Gson fills. The empty constructor leaves IdBastani at 0 and Data null.
 */
package ir.valneno.ibastani_app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Detail_eachProduct_Response {

    @SerializedName("Data")
    private List<Detail_eachProduct> Data ;

    @SerializedName("IdBastani")
    private int IdBastani ;

    public Detail_eachProduct_Response( int idBastani) {

        IdBastani = idBastani;
    }

    public Detail_eachProduct_Response() {

    }

    public List<Detail_eachProduct> getData() {
        return Data;
    }
}
