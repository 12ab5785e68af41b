/*
 * Gson model holding one int StatusOrder with a plain getter and setter; an absent key leaves 0.
 */
package ir.valneno.ibastani_app.model;

import com.google.gson.annotations.SerializedName;

public class getStatus {
    @SerializedName("StatusOrder")
    private int StatusOrder;

    public int getStatusOrder() {
        return StatusOrder;
    }

    public void setStatusOrder(int statusOrder) {
        StatusOrder = statusOrder;
    }
}
