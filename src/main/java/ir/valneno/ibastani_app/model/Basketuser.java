/*
 * Read-only Gson model for one basket row. Its seven int fields are each bound to the JSON key
 * named in its @SerializedName, filled by Gson through reflection, and exposed only through
 * getters.
 */
package ir.valneno.ibastani_app.model;

import com.google.gson.annotations.SerializedName;

public class Basketuser {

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
     * Nothing here ties SumBasket to CountBasket or PriceBastani; it holds whatever number the
     * JSON carries, and 0 when the key is absent.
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
}
