/*
 * Wraps the Data list of Recent_product entries. setData replaces the list reference, and getData
 * returns null when the JSON has no Data key.
 */
package ir.valneno.ibastani_app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Recent_product_Response {

    @SerializedName("Data")
    private List<Recent_product> Data ;

    public List<Recent_product> getData() {
        return Data;
    }

    public void setData(List<Recent_product> data) {
        Data = data;
    }
}
