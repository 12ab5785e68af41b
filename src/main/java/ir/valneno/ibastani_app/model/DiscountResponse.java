/*
 * Built from a MobProfile string and a discount code, then filled by Gson with a Data list of
 * Discount entries, an IsSuccess flag, an ErrorCode and a Message.
 */
package ir.valneno.ibastani_app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DiscountResponse {

    @SerializedName("MobProfile")
    private String MobProfile;

    @SerializedName("CodeDiscount")
    private String CodeDiscount;

    @SerializedName("Data")
    private List<Discount> Data;

    @SerializedName("IsSuccess")
    private boolean IsSuccess;

    @SerializedName("ErrorCode")
    private String ErrorCode;


    @SerializedName("Message")
    private String Message;

    public DiscountResponse( String mobProfile, String codeDiscount) {

        MobProfile = mobProfile;
        CodeDiscount = codeDiscount;
    }



    public List<Discount> getData() {
        return Data;
    }

    /**
     * Gson binds the JSON key IsSuccess to this boolean. If the key is absent the field keeps its
     * default of false, so an incomplete reply reads as failure.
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
