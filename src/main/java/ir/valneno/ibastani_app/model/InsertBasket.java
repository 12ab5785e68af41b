/*
 * Mutable Gson model for one basket row, the element type of InsertBasketResponse.getData. It uses
 * the same seven JSON keys as Basketuser but adds a setter for every field, so entries can be
 * built or changed in code as well as read after parsing.
 */
package ir.valneno.ibastani_app.model;

import com.google.gson.annotations.SerializedName;

public class InsertBasket {
    @SerializedName("IdBasket")
    private  int IdBasket ;

    @SerializedName("IdUnitPrice")
    private  int IdUnitPrice ;

    @SerializedName("IdOrder")
    private  int IdOrder ;

    @SerializedName("IdBastani")
    private  int IdBastani ;

    @SerializedName("CountBasket")
    private  int CountBasket ;

    @SerializedName("PriceBastani")
    private  int PriceBastani ;

    /**
     * SumBasket is stored as given, and setCountBasket and setPriceBastani do not recompute it.
     * Code that changes either of those must also set SumBasket if the three are meant to stay
     * consistent.
     */
    @SerializedName("SumBasket")
    private  int SumBasket ;

    public int getIdBasket() {
        return IdBasket;
    }

    public int getIdUnitPrice() {
        return IdUnitPrice;
    }

    public int getIdOrder() {
        return IdOrder;
    }

    public int getIdBastani() {
        return IdBastani;
    }

    public int getCountBasket() {
        return CountBasket;
    }

    public int getPriceBastani() {
        return PriceBastani;
    }

    public int getSumBasket() {
        return SumBasket;
    }

    public void setIdBasket(int idBasket) {
        IdBasket = idBasket;
    }

    public void setIdUnitPrice(int idUnitPrice) {
        IdUnitPrice = idUnitPrice;
    }

    public void setIdOrder(int idOrder) {
        IdOrder = idOrder;
    }

    public void setIdBastani(int idBastani) {
        IdBastani = idBastani;
    }

    public void setCountBasket(int countBasket) {
        CountBasket = countBasket;
    }

    public void setPriceBastani(int priceBastani) {
        PriceBastani = priceBastani;
    }

    public void setSumBasket(int sumBasket) {
        SumBasket = sumBasket;
    }
}
