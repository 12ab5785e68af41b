/*
 * Carries an IdOrder set by the constructor or setter and a Data list of bankcode entries that
 * only Gson deserialization fills; Data stays null until then.
 */
package ir.valneno.ibastani_app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class bankcode_response {
    @SerializedName("Data")
    private List<bankcode> Data;
    @SerializedName("IdOrder")
    private int IdOrder;

    public List<bankcode> getData() {
        return Data;
    }

    public int getIdOrder() {
        return IdOrder;
    }

    public void setIdOrder(int idOrder) {
        IdOrder = idOrder;
    }
    public bankcode_response(int IdOrder) {
        this.IdOrder = IdOrder;

    }
}
