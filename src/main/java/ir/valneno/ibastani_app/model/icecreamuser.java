/*
 * Gson model of one item row with seven fields, each mapped by @SerializedName and paired with a
 * plain getter and setter; no logic runs, so values pass through unchanged. It has the same keys
 * as searchFavorite, and as moreSell except TopBastani, yet is a separate type, so Gson cannot
 * treat one as another and a key change must be made in each class.
 */
package ir.valneno.ibastani_app.model;

import com.google.gson.annotations.SerializedName;

public class icecreamuser {
    @SerializedName("IdBastani")
    private int IdBastani;
    @SerializedName("NameBastani")
    private String NameBastani;
    @SerializedName("TypeBastani")
    private int TypeBastani;
    @SerializedName("ImageBastani")
    private String ImageBastani;
    @SerializedName("DesBastani")
    private String DesBastani;
    /**
     * An int, so a JSON price with a fraction such as 12.5 fails the parse instead of rounding.
     */
    @SerializedName("PriceBastani")
    private int PriceBastani;
    @SerializedName("TopBastani")
    private int TopBastani;

    public int getIdBastani() {
        return IdBastani;
    }

    public void setIdBastani(int idBastani) {
        IdBastani = idBastani;
    }

    public String getNameBastani() {
        return NameBastani;
    }

    public void setNameBastani(String nameBastani) {
        NameBastani = nameBastani;
    }

    public int getTypeBastani() {
        return TypeBastani;
    }

    public void setTypeBastani(int typeBastani) {
        TypeBastani = typeBastani;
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
