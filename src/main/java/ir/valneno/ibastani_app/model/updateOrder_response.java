/*
 * Carries an IdOrder and StatusOrder set by the constructor or setters, plus a Data list of
 * updateOrder entries filled only by Gson deserialization; Data has no setter and stays null
 * otherwise.
 */
package ir.valneno.ibastani_app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class updateOrder_response {

    @SerializedName("Data")
    private List<updateOrder> Data;
    @SerializedName("IdOrder")
    private int IdOrder;
    @SerializedName("StatusOrder")
    private int StatusOrder;

    public List<updateOrder> getData() {
        return Data;
    }

    /**
     * Both values are required at construction, since no no-argument constructor is declared.
     */
    public updateOrder_response(int IdOrder,int StatusOrder) {

        this.IdOrder = IdOrder;

        this.StatusOrder = StatusOrder;
    }

    public int getIdOrder() {
        return IdOrder;
    }

    public void setIdOrder(int idOrder) {
        IdOrder = idOrder;
    }

    public int getStatusOrder() {
        return StatusOrder;
    }

    public void setStatusOrder(int statusOrder) {
        StatusOrder = statusOrder;
    }
}
