package ir.valneno.ibastani_app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import ir.valneno.ibastani_app.model.realmTables.Basket;
import ir.valneno.ibastani_app.model.realmTables.BasketDAO;
import ir.valneno.ibastani_app.stubs.ShopServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

/**
 * The host's part for every test: the stand-in server on this machine, Picasso's content
 * provider as a device creates it, and ways to wait for replies and to look at a screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class ShopTest {
    static ShopServer server;

    @Before
    public void startHost() throws IOException {
        if (server == null) {
            server = new ShopServer(8720);
        }
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, as replies arrive from the server. */
    static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        idle();
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            idle();
        }
    }

    /** Runs the main looper for a while, for replies that change nothing a test can wait on. */
    static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the activity the app started last, as the device would. */
    static <T extends Activity> T next(Class<T> type) {
        Intent intent = nextIntent();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static ActivityMain register(String phone) {
        return register(phone, "");
    }

    /** Opens Act_Otp1 and sends a number with an inviter's code, until the code panel shows. */
    static Act_Otp1 sendCode(String phone, String inviter) {
        Act_Otp1 otp = Robolectric.buildActivity(Act_Otp1.class).setup().get();
        Act_Otp1.txt_phone.setText(phone);
        Act_Otp1.txt_code.setText(inviter);
        click(Act_Otp1.checkbox_rules);
        click(otp.findViewById(R.id.btn_send));
        until(() -> Act_Otp1.secondotp.getVisibility() == View.VISIBLE);
        return otp;
    }

    /** Registers a new number through Act_Otp1 with the code the SMS stand-in sent. */
    static ActivityMain register(String phone, String inviter) {
        Act_Otp1 otp = sendCode(phone, inviter);
        Act_Otp1.showcode.setText(String.valueOf(server.smsCode(phone)));
        click(otp.findViewById(R.id.btn_Enter));
        until(otp::isFinishing);
        ActivityMain main = next(ActivityMain.class);
        idle();
        return main;
    }

    /** Puts a row in the local basket, as an add on a detail screen does. */
    static void basketRow(int idProduct, int idUnit, int count, int price) {
        Basket basket = new Basket();
        basket.setIdProduct(idProduct);
        basket.setIdunitBasket(idUnit);
        basket.setNameProduct("p" + idProduct);
        basket.setUnitname("u");
        basket.setCountProduct(count);
        basket.setPriceProduct(price);
        new BasketDAO().update(basket);
    }

    /** Sets the default time zone so that the local hour is the given one. */
    static void localHour(int hour) {
        int offset = Math.floorMod(hour - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY) + 12, 24) - 12;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", offset)));
    }

    /** The texts a person sees on the screen. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    static void screenshot(View view, String file) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
