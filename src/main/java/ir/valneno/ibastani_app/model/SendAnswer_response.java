/*
 * Carries an order id, question id and answer text, set through the constructor or setters, plus a
 * Data list of SendAnswer entries that is filled only when Gson deserializes JSON.
 */
package ir.valneno.ibastani_app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SendAnswer_response {
    @SerializedName("Data")
    private List<SendAnswer> Data;
    @SerializedName("IdOrder")
    private int IdOrder;
    @SerializedName("IdQuestion")
    private String IdQuestion;
    @SerializedName("DesAnserwer")
    private String DesAnserwer;

    public List<SendAnswer> getData() {
        return Data;
    }

    /**
     * Leaves Data null, which Gson's default settings leave out when writing the object.
     */
    public SendAnswer_response(int IdOrder,String IdQuestion,String DesAnserwer) {

        this.IdOrder = IdOrder;

        this.IdQuestion = IdQuestion;

        this.DesAnserwer = DesAnserwer;
    }

    public void setIdOrder(int idOrder) {
        IdOrder = idOrder;
    }

    public void setIdQuestion(String idQuestion) {
        IdQuestion = idQuestion;
    }

    public void setDesAnserwer(String desAnswer) {
        DesAnserwer = desAnswer;
    }
}
