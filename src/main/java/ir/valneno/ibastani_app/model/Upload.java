/*
 * Gson model of a reply with a single String Data value, a success flag, an int error code and a
 * message; every field has a plain getter and setter.
 */
package ir.valneno.ibastani_app.model;

import com.google.gson.annotations.SerializedName;

public class Upload {
    /**
     * One String here, not a list as in the other response classes.
     */
    @SerializedName("Data")
    private String Data;
    @SerializedName("IsSuccess")
    private boolean IsSuccess;
    @SerializedName("ErrorCode")
    private int ErrorCode;
    @SerializedName("Message")
    private String Message;

    public String getData() {
        return Data;
    }

    public void setData(String data) {
        Data = data;
    }

    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean success) {
        IsSuccess = success;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(int errorCode) {
        ErrorCode = errorCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
