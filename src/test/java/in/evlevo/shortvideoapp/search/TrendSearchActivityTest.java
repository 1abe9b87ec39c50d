/*
 * Robolectric tests for the search screen, each starting TestServer before the screen is built so
 * the screen's requests reach it. open() builds the screen the way the toolbar search does, and
 * loaded() also waits for the server's answer to be applied. The tests drive the views directly
 * through the activity's package-visible fields. They check what each case starts, using the next
 * started intent, or shows, using the latest toast or a view's visibility. The cases are a tapped
 * trend row, a tapped suggestion, the keyboard search key and the offline case.
 */
package in.evlevo.shortvideoapp.search;

import static in.evlevo.shortvideoapp.TestServer.goOffline;
import static in.evlevo.shortvideoapp.TestServer.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.TestServer;
import in.evlevo.shortvideoapp.category.model.VideoResponse;
import in.evlevo.shortvideoapp.search.model.SearchResponse;
import in.evlevo.shortvideoapp.videodetails.VideoDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Trending titles, search-title suggestions and the keyboard search. */
@RunWith(RobolectricTestRunner.class)
public class TrendSearchActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    /** Opened as MainActivity's toolbar search opens it. */
    private TrendSearchActivity open() {
        // setup() takes the activity through create, start and resume, so the trend request is
        // sent before this returns. Nothing waits for the answer here, which is why the keyboard
        // test can use open() directly.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrendSearchActivity.class).putExtra("PagerType", 1);
        return Robolectric.buildActivity(TrendSearchActivity.class, intent).setup().get();
    }

    private TrendSearchActivity loaded() throws Exception {
        TrendSearchActivity activity = open();
        // A built searchAdapter is taken as the sign that the answer has arrived; trendAdapter and
        // videoList are read right after this returns.
        TestServer.waitFor(() -> activity.searchAdapter != null);
        return activity;
    }

    @Test
    public void trendingTitleOpensItsDetails() throws Exception {
        TrendSearchActivity activity = loaded();
        assertTrue(activity.trendAdapter.getItemCount() > 0);

        // The id sent is compared with videoList.get(0), so row 0 of the trend list must be the
        // first entry of videoList.
        tapRow(activity.mASearchRvTrendList, 0);

        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), details.getComponent().getClassName());
        VideoResponse.VideoModel sent = (VideoResponse.VideoModel) details.getSerializableExtra("pass_video_data");
        assertEquals(activity.videoList.get(0).getVId(), sent.getVId());
    }

    @Test
    public void offlineShowsNoInternetAtLoadAndAtTap() throws Exception {
        TrendSearchActivity activity = loaded();
        // Going offline after the rows are shown means the tap itself has to check the connection,
        // start nothing and show the toast.
        goOffline();
        tapRow(activity.mASearchRvTrendList, 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());

        // Clearing the toast record makes the next assertion prove that the offline open shows its
        // own toast.
        ShadowToast.reset();
        TrendSearchActivity offline = open();
        assertEquals(offline.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        // With no request sent, the loader must be hidden again rather than left spinning.
        assertEquals(View.GONE, offline.mLoader.getVisibility());
    }

    @Test
    public void typedTextFiltersTitlesAndATitleOpensItsResults() throws Exception {
        TrendSearchActivity activity = loaded();

        // An upper-case query still matches "Morning Sunrise", so the title filter ignores case.
        // Setting the text is enough to swap the two lists; no key press is needed.
        activity.mASearchEdtSearchKeyword.setText("SUNRISE");
        assertEquals(View.VISIBLE, activity.mASearchRvSearchList.getVisibility());
        assertEquals(View.GONE, activity.mASearchRvTrendList.getVisibility());
        assertEquals("Morning Sunrise", activity.searchList.get(0).getTTitle());

        tapRow(activity.mASearchRvSearchList, 0);
        Intent results = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchVideoActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("Morning Sunrise", ((SearchResponse.SearchModel) results.getSerializableExtra("search_data")).getTTitle());

        // Emptying the field swaps the lists back, hiding the suggestions and showing the trend
        // list again.
        activity.mASearchEdtSearchKeyword.setText("");
        assertEquals(View.VISIBLE, activity.mASearchRvTrendList.getVisibility());
        assertEquals(View.GONE, activity.mASearchRvSearchList.getVisibility());
    }

    @Test
    public void keyboardSearchOpensResultsForTheTypedText() throws Exception {
        TrendSearchActivity activity = open();

        // A query of only spaces is ignored by the search key and starts nothing.
        activity.mASearchEdtSearchKeyword.setText("   ");
        activity.mASearchEdtSearchKeyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The padded text reaches SearchVideoActivity trimmed, as the title of a SearchModel that
        // the screen builds itself.
        activity.mASearchEdtSearchKeyword.setText(" dance ");
        activity.mASearchEdtSearchKeyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent results = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchVideoActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("dance", ((SearchResponse.SearchModel) results.getSerializableExtra("search_data")).getTTitle());

        // The back icon finishes the screen instead of going through the back stack.
        activity.mASearchIvBack.performClick();
        assertTrue(activity.isFinishing());
    }
}
