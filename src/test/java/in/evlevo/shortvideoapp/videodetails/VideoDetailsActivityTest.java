/*
 * Exercises the single-video screen under Robolectric against TestServer. It covers playback and
 * view counting, the related list and its retry, downloads behind the storage permission, sharing
 * to installed apps, the report dialog and menu sheet, the rating prompt, the first-run guide,
 * leaving the screen, and replacing the video through a new intent. Every test opens the activity
 * through open, which builds it, runs it to visible and idles the main looper so work posted
 * during start-up has run. Helpers write an earlier download, open menu-sheet items by their text,
 * and read the rating preferences. Results that come from the server are awaited with
 * TestServer.waitFor.
 */
package in.evlevo.shortvideoapp.videodetails;

import static in.evlevo.shortvideoapp.TestServer.click;
import static in.evlevo.shortvideoapp.TestServer.downloadDir;
import static in.evlevo.shortvideoapp.TestServer.goOffline;
import static in.evlevo.shortvideoapp.TestServer.goOnline;
import static in.evlevo.shortvideoapp.TestServer.grantAsked;
import static in.evlevo.shortvideoapp.TestServer.install;
import static in.evlevo.shortvideoapp.TestServer.serverVideo;
import static in.evlevo.shortvideoapp.TestServer.showcase;
import static in.evlevo.shortvideoapp.TestServer.snackbar;
import static in.evlevo.shortvideoapp.TestServer.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.exoplayer2.Player;

