/*
 * Robolectric tests for SearchVideoActivity, which searches videos by a title handed in the
 * intent, filters title suggestions as the user types, and offers like, download, share, details
 * and uploader actions on each result row. open builds the activity the way the trend screen
 * would, and results additionally waits until the search reply has filled the list and rows are
 * bound. row idles the main looper before fetching a holder so pending adapter updates are laid
 * out. onServer calls the same API client directly to read a video's current counts, letting tests
 * compare before and after an action.
 */
package in.evlevo.shortvideoapp.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.TestServer;
import in.evlevo.shortvideoapp.category.model.UserInfo;
import in.evlevo.shortvideoapp.category.model.VideoResponse;
import in.evlevo.shortvideoapp.search.adapter.SearchVideoAdapter;
import in.evlevo.shortvideoapp.search.adapter.VideoSearchAdapter;
import in.evlevo.shortvideoapp.search.model.SearchResponse;
import in.evlevo.shortvideoapp.search.model.SearchVideoRequest;
import in.evlevo.shortvideoapp.user.UserVideoListActivity;
import in.evlevo.shortvideoapp.videodetails.VideoDetailsActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiClient;
import unnamed.PrefsUtils;

/** Search results for a title, the suggestion filter, and the row actions. */
@RunWith(RobolectricTestRunner.class)
public class SearchVideoActivityTest {

