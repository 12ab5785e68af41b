/*
 * Read-only Gson wrapper: a Version list, success flag, String error code and message, filled only
 * by deserialization; a missing Data key leaves the list null, not empty.
 */
package ir.valneno.ibastani_app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Version_response {
    @SerializedName("Data")
    private List<Version> Data;
    @SerializedName("IsSuccess")
    private boolean IsSuccess;
    @SerializedName("ErrorCode")
    private String ErrorCode;
    @SerializedName("Message")
    private String Message;

    public List<Version> getData() {
        return Data;
    }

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
