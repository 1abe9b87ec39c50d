/*
 * Drives the play feed of MainActivity end to end under Robolectric against TestServer, checking
 * paging, playback, the interstitial count, error views, views, likes, downloads, shares and
 * uploader links. Each test calls open() first, which stores the sort, builds the activity and
 * waits for page 0 to play. The select() and page() helpers move the pager and reach a page's
 * VideoPlayerFragment. Network state, server data and waits all go through TestServer, so each
 * test runs after setUp has started it.
 */
package in.evlevo.shortvideoapp.category;

import static in.evlevo.shortvideoapp.TestServer.assertAsksToSignIn;
import static in.evlevo.shortvideoapp.TestServer.downloadDir;
import static in.evlevo.shortvideoapp.TestServer.goOffline;
import static in.evlevo.shortvideoapp.TestServer.goOnline;
import static in.evlevo.shortvideoapp.TestServer.ids;
import static in.evlevo.shortvideoapp.TestServer.serverList;
import static in.evlevo.shortvideoapp.TestServer.serverVideo;
import static in.evlevo.shortvideoapp.TestServer.signUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.google.android.exoplayer2.Player;

import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.TestServer;
import in.evlevo.shortvideoapp.category.model.UserInfo;
import in.evlevo.shortvideoapp.category.model.VideoResponse.VideoModel;
import in.evlevo.shortvideoapp.user.UserVideoListActivity;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import unnamed.HistoryDatabase;
import unnamed.PrefsUtils;
import unnamed.VideoPlayerFragment;

