/*
 * Runs the phone sign-up screen. The user accepts the rules, enters an 11-character number and
 * sends it through APIsetup.register, then enters a 4-character code that goes to APIsetup.verify.
 * Views sit in public static fields and the instance is stored in Global.Act_Otp1, so code outside
 * this class can reach the panels, the loading overlay and the countdown. The countdown shows the
 * remaining time only while Global.registerFlag is set, and when it ends it shows the resend
 * panel, which returns the user to the first step.
 */
package ir.valneno.ibastani_app;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.wang.avi.AVLoadingIndicatorView;

import ir.valneno.ibastani_app.Services.APIsetup;

import java.util.concurrent.TimeUnit;

public class Act_Otp1 extends AppCompatActivity {
    Button enter;
    Button send;
    ImageView img;
    /**
     * These are public static so code outside the activity can reach them; each onCreate
     * overwrites them with the views of the newest instance.
     */
    public static AVLoadingIndicatorView avl;
    public static EditText txt_code, txt_phone;
    public static RelativeLayout firstotp, secondotp, relSendagain;
    public static TextView txtinfo, txt_time_show, rules;
    public static CheckBox checkbox_rules;
    public static TextView waiting;
    public static EditText showcode;
    public static RelativeLayout relload;
    /**
     * Built in onCreate with a 100000 ms span and a 1000 ms step; nothing in this class starts it.
     */
    public static CountDownTimer countDownTimer;
    public static ImageView call_icon, call_icon_s, insta_icon, insta_icon_s;
    public static ImageView tele_icon, tele_icon_s;
    boolean rulesAccepted = false;
    public static SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act__otp1);
        // Stores the running instance in Global so other classes can reach this screen.
        Global.Act_Otp1 = Act_Otp1.this;
        tele_icon_s = findViewById(R.id.tele_icon_s);
        tele_icon = findViewById(R.id.tele_icon);
        txt_code = findViewById(R.id.txt_code);
        txt_phone = findViewById(R.id.txt_phone);
        txtinfo = findViewById(R.id.txtinfo);
        waiting = findViewById(R.id.txtwaiting);
        send = findViewById(R.id.btn_send);
        enter = findViewById(R.id.btn_Enter);
        showcode = findViewById(R.id.txt_showcode);
        firstotp = findViewById(R.id.Otp1);
        secondotp = findViewById(R.id.Otp2);
        img = findViewById(R.id.imgicefisrtOTP);
        avl = findViewById(R.id.myAVI);
        txt_time_show = findViewById(R.id.txt_time_show);
        relload = findViewById(R.id.relLoad);
        call_icon = findViewById(R.id.call_icon);
        call_icon_s = findViewById(R.id.call_icon_s);
        rules = findViewById(R.id.rules);
        checkbox_rules = findViewById(R.id.checkbox_rules);
        relSendagain = findViewById(R.id.relSendagain);
        insta_icon_s = findViewById(R.id.insta_icon_s);
        insta_icon = findViewById(R.id.insta_icon);
        // Called after the findViewById calls, so firstotp and img are already set when the
        // animation starts.
        showitemsbyanimation();
        // Send starts disabled with the grey shape; only the rules checkbox enables it.
        send.setEnabled(false);
        send.setBackgroundResource(R.drawable.shape_btn_disable);

        // the send button is only usable once the rules are accepted
        checkbox_rules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The handler sets the box itself from rulesAccepted instead of reading it, so the
                // flag, the box and the button agree after every tap: the first tap checks and
                // enables, the next unchecks and disables.
                if (!rulesAccepted) {

                    checkbox_rules.setChecked(true);
                    send.setEnabled(true);
                    send.setBackgroundResource(R.drawable.shape_btnsend);
                    rulesAccepted = true;

                } else if (rulesAccepted) {

                    checkbox_rules.setChecked(false);
                    send.setEnabled(false);
                    send.setBackgroundResource(R.drawable.shape_btn_disable);
                    rulesAccepted = false;

                }

            }
        });

        rules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the rules page in whatever app handles ACTION_VIEW for the link; if no app
                // can, startActivity throws ActivityNotFoundException.
                Uri uriUrl = Uri.parse("https://shop.example/?fa/pages/6/70");
                Intent launchBrowser = new Intent();
                launchBrowser.setAction(Intent.ACTION_VIEW);
                launchBrowser.setData(uriUrl);
                startActivity(launchBrowser);

            }
        });

        // 100000 ms in total with a tick every 1000 ms, which gives about 100 ticks over about 100
        // seconds.
        countDownTimer = new CountDownTimer(100000, 1000) {
            @Override
            public void onTick(long l) {
                // A tick changes the UI only while Global.registerFlag is set, and each such tick
                // also hides the resend panel.
                if (Global.registerFlag) {
                    relSendagain.setVisibility(View.GONE);
                    // The first field is the seconds within the current minute and the second is
                    // whole minutes. For example, at l = 75000, toSeconds gives 75 and toMinutes
                    // gives 1, so 75 - 60 = 15 and the text ends in "15: 01".
                    txt_time_show.setText("زمان باقیمانده: " + String.format("%02d: %02d",
                            TimeUnit.MILLISECONDS.toSeconds(l) -
                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(l)),
                            TimeUnit.MILLISECONDS.toMinutes(l)));
                }
            }

            @Override
            public void onFinish() {
                // onFinish does not check registerFlag; it always replaces the time text and shows
                // the resend panel.
                txt_time_show.setText("زمان شما به شما به پایان رسید.");
                relSendagain.setVisibility(View.VISIBLE);

            }
        };

        relSendagain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Showing the first panel again lets the user edit the number and press send once
                // more.
                firstotp.setVisibility(View.VISIBLE);
                secondotp.setVisibility(View.GONE);

            }
        });

        // Both fonts load from the assets folder, and createFromAsset throws when a file is
        // missing, so these names must match the asset files.
        Typeface face = Typeface.createFromAsset(getAssets(), "BMIFONT_1.TTF");
        Typeface face1 = Typeface.createFromAsset(getAssets(), "IRANSANSWEB_BOLD.TTF");
        txt_code.setTypeface(face);
        txt_phone.setTypeface(face);
        txtinfo.setTypeface(face);
        showcode.setTypeface(face);
        waiting.setTypeface(face);
        send.setTypeface(face1);
        enter.setTypeface(face1);

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the character count is checked: any text of exactly 11 characters reaches
                // register.
                if (txt_phone.getText().toString().length() == 11) {

                    // The overlay is shown before the request, and nothing in this class hides it
                    // again.
                    relload.setVisibility(View.VISIBLE);
                    avl.setVisibility(View.VISIBLE);
                    avl.show();
                    APIsetup apiSetup = new APIsetup();
                    apiSetup.register(txt_phone.getText().toString(), v);

                } else {
                    Toast.makeText(Act_Otp1.this, "لطفا شماره را به درستی وارد کنید", Toast.LENGTH_SHORT).show();
                }

            }
        });

        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Exactly four characters are required; any other length only shows the toast.
                if ( showcode.getText().toString().length()==4) {

                    APIsetup apiSetup = new APIsetup();
                    apiSetup.verify(txt_phone.getText().toString(), txt_code.getText().toString(), v);

                } else {
                    Toast.makeText(Act_Otp1.this, "لطفا کد را به صورت چهار رقمی وارد کنید.", Toast.LENGTH_SHORT).show();
                }

            }
        });


        call_icon_s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+"09100000000"));
                startActivity(callIntent);

            }
        });


        call_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This repeats the call_icon_s action, so a new number must be changed in both
                // places.
                Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+"09100000000"));
                startActivity(callIntent);

            }
        });

        tele_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This opens the channel link through ACTION_VIEW; tele_icon_s uses the same
                // address.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://telegram.me/example_channel"));
                startActivity(intent);

            }
        });

        tele_icon_s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://telegram.me/example_channel"));
                startActivity(intent);

            }
        });

        insta_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // insta_icon_s opens this same address, so a change must go to both.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/example_shop"));
                startActivity(intent);

            }
        });

        insta_icon_s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/example_shop"));
                startActivity(intent);

            }
        });


    }

    /**
     * Left empty, so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Stores the number under the key "phone" with a synchronous commit; Act_splash reads this key
     * at startup and skips sign-up when it holds a value. Global.context must be set before this
     * runs.
     */
    public void writeSharedpreferences(String userPhone) {

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(Global.context);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putString("phone", userPhone);
        editor.commit();

    }

    public void showitemsbyanimation() {

        // Fades the first panel to full opacity over 1000 ms, and only when that ends scales the
        // icon to full size over 300 ms. Both have a visible effect only if the layout starts them
        // lower.
        firstotp.animate().alpha(1).setDuration(1000).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                img.animate().scaleX(1).scaleY(1).setDuration(300);


            }
        });


    }

}
