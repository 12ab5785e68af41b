/*
 * Mutable Gson model for one product entry, the element type of EachProduct_Response.getData and
 * of Basketuser_Response.getData_1. Its seven fields mirror the JSON keys of the same names, and
 * each has a getter and setter pair, so code can build or edit an entry after parsing as well as
 * read one.
 */
package ir.valneno.ibastani_app.model;

import com.google.gson.annotations.SerializedName;

public class EachProduct {
    @SerializedName("IdBastani")
    private  int IdBastani ;

    @SerializedName("NameBastani")
    private  String NameBastani ;

    @SerializedName("TypeBastani")
    private  int TypeBastani ;

    /**
     * The image field holds the JSON string exactly as given; nothing here loads or checks it.
     */
    @SerializedName("ImageBastani")
    private  String ImageBastani ;

    @SerializedName("DesBastani")
    private  String DesBastani ;

    /**
     * Both int fields accept JSON numbers only. A fractional or out-of-range value makes Gson fail
     * the whole parse instead of rounding.
     */
    @SerializedName("PriceBastani")
    private  int PriceBastani ;

    @SerializedName("TopBastani")
    private  int TopBastani ;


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
