/*
 * Drives the app's menu screen: favourites, a product detail with unit and quantity pickers,
 * adding items to the local basket, the order list and order detail, and support and invite
 * actions. onCreateView inflates the layout, init binds every view to a static field, and then
 * click listeners are attached. Request results come back through the static setup methods below,
 * which read and write those same static fields. onCreateView must therefore run before any static
 * method here is called. A unit choice travels from setupContentOfDetailfavorite to
 * ApishowUnitsinFavorite, then to setupSpinnerInFavorite's listener, and finally into the Basket
 * row written by the add button.
 */
package ir.valneno.ibastani_app.fragments;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.wang.avi.AVLoadingIndicatorView;

import ir.valneno.ibastani_app.ActivityMain;
import ir.valneno.ibastani_app.Adaptors.BasketOrderAdaptor;
import ir.valneno.ibastani_app.Adaptors.FavoriteAdaptor;
import ir.valneno.ibastani_app.Adaptors.OrdersAdaptor;
import ir.valneno.ibastani_app.Adaptors.QuestionsAdaptor;
import ir.valneno.ibastani_app.Global;
import ir.valneno.ibastani_app.R;
import ir.valneno.ibastani_app.Services.APIsetup;
import ir.valneno.ibastani_app.model.Basketuser;
import ir.valneno.ibastani_app.model.EachProduct;
import ir.valneno.ibastani_app.model.Unit;
import ir.valneno.ibastani_app.model.Userorders;
import ir.valneno.ibastani_app.model.questionOrders;
import ir.valneno.ibastani_app.model.realmTables.Basket;
import ir.valneno.ibastani_app.model.realmTables.BasketDAO;
import ir.valneno.ibastani_app.model.searchFavorite;

import java.util.ArrayList;
import java.util.List;

/**
 * View references and the current product and unit selection are static, so static methods called
 * from request code can reach them; each new onCreateView rebinds them to the newest inflated
 * layout.
 */
public class Fragment_menu extends Fragment {
    public static RecyclerView recyclerFavorites;
    public static GridLayoutManager gridlinearLayoutManager_Favorites;
    public static RelativeLayout relativeLayout;
    public static AVLoadingIndicatorView avl;
    /**
     * Source of the profile id (key "idProfile", default 0) and the referral code (key
     * "codeprofile", default empty) used by the listeners below.
     */
    public static SharedPreferences sharedPreferencesInsertPro;
    public static FavoriteAdaptor favoriteAdaptor;
    static public RecyclerView recycler_myOrders,recycler_detail_each_order;
    public static ConstraintLayout const_Mainmenu_Oreders, const_detailOrders;
    /**
     * Quantity chosen in the product detail. The plus and minus handlers keep it within 0..20. It
     * is an instance field starting at 0, so a new fragment instance starts from zero.
     */
    public int Presult;
    public static View view;
    public static BasketOrderAdaptor basketOrderAdaptor;
    public static TextView txtshowwebsite, txt_detail_waypay, txtrefresh,txtVersion,txtrefresh_order;
    /**
     * Local basket store: update writes one Basket entry and findall().size() feeds the basket
     * badge count.
     */
    private BasketDAO basketDAO = new BasketDAO();
    public static ImageView img_instagram_support;

    public static OrdersAdaptor ordersAdaptor;
    public static LinearLayoutManager linearLayoutManager_Basketorder, linearLayoutManager_Orders,linearLayoutManager_questions;
    public static TextView txt_comment, txt_price, txt_count_detail, txt_dateindetailOrder, txt_discount_detailorder,
            txt_show_status_order, txt_sum_indetail, txt_showwaypay_detail_order, txt_finalsum_indetailorder, txt_sub_indetail,
            txt_value_lastmoney, txt_value_discount_detailorder,txt_detail_motori_money;
    public static EditText edt_comment_cancle;
    public static ConstraintLayout const_main_menu, const_inviteOthers, const_detail_favorite, const_Favoriteshow,
            constMainMENU, constFavorite, constEmptyFavorites, const_showOrders, const_empty_order, constphone,
            constteltehran, consttelisfahan, const_supportmenu, constSupport,const_questions;

