/*
 * Read-only Gson wrapper for a reply with an updateProfile list, success flag, String error code
 * and message; with no setters or constructor, only deserialization fills it, leaving null or
 * false for absent keys.
 */
package ir.valneno.ibastani_app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class updateProfileResponse {
    @SerializedName("Data")
    private List<updateProfile> Data;
    @SerializedName("IsSuccess")
    private boolean IsSuccess;
    @SerializedName("ErrorCode")
    private String ErrorCode;
    @SerializedName("Message")
    private String Message;

    public List<updateProfile> getData() {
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
