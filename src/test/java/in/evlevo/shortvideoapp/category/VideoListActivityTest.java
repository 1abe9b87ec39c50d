/*
 * Exercises VideoListActivity under Robolectric against TestServer, launched with the extras a
 * category or language tap sends. open() waits until the first page is laid out, row() and
 * searchField() reach into the views, and onServer() reads a video back from the server's own
 * listing to compare counts and like state. The paging tests first make sure the Motivation
 * category holds more than one page of ten, uploading videos when needed. Other tests replace
 * server answers or go offline to reach the error paths. USER_ID is one random id shared by every
 * test of a run; signIn() stores it and onServer() asks as it.
 */
package in.evlevo.shortvideoapp.category;

import static in.evlevo.shortvideoapp.TestServer.assertAsksToSignIn;
import static in.evlevo.shortvideoapp.TestServer.click;
import static in.evlevo.shortvideoapp.TestServer.goOffline;
import static in.evlevo.shortvideoapp.TestServer.goOnline;
import static in.evlevo.shortvideoapp.TestServer.serverAnswers;
import static in.evlevo.shortvideoapp.TestServer.signUpOnServer;
import static in.evlevo.shortvideoapp.TestServer.swipeToRefresh;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.TheVideoStatusApp;
import in.evlevo.shortvideoapp.TestServer;
import in.evlevo.shortvideoapp.category.adapter.VideoAdapter;
import in.evlevo.shortvideoapp.category.model.UserInfo;
import in.evlevo.shortvideoapp.category.model.VideoListRequest;
import in.evlevo.shortvideoapp.category.model.VideoResponse;
import in.evlevo.shortvideoapp.search.SearchVideoActivity;
import in.evlevo.shortvideoapp.search.model.SearchResponse;
import in.evlevo.shortvideoapp.user.UserVideoListActivity;
import in.evlevo.shortvideoapp.videodetails.TikTokVideoActivityNew;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiClient;

