/*
 * Robolectric tests that drive ActivityMain through the profile, favourites, orders, support links
 * and order-status labels against the inherited server. Each test signs up a fresh phone number
 * with register, then clicks views that the fragments expose as static fields. It waits with until
 * or settle for the asynchronous replies before asserting on views, SharedPreferences, BasketDAO
 * rows or the server's last order. The helpers ordered and openDetail build on BasketTest to place
 * an order and open its detail, so the expected totals depend on BasketTest's two-row basket.
 */
package ir.valneno.ibastani_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ir.valneno.ibastani_app.BasketTest.dialogButton;
import static ir.valneno.ibastani_app.BasketTest.lastOrder;
import static ir.valneno.ibastani_app.BasketTest.openBasket;
import static ir.valneno.ibastani_app.ShoppingTest.row;
import static ir.valneno.ibastani_app.ShoppingTest.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import ir.valneno.ibastani_app.fragments.FragmentBasket;
import ir.valneno.ibastani_app.fragments.FragmentHome;
import ir.valneno.ibastani_app.fragments.Fragment_menu;
import ir.valneno.ibastani_app.fragments.Fragment_profile;
import ir.valneno.ibastani_app.model.realmTables.BasketDAO;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

/** J15 profile, J16 favourites, J17 orders, J18 support and invite. */
public class AccountTest extends ShopTest {
    /**
     * Finds the view with this id in the latest dialog through BasketTest.dialogButton and returns
     * its text.
     */
    static String dialogText(int id) {
        return ((TextView) dialogButton(id)).getText().toString();
    }

    /** Orders the two-row basket for store pickup, with a discount code if given, and opens the orders list. */
    static ActivityMain ordered(String phone, boolean online, String discount) {
        ActivityMain main = openBasket(phone);
        if (discount != null) {
            FragmentBasket.edt_enter_discount_code.setText(discount);
            click(FragmentBasket.btn_analyze_off_code);
            // Waiting until the discount amount leaves 0 means the code was accepted before
            // ordering, so the order carries the discount.
            until(() -> !FragmentBasket.txt_discountShow_money.getText().toString().equals("0"));
        }
        BasketTest.order(online);
        click(main.findViewById(R.id.const_more_icon));
        click(Fragment_menu.const_showOrders);
        // The list panel shows only when the server returned at least one order, so this also
        // proves that the order was stored.
        until(() -> Fragment_menu.const_Mainmenu_Oreders.getVisibility() == View.VISIBLE);
        return main;
    }

    static void openDetail() {
        click(row(Fragment_menu.recycler_myOrders, 0).findViewById(R.id.btn_showdetail_order));
        // Waits for both the adapter and the hidden loading overlay, because one reply fills the
        // detail and hides loading.
        until(() -> Fragment_menu.recycler_detail_each_order.getAdapter() != null && Fragment_menu.relativeLayout.getVisibility() == View.GONE);
        // The detail must hold both basket rows; index 1 is the second row.
        row(Fragment_menu.recycler_detail_each_order, 1);
    }

    @Test
    public void profileShowsCreditEditsAndUploadsImage() throws Exception {
        ActivityMain main = register("09126660001");
        // Adds 7000 on the server before the profile opens, so the credit text must come from
        // ApigetCredit.
        server.topUp(PreferenceManager.getDefaultSharedPreferences(main).getInt("idProfile", 0), 7000);
        click(main.findViewById(R.id.const_user_icon));
        until(() -> Fragment_profile.txtcredit.getText().toString().equals("7000"));
        assertEquals("09126660001", Fragment_profile.txtphone.getText().toString());
        click(Fragment_profile.btn_editing);
        assertEquals(View.VISIBLE, Fragment_profile.constEditProfile.getVisibility());
        Fragment_profile.edtname.setText("علی");
        Fragment_profile.edtaddress.setText("خیابان یک");
        // After the update, the stored credit is still 7000 even though the edit sends credit 0,
        // which checks that the server keeps the existing credit.
        click(Fragment_profile.btnupdateprofile);
        until(() -> Fragment_profile.constProfile.getVisibility() == View.VISIBLE);
        assertEquals("علی", Fragment_profile.txtname.getText().toString());
        assertEquals("خیابان یک", Fragment_profile.txtaddress.getText().toString());
        assertEquals("خیابان یک", PreferenceManager.getDefaultSharedPreferences(main).getString("addressProfile", ""));
        assertEquals(7000, PreferenceManager.getDefaultSharedPreferences(main).getInt("creditProfile", 0));
        click(Fragment_profile.img_Edit_profile);
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        File image = File.createTempFile("pic", ".jpg");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        // Answers the image pick with a three-byte temp file. The test passes once a URL is
        // stored, meaning the upload reply reached ApisendUploadRequest.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        until(() -> !PreferenceManager.getDefaultSharedPreferences(main).getString("URL", "").isEmpty());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getString("URL", "").startsWith("http://127.0.0.1:8720/uploads/"));
    }

