/*
 * Gson model of a verification request and response that maps the JSON keys ErrorCode, IsSuccess,
 * Message, Data, Code and PhoneNumber onto public fields. The setters fill the phone number and
 * code, and isSuccess reads the result flag.
 */
package ir.valneno.ibastani_app.model;

import com.google.gson.annotations.SerializedName;

public class verify_Info {



    @SerializedName("ErrorCode")
    public int ErrorCode;
    @SerializedName("IsSuccess")
    public boolean IsSuccess;
    @SerializedName("Message")
    public String Message;
    /**
     * Being typed as Object, Data is parsed by Gson into generic maps, lists or primitives.
     */
    @SerializedName("Data")
    public Object Data;
    @SerializedName("Code")
    public int Code;
    @SerializedName("PhoneNumber")
    public String PhoneNumber;

    public verify_Info(){

    }

    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean success) {
        IsSuccess = success;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public void setCode(int code) {
        Code = code;
    }
}
