/*
 * Runs the checkout screen for a shopping basket. It lists the rows from BasketDAO, applies a
 * discount code, and then moves through a delivery choice, an address panel and a payment panel.
 * At the end it builds an InsertOrder from shared preferences and sends it through a confirmation
 * dialog for the chosen payment type. Widgets and checkout state are held in static fields, so the
 * static methods AnalyzeAndSetDisCode and setuprecyclerBasket act on the views of the most
 * recently created instance. Money totals live only as TextView text and are parsed back with
 * Integer.parseInt wherever arithmetic is needed.
 */
package ir.valneno.ibastani_app.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;

import ir.valneno.ibastani_app.ActivityMain;
import ir.valneno.ibastani_app.Adaptors.BasketAdaptor;
import ir.valneno.ibastani_app.Global;
import ir.valneno.ibastani_app.MapsActivity;
import ir.valneno.ibastani_app.R;
import ir.valneno.ibastani_app.Services.APIsetup;
import ir.valneno.ibastani_app.model.InsertOrder;
import ir.valneno.ibastani_app.model.realmTables.BasketDAO;
import ir.valneno.ibastani_app.model.updateProfile;

/**
 * Every onCreateView call runs init, which rebinds all the static widget fields to the newly
 * inflated layout. Any static caller therefore reaches the views of the last instance shown.
 */
public class FragmentBasket extends Fragment {