    @Test
    public void favouritesOpenDetailAddAndDelete() {
        ActivityMain main = register("09126660002");
        localHour(12);
        click(row(FragmentHome.recycl_Main_kinds, 2));
        until(() -> FragmentHome.constEachproduct.getVisibility() == View.VISIBLE);
        click(row(FragmentHome.Recy_productList_devision, 0).findViewById(R.id.img_like));
        click(main.findViewById(R.id.const_more_icon));
        click(Fragment_menu.constFavorite);
        View favourite = row(Fragment_menu.recyclerFavorites, 0);
        assertEquals("شیک", text(favourite, R.id.txt_name_proinlike));
        favourite.findViewById(R.id.img_pro_inlike).performClick();
        until(() -> Fragment_menu.txt_nameproduct_frg_show.getText().toString().equals("شیک"));
        Fragment_menu.txt_sum_indetail.performClick();
        Fragment_menu.btn_addtobasket.performClick();
        String[][] early = new BasketDAO().retrieve();
        // The clicks before the units arrive must either add nothing or add a row with unit id 7;
        // a click made before the spinner fills must never store some other unit.
        assertTrue(early.length == 0 || early[0][4].equals("7"));
        until(() -> Fragment_menu.spinnerUnits.getAdapter() != null);
        assertEquals(View.VISIBLE, Fragment_menu.const_detail_favorite.getVisibility());
        assertEquals("20000 تومان", Fragment_menu.txt_price.getText().toString());
        click(Fragment_menu.txt_sum_indetail);
        click(Fragment_menu.btn_addtobasket);
        // Fixes the row layout that ApiInsertOrder reads; columns 0, 2 and 4 hold 5, 2 and 7.
        assertEquals("[5, شیک, 2, 20000, 7, لیوانی]", java.util.Arrays.toString(new BasketDAO().retrieve()[0]));
        main.onBackPressed();
        assertEquals(View.VISIBLE, Fragment_menu.const_Favoriteshow.getVisibility());
        // After the delete, waiting 500 ms and reopening favourites must show the empty panel,
        // which is ApiShowFavorites' empty-list branch.
        click(favourite.findViewById(R.id.img_delete_favorite));
        settle(500);
        main.onBackPressed();
        click(Fragment_menu.constFavorite);
        until(() -> Fragment_menu.constEmptyFavorites.getVisibility() == View.VISIBLE);
    }

    @Test
    public void ordersListDetailStatusAndCancel() {
        ordered("09126660003", false, "OFF25");
        View order = row(Fragment_menu.recycler_myOrders, 0);
        assertEquals("در دست بررسی", text(order, R.id.txt_state_order));
        assertEquals(" درب منزل", text(order, R.id.txt_waypay_order));
        openDetail();
        // The discount code takes 25 percent: 42000 × 25 / 100 = 10500, and 42000 − 10500 = 31500.
        assertEquals("42000", Fragment_menu.txt_finalsum_indetailorder.getText().toString());
        assertEquals("10500", Fragment_menu.txt_value_discount_detailorder.getText().toString());
        assertEquals("31500", Fragment_menu.txt_value_lastmoney.getText().toString());
        // Rebinding the rows must not add them to the total a second time, so the sum must still
        // read 42000.
        Fragment_menu.recycler_detail_each_order.getAdapter().notifyDataSetChanged();
        row(Fragment_menu.recycler_detail_each_order, 1);
        assertEquals("42000", Fragment_menu.txt_finalsum_indetailorder.getText().toString());
        assertEquals("0 تومان", Fragment_menu.txt_money_motori.getText().toString());
        // The pay-code link stays hidden for this order, which was not paid online; the next test
        // checks the online case.
        assertEquals(View.GONE, Fragment_menu.txt_detail_waypay.getVisibility());
        click(Fragment_menu.txt_detail_status);
        assertTrue(dialogText(R.id.txtDescription_detailorder).startsWith("سفارش شما در سیستم ثبت شده است"));
        click(Fragment_menu.btn_change_detailorder);
        until(() -> Fragment_menu.const_make_popup.getVisibility() == View.VISIBLE);
        click(row(Fragment_menu.recycler_questions, 0).findViewById(R.id.checkBox_Questions));
        click(row(Fragment_menu.recycler_questions, 1).findViewById(R.id.checkBox_Questions));
        // Ticking the first two reasons stores ids "1" and "2" in Global.Questionsid, in the order
        // they were ticked.
        assertEquals(java.util.Arrays.asList("1", "2"), Global.Questionsid);
        Fragment_menu.edt_comment_cancle.setText("دیر شد");
        click(Fragment_menu.btn_cancel_order);
        until(() -> Fragment_menu.txt_show_status_order.getText().toString().equals("لغو شده"));
        assertEquals(View.VISIBLE, Fragment_menu.const_detailOrders.getVisibility());
        assertEquals(View.GONE, Fragment_menu.btn_change_detailorder.getVisibility());
        // Cancelling sets status 6 on the server and hides the action button.
        assertEquals(6, lastOrder().get("StatusOrder").getAsInt());
    }

