/*
 * Wraps the Data list of GetAllProduct entries. getData returns null, not an empty list, if the
 * JSON has no Data key.
 */
package ir.valneno.ibastani_app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAllProduct_Response {

    @SerializedName("Data")
    private List<GetAllProduct> Data ;

    public List<GetAllProduct> getData() {
        return Data;
    }

    public void setData(List<GetAllProduct> data) {
        Data = data;
    }
}
