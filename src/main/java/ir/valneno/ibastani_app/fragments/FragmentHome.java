/*
 * Runs the home screen. onCreateView inflates the layout, stores its widgets in static fields
 * through init, and starts three APIsetup requests. It also wires up the slider, the two banner
 * images and the detail panel's quantity and basket buttons. The static setup methods each take a
 * list and a view and bind a new adapter to one of the stored RecyclerViews, so they only work
 * once init has filled those fields. For a product detail, setupContentOfDetail fills the panel
 * and clears unitid, the spinner listener from setupSpinner records the chosen unit, and the
 * basket button combines that unit with Presult into a Basket.
 */
package ir.valneno.ibastani_app.fragments;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.wang.avi.AVLoadingIndicatorView;

import ir.valneno.ibastani_app.ActivityMain;
import ir.valneno.ibastani_app.Adaptors.DivisionProductAdaptor;
import ir.valneno.ibastani_app.Adaptors.ProductListShowDevisionAdaptor;
import ir.valneno.ibastani_app.Adaptors.RecentProductAdaptor;
import ir.valneno.ibastani_app.Adaptors.moreSellAdaptor;
import ir.valneno.ibastani_app.Adaptors.viewpagerAdaptor;
import ir.valneno.ibastani_app.Global;
import ir.valneno.ibastani_app.R;
import ir.valneno.ibastani_app.Services.APIsetup;
import ir.valneno.ibastani_app.model.EachProduct;
import ir.valneno.ibastani_app.model.Recent_product;
import ir.valneno.ibastani_app.model.moreSell;
import ir.valneno.ibastani_app.model.product;
import ir.valneno.ibastani_app.model.realmTables.Basket;
import ir.valneno.ibastani_app.model.realmTables.BasketDAO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FragmentHome extends Fragment   {
    @SuppressLint("StaticFieldLeak")
    public static Context thiscontext ;
    @SuppressLint("StaticFieldLeak")
    public static View      view  ;
    APIsetup           apIsetup = new APIsetup() ;
    private BasketDAO basketDAO = new BasketDAO() ;
    /**
     * Quantity shown in the detail panel. The add and remove handlers keep it between 0 and 20,
     * and the basket button stores it as the Basket count.
     */
    public int Presult ;
    public int count_number_order = 0 ;
    public static TextView txtaddindetail,txtremoveindetail,txt_count_detail ;
    public static Button btnsendtobasket ;
    public static TextView txt_num_sabad ;
    public static ImageView imgfirstAds ;
    public static ImageView imgsecondAds ;
    private static int currentPage = 0 ;
    private static int NUM_PAGES = 0 ;
    /**
     * Slide image addresses handed to the slider adapter; onCreateView appends three entries to
     * it.
     */
    private List<String> stockArr = new ArrayList<String>();
    public static ConstraintLayout constMainHome,constLoading,constEachproduct ;
    public static ConstraintLayout constHOME,constDetail  ;
    public static RelativeLayout relativeLayout;
    public static ViewPager viewPagerSlider ;
    public static TextView Txt_nameproduct_frg_show,Txt_comment,Txt_price ;
    public static AVLoadingIndicatorView avl ;
    public static ImageView Img_product,img_ice_producrList ;
    public static Spinner spinnerUnits ;
    public static SharedPreferences sharedPreferencesInsertPro ;
    public static moreSellAdaptor moreSellAdaptor ;
    public static viewpagerAdaptor viewpagerAdaptor_2 ;
    public static ProductListShowDevisionAdaptor productListShowDevisionAdaptor ;
    public static RecentProductAdaptor recentProductAdaptor ;
    public static DivisionProductAdaptor divisionProductAdaptor ;
    @SuppressLint("StaticFieldLeak")
    public static Context context ;
    public static int idicecream ;
    public static String nameunit ;
    /**
     * Price of the unit picked in the spinner, stored as the Basket price. pricesending instead
     * keeps the base price passed to setupContentOfDetail.
     */
    public static int unitprice ;
    public static AVLoadingIndicatorView avlloading_filter_dialog ;
    /**
     * Id of the unit picked in the spinner. 0 means no unit is known yet; setupContentOfDetail
     * sets that value and the basket handler then does nothing.
     */
    public static int unitid ;
    public static int pricesending ;
    public static RecyclerView recycl_Main_kinds,Recy_recentproducts,Recy_productList_devision,recycler_moresell ;
    public static LinearLayoutManager linearLayoutManager_recy_kinds,linearLayoutManager_Recy_recent_pros,linearLayoutManager_Recy_productList_devision,linearLayoutManager_moresell ;
    public static TextView txt_ice_producrList ;
    public static ImageSwitcher imageSwitcher  ;


    public FragmentHome() { }





    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        Log.i("TTT","oncreate");
        // Inflates with the container's context, so the fragment must be placed with a non-null
        // container.
        view = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_home, container, false);
        // Must run first, because every listener and call below works on the static widget fields
        // that init assigns.
        init(view);
        context = view.getContext();
        // Read later by the first banner's click handler to get the referral code.
        sharedPreferencesInsertPro = PreferenceManager.getDefaultSharedPreferences(context);
        thiscontext = container.getContext() ;
        Global.GlobalPager =1 ;
        // Provisional managers; setupKindsRecyclerView and setupRecentRecyclerView replace them
        // with horizontal ones when they run.
        recycl_Main_kinds.setLayoutManager(new LinearLayoutManager(Global.context));
        Recy_recentproducts.setLayoutManager(new LinearLayoutManager(Global.context));
        // The button stays disabled until one of the quantity buttons is pressed.
        btnsendtobasket.setEnabled(false) ;
        // All three requests receive the root view, and they are started only after the widgets
        // are bound.
        apIsetup.ApiShowType(view);
        apIsetup.ApishowRecent(view);
        apIsetup.ApigetMoresell(view);

        stockArr.add("http://app-host.example/app/slide/1.png");
        stockArr.add("http://app-host.example/app/slide/2.png");
        stockArr.add("http://app-host.example/app/slide/3.png");
        // The slider adapter works in url mode over stockArr and is given the loading drawable.
        final viewpagerAdaptor sliderAdaptor = new viewpagerAdaptor(getContext(), stockArr, viewpagerAdaptor.Mode.url,getResources().getDrawable(R.drawable.loading));
        viewPagerSlider.setAdapter(sliderAdaptor);
        // Turns on automatic sliding with an argument of 5000.
        sliderAdaptor.setAutoSlider(true, 5000);


        // Picasso loads the two banner images asynchronously into their views.
        Picasso.get().load("http://app-host.example/app/ads/ads1.jpg").into(imgfirstAds);
        Picasso.get().load("http://app-host.example/app/ads/ads2.jpg").into(imgsecondAds);
        imgfirstAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share text ends with the code stored under "codeprofile", or with nothing if
                // no code has been saved.
                String shareBody = "بامعرفی آی بستنی به دوستان خود ، در اولین خرید آنها ۱۰۰۰ تومان اعتبار رایگان دریافت کنید\n" +
                        "\n" +
                        "https://app-host.example/dl/app.apk\n" +
                        "\n" +
                        "کد معرف شما : "+sharedPreferencesInsertPro.getString("codeprofile","");

                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT,shareBody);
                // The chooser lets the user pick the receiving app for each share.
                startActivity( Intent.createChooser(sharingIntent,"ibastani"));
            }
        });
        imgsecondAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in. It needs no call
                // permission, and the user places the call.
                Intent callintent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:09120000000"));
                startActivity(callintent);
            }
        });

        txtaddindetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Capped at 20: pressing add at 20 increments to 21 and is set back to 20, so the
                // display stays at 20.
                Presult++ ;
                if (Presult >=20){Presult =20 ; }


                Log.i("TTT","addindetail");
                txt_count_detail.setText(String.valueOf(Presult));
                // Any press of add enables the basket button, because the count is then at least
                // 1.
                btnsendtobasket.setEnabled(true);
                btnsendtobasket.setBackgroundResource(R.drawable.shape_btnsend);
            }
        });




        txtremoveindetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.i("TTT","removeindetail");
                // The button is enabled first and disabled again below if the count reaches zero.
                btnsendtobasket.setEnabled(true);
                btnsendtobasket.setBackgroundResource(R.drawable.shape_btnsend);
                Presult-- ;
                // Floor of 0. From 1 the count drops to 0 and the button is disabled; at 0 it goes
                // to -1 and is set back to 0.
                if (Presult<=0){Presult= 0 ; }

                txt_count_detail.setText(String.valueOf(Presult));
                if (Presult ==0){
                    btnsendtobasket.setEnabled(false);
                    btnsendtobasket.setBackgroundResource(R.drawable.shape_btn_disable);}
            }
        });








        btnsendtobasket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until this product's units have arrived there is no unit to store.
                if (unitid == 0) return;

                // "kk" is the 1–24 hour field, so the hour after midnight is written as 24.
                String currentDateandTime = new SimpleDateFormat("kk:mm:ss").format(new Date());
                Log.i("currentDateandTime",currentDateandTime);
                // The check below uses only the hour, inclusive at both ends. "17:59:59" gives
                // "17" and is accepted; "18:00:00" gives "18" and "00:30:00" gives "24", and both
                // lead to the popup.
                String[] parts = currentDateandTime.split(":");

                // Orders are only accepted between 9 and 17 o'clock
                if (Integer.parseInt(parts[0])>= 9 && Integer.parseInt(parts[0])<=17){


                    // The cart badge in ActivityMain animates to full scale over 1000 ms and is
                    // made visible.
                    ActivityMain.txt_num_sabad.animate().scaleY(1f).scaleX(1f).setDuration(1000);

                     ActivityMain.txt_num_sabad.setVisibility(View.VISIBLE);
                    // When the basket is empty, the badge is set to 0 before the new entry is
                    // stored.
                    if (basketDAO.findall().size() == 0){
                        ActivityMain.txt_num_sabad.setText(String.valueOf(0));
                    }

                    // Combines the count, the product id and the unit fields set by the spinner
                    // listener. The name is read from the detail TextView, so it is whatever
                    // setupContentOfDetail last displayed.
                    Basket basket = new Basket();
                        basket.setCountProduct(Presult);
                        basket.setIdProduct(idicecream);
                        basket.setIdunitBasket(unitid);
                        basket.setUnitname(nameunit);
                        basket.setNameProduct(Txt_nameproduct_frg_show.getText().toString());
                        basket.setPriceProduct(unitprice);
                        basketDAO.update(basket);
                        // The badge shows how many basket entries findall returns after the
                        // update, not the total quantity.
                        ActivityMain.txt_num_sabad.setText(String.valueOf(basketDAO.findall().size()));


                    Snackbar mySnackbar = Snackbar.make(v, "محصول با موفقیت در سبد خرید شما ثبت شد .", Snackbar.LENGTH_LONG).setActionTextColor(ContextCompat.getColor(Global.context,R.color.greencolor));
                    View sbView = mySnackbar.getView();
                    // The green background and, on newer devices, right-to-left text replace the
                    // Snackbar's default look.
                    sbView.setBackgroundColor(Color.parseColor("#2ecc71"));
                    // setLayoutDirection exists only from API 17 (JELLY_BEAN_MR1), so older
                    // devices keep the default direction.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        mySnackbar.getView().findViewById(R.id.snackbar_text).setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                    }
                    TextView txt = sbView.findViewById(R.id.snackbar_text);
                    txt.setTypeface(Global.typefacenormal);
                    txt.setTextSize(12);
                    mySnackbar.show();

                }else {
                    // Outside the accepted hours nothing is stored; only the time popup is shown.
                    showpopupTimeEndOrder();
                }

            }
        });

        return view ;
    }







    /**
     * Looks up each widget in the given root and stores it in a static field, replacing any from
     * an earlier view.
     */
    private void init(View view) {
        Log.i("TTT","init");

        recycl_Main_kinds = view.findViewById(R.id.recy_division_product);
        constEachproduct = view.findViewById(R.id.const_eachproduct);
        constLoading = view.findViewById(R.id.const_loading);
        constMainHome = view.findViewById(R.id.const_main_home);
        avlloading_filter_dialog = view.findViewById(R.id.avlloading_filter_dialog);
        Recy_productList_devision = view.findViewById(R.id.recy_productList_devision);
        img_ice_producrList = view.findViewById(R.id.img_ice_frg_producrList);
        txt_ice_producrList = view.findViewById(R.id.txt_ice_producrList);
        Recy_recentproducts = view.findViewById(R.id.recy_recentproducts);
        constDetail = view.findViewById(R.id.const_product_DetailShow);
        Img_product  = view.findViewById(R.id.img_product);
        Txt_comment = view.findViewById(R.id.txt_comment);
        Txt_nameproduct_frg_show = view.findViewById(R.id.txt_nameproduct_frg_show);
        Txt_price = view.findViewById(R.id.txt_price);
        txtaddindetail = view.findViewById(R.id.txt_sum_indetail);
        txtremoveindetail = view.findViewById(R.id.txt_sub_indetail);
        txt_count_detail = view.findViewById(R.id.txt_count_detail);
        btnsendtobasket = view.findViewById(R.id.btn_addtobasket);
        spinnerUnits = view.findViewById(R.id.spinner_units);
        avl = view.findViewById(R.id.myAVI);
        relativeLayout = view.findViewById(R.id.relLoad);
        recycler_moresell = view.findViewById(R.id.recycler_moresell);
        imgfirstAds = view.findViewById(R.id.imgfirstAds);
        imgsecondAds = view.findViewById(R.id.imgsecondAds);
        viewPagerSlider = view.findViewById(R.id.slider1);
    }








    /**
     * Builds a new adapter on every call. A horizontal LinearLayoutManager with reverseLayout true
     * lays out the first item at the end side, which is the right edge in a left-to-right layout.
     * setHasFixedSize tells the RecyclerView that adapter changes do not alter its own size.
     */
    public static void setupRecentRecyclerView(List<Recent_product> listrecent , View h){
        Log.i("TTT","recyclerrecent");
        recentProductAdaptor = new RecentProductAdaptor(h.getContext(),listrecent);
        linearLayoutManager_Recy_recent_pros = new LinearLayoutManager(h.getContext() ,LinearLayoutManager.HORIZONTAL, true);
        Recy_recentproducts.setAdapter(recentProductAdaptor);
        Recy_recentproducts.setLayoutManager(linearLayoutManager_Recy_recent_pros);
        Recy_recentproducts.setHasFixedSize(true);
        Recy_recentproducts.setItemAnimator(new DefaultItemAnimator());
    }







    /**
     * Same binding pattern as setupRecentRecyclerView, applied to the best-seller list and its
     * stored adapter and manager fields.
     */
    public static void setupRecyclerviewmoreSell(List<moreSell> listmoreSell , View h){
        moreSellAdaptor = new moreSellAdaptor(h.getContext(),listmoreSell);
        linearLayoutManager_moresell = new LinearLayoutManager(h.getContext() ,LinearLayoutManager.HORIZONTAL, true);
        recycler_moresell.setAdapter(moreSellAdaptor);
        recycler_moresell.setLayoutManager(linearLayoutManager_moresell);
        recycler_moresell.setHasFixedSize(true);
        recycler_moresell.setItemAnimator(new DefaultItemAnimator());
    }












    /**
     * Same horizontal, reversed binding, applied to the category list. It needs init to have set
     * recycl_Main_kinds for the current view.
     */
    public static void setupKindsRecyclerView(List<product> listkinds, View h){
        Log.i("TTT","recyclerKind");

        divisionProductAdaptor = new DivisionProductAdaptor(h.getContext(),listkinds);
        linearLayoutManager_recy_kinds = new LinearLayoutManager(h.getContext() ,LinearLayoutManager.HORIZONTAL, true);
        recycl_Main_kinds.setAdapter(divisionProductAdaptor);
        recycl_Main_kinds.setLayoutManager(linearLayoutManager_recy_kinds);
        recycl_Main_kinds.setHasFixedSize(true);
        recycl_Main_kinds.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * The vertical manager with reverseLayout true stacks items from the bottom up, so the first
     * element sits lowest.
     */
    public static void setupListProductRecyclerView(List<EachProduct> listEachproducts, View h){
        Log.i("TTT","recyclerListPro");
        productListShowDevisionAdaptor = new ProductListShowDevisionAdaptor(h.getContext(),listEachproducts);
        linearLayoutManager_Recy_productList_devision = new LinearLayoutManager(h.getContext() ,LinearLayoutManager.VERTICAL, true);
        Recy_productList_devision.setLayoutManager(linearLayoutManager_Recy_productList_devision);
        Recy_productList_devision.setAdapter(productListShowDevisionAdaptor);
        Recy_productList_devision.setHasFixedSize(true);
        Recy_productList_devision.setItemAnimator(new DefaultItemAnimator());
        Log.i("TTT","recyclerSetup");
    }










    /**
     * Fills the detail panel for one product and then asks for its units. Until the spinner
     * listener runs, unitid stays 0 and the basket button ignores clicks.
     */
    public static void setupContentOfDetail( String name , String comment , String img_product , int ice_id , int price,  View h){
        Log.i("TTT","DetailPro");

        idicecream = ice_id ;
        // The previous product's unit no longer applies.
        unitid = 0 ;
        // Keeps the base price; the basket uses unitprice instead.
        pricesending = price ;
        Txt_nameproduct_frg_show.setText(name);
        // Shows the base price until the spinner listener replaces it with the selected unit's
        // price.
        Txt_price.setText(String.valueOf(price) + " تومان");
        Txt_comment.setText(comment);
        Picasso.get().load(img_product).into(Img_product);


        // Requests this product's units using the id stored just above.
        APIsetup.ApishowUnits(h , idicecream);
    }






    /**
     * Passes the String list to ArrayAdapter through an unchecked cast, so callers use T = String.
     * Each row is shown in the app font at size 12.
     */
    static class CustomAdapter<T> extends ArrayAdapter<T> {

        public CustomAdapter(Context context, int resource, ArrayList<String> items) {
            super(context, resource, (List<T>) items);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = super.getView(position, convertView, parent);
            // getView checks the type, but getDropDownView casts directly. That works because its
            // layout, simple_spinner_dropdown_item, has a CheckedTextView root, which is a
            // TextView.
            if (view instanceof TextView) {
                TextView tv = (TextView) view;
                tv.setTextSize(12);
                tv.setTypeface(Global.typefacenormal);
            }
            return view;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            View view = super.getDropDownView(position, convertView, parent);
            TextView tv = (TextView) view;
            tv.setTextSize(12);
            tv.setTypeface(Global.typefacenormal);
            return view;
        }
    }







    /**
     * The three lists are parallel and indexed by spinner position, so they must match in length
     * and order. For example, names ["a","b"], prices [100,180] and ids [5,7]: selecting position
     * 1 sets unitprice 180, unitid 7 and nameunit "b", and shows "180" followed by the currency
     * word.
     */
    public static void setupSpinner (final ArrayList<String> namesUnit, final ArrayList<Integer> prices, final ArrayList<Integer> ideUnits, View h){
        Log.i("TTT","spinner");
        ArrayAdapter<String> stringArrayAdapter = new CustomAdapter<String>(h.getContext(), android.R.layout.simple_spinner_item, namesUnit);
        stringArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerUnits.setAdapter(stringArrayAdapter);
        spinnerUnits.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Txt_price.setText(String.valueOf(prices.get(position)). concat(" تومان"));
                unitprice = prices.get(position) ;
                unitid = ideUnits.get(position) ;
                nameunit = namesUnit.get(position) ;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Falls back to the first unit, so all three lists must be non-empty here.
                spinnerUnits.setSelected(true);
                Txt_price.setText(String.valueOf(prices.get(0)). concat(" تومان"));
                unitprice = prices.get(0) ;
                unitid = ideUnits.get(0) ;
                nameunit = namesUnit.get(0) ;
            }
        });
    }        // spinner














