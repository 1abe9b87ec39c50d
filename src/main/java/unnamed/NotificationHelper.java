/*
 * show creates the channel and builds a text notification that opens the given intent. When a
 * picture URL is given, it blocks while Glide loads the picture and then switches to the
 * big-picture style. The notification id and the PendingIntent request code both come from
 * timeStamp's hash, so two pushes with the same time stamp replace each other. canShow is a
 * separate foreground check, and createChannel is shared with ProgressNotifier.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.bumptech.glide.Glide;

import org.json.JSONObject;

import in.evlevo.shortvideoapp.R;

/**
 * Posts the push notifications. Runs on the messaging service's worker thread, so a picture is
 * fetched in place.
 */
public class NotificationHelper {

    private final Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    /** True while none of the app's screens is in the foreground. */
    public static boolean canShow(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningAppProcesses can return null, so the result is checked before the loop; the
        // loop then calls it again.
        if (manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
                // Only this app's own process counts, so another app being in the foreground does
                // not block the notification.
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && process.processName.equals(context.getPackageName())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Shows title and message, opening intent on a tap; a non-empty imageUrl is shown as a big
     * picture. timeStamp is epoch milliseconds as text. options is not used.
     */
    public void show(String title, String message, String timeStamp, Intent intent, String imageUrl, JSONObject options, String channelId) {
        createChannel(context, channelId);
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent that has the same
        // request code.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, timeStamp.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Long.parseLong throws on a time stamp that is not a number, before anything is posted.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.app_icon)
                .setContentTitle(title)
                .setContentText(message)
                .setWhen(Long.parseLong(timeStamp))
                .setShowWhen(true)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        if (!TextUtils.isEmpty(imageUrl)) {
            try {
                // submit().get() waits on the calling thread until Glide delivers the bitmap or
                // fails.
                Bitmap picture = Glide.with(context).asBitmap().load(imageUrl).submit().get();
                // This big-picture style replaces the big-text style set above.
                builder.setLargeIcon(picture)
                        .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(picture).setSummaryText(message));
            } catch (Exception e) {
                // Without the picture the text notification is shown.
            }
        }
        NotificationManagerCompat.from(context).notify(timeStamp.hashCode(), builder.build());
    }

    static void createChannel(Context context, String channelId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists is allowed, so this runs before every post.
            // The channel takes the app's name.
            context.getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(channelId, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
    }
}
