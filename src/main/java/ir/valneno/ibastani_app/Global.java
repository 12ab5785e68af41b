package ir.valneno.ibastani_app;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import io.realm.Realm;

import java.util.ArrayList;

/**
 * The Application: holds what every screen reads, set up when the app starts.
 */
public class Global extends Application {
    public static Context context;
    /**
     * Names the inner screen that ActivityMain.onBackPressed steps back from; 1 is the top level.
     */
    public static int GlobalPager = 1;
    /**
     * Ids of the cancel reasons ticked in QuestionsAdaptor.
     */
    public static ArrayList<String> Questionsid = new ArrayList<>();
    /**
     * The installed version as "major.middle.small", from the manifest's versionName.
     */
    public static String myCurrentversion;
    /**
     * True once the SMS gateway has sent a code, so the countdown shows.
     */
    public static boolean registerFlag = false;
    public static Typeface typefacenormal, typefaceBold;
    public static Act_Otp1 Act_Otp1;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        Realm.init(this);
        typefacenormal = Typeface.createFromAsset(getAssets(), "BMIFONT_1.TTF");
        typefaceBold = Typeface.createFromAsset(getAssets(), "IRANSANSWEB_BOLD.TTF");
        try {
            myCurrentversion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
