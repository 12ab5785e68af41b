package ir.valneno.ibastani_app.classes;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import ir.valneno.ibastani_app.Act_Otp1;
import ir.valneno.ibastani_app.Global;
import ir.valneno.ibastani_app.R;

/**
 * Fills the OTP field when an SMS arrives from the number in R.string.PhoneNumber.
 */
public class BRSMS extends BroadcastReceiver {

    public void onReceive(Context context, Intent intent) {
        if(intent.getAction().equals(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)) {
            Bundle bundle = intent.getExtras();

            if(bundle != null) {
                // "pdus" holds one byte[] per segment, so a long SMS arrives as several entries.
                Object[] pdus = (Object[]) bundle.get("pdus");

                if(pdus != null) {
                    for (Object pdu: pdus) {
                        SmsMessage sms = getIncomingMessage(pdu, bundle);
                        String sender = sms.getDisplayOriginatingAddress();
                        String body = sms.getDisplayMessageBody();
                        // This is an exact string match, so the resource must use the same number
                        // format the network reports.
                        if(sender.equals(context.getString(R.string.PhoneNumber))) {
                            // The 4-digit code follows the first ':' in the message
                            String[] parts = body.split(":");
                            // For "Code:5821 thanks", parts[1] is "5821 thanks" and code becomes
                            // "5821". A message, or a later part of one, without a colon and four
                            // characters after it carries no code.
                            if (parts.length > 1 && parts[1].length() >= 4) {
                                String code = parts[1].substring(0,4);
                                // showcode is static, and this check guards against the OTP screen
                                // not existing.
                                if(Global.Act_Otp1 != null)
                                    Act_Otp1.showcode.setText(code);
                            }

                            // Only the shop's messages stop here; other texts go on to other apps.
                            abortBroadcast();
                        }
                    }
                }
            }
        }
    }

    private SmsMessage getIncomingMessage(Object pdu, Bundle bundle) {
        SmsMessage currentSms;
        // From API 23 the "format" extra (3gpp or 3gpp2) is passed so the PDU is parsed in the
        // right encoding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            String format = bundle.getString("format");
            currentSms = SmsMessage.createFromPdu((byte[]) pdu, format);
        }
        else
        {
            currentSms = SmsMessage.createFromPdu((byte[]) pdu);
        }

        return currentSms;
    }
}