import in.evlevo.shortvideoapp.PrivacyPolicyActivity;
import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.TestServer;
import in.evlevo.shortvideoapp.category.MainActivity;
import in.evlevo.shortvideoapp.category.model.VideoResponse.VideoModel;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import me.toptas.fancyshowcase.FancyShowCaseView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** The video page (VideoDetailsActivity), opened with the extra a search result sends. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailsActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Reassigned by every open, so after reopening, controller and activity refer to the newest
     * instance only.
     */
    private ActivityController<VideoDetailsActivity> controller;
    private VideoDetailsActivity activity;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @Test
    public void playsLoopingCountsAViewWhenResumedAndReleasesOnStop() throws Exception {
        VideoModel video = serverVideo("Ocean Waves");
        // This is the label expected after one counted view. If the server held 10 views, the
        // label first shows "10 views" and later "11 views".
        int views = Integer.parseInt(video.getVView()) + 1;
        open(video);
        assertEquals("Ocean Waves", activity.mADetailsTxtVideoTitleDetails.getText().toString());
        // The player streams from api_base_url followed by the video's path, and loops that single
        // item.
        assertEquals(app.getString(R.string.api_base_url) + video.getVPath(),
                activity.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertEquals(Player.REPEAT_MODE_ALL, activity.player.getRepeatMode());
        // the player's own thread runs on the test clock
        TestServer.waitFor(() -> {
            ShadowSystemClock.advanceBy(Duration.ofMillis(10));
            return activity.player.isPlaying();
        });
        // Still the count sent in the extra, since no view has been added to the label yet.
        assertEquals(video.getVView() + " views", text(activity.mADetailsTxtCategoryAndViewCountDetails));

        // Pausing and then pressing play again is what counts a view. The label moves to one above
        // the opening count, and the server moves to one above the count it held while paused.
        click(activity.playPauseView);
        assertFalse(activity.player.getPlayWhenReady());
        int counted = Integer.parseInt(serverVideo("Ocean Waves").getVView());
        click(activity.playPauseView);
        TestServer.waitFor(() -> text(activity.mADetailsTxtCategoryAndViewCountDetails).equals(views + " views"));
        assertEquals(String.valueOf(counted + 1), serverVideo("Ocean Waves").getVView());

        // Stopping releases the player and clears the field.
        controller.pause().stop();
        assertNull(activity.player);
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeHidesTheDetails() throws Exception {
        open(serverVideo("Ocean Waves"));
        // The land qualifier alone is enough to hide the details and the menu row.
        assertEquals(View.GONE, activity.mADetailsScrollContainer.getVisibility());
        assertEquals(View.GONE, activity.mADetailsLlMenuView.getVisibility());
    }

    @Test
    public void relatedVideosFillTheListAndATapOpensThemInThePager() throws Exception {
        open(serverVideo("Ocean Waves"));
        RecyclerView list = activity.mADetailsRvRelatedList;
        // More than one row is needed because row 1 is tapped below. The video being shown never
        // appears among its related videos.
        TestServer.waitFor(() -> list.getChildCount() > 1);
        assertTrue(activity.relatedVideos.stream().noneMatch(v -> v.getVTitle().equals("Ocean Waves")));

        // Tapping row 1 hands the whole related list and index 1 to the pager activity, then
        // finishes this screen.
        tapRow(list, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TikTokVideoActivityNew.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("selected_index", -1));
        assertEquals(activity.relatedVideos.size(), ((List<?>) next.getSerializableExtra("pass_video_data")).size());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineShowsRetryWhichReloadsTheRelatedVideos() throws Exception {
        goOffline();
        open(serverVideo("Ocean Waves"));
        // Offline, the related request fails at once, showing the retry button and a toast.
        assertEquals(View.VISIBLE, activity.mBtnErrorRetry.getVisibility());
        assertEquals(app.getString(R.string.error_no_internet), ShadowToast.getTextOfLatestToast());

        goOnline();
        // Back online, retry reloads the list and hides the button again.
        click(activity.mBtnErrorRetry);
        TestServer.waitFor(() -> activity.mADetailsRvRelatedList.getAdapter() != null
                && activity.mADetailsRvRelatedList.getAdapter().getItemCount() > 0);
        assertEquals(View.GONE, activity.mBtnErrorRetry.getVisibility());
    }

    @Test
    public void noRelatedVideosShowTheRetryButton() throws Exception {
        // A successful reply with an empty data array still sets an adapter, so the wait ends, but
        // the retry button shows just as it does for an error.
        TestServer.serverAnswers("/api/videos/related", 200, "{\"status\":true,\"message\":\"\",\"count\":0,\"data\":[]}");
        open(serverVideo("Ocean Waves"));
        TestServer.waitFor(() -> activity.mADetailsRvRelatedList.getAdapter() != null);
        assertEquals(View.VISIBLE, activity.mBtnErrorRetry.getVisibility());
        assertTrue(activity.relatedVideos.isEmpty());
    }

    @Test
    public void downloadAsksForStorageThenFetchesTheVideoAndOpensItAfterwards() throws Exception {
        VideoModel video = serverVideo("Ocean Waves");
        open(video);
        ImageView download = activity.mADetailsIvDownloadVideoDetails;
        click(download);
        // The first tap only asks for storage, with request code 1; grantAsked answers that
        // request as granted.
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        grantAsked(activity, 1);

        TestServer.waitFor(() -> activity.downloadedFile != null);
        // The saved file must be as long as the server's Content-Length for the video, and the
        // icon switches to its active drawable.
        assertEquals(serverBytes(video.getVPath()), activity.downloadedFile.length());
        assertEquals(R.drawable.ic_download_active, shadowOf(download.getDrawable()).getCreatedFromResId());

        // With the file present, the same button opens it with ACTION_VIEW through a content URI
        // instead of downloading again.
        click(download);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("video/mp4", view.getType());
        assertEquals("content", view.getData().getScheme());
    }

    @Test
    public void deniedStorageShowsTheSnackbar() throws Exception {
        open(serverVideo("Ocean Waves"));
        click(activity.mADetailsIvDownloadVideoDetails);
        // The permission result is delivered by hand, as a denial for request code 1.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(app.getString(R.string.error_storage_permission), snackbar(activity));
        assertNull(activity.downloadedFile);
    }

    @Test
    public void whatsAppDownloadsTheVideoThenSharesIt() throws Exception {
        install("com.whatsapp");
        // Granted before the tap, so one tap both downloads and starts the share aimed at the
        // WhatsApp package.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open(serverVideo("Ocean Waves"));
        click(activity.mADetailsIvShareWhatsapp);

        TestServer.waitFor(() -> activity.downloadedFile != null);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.whatsapp", share.getPackage());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void whatsAppAsksForStorageDownloadsAndTheNextTapShares() throws Exception {
        install("com.whatsapp");
        open(serverVideo("Ocean Waves"));
        // Without the permission, the first tap asks for it. The download then finishes, and the
        // share goes out only on the next tap.
        click(activity.mADetailsIvShareWhatsapp);
        grantAsked(activity, 1);
        TestServer.waitFor(() -> activity.downloadedFile != null);

        click(activity.mADetailsIvShareWhatsapp);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp", share.getPackage());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void whatsAppMissingShowsTheMessage() throws Exception {
        open(serverVideo("Ocean Waves"));
        click(activity.mADetailsIvShareWhatsapp);
        // WhatsApp is not installed here, so the tap shows a message and starts nothing.
        assertEquals(app.getString(R.string.error_no_whatsapp), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void appButtonsShareTheDownloadedVideoToTheirPackages() throws Exception {
        // Packages and buttons pair by index, so ll_share_link targets com.bsb.hike and
        // ll_copy_link targets com.facebook.orca.
        String[] packages = {"com.facebook.katana", "com.bsb.hike", "com.instagram.android", "com.facebook.orca"};
        int[] buttons = {R.id.ll_share_facebook, R.id.ll_share_link, R.id.ll_instagram, R.id.ll_copy_link};
        for (String name : packages) install(name);
        VideoModel video = serverVideo("Ocean Waves");
        downloadedBefore(video);
        open(video);

        for (int i = 0; i < buttons.length; i++) {
            click(activity.findViewById(buttons[i]));
            Intent share = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals(packages[i], share.getPackage());
            assertEquals("video/*", share.getType());
            assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
        }
    }

    @Test
    public void sharingWithoutTheFileOrTheAppShowsAMessage() throws Exception {
        install("com.facebook.katana");
        open(serverVideo("Ocean Waves"));
        // Facebook is installed but no file exists, so Facebook and More both show the
        // missing-file message, giving exactly two toasts. Instagram is not installed and shows
        // the WhatsApp-missing message.
        click(activity.findViewById(R.id.ll_share_facebook));
        assertEquals(app.getString(R.string.error_no_video_file), ShadowToast.getTextOfLatestToast());
        click(activity.findViewById(R.id.ll_more_share));
        assertEquals(app.getString(R.string.error_no_video_file), ShadowToast.getTextOfLatestToast());
        assertEquals(2, ShadowToast.shownToastCount());
        click(activity.findViewById(R.id.ll_instagram));
        assertEquals(app.getString(R.string.error_no_whatsapp), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void moreSharesTheDownloadedVideoThroughTheChooser() throws Exception {
        VideoModel video = serverVideo("Ocean Waves");
        downloadedBefore(video);
        open(video);
        click(activity.findViewById(R.id.ll_more_share));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // More wraps the ACTION_SEND intent in a system chooser.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void reportSendsTheChosenReasonAndShowsTheServerReply() throws Exception {
        open(serverVideo("Ocean Waves"));
        MaterialDialog report = reportDialog();
        // The radio labels come from the report_text array in order. RadioGroup.check takes a view
        // id, so checking 1 picks the second reason only if the buttons' ids equal their indexes.
        RadioGroup reasons = report.getCustomView().findViewById(R.id.mR1);
        assertEquals(app.getResources().getStringArray(R.array.report_text)[1],
                text((TextView) reasons.getChildAt(1)));
        reasons.check(1);
        ((EditText) report.getCustomView().findViewById(R.id.mInputDesc)).setText("not mine");
        // Positive sends the reason and description. The server's reply is shown as a toast, and
        // the dialog closes.
        click(report.getActionButton(DialogAction.POSITIVE));

        TestServer.waitFor(() -> "Thank you, your report has been submitted".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(report.isShowing());
    }

    @Test
    public void reportNeedsAReasonAndADescription() throws Exception {
        open(serverVideo("Ocean Waves"));
        MaterialDialog report = reportDialog();
        // With no reason chosen, the dialog shows a snackbar. With a reason but an empty
        // description, the field gets an error and the dialog stays open.
        click(report.getActionButton(DialogAction.POSITIVE));
        assertEquals(app.getString(R.string.error_no_radio_report), snackbar(activity));

        ((RadioGroup) report.getCustomView().findViewById(R.id.mR1)).check(0);
        click(report.getActionButton(DialogAction.POSITIVE));
        EditText description = report.getCustomView().findViewById(R.id.mInputDesc);
        assertEquals(app.getString(R.string.error_vendor_description_seller), description.getError().toString());
        assertTrue(report.isShowing());
    }

    @Test
    public void sheetPrivacyItemOpensThePrivacyPolicy() throws Exception {
        open(serverVideo("Ocean Waves"));
        click(sheetItem(app.getString(R.string.privacy_policy)));
        assertEquals(PrivacyPolicyActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tenthOpenAsksForARatingAndRateOpensTheStore() throws Exception {
        VideoModel video = serverVideo("Ocean Waves");
        // Each open adds one to counter. It goes from 8 to 9 on the first open with no prompt,
        // then to 10 on the second open, which shows the rating dialog.
        ratePrefs().edit().putInt("counter", 8).apply();
        open(video);
        assertFalse(ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        controller.pause().stop().destroy();

        open(video);
        MaterialDialog rate = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        // Rate stores rateus as true and opens the store page for this package.
        click(rate.getActionButton(DialogAction.POSITIVE));
        assertTrue(ratePrefs().getBoolean("rateus", false));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("market://details?id=" + app.getPackageName()), store.getData());
    }

    @Test
    public void ratedUserIsNotAskedOnTheTenthOpen() throws Exception {
        // With counter at 9 the next open is the tenth, but rateus true suppresses the prompt.
        ratePrefs().edit().putInt("counter", 9).putBoolean("rateus", true).apply();
        open(serverVideo("Ocean Waves"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void guideShowsItsThreeStepsOnlyOnce() throws Exception {
        VideoModel video = serverVideo("Ocean Waves");
        open(video);
        List<String> titles = new ArrayList<>();
        // showcase returns the step on screen, or null when there is none. Clicking a step
        // dismisses it, and idling the looper lets the next one appear, so the loop collects each
        // title in order.
        for (FancyShowCaseView step; (step = showcase(activity)) != null; ) {
            titles.add(text((TextView) step.getChildAt(0)));
            step.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("Download Video", "Set WhatsApp Status", "Share Social Media"), titles);
        controller.pause().stop().destroy();

        // A second open shows no guide, so finishing it on the first run was stored.
        open(video);
        assertNull(showcase(activity));
    }

    @Test
    public void backArrowCloseAndSystemBackLeaveTheScreen() throws Exception {
        VideoModel video = serverVideo("Ocean Waves");
        open(new Intent(app, VideoDetailsActivity.class).putExtra("pass_video_data", video).putExtra("VIDEO_POSITION", 4));
        // System back sets result code 2 and returns the view count under VIDEOPOS and the given
        // VIDEO_POSITION, 4, under POS.
        activity.onBackPressed();
        assertEquals(2, shadowOf(activity).getResultCode());
        assertEquals(video.getVView(), shadowOf(activity).getResultIntent().getStringExtra("VIDEOPOS"));
        assertEquals(4, shadowOf(activity).getResultIntent().getIntExtra("POS", 0));

        open(video);
        // The back arrow opens MainActivity and finishes. The a_details_ll_view_reportss item
        // finishes without starting anything.
        click(activity.findViewById(R.id.a_details_iv_video_back));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        open(video);
        click(activity.findViewById(R.id.a_details_ll_view_reportss));
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void pushedVideoReplacesTheShownOne() throws Exception {
        VideoModel shown = serverVideo("Ocean Waves");
        downloadedBefore(shown);
        open(shown);
        assertNotNull(activity.downloadedFile);
        // Seeking the first player to 5000 ms shows that the pushed video starts from 0 on a new
        // player rather than on the old one.
        activity.player.seekTo(5000);
        Object firstPlayer = activity.player;
        VideoModel pushed = serverVideo("City Lights");
        // A new intent carrying noti_video_data replaces the title, the player and its media. It
        // also clears downloadedFile, even though the shown video had been downloaded.
        controller.newIntent(new Intent(app, VideoDetailsActivity.class).putExtra("noti_video_data", pushed));

        assertEquals("City Lights", text(activity.mADetailsTxtVideoTitleDetails));
        assertNotSame(firstPlayer, activity.player);
        assertEquals(app.getString(R.string.api_base_url) + pushed.getVPath(),
                activity.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertEquals(0, activity.player.getCurrentPosition());
        assertNull(activity.downloadedFile);
    }

    private void open(VideoModel video) throws InterruptedException {
        open(new Intent(app, VideoDetailsActivity.class).putExtra("pass_video_data", video));
    }

    private void open(Intent intent) throws InterruptedException {
        controller = Robolectric.buildActivity(VideoDetailsActivity.class, intent).setup().visible();
        activity = controller.get();
        // Idling runs main-thread work posted during start-up before the test inspects the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /** The video's file as an earlier download left it in the app's folder. */
    private void downloadedBefore(VideoModel video) throws Exception {
        // Uses the id_title.mp4 name the app gives downloads, so the activity finds this file as
        // already downloaded. Four bytes are enough for a file that is not empty.
        File folder = downloadDir();
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, video.getVId() + "_" + video.getVTitle() + ".mp4"))) {
            out.write(new byte[]{0, 0, 0, 24});
        }
    }

    private View sheetItem(String title) {
        // Opens the menu sheet and returns the first view in the newest dialog whose text matches
        // title. If none matches, found.get(0) throws IndexOutOfBoundsException.
        click(activity.findViewById(R.id.a_details_iv_vmenu_details));
        View items = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        items.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    private MaterialDialog reportDialog() {
        click(sheetItem(app.getString(R.string.action_report)));
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private SharedPreferences ratePrefs() {
        // The preferences file that holds counter and rateus for the rating prompt.
        return app.getSharedPreferences("videodetails.VideoDetailsActivity", Activity.MODE_PRIVATE);
    }

    private long serverBytes(String path) throws Exception {
        // Reads the Content-Length header of the served file. It gives -1 when the server sends
        // none, which would fail the length check.
        return new URL(app.getString(R.string.api_base_url) + path).openConnection().getContentLengthLong();
    }
}
