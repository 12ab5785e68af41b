/*
 * Covers phone registration on Act_Otp1 and its contact links against the test server. register
 * and sendCode from the base class run the sign-up flow, and the tests inspect the default shared
 * preferences that the flow writes. The last test registers two profiles, the second with the
 * first's profile code, places an order, and asks the server for the first profile's credit
 * through a Retrofit client built from base_url.
 */
package ir.valneno.ibastani_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import ir.valneno.ibastani_app.Services.APIinterface;
import ir.valneno.ibastani_app.fragments.FragmentBasket;
import ir.valneno.ibastani_app.model.Credit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** J2 register by phone and J4 the contact links on Act_Otp1. */
public class RegisterTest extends ShopTest {
    /**
     * The application's default preferences, the same file the activities write the profile to.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void rightCodeStoresProfileAndOpensMain() {
        register("09121110001");
        assertEquals("09121110001", prefs().getString("phone", ""));
        assertEquals("09121110001", prefs().getString("mobProfile", ""));
        assertTrue(prefs().getInt("idProfile", 0) > 0);
        // The profile code is 10000 plus the profile id, e.g. id 7 gives "10007".
        assertEquals(String.valueOf(10000 + prefs().getInt("idProfile", 0)), prefs().getString("codeprofile", ""));
        assertEquals(1, prefs().getInt("activeProfile", 0));
    }

    @Test
    public void sendNeedsRulesAndElevenDigits() {
        Robolectric.buildActivity(Act_Otp1.class).setup();
        assertFalse(Act_Otp1.checkbox_rules.isChecked());
        View send = Global.Act_Otp1.findViewById(R.id.btn_send);
        // Send stays disabled until the rules box is checked, and unchecking disables it again.
        assertFalse(send.isEnabled());
        click(Act_Otp1.checkbox_rules);
        assertTrue(send.isEnabled());
        // Ten digits is refused with a toast and the phone panel stays visible.
        Act_Otp1.txt_phone.setText("0912111000");
        click(send);
        assertEquals("لطفا شماره را به درستی وارد کنید", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, Act_Otp1.firstotp.getVisibility());
        click(Act_Otp1.checkbox_rules);
        assertFalse(send.isEnabled());
    }

    @Test
    public void codePanelChecksTheCode() {
        Act_Otp1 otp = sendCode("09121110002", "");
        assertTrue(Global.registerFlag);
        assertTrue(Act_Otp1.txt_time_show.getText().toString().startsWith("زمان باقیمانده"));
        Act_Otp1.showcode.setText("123");
        click(otp.findViewById(R.id.btn_Enter));
        assertEquals("لطفا کد را به صورت چهار رقمی وارد کنید.", ShadowToast.getTextOfLatestToast());
        // Picks a wrong four-digit code: one above the real code, or 1000 when the code is 9999,
        // since 10000 would fail the length check instead.
        int wrong = server.smsCode("09121110002") == 9999 ? 1000 : server.smsCode("09121110002") + 1;
        Act_Otp1.showcode.setText(String.valueOf(wrong));
        click(otp.findViewById(R.id.btn_Enter));
        until(() -> "کد وارد شده صحیح نیست".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(otp.isFinishing());
        // A wrong code starts no other activity.
        assertNull(nextIntent());
        // Send-again returns to the phone panel.
        click(Act_Otp1.relSendagain);
        assertEquals(View.VISIBLE, Act_Otp1.firstotp.getVisibility());
    }

    @Test
    public void contactLinksDialAndOpen() {
        Act_Otp1 otp = Robolectric.buildActivity(Act_Otp1.class).setup().get();
        int[] ids = {R.id.call_icon, R.id.tele_icon_s, R.id.insta_icon, R.id.rules};
        String[] uris = {"tel:09100000000", "http://telegram.me/example_channel", "https://instagram.com/example_shop", "https://shop.example/?fa/pages/6/70"};
        for (int i = 0; i < ids.length; i++) {
            click(otp.findViewById(ids[i]));
            Intent intent = nextIntent();
            // Only the call icon dials; the other links open with a view action.
            assertEquals(i == 0 ? Intent.ACTION_DIAL : Intent.ACTION_VIEW, intent.getAction());
            assertEquals(uris[i], intent.getDataString());
        }
    }

    @Test
    public void inviterCodeGoesWithProfileAndCreditsInviterOnFirstOrder() throws Exception {
        register("09121110003");
        int inviter = prefs().getInt("idProfile", 0);
        String code = prefs().getString("codeprofile", "");
        // The row is seeded before the second registration, so the invited profile's basket holds
        // it.
        basketRow(1, 1, 1, 15000);
        ActivityMain main = register("09121110004", code);
        click(main.findViewById(R.id.const_bascket_icon));
        ShoppingTest.row(FragmentBasket.rcy_inbasket, 0);
        BasketTest.order(false);
        // Preferences now belong to the second profile, so the inviter's credit is asked of the
        // server directly.
        APIinterface api = new Retrofit.Builder().baseUrl(main.getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create()).build().create(APIinterface.class);
        assertEquals(1000, api.getCredit(new Credit(inviter)).execute().body().getData());
    }
}
