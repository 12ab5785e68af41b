/*
 * Mutable Gson model for one product entry in the list that Recent_product_Response.getData
 * returns. Its seven fields use the same JSON keys as EachProduct and GetAllProduct, but the three
 * types are unrelated, so each list needs its own handling and no instance converts to another.
 */
package ir.valneno.ibastani_app.model;

import com.google.gson.annotations.SerializedName;

public class Recent_product {

    @SerializedName("IdBastani")
    private  int IdBastani ;

    /**
     * String fields stay null when their key is missing, so callers that display them should
     * expect null.
     */
    @SerializedName("NameBastani")
    private  String NameBastani ;

    @SerializedName("TypeBastani")
    private  int TypeBastani ;

    @SerializedName("ImageBastani")
    private  String ImageBastani ;

    @SerializedName("DesBastani")
    private  String DesBastani ;

    /**
     * Price and type are ints: JSON values with fractions fail the parse, and absent keys read as
     * 0.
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
