/*
 * Wraps one Retrofit client for the shop server and one for the SMS gateway, each built on first
 * use and then kept in a static field. Every public method builds a request model, enqueues it,
 * and in a Reply subclass pushes the parsed body into the static views and setup methods of the
 * fragments, Act_Otp1 or ActivityMain. Many replies also set Global.GlobalPager so back navigation
 * knows which inner screen is now open. Sign-up runs register, then verify, then the private
 * insertProfile, which saves the profile to default SharedPreferences and starts ActivityMain.
 * Checkout runs ApiUpdateProfile or ApiInsertOrder, which posts the order, then each basket row,
 * and then empties the BasketDAO basket.
 */
package ir.valneno.ibastani_app.Services;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import ir.valneno.ibastani_app.Act_Otp1;
import ir.valneno.ibastani_app.ActivityMain;
import ir.valneno.ibastani_app.Global;
import ir.valneno.ibastani_app.R;
import ir.valneno.ibastani_app.fragments.FragmentBasket;
import ir.valneno.ibastani_app.fragments.FragmentHome;
import ir.valneno.ibastani_app.fragments.FragmentSearch;
import ir.valneno.ibastani_app.fragments.Fragment_menu;
import ir.valneno.ibastani_app.fragments.Fragment_profile;
import ir.valneno.ibastani_app.model.Basketuser_Response;
import ir.valneno.ibastani_app.model.Credit;
import ir.valneno.ibastani_app.model.Deletefavorite;
import ir.valneno.ibastani_app.model.Detail_eachProduct;
import ir.valneno.ibastani_app.model.Detail_eachProduct_Response;
import ir.valneno.ibastani_app.model.Discount;
import ir.valneno.ibastani_app.model.DiscountResponse;
import ir.valneno.ibastani_app.model.EachProduct_Response;
import ir.valneno.ibastani_app.model.FavoriteResponse;
import ir.valneno.ibastani_app.model.GetAllProduct_Response;
import ir.valneno.ibastani_app.model.InsertBasketResponse;
import ir.valneno.ibastani_app.model.InsertOrder;
import ir.valneno.ibastani_app.model.InsertOrderResponse;
import ir.valneno.ibastani_app.model.Product_Response;
import ir.valneno.ibastani_app.model.Profile;
import ir.valneno.ibastani_app.model.ProfileResponse;
import ir.valneno.ibastani_app.model.Recent_product_Response;
import ir.valneno.ibastani_app.model.Register_Info;
import ir.valneno.ibastani_app.model.SendAnswer_response;
import ir.valneno.ibastani_app.model.Unit;
import ir.valneno.ibastani_app.model.UnitResponse;
import ir.valneno.ibastani_app.model.Upload;
import ir.valneno.ibastani_app.model.UserOrder_Response;
import ir.valneno.ibastani_app.model.Version;
import ir.valneno.ibastani_app.model.Version_response;
import ir.valneno.ibastani_app.model.bankcode_response;
import ir.valneno.ibastani_app.model.getStatus_response;
import ir.valneno.ibastani_app.model.moreSellResponse;
import ir.valneno.ibastani_app.model.questionOrders_response;
import ir.valneno.ibastani_app.model.realmTables.BasketDAO;
import ir.valneno.ibastani_app.model.searchFavoriteResponse;
import ir.valneno.ibastani_app.model.updateOrder_response;
import ir.valneno.ibastani_app.model.updateProfile;
import ir.valneno.ibastani_app.model.updateProfileResponse;
import ir.valneno.ibastani_app.model.verify_Info;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes every server and SMS call and hands each reply to the screen method that waits for it.
 * The base URLs are the base_url and sms_base_url settings.
 */
public class APIsetup {
    /**
     * Service for base_url; only api() reads or sets it.
     */
    private static APIinterface api;
    /**
     * Service for sms_base_url; only sms() reads or sets it.
     */
    private static ApiInterfaceSMS apiSMS;

    /**
     * The first call builds the service and later calls return the same one, so the base URL is
     * read from resources once per process.
     */
    private static APIinterface api() {
        if (api == null) {
            api = retrofit(R.string.base_url).create(APIinterface.class);
        }
        return api;
    }

