/*
 * Shows a splash with the version text and a loading indicator. After a fixed delay it opens the
 * main screen when a phone number is stored in the default preferences, or the sign-up screen when
 * none is stored.
 */
package ir.valneno.ibastani_app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;

public class Act_splash extends AppCompatActivity {

    /**
     * Milliseconds, so both routes wait 9 seconds before leaving the splash.
     */
    public static final int TIME_DELAY = 9000;

    Handler handler;
    TextView txt1;
    TextView txtversionsplash;
    public static AVLoadingIndicatorView myAVI;
    public static SharedPreferences sharedPreferences;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_act_splash);
        // Reads Global.context, which must already be set when this activity is created.
        sharedPreferences= PreferenceManager.getDefaultSharedPreferences(Global.context);
        // A missing key returns the "" default, which sends the user to sign-up.
        String phoneTxt = sharedPreferences.getString("phone","");
        myAVI = findViewById(R.id.myAVI);
        txtversionsplash=findViewById(R.id.txtversionsplash);
        txtversionsplash.setText("Ver."+Global.myCurrentversion);
        myAVI.show();

        // a stored phone number means the user has already registered
        if (!phoneTxt.equals("")){
            startActivityMain();
        } else {
            startActivityOtp();
        }

    }

    public void startActivityMain(){

        new Handler().postDelayed(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void run() {


                startActivity(new Intent(Act_splash.this, ActivityMain.class));
                // finishAffinity closes this activity and the ones below it in the task, so back
                // cannot return to the splash. The call needs API 16, which is why the annotation
                // is there.
                finishAffinity();

            }
        },TIME_DELAY);

    }
    public void startActivityOtp(){

        new Handler().postDelayed(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void run() {

                startActivity(new Intent(Act_splash.this, Act_Otp1.class));
                finishAffinity();
            }
        },TIME_DELAY);

    }

    /**
     * Left empty, so back is ignored while the delay runs.
     */
    @Override
    public void onBackPressed() {

    }
}
