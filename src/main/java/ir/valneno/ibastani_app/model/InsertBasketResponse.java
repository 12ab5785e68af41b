/*
 * Built with IdOrder, IdBastani, CountBasket and IdUnitPrice for a basket entry, then filled by
 * Gson with a Data list of InsertBasket rows and a Message.
 */
package ir.valneno.ibastani_app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InsertBasketResponse {

    @SerializedName("IdOrder")
    private int IdOrder;

    @SerializedName("IdBastani")
    private int IdBastani;

    @SerializedName("CountBasket")
    private int CountBasket;

    @SerializedName("IdUnitPrice")
    private int IdUnitPrice;

    @SerializedName("Data")
    private List<InsertBasket> Data ;

    @SerializedName("Message")
    private String Message ;

    /**
     * The constructor fixes these four values, and because there are no setters they can change
     * only through deserialization.
     */
    public InsertBasketResponse( int idOrder, int idBastani, int countBasket, int idUnitPrice) {

        IdOrder = idOrder;
        IdBastani = idBastani;
        CountBasket = countBasket;
        IdUnitPrice = idUnitPrice;
    }


    public String getMessage() {
        return Message;
    }

    public List<InsertBasket> getData() {
        return Data;
    }
}