/** The play feed (HomeFragmentNew) of MainActivity and its VideoPlayerFragment pages. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentNewTest {
    /**
     * One application instance for the whole run; it is used for string resources, permissions,
     * preferences and system services.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Each test builds a new controller, in open() or directly, and drives the lifecycle through
     * it (pause, resume, stop, restart, destroy).
     */
    private ActivityController<MainActivity> main;
    /**
     * Taken from the activity right after it is built, so it always refers to the current
     * activity's feed.
     */
    private HomeFragmentNew home;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // The download and share tests write video files into downloadDir(), so storage
        // permissions are granted before any activity starts.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void feedPagesTheStoredSortAndPlaysTheSelectedPage() throws Exception {
        open();
        // The first load holds ten videos: after select(8), items from index 10 on are compared
        // with the next server page.
        assertEquals(ids(serverList(0, 0)), ids(home.videos));
        // Only the selected page plays; the test later checks that leaving a page turns its player
        // off.
        assertTrue(page(0).player.getPlayWhenReady());

        select(1);
        assertFalse(page(0).player.getPlayWhenReady());
        assertTrue(page(1).player.getPlayWhenReady());
        // Selecting position 8 of the ten loaded pages starts the next fetch, so the wait looks
        // for the list to grow past 10.
        select(8);
        TestServer.waitFor(() -> home.videos.size() > 10);
        assertEquals(ids(serverList(0, 1)), ids(home.videos.subList(10, home.videos.size())));

        // Pausing the activity must stop the current page, and resuming must start that same page
        // again rather than page 0.
        main.pause();
        assertFalse(page(8).player.getPlayWhenReady());
        main.resume();
        assertTrue(page(8).player.getPlayWhenReady());
    }

    @Test
    public void everyTenthPageChangeShowsTheInterstitialInsteadOfPlaying() throws Exception {
        open();
        // These nine selections plus the initial selection of page 0 during open() make ten page
        // changes, as the next assert checks.
        for (int position : new int[]{1, 2, 3, 4, 5, 6, 7, 6, 7}) select(position);
        assertEquals(10, home.pageChangeCount);
        // The eleventh change lands on page 6, but the interstitial is shown instead, so page 6
        // stays paused; the change after that plays normally.
        select(6);
        assertFalse(page(6).player.getPlayWhenReady());
        select(7);
        assertTrue(page(7).player.getPlayWhenReady());
    }

    @Test
    public void theEndOfTheListShowsNoVideosFound() throws Exception {
        open();
        // Each pass selects the second-to-last page to ask for more items, then waits until the
        // list grows or the error view appears, so the loop ends once the server has nothing left.
        while (home.mErrorView.getVisibility() != View.VISIBLE) {
            int size = home.videos.size();
            select(size - 2);
            TestServer.waitFor(() -> home.videos.size() > size || home.mErrorView.getVisibility() == View.VISIBLE);
        }
        assertEquals(app.getString(R.string.no_videos_found), home.mErrorView.titleView.getText().toString());
        assertEquals(app.getString(R.string.retry_button_text), home.mErrorView.retryButton.getText().toString());
    }

    @Test
    public void offlineShowsTheNoInternetViewAndRetryLoadsTheFeed() throws Exception {
        goOffline();
        // Built without open(), so no sort is stored and page 0 is not awaited; the feed's first
        // load fails while offline.
        main = Robolectric.buildActivity(MainActivity.class).setup().visible();
        home = main.get().mHomeFragment;
        assertEquals(View.VISIBLE, home.mErrorView.getVisibility());
        assertEquals(app.getString(R.string.internet_off_title), home.mErrorView.titleView.getText().toString());
        assertTrue(home.videos.isEmpty());

        goOnline();
        // Retry must reload the feed once the network is back and hide the error view again.
        home.mErrorView.retryButton.performClick();
        TestServer.waitFor(() -> !home.videos.isEmpty());
        assertEquals(View.GONE, home.mErrorView.getVisibility());
        assertEquals(ids(serverList(2, 0)), ids(home.videos));
    }

    @Test
    public void offlineNearTheEndEmptiesThePagerAndResumeStartsNothing() throws Exception {
        open();
        goOffline();
        // Moving near the end while offline starts a fetch that fails, which shows the error view.
        home.viewPager.setCurrentItem(8, false);
        TestServer.waitFor(() -> home.mErrorView.getVisibility() == View.VISIBLE);
        // Lets the main-looper work that follows the failed fetch run before the lifecycle calls,
        // so the page teardown is finished when resume runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        main.pause();
        main.resume();
        // The failed fetch emptied the pager, so resume finds no page at position 8 and starts
        // nothing.
        assertNull(page(8));
    }

    @Test
    public void leavingWhileADownloadRunsDoesNotCrash() throws Exception {
        open();
        VideoModel video = home.videos.get(0);
        page(0).downloadButton.performClick();
        // The activity is destroyed while the download runs; the file must still be written, and
        // nothing may crash after the fragment is gone.
        main.pause().stop().destroy();
        // The file name is the video id, an underscore, the title and ".mp4"; the download, share
        // and playback tests use the same name.
        TestServer.waitFor(() -> new File(downloadDir(), video.getVId() + "_" + video.getVTitle() + ".mp4").length() > 0);
        TestServer.settle();
    }

    @Test
    public void aStartedPageCountsAViewAndIsAddedToTheHistoryOnce() throws Exception {
        VideoModel first = serverList(0, 0).get(0);
        open();
        assertEquals(first.getVId(), home.videos.get(0).getVId());
        // Starting page 0 adds one view to the local model; for example, a seed count of "5" is
        // shown as "6".
        TestServer.waitFor(() -> home.videos.get(0).getVView().equals(String.valueOf(Integer.parseInt(first.getVView()) + 1)));
        main.pause();
        main.resume();
        // Resuming starts the page again, so the server count reaches the seed count plus two,
        // while the next asserts show that the history still holds one row.
        TestServer.waitFor(() -> serverVideo(first.getVId(), "0").getVView().equals(String.valueOf(Integer.parseInt(first.getVView()) + 2)));
        HistoryDatabase history = new HistoryDatabase(app);
        assertTrue(history.isInHistory(String.valueOf(first.getVId()), first.getVCategory(), first.getVTitle()));
        assertEquals(1, history.getHistoryCursor().getCount());
    }

    @Test
    public void likeAndUnlikeFromThePageReachTheServer() throws Exception {
        // Likes need a signed-in user; the returned id is then used to read the server's view of
        // the video for that user.
        String user = signUp(app);
        open();
        VideoModel video = home.videos.get(0);
        int likes = serverVideo(video.getVId(), user).getmLikeCount();

        page(0).likeButton.performClick();
        // The count on the page changes at once, before the server answers; the wait then checks
        // the like flag and count on the server.
        assertEquals(String.valueOf(likes + 1), page(0).likeCountView.getText().toString());
        TestServer.waitFor(() -> serverVideo(video.getVId(), user).getmLike() == 1);
        assertEquals(likes + 1, serverVideo(video.getVId(), user).getmLikeCount());

        // A second click takes the like back, and both the flag and the count return to their
        // first values.
        page(0).likeButton.performClick();
        assertEquals(String.valueOf(likes), page(0).likeCountView.getText().toString());
        TestServer.waitFor(() -> serverVideo(video.getVId(), user).getmLike() == 0);
        assertEquals(likes, serverVideo(video.getVId(), user).getmLikeCount());
    }

    @Test
    public void signedOutLikeAsksToLogIn() throws Exception {
        open();
        page(0).likeButton.performClick();
        assertAsksToSignIn(main.get());
        // The signed-out click changes nothing on the model.
        assertEquals(0, home.videos.get(0).getmLike());
    }

    @Test
    public void downloadSavesTheFileWithProgressAndCountsIt() throws Exception {
        open();
        VideoModel video = home.videos.get(0);
        int downloads = serverVideo(video.getVId(), "0").getmDownloadCount();
        File file = new File(downloadDir(), video.getVId() + "_" + video.getVTitle() + ".mp4");

        page(0).downloadButton.performClick();
        assertEquals(app.getString(R.string.download_message), ShadowToast.getTextOfLatestToast());
        // Completion is detected through the download count on the shared VideoModel, which is
        // updated after the file is saved.
        TestServer.waitFor(() -> video.getmDownloadCount() == downloads + 1);
        assertTrue(file.length() > 0);
        assertEquals(downloads + 1, serverVideo(video.getVId(), "0").getmDownloadCount());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // A progress notification with id 1001 is posted during the download.
        assertNotNull(shadowOf(notifications).getNotification(1001));

        // With the file present, a second click only shows a toast and starts no new download.
        page(0).downloadButton.performClick();
        assertEquals(app.getString(R.string.video_already_downloaded), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareDownloadsCountsThenSharesAndSharesADownloadedFileAtOnce() throws Exception {
        open();
        VideoModel video = home.videos.get(0);
        int shares = serverVideo(video.getVId(), "0").getmShareCount();

        // With no file yet, share downloads first, counts the share, then opens the chooser; the
        // wait makes sure the chooser has been started before assertShared reads it.
        page(0).shareButton.performClick();
        TestServer.waitFor(() -> video.getmShareCount() == shares + 1);
        assertShared(video);

        // The file now exists, so the chooser opens at once, before the count has reached the
        // server.
        page(0).shareButton.performClick();
        assertShared(video);
        TestServer.waitFor(() -> video.getmShareCount() == shares + 2);
        assertEquals(shares + 2, serverVideo(video.getVId(), "0").getmShareCount());
    }

    @Test
    public void aPagePlaysServerMediaThenTheLocalFileShowsItsVideoAndMovesOnAtTheEnd() throws Exception {
        // The view count is read before open(), because starting the page adds a view to the
        // model.
        String views = serverList(0, 0).get(0).getVView();
        open();
        VideoModel video = home.videos.get(0);
        // Before any download the player streams from api_base_url followed by the video path.
        assertEquals(app.getString(R.string.api_base_url) + video.getVPath(), mediaUri(page(0)));
        // The title view shows the title, a new line, a bullet and the view count read before
        // open(), followed by " Views".
        assertEquals(video.getVTitle() + "\n\u2022 " + views + " Views", page(0).titleView.getText().toString());
        assertEquals(video.getVCategory(), page(0).categoryView.getText().toString());
        assertEquals(video.getVLanguage(), page(0).languageView.getText().toString());
        assertEquals(String.valueOf(video.getmShareCount()), page(0).shareCountView.getText().toString());
        assertEquals(View.VISIBLE, page(0).userImage.getVisibility());
        // Page 1's uploader has no picture in the seed data, so the first letter of the username
        // is shown in upper case instead.
        assertEquals(View.VISIBLE, page(1).userInitial.getVisibility());
        assertEquals(home.videos.get(1).getmUsername().substring(0, 1).toUpperCase(), page(1).userInitial.getText().toString());

        // Tapping the video surface switches play and pause.
        page(0).playerView.getVideoSurfaceView().performClick();
        assertFalse(page(0).player.getPlayWhenReady());
        page(0).playerView.getVideoSurfaceView().performClick();
        assertTrue(page(0).player.getPlayWhenReady());

        page(0).downloadButton.performClick();
        TestServer.waitFor(() -> new File(downloadDir(), video.getVId() + "_" + video.getVTitle() + ".mp4").exists());
        // Restarting the activity reloads page 0's player, which now finds the local file and
        // plays its absolute path instead of the server URL.
        main.pause().stop().restart().start().resume();
        assertEquals(new File(downloadDir(), video.getVId() + "_" + video.getVTitle() + ".mp4").getAbsolutePath(), mediaUri(page(0)));

        // Reaching the end of playback moves the pager on to the next page.
        page(0).playerListener.onPlaybackStateChanged(Player.STATE_ENDED);
        assertEquals(1, home.viewPager.getCurrentItem());
    }

    @Test
    public void theUploaderOpensTheirProfile() throws Exception {
        open();
        page(0).userLayout.performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(UserVideoListActivity.class.getName(), intent.getComponent().getClassName());
        // The first UserInfo of the video is passed under "userInfo", and its id must match the
        // uploader's.
        UserInfo user = (UserInfo) intent.getSerializableExtra("userInfo");
        assertEquals(home.videos.get(0).getUserInfo().get(0).getmId(), user.getmId());
    }

    @Test
    public void anUnknownUploaderOpensNothing() throws Exception {
        // Answers the list request with a feed whose videos have no uploader, so the page has no
        // profile to open and shows "G" as the initial.
        TestServer.serverAnswers("/api/videos/list", 200, TestServer.NO_UPLOADER);
        open();
        page(0).userLayout.performClick();
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        assertEquals("G", page(0).userInitial.getText().toString());
    }

    @Test
    public void offlinePageButtonsSayThereIsNoNetwork() throws Exception {
        open();
        goOffline();
        page(0).shareButton.performClick();
        // Offline, the share button only shows a toast and starts no activity.
        assertEquals(app.getString(R.string.network_available), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }

    /** MainActivity opened on the play feed, with oldest first chosen in the sort menu (seed videos first). */
    private void open() throws InterruptedException {
        // The sort is written before the activity is built so the feed reads it on its first load;
        // 0 gives ascending video ids.
        PrefsUtils.putInt(app, "video_details", "select_sort", 0);
        main = Robolectric.buildActivity(MainActivity.class).setup().visible();
        home = main.get().mHomeFragment;
        // Waits until page 0 exists, has a player and has handled its selection, so tests can read
        // page(0).player at once.
        TestServer.waitFor(() -> page(0) != null && page(0).player != null && home.previousPosition == 0);
    }

    private VideoPlayerFragment page(int position) {
        // Child fragments are found by the tag "f" followed by the position; the result is null
        // when that position has no fragment, as after the pager is emptied.
        return (VideoPlayerFragment) home.getChildFragmentManager().findFragmentByTag("f" + position);
    }

    private void select(int position) throws InterruptedException {
        // No smooth scroll, so the pager lands on the position at once.
        home.viewPager.setCurrentItem(position, false);
        // previousPosition only changes once the feed has handled the selection, so this waits for
        // play, pause or the interstitial to happen.
        TestServer.waitFor(() -> home.previousPosition == position);
    }

    private void assertShared(VideoModel video) {
        Intent chooser = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent; its stream's last path segment must be the
        // downloaded file name.
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(video.getVId() + "_" + video.getVTitle() + ".mp4", stream.getLastPathSegment());
    }

    private static String mediaUri(VideoPlayerFragment page) {
        // The URI of the media item the page's player has loaded: a server URL or a local path.
        return page.player.getCurrentMediaItem().localConfiguration.uri.toString();
    }
}
