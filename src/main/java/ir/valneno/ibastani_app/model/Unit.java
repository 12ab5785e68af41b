/*
 * Plain Gson model of one unit row: five fields mapped by @SerializedName, each with a getter and
 * setter and no logic, so values pass through unchanged and absent keys stay 0 or null.
 */
package ir.valneno.ibastani_app.model;

import com.google.gson.annotations.SerializedName;

public class Unit {
    @SerializedName("IdBastani")
    private int IdBastani;
    @SerializedName("IdUnit")
    private int IdUnit;
    /**
     * An int, so a JSON price with a fractional part such as 12.5 makes Gson's parse fail rather
     * than round.
     */
    @SerializedName("PriceUnit")
    private int PriceUnit;
    @SerializedName("NameUnit")

    private String NameUnit;
    @SerializedName("IdUnitPrice")

    private int IdUnitPrice;

    public int getIdBastani() {
        return IdBastani;
    }

    public void setIdBastani(int idBastani) {
        IdBastani = idBastani;
    }

    public int getIdUnit() {
        return IdUnit;
    }

    public void setIdUnit(int idUnit) {
        IdUnit = idUnit;
    }

    public int getIdUnitPrice() {
        return IdUnitPrice;
    }

    public void setIdUnitPrice(int idUnitPrice) {
        IdUnitPrice = idUnitPrice;
    }

    public int getPriceUnit() {
        return PriceUnit;
    }

    public void setPriceUnit(int priceUnit) {
        PriceUnit = priceUnit;
    }

    public String getNameUnit() {
        return NameUnit;
    }

    public void setNameUnit(String nameUnit) {
        NameUnit = nameUnit;
    }
}
