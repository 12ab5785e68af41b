/*
 * Wraps a list of Unit entries with a success flag, error code and message read from JSON, and
 * also carries an IdBastani set through the constructor; every field has a plain getter and
 * setter.
 */
package ir.valneno.ibastani_app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UnitResponse {
    @SerializedName("Data")
    private List<Unit> Data;
    @SerializedName("IsSuccess")
    private boolean IsSuccess;
    /**
     * A String here, while Upload and Register_Info hold the same key as an int.
     */
    @SerializedName("ErrorCode")
    private String ErrorCode;
    @SerializedName("Message")
    private String Message;
    @SerializedName("IdBastani")
    private int IdBastani;


    /**
     * Sets only IdBastani; Data, IsSuccess, ErrorCode and Message stay null or false until a
     * setter or deserialization fills them.
     */
    public UnitResponse(int IdBastani) {
        this.IdBastani = IdBastani;
    }

    public int getIdBastani() {
        return IdBastani;
    }

    public void setIdBastani(int idBastani) {
        IdBastani = idBastani;
    }

    public List<Unit> getData() {
        return Data;
    }

    public void setData(List<Unit> data) {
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
