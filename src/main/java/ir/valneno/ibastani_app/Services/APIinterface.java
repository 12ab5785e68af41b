/*
 * Declares the shop's HTTP endpoints as a Retrofit interface: Retrofit generates the
 * implementation, and each method returns a Call that sends nothing until it is executed or
 * enqueued. The GET methods take no arguments. Most POST methods send one model object as the
 * request body, and every one of those except PostOrder and UpdateProfile sends the same type it
 * expects back.
 */
package ir.valneno.ibastani_app.Services;

import ir.valneno.ibastani_app.model.Basketuser_Response;
import ir.valneno.ibastani_app.model.Credit;
import ir.valneno.ibastani_app.model.Deletefavorite;
import ir.valneno.ibastani_app.model.Detail_eachProduct_Response;
import ir.valneno.ibastani_app.model.DiscountResponse;
import ir.valneno.ibastani_app.model.EachProduct_Response;
import ir.valneno.ibastani_app.model.FavoriteResponse;
import ir.valneno.ibastani_app.model.GetAllProduct_Response;
import ir.valneno.ibastani_app.model.InsertBasketResponse;
import ir.valneno.ibastani_app.model.InsertOrder;
import ir.valneno.ibastani_app.model.InsertOrderResponse;
import ir.valneno.ibastani_app.model.Product_Response;
import ir.valneno.ibastani_app.model.ProfileResponse;
import ir.valneno.ibastani_app.model.Recent_product_Response;
import ir.valneno.ibastani_app.model.SendAnswer_response;
import ir.valneno.ibastani_app.model.UnitResponse;
import ir.valneno.ibastani_app.model.Upload;
import ir.valneno.ibastani_app.model.UserOrder_Response;
import ir.valneno.ibastani_app.model.Version_response;
import ir.valneno.ibastani_app.model.bankcode_response;
import ir.valneno.ibastani_app.model.getStatus_response;
import ir.valneno.ibastani_app.model.moreSellResponse;
import ir.valneno.ibastani_app.model.questionOrders_response;
import ir.valneno.ibastani_app.model.searchFavoriteResponse;
import ir.valneno.ibastani_app.model.updateOrder_response;
import ir.valneno.ibastani_app.model.updateProfile;
import ir.valneno.ibastani_app.model.updateProfileResponse;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * No path has a leading slash, so Retrofit resolves each one against the base URL's own path,
 * which must end in '/'.
 */
public interface APIinterface {
    @GET("gettop/product")
    Call<Recent_product_Response> GetRecentProducts();

    @GET("get/product")
    Call<GetAllProduct_Response> Getall();

    @GET("get/type")
    Call<Product_Response> getTypes();

    /**
     * The caller's object is only serialized as the body; the reply is converted into a new
     * Detail_eachProduct_Response, so the caller's instance stays as it was.
     */
    @POST("getone/product")
    Call<Detail_eachProduct_Response> PostDetails(@Body Detail_eachProduct_Response detail);

    @POST("get/unitprice")
    Call<UnitResponse> PostIdForUnit(@Body UnitResponse unitResponse);

    @POST("list/type")
    Call<EachProduct_Response> PostProductList(@Body EachProduct_Response eachProduct_response);

    @POST("get/userorder")
    Call<UserOrder_Response> getOrders(@Body UserOrder_Response orders_response);

    @POST("get/userbasket")
    Call<Basketuser_Response> getbasketOrder(@Body Basketuser_Response basketuser_response);

    /**
     * The order goes up as an InsertOrder and comes back as a separate InsertOrderResponse.
     */
    @POST("insert/order")
    Call<InsertOrderResponse> PostOrder(@Body InsertOrder orderResponse);

    @POST("update/order")
    Call<updateOrder_response> updateOrder(@Body updateOrder_response updateOrderResponse);

    @POST("insert/basket")
    Call<InsertBasketResponse> PostBasket(@Body InsertBasketResponse basketResponse);

    @POST("get/credit")
    Call<Credit> getCredit(@Body Credit credit);

    @POST("Search/favoriteuser")
    Call<searchFavoriteResponse> FavoritesShow(@Body searchFavoriteResponse searchFavoriteResponse);

    @POST("insert/favorite")
    Call<FavoriteResponse> PostFavorite(@Body FavoriteResponse FavoriteResponse);

    @POST("delete/favorite")
    Call<Deletefavorite> DeleteFavorite(@Body Deletefavorite DeleteFavorite);

    @POST("insert/profile")
    Call<ProfileResponse> PostProfile(@Body ProfileResponse profileResponse);

    /**
     * Like PostOrder, this sends one type (updateProfile) and parses the reply as another.
     */
    @POST("update/profile")
    Call<updateProfileResponse> UpdateProfile(@Body updateProfile updateProfile);

    /**
     * Only this method sends a header. Retrofit splits the fixed string at its first colon into
     * the header name Authentication and its value, and adds it to every call of this method.
     */
    @GET("getBestselling/product")
    @Headers({
            "Authentication:YOUR_API_KEY"
    })
    Call<moreSellResponse> getmoreSell();

    @GET("get/user/questionorder")
    Call<questionOrders_response> getquestions();

    @POST("get/status/order")
    Call<getStatus_response> getstatus(@Body getStatus_response getStatus);

    @POST("get/orderpay")
    Call<bankcode_response> getpaycode(@Body bankcode_response bankcode_response);

    @POST("insert/DisUse")
    Call<DiscountResponse> PostDiscount(@Body DiscountResponse discountResponse);

    @POST("insert/answerquorder")
    Call<SendAnswer_response> sendAnswer(@Body SendAnswer_response send);

    @Multipart
    @POST("upload/image")
    Call<Upload> uploadImage(@Part MultipartBody.Part file);
    /**
     * Each Call returned here can be executed only once; call clone() on it to send the same
     * request again.
     */
    @GET("get/version")
    Call<Version_response> getversion();



}
