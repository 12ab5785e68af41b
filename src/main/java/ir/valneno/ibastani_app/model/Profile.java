/*
 * Mutable Gson model for one user profile and the element type of ProfileResponse.getData. It
 * holds int IdProfile, CreditProfile and ActiveProfile beside string name, mobile, email, two
 * address fields, a token and a Codprofile, each bound to its JSON key and paired with a getter
 * and setter.
 */
package ir.valneno.ibastani_app.model;

import com.google.gson.annotations.SerializedName;

public class Profile {

    @SerializedName("IdProfile")
    private  int IdProfile ;

    @SerializedName("NameProfile")
    private  String NameProfile ;

    @SerializedName("MobProfile")
    private  String MobProfile ;

    @SerializedName("EmailProfile")
    private  String EmailProfile ;

    @SerializedName("Other_AddProfile")
    private  String Other_AddProfile ;

    @SerializedName("AddressProfile")
    private  String AddressProfile ;

    /**
     * CreditProfile and ActiveProfile are ints, so a missing key reads as 0 rather than null, and
     * code cannot tell that apart from a real 0.
     */
    @SerializedName("CreditProfile")
    private  int CreditProfile ;

    @SerializedName("ActiveProfile")
    private  int ActiveProfile ;

    @SerializedName("TokenProfile")
    private  String TokenProfile ;


    /**
     * The key is Codprofile with a lowercase p, matching the field. Gson compares keys exactly, so
     * JSON that uses another case leaves this field null.
     */
    @SerializedName("Codprofile")
    private  String Codprofile ;

    public int getActiveProfile() {
        return ActiveProfile;
    }

    public void setActiveProfile(int activeProfile) {
        ActiveProfile = activeProfile;
    }

    public String getAddressProfile() {
        return AddressProfile;
    }

    public void setAddressProfile(String addressProfile) {
        AddressProfile = addressProfile;
    }

    public String getCodprofile() {
        return Codprofile;
    }

    public void setCodprofile(String codprofile) {
        Codprofile = codprofile;
    }

    public int getCreditProfile() {
        return CreditProfile;
    }

    public void setCreditProfile(int creditProfile) {
        CreditProfile = creditProfile;
    }

    public String getEmailProfile() {
        return EmailProfile;
    }

    public void setEmailProfile(String emailProfile) {
        EmailProfile = emailProfile;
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

    public String getOther_AddProfile() {
        return Other_AddProfile;
    }

    /**
     * Like every setter here, setOther_AddProfile assigns straight to the field, with no trimming
     * or null checks.
     */
    public void setOther_AddProfile(String otherAddProfile) {
        Other_AddProfile = otherAddProfile;
    }

    public String getTokenProfile() {
        return TokenProfile;
    }

    public void setTokenProfile(String tokenProfile) {
        TokenProfile = tokenProfile;
    }




}
