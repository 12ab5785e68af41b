/*
 * Gson model keyed by IdProfile, which is set at construction or through setIdProfile, with two
 * int values, Data and Message, that only Gson writes.
 */
package ir.valneno.ibastani_app.model;

import com.google.gson.annotations.SerializedName;

public class Credit {

    @SerializedName("IdProfile")
    private int IdProfile ;

    @SerializedName("Data")
    private int Data ;


    @SerializedName("Message")
    private int Message ;

    public Credit(int idProfile) {
        IdProfile = idProfile;
    }

    public int getData() {
        return Data;
    }

    public void setIdProfile(int idProfile) {
        IdProfile = idProfile;
    }

    public int getMessage() {
        return Message;
    }
}