/**
 * Builds its dialog from the static context captured in onCreateView. Back or an outside touch can
 * cancel it, and btnok dismisses it.
 */
public static void showpopupOrderOk(){
    View mView = LayoutInflater.from(context).inflate(R.layout.dialog_trueorder, null);
    AlertDialog.Builder mBuilder = new AlertDialog.Builder(context);

    TextView btnOk = mView.findViewById(R.id.btnok);

    mBuilder.setView(mView);
    mBuilder.setCancelable(true);
    final AlertDialog dialog = mBuilder.create();
    dialog.getWindow().setBackgroundDrawable(Global.context.getResources().getDrawable(R.drawable.shape_back_dialog));
    dialog.setCancelable(true);
    btnOk.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dialog.dismiss();
        }
    });
    dialog.show();


    // Sets the width to 80% of the display after show(), e.g. 1080 px wide gives (int) 864.0 =
    // 864, with height wrapping the content.
    Display display = dialog.getWindow().getWindowManager().getDefaultDisplay();
    android.graphics.Point size = new android.graphics.Point();
    display.getSize(size);
    int width = (int) (size.x * 0.8);
    dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);



}









    /**
     * Same dialog pattern with the order-hours layout; the basket button shows it when the hour
     * falls outside 9–17.
     */
    public static void showpopupTimeEndOrder(){
        View mView = LayoutInflater.from(context).inflate(R.layout.dialog_timeorder, null);
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(context);

        TextView btnOk = mView.findViewById(R.id.btnok);

        mBuilder.setView(mView);
        mBuilder.setCancelable(true);
        final AlertDialog dialog = mBuilder.create();
        dialog.getWindow().setBackgroundDrawable(Global.context.getResources().getDrawable(R.drawable.shape_back_dialog));
        dialog.setCancelable(true);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();


        // Sized after show(), like the other popups, to 80% of the display width.
        Display display = dialog.getWindow().getWindowManager().getDefaultDisplay();
        android.graphics.Point size = new android.graphics.Point();
        display.getSize(size);
        int width = (int) (size.x * 0.8);
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);



    }






    /**
     * Same dialog pattern, using the payment layout.
     */
    public static void showpopuppayOk(){
        View mView = LayoutInflater.from(context).inflate(R.layout.dialog_true_payment, null);
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(context);

        TextView btnOk = mView.findViewById(R.id.btnok);

        mBuilder.setView(mView);
        mBuilder.setCancelable(true);
        final AlertDialog dialog = mBuilder.create();
        dialog.getWindow().setBackgroundDrawable(Global.context.getResources().getDrawable(R.drawable.shape_back_dialog));
        dialog.setCancelable(true);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();


        Display display = dialog.getWindow().getWindowManager().getDefaultDisplay();
        android.graphics.Point size = new android.graphics.Point();
        display.getSize(size);
        int width = (int) (size.x * 0.8);
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);



    }
}
