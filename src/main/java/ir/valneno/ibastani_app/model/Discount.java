/*
 * Mutable Gson model for one discount entry: an int id, a code string and an int percent, each
 * bound to its JSON key and read and written through getter and setter pairs.
 */
package ir.valneno.ibastani_app.model;

import com.google.gson.annotations.SerializedName;

public class Discount {

    @SerializedName("IdDiscount")
    private int IdDiscount;

    @SerializedName("CodeDiscount")
    private String CodeDiscount;

    /**
     * Stored as a whole number; no code here checks that it lies between 0 and 100.
     */
    @SerializedName("PercentDiscount")
    private int PercentDiscount;

    public String getCodeDiscount() {
        return CodeDiscount;
    }


    public void setCodeDiscount(String codeDiscount) {
        CodeDiscount = codeDiscount;
    }

    public int getIdDiscount() {
        return IdDiscount;
    }

    public void setIdDiscount(int idDiscount) {
        IdDiscount = idDiscount;
    }

    public int getPercentDiscount() {
        return PercentDiscount;
    }

    public void setPercentDiscount(int percentDiscount) {
        PercentDiscount = percentDiscount;
    }
}
