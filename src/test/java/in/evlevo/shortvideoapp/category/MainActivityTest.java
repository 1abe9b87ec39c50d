/*
 * Checks MainActivity as the app starts it: bottom navigation and toolbar pages, search, upload,
 * the options bottom sheet and its actions, sorting, double back to exit, the upload guide, topic
 * subscription and interstitial ads. Every test starts TestServer in setUp and most start the
 * activity through start(), which idles the main looper so pending work has run before asserting.
 * Toolbar items are triggered through the menu, and sheet rows are reached by opening the sort
 * action and reading the bottom sheet's list, so sheetRows must run before chooseFromSheet can
 * click a row.
 */
package in.evlevo.shortvideoapp.category;

import static in.evlevo.shortvideoapp.TestServer.goOffline;
import static in.evlevo.shortvideoapp.TestServer.goOnline;
import static in.evlevo.shortvideoapp.TestServer.idle;
import static in.evlevo.shortvideoapp.TestServer.showcase;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import in.evlevo.shortvideoapp.MoreAppActivity;
import in.evlevo.shortvideoapp.PrivacyPolicyActivity;
import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.TestServer;
import in.evlevo.shortvideoapp.category.model.UserInfo;
import in.evlevo.shortvideoapp.search.TrendSearchActivity;
import in.evlevo.shortvideoapp.upload_video.UploadActivity;
import in.evlevo.shortvideoapp.user.SignInActivity;
import in.evlevo.shortvideoapp.user.UserVideoListActivity;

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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.PrefsUtils;

