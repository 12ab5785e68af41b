/*
 * Wraps a Data list of EachProduct and an IdType int. The int constructor sets only IdType; the
 * empty one leaves IdType at 0 and Data null until Gson or setData fills them.
 */
package ir.valneno.ibastani_app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EachProduct_Response {

    @SerializedName("Data")
    private List<EachProduct> Data ;

    @SerializedName("IdType")
    private int IdType ;

    public EachProduct_Response( int idType) {

        IdType = idType;

    }

    public EachProduct_Response() {

    }

    public List<EachProduct> getData() {
        return Data;
    }

    public void setData(List<EachProduct> data) {
        Data = data;
    }
}
