package ir.valneno.ibastani_app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The app's start (mvn -Pstart test): runs the manifest's launcher activity under Robolectric
 * against the stand-in server, lets the splash pass, then prints the screen that opened with its
 * visible texts and saves its screenshot as target/start.png.
 */
public class AppStart extends ShopTest {
    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        ShadowLooper.idleMainLooper(Act_splash.TIME_DELAY, TimeUnit.MILLISECONDS);
        Intent intent = nextIntent();
        Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        settle(3000);
        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        System.out.println("Texts: " + texts(root));
        screenshot(root, "target/start.png");
    }
}
