/*
 * Gson model of one order row with twelve private fields and no methods, so its values are set and
 * read only through reflection such as Gson's, not through any accessor of its own.
 */
package ir.valneno.ibastani_app.model;

import com.google.gson.annotations.SerializedName;

public class updateOrder {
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
    @SerializedName("PercentOrder")
    private int PercentOrder;
    @SerializedName("NameUser")
    private String NameUser;
    @SerializedName("MobUser")
    private String MobUser;
    @SerializedName("AddresUser")
    private String AddresUser;
    /**
     * A boxed Long, so a missing or null key leaves null rather than 0, unlike the primitive long
     * in Userorders.
     */
    @SerializedName("Lat")
    private Long Lat;
    @SerializedName("lang")
    private Long lang;
}
