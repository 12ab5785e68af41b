/*
 * Read-only entry filled by Gson: the private fields have no setters, so only reflection during
 * deserialization sets them, and an absent JSON key leaves 0 or null.
 */
package ir.valneno.ibastani_app.model;

import com.google.gson.annotations.SerializedName;

public class SendAnswer {
    @SerializedName("IdAnswer")
    private int IdAnswer;
    @SerializedName("IdOrder")
    private int IdOrder;
    @SerializedName("IdQuestion")
    private String IdQuestion;
    @SerializedName("DesAnserwer")
    private String DesAnserwer;

    public int getIdAnswer() {
        return IdAnswer;
    }

    public int getIdOrder() {
        return IdOrder;
    }

    public String getIdQuestion() {
        return IdQuestion;
    }

    public String getDesAnserwer() {
        return DesAnserwer;
    }
}
