/*
 * Carries a profile id and a product id, set by the constructor and setters, plus a Data list of
 * Favorite records that only Gson fills from the JSON key Data.
 */
package ir.valneno.ibastani_app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FavoriteResponse {

    @SerializedName("IdProfile")
    private int IdProfile;

    @SerializedName("IdProduct")
    private int IdProduct;

    @SerializedName("Data")
    private List<Favorite> Data;

    public FavoriteResponse( int idProfile, int idProduct) {

        IdProfile = idProfile;
        IdProduct = idProduct;
    }


    /**
     * Returns null when the JSON lacked a Data key or the object was only constructed locally.
     */
    public List<Favorite> getData() {
        return Data;
    }




    public int getIdProfile() {
        return IdProfile;
    }

    public void setIdProfile(int idProfile) {
        IdProfile = idProfile;
    }

    public int getIdProduct() {
        return IdProduct;
    }

    public void setIdProduct(int idProduct) {
        IdProduct = idProduct;
    }
}
