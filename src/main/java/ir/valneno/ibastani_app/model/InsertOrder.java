/*
 * Gson model for one order record, the element type of InsertOrderResponse.getData. It holds ids,
 * a status, a pay type, a discount id and percent, two coordinates, the user's name, mobile and
 * address, and discount and mobile strings, each bound to its JSON key. Most fields have a getter
 * and setter pair.
 */
package ir.valneno.ibastani_app.model;

import com.google.gson.annotations.SerializedName;

public class InsertOrder {

    @SerializedName("IdOrder")
    private  int IdOrder ;

    @SerializedName("IdProfile")
    private  int IdProfile ;

    @SerializedName("DataOrder")
    private  String DataOrder ;

    @SerializedName("StatusOrder")
    private  int StatusOrder ;

    @SerializedName("PaytypeOrder")
    private  int PaytypeOrder ;

    @SerializedName("IdDiscount")
    private  int IdDiscount ;

    @SerializedName("PercentOrder")
    private  int PercentOrder ;

    /**
     * The JSON key here is lowercase lang while its partner is Lat. Gson matches keys
     * case-sensitively, so both spellings must match the JSON exactly.
     */
    @SerializedName("lang")
    private  Long lang ;

    /**
     * Both coordinates are boxed Long, so they stay null when the key is absent, and a JSON number
     * with a fraction cannot be parsed into them.
     */
    @SerializedName("Lat")
    private  Long Lat ;

    @SerializedName("NameUser")
    private  String NameUser ;

    @SerializedName("Mobuser")
    private  String Mobuser ;

    @SerializedName("AddresUser")
    private  String AddresUser ;

    @SerializedName("CodeDiscount")
    private  String CodeDiscount ;

    /**
     * MobProfile has neither a getter nor a setter; only Gson, which reads and writes private
     * fields by reflection, reaches it.
     */
    @SerializedName("MobProfile")
    private  String MobProfile ;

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

    public String getMobuser() {
        return Mobuser;
    }

    public String getAddresUser() {
        return AddresUser;
    }

    public Long getLat() {
        return Lat;
    }

    public Long getLang() {
        return lang;
    }


    /**
     * IdOrder and DataOrder have getters but no setters, so their values come only from
     * deserialization.
     */
    public int getIdOrder() {
        return IdOrder;
    }

    public void setIdProfile(int idProfile) {
        IdProfile = idProfile;
    }

    public void setStatusOrder(int statusOrder) {
        StatusOrder = statusOrder;
    }

    public void setPaytypeOrder(int paytypeOrder) {
        PaytypeOrder = paytypeOrder;
    }

    public void setIdDiscount(int idDiscount) {
        IdDiscount = idDiscount;
    }

    public void setPercentOrder(int percentOrder) {
        PercentOrder = percentOrder;
    }

    public void setNameUser(String nameUser) {
        NameUser = nameUser;
    }

    public void setMobuser(String mobuser) {
        Mobuser = mobuser;
    }

    public void setAddresUser(String addresUser) {
        AddresUser = addresUser;
    }

    public void setLat(Long lat) {
        Lat = lat;
    }

    public void setLang(Long lang) {
        this.lang = lang;
    }

    public String getDataOrder() {
        return DataOrder;
    }

    public String getCodeDiscount() {
        return CodeDiscount;
    }

    public void setCodeDiscount(String codeDiscount) {
        CodeDiscount = codeDiscount;
    }
}
