/*
 * Pairs an IdOrder with three lists and a Message. IdOrder is set through the constructor or
 * setIdOrder; the lists of EachProduct, Unit and Basketuser rows and the Message are filled only
 * by Gson, from the keys Data_1, Data_2, Data_3 and Message.
 */
package ir.valneno.ibastani_app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Basketuser_Response {

    @SerializedName("Data_1")
    private List<EachProduct> Data_1 ;

    @SerializedName("Data_2")
    private List<Unit> Data_2 ;

    @SerializedName("Data_3")
    private List<Basketuser> Data_3 ;

    @SerializedName("Message")
    private String Message ;

    @SerializedName("IdOrder")
    private int IdOrder ;

    /**
     * Returns null, not an empty list, when the JSON had no Data_3 key or the object was only
     * built through the constructor.
     */
    public List<Basketuser> getData_3() {
        return Data_3;
    }

    public List<Unit> getData_2() {
        return Data_2;
    }

    public List<EachProduct> getData_1() {
        return Data_1;
    }

    public String getMessage() {
        return Message;
    }

    public int getIdOrder() {
        return IdOrder;
    }

    public void setIdOrder(int idOrder) {
        IdOrder = idOrder;
    }



    public Basketuser_Response( int idOrder) {

        IdOrder = idOrder;

    }


}
