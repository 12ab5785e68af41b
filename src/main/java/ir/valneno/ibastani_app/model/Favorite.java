/*
 * Mutable Gson model for one favorite record. It links a profile id to a product id and carries
 * its own IdFavorite and an ActiveFavorit int, all four bound to their JSON keys.
 */
package ir.valneno.ibastani_app.model;

import com.google.gson.annotations.SerializedName;

public class Favorite {

    @SerializedName("IdFavorite")
    private int IdFavorite;

    @SerializedName("IdProfile")
    private int IdProfile;

    @SerializedName("IdProduct")
    private int IdProduct;

    /**
     * Gson matches this key exactly as written, ActiveFavorit. Renaming the Java field leaves the
     * mapping intact, but changing the annotation text does not.
     */
    @SerializedName("ActiveFavorit")
    private int ActiveFavorit;

    public int getIdFavorite() {
        return IdFavorite;
    }

    public void setIdFavorite(int idFavorite) {
        IdFavorite = idFavorite;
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

    public int getActiveFavorit() {
        return ActiveFavorit;
    }

    public void setActiveFavorit(int activeFavorit) {
        ActiveFavorit = activeFavorit;
    }
}