    /**
     * txt_factor_show_money holds the undiscounted bill that discounts are computed from.
     * txt_Factormoney, txt_price and txt_final_price_pay carry the current payable total as plain
     * integer text.
     */
    public static TextView txt_factor_show_money , txt_discountShow_money , txt_Factormoney , txt_price , txt_final_price_pay ,
            txt_nomoney , txtrefresh_basket , txtmessage;
    public static  int percentage , price , normalmoney;
    public static ConstraintLayout const_main_basket , constAddress  ,  constPayment , MainBasketconst , constLoading;
    public static Button btn_choose_way_send, btn_analyze_off_code  , btn_choose_way_payment  , btn_final_payment_green ;
    /**
     * One shared BasketDAO is created at class load. Its retrieve() returns the basket as a
     * String[][] of rows, and both the list and the empty-basket check read from it.
     */
    public static BasketDAO basketDAO = new BasketDAO();
    public static Context context;
    public static EditText edt_enter_discount_code  , edtnamefrgAddress  , edtaddressfrgAddress  , edttelfrgAddress;
    /**
     * Set only by AnalyzeAndSetDisCode, in its branch for a color argument of "0".
     */
    public static  boolean discountTrue;
    public static  String Discode;
    public static RadioButton rdbtn_pay_wallet , rdbtn_pay_home , rdbtn_pay_online;
    public static RadioGroup radioGroup;
    /**
     * Payment type codes used throughout are 1 for wallet, 2 for pay at home and 3 for online. The
     * default is 3, and setupPayment sets it back to 3 each time the payment panel opens.
     */
    public static int ValueTypePayment = 3;
    /**
     * sharedPreferenceDiscount stays null until AnalyzeAndSetDisCode assigns it. finalSendtoOrder
     * uses that null check to decide whether to add discount fields to the order.
     */
    public static SharedPreferences sharedPreferenceDiscount , sharedPreferencesInsertPro , sharedPreferencesAddress ,
            sharedPreferencesInsertOrder;
    public static ImageView imgmapAct;
    public static ConstraintLayout ConstEmptyBasket;
    public static TextView txt_walletmoney , txt_increase_wallet;
    public static AVLoadingIndicatorView avLoadingIndicatorView;
    public static RecyclerView rcy_inbasket;
    public static BasketAdaptor basketAdaptor;
    public static LinearLayoutManager linearLayoutManager_basket;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the container's context, so this expects the fragment to be placed inside
        // a parent view.
        View view =  LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_basket,container,false);
        // init must run before any line below touches a static widget field. Otherwise those
        // fields would still point at views of an earlier instance, or be null on first use.
        init(view);
        // AnalyzeAndSetDisCode reads this static context to resolve the snackbar action color.
        context = getActivity();
        // The delivery button starts disabled and drawn with the disabled shape.
        btn_choose_way_send.setEnabled(false);
        btn_choose_way_send.setBackgroundResource(R.drawable.shape_btn_disable);
        sharedPreferencesInsertPro = PreferenceManager.getDefaultSharedPreferences(Global.context);
        // The wallet balance is shown from the "creditProfile" preference, defaulting to 0.
        // setupPayment and the wallet dialog later parse this text back into an int.
        txt_walletmoney.setText(String.valueOf(sharedPreferencesInsertPro.getInt("creditProfile",0)));
        // Both payment totals start as a copy of txt_Factormoney. A later discount rewrites all
        // three together.
        txt_price.setText(txt_Factormoney.getText().toString());
        txt_final_price_pay.setText(txt_Factormoney.getText().toString());
        rdbtn_pay_wallet.setTypeface(Global.typefaceBold);
        rdbtn_pay_online.setTypeface(Global.typefaceBold);
        rdbtn_pay_home.setTypeface(Global.typefaceBold);

        setuprecyclerBasket(view);
        /////// ConstraintLayout for empty basket
        if(basketDAO.retrieve().length == 0){
            btn_choose_way_send.setVisibility(View.GONE);
            ConstEmptyBasket.setVisibility(View.VISIBLE);
        }else {
            btn_choose_way_send.setVisibility(View.VISIBLE);
            ConstEmptyBasket.setVisibility(View.GONE);
        }

        radioGroupSetup();




        btn_analyze_off_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whatever is typed is sent as is, including an empty string. The last submitted
                // code is kept in the static Discode.
                Discode = String.valueOf(edt_enter_discount_code.getText());
                APIsetup.ApiDiscount(view,Discode);

            }
        });

        btn_choose_way_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the delivery-choice dialog, which leads to either the address panel or
                // directly to payment.
                Popupshow(view);
            }
        });

        btn_choose_way_payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves the address fields, then switches from the address panel to the payment
                // panel.
                showLayoutPayment();
            }
        });

        btn_final_payment_green.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The static ValueTypePayment is read at click time. It holds either the last
                // radio choice or the 3 that setupPayment set.
                finalSendtoOrder(view , ValueTypePayment);

            }
        });

        ///--imgmapAct--///
        imgmapAct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The map screen is opened here. finalSendtoOrder later reads the "LongMap" and
                // "LatMap" preferences for the order's coordinates.
                startActivity(new Intent(getActivity(),MapsActivity.class));
            }
        });



        txt_increase_wallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupshowIncrease(view);
            }
        });


        txtrefresh_basket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replaces this fragment with a fresh instance without a back-stack entry. That
                // reruns onCreateView, which rebinds the static views and rebuilds the list from
                // BasketDAO.
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out);
                transaction.replace(R.id.frame_main, new FragmentBasket());
                transaction.commit();
            }
        });

        return view;
    }

    /**
     * Shows the wallet top-up dialog with the current credit as both hint and label. When
     * "creditProfile" is missing, Fragment_profile.creditProfile is used as the fallback.
     */
    private void popupshowIncrease(View view) {
        View mview = LayoutInflater.from(view.getContext()).inflate(R.layout.layout_popup_money, null);
        AlertDialog.Builder mbuilder = new AlertDialog.Builder(view.getContext());

        EditText edtEtebarinpopup = mview.findViewById(R.id.edtEtebarinpopup);
        TextView txtEtebarinpopup = mview.findViewById(R.id.txtEtebarinpopup);
        Button btnShargemoney = mview.findViewById(R.id.btnShargemoney);

        edtEtebarinpopup.setHint(String.valueOf(sharedPreferencesInsertPro.getInt("creditProfile",Fragment_profile.creditProfile)));
        txtEtebarinpopup.setText(String.valueOf(sharedPreferencesInsertPro.getInt("creditProfile",Fragment_profile.creditProfile)));
        mbuilder.setView(mview);

        mbuilder.setCancelable(true);
        final AlertDialog mDialog = mbuilder.create();
        mDialog.getWindow().setBackgroundDrawable(Global.context.getResources().getDrawable(R.drawable.shape_back_dialog));
        mDialog.setCancelable(true);
        mDialog.show();

        btnShargemoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The top-up amount and the stored mobile are URL-encoded before being added to
                // the query. The user id defaults to 0 and orderid is fixed at 0. The page is
                // opened with ACTION_VIEW in whatever app handles the URL.
                String url = "https://www.shop.example/app/payment/?sum="+Uri.encode(edtEtebarinpopup.getText().toString())+
                        "&userid="+String.valueOf(sharedPreferencesInsertPro.getInt("idProfile",0))+"&" +
                        "orderid=0&mobile="+Uri.encode(sharedPreferencesInsertPro.getString("mobProfile",""));
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });



        // The dialog is sized to 80% of the display width after show(), the same way in every
        // dialog here. For example, a 1080 px wide display gives (int)(1080 * 0.8) = 864 px.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int width = (int) (point.x * 0.8);
        mDialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Builds the order from stored profile, discount and address preferences, then opens the
     * confirmation dialog matching the payment type. A type other than 1, 2 or 3 builds the order
     * but opens no dialog.
     */
    private void finalSendtoOrder(View view, int valueTypePayment) {

        InsertOrder insertOrder = new InsertOrder();
        sharedPreferencesAddress = PreferenceManager.getDefaultSharedPreferences(Global.context);

        // The profile id defaults to 0 when "idProfile" has not been stored.
        insertOrder.setIdProfile(sharedPreferencesInsertPro.getInt("idProfile",0));
        // Discount fields are added only once a discount has been applied in this process.
        // Otherwise they keep whatever defaults InsertOrder has.
        if (sharedPreferenceDiscount != null) {
            insertOrder.setPercentOrder(sharedPreferenceDiscount.getInt("PercentOrder",0));
            insertOrder.setIdDiscount(sharedPreferenceDiscount.getInt("IdDiscount",0));
            insertOrder.setCodeDiscount(sharedPreferenceDiscount.getString("CodeDiscount",""));
        }
        // Each new order is sent with status 0.
        insertOrder.setStatusOrder(0);
        insertOrder.setPaytypeOrder(valueTypePayment);
        // Name, address and mobile come from the keys that showLayoutPayment saved. On the
        // store-pickup path those keys are never written in this flow, so they may be empty or
        // left over from an earlier order.
        insertOrder.setNameUser(sharedPreferencesAddress.getString("Name",""));
        insertOrder.setAddresUser(sharedPreferencesAddress.getString("Address","") );
        insertOrder.setMobuser(sharedPreferencesAddress.getString("Mobile",""));
        insertOrder.setLang(sharedPreferencesAddress.getLong("LongMap",0));
        insertOrder.setLat(sharedPreferencesAddress.getLong("LatMap",0));


        if(valueTypePayment == 3){
            PopupshowOkOnlinepay(view,insertOrder,valueTypePayment);
        }else if(valueTypePayment == 1){
            PopupshowPayWallet(view,insertOrder,valueTypePayment);
        }else if(valueTypePayment == 2){
            PopupshowOkPayHome(view,insertOrder,ValueTypePayment);
        }

    }

    /**
     * Online-payment confirmation: confirming sends the order through APIsetup.ApiInsertOrder and
     * closes the dialog. Unlike the other two paths, the basket screen stays in place.
     */
    private void PopupshowOkOnlinepay(View view, InsertOrder insertOrder , int payType) {
        View mview = LayoutInflater.from(view.getContext()).inflate(R.layout.layout_onlinepay_dialog, null);
        AlertDialog.Builder mbuilder = new AlertDialog.Builder(view.getContext());
        TextView submit = mview.findViewById(R.id.btnyes_payonline);
        TextView cancel = mview.findViewById(R.id.btnNO_payonline);
        mbuilder.setView(mview);
        mbuilder.setCancelable(true);
        final AlertDialog mDialog = mbuilder.create();
        mDialog.getWindow().setBackgroundDrawable(Global.context.getResources().getDrawable(R.drawable.shape_back_dialog));
        mDialog.setCancelable(true);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                APIsetup.ApiInsertOrder(insertOrder,payType);
                mDialog.dismiss();

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        mDialog.show();

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int width = (int) (point.x * 0.8);
        mDialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    /**
     * Pay-at-home confirmation: confirming sends the order, then switches the main frame to
     * FragmentHome and resets ActivityMain's bottom bar to show home as selected.
     */
    private void PopupshowOkPayHome(View view, InsertOrder insertOrder , int payType) {
        View mview = LayoutInflater.from(view.getContext()).inflate(R.layout.layout_payhome_dialog, null);
        AlertDialog.Builder mbuilder = new AlertDialog.Builder(view.getContext());
        TextView submit = mview.findViewById(R.id.btnyes_payhome);
        TextView cancel = mview.findViewById(R.id.btnNO_payhome);
        mbuilder.setView(mview);
        mbuilder.setCancelable(true);
        final AlertDialog mDialog = mbuilder.create();
        mDialog.getWindow().setBackgroundDrawable(Global.context.getResources().getDrawable(R.drawable.shape_back_dialog));
        mDialog.setCancelable(true);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                APIsetup.ApiInsertOrder(insertOrder,payType);

                FragmentHome home = new FragmentHome();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame_main , home);
                // Because of the back-stack entry, pressing back returns to this basket fragment.
                transaction.addToBackStack(null);
                transaction.commit();
                // Hides the basket count badge and sets every bottom icon to its inactive image
                // except home, so the bar matches the screen just shown.
                ActivityMain.txt_num_sabad.setVisibility(View.GONE);
                ActivityMain.Img_more_icon.setImageResource(R.drawable.menu_gray);
                ActivityMain.Img_user_icon.setImageResource(R.drawable.account_outline_gray);
                ActivityMain.Img_home_icon.setImageResource(R.drawable.home_outline_black);
                ActivityMain.Img_bascket_icon.setImageResource(R.drawable.shop_cart_gray);
                ActivityMain.Img_search_icon.setImageResource(R.drawable.search_gray);

                mDialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        mDialog.show();

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int width = (int) (point.x * 0.8);
        mDialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    /**
     * Wallet-payment confirmation: confirming computes the new balance and sends a profile update
     * together with the order and pay type to APIsetup.ApiUpdateProfile. It then navigates home
     * the same way the pay-at-home path does.
     */
    private void PopupshowPayWallet(View view, InsertOrder insertOrder , int payType) {
        View mview = LayoutInflater.from(view.getContext()).inflate(R.layout.layout_usewallet_dialog, null);
        AlertDialog.Builder mbuilder = new AlertDialog.Builder(view.getContext());
        TextView submit = mview.findViewById(R.id.btnyes_paywallet);
        TextView cancel = mview.findViewById(R.id.btnNO_paywallet);

        mbuilder.setView(mview);
        mbuilder.setCancelable(true);
        final AlertDialog mDialog = mbuilder.create();
        mDialog.getWindow().setBackgroundDrawable(Global.context.getResources().getDrawable(R.drawable.shape_back_dialog));
        mDialog.setCancelable(true);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                updateProfile updateProfile = new updateProfile();
                updateProfile.setIdProfile(sharedPreferencesInsertPro.getInt("idProfile",0));
                // Both values are parsed from displayed text, so each must be a plain integer.
                // Otherwise parseInt throws NumberFormatException.
                int lastFacmoney = Integer.parseInt(txt_final_price_pay.getText().toString());
                int creditP = Integer.parseInt(txt_walletmoney.getText().toString());
                // The new credit is the wallet balance minus the payable total. For example, 50000
                // - 32000 sends 18000.
                updateProfile.setCreditProfile((creditP - lastFacmoney));
                // Name, email and address go out as empty strings and the active flag as 1. Only
                // the id and credit carry real values.
                updateProfile.setNameProfile("");
                updateProfile.setEmailProfile("");
                updateProfile.setAddressProfile("");
                updateProfile.setActiveProfile(1);

                APIsetup.ApiUpdateProfile(view,updateProfile,insertOrder,payType);

                FragmentHome home = new FragmentHome();
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.frame_main , home);
                transaction.addToBackStack(null);
                transaction.commit();
                ActivityMain.txt_num_sabad.setVisibility(View.GONE);
                ActivityMain.Img_more_icon.setImageResource(R.drawable.menu_gray);
                ActivityMain.Img_user_icon.setImageResource(R.drawable.account_outline_gray);
                ActivityMain.Img_home_icon.setImageResource(R.drawable.home_outline_black);
                ActivityMain.Img_bascket_icon.setImageResource(R.drawable.shop_cart_gray);
                ActivityMain.Img_search_icon.setImageResource(R.drawable.search_gray);
                mDialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        mDialog.show();

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int width = (int) (point.x * 0.8);
        mDialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Maps the checked radio id to a payment type code. An id outside the three buttons leaves
     * ValueTypePayment unchanged.
     */
    private void radioGroupSetup() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkid) {
                if (checkid == R.id.rdbtn_pay_home) {
                    ValueTypePayment = 2;

                }else if (checkid == R.id.rdbtn_pay_online) {
                    ValueTypePayment = 3;

                }else if (checkid == R.id.rdbtn_pay_wallet){
                    ValueTypePayment = 1;

                }
            }
        });
    }

    /**
     * Saves the edited name, mobile and address under "Name", "Mobile" and "Address". commit()
     * writes synchronously, so finalSendtoOrder can read the values right away. It then marks step
     * 16 in Global.GlobalPager and swaps the address panel for the payment panel.
     */
    private void showLayoutPayment() {
        sharedPreferencesAddress = PreferenceManager.getDefaultSharedPreferences(Global.context);
        SharedPreferences.Editor editor = sharedPreferencesAddress.edit();
        editor.putString("Name" , edtnamefrgAddress.getText().toString());
        editor.putString("Mobile" , edttelfrgAddress.getText().toString());
        editor.putString("Address" , edtaddressfrgAddress.getText().toString());
        editor.commit();
        Global.GlobalPager = 16;
       if(Global.GlobalPager == 16){
            constAddress.setVisibility(View.GONE);
            constPayment.setVisibility(View.VISIBLE);
        }
        setupPayment();
    }

    // the payment panel starts on online payment; the wallet can pay only when its credit covers the bill
    private void setupPayment() {
        ValueTypePayment = 3;
        int cr = Integer.parseInt(txt_final_price_pay.getText().toString());
        int credit = Integer.parseInt(txt_walletmoney.getText().toString());
        // The wallet option is enabled when credit is at least the total. For example, with a
        // total of 25000, a credit of 30000 enables it and 20000 disables it and shows
        // txt_nomoney.
        if(credit >= cr){
            rdbtn_pay_wallet.setEnabled(true);
            txt_nomoney.setVisibility(View.GONE);
        }else{
            rdbtn_pay_wallet.setEnabled(false);
            txt_nomoney.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds each static widget field to this view by id. The basket RecyclerView is bound
     * separately in setuprecyclerBasket.
     */
    private void init(View view) {
        txt_factor_show_money = view.findViewById(R.id.txt_factor_show_money);
        const_main_basket = view.findViewById(R.id.const_main_basket);
        edt_enter_discount_code = view.findViewById(R.id.edt_enter_discount_code);
        btn_choose_way_send = view.findViewById(R.id.btn_choose_way_send);
        txt_discountShow_money = view.findViewById(R.id.txt_discountShow_money);
        txt_Factormoney = view.findViewById(R.id.txt_Factormoney);
        constAddress = view.findViewById(R.id.const_mapAddress);
        MainBasketconst = view.findViewById(R.id.MainBasketConst);
        txtmessage = view.findViewById(R.id.txtmasssage);
        btn_analyze_off_code = view.findViewById(R.id.btn_analyze_off_code);
        edtnamefrgAddress = view.findViewById(R.id.edt_name_frg_address);
        edtaddressfrgAddress = view.findViewById(R.id.edt_enter_address);
        edttelfrgAddress = view.findViewById(R.id.edt_tel_frg_address);
        btn_choose_way_payment = view.findViewById(R.id.btn_choose_way_payment);
        constPayment = view.findViewById(R.id.constPayment);
        radioGroup = view.findViewById(R.id.gruop_radio_payment);
        btn_final_payment_green = view.findViewById(R.id.btn_final_payment_green);
        txt_price = view.findViewById(R.id.txt_price);
        txt_final_price_pay = view.findViewById(R.id.txt_final_price_pay);
        imgmapAct = view.findViewById(R.id.imgmapAct);
        ConstEmptyBasket = view.findViewById(R.id.ConstEmptyBasket);
        txt_walletmoney = view.findViewById(R.id.txt_walletmoney);
        txt_increase_wallet = view.findViewById(R.id.txt_increase_wallet);
        rdbtn_pay_wallet = view.findViewById(R.id.rdbtn_pay_wallet);
        rdbtn_pay_home = view.findViewById(R.id.rdbtn_pay_home);
        rdbtn_pay_online = view.findViewById(R.id.rdbtn_pay_online);
        txt_nomoney = view.findViewById(R.id.txt_nomoney);
        txtrefresh_basket = view.findViewById(R.id.txtrefresh_basket);
    }


    /**
     * Shows the delivery-choice dialog. Home delivery sets pager step 14, hides the basket, shows
     * the address panel and pre-fills it from the profile. Store pickup sets step 15 and goes
     * straight to the payment panel, skipping the address step. Both paths hide the delivery
     * button.
     */
    private void Popupshow(View view) {
        View mview = LayoutInflater.from(view.getContext()).inflate(R.layout.dialog_design, null);
        AlertDialog.Builder mbuilder = new AlertDialog.Builder(view.getContext());
        ConstraintLayout const_reccieved_home = mview.findViewById(R.id.const_reccieved_home);
        ConstraintLayout const_recieved_store = mview.findViewById(R.id.const_recieved_store);

        mbuilder.setView(mview);
        mbuilder.setCancelable(true);
        final AlertDialog mDialog = mbuilder.create();
        mDialog.getWindow().setBackgroundDrawable(Global.context.getResources().getDrawable(R.drawable.shape_back_dialog));
        mDialog.setCancelable(true);

        const_reccieved_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Global.GlobalPager = 14;
                if (Global.GlobalPager == 14) {
                    MainBasketconst.setVisibility(View.GONE);
                    constAddress.setVisibility(View.VISIBLE);
                    btn_choose_way_send.setVisibility(View.GONE);
                }

                // The dialog is dismissed before the address fields are filled from the profile
                // preferences.
                mDialog.dismiss();
                showmapAndsetAddress();
            }
        });

        const_recieved_store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Global.GlobalPager = 15;
                if (Global.GlobalPager == 15) {
                    MainBasketconst.setVisibility(View.GONE);
                    constPayment.setVisibility(View.VISIBLE);
                    btn_choose_way_send.setVisibility(View.GONE);
                }
                // Store pickup skips showLayoutPayment, so this path calls setupPayment directly
                // to reset the type and check wallet credit.
                setupPayment();

                mDialog.dismiss();
            }
        });

        mDialog.show();

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        int width = (int) (point.x * 0.8);
        mDialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    /**
     * Pre-fills the address form from the "nameProfile", "mobProfile" and "addressProfile"
     * preferences, each defaulting to empty. Edits the user makes are saved later under separate
     * keys, so the profile values themselves are not changed here.
     */
    private void showmapAndsetAddress() {

        sharedPreferencesInsertPro = PreferenceManager.getDefaultSharedPreferences(Global.context);
        String name = sharedPreferencesInsertPro.getString("nameProfile","");
        String mob = sharedPreferencesInsertPro.getString("mobProfile","");
        String address = sharedPreferencesInsertPro.getString("addressProfile","");

        edttelfrgAddress.setText(mob);
        edtaddressfrgAddress.setText(address);
        edtnamefrgAddress.setText(name);
    }

    /**
     * Static, so it can be called with any view containing the basket RecyclerView. Each call
     * reads fresh rows and builds a new BasketAdaptor. reverseLayout is true, so position 0 sits
     * at the bottom and later rows stack above it.
     */
    public static void setuprecyclerBasket(View view) {
        final String[][] basket = basketDAO.retrieve();

        rcy_inbasket = view.findViewById(R.id.recy_pro_inBasket);
        basketAdaptor = new BasketAdaptor(Global.context, basket);
        basketAdaptor.notifyDataSetChanged();
        linearLayoutManager_basket = new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, true);
        rcy_inbasket.setAdapter(basketAdaptor);
        rcy_inbasket.setLayoutManager(linearLayoutManager_basket);
        rcy_inbasket.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Shows the server message in a styled snackbar, then applies the percent to the undiscounted
     * bill. The results go into all three total views and into default preferences. Assigning
     * sharedPreferenceDiscount is what makes finalSendtoOrder include the discount fields.
     */
    public static void AnalyzeAndSetDisCode(View view, String message, int percent, String color , int idDiscount , String codeD) {

        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
                .setActionTextColor(ContextCompat.getColor(context, R.color.MainPink));
        View snackView = snackbar.getView();
        snackView.setBackgroundColor(Color.parseColor("#FF7794"));


        if (color == "0") {
            snackView.setBackgroundColor(Color.parseColor("#008000"));
            discountTrue = true;
        } else if (color == "1") {
            snackView.setBackgroundColor(Color.parseColor("#f6342f"));
        }

        // setLayoutDirection exists only from API 17 (JELLY_BEAN_MR1), so older devices keep the
        // default direction.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            TextView txtnow = snackbar.getView().findViewById(R.id.snackbar_text);
            txtnow.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

        TextView textViewSnack = snackView.findViewById(R.id.snackbar_text);
        textViewSnack.setTypeface(Global.typefacenormal);
        // setTextSize with a single float uses sp units.
        textViewSnack.setTextSize(10);
        snackbar.show();

        // The discount is always computed from txt_factor_show_money, not from the already reduced
        // total. A second code therefore replaces the first instead of stacking on it.
        int faktormoney = Integer.parseInt(String.valueOf(txt_factor_show_money.getText()));
        // This uses integer arithmetic that truncates. For example, 150000 at 20% gives 30000, and
        // 999 at 15% gives 14985 / 100 = 149. The product is an int, so a bill above 21474836 at
        // 100% would exceed the int range.
        int mp = (faktormoney * percent) / 100;
        txt_discountShow_money.setText(String.valueOf(mp));

        int lastFacmoney = faktormoney - mp;

        txt_Factormoney.setText(String.valueOf(lastFacmoney));
        txt_price.setText(txt_Factormoney.getText().toString());
        txt_final_price_pay.setText(txt_Factormoney.getText().toString());

        sharedPreferenceDiscount = PreferenceManager.getDefaultSharedPreferences(Global.context);
        SharedPreferences.Editor editor = sharedPreferenceDiscount.edit();
        // "valuePercent" stores the discount amount, not the percent. The percent itself goes
        // under "PercentOrder", and the reduced total goes under "finalmoneyValue".
        editor.putInt("valuePercent", mp);
        editor.putInt("PercentOrder",percent);
        editor.putInt("IdDiscount",idDiscount);
        editor.putInt("finalmoneyValue", lastFacmoney);
        editor.putString("CodeDiscount",codeD);
        editor.commit();


    }

}
