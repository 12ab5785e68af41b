/*
 * Carries an IdProfile set by the constructor or setter and a Data list of searchFavorite entries
 * that only Gson deserialization fills, so Data is null on constructed instances.
 */
package ir.valneno.ibastani_app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class searchFavoriteResponse {
    @SerializedName("Data")
    private List<searchFavorite> Data;

    @SerializedName("IdProfile")
    private int IdProfile;

    public searchFavoriteResponse(int IdProfile) {

        this.IdProfile = IdProfile;
    }

    public int getIdProfile() {
        return IdProfile;
    }

    public void setIdProfile(int idProfile) {
        IdProfile = idProfile;
    }

    public List<searchFavorite> getData() {
        return Data;
    }
}
