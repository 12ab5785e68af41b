/*
 * Carries an IdOrder from the constructor or setter plus a Data list of getStatus entries that
 * only Gson deserialization fills, so it is null on constructed instances.
 */
package ir.valneno.ibastani_app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class getStatus_response {
    @SerializedName("Data")
    private List<getStatus> Data;
    @SerializedName("IdOrder")
    private int IdOrder;

    public void setIdOrder(int idOrder) {
        IdOrder = idOrder;
    }

    public List<getStatus> getData() {

        return Data;
    }

    public int getIdOrder() {
        return IdOrder;
    }
    public getStatus_response(int IdOrder) {
        this.IdOrder = IdOrder;

    }
}
