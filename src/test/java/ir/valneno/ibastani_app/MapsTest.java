/*
 * Chooses a delivery point on MapsActivity and follows it into an order, reusing BasketTest's
 * helpers for the basket and AccountTest's for the order details. After home delivery is picked, a
 * tap on the map closes the map screen and saves the point in default preferences; the home-paid
 * order must send that point with an in-range flag, and the order's detail screen shows the
 * courier fee and its description.
 */
package ir.valneno.ibastani_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ir.valneno.ibastani_app.BasketTest.dialogButton;
import static ir.valneno.ibastani_app.BasketTest.lastOrder;
import static ir.valneno.ibastani_app.BasketTest.openBasket;

import android.content.SharedPreferences;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;

import ir.valneno.ibastani_app.fragments.FragmentBasket;
import ir.valneno.ibastani_app.fragments.Fragment_menu;

import org.junit.Test;

/** J13: the delivery point chosen on the map goes with the next order. */
public class MapsTest extends ShopTest {
    /**
     * Down and up share one time and position relative to the view, so the map sees a plain tap;
     * idle then runs its handlers.
     */
    static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    @Test
    public void tapStoresPointAndOrderCarriesIt() {
        ActivityMain main = openBasket("09125550001");
        click(FragmentBasket.btn_choose_way_send);
        click(dialogButton(R.id.const_reccieved_home));
        click(FragmentBasket.imgmapAct);
        MapsActivity maps = next(MapsActivity.class);
        View map = maps.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        // Taps a tenth of the way in from the top-left corner of the map view.
        tap(map, map.getWidth() / 10f, map.getHeight() / 10f);
        assertTrue(maps.isFinishing());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(maps);
        // The point is stored as whole-number longs; the third argument lets each differ by up to
        // 200.
        assertEquals(32690000, prefs.getLong("LatMap", 0), 200);
        assertEquals(51612000, prefs.getLong("LongMap", 0), 200);
        click(FragmentBasket.btn_choose_way_payment);
        click(FragmentBasket.rdbtn_pay_home);
        click(FragmentBasket.btn_final_payment_green);
        click(dialogButton(R.id.btnyes_payhome));
        until(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnok) != null);
        JsonObject order = lastOrder();
        // The order carries exactly the stored values, longitude under the key "lang".
        assertEquals(prefs.getLong("LatMap", 0), order.get("Lat").getAsLong());
        assertEquals(prefs.getLong("LongMap", 0), order.get("lang").getAsLong());
        assertEquals("1", order.get("InRange").getAsString());
        click(main.findViewById(R.id.const_more_icon));
        click(Fragment_menu.const_showOrders);
        until(() -> Fragment_menu.const_Mainmenu_Oreders.getVisibility() == View.VISIBLE);
        AccountTest.openDetail();
        // The fee line and its description are checked in the details of the order just placed.
        assertEquals("3000 تومان", Fragment_menu.txt_money_motori.getText().toString());
        click(Fragment_menu.txt_detail_motori_money);
        assertTrue(AccountTest.dialogText(R.id.txtDescription_detailorder).contains("خارج از محدوده پیک رایگان"));
    }
}
