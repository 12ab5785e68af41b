/*
 * Drives ActivityMain's basket fragment under Robolectric against the test server, reading and
 * clicking FragmentBasket's static views directly, so every helper assumes the basket tab is
 * already showing. openBasket seeds two rows, registers a phone and opens the tab; toPayment and
 * order step through the send-way dialog and the payment panel; lastOrder reads back the newest
 * order the server stored. The tests check the bill line, discount codes, online, at-home and
 * wallet payment, and the wallet top-up popup.
 */
package ir.valneno.ibastani_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static ir.valneno.ibastani_app.ShoppingTest.row;
import static ir.valneno.ibastani_app.ShoppingTest.text;

import android.app.AlertDialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import ir.valneno.ibastani_app.fragments.FragmentBasket;
import ir.valneno.ibastani_app.fragments.FragmentHome;
import ir.valneno.ibastani_app.model.realmTables.BasketDAO;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** J11 basket, J12 checkout, J14 topping up the wallet. */
public class BasketTest extends ShopTest {
    /**
     * Rows are seeded before register, so the basket already holds them when the main screen
     * starts; they give the 42000 asserted later as 2 × 15000 + 1 × 12000.
     */
    static ActivityMain openBasket(String phone) {
        basketRow(1, 1, 2, 15000);
        basketRow(2, 3, 1, 12000);
        ActivityMain main = register(phone);
        click(main.findViewById(R.id.const_bascket_icon));
        // Fetches the row at index 1, the second seeded row, before returning, so a test starts
        // with both rows listed.
        row(FragmentBasket.rcy_inbasket, 1);
        return main;
    }

    /**
     * Joins the total, discount and final amount with slashes, e.g. "42000/4200/37800" after a ten
     * percent code, so one assertion checks all three.
     */
    static String bill() {
        return FragmentBasket.txt_factor_show_money.getText() + "/" + FragmentBasket.txt_discountShow_money.getText() + "/" + FragmentBasket.txt_Factormoney.getText();
    }

    /**
     * Looks only in the latest AlertDialog, so it must be called right after the click that opened
     * the wanted dialog.
     */
    static View dialogButton(int id) {
        return ShadowAlertDialog.getLatestAlertDialog().findViewById(id);
    }

    /** Send, then home delivery or store pickup, then the payment panel. */
    static void toPayment(boolean homeDelivery) {
        click(FragmentBasket.btn_choose_way_send);
        click(dialogButton(homeDelivery ? R.id.const_reccieved_home : R.id.const_recieved_store));
        // Only home delivery shows the address step with its own button before payment; store
        // pickup reaches the payment panel directly, and the check below holds for both.
        if (homeDelivery) {
            click(FragmentBasket.btn_choose_way_payment);
        }
        assertEquals(View.VISIBLE, FragmentBasket.constPayment.getVisibility());
    }

    /** Orders the open basket for store pickup, paid online or at home. */
    static void order(boolean online) {
        toPayment(false);
        click(online ? FragmentBasket.rdbtn_pay_online : FragmentBasket.rdbtn_pay_home);
        click(FragmentBasket.btn_final_payment_green);
        click(dialogButton(online ? R.id.btnyes_payonline : R.id.btnyes_payhome));
        // The server call finishes later, so the emptied basket table is polled for as the sign
        // that the order went through.
        until(() -> new BasketDAO().retrieve().length == 0);
    }

    static JsonObject lastOrder() {
        // The server appends orders, so the newest one is the last element.
        return server.orders().get(server.orders().size() - 1).getAsJsonObject();
    }

    @Test
    public void rowsTotalsCountsAndRemoval() {
        openBasket("09124440001");
        // No code is applied yet, so the discount is 0 and the final amount equals the 42000
        // total.
        assertEquals("42000/0/42000", bill());
        // Forces a rebind and runs pending work so the rows read below show the current data.
        FragmentBasket.rcy_inbasket.getAdapter().notifyDataSetChanged();
        idle();
        View first = row(FragmentBasket.rcy_inbasket, 0);
        assertEquals("p1", text(first, R.id.txt_name_each_inbasket));
        assertEquals("p2", text(row(FragmentBasket.rcy_inbasket, 1), R.id.txt_name_each_inbasket));
        // Adds one to the first row: 3 × 15000 = 45000, and the bill becomes 45000 + 12000 =
        // 57000.
        click(first.findViewById(R.id.txt_sum));
        assertEquals("45000", text(first, R.id.txt_price_inrow));
        assertEquals("57000/0/57000", bill());
        // Removing the first row drops the badge to 1 and leaves only the 12000 row in the bill.
        click(first.findViewById(R.id.img_close_in_basketrow));
        assertEquals("1", ActivityMain.txt_num_sabad.getText().toString());
        assertEquals(1, FragmentBasket.rcy_inbasket.getAdapter().getItemCount());
        assertEquals("12000/0/12000", bill());
        click(row(FragmentBasket.rcy_inbasket, 0).findViewById(R.id.img_close_in_basketrow));
        assertEquals("0/0/0", bill());
        assertEquals(View.VISIBLE, FragmentBasket.ConstEmptyBasket.getVisibility());
        assertEquals(View.GONE, FragmentBasket.btn_choose_way_send.getVisibility());
        // Refreshing after the last removal still lists nothing, so the removals reached the
        // stored basket and not only the adapter.
        click(FragmentBasket.txtrefresh_basket);
        assertEquals(0, FragmentBasket.rcy_inbasket.getAdapter().getItemCount());
    }

