/*
 * Gson model of one order row: fourteen JSON keys map onto private fields, each with a getter, but
 * only InRange has a setter, so the other thirteen are filled solely by Gson's reflection during
 * deserialization and absent keys leave 0 or null.
 */
package ir.valneno.ibastani_app.model;

import com.google.gson.annotations.SerializedName;

public class Userorders {
    @SerializedName("IdOrder")
    private int IdOrder;
    @SerializedName("DataOrder")
    private String DataOrder;
    @SerializedName("IdProfile")
    private int IdProfile;
    @SerializedName("StatusOrder")
    private int StatusOrder;
    @SerializedName("PaytypeOrder")
    private int PaytypeOrder;
    @SerializedName("IdDiscount")
    private int IdDiscount;
    /**
     * An int, so a fractional JSON value such as 12.5 makes Gson's parse fail instead of rounding.
     */
    @SerializedName("PercentOrder")
    private int PercentOrder;
    @SerializedName("NameUser")
    private String NameUser;
    @SerializedName("MobUser")
    private String MobUser;
    @SerializedName("AddresUser")
    private String AddresUser;
    @SerializedName("Lat")
    private long Lat;
    /**
     * The JSON key is lowercase lang, unlike the capitalized keys around it, so the incoming JSON
     * must use exactly that case.
     */
    @SerializedName("lang")
    private long lang;
    @SerializedName("DataTime")
    private String DataTime;
    /**
     * A String, and the only field that can be changed after parsing, through its setter.
     */
    @SerializedName("InRange")
    private String InRange;

    public String getInRange() {
        return InRange;
    }

    public void setInRange(String inRange) {
        InRange = inRange;
    }

    public int getIdOrder() {
        return IdOrder;
    }

    public String getDataOrder() {
        return DataOrder;
    }

    public int getIdProfile() {
        return IdProfile;
    }

    public int getStatusOrder() {
        return StatusOrder;
    }

    public int getPaytypeOrder() {
        return PaytypeOrder;
    }

    public int getIdDiscount() {
        return IdDiscount;
    }

    public int getPercentOrder() {
        return PercentOrder;
    }

    public String getNameUser() {
        return NameUser;
    }

    public String getMobUser() {
        return MobUser;
    }

    public String getAddresUser() {
        return AddresUser;
    }

    public long getLat() {
        return Lat;
    }

    public long getLang() {
        return lang;
    }


    public String getDataTime() {
        return DataTime;
    }
}