    @Test
    public void sentOrderIsConfirmedAndOnlineOrderShowsPayCode() {
        ordered("09126660004", true, null);
        // Marks the order paid and sets status 2 directly on the server, so only the refresh can
        // make the app show the new label.
        server.markPaid(lastOrder().get("IdOrder").getAsInt());
        lastOrder().addProperty("StatusOrder", 2);
        click(Fragment_menu.txtrefresh_order);
        until(() -> text(row(Fragment_menu.recycler_myOrders, 0), R.id.txt_state_order).equals("ارسال شده"));
        openDetail();
        assertEquals(View.VISIBLE, Fragment_menu.txt_detail_waypay.getVisibility());
        click(Fragment_menu.txt_detail_waypay);
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && dialogButton(R.id.txtbankcode_show) != null);
        // The bank code shown in the popup has exactly nine characters.
        assertEquals(9, dialogText(R.id.txtbankcode_show).length());
        assertEquals("سفارش را تحویل گرفتم", Fragment_menu.btn_change_detailorder.getText().toString());
        click(Fragment_menu.btn_change_detailorder);
        click(dialogButton(R.id.btnyes));
        until(() -> Fragment_menu.txt_show_status_order.getText().toString().equals("تحویل گرفته شده"));
        // Confirming delivery through the yes button stores status 3 on the server.
        assertEquals(3, lastOrder().get("StatusOrder").getAsInt());
    }

    @Test
    public void supportLinksInviteAndVersion() {
        ActivityMain main = register("09126660005");
        click(main.findViewById(R.id.const_more_icon));
        // The version label is expected to match the manifest's versionName, 1.0.0, in this build.
        assertEquals("Version : 1.0.0", Fragment_menu.txtVersion.getText().toString());
        click(Fragment_menu.const_inviteOthers);
        // The invite goes through a chooser, so the shared text is read from the wrapped
        // EXTRA_INTENT and must end with the stored codeprofile.
        Intent share = nextIntent().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("کد معرف شما : "
                + PreferenceManager.getDefaultSharedPreferences(main).getString("codeprofile", "-")));
        click(Fragment_menu.const_supportmenu);
        View[] links = {Fragment_menu.constphone, Fragment_menu.constteltehran, Fragment_menu.consttelisfahan,
                Fragment_menu.img_telegram_support, Fragment_menu.img_instagram_support, Fragment_menu.txtshowwebsite};
        String[] uris = {"tel:09000000001", "tel:02100000002", "tel:03100000003", "http://telegram.me/shop_support",
                "https://instagram.com/shop_page", "https://shop.example"};
        // Pairs each link view with its expected URI by index; every click must start exactly one
        // intent for nextIntent to read.
        for (int i = 0; i < links.length; i++) {
            click(links[i]);
            assertEquals(uris[i], nextIntent().getDataString());
        }
    }

    @Test
    public void emptyOrdersShowTheirPanel() {
        ActivityMain main = register("09126660006");
        click(main.findViewById(R.id.const_more_icon));
        click(Fragment_menu.const_showOrders);
        until(() -> Fragment_menu.const_empty_order.getVisibility() == View.VISIBLE);
        // Back from the empty-orders panel (page 11) must restore the main menu and hide the empty
        // panel.
        main.onBackPressed();
        assertEquals(View.VISIBLE, Fragment_menu.const_main_menu.getVisibility());
        assertEquals(View.GONE, Fragment_menu.const_empty_order.getVisibility());
    }

    @Test
    public void statusCodesSetLabelsAndActions() {
        ActivityMain main = register("09126660007");
        click(main.findViewById(R.id.const_more_icon));
        String[] labels = {"در دست بررسی", "درحال آماده سازی", "ارسال شده", "تحویل گرفته شده", "آماده تحویل", "برگشت شده", "لغو شده"};
        String[] actions = {"لغو درخواست سفارش", null, "سفارش را تحویل گرفتم", null, "سفارش را تحویل گرفتم", null, null};
        // Statuses 0 to 6 each set their own label. Only 0, 2 and 4 show the action button, and a
        // null entry means the button is hidden.
        for (int status = 0; status < labels.length; status++) {
            Fragment_menu.updatestatus(status);
            assertEquals(labels[status], Fragment_menu.txt_show_status_order.getText().toString());
            assertEquals(actions[status] == null ? View.GONE : View.VISIBLE, Fragment_menu.btn_change_detailorder.getVisibility());
            if (actions[status] != null) {
                assertEquals(actions[status], Fragment_menu.btn_change_detailorder.getText().toString());
            }
        }
    }
}
