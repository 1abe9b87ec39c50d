/*
 * Robolectric tests that feed FCM-shaped intents to MyFireBaseMessagingService and check the
 * notifications it posts, how it stores a new token, and how PushNotificationTempActivity turns a
 * tapped video push into screens. Each delivery goes through deliver, which builds and starts the
 * service and then blocks until the service stops itself. Only after that do the tests read the
 * shadow NotificationManager through posted or takePosted. tapTarget recovers the Intent behind a
 * notification's PendingIntent, so a test can check where a tap would lead without sending it. The
 * later tests build PushNotificationTempActivity directly with the extras a video notification
 * carries, and steer the test server's replies or connectivity.
 */
package in.evlevo.shortvideoapp.fcm;

import static in.evlevo.shortvideoapp.TestServer.goOffline;
import static in.evlevo.shortvideoapp.TestServer.goOnline;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.SplashActivity;
import in.evlevo.shortvideoapp.TestServer;
import in.evlevo.shortvideoapp.category.MainActivity;
import in.evlevo.shortvideoapp.category.model.VideoResponse;
import in.evlevo.shortvideoapp.videodetails.PushNotificationTempActivity;
import in.evlevo.shortvideoapp.videodetails.TikTokVideoActivityNew;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A pushed message, a new token, and the pushed video. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Application context from Robolectric, assigned in setUp; used for resources, system services
     * and default preferences.
     */
    private Context app;

    @Before
    public void setUp() throws Exception {
        // Called before the application is fetched and before any service or activity is built in
        // a test.
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    /** Delivers the intent to the service as FCM would, and waits until the service has handled it. */
    private void deliver(Intent intent) throws Exception {
        // startCommand(0, 1) passes flags 0 and start id 1; the service's handling may finish
        // later, so asserting straight after this line could see no notification yet. Waiting for
        // isStoppedBySelf makes every later check see the finished result.
        MyFireBaseMessagingService service = Robolectric.buildService(MyFireBaseMessagingService.class, intent).create().startCommand(0, 1).get();
        TestServer.waitFor(() -> shadowOf(service).isStoppedBySelf());
    }

    /**
     * A null typeName or videoData leaves that extra out entirely, which is how the
     * dropped-message test sends a push with no type. image_uri defaults to empty, so only a test
     * that overrides it gets a picture.
     */
    private static Intent message(String typeName, String videoData) {
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("title", "New video").putExtra("message", "Watch it now").putExtra("image_uri", "")
                .putExtra("url", "https://www.example.org/news").putExtra("from", "/topics/AllNotifications");
        if (typeName != null) intent.putExtra("type_name", typeName);
        if (videoData != null) intent.putExtra("video_data", videoData);
        return intent;
    }

    /**
     * Returns every notification the shadow manager still holds, including those from earlier
     * deliveries unless takePosted cancelled them.
     */
    private List<Notification> posted() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** The one notification posted since the last call, cleared for the next. */
    private Notification takePosted() {
        // Fails unless exactly one notification is present; cancelAll then empties the manager so
        // the next call counts only what the next delivery posts.
        List<Notification> all = posted();
        assertEquals(1, all.size());
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        return all.get(0);
    }

    /**
     * contentIntent is the PendingIntent a tap would fire; the shadow hands back the Intent it was
     * created with.
     */
    private static Intent tapTarget(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void aVideoPushPostsANotificationThatOpensTheVideo() throws Exception {
        // Type "4" with video_data {"video_id":3} is a video push; image_uri pointing at the
        // server's thumbnail is what makes EXTRA_PICTURE non-null below.
        deliver(message("4", "{\"video_id\":3}").putExtra("image_uri", app.getString(R.string.api_base_url) + "/thumbnails/3.png"));

        Notification notification = posted().get(0);
        assertEquals(app.getString(R.string.notification_channel_id_simple), notification.getChannelId());
        assertEquals("New video", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE));
        Intent target = tapTarget(notification);
        assertEquals(PushNotificationTempActivity.class.getName(), target.getComponent().getClassName());
        // push_type arrives as the string "4" but is read back as int 4, so the service converts
        // it before putting it on the tap intent.
        assertEquals(4, target.getIntExtra("push_type", 0));
        assertEquals(3, target.getIntExtra("video_id", 0));

        // A second video push for id 5 adds a second notification, while the first notification's
        // tap intent still carries video 3. Each notification therefore keeps its own extras
        // rather than sharing one updated PendingIntent.
        deliver(message("4", "{\"video_id\":5}"));
        assertEquals(2, posted().size());
        assertEquals(3, tapTarget(notification).getIntExtra("video_id", 0));
    }

    @Test
    public void otherTypesOpenTheAppOrTheUrl() throws Exception {
        deliver(message("1", null));
        assertTrue(posted().isEmpty());  // type 1 only while no screen of the app is in the foreground
        // An empty process list makes ActivityManager report nothing running, so the app no longer
        // counts as in the foreground and the second type-1 push is posted.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(new ArrayList<>());
        deliver(message("1", null));
        assertEquals(SplashActivity.class.getName(), tapTarget(takePosted()).getComponent().getClassName());

        // Types 1 and 2 both open SplashActivity, while type 3 below opens the message's url as an
        // ACTION_VIEW intent.
        deliver(message("2", null));
        assertEquals(SplashActivity.class.getName(), tapTarget(takePosted()).getComponent().getClassName());

        deliver(message("3", null));
        Intent web = tapTarget(takePosted());
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://www.example.org/news", web.getDataString());
    }

    @Test
    public void aMissingOrBadTypeOrVideoIsDropped() throws Exception {
        // Four pushes that must all post nothing: no type, a non-numeric type, video JSON without
        // video_id, and text that is not JSON.
        deliver(message(null, null));
        deliver(message("news", null));
        deliver(message("4", "{\"id\":3}"));
        deliver(message("4", "not json"));

        assertTrue(posted().isEmpty());
    }

    @Test
    public void aNewTokenIsStoredAndTheTopicSubscribedAgain() throws Exception {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // The flag starts true so that reading false afterwards proves the token delivery reset
        // it; commit writes synchronously before the service reads it.
        prefs.edit().putBoolean("is_subscribe_to_topic", true).commit();

        // A NEW_TOKEN intent carrying the token extra, as FCM delivers a refreshed token; it is
        // stored under fcm_token.
        deliver(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "tok-123"));

        assertEquals("tok-123", prefs.getString("fcm_token", null));
        assertFalse(prefs.getBoolean("is_subscribe_to_topic", true));
    }

    @Test
    public void thePushedVideoOpensInThePlayerAboveTheMainScreen() throws Exception {
        // Same extras the video notification's tap intent carried in the first test.
        Intent tap = new Intent(app, PushNotificationTempActivity.class).putExtra("push_type", 4).putExtra("video_id", 3);
        PushNotificationTempActivity activity = Robolectric.buildActivity(PushNotificationTempActivity.class, tap).setup().get();

        // The activity fetches the video and finishes itself; waitFor polls until that has
        // happened.
        TestServer.waitFor(activity::isFinishing);
        // Both intents are taken from the started-activity record: one for the player and one for
        // MainActivity, which is also started in this case.
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(TikTokVideoActivityNew.class.getName(), player.getComponent().getClassName());
        // The player gets a one-item list holding the fetched video 3, with index 0 selected.
        assertEquals(0, player.getIntExtra("selected_index", -1));
        @SuppressWarnings("unchecked")
        ArrayList<VideoResponse.VideoModel> videos = (ArrayList<VideoResponse.VideoModel>) player.getSerializableExtra("pass_video_data");
        assertEquals(3, videos.get(0).getVId());
    }

    @Test
    public void aFailedReplySaysSoAndAnEmptyOneShowsNotFound() throws Exception {
        Intent tap = new Intent(app, PushNotificationTempActivity.class).putExtra("push_type", 4).putExtra("video_id", 3);
        // The popular-videos endpoint answers 500, so the lookup fails; the network error toast
        // appears and the activity stays open.
        TestServer.serverAnswers("/api/videos/popular", 500, "{}");
        PushNotificationTempActivity failed = Robolectric.buildActivity(PushNotificationTempActivity.class, tap).setup().get();
        TestServer.waitFor(() -> app.getString(R.string.str_network_msg_error).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(failed.isFinishing());

        // A successful reply with an empty data array makes the error view show the not-found
        // title, and no screen is started.
        TestServer.serverAnswers("/api/videos/popular", 200, "{\"status\":true,\"message\":\"\",\"count\":0,\"data\":[]}");
        PushNotificationTempActivity empty = Robolectric.buildActivity(PushNotificationTempActivity.class, tap).setup().get();
        TestServer.waitFor(() -> empty.errorView.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.str_video_not_found), empty.errorView.titleView.getText().toString());
        assertFalse(empty.isFinishing());
        assertNull(shadowOf(empty).getNextStartedActivity());
    }

    @Test
    public void offlineThePushedVideoShowsTheErrorViewWithRetry() throws Exception {
        // Going offline before setup makes the activity show the no-internet error view during
        // setup itself, so the asserts below need no waiting.
        goOffline();
        Intent tap = new Intent(app, PushNotificationTempActivity.class).putExtra("push_type", 4).putExtra("video_id", 3);
        PushNotificationTempActivity activity = Robolectric.buildActivity(PushNotificationTempActivity.class, tap).setup().get();

        assertEquals(View.VISIBLE, activity.errorView.getVisibility());
        assertEquals(app.getString(R.string.no_internet_title), activity.errorView.titleView.getText().toString());

        goOnline();
        // With the activity no longer the task root, the retry starts only the player and nothing
        // else, whereas the first test, run as task root, also saw MainActivity started.
        shadowOf(activity).setIsTaskRoot(false);
        activity.errorView.retryButton.performClick();
        TestServer.waitFor(activity::isFinishing);
        assertEquals(TikTokVideoActivityNew.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
