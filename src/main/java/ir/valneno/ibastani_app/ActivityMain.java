/*
 * Hosts the app's single screen: a bottom bar of five tabs that swap fragments into frame_main,
 * plus a basket-count badge and a startup version check. Views are found once in init and kept in
 * static fields, and the fragments' static containers are toggled directly from here.
 * Global.GlobalPager is the shared state: it is set to 1 on start, and onBackPressed reads it to
 * step back from a nested sub-screen to its parent. checkVersion compares a version string with
 * Global.myCurrentversion and opens popupnewVersion, where the dialog either sends the user to a
 * download link or dismisses or exits.
 */
package ir.valneno.ibastani_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import ir.valneno.ibastani_app.Services.APIsetup;
import ir.valneno.ibastani_app.fragments.FragmentBasket;
import ir.valneno.ibastani_app.fragments.FragmentHome;
import ir.valneno.ibastani_app.fragments.FragmentSearch;
import ir.valneno.ibastani_app.fragments.Fragment_menu;
import ir.valneno.ibastani_app.fragments.Fragment_profile;
import ir.valneno.ibastani_app.model.realmTables.BasketDAO;

public class ActivityMain extends AppCompatActivity {
    /**
     * These static view references are assigned in init and used by the tab listeners and
     * onBackPressed; being static, they point at the views of the most recently created instance.
     */
    public static ImageView Img_bascket_icon;
    ConstraintLayout constHomeIcon;
    public static ImageView Img_home_icon;
    ConstraintLayout constBasketIcon;
    ConstraintLayout constSearchIcon ;
    ConstraintLayout constUserIcon;
    ConstraintLayout constMoreIcon;
    /**
     * retrieve must run before findall is read, which onCreate ensures by calling it first.
     */
    BasketDAO basketDAO=new BasketDAO();
    public static ImageView Img_search_icon;
    public static ImageView Img_user_icon;
    public static ImageView Img_more_icon;
    public static SharedPreferences sharedPreferencesInsertPro;
    public static TextView txt_num_sabad;
    public static SharedPreferences sharedPreferences;
    public static String phoneNumber;
    public static String[] newV;
    public static String[] currentV;
    public static Context mContext;
    public static boolean detail=false;
    /**
     * True while back presses are handled in-app; false only during the two-second exit window,
     * when the next press goes to the default handler.
     */
    private boolean pressed = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        // Loaded before firstLoadAct, because that method reads findall().size() for the badge.
        basketDAO.retrieve();
        // init has to come before firstLoadAct and the showConst calls, because both dereference
        // the views it assigns.
        init(); //paidash kardan dercah kala ha
        firstLoadAct();//namayesh safe asli
        sharedPreferencesInsertPro= PreferenceManager.getDefaultSharedPreferences(Global.context);
        // A missing "idProfile" entry yields 0, which is passed on as the profile id.
        APIsetup.ApigetCredit(sharedPreferencesInsertPro.getInt("idProfile",0),false);
        // State 1 is the root that onBackPressed treats as the place to show the exit prompt.
        Global.GlobalPager=1;
        // Each showConst call only registers a click listener; nothing is loaded until a tab is
        // tapped.
        showConstHome();
        showConstBasket();
        showConstSearch();
        showConstUser();
        showConstMore();
        ReadSharedPref();
        // popupnewVersion casts its context to Activity to read the display size, so an activity
        // context, not mContext, must reach it.
        APIsetup.Apigetversion(ActivityMain.this);
        // The application context set here is what the update dialog's yes button uses to start
        // the download view, which is why that intent carries FLAG_ACTIVITY_NEW_TASK.
        mContext=getApplicationContext();
    }

    @Override
    public void onBackPressed() {

        // Once the exit prompt has set pressed to false, the else branch hands the press to the
        // default handler.
        if (pressed) {
            if (Global.GlobalPager==2){
                FragmentHome.relativeLayout.setVisibility(View.GONE);
                FragmentHome.avl.setVisibility(View.GONE);
                // The loading indicator is both hidden and set to GONE, so neither an animation
                // nor the reserved space remains.
                FragmentHome.avl.hide();
                FragmentHome.constMainHome.setVisibility(View.VISIBLE);
                FragmentHome.constDetail.setVisibility(View.GONE);
                // The home icon goes back to black because this branch returns to the home root.
                Img_home_icon.setImageResource(R.drawable.home_outline_black);
                Global.GlobalPager=1;
            }
            else if (Global.GlobalPager==3){
                FragmentHome.relativeLayout.setVisibility(View.GONE);
                FragmentHome.avl.hide();
                FragmentHome.avl.setVisibility(View.GONE);
                FragmentHome.constMainHome.setVisibility(View.VISIBLE);
                FragmentHome.constEachproduct.setVisibility(View.GONE);
                Img_home_icon.setImageResource(R.drawable.home_outline_black);
                Global.GlobalPager=1;

            }
            else if (Global.GlobalPager==4){
                FragmentHome.relativeLayout.setVisibility(View.GONE);
                FragmentHome.avl.hide();
                FragmentHome.avl.setVisibility(View.GONE);
                FragmentHome.constEachproduct.setVisibility(View.VISIBLE);
                FragmentHome.constDetail.setVisibility(View.GONE);
                // The icon stays gray here because the target is state 3, the product list, not
                // the home root.
                Img_home_icon.setImageResource(R.drawable.home_outline_gray);
                // Detail opened from a product list returns to that list (3) instead of the home
                // root.
                Global.GlobalPager=3;

            }
            else if (Global.GlobalPager==5){
                Fragment_profile.constEditProfile.setVisibility(View.GONE);
                Fragment_profile.constProfile.setVisibility(View.VISIBLE);
                Global.GlobalPager=1;
            }
            else if (Global.GlobalPager==6){
                Fragment_menu.const_main_menu.setVisibility(View.VISIBLE);
                Fragment_menu.const_Mainmenu_Oreders.setVisibility(View.GONE);
                Global.GlobalPager=1;
            }
            else if (Global.GlobalPager==7){
                Fragment_menu.relativeLayout.setVisibility(View.GONE);
                Fragment_menu.avl.hide();
                Fragment_menu.avl.setVisibility(View.GONE);
                Fragment_menu.const_Mainmenu_Oreders.setVisibility(View.VISIBLE);
                Fragment_menu.const_detailOrders.setVisibility(View.GONE);
                // Order detail returns to the order list (6), and a further press leads on to the
                // menu root.
                Global.GlobalPager=6;
            }
            else if (Global.GlobalPager==8){
                Fragment_menu.relativeLayout.setVisibility(View.GONE);
                Fragment_menu.avl.hide();
                Fragment_menu.avl.setVisibility(View.GONE);
                Fragment_menu.const_main_menu.setVisibility(View.VISIBLE);
                Fragment_menu.const_Favoriteshow.setVisibility(View.GONE);
                Global.GlobalPager=1;
            }
            else if (Global.GlobalPager==9){
                Fragment_menu.relativeLayout.setVisibility(View.GONE);
                Fragment_menu.avl.hide();
                Fragment_menu.avl.setVisibility(View.GONE);
                Fragment_menu.const_Favoriteshow.setVisibility(View.VISIBLE);
                Fragment_menu.const_detail_favorite.setVisibility(View.GONE);
                // Favorite detail returns to the favorites list (8), not the menu root.
                Global.GlobalPager=8;
            }
            else if (Global.GlobalPager==10){
                Fragment_menu.relativeLayout.setVisibility(View.GONE);
                Fragment_menu.avl.hide();
                Fragment_menu.avl.setVisibility(View.GONE);
                Fragment_menu.const_main_menu.setVisibility(View.VISIBLE);
                Fragment_menu.constSupport.setVisibility(View.GONE);
                Global.GlobalPager=1;
            }
            else if (Global.GlobalPager==11){
                Fragment_menu.relativeLayout.setVisibility(View.GONE);
                Fragment_menu.avl.hide();
                Fragment_menu.avl.setVisibility(View.GONE);
                Fragment_menu.const_main_menu.setVisibility(View.VISIBLE);
                Fragment_menu.const_empty_order.setVisibility(View.GONE);
                Global.GlobalPager=1;
            }
            else if (Global.GlobalPager==12){
                Fragment_menu.relativeLayout.setVisibility(View.GONE);
                Fragment_menu.avl.hide();
                Fragment_menu.avl.setVisibility(View.GONE);
                Fragment_menu.const_make_popup.setVisibility(View.GONE);
                Fragment_menu.const_detailOrders.setVisibility(View.VISIBLE);
                // Closing the popup over an order's detail leaves that detail shown, so the state
                // is 7.
                Global.GlobalPager=7;
            }
            else if (Global.GlobalPager==13){
                FragmentHome.constMainHome.setVisibility(View.VISIBLE);
                FragmentHome.constDetail.setVisibility(View.GONE);
                Global.GlobalPager=1;
                Img_home_icon.setImageResource(R.drawable.home_outline_black);

            }
            else if (Global.GlobalPager==14){
                FragmentBasket.MainBasketconst.setVisibility(View.VISIBLE);
                FragmentBasket.constAddress.setVisibility(View.GONE);
                // The send-method button is shown again whenever the main basket view returns.
                FragmentBasket.btn_choose_way_send.setVisibility(View.VISIBLE);
                Global.GlobalPager=1;
            }
            else if (Global.GlobalPager==15){
                FragmentBasket.MainBasketconst.setVisibility(View.VISIBLE);
                FragmentBasket.constPayment.setVisibility(View.GONE);
                FragmentBasket.btn_choose_way_send.setVisibility(View.VISIBLE);
                Global.GlobalPager=1;
            }
            else if (Global.GlobalPager==16){
                FragmentBasket.constAddress.setVisibility(View.VISIBLE);
                FragmentBasket.constPayment.setVisibility(View.GONE);
                // Payment that was reached from the address step goes back to address (14), so
                // reaching the basket root takes two presses.
                Global.GlobalPager=14;
            }
            else if (Global.GlobalPager==17){
                FragmentSearch.constMainsearch.setVisibility(View.VISIBLE);
                FragmentSearch.const_pro_show_in_search.setVisibility(View.GONE);
                Global.GlobalPager=1;
            }
            else if (Global.GlobalPager == 1) {
                // a second back press within two seconds leaves the app
                Toast.makeText(this, "لطفا برای خروج دوباره کلیک کنید", Toast.LENGTH_SHORT).show();
                // Cleared so that a second press inside the window reaches the default handler.
                pressed = false;

                // A Handler created here posts to the main thread's looper, so the reset runs on
                // the UI thread.
                Handler handler = new Handler();
                final Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        pressed = true;
                    }
                };

                // When 2000 ms have passed, pressed is true again, and the next press shows the
                // toast again instead of exiting.
                handler.postDelayed(runnable, 2000);
            }

        } else {
            // Default handling, which finishes the activity.
            super.onBackPressed();
        }
    }
    /**
     * Marks home as the selected tab, shows the badge only when the basket has items (for example,
     * 3 items gives "3") and loads FragmentHome without the fade used by taps.
     */
    private void firstLoadAct(){
        Img_more_icon.setImageResource(R.drawable.menu_gray);
        Img_user_icon.setImageResource(R.drawable.account_outline_gray);
        Img_home_icon.setImageResource(R.drawable.home_outline_black);
        Img_bascket_icon.setImageResource(R.drawable.shop_cart_gray);
        Img_search_icon.setImageResource(R.drawable.search_gray);
        // With an empty basket the badge is left exactly as the layout defines it.
        if (basketDAO.findall().size()!=0){
            // Animates the badge to full scale in case it starts shrunk.
            txt_num_sabad.animate().scaleY(1).scaleX(1).setDuration(500);
            txt_num_sabad.setVisibility(View.VISIBLE);
            txt_num_sabad.setText(String.valueOf(basketDAO.findall().size()));
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.frame_main, new FragmentHome());
        fragmentTransaction.commit();
    }
    /**
     * Binds the five tab containers, their icons and the badge; every later method depends on
     * these assignments.
     */
    private void init() {
        constHomeIcon = findViewById(R.id.const_home_icon);
        constBasketIcon = findViewById(R.id.const_bascket_icon);
        constSearchIcon = findViewById(R.id.const_search_icon);
        constUserIcon = findViewById(R.id.const_user_icon);
        constMoreIcon = findViewById(R.id.const_more_icon);
        Img_bascket_icon = findViewById(R.id.img_bascket_icon);
        Img_home_icon = findViewById(R.id.img_home_icon);
        Img_more_icon = findViewById(R.id.img_more_icon);
        Img_search_icon = findViewById(R.id.img_search_icon);
        Img_user_icon = findViewById(R.id.img_user_icon);
        txt_num_sabad = findViewById(R.id.txt_num_sabad);



    }
    /**
     * Like the other tab handlers, it turns its own icon black and the other four gray, then
     * replaces frame_main with a new fragment instance using a fade, so the tab's state is rebuilt
     * on each tap.
     */
    private void showConstMore() {
        constMoreIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Img_more_icon.setImageResource(R.drawable.menu_black);
                Img_user_icon.setImageResource(R.drawable.account_outline_gray);
                Img_home_icon.setImageResource(R.drawable.home_outline_gray);
                Img_bascket_icon.setImageResource(R.drawable.shop_cart_gray);
                Img_search_icon.setImageResource(R.drawable.search_gray);

                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out);
                fragmentTransaction.replace(R.id.frame_main, new Fragment_menu());
                fragmentTransaction.commit();

            }
        });
    }
    private void showConstUser() {
        constUserIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Img_more_icon.setImageResource(R.drawable.menu_gray);
                Img_user_icon.setImageResource(R.drawable.account_outline_black);
                Img_home_icon.setImageResource(R.drawable.home_outline_gray);
                Img_bascket_icon.setImageResource(R.drawable.shop_cart_gray);
                Img_search_icon.setImageResource(R.drawable.search_gray);

                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out);
                fragmentTransaction.replace(R.id.frame_main, new Fragment_profile());
                fragmentTransaction.commit();
                // Sets FragmentHome's shared product image to transparent so the picture shown
                // before is not kept.
                FragmentHome.Img_product.setImageResource(android.R.color.transparent);
            }
        });
    }
    private void showConstSearch() {
        constSearchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Img_more_icon.setImageResource(R.drawable.menu_gray);
                Img_user_icon.setImageResource(R.drawable.account_outline_gray);
                Img_home_icon.setImageResource(R.drawable.home_outline_gray);
                Img_bascket_icon.setImageResource(R.drawable.shop_cart_gray);
                Img_search_icon.setImageResource(R.drawable.search_black);


                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out);
                fragmentTransaction.replace(R.id.frame_main, new FragmentSearch());
                fragmentTransaction.commit();
            }
        });
    }
    private void showConstBasket() {
        constBasketIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Img_more_icon.setImageResource(R.drawable.menu_gray);
                Img_user_icon.setImageResource(R.drawable.account_outline_gray);
                Img_home_icon.setImageResource(R.drawable.home_outline_gray);
                Img_bascket_icon.setImageResource(R.drawable.shop_cart_black);
                Img_search_icon.setImageResource(R.drawable.search_gray);

                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out);
                fragmentTransaction.replace(R.id.frame_main, new FragmentBasket());
                fragmentTransaction.commit();
                // The badge text is updated to the current count even when that count is zero, but
                // its visibility is not changed here.
                txt_num_sabad.setText(String.valueOf(basketDAO.findall().size()));

            }
        });
    }
    public  void showConstHome() {
        constHomeIcon.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Img_more_icon.setImageResource(R.drawable.menu_gray);
                Img_user_icon.setImageResource(R.drawable.account_outline_gray);
                Img_home_icon.setImageResource(R.drawable.home_outline_black);
                Img_bascket_icon.setImageResource(R.drawable.shop_cart_gray);
                Img_search_icon.setImageResource(R.drawable.search_gray);

                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out);
                fragmentTransaction.replace(R.id.frame_main, new FragmentHome());
                fragmentTransaction.commit();
                FragmentHome.Img_product.setImageResource(android.R.color.transparent);
            }
        }));
    }
    public static void ReadSharedPref() { //read the saved phone number
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(Global.context);
        // Falls back to an empty string when no phone number has been saved.
        phoneNumber = sharedPreferences.getString("phone", "");
    }
    /**
     * Expects versions shaped like "M.m.p", with a one-character major at index 0, a one-character
     * minor at index 2 and the patch from index 4 to the end. A mismatch in major or minor opens
     * the forced dialog (should true), and a mismatch in patch alone opens the optional one; for
     * example, "1.2.3" against "1.2.4" is optional. Any inequality triggers it, whichever version
     * is higher.
     */
    public static void checkVersion(String version,String description,Context context){

        if (!Global.myCurrentversion.equals(version)){ // بررسی اینکه آیا نسخه جدید و نسحه فعلی دستگاه با هم برابر هستند
            String MyCurrentBigV=Global.myCurrentversion.substring(0,1);
            String MyCurrentMiddleV=Global.myCurrentversion.substring(2,3);
            // Reading up to the end allows a multi-digit patch, so "1.2.10" gives "10".
            String MyCurrentSmallV=Global.myCurrentversion.substring(4,Global.myCurrentversion.length());

            String newBigV=version.substring(0,1);
            String newMiddleV=version.substring(2,3);
            String newSmallV=version.substring(4,version.length());


            if (!MyCurrentBigV.equals(newBigV)){
                popupnewVersion("نسخه ای با تغییرات اساسی موجود است",description,context,true,version);
            }else if (!MyCurrentMiddleV.equals(newMiddleV)){
                popupnewVersion("نسخه ای با تغییرات اساسی موجود است",description,context,true,version);
            }else if (!MyCurrentSmallV.equals(newSmallV)){
                popupnewVersion("آیا مایل به نصب نسخه ی به روز می باشید ؟",description,context,false,version);
            }

        }
    }
    /**
     * Builds the update dialog from a custom layout; the should flag decides whether declining
     * closes the dialog or ends the process.
     */
    public static void popupnewVersion(String title, String description, Context context, boolean should, String version ){
        LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.layout_ideal_version_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);


        TextView btn_yes=view.findViewById(R.id.btnyes_updateversion);
        TextView btn_No=view.findViewById(R.id.btnNO_updateversion);
        TextView txt_title=view.findViewById(R.id.txt_title_version);
        TextView txt_description=view.findViewById(R.id.txt_description_version);
        txt_title.setText(title);
        txt_description.setText(description);


        builder.setView(view);
        // Not cancelable, so the back key and outside taps cannot close it; the user has to press
        // a button.
        builder.setCancelable(false);
        final AlertDialog alertDialog = builder.create();
        // The window exists once create has returned, so its background can be set before show.
        alertDialog.getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_back_dialog));
        alertDialog.setCancelable(false);

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://downloads.example/dl/app.apk");
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The dialog is not dismissed here, so it stays open when the user comes back.
                mContext.startActivity(intent);

            }
        });
        btn_No.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For a forced update, declining ends the process with System.exit; for an
                // optional one, it only dismisses the dialog.
                if (should){
                    System.exit(0);
                }else if (!should){
                    alertDialog.dismiss();
                }

            }
        });
        // The window size is set after show so it takes effect on the dialog as displayed.
        alertDialog.show();

        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // 80% of the screen width, for example 1080 px gives 864 px, while the height wraps the
        // content.
        int width = (int) (size.x * 0.8);
        alertDialog.getWindow().setLayout(width, ConstraintLayout.LayoutParams.WRAP_CONTENT);
    }

}
