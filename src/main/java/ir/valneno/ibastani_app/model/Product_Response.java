/*
 * Wraps a Data list whose element type is product, filled only by Gson; the list is null if the
 * JSON lacks a Data key.
 */
package ir.valneno.ibastani_app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Product_Response {

    @SerializedName("Data")
    private List<product> Data ;

    public List<product> getData() {
        return Data;
    }
}
