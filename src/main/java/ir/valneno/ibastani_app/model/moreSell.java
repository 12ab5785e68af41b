/*
 * Read-only Gson model of one item row: seven private fields with getters and no setters, so only
 * reflection during deserialization fills them. Its keys match icecreamuser except that
 * Bestselling replaces TopBastani.
 */
package ir.valneno.ibastani_app.model;

import com.google.gson.annotations.SerializedName;

public class moreSell {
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
    @SerializedName("PriceBastani")
    private int PriceBastani;
    /**
     * An int that stays 0 when the key is absent.
     */
    @SerializedName("Bestselling")
    private int Bestselling;

    public int getIdBastani() {
        return IdBastani;
    }



    public String getNameBastani() {
        return NameBastani;
    }



    public int getTypeBastani() {
        return TypeBastani;
    }



    public String getImageBastani() {
        return ImageBastani;
    }



    public String getDesBastani() {
        return DesBastani;
    }



    public int getPriceBastani() {
        return PriceBastani;
    }



    public int getBestselling() {
        return Bestselling;
    }


}
