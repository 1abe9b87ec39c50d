/*
 * Robolectric tests for WatchHistoryActivity, which lists the videos stored in HistoryDatabase and
 * lets each row remove, download, share or open them. record writes a video into the database
 * before open builds the activity, so each test sets up its history first. serverVideo supplies a
 * video model as the server currently holds it, and reading it again after an action shows whether
 * the server counted a download or share. open idles the main looper so loading has finished, and
 * row and title read laid-out rows.
 */
package in.evlevo.shortvideoapp.local;

import static in.evlevo.shortvideoapp.TestServer.goOffline;
import static in.evlevo.shortvideoapp.TestServer.idle;
import static in.evlevo.shortvideoapp.TestServer.serverVideo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.TestServer;
import in.evlevo.shortvideoapp.category.MainActivity;
import in.evlevo.shortvideoapp.category.model.VideoResponse.VideoModel;
import in.evlevo.shortvideoapp.videodetails.VideoDetailsActivity;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.HistoryDatabase;

/** The watch history, opened from the library page (MainActivity page 3). */
@RunWith(RobolectricTestRunner.class)
public class WatchHistoryActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by open or by the navigation test, then read by row and title.
     */
    private WatchHistoryActivity activity;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void libraryPageOpensTheHistoryTheFeedRecorded() {
        MainActivity main = TestServer.startApp();
        main.findViewById(R.id.navigation_menu_downloads).performClick();
        idle();
        // The downloads menu item puts the view pager on page 3, where the watch-history entry
        // lives.
        assertEquals(3, main.mViewpager.getCurrentItem());
        main.findViewById(R.id.f_library_tv_watch_history).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WatchHistoryActivity.class.getName(), next.getComponent().getClassName());

        activity = Robolectric.buildActivity(WatchHistoryActivity.class, next).setup().visible().get();
        // startApp's feed already recorded history, so a count above zero proves the feed writes
        // to the database, and the adapter shows every recorded row.
        int recorded = new HistoryDatabase(app).getHistoryCursor().getCount();
        assertTrue(recorded > 0);
        assertEquals(recorded, activity.adapter.getItemCount());
    }

    @Test
    public void emptyHistorySaysSo() {
        // Nothing is recorded in this test, so the error view shows the history_empty title.
        open();
        assertEquals(View.VISIBLE, activity.mErrorView.getVisibility());
        assertEquals(app.getString(R.string.history_empty), activity.mErrorView.titleView.getText().toString());
        assertEquals(0, activity.adapter.getItemCount());
    }

    @Test
    public void listsTheRecordedVideosNewestFirst() throws Exception {
        // Recorded in this order, they are listed in reverse: Rainy Window, the later one, sits at
        // position 0.
        record(serverVideo("Morning Sunrise"));
        record(serverVideo("Rainy Window"));
        open();
        assertEquals(2, activity.adapter.getItemCount());
        assertEquals("Rainy Window", title(0));
        assertEquals("Morning Sunrise", title(1));
        // The pull-to-refresh layout is disabled on this screen.
        assertFalse(activity.mAVideoListSrlVideoView.isEnabled());
    }

    @Test
    public void removesAVideoAfterTheConfirmation() throws Exception {
        record(serverVideo("Morning Sunrise"));
        record(serverVideo("Rainy Window"));
        open();
        // iVideo_ivLikeUnlike is this row's remove button; after confirming, both the list and the
        // database lose the newest entry, leaving Morning Sunrise.
        row(0).findViewById(R.id.iVideo_ivLikeUnlike).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, activity.adapter.getItemCount());
        assertEquals("Morning Sunrise", title(0));
        assertEquals(1, new HistoryDatabase(app).getHistoryCursor().getCount());
    }

    @Test
    public void downloadsTheVideoOnceAndCountsIt() throws Exception {
        VideoModel video = serverVideo("Temple Bells");
        record(video);
        open();
        row(0).findViewById(R.id.iVideo_ivDownload).performClick();
        assertEquals(app.getString(R.string.start_download), ShadowToast.getTextOfLatestToast());
        // The saved file is named from the video id and title, as in "<id>_Temple Bells.mp4".
        File file = new File(activity.downloadDirectory, video.getVId() + "_Temple Bells.mp4");
        // The row's own download count reaches 1 once the download completes; the fresh server
        // model then shows a higher count than the one recorded.
        TestServer.waitFor(() -> activity.videoList.get(0).getmDownloadCount() == 1);
        assertTrue(file.length() > 0);
        assertTrue(serverVideo("Temple Bells").getmDownloadCount() > video.getmDownloadCount());

        // The file now exists, so a second tap only toasts already_downloaded.
        row(0).findViewById(R.id.iVideo_ivDownload).performClick();
        assertEquals(app.getString(R.string.already_downloaded), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesAfterDownloadingAndCountsIt() throws Exception {
        VideoModel video = serverVideo("Old Friends");
        record(video);
        open();
        row(0).findViewById(R.id.iVideo_ivShare).performClick();
        // Sharing first downloads the file; the wait ends once the row's share count is 1, by
        // which time the chooser has been started.
        TestServer.waitFor(() -> activity.videoList.get(0).getmShareCount() == 1);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The stream URI ends with the file name percent-encoded, so the space in "Old Friends"
        // appears as %20.
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith(video.getVId() + "_Old%20Friends.mp4"));
        assertTrue(serverVideo("Old Friends").getmShareCount() > video.getmShareCount());
    }

    @Test
    public void aDownloadEndingOfflineShowsTheOfflineViewOverAnEmptyList() throws Exception {
        record(serverVideo("Temple Bells"));
        open();
        row(0).findViewById(R.id.iVideo_ivDownload).performClick();
        // Going offline right after the tap makes the download end offline; the error view then
        // appears.
        goOffline();
        TestServer.waitFor(() -> activity.mErrorView.getVisibility() == View.VISIBLE);
        // Advancing the main looper 50 ms runs posted UI work before the title and the empty list
        // are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals(app.getString(R.string.no_internet_error), activity.mErrorView.titleView.getText().toString());
        assertEquals(0, activity.mAVideoListRvVideoList.getChildCount());
    }

    @Test
    public void thumbnailOpensTheDetailsOrSaysOffline() throws Exception {
        VideoModel video = serverVideo("Ocean Waves");
        record(video);
        open();
        row(0).findViewById(R.id.iVideo_flVideoThumbImgHolder).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(video.getVId(), ((VideoModel) details.getSerializableExtra("pass_video_data")).getVId());

        // Settles the first opening before going offline, so the second tap is judged on
        // connectivity alone: it toasts and starts nothing.
        idle();
        goOffline();
        row(0).findViewById(R.id.iVideo_flVideoThumbImgHolder).performClick();
        assertEquals(app.getString(R.string.no_internet_error), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private void record(VideoModel video) {
        new HistoryDatabase(app).addToHistory(video);
    }

    private void open() {
        activity = Robolectric.buildActivity(WatchHistoryActivity.class).setup().visible().get();
        idle();
    }

    private View row(int position) {
        return activity.mAVideoListRvVideoList.findViewHolderForAdapterPosition(position).itemView;
    }

    private String title(int position) {
        return ((TextView) row(position).findViewById(R.id.iVideo_txtVideoTitle)).getText().toString();
    }
}
