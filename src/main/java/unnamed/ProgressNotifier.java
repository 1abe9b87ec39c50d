/*
 * showProgress makes the channel named by a string resource and posts a bar filled to percent
 * under the fixed NOTIFICATION_ID, so each call replaces the earlier notification rather than
 * adding one.
 */
package unnamed;

import android.content.Context;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import in.evlevo.shortvideoapp.R;

/**
 * The download-progress notification. Callers build a new notifier on every progress tick, so all
 * of them post under one id and update the same notification.
 */
public class ProgressNotifier {

    private static final int NOTIFICATION_ID = 1001;
    private final Context context;

    public ProgressNotifier(Context context) {
        this.context = context.getApplicationContext();
    }

    /** percent is a whole number from 0 to 100, as text. */
    public void showProgress(String percent, String title, String text) {
        String channelId = context.getString(R.string.notification_channel_id_simple);
        NotificationHelper.createChannel(context, channelId);
        // Integer.parseInt throws on text such as "45.5" or empty text.
        int progress = Integer.parseInt(percent);
        // The notification stays ongoing below 100 and can be dismissed at 100. setOnlyAlertOnce
        // keeps the updates after the first silent.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.app_icon)
                .setContentTitle(title)
                .setContentText(text)
                .setSubText(percent + "%")
                .setProgress(100, progress, false)
                .setOngoing(progress < 100)
                .setOnlyAlertOnce(true);
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build());
    }
}
