/*
 * Declares two SMS-service calls, send and Verify. Each posts its model as the request body with
 * the same fixed Authentication header and parses the reply into that same model type.
 */
package ir.valneno.ibastani_app.Services;

import ir.valneno.ibastani_app.model.Register_Info;
import ir.valneno.ibastani_app.model.verify_Info;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ApiInterfaceSMS {
    @POST("send")
    @Headers({
            "Authentication:YOUR_SMS_API_KEY"
    })
    Call<Register_Info> Sending(
            @Body Register_Info registerInfo
    );

    @POST("Verify")
    @Headers({
            "Authentication:YOUR_SMS_API_KEY"
    })
    Call<verify_Info> Verifying(
            @Body verify_Info verifyInfo
    );
}
