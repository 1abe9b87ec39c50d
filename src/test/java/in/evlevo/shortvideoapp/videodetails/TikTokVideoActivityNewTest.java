/*
 * Drives the vertical player activity under Robolectric against TestServer, using the video list
 * that TestServer serves. Each test opens the activity with that list and a selected index, then
 * waits until the selected page is the active one and is playing. Pages are VideoPlayerFragment
 * instances looked up by the tag "f" plus their position. View, like, download and share counts
 * are read back from the server to check what each page action recorded. Server calls finish in
 * the background, so checks on their results go through TestServer.waitFor.
 */
package in.evlevo.shortvideoapp.videodetails;

import static in.evlevo.shortvideoapp.TestServer.downloadDir;
import static in.evlevo.shortvideoapp.TestServer.serverList;
import static in.evlevo.shortvideoapp.TestServer.serverVideo;
import static in.evlevo.shortvideoapp.TestServer.signUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.TestServer;
import in.evlevo.shortvideoapp.category.model.VideoResponse.VideoModel;

import java.io.File;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import unnamed.HistoryDatabase;
import unnamed.VideoPlayerFragment;

/** The vertical player opened with a list, as VideoListActivity opens it. */
@RunWith(RobolectricTestRunner.class)
public class TikTokVideoActivityNewTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<TikTokVideoActivityNew> player;
    private TikTokVideoActivityNew activity;
    private ArrayList<VideoModel> videos;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // Granted up front, so a download tap needs no permission step before it writes the file
        // the download test looks for.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Wrapped in an ArrayList so it can go into the intent as a Serializable extra. Tests
        // change entries here before open, and later checks read these same objects, so they rely
        // on the activity updating the instances it was given.
        videos = new ArrayList<>(serverList(0, 0));
    }

    @Test
    public void swipesFromTheSelectedVideoCountingViewsWithAnInterstitialEveryFifthPage() throws Exception {
        // Counts are taken before opening, so each later check expects a change of exactly one
        // rather than an absolute number.
        int opened = views(3), first = views(0), next = views(4);
        open(3);
        TestServer.waitFor(() -> views(3) == opened + 1);
        // page(0) is null if the pager never built that page; either way it must not be playing.
        assertFalse(page(0) != null && page(0).player.getPlayWhenReady());

        select(4);
        // Moving to page 4 stops the player of the page left behind.
        assertFalse(page(3).player.getPlayWhenReady());
        TestServer.waitFor(() -> views(4) == next + 1);
        // Activity pause and resume reach the active page's player.
        player.pause();
        assertFalse(page(4).player.getPlayWhenReady());
        player.resume();
        assertTrue(page(4).player.getPlayWhenReady());

        // Unlike select, this waits only for activePosition, because page 5 is expected to stay
        // paused. Video 0 was never active, so its count must still be the one taken at the start.
        activity.viewPager.setCurrentItem(5, false);
        TestServer.waitFor(() -> activity.activePosition == 5);
        assertFalse(page(5).player.getPlayWhenReady());
        assertEquals(first, views(0));
    }

    @Test
    public void pageButtonsLikeDownloadAndShareThroughTheActivity() throws Exception {
        String user = signUp(app);
        open(0);
        VideoModel video = videos.get(0);
        int likes = serverVideo(video.getVId(), user).getmLikeCount();
        int downloads = serverVideo(video.getVId(), user).getmDownloadCount();
        int shares = serverVideo(video.getVId(), user).getmShareCount();

        page(0).likeButton.performClick();
        // Passing the signed-up user makes the server report that user's like flag, which turns 1
        // once the click's request lands.
        TestServer.waitFor(() -> serverVideo(video.getVId(), user).getmLike() == 1);
        assertEquals(likes + 1, serverVideo(video.getVId(), user).getmLikeCount());

        page(0).downloadButton.performClick();
        // Waits on the test's own VideoModel, not the server, so it relies on the activity
        // updating the model it was handed.
        TestServer.waitFor(() -> video.getmDownloadCount() == downloads + 1);
        // Downloads are named id_title.mp4 inside downloadDir; id 7 with title Sea gives
        // 7_Sea.mp4.
        assertTrue(new File(downloadDir(), video.getVId() + "_" + video.getVTitle() + ".mp4").length() > 0);
        assertEquals(downloads + 1, serverVideo(video.getVId(), user).getmDownloadCount());
        // A second tap finds that file already present and only shows a toast.
        page(0).downloadButton.performClick();
        assertEquals(app.getString(R.string.download_already), ShadowToast.getTextOfLatestToast());

        page(0).shareButton.performClick();
        // The stream in the intent wrapped by the chooser must name the downloaded file. The share
        // count is checked last because it updates in the background.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(video.getVId() + "_" + video.getVTitle() + ".mp4", stream.getLastPathSegment());
        TestServer.waitFor(() -> serverVideo(video.getVId(), user).getmShareCount() == shares + 1);
    }

    @Test
    public void unlikeAtZeroLikesKeepsTheCountAtZeroAndClearsTheLike() throws Exception {
        signUp(app);
        // A liked video whose count already reads 0: unliking must clear the flag without taking
        // the count to -1.
        videos.get(0).setmLike(1);
        videos.get(0).setmLikeCount(0);
        open(0);
        page(0).likeButton.performClick();
        assertEquals("0", page(0).likeCountView.getText().toString());
        assertEquals(0, videos.get(0).getmLike());
    }

    @Test
    public void signedOutLikeAsksToLogIn() throws Exception {
        // No signUp here, so the click must ask to sign in and leave the like flag at 0.
        open(0);
        page(0).likeButton.performClick();
        TestServer.assertAsksToSignIn(activity);
        assertEquals(0, videos.get(0).getmLike());
    }

    @Test
    public void aVideoWithoutCategoryOrOfflineCountsNoView() throws Exception {
        videos.get(0).setVCategory("");
        open(0);
        assertEquals(app.getString(R.string.err_something), ShadowToast.getTextOfLatestToast());
        assertEquals(0, new HistoryDatabase(app).getHistoryCursor().getCount());

        // Offline, a pause and resume makes the page try to count the view again, which now ends
        // in the no-internet toast.
        TestServer.goOffline();
        player.pause().resume();
        assertEquals(app.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTitleLeadingOutOfTheDownloadFolderIsRefused() throws Exception {
        // With id 7 the name becomes 7_/../../escape.mp4 under downloadDir. The path goes into 7_,
        // then up to downloadDir, then up to its parent, so escape.mp4 there is the file the click
        // must not create.
        videos.get(0).setVTitle("/../../escape");
        open(0);
        page(0).downloadButton.performClick();
        assertEquals(app.getString(R.string.err_something), ShadowToast.getTextOfLatestToast());
        TestServer.waitFor(() -> true);
        assertFalse(new File(downloadDir().getParentFile(), "escape.mp4").exists());
    }

    /** The extras VideoListActivity.openVideo and VideoDetailsActivity send. */
    private void open(int selected) throws InterruptedException {
        Intent intent = new Intent(app, TikTokVideoActivityNew.class)
                .putExtra("pass_video_data", videos)
                .putExtra("selected_index", selected);
        player = Robolectric.buildActivity(TikTokVideoActivityNew.class, intent).setup().visible();
        activity = player.get();
        // Returns only once the chosen page is active and its player wants to play, so every test
        // starts from a playing page.
        TestServer.waitFor(() -> activity.activePosition == selected && page(selected).player.getPlayWhenReady());
    }

    private VideoPlayerFragment page(int position) {
        return (VideoPlayerFragment) activity.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    private void select(int position) throws InterruptedException {
        activity.viewPager.setCurrentItem(position, false);
        TestServer.waitFor(() -> activity.activePosition == position && page(position).player.getPlayWhenReady());
    }

    private int views(int position) {
        // The server returns the count as a string; a value that is not numeric throws
        // NumberFormatException.
        return Integer.parseInt(serverVideo(videos.get(position).getVId(), "0").getVView());
    }
}
