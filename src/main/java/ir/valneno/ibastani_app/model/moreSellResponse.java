/*
 * Wraps only a Data list of moreSell entries; a missing Data key leaves it null.
 */
package ir.valneno.ibastani_app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class moreSellResponse {


    @SerializedName("Data")
    private List<moreSell> Data;

    public List<moreSell> getData() {
        return Data;
    }


}
