/*
 * Exercises the music tab against the running server. Each test builds a fresh MainActivity, taps
 * the music menu item and reads activity.mCategoryFragment. It then waits until the tab's
 * RecyclerViews have child rows, which happens only once replies have been bound and laid out.
 * Expected counts and names come from the server's stored data. Failure cases replace the
 * categories reply with serverAnswers or cut the network with goOffline. MainActivity.categoryList
 * and languageList are static, so the tests read them straight off the class.
 */
package in.evlevo.shortvideoapp.category;

import static in.evlevo.shortvideoapp.TestServer.goOffline;
import static in.evlevo.shortvideoapp.TestServer.goOnline;
import static in.evlevo.shortvideoapp.TestServer.serverAnswers;
import static in.evlevo.shortvideoapp.TestServer.swipeToRefresh;
import static in.evlevo.shortvideoapp.TestServer.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.TestServer;
import in.evlevo.shortvideoapp.widget.ErrorView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiClient;

/** The music tab's categories and languages, and the lists they open. */
@RunWith(RobolectricTestRunner.class)
public class CategoryFragmentTest {

    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // Only the first test of the run starts the server; later tests reuse it.
        TestServer.start();
    }

    private CategoryFragment openMusicTab() throws Exception {
        // visible() attaches the window so the lists lay out and get child rows to wait on.
        activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        activity.findViewById(R.id.navigation_menu_music).performClick();
        // Runs the fragment transaction and anything else the click posted.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.mCategoryFragment;
    }

    private CategoryFragment openLoadedMusicTab() throws Exception {
        CategoryFragment fragment = openMusicTab();
        // Both lists must have rows, because they come from the same reply but bind separately.
        TestServer.waitFor(() -> fragment.mFCategoryRvCategory.getChildCount() > 0
                && fragment.mFCategoryRvLanguage.getChildCount() > 0);
        return fragment;
    }

    @Test
    public void loadsCategoryGridAndLanguageRow() throws Exception {
        CategoryFragment fragment = openLoadedMusicTab();

        // Six categories and four languages are what the server holds for this run.
        assertEquals(6, MainActivity.categoryList.size());
        assertEquals(4, MainActivity.languageList.size());
        assertEquals(6, fragment.mFCategoryRvCategory.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) fragment.mFCategoryRvCategory.getLayoutManager()).getSpanCount());
        assertEquals(RecyclerView.HORIZONTAL,
                ((LinearLayoutManager) fragment.mFCategoryRvLanguage.getLayoutManager()).getOrientation());
        // Each language row's root is a TextView, and position 0 is the first language the server
        // sends.
        assertEquals("English", ((TextView) fragment.mFCategoryRvLanguage.getChildAt(0)).getText().toString());
        assertEquals(View.GONE, fragment.mLoader.getVisibility());
    }

    @Test
    public void categoryOpensItsVideoList() throws Exception {
        CategoryFragment fragment = openLoadedMusicTab();
        // Position 1 is the second category; the extras below show it as Funny with id 2.
        tapRow(fragment.mFCategoryRvCategory, 1);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Funny", next.getStringExtra("category_name"));
        assertEquals(2, next.getIntExtra("category_id", 0));
        // The unpicked filter travels as -1, and getIntExtra's default of 0 differs from it, so a
        // missing extra cannot pass.
        assertEquals(-1, next.getIntExtra("language_id", 0));

        VideoListActivity list = Robolectric.buildActivity(VideoListActivity.class, next).setup().get();
        // Waits for the list screen's own request to finish and fill videoList; every entry must
        // then belong to the tapped category.
        TestServer.waitFor(() -> !list.loading && !list.videoList.isEmpty());
        assertTrue(list.videoList.stream().allMatch(video -> video.getVCategory().equals("Funny")));
    }

    @Test
    public void languageOpensItsVideoList() throws Exception {
        CategoryFragment fragment = openLoadedMusicTab();
        tapRow(fragment.mFCategoryRvLanguage, 1);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Hindi", next.getStringExtra("language_name"));
        assertEquals(2, next.getIntExtra("language_id", 0));
        assertEquals(-1, next.getIntExtra("category_id", 0));

        VideoListActivity list = Robolectric.buildActivity(VideoListActivity.class, next).setup().get();
        TestServer.waitFor(() -> !list.loading && !list.videoList.isEmpty());
        assertTrue(list.videoList.stream().allMatch(video -> video.getVLanguageId() == 2));
    }

    @Test
    public void offlineTapShowsNoConnectionAndOpensNothing() throws Exception {
        CategoryFragment fragment = openLoadedMusicTab();
        // Going offline only after the rows have loaded means the tap itself meets the missing
        // network.
        goOffline();
        tapRow(fragment.mFCategoryRvCategory, 0);

        // Null means no activity was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.no_connection), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineShowsNoInternetAndRetryLoads() throws Exception {
        // Offline before opening, so the first load falls straight into the error view.
        goOffline();
        CategoryFragment fragment = openMusicTab();
        ErrorView error = fragment.mErrorView;
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(activity.getString(R.string.no_connection), error.titleView.getText().toString());

        goOnline();
        error.retryButton.performClick();
        // Six rows mean the retry's request succeeded and bound every category.
        TestServer.waitFor(() -> fragment.mFCategoryRvCategory.getChildCount() == 6);
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void falseStatusShowsTheServersReasonAndHttpErrorShowsErrorOccurred() throws Exception {
        // A 200 reply whose status is false: the toast must show the message the reply carried.
        serverAnswers("/api/categories", 200, "{\"status\":false,\"message\":\"Down for maintenance\"}");
        CategoryFragment fragment = openMusicTab();
        TestServer.waitFor(() -> fragment.mLoader.getVisibility() == View.GONE);
        assertEquals("Down for maintenance", ShadowToast.getTextOfLatestToast());

        // Clearing toasts lets the wait below see only a toast raised by the refresh.
        ShadowToast.reset();
        // This answer sits in front of the first one, so the refresh gets the 500.
        serverAnswers("/api/categories", 500, "{}");
        // Fetched again after serverAnswers, which replaced the app's client.
        fragment.apiService = ApiClient.getApiService();
        swipeToRefresh(fragment.mFCategorySRLVideoView);
        TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.error_occurred), ShadowToast.getTextOfLatestToast());
        // After the failed refresh, the static category list is empty.
        assertEquals(0, MainActivity.categoryList.size());
    }

    @Test
    public void noCategoriesShowTheEmptyStateAndStillTheLanguages() throws Exception {
        // An empty category array with one language: the grid must show the empty state while the
        // language row still fills.
        serverAnswers("/api/categories", 200, "{\"status\":true,\"category\":[],\"language\":[{\"id\":1,\"value\":\"English\"}]}");
        CategoryFragment fragment = openMusicTab();
        // Waiting on the single language row confirms the reply was handled.
        TestServer.waitFor(() -> fragment.mFCategoryRvLanguage.getChildCount() == 1);
        assertEquals(View.VISIBLE, fragment.mErrorView.getVisibility());
        assertEquals(activity.getString(R.string.empty_data_title), fragment.mErrorView.titleView.getText().toString());
        assertEquals(0, fragment.mFCategoryRvCategory.getAdapter().getItemCount());
    }

    @Test
    public void swipeRefreshReloads() throws Exception {
        CategoryFragment fragment = openLoadedMusicTab();
        // Emptying the static list and the grid first means getting back to 6 can only come from
        // the refresh.
        MainActivity.categoryList.clear();
        fragment.categoryAdapter.notifyDataSetChanged();
        swipeToRefresh(fragment.mFCategorySRLVideoView);

        // isRefreshing being false also requires the fragment to have stopped the spinner.
        TestServer.waitFor(() -> MainActivity.categoryList.size() == 6 && !fragment.mFCategorySRLVideoView.isRefreshing());
    }
}
