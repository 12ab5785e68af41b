/*
 * Checks where Act_splash leads, stepping Robolectric's paused main looper through the splash
 * timer in whole seconds.
 */
package ir.valneno.ibastani_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** J1: the splash shows the version, then after 9 s the OTP screen or, with a stored phone, the main screen. */
public class StartTest extends ShopTest {
    @Test
    public void splashOpensOtpAfterNineSecondsWithoutPhone() {
        Act_splash splash = Robolectric.buildActivity(Act_splash.class).setup().get();
        assertEquals("Ver.1.0.0", ((TextView) splash.findViewById(R.id.txtversionsplash)).getText().toString());
        // Nothing starts after 8 s, and Act_Otp1 has started by 9 s, so the splash delay lies
        // between the two.
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        assertNull(nextIntent());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        next(Act_Otp1.class);
    }

    @Test
    public void storedPhoneOpensMain() {
        // commit() writes synchronously, so the stored phone is there before the splash is built.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("phone", "09120000000").commit();
        Robolectric.buildActivity(Act_splash.class).setup();
        ShadowLooper.idleMainLooper(9, TimeUnit.SECONDS);
        next(ActivityMain.class);
    }
}
