/*
 * Drives MainActivity's trending feed under Robolectric against TestServer. It checks which videos
 * the feed pages in, which page plays, the error views, and what views, likes, downloads and
 * shares send to the server. Each test builds the activity through open(), which stores the
 * controller and fragment in the shared fields and waits until page 0 plays. select() and page()
 * then move the pager and read its page fragments. Expected lists come from serverPage(), which
 * asks the same API directly, so ids are compared with what the server returns at that moment
 * rather than with fixed data.
 */
package in.evlevo.shortvideoapp.category;

import static in.evlevo.shortvideoapp.TestServer.downloadDir;
import static in.evlevo.shortvideoapp.TestServer.goOffline;
import static in.evlevo.shortvideoapp.TestServer.goOnline;
import static in.evlevo.shortvideoapp.TestServer.ids;
import static in.evlevo.shortvideoapp.TestServer.serverVideo;
import static in.evlevo.shortvideoapp.TestServer.signUp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import in.evlevo.shortvideoapp.BaseRequest;
import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.TestServer;
import in.evlevo.shortvideoapp.category.model.VideoResponse.VideoModel;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import unnamed.ApiClient;
import unnamed.HistoryDatabase;
import unnamed.VideoPlayerFragment;

/** The trending feed (PopularFragmentNew), opened from MainActivity's bottom navigation. */
@RunWith(RobolectricTestRunner.class)
public class PopularFragmentNewTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by open(), or directly in the offline test, before any helper that reads popular runs.
     */
    private ActivityController<MainActivity> main;
    private PopularFragmentNew popular;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // Storage permissions are granted before each test, so the download and share paths run
        // with storage access already held.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void trendingFeedPagesFromTheServerAndPlaysTheSelectedPage() throws Exception {
        open();
        // Server page number 0 must be exactly what the feed shows before any swipe.
        assertEquals(ids(serverPage(0)), ids(popular.videos));
        select(1);
        // Moving to page 1 stops page 0's player, so only one page plays at a time.
        assertFalse(page(0).player.getPlayWhenReady());
        // Position 8 is the next-to-last of the first ten videos, which makes the fragment ask for
        // more. The entries appended from index 10 on must match server page 1.
        select(8);
        TestServer.waitFor(() -> popular.videos.size() > 10);
        assertEquals(ids(serverPage(1)), ids(popular.videos.subList(10, popular.videos.size())));

        // Switching the bottom navigation away from trending stops the page that was playing.
        main.get().mBottomNavigationView.setSelectedItemId(R.id.navigation_menu_play);
        assertFalse(page(8).player.getPlayWhenReady());
    }

    @Test
    public void everyTenthPageChangeShowsTheInterstitialInsteadOfPlaying() throws Exception {
        open();
        // Nine page changes (1 through 7, then 6 and 7 again), each of which starts its page.
        for (int position : new int[]{1, 2, 3, 4, 5, 6, 7, 6, 7}) select(position);
        // This tenth change stops page 7 but does not start page 6, which the wait and the
        // assertion check. The final select(7) shows that the next change plays again.
        popular.viewPager.setCurrentItem(6, false);
        TestServer.waitFor(() -> !page(7).player.getPlayWhenReady());
        assertFalse(page(6).player.getPlayWhenReady());
        select(7);
    }

    @Test
    public void theEndOfTheListShowsNoVideosFound() throws Exception {
        open();
        // Each round jumps to the next-to-last video to ask for another page, then waits until the
        // list grew or the error view appeared; with 20 videos it selects 18. The loop ends only
        // when the error view shows.
        while (popular.mErrorView.getVisibility() != View.VISIBLE) {
            int size = popular.videos.size();
            select(size - 2);
            TestServer.waitFor(() -> popular.videos.size() > size || popular.mErrorView.getVisibility() == View.VISIBLE);
        }
        assertEquals(app.getString(R.string.video_not_found), popular.mErrorView.titleView.getText().toString());
    }

    @Test
    public void offlineShowsRetryWhichReloadsFromTheFirstPage() throws Exception {
        // The activity is built offline, so the first load fails; the trending tab is never
        // tapped, and the fragment already shows the no-connection title.
        goOffline();
        main = Robolectric.buildActivity(MainActivity.class).setup().visible();
        popular = main.get().mPopularFragment;
        assertEquals(app.getString(R.string.no_internet_connection), popular.mErrorView.titleView.getText().toString());

        goOnline();
        // Retry must start again from page 0, so the list equals server page 0 exactly.
        popular.mErrorView.retryButton.performClick();
        TestServer.waitFor(() -> !popular.videos.isEmpty());
        assertEquals(ids(serverPage(0)), ids(popular.videos));
    }

    @Test
    public void offlineNearTheEndEmptiesThePagerAndResumeStartsNothing() throws Exception {
        open();
        // Offline, the jump to page 8 asks for a next page, which fails and shows the error view.
        goOffline();
        popular.viewPager.setCurrentItem(8, false);
        TestServer.waitFor(() -> popular.mErrorView.getVisibility() == View.VISIBLE);
        // Runs 50 ms of queued main-thread work so the fragment finishes reacting to the failure
        // before the pause and resume.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        main.pause();
        main.resume();
        // After resume no fragment exists for position 8, so the pager was emptied and no player
        // was started.
        assertNull(page(8));
    }

    @Test
    public void swipingBackToTheNextToLastPageBeforeTheReplyAsksOnce() throws Exception {
        open();
        // Replies on the popular path are held until the latch is counted down.
        CountDownLatch replies = TestServer.holdReplies("/api/videos/popular");
        // The fragment gets a service obtained after the hold was set, as the list tests also
        // rebuild a service after changing the server.
        ReflectionHelpers.setField(popular, "videoApi", ApiClient.getApiService());
        // While the request for page 1 is held, the feed leaves and re-enters position 8, the
        // position that asks for more; only one request may result.
        select(8);
        select(7);
        select(8);
        replies.countDown();
        TestServer.waitFor(() -> popular.videos.size() > 10);
        // settle lets any further reply land, so a second copy of page 1 would show up as repeated
        // ids in the comparison.
        TestServer.settle();
        List<VideoModel> expected = new ArrayList<>(serverPage(0));
        expected.addAll(serverPage(1));
        assertEquals(ids(expected), ids(popular.videos));
    }

    @Test
    public void leavingWhileADownloadRunsDoesNotCrash() throws Exception {
        open();
        VideoModel video = popular.videos.get(0);
        // The download starts, and the activity is torn down right away while it runs.
        page(0).downloadButton.performClick();
        main.pause().stop().destroy();
        // The file (video id, underscore, title, ".mp4") must still be written. settle lets the
        // remaining work run, so a failure after the activity is gone fails this test.
        TestServer.waitFor(() -> new File(downloadDir(), video.getVId() + "_" + video.getVTitle() + ".mp4").length() > 0);
        TestServer.settle();
    }

    @Test
    public void aStartedPageCountsAViewAndIsAddedToTheHistory() throws Exception {
        VideoModel first = serverPage(0).get(0);
        open();
        // The view count is a string: the page's copy must become the server's earlier count plus
        // one, for example "41" from "40".
        TestServer.waitFor(() -> popular.videos.get(0).getVView().equals(String.valueOf(Integer.parseInt(first.getVView()) + 1)));
        // Reading the video as user "0" confirms the server stored the same increment.
        assertEquals(Integer.parseInt(first.getVView()) + 1, Integer.parseInt(serverVideo(first.getVId(), "0").getVView()));
        // Starting the page also records it in the history database by id, category and title.
        assertTrue(new HistoryDatabase(app).isInHistory(String.valueOf(first.getVId()), first.getVCategory(), first.getVTitle()));
    }

    @Test
    public void likeFromThePageReachesTheServer() throws Exception {
        // signUp returns the new user's id, which is used to read that user's like state from the
        // server.
        String user = signUp(app);
        open();
        VideoModel video = popular.videos.get(0);
        int likes = serverVideo(video.getVId(), user).getmLikeCount();
        page(0).likeButton.performClick();
        // The page's count rises right after the tap, before the server answers, so this is
        // asserted before any wait.
        assertEquals(String.valueOf(likes + 1), page(0).likeCountView.getText().toString());
        // Then the server must hold the like for that user and the raised count.
        TestServer.waitFor(() -> serverVideo(video.getVId(), user).getmLike() == 1);
        assertEquals(likes + 1, serverVideo(video.getVId(), user).getmLikeCount());
    }

    @Test
    public void signedOutLikeAsksToLogIn() throws Exception {
        open();
        page(0).likeButton.performClick();
        TestServer.assertAsksToSignIn(main.get());
        // After the sign-in prompt, the model's like flag is still 0.
        assertEquals(0, popular.videos.get(0).getmLike());
    }

    @Test
    public void downloadSavesTheFileAndCountsIt() throws Exception {
        open();
        VideoModel video = popular.videos.get(0);
        int downloads = serverVideo(video.getVId(), "0").getmDownloadCount();
        page(0).downloadButton.performClick();
        // The test waits on the in-memory model's download count, then checks the file and the
        // server's count.
        TestServer.waitFor(() -> video.getmDownloadCount() == downloads + 1);
        assertTrue(new File(downloadDir(), video.getVId() + "_" + video.getVTitle() + ".mp4").length() > 0);
        assertEquals(downloads + 1, serverVideo(video.getVId(), "0").getmDownloadCount());
        // A second tap on a video whose file exists only shows the already-downloaded toast.
        page(0).downloadButton.performClick();
        assertEquals(app.getString(R.string.video_already_download), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareDownloadsCountsThenSharesAndSharesADownloadedFileAtOnce() throws Exception {
        open();
        VideoModel video = popular.videos.get(0);
        int shares = serverVideo(video.getVId(), "0").getmShareCount();
        // The first share downloads, counts the share, then opens a chooser. The wrapped intent
        // streams the file whose last path segment is the download's name.
        page(0).shareButton.performClick();
        TestServer.waitFor(() -> video.getmShareCount() == shares + 1);
        Intent chooser = shadowOf(main.get()).getNextStartedActivity();
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(video.getVId() + "_" + video.getVTitle() + ".mp4", stream.getLastPathSegment());
        assertEquals(shares + 1, serverVideo(video.getVId(), "0").getmShareCount());

        // With the file already present, the second tap opens the chooser at once (checked before
        // any wait) and still counts, reaching two more shares than at start.
        page(0).shareButton.performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main.get()).getNextStartedActivity().getAction());
        TestServer.waitFor(() -> video.getmShareCount() == shares + 2);
    }

    /** MainActivity as the app opens it, then the user taps the trending tab. */
    private void open() throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup().visible();
        popular = main.get().mPopularFragment;
        main.get().mBottomNavigationView.setSelectedItemId(R.id.navigation_menu_trending);
        // Returns only once page 0 has a player that is set to play, so every test starts from a
        // shown, playing first page.
        TestServer.waitFor(() -> page(0) != null && page(0).player != null && page(0).player.getPlayWhenReady());
    }

    private VideoPlayerFragment page(int position) {
        // Finds a page fragment by the tag "f" plus its position, as the pager's fragment adapter
        // names them. It returns null while that position has no fragment, which the wait
        // conditions and the offline test rely on.
        return (VideoPlayerFragment) popular.getChildFragmentManager().findFragmentByTag("f" + position);
    }

    private void select(int position) throws InterruptedException {
        // false jumps straight to the position without a smooth scroll through the pages between;
        // the wait ends when that page plays.
        popular.viewPager.setCurrentItem(position, false);
        TestServer.waitFor(() -> page(position) != null && page(position).player != null && page(position).player.getPlayWhenReady());
    }

    private static List<VideoModel> serverPage(int pageNumber) throws Exception {
        BaseRequest request = new BaseRequest();
        request.setPage(pageNumber);
        // Synchronous request for one page number through a fresh service; getData gives that
        // page's videos as the server lists them now.
        return ApiClient.getApiService().getVideos(request).execute().body().getData();
    }
}