    /**
     * Same lazy pattern as api(), on its own Retrofit instance because the gateway has a different
     * base URL.
     */
    private static ApiInterfaceSMS sms() {
        if (apiSMS == null) {
            apiSMS = retrofit(R.string.sms_base_url).create(ApiInterfaceSMS.class);
        }
        return apiSMS;
    }

    /**
     * Global.context is assigned in Global.onCreate, so this must not run before the Application
     * has been created.
     */
    private static Retrofit retrofit(int baseUrl) {
        // Replies are handed to the screens on the main thread.
        return new Retrofit.Builder().baseUrl(Global.context.getString(baseUrl))
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create()).build();
    }

    /**
     * Reply handler: onReply runs for a parsed body, a failure only logs.
     */
    private abstract static class Reply<T> implements Callback<T> {
        /**
         * Runs only with a non-null body, so subclasses can read the body without a null check.
         * Because of the main-looper executor, they can also touch views directly.
         */
        abstract void onReply(T body);

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // Retrofit leaves body null for a non-2xx status, so such a reply runs no handler and
            // the caller's screen is not told.
            if (response.body() != null) {
                onReply(response.body());
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            // Network and parse failures only print the trace; nothing here resets a loading view
            // that a caller may have shown.
            t.printStackTrace();
        }
    }

    /**
     * The one store every method here reads and writes profile values in, under keys such as
     * idProfile, mobProfile, token and creditProfile.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(Global.context);
    }

    public void register(String phone, View v) {
        Register_Info registerInfo = new Register_Info();
        registerInfo.setPhoneNumber(phone);
        // In both branches the reply first hides Act_Otp1's loading overlay. On success it swaps
        // the first OTP panel for the second and starts the countdown; otherwise it toasts the
        // gateway's Message.
        sms().Sending(registerInfo).enqueue(new Reply<Register_Info>() {
            @Override
            void onReply(Register_Info body) {
                Act_Otp1.relload.setVisibility(View.GONE);
                Act_Otp1.avl.hide();
                if (body.isSuccess()) {
                    Global.registerFlag = true;
                    Act_Otp1.firstotp.setVisibility(View.GONE);
                    Act_Otp1.secondotp.setVisibility(View.VISIBLE);
                    Act_Otp1.countDownTimer.start();
                } else {
                    Toast.makeText(Global.context, body.Message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void verify(final String phone, final String codeProfile, View v) {
        verify_Info verifyInfo = new verify_Info();
        verifyInfo.setPhoneNumber(phone);
        // The code is read from Act_Otp1.showcode, not from a parameter. Integer.parseInt throws
        // NumberFormatException for an empty or non-numeric field before any request goes out, and
        // it drops leading zeros: "0123" is sent as 123.
        verifyInfo.setCode(Integer.parseInt(Act_Otp1.showcode.getText().toString()));
        sms().Verifying(verifyInfo).enqueue(new Reply<verify_Info>() {
            @Override
            void onReply(verify_Info body) {
                if (body.isSuccess()) {
                    // Only a successful verification goes on to the profile call; phone and
                    // codeProfile are passed along unchanged.
                    insertProfile(phone, codeProfile);
                } else {
                    Toast.makeText(Global.context, body.Message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private static void insertProfile(final String phone, String codeProfile) {
        // Sends phone, the stored token (an empty string if none is stored) and codeProfile; the
        // reply's token then replaces the stored one.
        api().PostProfile(new ProfileResponse(phone, prefs().getString("token", ""), codeProfile)).enqueue(new Reply<ProfileResponse>() {
            @Override
            void onReply(ProfileResponse body) {
                // Uses only the first profile; an empty data list throws IndexOutOfBoundsException
                // inside the callback.
                Profile profile = body.getData().get(0);
                // commit writes synchronously, so every profile value is saved before ActivityMain
                // is started below.
                prefs().edit().putInt("idProfile", profile.getIdProfile())
                        .putString("nameProfile", profile.getNameProfile())
                        .putString("mobProfile", profile.getMobProfile())
                        .putString("emailProfile", profile.getEmailProfile())
                        .putString("addressProfile", profile.getAddressProfile())
                        .putString("other_AddProfile", profile.getOther_AddProfile())
                        .putInt("creditProfile", profile.getCreditProfile())
                        .putInt("activeProfile", profile.getActiveProfile())
                        .putString("codeprofile", profile.getCodprofile())
                        .putString("token", profile.getTokenProfile())
                        .commit();
                // Global.Act_Otp1 must hold the live OTP activity. It is the context for the
                // intent, and finishing it means back from ActivityMain does not return to it.
                Global.Act_Otp1.writeSharedpreferences(phone);
                Global.Act_Otp1.startActivity(new Intent(Global.Act_Otp1, ActivityMain.class));
                Global.Act_Otp1.finish();
            }
        });
    }

    public static void Apigetversion(final Context context) {
        api().getversion().enqueue(new Reply<Version_response>() {
            @Override
            void onReply(Version_response body) {
                Version version = body.getData().get(0);
                // Only the first version row is used; its number, description and the caller's
                // context go to ActivityMain.checkVersion.
                ActivityMain.checkVersion(version.getNumVersion(), version.getDesVersion(), context);
            }
        });
    }

    public static void ApigetCredit(int idProfile, final boolean show) {
        api().getCredit(new Credit(idProfile)).enqueue(new Reply<Credit>() {
            @Override
            void onReply(Credit body) {
                // The fresh credit is always saved. When show is false only preferences change,
                // and Fragment_profile is not touched.
                prefs().edit().putInt("creditProfile", body.getData()).commit();
                if (show) {
                    Fragment_profile.creditProfile = body.getData();
                    Fragment_profile.txtcredit.setText(String.valueOf(body.getData()));
                }
            }
        });
    }

    /**
     * The three home loaders are independent calls that may finish in any order; each fills its
     * own list through a FragmentHome setup method with the caller's view.
     */
    public void ApiShowType(final View view) {
        api().getTypes().enqueue(new Reply<Product_Response>() {
            @Override
            void onReply(Product_Response body) {
                FragmentHome.setupKindsRecyclerView(body.getData(), view);
            }
        });
    }

    public void ApishowRecent(final View view) {
        api().GetRecentProducts().enqueue(new Reply<Recent_product_Response>() {
            @Override
            void onReply(Recent_product_Response body) {
                FragmentHome.setupRecentRecyclerView(body.getData(), view);
            }
        });
    }

    public void ApigetMoresell(final View view) {
        api().getmoreSell().enqueue(new Reply<moreSellResponse>() {
            @Override
            void onReply(moreSellResponse body) {
                FragmentHome.setupRecyclerviewmoreSell(body.getData(), view);
            }
        });
    }

    public static void ApiShowProductList(final View v, int idType, final String imageType, final String nameType) {
        // Switches home from the main panel to one product type's list. It hides the loading
        // overlay, shows the list panel titled with nameType, loads imageType with Picasso and
        // fills the list.
        api().PostProductList(new EachProduct_Response(idType)).enqueue(new Reply<EachProduct_Response>() {
            @Override
            void onReply(EachProduct_Response body) {
                FragmentHome.relativeLayout.setVisibility(View.GONE);
                FragmentHome.avl.hide();
                FragmentHome.constMainHome.setVisibility(View.GONE);
                FragmentHome.constEachproduct.setVisibility(View.VISIBLE);
                FragmentHome.txt_ice_producrList.setText(nameType);
                Picasso.get().load(imageType).into(FragmentHome.img_ice_producrList);
                FragmentHome.setupListProductRecyclerView(body.getData(), v);
                // Page 3 tells ActivityMain.onBackPressed that the type list is open.
                Global.GlobalPager = 3;
            }
        });
    }

    /**
     * Shared by the three detail screens below; each supplies its own Reply that reads only the
     * first Detail_eachProduct.
     */
    private static void detail(int idProduct, Reply<Detail_eachProduct_Response> reply) {
        api().PostDetails(new Detail_eachProduct_Response(idProduct)).enqueue(reply);
    }

    public static void ApishowdetailProducts(final View v, int idProduct) {
        // Hides both the main panel and the list panel before showing the detail. Unlike the
        // search variant, it leaves GlobalPager unchanged.
        detail(idProduct, new Reply<Detail_eachProduct_Response>() {
            @Override
            void onReply(Detail_eachProduct_Response body) {
                Detail_eachProduct p = body.getData().get(0);
                FragmentHome.relativeLayout.setVisibility(View.GONE);
                FragmentHome.avl.hide();
                FragmentHome.constMainHome.setVisibility(View.GONE);
                FragmentHome.constEachproduct.setVisibility(View.GONE);
                FragmentHome.constDetail.setVisibility(View.VISIBLE);
                FragmentHome.setupContentOfDetail(p.getNameBastani(), p.getDesBastani(), p.getImageBastani(), p.getIdBastani(), p.getPriceBastani(), v);
            }
        });
    }

    public static void ApishowdetailProductFromsearch(final View v, int idProduct) {
        detail(idProduct, new Reply<Detail_eachProduct_Response>() {
            @Override
            void onReply(Detail_eachProduct_Response body) {
                Detail_eachProduct p = body.getData().get(0);
                FragmentSearch.constMainsearch.setVisibility(View.GONE);
                FragmentSearch.const_pro_show_in_search.setVisibility(View.VISIBLE);
                // Set before the detail is filled, so back from search leaves this product panel.
                Global.GlobalPager = 17;
                FragmentSearch.setupContentOfDetailSearch(p.getNameBastani(), p.getDesBastani(), p.getImageBastani(), p.getIdBastani(), p.getPriceBastani(), v);
            }
        });
    }

    public static void ApishowdetailProductFavorite(final View v, int idProduct) {
        // Changes no panel visibility and no GlobalPager here; everything is handed to
        // Fragment_menu.setupContentOfDetailfavorite.
        detail(idProduct, new Reply<Detail_eachProduct_Response>() {
            @Override
            void onReply(Detail_eachProduct_Response body) {
                Detail_eachProduct p = body.getData().get(0);
                Fragment_menu.setupContentOfDetailfavorite(p.getNameBastani(), p.getDesBastani(), p.getImageBastani(), p.getIdBastani(), p.getPriceBastani(), v);
            }
        });
    }

    /**
     * Units as three parallel lists for the spinners: names, prices and the unit-price ids that
     * the basket stores and insert/basket sends.
     */
    private static void units(int idProduct, final UnitsReady ready) {
        api().PostIdForUnit(new UnitResponse(idProduct)).enqueue(new Reply<UnitResponse>() {
            @Override
            void onReply(UnitResponse body) {
                // The three lists stay index-aligned, in the server's order, so one spinner
                // position picks a name, price and id together. For example, units [first: 20000,
                // id 7; second: 35000, id 9] give prices [20000, 35000] and ids [7, 9].
                ArrayList<String> names = new ArrayList<>();
                ArrayList<Integer> prices = new ArrayList<>();
                ArrayList<Integer> ids = new ArrayList<>();
                for (Unit unit : body.getData()) {
                    names.add(unit.getNameUnit());
                    prices.add(unit.getPriceUnit());
                    ids.add(unit.getIdUnitPrice());
                }
                ready.show(names, prices, ids);
            }
        });
    }

    /**
     * Lets each screen receive the aligned lists without units knowing which spinner to fill.
     */
    private interface UnitsReady {
        void show(ArrayList<String> names, ArrayList<Integer> prices, ArrayList<Integer> ids);
    }

    public static void ApishowUnits(final View h, int idProduct) {
        // The three ApishowUnits variants differ only in which screen's spinner setup gets the
        // lists.
        units(idProduct, new UnitsReady() {
            @Override
            public void show(ArrayList<String> names, ArrayList<Integer> prices, ArrayList<Integer> ids) {
                FragmentHome.setupSpinner(names, prices, ids, h);
            }
        });
    }

    public static void ApishowUnitsinSearch(final View view, int idProduct) {
        units(idProduct, new UnitsReady() {
            @Override
            public void show(ArrayList<String> names, ArrayList<Integer> prices, ArrayList<Integer> ids) {
                FragmentSearch.setupSpinnerInsearch(names, prices, ids, view);
            }
        });
    }

    public static void ApishowUnitsinFavorite(final View v, int idProduct) {
        units(idProduct, new UnitsReady() {
            @Override
            public void show(ArrayList<String> names, ArrayList<Integer> prices, ArrayList<Integer> ids) {
                Fragment_menu.setupSpinnerInFavorite(names, prices, ids, v);
            }
        });
    }

    public static void ApiInsertFavorite(View v, int idProfile, int idProduct) {
        // The reply body is ignored, so the caller's screen is never told whether the favourite
        // was stored.
        api().PostFavorite(new FavoriteResponse(idProfile, idProduct)).enqueue(new Reply<FavoriteResponse>() {
            @Override
            void onReply(FavoriteResponse body) {
            }
        });
    }

    public static void ApiDeleteFavorite(View v, int idProfile, int idProduct) {
        // As with insert, the reply is ignored and no view changes here.
        api().DeleteFavorite(new Deletefavorite(idProfile, idProduct)).enqueue(new Reply<Deletefavorite>() {
            @Override
            void onReply(Deletefavorite body) {
            }
        });
    }

    public static void ApiShowFavorites(final View v, int idProfile) {
        api().FavoritesShow(new searchFavoriteResponse(idProfile)).enqueue(new Reply<searchFavoriteResponse>() {
            @Override
            void onReply(searchFavoriteResponse body) {
                Fragment_menu.const_main_menu.setVisibility(View.GONE);
                Fragment_menu.const_Favoriteshow.setVisibility(View.VISIBLE);
                // The empty panel shows only for an empty list, but the recycler is filled either
                // way. Page 8 marks the favourites list for back navigation.
                Fragment_menu.constEmptyFavorites.setVisibility(body.getData().isEmpty() ? View.VISIBLE : View.GONE);
                Fragment_menu.setupFavoriteRecyclerview(body.getData(), v);
                Global.GlobalPager = 8;
            }
        });
    }

    public static void ApiShowAll(final View view) {
        // Hides the search loading overlay and fills the full product list; GlobalPager is left
        // unchanged.
        api().Getall().enqueue(new Reply<GetAllProduct_Response>() {
            @Override
            void onReply(GetAllProduct_Response body) {
                FragmentSearch.relativeLayout.setVisibility(View.GONE);
                FragmentSearch.avl.hide();
                FragmentSearch.setupShowallRecyclerview(body.getData(), view);
            }
        });
    }

    public static void ApiDiscount(final View view, final String code) {
        // Checks the code against the stored mobile number (an empty string if none is stored).
        api().PostDiscount(new DiscountResponse(prefs().getString("mobProfile", ""), code)).enqueue(new Reply<DiscountResponse>() {
            @Override
            void onReply(DiscountResponse body) {
                // Only success with at least one row passes the real percent and id with flag "0".
                // Any other reply passes percent 0, flag "1", id 0 and an empty code, so
                // FragmentBasket gets the server message in both cases.
                if (body.isSuccess() && !body.getData().isEmpty()) {
                    Discount discount = body.getData().get(0);
                    FragmentBasket.AnalyzeAndSetDisCode(view, body.getMessage(), discount.getPercentDiscount(), "0", discount.getIdDiscount(), code);
                } else {
                    FragmentBasket.AnalyzeAndSetDisCode(view, body.getMessage(), 0, "1", 0, "");
                }
            }
        });
    }

    /**
     * Places the order, sends each basket row with the new order's id and empties the basket.
     * Online payment (3) then opens the payment page for the order; wallet (1) and at-home (2)
     * payment show their popups on the home screen.
     */
    public static void ApiInsertOrder(InsertOrder insertOrder, final int payType) {
        // Captured on the calling thread as the final price shown when ordering; it becomes the
        // sum parameter for online payment.
        final String sum = FragmentBasket.txt_final_price_pay.getText().toString();
        api().PostOrder(insertOrder).enqueue(new Reply<InsertOrderResponse>() {
            @Override
            void onReply(InsertOrderResponse body) {
                // The new order's id, taken from the first data row, links every basket row sent
                // below to this order.
                int idOrder = body.getData().get(0).getIdOrder();
                BasketDAO basketDAO = new BasketDAO();
                // Columns 0, 2 and 4 of each row are parsed as ints; for the row [5, name, 2,
                // 20000, 7, unit] the request carries 5, 2 and 7. Each row is a separate request
                // whose reply is ignored.
                for (String[] row : basketDAO.retrieve()) {
                    api().PostBasket(new InsertBasketResponse(idOrder, Integer.parseInt(row[0]), Integer.parseInt(row[2]), Integer.parseInt(row[4])))
                            .enqueue(new Reply<InsertBasketResponse>() {
                                @Override
                                void onReply(InsertBasketResponse body) {
                                }
                            });
                }
                // Runs right after the row requests are queued, without waiting for their replies.
                basketDAO.deleteAll();
                // Hides the basket count badge to match the now-empty basket.
                ActivityMain.txt_num_sabad.setVisibility(View.GONE);
                if (payType == 3) {
                    // Sum and mobile are URI-encoded, while the user and order ids are ints. With
                    // no stored profile, userid is 0 and mobile is empty.
                    String url = "https://www.shop.example/app/payment/?sum=" + Uri.encode(sum) +
                            "&userid=" + prefs().getInt("idProfile", 0) + "&orderid=" + idOrder +
                            "&mobile=" + Uri.encode(prefs().getString("mobProfile", ""));
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // Needed because Global.context is the application context, not an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Global.context.startActivity(intent);
                } else if (payType == 1) {
                    FragmentHome.showpopuppayOk();
                } else {
                    FragmentHome.showpopupOrderOk();
                }
            }
        });
    }

    /**
     * Sends the profile; empty texts keep what the server holds, and so does the profile edit's
     * credit of 0. With an order (wallet payment, whose credit is set as sent) the order follows;
     * otherwise the profile screen shows the kept name and address.
     */
    public static void ApiUpdateProfile(View view, updateProfile updateProfile, final InsertOrder insertOrder, final int payType) {
        api().UpdateProfile(updateProfile).enqueue(new Reply<updateProfileResponse>() {
            @Override
            void onReply(updateProfileResponse body) {
                // Name, address and credit come from the server's reply, not from what was sent,
                // so the kept values described above are what get stored.
                updateProfile profile = body.getData().get(0);
                prefs().edit().putString("nameProfile", profile.getNameProfile())
                        .putString("addressProfile", profile.getAddressProfile())
                        .putInt("creditProfile", profile.getCreditProfile())
                        .commit();
                // The order is placed only after the profile reply arrives with a body. In that
                // case the profile screen is left untouched.
                if (insertOrder != null) {
                    ApiInsertOrder(insertOrder, payType);
                    return;
                }
                Fragment_profile.relativeLayout.setVisibility(View.GONE);
                Fragment_profile.avl.hide();
                Fragment_profile.name = profile.getNameProfile();
                Fragment_profile.address = profile.getAddressProfile();
                Fragment_profile.txtname.setText(Fragment_profile.name);
                Fragment_profile.txtaddress.setText(Fragment_profile.address);
                Fragment_profile.constEditProfile.setVisibility(View.GONE);
                Fragment_profile.constProfile.setVisibility(View.VISIBLE);
                // Page 1 puts back navigation at the top level after leaving the edit panel.
                Global.GlobalPager = 1;
            }
        });
    }

    public static void ApisendUploadRequest(byte[] bytes, String extension) {
        // The MIME type and file name both come from extension: "jpg" gives image/jpg and
        // profile.jpg, under the form field file.
        RequestBody file = RequestBody.create(MediaType.parse("image/" + extension), bytes);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", "profile." + extension, file);
        api().uploadImage(part).enqueue(new Reply<Upload>() {
            @Override
            void onReply(Upload body) {
                // The returned image URL is stored under URL and loaded into both profile image
                // views.
                prefs().edit().putString("URL", body.getData()).commit();
                Picasso.get().load(body.getData()).into(Fragment_profile.img_profile);
                Picasso.get().load(body.getData()).into(Fragment_profile.img_Edit_profile);
            }
        });
    }

    /**
     * Used by each order reply below to hide the menu's loading overlay once data arrives.
     */
    private static void hideMenuLoading() {
        Fragment_menu.relativeLayout.setVisibility(View.GONE);
        Fragment_menu.avl.hide();
    }

    public static void ApigetOrders(final View v, int idProfile) {
        api().getOrders(new UserOrder_Response(idProfile)).enqueue(new Reply<UserOrder_Response>() {
            @Override
            void onReply(UserOrder_Response body) {
                hideMenuLoading();
                Fragment_menu.const_main_menu.setVisibility(View.GONE);
                // An empty list shows the empty-orders panel with page 11; otherwise the orders
                // list shows with page 6. Back navigation reads these pages to know which panel to
                // close.
                if (body.getData().isEmpty()) {
                    Fragment_menu.const_Mainmenu_Oreders.setVisibility(View.GONE);
                    Fragment_menu.const_empty_order.setVisibility(View.VISIBLE);
                    Global.GlobalPager = 11;
                } else {
                    Fragment_menu.const_Mainmenu_Oreders.setVisibility(View.VISIBLE);
                    Fragment_menu.setupOrdersRecyclerview(body.getData(), v);
                    Global.GlobalPager = 6;
                }
            }
        });
    }

    public static void ApigetbasketOrder(final View v, final int idOrder, final String date, final String waypay, final String status, final int percent) {
        api().getbasketOrder(new Basketuser_Response(idOrder)).enqueue(new Reply<Basketuser_Response>() {
            @Override
            void onReply(Basketuser_Response body) {
                hideMenuLoading();
                // The basket reply's data parts go in the order 3, 2, 1, together with the date,
                // pay way, status, id and percent that the caller already has from the order list.
                Fragment_menu.setupRecyclerDetailorder(body.getData_3(), body.getData_2(), body.getData_1(), v, date, waypay, status, idOrder, percent);
            }
        });
    }

    public static void ApigetStatus(int idOrder) {
        api().getstatus(new getStatus_response(idOrder)).enqueue(new Reply<getStatus_response>() {
            @Override
            void onReply(getStatus_response body) {
                hideMenuLoading();
                // Uses only the first status row; an empty data list throws inside the callback.
                Fragment_menu.updatestatus(body.getData().get(0).getStatusOrder());
            }
        });
    }

    public static void ApigetcodeBank(int idOrder, final View v) {
        api().getpaycode(new bankcode_response(idOrder)).enqueue(new Reply<bankcode_response>() {
            @Override
            void onReply(bankcode_response body) {
                // An empty reply opens no popup and shows nothing.
                if (!body.getData().isEmpty()) {
                    Fragment_menu.popupdetailWaypay(v, body.getData().get(0).getBankCodePay());
                }
            }
        });
    }

    public static void getQuestions(final View view) {
        api().getquestions().enqueue(new Reply<questionOrders_response>() {
            @Override
            void onReply(questionOrders_response body) {
                // Fills the cancel reasons before the panels swap; page 12 marks the cancel form.
                Fragment_menu.setupQuestionsRecyclerview(body.getData(), view);
                Fragment_menu.const_detailOrders.setVisibility(View.GONE);
                Fragment_menu.const_make_popup.setVisibility(View.VISIBLE);
                Global.GlobalPager = 12;
            }
        });
    }

    public static void ApiSendAnswer(View view, final int idOrder, String idQuestions, String comment) {
        // All ticked reasons travel in the single string idQuestions.
        api().sendAnswer(new SendAnswer_response(idOrder, idQuestions, comment)).enqueue(new Reply<SendAnswer_response>() {
            @Override
            void onReply(SendAnswer_response body) {
                Fragment_menu.const_make_popup.setVisibility(View.GONE);
                Fragment_menu.const_detailOrders.setVisibility(View.VISIBLE);
                // Page 7 returns back navigation to the order detail. The status is then fetched
                // again from the server instead of being assumed.
                Global.GlobalPager = 7;
                ApigetStatus(idOrder);
            }
        });
    }

    public static void ApiupdateOrder(int idOrder, final int status) {
        api().updateOrder(new updateOrder_response(idOrder, status)).enqueue(new Reply<updateOrder_response>() {
            @Override
            void onReply(updateOrder_response body) {
                // Shows the requested status once any reply body arrives; the server's status is
                // not re-read here.
                Fragment_menu.updatestatus(status);
            }
        });
    }
}