/** The main screen as the splash opens it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Set in setUp, after TestServer has started.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        app = RuntimeEnvironment.getApplication();
        // Write permission is granted before any activity starts.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private MainActivity start() {
        MainActivity activity = TestServer.startApp();
        idle();
        return activity;
    }

    private static void tapToolbar(MainActivity activity, int id) {
        // Runs the item's action through the toolbar menu, then idles so any dialog, sheet or
        // started activity can be read.
        activity.mToolbar.getMenu().performIdentifierAction(id, 0);
        idle();
    }

    private static void signIn() {
        // Writing user_id and username into "video_details" is how these tests appear signed in;
        // signOutClearsTheSession checks that this file ends up empty.
        PrefsUtils.putString(RuntimeEnvironment.getApplication(), "video_details", "user_id", "1");
        PrefsUtils.putString(RuntimeEnvironment.getApplication(), "video_details", "username", "Asha");
    }

    private static List<TextView> sheetRows(MainActivity activity) {
        // The sort action opens the options sheet; its bottom sheet's first child holds one
        // TextView row per option.
        tapToolbar(activity, R.id.action_sort);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        ViewGroup list = (ViewGroup) ((ViewGroup) sheet.findViewById(com.google.android.material.R.id.design_bottom_sheet)).getChildAt(0);
        List<TextView> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add((TextView) list.getChildAt(i));
        return rows;
    }

    private static void chooseFromSheet(MainActivity activity, int titleRes) {
        // The sheet is opened again on every call, since choosing a row closes it.
        for (TextView row : sheetRows(activity)) {
            if (row.getText().toString().equals(activity.getString(titleRes))) {
                row.performClick();
                idle();
                return;
            }
        }
        // Fails when no row matches, for example when the sort row is hidden on page 0.
        throw new AssertionError("no sheet row " + activity.getString(titleRes));
    }

    private static Intent next(MainActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void pagesFollowTheBottomNavigationBothWays() {
        MainActivity activity = start();
        // The app opens on page 1, the play feed, with the play tab selected and the home title.
        assertEquals(1, activity.mViewpager.getCurrentItem());
        assertEquals(R.id.navigation_menu_play, activity.mBottomNavigationView.getSelectedItemId());
        assertEquals(activity.getString(R.string.lbl_nav_home), activity.mToolbar.getTitle().toString());

        activity.findViewById(R.id.navigation_menu_trending).performClick();
        idle();
        assertEquals(2, activity.mViewpager.getCurrentItem());
        assertEquals(activity.getString(R.string.lbl_nav_trending), activity.mToolbar.getTitle().toString());

        // Moving the pager directly must update the selected tab and the title as well.
        activity.mViewpager.setCurrentItem(4);
        idle();
        assertEquals(R.id.navigation_menu_status, activity.mBottomNavigationView.getSelectedItemId());
        assertEquals(activity.getString(R.string.lbl_nav_status), activity.mToolbar.getTitle().toString());
    }

    @Test
    public void searchOpensTrendSearchOrSaysOffline() {
        MainActivity activity = start();
        tapToolbar(activity, R.id.action_search);
        Intent search = next(activity);
        assertEquals(TrendSearchActivity.class.getName(), search.getComponent().getClassName());
        // The play page passes 1 under "PagerType".
        assertEquals(1, search.getIntExtra("PagerType", 0));

        goOffline();
        tapToolbar(activity, R.id.action_search);
        // Offline, search starts no activity and only shows a toast.
        assertNull(next(activity));
        assertEquals(activity.getString(R.string.no_internet_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void uploadNeedsSignIn() {
        MainActivity activity = start();
        tapToolbar(activity, R.id.action_upload);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Login Require", shadowOf(dialog).getTitle().toString());
        // The login dialog cannot be cancelled by touching outside it; only its buttons close it.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertNull(next(activity));

        tapToolbar(activity, R.id.action_upload);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The positive button leads to SignInActivity; once signed in, upload opens UploadActivity
        // without the dialog.
        assertEquals(SignInActivity.class.getName(), next(activity).getComponent().getClassName());

        signIn();
        tapToolbar(activity, R.id.action_upload);
        assertEquals(UploadActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void optionsSheetListsItsItemsSortOnlyOnThePlayPage() {
        MainActivity activity = start();
        int[] titles = {R.string.sort, R.string.request, R.string.rate_us, R.string.nav_share, R.string.privacy_policy,
                R.string.action_more_apps, R.string.profile, R.string.nav_logout};
        int[] icons = {R.drawable.ic_sort, R.drawable.ic_request, R.drawable.ic_rate_us, R.drawable.ic_share_app,
                R.drawable.ic_privacy_policy, R.drawable.ic_nav_category, R.drawable.ic_nav_profile, R.drawable.ic_logout};
        List<TextView> rows = sheetRows(activity);
        assertEquals(titles.length, rows.size());
        for (int i = 0; i < rows.size(); i++) {
            assertEquals(activity.getString(titles[i]), rows.get(i).getText().toString());
            // Each row's start compound drawable must come from the icon at the same index.
            assertEquals(icons[i], shadowOf(rows.get(i).getCompoundDrawablesRelative()[0]).getCreatedFromResId());
        }
        ShadowDialog.getLatestDialog().dismiss();

        activity.mViewpager.setCurrentItem(0);
        idle();
        rows = sheetRows(activity);
        // On page 0 the sort row is left out, so there are seven rows and "request" comes first.
        assertEquals(titles.length - 1, rows.size());
        assertEquals(activity.getString(R.string.request), rows.get(0).getText().toString());
    }

    @Test
    public void sortStaysWhenTheHomeTabIsTappedAgain() {
        MainActivity activity = start();
        // Tapping the already selected play tab must not drop the sort row from the sheet.
        activity.findViewById(R.id.navigation_menu_play).performClick();
        idle();
        assertEquals(activity.getString(R.string.sort), sheetRows(activity).get(0).getText().toString());
    }

    @Test
    public void searchIsHiddenOnlyOnTheStatusPage() {
        MainActivity activity = start();
        activity.findViewById(R.id.navigation_menu_status).performClick();
        idle();
        assertFalse(activity.mToolbar.getMenu().findItem(R.id.action_search).isVisible());
        activity.findViewById(R.id.navigation_menu_play).performClick();
        idle();
        assertTrue(activity.mToolbar.getMenu().findItem(R.id.action_search).isVisible());
    }

    @Test
    public void sortChoiceIsStoredAndUsedByThePlayFeed() throws Exception {
        MainActivity activity = start();
        chooseFromSheet(activity, R.string.sort);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(3, dialog.getItems().size());
        // With nothing stored the dialog starts on index 0; picking index 1 stores 0, so the
        // stored value is one less than the chosen index.
        assertEquals(0, dialog.getSelectedIndex());
        dialog.getRecyclerView().findViewHolderForAdapterPosition(1).itemView.performClick();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        assertEquals(0, PrefsUtils.getInt(app, "video_details", "select_sort", -1));

        // A new activity reads the stored 0, and its feed comes in ascending id order.
        MainActivity again = start();
        TestServer.waitFor(() -> again.mHomeFragment.videos.size() > 1);
        assertTrue(again.mHomeFragment.videos.get(0).getVId() < again.mHomeFragment.videos.get(1).getVId());

        chooseFromSheet(again, R.string.sort);
        dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Stored 0 reopens the dialog on index 1; picking index 2 is then shown as selected when
        // the dialog is opened again.
        assertEquals(1, dialog.getSelectedIndex());
        dialog.getRecyclerView().findViewHolderForAdapterPosition(2).itemView.performClick();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        chooseFromSheet(again, R.string.sort);
        assertEquals(2, ((MaterialDialog) ShadowDialog.getLatestDialog()).getSelectedIndex());
    }

    @Test
    public void leavingBeforeTheFeedsArriveDoesNotCrash() throws Exception {
        // Holds the list and popular replies so the activity is destroyed before any feed arrives;
        // the replies are then released and must not crash the gone activity.
        CountDownLatch replies = TestServer.holdReplies("/api/videos/list", "/api/videos/popular");
        Robolectric.buildActivity(MainActivity.class).setup().visible().pause().stop().destroy();
        replies.countDown();
        TestServer.settle();
    }

    @Test
    public void emailOpensAMailChooser() {
        MainActivity activity = start();
        chooseFromSheet(activity, R.string.request);
        Intent chooser = next(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // The address comes from app_official_email, and the mail subject is "Request".
        assertEquals(activity.getString(R.string.app_official_email), mail.getData().getSchemeSpecificPart());
        assertEquals("Request", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void rateOpensTheStoreOrTheWebPage() {
        MainActivity activity = start();
        chooseFromSheet(activity, R.string.rate_us);
        // Without activity checks, the market URI is started directly.
        assertEquals("market://details?id=" + activity.getPackageName(), next(activity).getData().toString());

        // With activity checks on, an intent that nothing resolves is not started; the market
        // intent then fails and only the web store page, given a browser here, can open.
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="
                + activity.getPackageName()));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        chooseFromSheet(activity, R.string.rate_us);
        assertEquals(web.getData(), next(activity).getData());
    }

    @Test
    public void shareSendsTheAppText() {
        MainActivity activity = start();
        chooseFromSheet(activity, R.string.nav_share);
        Intent share = next(activity);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(activity.getString(R.string.nav_share_content), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void privacyOpensThePolicyPage() {
        MainActivity activity = start();
        chooseFromSheet(activity, R.string.privacy_policy);
        assertEquals(PrivacyPolicyActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void profileOpensTheSignedInUsersVideosOrAsksToSignIn() {
        MainActivity activity = start();
        chooseFromSheet(activity, R.string.profile);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Need to login first for profile...!", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(SignInActivity.class.getName(), next(activity).getComponent().getClassName());

        signIn();
        chooseFromSheet(activity, R.string.profile);
        Intent profile = next(activity);
        assertEquals(UserVideoListActivity.class.getName(), profile.getComponent().getClassName());
        UserInfo user = (UserInfo) profile.getSerializableExtra("userInfo");
        assertEquals("1", user.getmId());
        assertEquals("Asha", user.getmName());
    }

    @Test
    public void signOutClearsTheSession() {
        signIn();
        MainActivity activity = start();
        chooseFromSheet(activity, R.string.nav_logout);
        assertEquals(activity.getString(R.string.nav_signout_title), ShadowToast.getTextOfLatestToast());
        // Sign out empties the whole "video_details" preference file.
        assertTrue(PrefsUtils.getPreferences(app, "video_details").getAll().isEmpty());
    }

    @Test
    public void moreAppsOpensTheAppList() {
        MainActivity activity = start();
        chooseFromSheet(activity, R.string.action_more_apps);
        assertEquals(MoreAppActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void doubleBackExits() {
        MainActivity activity = start();
        activity.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // 2100 ms passes the double-back window, so the next press only warns again and the press
        // after it finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void uploadGuideShowsOnce() {
        MainActivity activity = start();
        // The guide is triggered by a draw of the toolbar, and the counter stored in the
        // activity's preferences stops it from showing a second time.
        activity.mToolbar.getViewTreeObserver().dispatchOnDraw();
        idle();
        ViewGroup guide = showcase(activity);
        assertEquals("Upload Video, Sign In, Register...", ((TextView) guide.getChildAt(0)).getText().toString());
        assertEquals(1, activity.getPreferences(Context.MODE_PRIVATE).getInt("guide_upload_sign_in_up", 0));
        // Clicking the guide closes it, and a later draw must not show it again.
        guide.performClick();
        activity.mToolbar.getViewTreeObserver().dispatchOnDraw();
        idle();
        assertNull(showcase(activity));

        // A new activity reads the stored counter, so no guide appears.
        MainActivity again = start();
        again.mToolbar.getViewTreeObserver().dispatchOnDraw();
        idle();
        assertNull(showcase(again));
    }

    @Test
    public void topicSubscriptionIsRetriedUntilOnline() {
        goOffline();
        start();
        // Offline, the subscription fails and the flag stays false; the next start, when online,
        // tries again and stores true.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("is_subscribe_to_topic", false));

        goOnline();
        start();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("is_subscribe_to_topic", false));
    }

    @Test
    public void interstitialShowsEveryTenthFeedPageAndReloads() throws Exception {
        MainActivity activity = start();
        InterstitialAd loaded = activity.mInterstitialAd;
        assertNotNull(loaded);
        HomeFragmentNew feed = activity.mHomeFragment;
        TestServer.waitFor(() -> feed.videos.size() >= 10);
        // Pages forward until the activity replaces its loaded ad after showing it; at page 8 it
        // waits for the next feed page, since only ten videos are loaded.
        for (int page = 1; activity.mInterstitialAd == loaded; page++) {
            assertTrue(feed.pageChangeCount <= 10);
            feed.viewPager.setCurrentItem(page, false);
            idle();
            if (page == 8) TestServer.waitFor(() -> feed.videos.size() > 10);
        }
        // The ad shows on the eleventh change: the first selection plus ten moves.
        assertEquals(11, feed.pageChangeCount);
        assertNotNull(activity.mInterstitialAd);

        activity.mInterstitialAd = null;
        // With no loaded ad, showInterstitialAd returns false and loads a new ad, which is set
        // after idle.
        assertFalse(activity.showInterstitialAd());
        idle();
        assertNotNull(activity.mInterstitialAd);
    }
}