    public static ConstraintLayout const_main_popup_qusetions,const_make_popup,const_color;
    public static RecyclerView recycler_questions;
    public static TextView txt_detail_status, txt_idorder_detail;
    public static Button btn_change_detailorder,btn_cancel_order;
    public static ImageView img_product, img_telegram_support;
    /**
     * Product id and the selected unit's price and id for the detail view; unitid 0 means no unit
     * has been selected yet, and the add button checks for that.
     */
    public static int idicecream, unitprice, unitid;
    public static Spinner spinnerUnits;
    public static Button btn_addtobasket;
    /**
     * nameunit is the selected unit's label; ides is reused as the comma-joined list of chosen
     * cancellation question ids.
     */
    public static String nameunit, ides;
    public static TextView txt_money_motori;
    public static boolean refresh=false;

    /**
     * Shared by popupdetailWaypay and showpopupcertain, and replaced with a fresh builder on each
     * call.
     */
    public static AlertDialog.Builder alertDialogBuilder;
    public static long BANKCODE;

    public static TextView txt_nameproduct_frg_show;
    public static QuestionsAdaptor questionsAdaptor;

    APIsetup apIsetup = new APIsetup();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Uses the container's context, so the fragment must be attached with a non-null parent
        // ViewGroup here.
        view = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_menu, container, false);

        // Must run before any listener below is attached, because each listener is set on a field
        // that init assigns.
        init(view);

        // Read from the application-wide context held in Global rather than from this fragment.
        sharedPreferencesInsertPro = PreferenceManager.getDefaultSharedPreferences(Global.context);
        txtVersion.setText("Version : " + Global.myCurrentversion);

        const_supportmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records page 10 in shared Global state, then swaps the main menu panel for the
                // support panel.
                Global.GlobalPager = 10;
                if (Global.GlobalPager == 10) {
                    const_main_menu.setVisibility(View.GONE);
                    constSupport.setVisibility(View.VISIBLE);
                }
            }
        });

        txt_detail_waypay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Parses the order id that setupRecyclerDetailorder wrote into the detail header;
                // a non-numeric text such as an empty label throws NumberFormatException.
                APIsetup.ApigetcodeBank(Integer.parseInt(txt_idorder_detail.getText().toString()), v);
            }
        });

        txt_detail_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // false selects the order status explanation rather than the courier fee note.
                showPopupDetailStatus(v,false);
            }
        });

        constFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Favourites are requested for the stored profile id, which falls back to 0 when
                // none is saved.
                APIsetup.ApiShowFavorites(v, sharedPreferencesInsertPro.getInt("idProfile", 0));
            }
        });

        const_inviteOthers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Share text is a fixed invitation and download line followed by the user's
                // referral code; the code part is empty when no code is stored.
                String shareBody = "بامعرفی آی بستنی به دوستان خود ، در اولین خرید آنها ۱۰۰۰ تومان اعتبار رایگان دریافت کنید\n\n" +  "https://shop.example/dl/app.apk\n\n" + "کد معرف شما : " + sharedPreferencesInsertPro.getString("codeprofile", "");
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                // The chooser lets the user pick which installed app receives the plain-text
                // share.
                startActivity(Intent.createChooser(sharingIntent, "ibastani"));
            }
        });

        const_showOrders.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loads the order list for the stored profile, with the same default of 0 as
                // above.
                APIsetup.ApigetOrders(v, sharedPreferencesInsertPro.getInt("idProfile", 0));
            }
        });

        // Adding stays disabled until the plus or minus handler is first pressed.
        btn_addtobasket.setEnabled(false);

        txt_sum_indetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Increment first, then clamp: from 20 the value briefly becomes 21 and is reset
                // to 20, so 20 is the maximum quantity.
                Presult++;

                if (Presult >= 20) {
                    Presult = 20;
                }
                txt_count_detail.setText(String.valueOf(Presult));
                // Any press of plus enables adding and switches to the active button background.
                btn_addtobasket.setEnabled(true);
                btn_addtobasket.setBackgroundResource(R.drawable.shape_btnsend);
            }
        });
        txt_sub_indetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enabled first and disabled again below if the count ends at zero, so the button
                // state always matches the final count.
                btn_addtobasket.setEnabled(true);
                btn_addtobasket.setBackgroundResource(R.drawable.shape_btnsend);

                // Clamp at zero: from 0 the value becomes -1 and is reset to 0; from 1 it becomes
                // 0 and the button is disabled.
                Presult--;
                if (Presult <= 0) {
                    Presult = 0;
                }
                txt_count_detail.setText(String.valueOf(Presult));
                if (Presult == 0) {
                    btn_addtobasket.setEnabled(false);
                    btn_addtobasket.setBackgroundResource(R.drawable.shape_btn_disable);
                }
            }
        });

        btn_addtobasket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until this product's units have arrived there is no unit to store.
                if (unitid == 0) return;

                // Scales the basket badge to full size over 1000 ms and makes it visible.
                ActivityMain.txt_num_sabad.animate().scaleY(1).scaleX(1).setDuration(1000);
                ActivityMain.txt_num_sabad.setVisibility(View.VISIBLE);

                // When the basket is still empty the badge first reads 0; it is overwritten with
                // the real count after the write below.
                if (basketDAO.findall().size() == 0) {
                    ActivityMain.txt_num_sabad.setText(String.valueOf(0));
                }

                // Product id comes from setupContentOfDetailfavorite, and unit id, name and price
                // from the spinner listener.
                Basket basket = new Basket();

                // Quantity comes from the plus and minus counter, which can still be 0 if the
                // counter was pressed back down before tapping.
                basket.setCountProduct(Presult);
                basket.setIdProduct(idicecream);
                basket.setIdunitBasket(unitid);

                basket.setUnitname(nameunit);

                // The product name is taken from the on-screen title set in
                // setupContentOfDetailfavorite.
                basket.setNameProduct(txt_nameproduct_frg_show.getText().toString());

                basket.setPriceProduct(unitprice);
                basketDAO.update(basket);

                // The badge shows the number of basket entries, not the sum of their quantities:
                // two products with 3 items each show 2.
                ActivityMain.txt_num_sabad.setText(String.valueOf(basketDAO.findall().size()));

            }
        });

        constphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL opens the dialer with the number filled in, leaving the user to
                // place the call.
                Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:09000000001"));
                startActivity(phoneIntent);
            }
        });
        constteltehran.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:02100000002"));
                startActivity(phoneIntent);
            }
        });
        consttelisfahan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:03100000003"));
                startActivity(phoneIntent);
            }
        });

        img_telegram_support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the support chat link in whatever app handles it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://telegram.me/shop_support"));
                startActivity(intent);
            }
        });


        btn_change_detailorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The button's own text acts as the order state: updatestatus sets the cancel
                // label for status 0 and the received label for statuses 2 and 4. Cancel fetches
                // the cancellation questions, and received opens the confirmation dialog. Any
                // other text does nothing.
                if (btn_change_detailorder.getText().toString().equals("لغو درخواست سفارش")) {
                    APIsetup.getQuestions(view);
                } else if (btn_change_detailorder.getText().toString().equals("سفارش را تحویل گرفتم")) {
                    showpopupcertain(view);
                }

            }
        });

        txtshowwebsite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uriUrl = Uri.parse("https://shop.example");
                Intent launchBrowser = new Intent();
                launchBrowser.setAction(Intent.ACTION_VIEW);
                launchBrowser.setData(uriUrl);
                startActivity(launchBrowser);
            }
        });

        txtrefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reloads the status of the order shown in the detail view, identified by the id
                // parsed from its header label.
                int idorder = Integer.parseInt(txt_idorder_detail.getText().toString());
                APIsetup.ApigetStatus(idorder);

            }
        });

        btn_cancel_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the loading overlay and indicator while the cancellation answer is being
                // sent.
                relativeLayout.setVisibility(View.VISIBLE);
                avl.setVisibility(View.VISIBLE);
                avl.show();

                // Join the selected question ids into a comma separated list
                ides=null;
                for(String item : Global.Questionsid) {
                    if(ides!=null)
                        ides+= ","+item;
                    else
                        ides= item;
                }

               // Sends the order id, the joined question ids and the free-text reason typed by the
               // user.
               APIsetup.ApiSendAnswer(view,Integer.parseInt(txt_idorder_detail.getText().toString()),ides,edt_comment_cancle.getText().toString());
            }
        });

        img_instagram_support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/shop_page"));
                startActivity(intent);
            }
        });

        txtrefresh_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same request as the orders entry, used to reload the list in place.
                APIsetup.ApigetOrders(view, sharedPreferencesInsertPro.getInt("idProfile", 0));
            }
        });

        txt_detail_motori_money.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // true shows the fixed courier fee note instead of the status explanation.
                showPopupDetailStatus(v,true);
            }
        });


        return view;
    }

    // Shows the courier fee note when isDeposit is set, otherwise the description of the current order status
    private void showPopupDetailStatus(View v,boolean isDeposit) {
        // Inflated without a parent because the dialog supplies its own container through setView.
        View popupView = LayoutInflater.from(v.getContext()).inflate(R.layout.layout_detailorder_dialog, null);
        AlertDialog.Builder dialog = new AlertDialog.Builder(v.getContext());
        TextView txtDescription=popupView.findViewById(R.id.txtDescription_detailorder);
        TextView btnUnderstand = popupView.findViewById(R.id.btnUnderstand_detailorder);

        String message="";
        // The explanation is chosen from the status label currently displayed; a label with no
        // case here, such as the delivered label, leaves the message empty.
        switch (txt_show_status_order.getText().toString()) {
            case "در دست بررسی":
                message="سفارش شما در سیستم ثبت شده است و در صف انتظار فروشگاه برای آماده سازی قرار دارد . با استفاده از دکمه موجود می توانید سفارش خود را لغو نمایید . توجه داشته باشید اگر وضعیت سفارش شما به \"در حال آماده سازی\" تغییر پیدا کرد دیگر امکان لغو سفارش را نخواهید داشت.";
                break;
            case "درحال آماده سازی":
                message="سفارش شما توسط پرسنل فروشگاه در حال آماده سازی است .";
                break;
            case "ارسال شده":
                message="سفارش شده آماده و تحویل پیک شده است . لطفا منتظر دریافت سفارش خود باشید . پس از تحویل از طریق دکمه \"سفارش خود را تحویل گرفته ام\" ما را از تحویل سفارش خود مطلع نمایید.";
                break;
            case "آماده تحویل":
                message="سفارش شما آماده شده است . لطفا به آدرس \"خیابان نمونه ، پلاک ۱\" مراجعه و با ارائه کد ، سفارش خود را تحویل بگیرید.";
                break;
            case "برگشت شده":
                message="سفارش شما به دلایلی از قبیل کمبود موجودی محصول یا حجم بالای سفارشات از طرف فروشگاه لغو شده است. نگران نباشید ! مبلغ پرداختی به حساب کیف پول شما شارژ خواهد شد و در سفارشات بعدی قادر به استفاده از آن خواهید بود.";
                break;
            case "لغو شده":
                message="شما به دلایلی از سفارش خود منصرف شده اید .نگران نباشید! مبلغ پرداختی به حساب کیف پول شما شارژ خواهد شد و در سفارشات بعدی قادر به استفاده از آن خواهید بود.";
                break;
        }
        // isDeposit overrides the status text entirely with the courier fee note.
        txtDescription.setText(isDeposit? "محدوده انتخابی شما برای دریافت سفارش خارج از محدوده پیک رایگان می باشد ,  لطفا بابت پیک 3 هزار تومان به پیک پرداخت کنید.":message);

        dialog.setView(popupView);
        dialog.setCancelable(false);
        AlertDialog alertDialog = dialog.create();
        alertDialog.getWindow().setBackgroundDrawable(Global.context.getResources().getDrawable(R.drawable.shape_back_dialog));
        // Set on the created dialog after the builder's false, so the back button can still close
        // it.
        alertDialog.setCancelable(true);
        alertDialog.show();
        btnUnderstand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        // Needs getActivity, so the fragment must still be attached when the popup opens.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Dialog width is 80% of the screen width, truncated: a 1080 px wide display gives 864 px.
        // The height wraps its content.
        int width = (int) (size.x * 0.8);
        alertDialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Static so that request code can show a payment code in a dialog without holding a fragment
     * instance.
     */
    public static void popupdetailWaypay(View view,long code){
        View popupView = LayoutInflater.from(view.getContext()).inflate(R.layout.layout_dialog_bankcode, null);
        alertDialogBuilder = new AlertDialog.Builder(view.getContext());
        TextView title_dialog_txt = popupView.findViewById(R.id.txtbankcode_show);

        Button btnyes = popupView.findViewById(R.id.btnunderstand);

        // The code is shown as its plain decimal digits.
        title_dialog_txt.setText(String.valueOf(code));
        alertDialogBuilder.setView(popupView);
        alertDialogBuilder.setCancelable(true);
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.getWindow().setBackgroundDrawable(Global.context.getResources().getDrawable(R.drawable.shape_back_dialog));
        alertDialog.setCancelable(true);
        alertDialog.show();
        btnyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        // Takes the display from the dialog's own window, since a static method has no activity to
        // ask; the width rule matches showPopupDetailStatus.
        Display display = alertDialog.getWindow().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = (int) (size.x * 0.8);
        alertDialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    /**
     * Confirmation dialog for receiving an order; only the yes button sends an update, and no or
     * back just closes it.
     */
    public static void showpopupcertain(View view){
        View popupView = LayoutInflater.from(view.getContext()).inflate(R.layout.dialog_certain_recieve, null);
        alertDialogBuilder = new AlertDialog.Builder(view.getContext());

        Button yes = popupView.findViewById(R.id.btnyes);
        Button no = popupView.findViewById(R.id.btnno);

        alertDialogBuilder.setView(popupView);
        alertDialogBuilder.setCancelable(true);
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.getWindow().setBackgroundDrawable(Global.context.getResources().getDrawable(R.drawable.shape_back_dialog));
        alertDialog.setCancelable(true);
        alertDialog.show();

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is read when yes is pressed, and 3 is the status code that updatestatus
                // shows with the delivered label.
                int idorder = Integer.parseInt(txt_idorder_detail.getText().toString());
                APIsetup.ApiupdateOrder(idorder, 3);
                alertDialog.dismiss();
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        Display display = alertDialog.getWindow().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = (int) (size.x * 0.8);
        alertDialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Binds each static view field to its id in the freshly inflated layout; any id absent from
     * the layout leaves its field null.
     */
    private void init(View view) {
        constMainMENU = view.findViewById(R.id.const_MENU);
        constFavorite = view.findViewById(R.id.constFavorite);
        const_main_menu = view.findViewById(R.id.const_main_menu);
        const_Favoriteshow = view.findViewById(R.id.const_Favoriteshow);
        constSupport = view.findViewById(R.id.constSupport);
        const_supportmenu = view.findViewById(R.id.const_supportmenu);
        recyclerFavorites = view.findViewById(R.id.recyclerFavorites);
        const_detail_favorite = view.findViewById(R.id.const_detail_favorite);
        img_product = view.findViewById(R.id.img_product);
        txt_comment = view.findViewById(R.id.txt_comment);
        recycler_myOrders = view.findViewById(R.id.recycler_myOrders);
        txt_count_detail = view.findViewById(R.id.txt_count_detail);
        txt_price = view.findViewById(R.id.txt_price);
        txt_sub_indetail = view.findViewById(R.id.txt_sub_indetail);
        txt_sum_indetail = view.findViewById(R.id.txt_sum_indetail);
        btn_addtobasket = view.findViewById(R.id.btn_addtobasket);
        spinnerUnits = view.findViewById(R.id.spinner_units);
        txt_nameproduct_frg_show = view.findViewById(R.id.txt_nameproduct_frg_show);
        constEmptyFavorites = view.findViewById(R.id.const_emptyFavorites);
        const_showOrders = view.findViewById(R.id.const_showOrders);
        recycler_detail_each_order = view.findViewById(R.id.recucler_detail_each_order);
        const_Mainmenu_Oreders = view.findViewById(R.id.const_Mainmenu_Oreders);
        const_detailOrders = view.findViewById(R.id.const_detailOrders);
        txt_dateindetailOrder = view.findViewById(R.id.txt_dateindetailOrder);
        txt_show_status_order = view.findViewById(R.id.txt_show_status_order);
        txt_showwaypay_detail_order = view.findViewById(R.id.txt_showwaypay_detail_order);
        txt_finalsum_indetailorder = view.findViewById(R.id.txt_finalsum_indetailorder);
        txt_value_discount_detailorder = view.findViewById(R.id.txt_value_discount_detailorder);
        txt_value_lastmoney = view.findViewById(R.id.txt_value_lastmoney);
        txt_discount_detailorder = view.findViewById(R.id.txt_discount_detailorder);
        txt_idorder_detail = view.findViewById(R.id.txt_idorder_detail);
        avl = view.findViewById(R.id.myAVI);
        relativeLayout = view.findViewById(R.id.relLoad);
        btn_change_detailorder = view.findViewById(R.id.btn_change_detail);
        const_inviteOthers = view.findViewById(R.id.const_inviteOthers);
        const_empty_order = view.findViewById(R.id.const_empty_order);
        constphone = view.findViewById(R.id.constphone);
        constteltehran = view.findViewById(R.id.constteltehran);
        img_telegram_support = view.findViewById(R.id.img_telegram_support);
        consttelisfahan = view.findViewById(R.id.consttelisfahan);
        const_questions=view.findViewById(R.id.const_questions);
        const_color=view.findViewById(R.id.const_color);
        recycler_questions=view.findViewById(R.id.recycler_questions);
        const_make_popup=view.findViewById(R.id.const_make_popup);
        const_main_popup_qusetions=view.findViewById(R.id.const_main_popup_qusetions);
        btn_cancel_order=view.findViewById(R.id.btn_cancel_order);
        edt_comment_cancle=view.findViewById(R.id.edt_comment_cancle);
        txtVersion = view.findViewById(R.id.txt_versionShow);
        txtshowwebsite = view.findViewById(R.id.txtshowwebsite);
        img_instagram_support = view.findViewById(R.id.img_instagram_support);
        txt_detail_status = view.findViewById(R.id.txt_detail_status);
        txt_detail_waypay = view.findViewById(R.id.txt_detail_waypay);
        txtrefresh = view.findViewById(R.id.txtrefresh);
        txtrefresh_order = view.findViewById(R.id.txtrefresh_order);
        txt_money_motori = view.findViewById(R.id.txt_money_motori);
        txt_detail_motori_money = view.findViewById(R.id.txt_detail_motori_money);



    }

    /**
     * Builds a new adapter on every call, so the given list replaces any earlier favourites, shown
     * in a two-column vertical grid.
     */
    public static void setupFavoriteRecyclerview(List<searchFavorite> searchFavorite, View v) {
        favoriteAdaptor = new FavoriteAdaptor(v.getContext(), searchFavorite);
        gridlinearLayoutManager_Favorites = new GridLayoutManager(v.getContext(), 2, GridLayoutManager.VERTICAL, false);
        recyclerFavorites.setAdapter(favoriteAdaptor);
        recyclerFavorites.setLayoutManager(gridlinearLayoutManager_Favorites);
        recyclerFavorites.setHasFixedSize(true);
        recyclerFavorites.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Cancellation questions are listed vertically in the popup's recycler, again with a new
     * adapter each call.
     */
    public static void setupQuestionsRecyclerview(List<questionOrders> questionOrders, View v) {
        questionsAdaptor= new QuestionsAdaptor(questionOrders,v.getContext());
        linearLayoutManager_questions= new LinearLayoutManager(v.getContext(), LinearLayoutManager.VERTICAL, false);

        recycler_questions.setAdapter(questionsAdaptor);
        recycler_questions.setLayoutManager(linearLayoutManager_questions);
        recycler_questions.setHasFixedSize(true);
        recycler_questions.setItemAnimator(new DefaultItemAnimator());
    }

    public static void setupContentOfDetailfavorite(String namep,String descriptionp,String imgaddressp,int idp,int pricep,View v){
        // Stores the product id that the add button later writes into the basket.
        idicecream=idp;
        // The previous product's unit no longer applies.
        unitid=0;
        txt_nameproduct_frg_show.setText(namep);
        txt_price.setText(String.valueOf(pricep)+" تومان");
        txt_comment.setText(descriptionp);
        // The image loads asynchronously into img_product.
        Picasso.get().load(imgaddressp).into(img_product);
        // Units for this product are requested only after the fields above are filled.
        APIsetup.ApishowUnitsinFavorite(v,idicecream);
    }

    /**
     * names, prices and ides are parallel lists indexed by spinner position: choosing position 1
     * uses names[1], prices[1] and ides[1], so they must have equal lengths.
     */
    public static void setupSpinnerInFavorite(ArrayList<String> names, ArrayList<Integer> prices, ArrayList<Integer> ides, View v) {
        // Uses FragmentHome's CustomAdapter, not the nested CustomAdapter declared in this class.
        FragmentHome.CustomAdapter<String> adp = new FragmentHome.CustomAdapter<String>(v.getContext(), android.R.layout.simple_spinner_item, names);

        adp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerUnits.setAdapter(adp);
        spinnerUnits.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The price label switches from the product's base price to the selected unit's
                // price.
                txt_price.setText(prices.get(position) + " تومان");

                unitprice = prices.get(position);
                unitid = ides.get(position);
                nameunit = names.get(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                spinnerUnits.setSelected(true);
                txt_price.setText(prices.get(0) + " تومان");
                unitprice = prices.get(0);
                unitid = ides.get(0);
                nameunit = names.get(0);
            }
        });

    }

    /**
     * Maps a numeric status code 0..6 to its label, colors and action button. Code 0 offers
     * cancellation, and codes 2 and 4 offer the received confirmation. Codes 1, 3, 5 and 6 hide
     * the button. Any other code changes nothing.
     */
    public static void updatestatus(int status) {
        switch (status) {
            case 0:
                txt_show_status_order.setText("در دست بررسی");
                btn_change_detailorder.setVisibility(View.VISIBLE);
                btn_change_detailorder.setBackgroundResource(R.drawable.shape_cancel_order);
                btn_change_detailorder.setText("لغو درخواست سفارش");
                txt_show_status_order.setBackgroundResource(R.drawable.shape_gray);
                txt_show_status_order.setTextColor(Color.parseColor("#7c7c7c"));
                break;
            case 1:
                txt_show_status_order.setText("درحال آماده سازی");
                btn_change_detailorder.setVisibility(View.GONE);
                txt_show_status_order.setBackgroundResource(R.drawable.shape_blue);
                txt_show_status_order.setTextColor(Color.parseColor("#2980b9"));
                break;
            case 2:
                txt_show_status_order.setText("ارسال شده");
                btn_change_detailorder.setVisibility(View.VISIBLE);
                btn_change_detailorder.setBackgroundResource(R.drawable.shape_btnsend);
                btn_change_detailorder.setText("سفارش را تحویل گرفتم");
                txt_show_status_order.setBackgroundResource(R.drawable.shape_purple);
                txt_show_status_order.setTextColor(Color.parseColor("#9b59b6"));
                break;
            case 3:
                txt_show_status_order.setText("تحویل گرفته شده");
                btn_change_detailorder.setVisibility(View.GONE);
                txt_show_status_order.setBackgroundResource(R.drawable.shape_green);
                txt_show_status_order.setTextColor(Color.parseColor("#2ecc71"));
                break;
            case 4:
                txt_show_status_order.setText("آماده تحویل");
                btn_change_detailorder.setVisibility(View.VISIBLE);
                btn_change_detailorder.setBackgroundResource(R.drawable.shape_btnsend);
                btn_change_detailorder.setText("سفارش را تحویل گرفتم");
                txt_show_status_order.setBackgroundResource(R.drawable.shape_green);
                txt_show_status_order.setTextColor(Color.parseColor("#2ecc71"));
                break;
            case 5:
                txt_show_status_order.setText("برگشت شده");
                btn_change_detailorder.setVisibility(View.GONE);
                txt_show_status_order.setBackgroundResource(R.drawable.shape_red);
                txt_show_status_order.setTextColor(Color.parseColor("#e74c3c"));
                break;
            case 6:
                txt_show_status_order.setText("لغو شده");
                btn_change_detailorder.setVisibility(View.GONE);
                txt_show_status_order.setBackgroundResource(R.drawable.shape_red);
                txt_show_status_order.setTextColor(Color.parseColor("#e74c3c"));
                break;
        }
    }

    public static void setupOrdersRecyclerview(List<Userorders> userorders, View v) {
        ordersAdaptor = new OrdersAdaptor(v.getContext(), userorders);
        linearLayoutManager_Orders = new LinearLayoutManager(v.getContext(), LinearLayoutManager.VERTICAL, false);
        recycler_myOrders.setAdapter(ordersAdaptor);
        recycler_myOrders.setLayoutManager(linearLayoutManager_Orders);
        recycler_myOrders.setHasFixedSize(true);
        recycler_myOrders.setItemAnimator(new DefaultItemAnimator());
    }


    /**
     * Takes the status as its label text rather than a code and only colors the label. Unlike
     * updatestatus, it leaves btn_change_detailorder as it was.
     */
    @SuppressLint("ResourceAsColor")
    public static void setupRecyclerDetailorder(List<Basketuser> basketuser, List<Unit> unit, List<EachProduct> eachProducts, View v,
                                                String datetime, String way_pay, String status, int idp,int finalprice) {

        // A label with no case here keeps whatever colors the previous order left on the view.
        switch (status) {
            case "در دست بررسی":
                txt_show_status_order.setBackgroundResource(R.drawable.shape_gray);
                txt_show_status_order.setTextColor(Color.parseColor("#7c7c7c"));
                break;
            case "درحال آماده سازی":
                txt_show_status_order.setBackgroundResource(R.drawable.shape_blue);
                txt_show_status_order.setTextColor(Color.parseColor("#2980b9"));
                break;
            case "ارسال شده":
                txt_show_status_order.setBackgroundResource(R.drawable.shape_purple);
                txt_show_status_order.setTextColor(Color.parseColor("#9b59b6"));
                break;
            case "تحویل گرفته شده":
                txt_show_status_order.setBackgroundResource(R.drawable.shape_green);
                txt_show_status_order.setTextColor(Color.parseColor("#2ecc71"));
                break;
            case "آماده تحویل":
                txt_show_status_order.setBackgroundResource(R.drawable.shape_green);
                txt_show_status_order.setTextColor(Color.parseColor("#2ecc71"));
                break;
            case "برگشت شده":
                txt_show_status_order.setBackgroundResource(R.drawable.shape_red);
                txt_show_status_order.setTextColor(Color.parseColor("#e74c3c"));
                break;
            case "لغو شده":
                txt_show_status_order.setBackgroundResource(R.drawable.shape_red);
                txt_show_status_order.setTextColor(Color.parseColor("#e74c3c"));
                break;
        }

        // The id written here is what the refresh, payment code, cancel and confirm handlers parse
        // back into an int.
        txt_idorder_detail.setText(String.valueOf(idp));
        txt_dateindetailOrder.setText(datetime);
        txt_show_status_order.setText(status);
        txt_showwaypay_detail_order.setText(way_pay);
        // finalprice is handed to the adapter together with the order's lines, units and products.
        basketOrderAdaptor = new BasketOrderAdaptor(v.getContext(), basketuser, unit, eachProducts,finalprice);
        linearLayoutManager_Basketorder = new LinearLayoutManager(v.getContext(), LinearLayoutManager.VERTICAL, false);
        recycler_detail_each_order.setAdapter(basketOrderAdaptor);
        recycler_detail_each_order.setLayoutManager(linearLayoutManager_Basketorder);
        recycler_detail_each_order.setHasFixedSize(true);
        recycler_detail_each_order.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * ArrayAdapter that renders items at 12 sp in the app's normal typeface; the raw List cast
     * lets an ArrayList<String> serve any T.
     */
    static class CustomAdapter<T> extends ArrayAdapter<T> {
        public CustomAdapter(Context context, int resource, ArrayList<String> items) {
            super(context, resource,(List)items);
        }
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = super.getView(position, convertView, parent);
            // The collapsed view is restyled only when it is a TextView.
            if (v instanceof TextView) {
                ((TextView) v).setTextSize(12);
                ((TextView) v).setTypeface(Global.typefacenormal);
            }
            return v;
        }

        public View getDropDownView(int position,
                                    View convertView, ViewGroup parent) {
            // The dropdown view is cast without a check, so the dropdown layout resource must have
            // a TextView as its root.
            View v = super.getDropDownView(position, convertView, parent);
            ((TextView) v).setTextSize(12);
            ((TextView) v).setTypeface(Global.typefacenormal);
            return v;
        }
    }
}
