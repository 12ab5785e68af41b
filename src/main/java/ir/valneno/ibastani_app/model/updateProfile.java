/*
 * Gson model of one profile row: eleven private fields mapped by @SerializedName, each with a
 * getter and all but ImageProfile with a setter, so the image value can only come from
 * deserialization. No accessor validates or converts anything, so values pass through as received.
 */
package ir.valneno.ibastani_app.model;

import com.google.gson.annotations.SerializedName;

public class updateProfile {
    @SerializedName("IdProfile")
    private int IdProfile;
    @SerializedName("MobProfile")
    private String MobProfile;
    @SerializedName("NameProfile")
    private String NameProfile;
    @SerializedName("EmailProfile")
    private String EmailProfile;
    /**
     * An int, so a fractional JSON value such as 10.5 fails Gson's parse, and an absent key leaves
     * 0.
     */
    @SerializedName("CreditProfile")
    private int CreditProfile;
    @SerializedName("TokenProfile")
    private String TokenProfile;
    @SerializedName("ImageProfile")
    private String ImageProfile;
    @SerializedName("AddressProfile")
    private String AddressProfile;
    /**
     * The JSON key mixes an underscore with capitals, Other_AddProfile, and must be matched
     * exactly.
     */
    @SerializedName("Other_AddProfile")
    private String Other_AddProfile;
    /**
     * An int rather than a boolean, so Gson rejects a JSON true or false here.
     */
    @SerializedName("ActiveProfile")
    private int ActiveProfile;
    /**
     * The key is Codprofile with a lowercase p, unlike the other Profile keys.
     */
    @SerializedName("Codprofile")
    private String Codprofile;

    public String getImageProfile() {
        return ImageProfile;
    }

    public int getIdProfile() {
        return IdProfile;
    }

    public void setIdProfile(int idProfile) {
        IdProfile = idProfile;
    }

    public String getMobProfile() {
        return MobProfile;
    }

    public void setMobProfile(String mobProfile) {
        MobProfile = mobProfile;
    }

    public String getNameProfile() {
        return NameProfile;
    }

    public void setNameProfile(String nameProfile) {
        NameProfile = nameProfile;
    }

    public String getEmailProfile() {
        return EmailProfile;
    }

    public void setEmailProfile(String emailProfile) {
        EmailProfile = emailProfile;
    }

    public String getTokenProfile() {
        return TokenProfile;
    }

    public void setTokenProfile(String tokenProfile) {
        TokenProfile = tokenProfile;
    }

    public String getAddressProfile() {
        return AddressProfile;
    }

    public void setAddressProfile(String addressProfile) {
        AddressProfile = addressProfile;
    }

    public String getOther_AddProfile() {
        return Other_AddProfile;
    }

    public void setOther_AddProfile(String other_AddProfile) {
        Other_AddProfile = other_AddProfile;
    }

    public int getCreditProfile() {
        return CreditProfile;
    }

    public void setCreditProfile(int creditProfile) {
        CreditProfile = creditProfile;
    }

    public int getActiveProfile() {
        return ActiveProfile;
    }

    public void setActiveProfile(int activeProfile) {
        ActiveProfile = activeProfile;
    }

    public String getCodprofile() {
        return Codprofile;
    }

    public void setCodprofile(String codprofile) {
        Codprofile = codprofile;
    }
}
