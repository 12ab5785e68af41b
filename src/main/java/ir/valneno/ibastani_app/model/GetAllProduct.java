/*
 * Mutable Gson model for one product entry in the list that GetAllProduct_Response.getData
 * returns. Its seven fields carry the same JSON keys as EachProduct, but it is a separate type, so
 * values cannot pass between the two without copying field by field.
 */
package ir.valneno.ibastani_app.model;

import com.google.gson.annotations.SerializedName;

public class GetAllProduct {

    @SerializedName("IdBastani")
    private  int IdBastani ;

    @SerializedName("NameBastani")
    private  String NameBastani ;

    @SerializedName("TypeBastani")
    private  int TypeBastani ;

    @SerializedName("ImageBastani")
    private  String ImageBastani ;

    @SerializedName("DesBastani")
    private  String DesBastani ;

    @SerializedName("PriceBastani")
    private  int PriceBastani ;

    /**
     * TopBastani is a plain int taken from the JSON as given; no code here limits its range or
     * meaning.
     */
    @SerializedName("TopBastani")
    private  int TopBastani ;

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

    public int getTopBastani() {
        return TopBastani;
    }


    /**
     * The setters write straight to the fields with no checks, so negative prices or null names
     * pass through unchanged.
     */
    public void setIdBastani(int idBastani) {
        IdBastani = idBastani;
    }

    public void setNameBastani(String nameBastani) {
        NameBastani = nameBastani;
    }

    public void setTypeBastani(int typeBastani) {
        TypeBastani = typeBastani;
    }

    public void setImageBastani(String imageBastani) {
        ImageBastani = imageBastani;
    }

    public void setDesBastani(String desBastani) {
        DesBastani = desBastani;
    }

    public void setPriceBastani(int priceBastani) {
        PriceBastani = priceBastani;
    }

    public void setTopBastani(int topBastani) {
        TopBastani = topBastani;
    }
}
