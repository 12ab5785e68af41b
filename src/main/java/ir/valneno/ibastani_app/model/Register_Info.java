/*
 * Maps one JSON object onto public fields through Gson's @SerializedName, so the JSON keys must
 * match those strings exactly, case included. The fields are public and only some have setters, so
 * callers can also read and write them directly.
 */
package ir.valneno.ibastani_app.model;

import com.google.gson.annotations.SerializedName;

public class Register_Info {
    @SerializedName("IsSuccess")
    public boolean IsSuccess;
    @SerializedName("ErrorCode")
    public int ErrorCode;
    @SerializedName("Message")
    public String Message;
    @SerializedName("PhoneNumber")
    public String PhoneNumber;
    @SerializedName("PatternID")
    public String PatternID;
    @SerializedName("Token")
    public String Token;
    @SerializedName("ProjectType")
    public int ProjectType;
    /**
     * Typed as Object, so Gson fills it with generic maps, lists or primitives rather than a typed
     * class.
     */
    @SerializedName("Data")
    public Object Data;

    public boolean isSuccess() {
        return IsSuccess;
    }

    public void setSuccess(boolean success) {
        IsSuccess = success;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public void setPatternID(String patternId) {
        PatternID = patternId;
    }

    public void setToken(String token) {
        Token = token;
    }

    public void setProjectType(int projectType) {
        ProjectType = projectType;
    }
}