    @Test
    public void discountCodeOnceThenRefused() {
        openBasket("09124440002");
        FragmentBasket.edt_enter_discount_code.setText("OFF10");
        click(FragmentBasket.btn_analyze_off_code);
        // The reply arrives later, so the test polls: ten percent of 42000 is 4200, and 42000 −
        // 4200 = 37800.
        until(() -> FragmentBasket.txt_Factormoney.getText().toString().equals("37800"));
        assertEquals("42000/4200/37800", bill());
        assertTrue(FragmentBasket.discountTrue);
        // Resets the flag so the refusal below is seen to leave it false instead of carrying over
        // the earlier true.
        FragmentBasket.discountTrue = false;
        FragmentBasket.edt_enter_discount_code.setText("NOPE");
        click(FragmentBasket.btn_analyze_off_code);
        until(() -> texts(FragmentBasket.MainBasketconst.getRootView()).contains("کد تخفیف نامعتبر است"));
        assertFalse(FragmentBasket.discountTrue);
    }

    @Test
    public void onlineOrderOpensPaymentPageAndEmptiesBasket() {
        openBasket("09124440003");
        toPayment(false);
        // A fresh profile has no credit, so the wallet option is disabled and the no-money note is
        // shown.
        assertFalse(FragmentBasket.rdbtn_pay_wallet.isEnabled());
        assertEquals(View.VISIBLE, FragmentBasket.txt_nomoney.getVisibility());
        // No payment option is clicked, yet the online confirmation button is the one pressed
        // next.
        click(FragmentBasket.btn_final_payment_green);
        click(dialogButton(R.id.btnyes_payonline));
        until(() -> new BasketDAO().retrieve().length == 0);
        JsonObject order = lastOrder();
        // The server records the pay type as a code: 3 here for online, 2 for at home and 1 for
        // wallet in the other tests.
        assertEquals(3, order.get("PaytypeOrder").getAsInt());
        Intent page = nextIntent();
        // Profile and order ids are read back from the stored order because the server assigns
        // them.
        assertEquals("https://www.shop.example/app/payment/?sum=42000&userid=" + order.get("IdProfile").getAsInt()
                + "&orderid=" + order.get("IdOrder").getAsInt() + "&mobile=09124440003", page.getDataString());
    }

    @Test
    public void homeDeliveryFillsAddressAndPayAtHomeShowsOrderOk() {
        ActivityMain main = openBasket("09124440004");
        click(FragmentBasket.btn_choose_way_send);
        click(dialogButton(R.id.const_reccieved_home));
        // The address panel opens with the phone number filled in from registration.
        assertEquals(View.VISIBLE, FragmentBasket.constAddress.getVisibility());
        assertEquals("09124440004", FragmentBasket.edttelfrgAddress.getText().toString());
        FragmentBasket.edtaddressfrgAddress.setText("خیابان نمونه");
        click(FragmentBasket.btn_choose_way_payment);
        click(FragmentBasket.rdbtn_pay_home);
        click(FragmentBasket.btn_final_payment_green);
        click(dialogButton(R.id.btnyes_payhome));
        until(() -> ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnok) != null);
        assertTrue(texts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()).contains("سفارش شما با موفقیت ثبت شد."));
        // After the confirmation the main screen has gone back to the home fragment.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.frame_main) instanceof FragmentHome);
        assertEquals(0, new BasketDAO().retrieve().length);
        JsonObject order = lastOrder();
        assertEquals(2, order.get("PaytypeOrder").getAsInt());
        assertEquals("خیابان نمونه", order.get("AddresUser").getAsString());
    }

    @Test
    public void walletPaysWhenCreditCoversBill() {
        ActivityMain main = register("09124440005");
        int id = PreferenceManager.getDefaultSharedPreferences(main).getInt("idProfile", 0);
        // Credits the profile on the server only; the app learns the new credit when the profile
        // tab loads it into preferences.
        server.topUp(id, 30000);
        basketRow(1, 1, 2, 15000);
        click(main.findViewById(R.id.const_user_icon));
        // Waits until the fetched credit of 30000 is saved, matching the 2 × 15000 bill so the
        // wallet option becomes usable.
        until(() -> PreferenceManager.getDefaultSharedPreferences(main).getInt("creditProfile", 0) == 30000);
        click(main.findViewById(R.id.const_bascket_icon));
        row(FragmentBasket.rcy_inbasket, 0);
        toPayment(false);
        assertTrue(FragmentBasket.rdbtn_pay_wallet.isEnabled());
        click(FragmentBasket.rdbtn_pay_wallet);
        click(FragmentBasket.btn_final_payment_green);
        click(dialogButton(R.id.btnyes_paywallet));
        until(() -> ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnok) != null);
        // Paying 30000 from 30000 leaves the stored credit at 0.
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(main).getInt("creditProfile", 0));
        assertEquals(1, lastOrder().get("PaytypeOrder").getAsInt());
        assertEquals(id, lastOrder().get("IdProfile").getAsInt());
    }

    @Test
    public void topUpPopupOpensPaymentPage() {
        openBasket("09124440006");
        toPayment(false);
        click(FragmentBasket.txt_increase_wallet);
        AlertDialog popup = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // A new profile shows 0 as its current credit in the popup.
        assertEquals("0", ((TextView) popup.findViewById(R.id.txtEtebarinpopup)).getText().toString());
        ((EditText) popup.findViewById(R.id.edtEtebarinpopup)).setText("5000");
        click(popup.findViewById(R.id.btnShargemoney));
        String url = nextIntent().getDataString();
        // The profile id varies per run, so only the start and end of the link are checked; a
        // top-up has no order, hence orderid=0.
        assertTrue(url, url.startsWith("https://www.shop.example/app/payment/?sum=5000&userid="));
        assertTrue(url, url.endsWith("&orderid=0&mobile=09124440006"));
    }
}
