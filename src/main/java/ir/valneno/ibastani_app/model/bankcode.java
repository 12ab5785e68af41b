/*
 * Gson model with a single long BankCodePay, read-only after deserialization.
 */
package ir.valneno.ibastani_app.model;

import com.google.gson.annotations.SerializedName;

public class bankcode {
    @SerializedName("BankCodePay")
    private long BankCodePay;

    public long getBankCodePay() {
        return BankCodePay;
    }
}
