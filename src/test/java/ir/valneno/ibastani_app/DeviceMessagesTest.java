/*
 * Feeds fake device messages to the app: an SMS to Act_Otp1's code field and push messages to the
 * Firebase messaging service. pdu builds raw SMS-DELIVER bytes, and sms sends them in an ordered
 * SMS_RECEIVED broadcast with the same extras the platform uses, then runs the looper. The SMS
 * test checks that the shop's number with the right code fills the field, while other senders,
 * plain text and a short code leave it empty, and that a lower-priority receiver still gets a
 * foreign SMS. The push test reads the posted notification and its intent through Robolectric
 * shadows.
 */
package ir.valneno.ibastani_app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import ir.valneno.ibastani_app.classes.MyFirebaseMessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/** J3 the code from an SMS and J19 a push message. */
public class DeviceMessagesTest extends ShopTest {
    /** A GSM SMS-DELIVER PDU from an international number with a 7-bit text. */
    static byte[] pdu(String sender, String text) {
        // Bytes in order: service-center length, first octet, sender, protocol id, coding scheme,
        // timestamp, text length, packed text; the leading "+" of the sender is dropped.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        String digits = sender.substring(1);
        out.write(0x00);
        out.write(0x04);
        // The address length counts digits, not bytes.
        out.write(digits.length());
        out.write(0x91);
        // An odd number of digits is padded with F to fill the last byte.
        String padded = digits.length() % 2 == 0 ? digits : digits + "F";
        for (int i = 0; i < padded.length(); i += 2) {
            // Each pair is written swapped: for "+98912345678" the pairs "98" and "8F" become 0x89
            // and 0xF8.
            out.write(Integer.parseInt("" + padded.charAt(i + 1) + padded.charAt(i), 16));
        }
        // Protocol id and data coding scheme are both zero, the default 7-bit alphabet.
        out.write(0x00);
        out.write(0x00);
        out.write(new byte[]{0x62, 0x21, 0x61, 0x21, 0x00, 0x00, 0x00}, 0, 7);
        // The length counts characters (septets), not packed bytes.
        out.write(text.length());
        int bits = 0, value = 0;
        // Each character's 7 bits go above the leftover bits and whole bytes are written low
        // first: for "Hi", 0x48 then 0x69 << 7 give 0x34C8, so C8 is written and 0x34 is left
        // over.
        for (char c : text.toCharArray()) {
            value |= c << bits;
            bits += 7;
            while (bits >= 8) {
                out.write(value & 0xFF);
                value >>= 8;
                bits -= 8;
            }
        }
        // Flushes the leftover bits as a last partial byte, e.g. the 0x34 of "Hi".
        if (bits > 0) {
            out.write(value);
        }
        return out.toByteArray();
    }

    static void sms(String sender, String text) {
        Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED");
        intent.putExtra("pdus", new Object[]{pdu(sender, text)});
        intent.putExtra("format", "3gpp");
        // Sent ordered so receivers run one after another by priority and can stop it.
        RuntimeEnvironment.getApplication().sendOrderedBroadcast(intent, null);
        idle();
    }

    @Test
    public void smsFromShopFillsCodeOthersDoNot() {
        Act_Otp1 otp = sendCode("09127770001", "");
        String code = String.valueOf(server.smsCode("09127770001"));
        List<String> others = new ArrayList<>();
        IntentFilter filter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        // Priority −1 puts this receiver after the app's own, so it counts only what the app lets
        // through.
        filter.setPriority(-1);
        otp.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                others.add(intent.getAction());
            }
        }, filter);
        sms("+98912345678", "Code:9876");
        assertEquals("", Act_Otp1.showcode.getText().toString());
        // The foreign-number message reached the later receiver.
        assertEquals(1, others.size());
        sms(otp.getString(R.string.PhoneNumber), "Hello");
        // A code that is too short is ignored like plain text.
        sms(otp.getString(R.string.PhoneNumber), "Code:12");
        assertEquals("", Act_Otp1.showcode.getText().toString());
        sms(otp.getString(R.string.PhoneNumber), "Code:" + code);
        assertEquals(code, Act_Otp1.showcode.getText().toString());
    }

    @Test
    public void pushWithResultShowsNotificationOpeningMain() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        Bundle data = new Bundle();
        data.putString("Result", "سفارش شما ارسال شد");
        // The data payload carries the text under the "Result" key.
        service.onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("سفارش شما ارسال شد", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ActivityMain.class.getName(), open.getComponent().getClassName());
        Bundle notificationOnly = new Bundle();
        // These keys make RemoteMessage carry a notification part with a body and no "Result"
        // data.
        notificationOnly.putString("gcm.n.e", "1");
        notificationOnly.putString("gcm.n.body", "تخفیف تازه");
        service.onMessageReceived(new RemoteMessage(notificationOnly));
        // The second notification is read again at index 0 and must show the new body.
        notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("تخفیف تازه", notification.extras.getString(Notification.EXTRA_TEXT));
    }
}
