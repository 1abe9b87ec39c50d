/*
 * Receives Firebase Cloud Messaging callbacks, turning data payloads into local notifications and
 * saving new registration tokens to the default SharedPreferences. onMessageReceived hands a
 * non-empty data map to handleDataMessage, which reads title, message, type_name and image_uri and
 * picks the Intent to open on tap. It then passes these to showNotification, along with the
 * current time in milliseconds and the simple notification channel. showNotification builds a
 * fresh NotificationHelper for each message, and onNewToken routes the token to storeFcmToken.
 */
package in.evlevo.shortvideoapp.fcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.SplashActivity;
import in.evlevo.shortvideoapp.videodetails.PushNotificationTempActivity;

import java.util.Date;
import java.util.Map;

import org.json.JSONObject;

import unnamed.NotificationHelper;

/**
 * Firebase Class get all the notifications and saves fcm token
 */

public class MyFireBaseMessagingService extends FirebaseMessagingService {
    public static final String TAG = MyFireBaseMessagingService.class.getSimpleName();
    public NotificationHelper notificationHelper;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage == null)
            return;

        // Messages with an empty data map are skipped, so a payload with no data produces nothing
        // from this method. Any exception from handling is printed and swallowed here.
        if (remoteMessage.getData().size() > 0) {
            try {
                handleDataMessage(remoteMessage.getData());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        storeFcmToken(token);
    }

    /**
     * type_name picks the tap target. 1 opens the splash only if NotificationHelper.canShow allows
     * it. 2 always opens the splash. 3 views the "url" value. 4 opens the video screen. Any other
     * number opens the splash. A missing or non-numeric type_name makes Integer.parseInt throw, and
     * the outer catch then drops the message with no notification.
     */
    public final void handleDataMessage(Map<String, String> data) {

        try {
            String title = data.get("title");
            String message = data.get("message");
            String type_name = data.get("type_name");
            String image_uri = data.get("image_uri");

            // Default tap target: the launcher entry of SplashActivity. FLAG_ACTIVITY_NEW_TASK is
            // needed because the Intent comes from a service and not from an Activity.
            Intent resultIntent = new Intent(getApplicationContext(), SplashActivity.class);
            resultIntent.setAction(Intent.ACTION_MAIN);
            resultIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            if (Integer.parseInt(type_name) == 1) {
                if (NotificationHelper.canShow(getApplicationContext())) {
                    // The timestamp is the current epoch time in milliseconds, turned into a
                    // string.
                    showNotification(getApplicationContext(), title, message, String.valueOf(new Date().getTime()),
                            resultIntent, image_uri, null, getResources().getString(R.string.notification_channel_id_simple));
                }
            } else if (Integer.parseInt(type_name) == 2) {
                showNotification(getApplicationContext(), title, message, String.valueOf(new Date().getTime()),
                        resultIntent, image_uri, null, getResources().getString(R.string.notification_channel_id_simple));
            } else if (Integer.parseInt(type_name) == 3) {
                Intent outWebIntent = new Intent(Intent.ACTION_VIEW);
                // A missing url makes Uri.parse receive null and throw, and the outer catch then
                // drops the message with no notification.
                outWebIntent.setData(Uri.parse(data.get("url")));
                showNotification(getApplicationContext(), title, message, String.valueOf(new Date().getTime()),
                        outWebIntent, image_uri, null, getResources().getString(R.string.notification_channel_id_simple));
            } else if (Integer.parseInt(type_name) == 4) {
                // This branch has its own try. If video_data is missing, is not JSON, or lacks an
                // integer video_id, the exception is printed here and no notification is shown,
                // without reaching the outer catch.
                try {
                    String video_data = data.get("video_data");
                    JSONObject videoObj = new JSONObject(video_data);
                    int videoId = videoObj.getInt("video_id");

                    Intent videoIntent = new Intent(getApplicationContext(), PushNotificationTempActivity.class);
                    // push_type is always 4 on this branch, and video_id carries the parsed id for
                    // PushNotificationTempActivity.
                    videoIntent.putExtra("push_type", Integer.valueOf(type_name));
                    videoIntent.putExtra("video_id", videoId);
                    videoIntent.setAction(Intent.ACTION_MAIN);
                    videoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    showNotification(getApplicationContext(), title, message, String.valueOf(new Date().getTime()),
                            videoIntent, image_uri, null, getResources().getString(R.string.notification_channel_id_simple));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                showNotification(getApplicationContext(), title, message, String.valueOf(new Date().getTime()),
                        resultIntent, image_uri, null, getResources().getString(R.string.notification_channel_id_simple));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }



    }

    public final void showNotification(Context context, String title, String message, String timeStamp, Intent intent, String image_url, JSONObject options, String channel) {
        // Each message gets a new helper, so the public field holds the one from the most recent
        // call.
        notificationHelper = new NotificationHelper(context);
        notificationHelper.show(title, message, timeStamp, intent, image_url, options, channel);
    }

    public final void storeFcmToken(String token) {
        SharedPreferences topicPref = PreferenceManager.getDefaultSharedPreferences(MyFireBaseMessagingService.this);
        // Resets is_subscribe_to_topic to false whenever a token arrives, then stores the token.
        // Each edit is written with its own synchronous commit, so both values are on disk before
        // onNewToken returns.
        topicPref.edit().putBoolean("is_subscribe_to_topic", false).commit();
        topicPref.edit().putString("fcm_token", token).commit();
    }


}
