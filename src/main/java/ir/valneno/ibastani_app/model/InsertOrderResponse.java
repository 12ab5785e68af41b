/*
 * Read-only Gson reply: a Data list of InsertOrder records plus an IsSuccess flag, an ErrorCode
 * and a Message, all set only by deserialization.
 */
package ir.valneno.ibastani_app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InsertOrderResponse {

    @SerializedName("Data")
    private List<InsertOrder> Data ;

    @SerializedName("IsSuccess")
    private boolean IsSuccess ;

    @SerializedName("ErrorCode")
    private String ErrorCode ;


    @SerializedName("Message")
    private String Message ;

    public List<InsertOrder> getData() {
        return Data;
    }

    /**
     * Reads false when IsSuccess is missing from the JSON, since that is the boolean default.
     */
    public boolean isSuccess() {
        return IsSuccess;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public String getMessage() {
        return Message;
    }
}