    /**
     * Kept as a string for the preference write in the like test and parsed to int for API
     * requests.
     */
    private static final String USER_ID = "9011";

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    /** Opened as TrendSearchActivity opens it, with the tapped or typed title. */
    private SearchVideoActivity open(String title) {
        SearchResponse.SearchModel search = new SearchResponse.SearchModel();
        search.setTTitle(title);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchVideoActivity.class).putExtra("search_data", search);
        return Robolectric.buildActivity(SearchVideoActivity.class, intent).setup().get();
    }

    /**
     * Waits for both the adapter and a non-empty result list, then idles the looper so rows are
     * bound before any row is read.
     */
    private SearchVideoActivity results(String title) throws Exception {
        SearchVideoActivity activity = open(title);
        TestServer.waitFor(() -> activity.videoAdapter != null && !activity.videoList.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Idles first because adapter changes are laid out on the main looper; without it the holder
     * can be missing or show old data.
     */
    private static SearchVideoAdapter.ViewHolder row(SearchVideoActivity activity, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return (SearchVideoAdapter.ViewHolder) activity.mASearchRvVideoList.findViewHolderForAdapterPosition(position);
    }

    /** The video as the server has it now, read through the app's own API. */
    private static VideoResponse.VideoModel onServer(String keyword, int videoId) throws Exception {
        SearchVideoRequest request = new SearchVideoRequest();
        request.setKeyword(keyword);
        request.setUserId(Integer.parseInt(USER_ID));
        request.setPhoneId(request.getUserId());
        for (VideoResponse.VideoModel video : ApiClient.getApiService().searchVideos(request).execute().body().getData()) {
            if (video.getVId() == videoId) return video;
        }
        throw new AssertionError("video " + videoId + " not on the server");
    }

    @Test
    public void resumeSearchesTheTitleAndTheKeyboardSearchesTheTypedText() throws Exception {
        SearchVideoActivity activity = results("Dance");
        // The initial search for "Dance" happens on its own at startup, and its results include
        // "Happy Dance Steps".
        assertTrue(activity.videoList.stream().anyMatch(video -> video.getVTitle().equals("Happy Dance Steps")));
        assertEquals(View.VISIBLE, activity.mASearchRvVideoList.getVisibility());

        activity.mASearchEdtSearchKeyword.setText("Temple");
        // onEditorAction with IME_ACTION_SEARCH acts like the keyboard's search key; the list is
        // replaced by the single match for "Temple".
        activity.mASearchEdtSearchKeyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.waitFor(() -> activity.videoList.size() == 1 && activity.videoList.get(0).getVTitle().equals("Temple Bells"));
    }

    @Test
    public void noResultsBlankTextAndOfflineEachShowTheirMessage() throws Exception {
        // "zzqx" matches nothing; the adapter is still created and a "No data found" toast
        // appears.
        SearchVideoActivity activity = open("zzqx");
        TestServer.waitFor(() -> activity.videoAdapter != null);
        assertEquals("No data found", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // Whitespace-only text sends no search: the loader stays gone and no toast is shown.
        activity.mASearchEdtSearchKeyword.setText("  ");
        activity.mASearchEdtSearchKeyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(View.GONE, activity.mLoader.getVisibility());
        assertNull(ShadowToast.getLatestToast());

        SearchVideoActivity found = results("Temple");
        // Going offline after results loaded makes a row tap toast the connection error instead of
        // opening details.
        TestServer.goOffline();
        row(found, 0).mFrameViewClicked.performClick();
        assertNull(shadowOf(found).getNextStartedActivity());
        assertEquals(found.getString(R.string.error_connect_internet), ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // Opened while offline, the activity toasts the connection error during setup, so no
        // waiting is needed.
        SearchVideoActivity offline = open("Dance");
        assertEquals(offline.getString(R.string.error_connect_internet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void typingFiltersTheSuggestions() throws Exception {
        SearchVideoActivity activity = results("Dance");
        TestServer.waitFor(() -> activity.searchAdapter != null);

        // Setting the text alone filters suggestions, with no search action. "RAINY" matches
        // "Rainy Window" regardless of case, and the suggestion list replaces the results list on
        // screen.
        activity.mASearchEdtSearchKeyword.setText("RAINY");

        assertEquals(View.VISIBLE, activity.mASearchRvSearchList.getVisibility());
        assertEquals(View.GONE, activity.mASearchRvVideoList.getVisibility());
        assertEquals(1, activity.searchAdapter.getItemCount());
        assertEquals("Rainy Window", activity.searchList.get(0).getTTitle());
    }

    @Test
    public void aSuggestionWithoutATitleShowsABlankRowAndMatchesNoQuery() throws Exception {
        // The second suggestion has an id but no title.
        TestServer.serverAnswers("/api/search/titles", 200,
                "{\"status\":true,\"message\":\"\",\"data\":[{\"id\":1,\"title\":\"Rainy Window\"},{\"id\":2}]}");
        SearchVideoActivity activity = results("Dance");
        TestServer.waitFor(() -> activity.searchAdapter != null);
        // One holder bound to row 0 and then row 1 shows that the titleless row blanks the text
        // instead of keeping "Rainy Window".
        VideoSearchAdapter.MyViewHolder recycled = activity.searchAdapter.onCreateViewHolder(activity.mASearchRvSearchList, 0);
        activity.searchAdapter.onBindViewHolder(recycled, 0);
        activity.searchAdapter.onBindViewHolder(recycled, 1);
        assertEquals("", recycled.mSearchTxtSearchName.getText().toString());

        // Filtering "rain" skips the titleless entry without error and keeps only Rainy Window.
        activity.mASearchEdtSearchKeyword.setText("rain");
        assertEquals(1, activity.searchAdapter.getItemCount());
        assertEquals("Rainy Window", activity.searchList.get(0).getTTitle());
    }

    @Test
    public void aResultOpensItsDetails() throws Exception {
        SearchVideoActivity activity = results("Temple");

        row(activity, 0).mFrameViewClicked.performClick();

        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details screen opens without animation and carries video 4, the Temple Bells result.
        assertTrue((details.getFlags() & Intent.FLAG_ACTIVITY_NO_ANIMATION) != 0);
        assertEquals(4, ((VideoResponse.VideoModel) details.getSerializableExtra("pass_video_data")).getVId());
    }

    @Test
    public void likeAsksSignedOutUsersToLogInAndCountsForSignedInOnes() throws Exception {
        SearchVideoActivity activity = results("Sunrise");
        // Count read before liking, so the bound row can be checked for likes + 1.
        int likes = activity.videoList.get(0).getmLikeCount();

        // With no user id stored, a like opens the "Login Require" dialog; the negative button
        // dismisses it without liking.
        row(activity, 0).iVideo_ivLikeUnlike.performClick();
        AlertDialog login = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Login Require", shadowOf(login).getTitle().toString());
        login.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

        // Storing the user id under the video_details preferences makes the next like go through:
        // a "Like" toast, the count shown as likes + 1, and mLike 1 on the server for video 1.
        PrefsUtils.putString(activity, "video_details", "user_id", USER_ID);
        shadowOf(Looper.getMainLooper()).idle();
        row(activity, 0).iVideo_ivLikeUnlike.performClick();
        assertEquals("Like", ShadowToast.getTextOfLatestToast());
        TestServer.waitFor(() -> row(activity, 0).mIVideoLikeCount.getText().toString().equals(String.valueOf(likes + 1)));
        assertEquals(1, onServer("Sunrise", 1).getmLike());
    }

    @Test
    public void downloadSavesTheFileAndCountsIt() throws Exception {
        SearchVideoActivity activity = results("Temple");
        // The server's count before the download, so the check after it can expect exactly one
        // more.
        int downloads = onServer("Temple", 4).getmDownloadCount();

        row(activity, 0).iVideo_ivDownload.performClick();
        assertEquals(activity.getString(R.string.start_downloading), ShadowToast.getTextOfLatestToast());

        TestServer.waitFor(() -> activity.videoList.get(0).getmDownloadCount() == downloads + 1);
        // The file is named from the id and title, "4_Temple Bells.mp4", inside the download
        // directory.
        assertTrue(new File(activity.downloadDirectory, "4_Temple Bells.mp4").length() > 0);
        assertEquals(downloads + 1, onServer("Temple", 4).getmDownloadCount());

        // The file already exists, so a second tap only toasts already_downloaded_video.
        row(activity, 0).iVideo_ivDownload.performClick();
        assertEquals(activity.getString(R.string.already_downloaded_video), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDownloadEndingAfterTheResultsWereClearedKeepsItsOwnFile() throws Exception {
        SearchVideoActivity activity = results("Temple");
        // The download starts, then going offline and reloading empties the result list while it
        // is still running.
        row(activity, 0).iVideo_ivDownload.performClick();
        TestServer.goOffline();
        activity.reloadData();  // what a resume runs
        assertTrue(activity.videoList.isEmpty());

        // The download still ends with the success toast and writes "4_Temple Bells.mp4", even
        // though the list no longer holds that video.
        TestServer.waitFor(() -> ShadowToast.showedToast(activity.getString(R.string.download_success)));
        assertTrue(new File(activity.downloadDirectory, "4_Temple Bells.mp4").length() > 0);
    }

    @Test
    public void aTitleLeavingTheDownloadFolderIsRefused() throws Exception {
        SearchVideoActivity activity = results("Temple");
        // Built as id, underscore, title and ".mp4", this title gives "4_/../../escaped.mp4": up
        // into the folder via "4_/..", then one more "..". That points at escaped.mp4 in the
        // download directory's parent.
        activity.videoList.get(0).setVTitle("/../../escaped");

        row(activity, 0).iVideo_ivDownload.performClick();

        // The download is refused with a toast, and no file appears at that outside path.
        assertEquals(activity.getString(R.string.something_wrong_try_again), ShadowToast.getTextOfLatestToast());
        assertFalse(new File(activity.downloadDirectory.getParentFile(), "escaped.mp4").exists());
    }

    @Test
    public void shareDownloadsThenSharesTheFileAndCountsIt() throws Exception {
        SearchVideoActivity activity = results("Funny Cat");
        int shares = onServer("Funny Cat", 5).getmShareCount();

        // Sharing "Funny Cat" (video 5) first downloads the file, then opens a chooser wrapping an
        // ACTION_SEND intent, and the server's share count rises by one.
        row(activity, 0).iVideo_ivShare.performClick();

        TestServer.waitFor(() -> activity.videoList.get(0).getmShareCount() == shares + 1);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        assertEquals(shares + 1, onServer("Funny Cat", 5).getmShareCount());
    }

    @Test
    public void theUploaderOpensTheirProfile() throws Exception {
        SearchVideoActivity activity = results("Temple");

        // Tapping the uploader's name opens UserVideoListActivity with that uploader's UserInfo,
        // here "ben cole".
        row(activity, 0).iVideoTxtUserName.performClick();

        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserVideoListActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("ben cole", ((UserInfo) profile.getSerializableExtra("userInfo")).getmName());
    }

    @Test
    public void anUploaderWithoutUserInfoSaysSo() throws Exception {
        // The canned NO_UPLOADER search reply gives a result whose uploader tap only toasts and
        // starts nothing.
        TestServer.serverAnswers("/api/videos/search", 200, TestServer.NO_UPLOADER);
        SearchVideoActivity activity = results("Lost");

        row(activity, 0).iVideoTxtUserName.performClick();

        assertEquals("User Information not available...!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
