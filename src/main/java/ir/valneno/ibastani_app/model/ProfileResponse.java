/*
 * Built with a mobile string, a token and a Codprofile, then filled by Gson with a Data list of
 * Profile entries. The three strings have no getters, so code can read back only Data.
 */
package ir.valneno.ibastani_app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfileResponse {



    @SerializedName("MobProfile")
    private String MobProfile ;


    @SerializedName("TokenProfile")
    private String TokenProfile ;

    @SerializedName("Codprofile")
    private String Codprofile ;


    @SerializedName("Data")
    private List<Profile> Data ;


    public ProfileResponse(String mobProfile, String tokenProfile, String codprofile) {
        MobProfile = mobProfile;
        TokenProfile = tokenProfile;
        Codprofile = codprofile;
    }


    public List<Profile> getData() {
        return Data;
    }

    public void setData(List<Profile> data) {
        Data = data;
    }
}