/** A category's or language's video list, as the music tab opens it. */
@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest {

    /**
     * Category ids used both in the launch intents and in the direct server requests below.
     */
    private static final int LOVE = 1;
    private static final int MOTIVATION = 6;
    /**
     * A random id from 100000 to 899999 (100000 plus 0 to 799999). It is picked once when the
     * class loads, so every test in the run signs in and reads the server as the same user.
     */
    private static final String USER_ID = String.valueOf(100000 + new java.util.Random().nextInt(800000));

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    /** The intent a category tap in CategoryFragment sends. */
    private static Intent categoryIntent(int id, String name) {
        // The unused filter carries -1, the same value the server queries below send for the
        // language id.
        return new Intent(RuntimeEnvironment.getApplication(), VideoListActivity.class)
                .putExtra("category_name", name).putExtra("category_id", id).putExtra("language_id", -1);
    }

    /** The intent a language tap in CategoryFragment sends. */
    private static Intent languageIntent(int id, String name) {
        return new Intent(RuntimeEnvironment.getApplication(), VideoListActivity.class)
                .putExtra("language_name", name).putExtra("language_id", id).putExtra("category_id", -1);
    }

    private static VideoListActivity open(Intent intent) throws Exception {
        VideoListActivity activity = Robolectric.buildActivity(VideoListActivity.class, intent).setup().visible().get();
        // Waits for the first page to finish loading and at least one row to be laid out, so
        // row(activity, 0) has a view holder afterwards.
        TestServer.waitFor(() -> !activity.loading && activity.mAVideoListRvVideoList.getChildCount() > 0);
        return activity;
    }

    private static void signIn() {
        // commit writes synchronously, so the id is stored before the next line runs; the like
        // test calls this before open().
        RuntimeEnvironment.getApplication().getSharedPreferences("video_details", Context.MODE_PRIVATE)
                .edit().putString("user_id", USER_ID).commit();
    }

    private static VideoAdapter.ViewHolder row(VideoListActivity activity, int position) {
        // Returns null when that position has no laid-out view holder, so the tests use rows near
        // the top.
        return (VideoAdapter.ViewHolder) activity.mAVideoListRvVideoList.findViewHolderForAdapterPosition(position);
    }

    /** Lets the list lay out the rows the app changed. */
    private static boolean nextFrame() {
        // Runs 50 ms of main-thread work. Returning true lets it lead a waitFor condition joined
        // with &&, so each poll also advances the looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return true;
    }

    /** The video as the server now lists it in that category (user USER_ID asking). */
    private static VideoResponse.VideoModel onServer(int categoryId, int videoId) throws IOException {
        // Category with language -1, order -1 and sort 1, asked as USER_ID so per-user fields such
        // as getmLike describe that user.
        VideoListRequest request = new VideoListRequest();
        request.setCId(categoryId);
        request.setLId(-1);
        request.setOrderBy(-1);
        request.setSort(1);
        request.setmUserId(Integer.parseInt(USER_ID));
        // Walks pages from 0 until the video appears, and a page with no data ends the walk with
        // an AssertionError. A video on page 2 costs requests for pages 0, 1 and 2.
        for (int page = 0; ; page++) {
            request.setPage(page);
            List<VideoResponse.VideoModel> data = ApiClient.getApiService().getVideoList(request).execute().body().getData();
            for (VideoResponse.VideoModel video : data) {
                if (video.getVId() == videoId) return video;
            }
            if (data.isEmpty()) throw new AssertionError("video " + videoId + " not listed");
        }
    }

    /** More than one page (10) in Motivation: uploads of a user of this class's own. */
    private static void fillMotivationToElevenVideos() throws Exception {
        VideoListRequest request = new VideoListRequest();
        request.setCId(MOTIVATION);
        request.setLId(-1);
        request.setOrderBy(-1);
        request.setSort(1);
        // count is the total the server reports for Motivation, not the size of the returned page.
        int count = ApiClient.getApiService().getVideoList(request).execute().body().getCount();
        // More than ten videos already means at least two pages, so nothing is uploaded.
        if (count > 10) return;
        // The uploads below carry this account's email and user name.
        signUpOnServer("paging tester", "paging@mail.example", "paging123");
        // Uploads 11 minus count videos: a count of 4 runs i from 4 to 10, seven uploads, bringing
        // the total to 11. Each upload is a four-byte file sent as video/mp4.
        for (int i = count; i < 11; i++) {
            JsonObject data = new JsonObject();
            data.addProperty("u_video_category", MOTIVATION);
            data.addProperty("u_video_title", "Keep going " + i);
            data.addProperty("u_video_language", "English");
            data.addProperty("u_video_email", "paging@mail.example");
            data.addProperty("u_video_username", "paging tester");
            ApiClient.getApiService().uploadVideo(new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("upload_data", data.toString())
                    .addFormDataPart("video_file", "clip.mp4", RequestBody.create(MediaType.parse("video/mp4"), new byte[]{0, 0, 0, 24}))
                    .build()).execute();
        }
    }

    @Test
    public void listsCategoryVideosPageByPageUntilTheCount() throws Exception {
        fillMotivationToElevenVideos();
        // The action bar shows the passed name, and the first page holds 10 videos out of more
        // than 10.
        VideoListActivity activity = open(categoryIntent(MOTIVATION, "Motivation"));
        RecyclerView list = activity.mAVideoListRvVideoList;
        assertEquals("Motivation", activity.getSupportActionBar().getTitle());
        assertEquals(10, activity.videoList.size());
        assertTrue(activity.totalCount > 10);

        List<Integer> insertedTypes = new ArrayList<>();
        // Records the view type of the first item of every inserted range, so the test sees what
        // each insertion put into the adapter.
        activity.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                insertedTypes.add(activity.adapter.getItemViewType(start));
            }
        });
        // Scrolling far past the end asks for page two; the first range inserted after that starts
        // with view type 1.
        list.scrollBy(0, 100000);
        TestServer.waitFor(() -> activity.videoList.size() > 10 && !activity.loading);
        assertEquals(1, (int) insertedTypes.get(0));

        // Keeps scrolling to the end and waiting out each load until the list holds totalCount
        // videos.
        while (activity.videoList.size() < activity.totalCount) {
            list.scrollBy(0, 100000);
            TestServer.waitFor(() -> !activity.loading);
        }
        // With everything loaded, one more scroll to the end must start no load and insert
        // nothing, and the adapter ends with exactly totalCount items and no extra row.
        int inserted = insertedTypes.size();
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.loading);
        assertEquals(inserted, insertedTypes.size());
        assertEquals(activity.totalCount, activity.adapter.getItemCount());
    }

    @Test
    public void aFailedPageIsAskedForAgainByTheNextScroll() throws Exception {
        fillMotivationToElevenVideos();
        VideoListActivity activity = open(categoryIntent(MOTIVATION, "Motivation"));
        // The app's client is saved so it can be put back after serverAnswers makes the list path
        // answer 500.
        OkHttpClient network = TheVideoStatusApp.getInstance().okHttpClient;
        serverAnswers("/api/videos/list", 500, "{}");
        // The activity's service is rebuilt after each change of client, so its requests go
        // through the current one.
        activity.apiService = ApiClient.getApiService();
        activity.mAVideoListRvVideoList.scrollBy(0, 100000);
        // The failed page shows the server_error snackbar.
        TestServer.waitFor(() -> activity.getString(R.string.server_error).equals(TestServer.snackbar(activity)));

        TheVideoStatusApp.getInstance().okHttpClient = network;
        activity.apiService = ApiClient.getApiService();
        // Scrolling up a little and then to the end again gives a fresh scroll to the end, which
        // must ask for the failed page again and grow the list past 10.
        activity.mAVideoListRvVideoList.scrollBy(0, -300);
        activity.mAVideoListRvVideoList.scrollBy(0, 100000);
        TestServer.waitFor(() -> activity.videoList.size() > 10);
    }

    @Test
    public void aDownloadEndingAfterTheListWasClearedKeepsItsOwnFile() throws Exception {
        // The first video is kept before the list is cleared, so its file name can still be formed
        // afterwards.
        VideoListActivity activity = open(categoryIntent(LOVE, "Love"));
        VideoResponse.VideoModel video = activity.videoList.get(0);
        row(activity, 0).iVideo_ivDownload.performClick();
        // Offline, the refresh empties the list and cannot refill it, so the running download
        // outlives its row.
        goOffline();
        swipeToRefresh(activity.mAVideoListSrlVideoView);
        assertEquals(0, activity.videoList.size());

        // The completion toast still appears, and the file is named from the kept video's id and
        // title.
        TestServer.waitFor(() -> ShadowToast.showedToast(activity.getString(R.string.download_complete)));
        assertTrue(new File(activity.downloadDirectory, video.getVId() + "_" + video.getVTitle() + ".mp4").length() > 0);
    }

    @Test
    public void pullToRefreshReloadsTheLanguagePage() throws Exception {
        // Language 1, passed with the name English; every shown video must carry language id 1.
        VideoListActivity activity = open(languageIntent(1, "English"));
        assertEquals("English", activity.getSupportActionBar().getTitle());
        assertTrue(activity.videoList.stream().allMatch(video -> video.getVLanguageId() == 1));
        int shown = activity.videoList.size();
        // The refresh empties the list at once, then must refill the same number of videos and
        // stop the spinner.
        swipeToRefresh(activity.mAVideoListSrlVideoView);
        assertEquals(0, activity.videoList.size());

        TestServer.waitFor(() -> activity.videoList.size() == shown && !activity.mAVideoListSrlVideoView.isRefreshing());
    }

    @Test
    public void offlineShowsConnectionErrorAndRetryLoads() throws Exception {
        goOffline();
        // Built offline, the first load fails without any wait, and the error view shows the
        // no-internet title.
        VideoListActivity activity = Robolectric.buildActivity(VideoListActivity.class, categoryIntent(LOVE, "Love")).setup().visible().get();
        assertEquals(View.VISIBLE, activity.mErrorView.getVisibility());
        assertEquals(activity.getString(R.string.no_internet_error), activity.mErrorView.titleView.getText().toString());

        goOnline();
        // Back online, retry loads rows and hides the error view.
        click(activity.mErrorView.retryButton);
        TestServer.waitFor(() -> activity.videoList.size() > 0);
        assertEquals(View.GONE, activity.mErrorView.getVisibility());
    }

    @Test
    public void emptyPageShowsNoMoreRecords() throws Exception {
        // An answer with count 0 and an empty data list.
        serverAnswers("/api/videos/list", 200, "{\"status\":true,\"message\":\"No videos found\",\"count\":0,\"data\":[]}");
        VideoListActivity activity = Robolectric.buildActivity(VideoListActivity.class, categoryIntent(LOVE, "Love")).setup().visible().get();
        TestServer.waitFor(() -> activity.mErrorView.getVisibility() == View.VISIBLE);

        // An empty first page shows the no-more-records title and leaves the adapter with no items
        // at all.
        assertEquals(activity.getString(R.string.no_more_record_in_category), activity.mErrorView.titleView.getText().toString());
        assertEquals(0, activity.adapter.getItemCount());
    }

    @Test
    public void sortTogglesReorderAndToast() throws Exception {
        VideoListActivity activity = open(categoryIntent(LOVE, "Love"));
        // By default, ids rise down the list.
        assertTrue(activity.videoList.get(0).getVId() < activity.videoList.get(1).getVId());

        // The first tap switches to newest: the toast and the label both read newest, and after
        // the reload the ids fall.
        click(activity.layoutSortByNewAndOld);
        assertEquals(activity.getString(R.string.newest), ShadowToast.getTextOfLatestToast());
        assertEquals(activity.getString(R.string.newest), activity.txtSortNewAndOld.getText().toString());
        TestServer.waitFor(() -> !activity.loading && activity.videoList.size() > 1);
        assertTrue(activity.videoList.get(0).getVId() > activity.videoList.get(1).getVId());

        // The first download-sort tap orders download counts rising, and a second tap reverses
        // them, each with its own toast. After each reload only the first two rows are compared.
        click(activity.layoutSortByDownload);
        assertEquals(activity.getString(R.string.down_loa), ShadowToast.getTextOfLatestToast());
        TestServer.waitFor(() -> !activity.loading && activity.videoList.size() > 1);
        assertTrue(activity.videoList.get(0).getmDownloadCount() <= activity.videoList.get(1).getmDownloadCount());

        click(activity.layoutSortByDownload);
        assertEquals(activity.getString(R.string.down_rt), ShadowToast.getTextOfLatestToast());
        TestServer.waitFor(() -> !activity.loading && activity.videoList.size() > 1);
        assertTrue(activity.videoList.get(0).getmDownloadCount() >= activity.videoList.get(1).getmDownloadCount());
    }

    private static EditText searchField(ViewGroup group) {
        // Depth-first search for the first EditText under the group, returning null if none
        // exists. A subgroup that holds one is searched twice, once to test it and once to return
        // the result.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof EditText) return (EditText) child;
            if (child instanceof ViewGroup && searchField((ViewGroup) child) != null) return searchField((ViewGroup) child);
        }
        return null;
    }

    @Test
    public void searchOpensSearchResultsAndBackClosesItFirst() throws Exception {
        VideoListActivity activity = open(categoryIntent(LOVE, "Love"));
        // Tapping the menu's search action opens the search view.
        click(activity.findViewById(R.id.action_search));
        assertTrue(activity.searchView.isSearchOpen());

        EditText field = searchField(activity.searchView);
        field.setText("dance");
        // The IME search action on the field submits the typed query.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchVideoActivity.class.getName(), next.getComponent().getClassName());
        // The query reaches SearchVideoActivity as a SearchModel with the typed title and id -1.
        SearchResponse.SearchModel search = (SearchResponse.SearchModel) next.getSerializableExtra("search_data");
        assertEquals("dance", search.getTTitle());
        assertEquals(-1, search.getTId());

        click(activity.findViewById(R.id.action_search));
        // While search is open, the first back press only closes it, and the second finishes the
        // activity.
        activity.onBackPressed();
        assertFalse(activity.searchView.isSearchOpen());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineSearchAndRowTapShowMessages() throws Exception {
        VideoListActivity activity = open(categoryIntent(LOVE, "Love"));
        click(activity.findViewById(R.id.action_search));
        // Going offline after search opens makes the submit show the no-internet toast.
        goOffline();
        EditText field = searchField(activity.searchView);
        field.setText("dance");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(activity.getString(R.string.no_internet_error), ShadowToast.getTextOfLatestToast());

        // A row tap while offline shows a toast and starts nothing, which a null next activity
        // confirms.
        click(row(activity, 0).mFrameViewClicked);
        assertEquals(activity.getString(R.string.please_connect_to_internet), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void rowOpensTheVerticalPlayer() throws Exception {
        VideoListActivity activity = open(categoryIntent(LOVE, "Love"));
        click(row(activity, 0).mFrameViewClicked);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TikTokVideoActivityNew.class.getName(), next.getComponent().getClassName());
        // The player gets the whole loaded list and the tapped index; the default -1 tells a
        // missing extra apart from index 0.
        assertEquals(activity.videoList.size(), ((ArrayList<?>) next.getSerializableExtra("pass_video_data")).size());
        assertEquals(0, next.getIntExtra("selected_index", -1));
    }

    @Test
    public void likeIsSentAndShown() throws Exception {
        // signIn runs before open, so the activity starts as USER_ID.
        signIn();
        VideoListActivity activity = open(categoryIntent(LOVE, "Love"));
        VideoResponse.VideoModel video = activity.videoList.get(0);
        // The server's like count for USER_ID is read before the tap.
        int before = onServer(LOVE, video.getVId()).getmLikeCount();
        click(row(activity, 0).iVideo_ivLikeUnlike);

        assertEquals("Like", ShadowToast.getTextOfLatestToast());
        // The row's count text changes only after the row is laid out again, so each poll first
        // runs a frame.
        TestServer.waitFor(() -> nextFrame() && row(activity, 0).mIVideoLikeCount.getText().toString().equals(String.valueOf(before + 1)));
        assertEquals(before + 1, onServer(LOVE, video.getVId()).getmLikeCount());
        // The server's count rises by one, and the per-user like flag reads 1.
        assertEquals(1, onServer(LOVE, video.getVId()).getmLike());
    }

    @Test
    public void likeSignedOutAsksToSignIn() throws Exception {
        VideoListActivity activity = open(categoryIntent(LOVE, "Love"));
        click(row(activity, 0).iVideo_ivLikeUnlike);

        assertAsksToSignIn(activity);
    }

    @Test
    public void downloadSavesTheFileAndCountsIt() throws Exception {
        VideoListActivity activity = open(categoryIntent(LOVE, "Love"));
        VideoResponse.VideoModel video = activity.videoList.get(0);
        int before = onServer(LOVE, video.getVId()).getmDownloadCount();
        click(row(activity, 0).iVideo_ivDownload);
        // showedToast accepts any toast shown so far, since later toasts can follow the
        // downloading one.
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.downloading)));

        File file = new File(activity.downloadDirectory, video.getVId() + "_" + video.getVTitle() + ".mp4");
        // Waits for the in-memory model's count, then runs a frame so the row shows the new value.
        TestServer.waitFor(() -> video.getmDownloadCount() == before + 1);
        nextFrame();
        assertTrue(file.length() > 0);
        assertEquals(before + 1, onServer(LOVE, video.getVId()).getmDownloadCount());
        assertEquals(String.valueOf(before + 1), row(activity, 0).mIVideoDownloadCount.getText().toString());
        // The first notification posted reports progress 100 once the download ends.
        Notification progress = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals(100, progress.extras.getInt(Notification.EXTRA_PROGRESS));

        // A second tap on a downloaded video only shows the download alert toast.
        click(row(activity, 0).iVideo_ivDownload);
        assertEquals(activity.getString(R.string.download_alert), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareDownloadsFirstThenSharesAndCounts() throws Exception {
        VideoListActivity activity = open(categoryIntent(LOVE, "Love"));
        VideoResponse.VideoModel video = activity.videoList.get(0);
        int before = onServer(LOVE, video.getVId()).getmShareCount();
        click(row(activity, 0).iVideo_ivShare);
        // The share tap downloads and counts first. Once the count rises, a chooser wraps an
        // ACTION_SEND that carries a stream extra.
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.shared)));

        TestServer.waitFor(() -> video.getmShareCount() == before + 1);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(before + 1, onServer(LOVE, video.getVId()).getmShareCount());
    }

    @Test
    public void uploaderNameOpensTheProfile() throws Exception {
        VideoListActivity activity = open(categoryIntent(LOVE, "Love"));
        click(row(activity, 0).iVideoTxtUserName);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserVideoListActivity.class.getName(), next.getComponent().getClassName());
        // The profile receives the first UserInfo entry of the tapped video, compared by id.
        assertEquals(activity.videoList.get(0).getUserInfo().get(0).getmId(),
                ((UserInfo) next.getSerializableExtra("userInfo")).getmId());
    }

    @Test
    public void uploaderWithoutUserInfoSaysSo() throws Exception {
        // NO_UPLOADER answers the list without uploader info, so the name tap only shows a toast
        // and starts nothing.
        serverAnswers("/api/videos/list", 200, TestServer.NO_UPLOADER);
        VideoListActivity activity = open(categoryIntent(LOVE, "Love"));
        click(row(activity, 0).iVideoTxtUserName);
        assertEquals("User Information not available...!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void fabHidesOnScrollDownAndScrollsBackToTop() throws Exception {
        VideoListActivity activity = open(categoryIntent(LOVE, "Love"));
        RecyclerView list = activity.mAVideoListRvVideoList;
        // Scrolling 2000 px down hides the button, and a 10 px scroll back up shows it again.
        list.scrollBy(0, 2000);
        TestServer.waitFor(() -> activity.mAVideoListFabHideShow.getVisibility() != View.VISIBLE);

        list.scrollBy(0, -10);
        TestServer.waitFor(() -> activity.mAVideoListFabHideShow.getVisibility() == View.VISIBLE);
        // Tapping the button scrolls to the top; a frame lets the scroll finish before position 0
        // is checked.
        click(activity.mAVideoListFabHideShow);
        nextFrame();
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
    }
}
