/*
 * Turns an incoming Firebase push that carries text into a system notification. onMessageReceived
 * picks the text, and sendNotification shows it under the title "push"; tapping the notification
 * opens ActivityMain.
 */
package ir.valneno.ibastani_app.classes;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import ir.valneno.ibastani_app.ActivityMain;
import ir.valneno.ibastani_app.R;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    /**
     * Firebase calls this for data pushes. It calls it for notification pushes only while the app
     * is in the foreground; in the background the system shows those itself and this method is not
     * reached.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        //Displaying data in log
        Log.e("sss","ss");
        // The data payload's "Result", or else the push's own notification text, becomes the
        // notification text. A push with neither shows nothing.
        String messageBody = remoteMessage.getData().get("Result");
        if (messageBody == null && remoteMessage.getNotification() != null)
            messageBody = remoteMessage.getNotification().getBody();
        if (messageBody == null)
            return;
        Log.e("Notification",messageBody);
        sendNotification(messageBody,
                "push");
    }

    //This method is only generating push notification
    private void sendNotification(String messageBody,String title) {
        Log.e("sss",messageBody);
        Intent intent = new Intent(this, ActivityMain.class);
        // CLEAR_TOP: if ActivityMain is already in the task, the activities above it are closed
        // instead of another copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this PendingIntent be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT);
        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this)
                        .setSmallIcon(R.drawable.img_basket_pink)
                        .setContentTitle(title)
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);

        // The notification id is always 0, so a new push replaces the one still showing instead of
        // adding a second one.
        notificationManager.notify(0, mBuilder.build());

    }
}
