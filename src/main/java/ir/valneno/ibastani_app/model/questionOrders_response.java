/*
 * Gson wrapper for a reply holding a list of questionOrders with a success flag, String error code
 * and message; every field has a getter and setter, and fields absent from the JSON stay null or
 * false.
 */
package ir.valneno.ibastani_app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class questionOrders_response {
    /**
     * Null, not empty, when the reply has no Data key.
     */
    @SerializedName("Data")
    private List<questionOrders> Data;
    @SerializedName("IsSuccess")
    private boolean IsSuccess;
    @SerializedName("ErrorCode")
    private String ErrorCode;
    @SerializedName("Message")
    private String Message;

    public List<questionOrders> getData() {
        return Data;
    }

    public void setData(List<questionOrders> data) {
        Data = data;
    }

    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean success) {
        IsSuccess = success;
    }

    public String getErrorCode() {
        return ErrorCode;
    }

    public void setErrorCode(String errorCode) {
        ErrorCode = errorCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
