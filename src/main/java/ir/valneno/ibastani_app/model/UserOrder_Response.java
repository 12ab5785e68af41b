/*
 * Carries an IdProfile set by the constructor or setter and a Data list of Userorders that only
 * Gson deserialization fills; Data has no setter, so it stays null on constructed instances.
 */
package ir.valneno.ibastani_app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserOrder_Response {

    @SerializedName("Data")
    private List<Userorders> Data;
    @SerializedName("IdProfile")
    private int IdProfile;

    public List<Userorders> getData() {
        return Data;
    }

    public int getIdProfile() {
        return IdProfile;
    }

    public void setIdProfile(int idProfile) {
        IdProfile = idProfile;
    }

    public UserOrder_Response( int IdProfile) {
        this.IdProfile = IdProfile;

    }
}
