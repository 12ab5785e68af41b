/*
 * Gson model of one item row whose seven keys match icecreamuser exactly; each private field has a
 * plain getter and setter and no logic, so values pass through unchanged and absent keys leave 0
 * or null. Because it is a separate type, any key change has to be mirrored by hand in both
 * classes.
 */
package ir.valneno.ibastani_app.model;

import com.google.gson.annotations.SerializedName;

public class searchFavorite {
    @SerializedName("IdBastani")
    private int IdBastani;
    @SerializedName("TypeBastani")
    private int TypeBastani;

    @SerializedName("NameBastani")
    private String NameBastani;

    @SerializedName("ImageBastani")
    private String ImageBastani;

    @SerializedName("DesBastani")
    private String DesBastani;

    /**
     * An int, so a JSON price with a fraction such as 12.5 makes Gson's parse fail rather than
     * round.
     */
    @SerializedName("PriceBastani")
    private int PriceBastani;

    /**
     * Stays 0 when the key is absent.
     */
    @SerializedName("TopBastani")
    private int TopBastani;

    public int getIdBastani() {
        return IdBastani;
    }

    public void setIdBastani(int idBastani) {
        IdBastani = idBastani;
    }

    public int getTypeBastani() {
        return TypeBastani;
    }

    public void setTypeBastani(int typeBastani) {
        TypeBastani = typeBastani;
    }

    public String getNameBastani() {
        return NameBastani;
    }

    public void setNameBastani(String nameBastani) {
        NameBastani = nameBastani;
    }

    public String getImageBastani() {
        return ImageBastani;
    }

    public void setImageBastani(String imageBastani) {
        ImageBastani = imageBastani;
    }

    public String getDesBastani() {
        return DesBastani;
    }

    public void setDesBastani(String desBastani) {
        DesBastani = desBastani;
    }

    public int getPriceBastani() {
        return PriceBastani;
    }

    public void setPriceBastani(int priceBastani) {
        PriceBastani = priceBastani;
    }

    public int getTopBastani() {
        return TopBastani;
    }

    public void setTopBastani(int topBastani) {
        TopBastani = topBastani;
    }
}
