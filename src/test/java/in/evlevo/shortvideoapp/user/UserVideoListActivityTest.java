/*
 * Robolectric tests for UserVideoListActivity, the profile screen, run against TestServer. The
 * screen is opened through profileIntent with a UserInfo extra, taken either from SessionUtil for
 * the signed-in user or from a server video's uploader. Expected values come straight from the
 * server through ApiService in serverList and serverVideo. State is set up by newAccount, signIn
 * and upload, which write to the server and to the "video_details" preferences the way sign-in
 * would. open waits for the loader to hide before any assertion, and row scrolls the RecyclerView
 * and idles the main looper so the row's views exist before they are touched.
 */
package in.evlevo.shortvideoapp.user;

import static in.evlevo.shortvideoapp.TestServer.assertAsksToSignIn;
import static in.evlevo.shortvideoapp.TestServer.click;
import static in.evlevo.shortvideoapp.TestServer.goOffline;
import static in.evlevo.shortvideoapp.TestServer.goOnline;
import static in.evlevo.shortvideoapp.TestServer.loaded;
import static in.evlevo.shortvideoapp.TestServer.photo;
import static in.evlevo.shortvideoapp.TestServer.shows;
import static in.evlevo.shortvideoapp.TestServer.signInOnServer;
import static in.evlevo.shortvideoapp.TestServer.signUpOnServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.textfield.TextInputLayout;

import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.TestServer;
import in.evlevo.shortvideoapp.TheVideoStatusApp;
import in.evlevo.shortvideoapp.category.model.UserInfo;
import in.evlevo.shortvideoapp.category.model.VideoListRequest;
import in.evlevo.shortvideoapp.category.model.VideoResponse.VideoModel;
import in.evlevo.shortvideoapp.upload_video.UploadRequest;
import in.evlevo.shortvideoapp.videodetails.VideoDetailsActivity;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import unnamed.ApiClient;
import unnamed.ApiService;
import unnamed.PrefsUtils;
import unnamed.SessionUtil;

/**
 * A profile, opened as the options sheet opens the signed-in user's own (SessionUtil) and as
 * a feed opens a video's uploader (userinfo[0]).
 */
@RunWith(RobolectricTestRunner.class)
public class UserVideoListActivityTest {

    /**
     * The application context shared by SessionUtil, PrefsUtils and the helpers' preference
     * writes, so all of them use the same "video_details" file.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Calls the server directly, bypassing the screen, to get the lists and counts the screen is
     * compared with.
     */
    private final ApiService api = ApiClient.getApiService();
    private UserVideoListActivity activity;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
    }

    @Test
    public void ownProfileShowsHeaderAndAllOwnVideos() throws Exception {
        // The signIn helper stores the account, so SessionUtil then returns asha's own UserInfo.
        signIn("asha@mail.example", "asha1234");
        open(SessionUtil.getUserInfo(app));

        // The title uses the stored username "asha rao", while the header shows "Asha Rao"; the
        // two come from different values.
        assertEquals("asha rao Profile", activity.getSupportActionBar().getTitle().toString());
        assertEquals("Asha Rao", activity.mAProfileTxtUserName.getText().toString());
        TestServer.waitFor(() -> loaded(activity.mAProfileUserPic));
        assertEquals(View.VISIBLE, activity.mAProfileLblUpdateProfile.getVisibility());
        // The count matches the server's full list for user 1, which contains a status-0 video, so
        // the owner also sees videos that other viewers do not.
        assertEquals(serverList(1).size(), activity.videos.size());
        assertTrue(activity.videos.stream().anyMatch(v -> v.getmStatus() == 0));
    }

    @Test
    public void othersSeeOnlyPublishedVideosAndNoEditLink() throws Exception {
        open(uploader(1));
        assertEquals(View.GONE, activity.mAProfileLblUpdateProfile.getVisibility());
        // When someone else views the profile, only videos with status 1 are listed, and the count
        // is derived from the server list by that filter.
        assertEquals(serverList(1).stream().filter(v -> v.getmStatus() == 1).count(), activity.videos.size());
    }

    @Test
    public void pagesLoadOnScrollAndPullToRefreshReloads() throws Exception {
        SignInResponse.Data me = newAccount();
        // Eleven uploads are one more than the first page of ten, so the second page adds exactly
        // one video.
        for (int i = 0; i < 11; i++) upload(me, "profile page clip " + i);
        open(SessionUtil.getUserInfo(app));
        assertEquals(10, activity.videos.size());

        // Scrolling to the last of the ten rows triggers the next page; waiting for
        // adapter.loading to clear as well ensures the load has finished.
        activity.mAProfileListRvVideoList.scrollToPosition(9);
        TestServer.waitFor(() -> activity.videos.size() == 11 && !activity.adapter.loading);
        // Newest comes first, so the earliest upload, clip 0, ends up at index 10.
        assertEquals("profile page clip 0", activity.videos.get(10).getVTitle());

        // A twelfth upload followed by a refresh must reset the list to one page of ten with the
        // new clip first.
        upload(me, "profile page clip new");
        activity.mAProfileListRvVideoList.scrollToPosition(0);
        pullToRefresh();
        TestServer.waitFor(() -> activity.videos.size() == 10 && activity.videos.get(0).getVTitle().equals("profile page clip new"));
        // The refresh indicator must be cleared once the reload completes.
        assertFalse(activity.mAProfileSrlVideoView.isRefreshing());
    }

    @Test
    public void offlineShowsRetryAndRetryLoadsTheList() throws Exception {
        goOffline();
        // Opened while offline, the error view with the retry title takes the list's place.
        activity = Robolectric.buildActivity(UserVideoListActivity.class, profileIntent(uploader(2))).setup().get();
        assertEquals(View.VISIBLE, activity.mErrorView.getVisibility());
        assertTrue(shows(activity.mErrorView, activity.getString(R.string.retry_title)));

        goOnline();
        // Once online again, retry must load the list and hide the error view.
        click(activity.mErrorView.retryButton);
        TestServer.waitFor(() -> !activity.videos.isEmpty());
        assertEquals(View.GONE, activity.mErrorView.getVisibility());
    }

    @Test
    public void profileWithoutVideosSaysNoNewVideo() throws Exception {
        // A new account has no uploads, so its own profile shows the no-new-video message in the
        // error view.
        newAccount();
        open(SessionUtil.getUserInfo(app));
        assertEquals(View.VISIBLE, activity.mErrorView.getVisibility());
        assertTrue(shows(activity.mErrorView, activity.getString(R.string.no_new_video)));
    }

    @Test
    public void editOwnProfileSendsNameAndPhotoAndUpdatesPrefsAndHeader() throws Exception {
        SignInResponse.Data me = newAccount();
        open(SessionUtil.getUserInfo(app));
        // editDialog clicks the update link, which appears only on the user's own profile.
        Dialog dialog = editDialog();
        EditText name = dialog.findViewById(R.id.a_edit_edt_name);
        EditText email = dialog.findViewById(R.id.a_edit_edt_email);
        assertEquals(me.getUserName(), name.getText().toString());
        assertEquals(me.getUserEmail(), email.getText().toString());
        // The email is shown in the dialog but cannot be edited.
        assertFalse(email.isEnabled());

        // Granting the permission up front sends the picture tap straight to the picker, request
        // code 104, with no prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(dialog.findViewById(R.id.a_edit_iv_profile_icon));
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(104, picker.requestCode);
        // The picked photo comes back as a file URI, as a gallery result would.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));

        name.setText("Renamed Person");
        click(dialog.findViewById(R.id.a_edit_txt_edit_profile));
        // The dialog closes once the server accepts the edit; the preferences, the header and the
        // server then all carry the new name, and user_img is no longer the bare "/users/" path.
        TestServer.waitFor(() -> !dialog.isShowing());
        assertEquals("Renamed Person", PrefsUtils.getString(app, "video_details", "username", ""));
        assertNotEquals("/users/", PrefsUtils.getString(app, "video_details", "user_img", ""));
        assertEquals("Renamed Person", activity.mAProfileTxtUserName.getText().toString());
        // "pass1234" is the password newAccount registers.
        assertEquals("Renamed Person", signInOnServer(me.getUserEmail(), "pass1234").getData().getUserName());
    }

    @Test
    public void blankNameAndDeniedPhotoPermissionAreRefused() throws Exception {
        newAccount();
        open(SessionUtil.getUserInfo(app));
        Dialog dialog = editDialog();
        ((EditText) dialog.findViewById(R.id.a_edit_edt_name)).setText("  ");
        // A name of only spaces counts as blank, so the error is set and the dialog stays open.
        click(dialog.findViewById(R.id.a_edit_txt_edit_profile));
        assertEquals(activity.getString(R.string.error_profile_msg),
                String.valueOf(((TextInputLayout) dialog.findViewById(R.id.a_edit_tv_txt)).getError()));
        assertTrue(dialog.isShowing());

        click(dialog.findViewById(R.id.a_edit_iv_profile_icon));
        // Storage permission is denied under request code 2; this screen's snackbar uses
        // permission_denied_storage, not sign-up's message.
        activity.onRequestPermissionsResult(2, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(activity.getWindow().getDecorView(), activity.getString(R.string.permission_denied_storage)));
    }

    @Test
    public void aVideoOpensDetailsAndTheReturnedViewCountUpdatesItsRow() throws Exception {
        open(uploader(2));
        // The view count is a string and is parsed so that the value after playback can be
        // predicted.
        int views = Integer.parseInt(activity.videos.get(1).getVView());
        // Row 1 is used rather than row 0, so the update has to land on the right position.
        click(row(1, R.id.mFrameViewClicked));
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(VideoDetailsActivity.class.getName(), opened.intent.getComponent().getClassName());
        // The details screen is opened for result with code 501, and the row's video travels as
        // the "pass_video_data" extra.
        assertEquals(501, opened.requestCode);
        assertEquals(activity.videos.get(1).getVId(), ((VideoModel) opened.intent.getSerializableExtra("pass_video_data")).getVId());

        // The details screen is built from the same intent the profile sent.
        VideoDetailsActivity details = Robolectric.buildActivity(VideoDetailsActivity.class, opened.intent).setup().visible().get();
        TestServer.waitFor(() -> details.player.isPlaying());
        // Two taps on play/pause, then the test waits until the details screen's own copy of the
        // view count has gone up by one.
        click(details.playPauseView);
        click(details.playPauseView);
        TestServer.waitFor(() -> details.video.getVView().equals(String.valueOf(views + 1)));
        details.onBackPressed();
        // The details screen's result is passed back by hand through receiveResult with its result
        // code and intent.
        shadowOf(activity).receiveResult(opened.intent, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // The row text must end with " N views"; for example, 41 views before becomes " 42 views".
        assertTrue(((TextView) row(1, R.id.mIVideoTxtCategoryAndViewCount)).getText().toString().endsWith(" " + (views + 1) + " views"));
    }

    @Test
    public void likeCountsOnTheRowAndTheServer() throws Exception {
        // A fresh account is signed in, so the like is allowed and the video is not already liked.
        newAccount();
        open(uploader(2));
        int likes = activity.videos.get(0).getmLikeCount();
        click(row(0, R.id.iVideo_ivLikeUnlike));
        // The "Like" toast appears at once, while the row's count changes only after the server
        // replies.
        assertEquals("Like", ShadowToast.getTextOfLatestToast());
        TestServer.waitFor(() -> ((TextView) row(0, R.id.mIVideoLikeCount)).getText().toString().equals(String.valueOf(likes + 1)));
        // serverVideo confirms that the server counted the like too.
        assertEquals(likes + 1, serverVideo(activity.videos.get(0)).getmLikeCount());
    }

    @Test
    public void likeSignedOutAsksToLogIn() throws Exception {
        // With no account signed in, a like must prompt for sign-in instead.
        open(uploader(2));
        click(row(0, R.id.iVideo_ivLikeUnlike));
        assertAsksToSignIn(activity);
    }

    @Test
    public void downloadSavesTheFileAndCountsIt() throws Exception {
        open(uploader(2));
        VideoModel video = activity.videos.get(0);
        int downloads = video.getmDownloadCount();
        click(row(0, R.id.iVideo_ivDownload));
        // The downloading toast shows at once; the download count rises only after the file is
        // saved.
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.downloading)));
        TestServer.waitFor(() -> video.getmDownloadCount() == downloads + 1);
        // The file is named id, underscore, title plus ".mp4" in downloadDirectory; for example,
        // id 7 titled "clip" gives "7_clip.mp4".
        assertTrue(new File(activity.downloadDirectory, video.getVId() + "_" + video.getVTitle() + ".mp4").length() > 0);
        assertEquals(downloads + 1, serverVideo(video).getmDownloadCount());

        // A second tap on a video that is already saved shows download_message instead of
        // downloading again.
        click(row(0, R.id.iVideo_ivDownload));
        assertEquals(activity.getString(R.string.download_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareDownloadsThenSharesAndCountsIt() throws Exception {
        open(uploader(2));
        VideoModel video = activity.videos.get(1);
        int shares = video.getmShareCount();
        click(row(1, R.id.iVideo_ivShare));
        // The test waits for the share count before reading the started activity, a chooser that
        // wraps an ACTION_SEND.
        TestServer.waitFor(() -> video.getmShareCount() == shares + 1);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        assertEquals(shares + 1, serverVideo(video).getmShareCount());
    }

    @Test
    public void theUploaderNameOpensTheirProfileOntoThisScreen() throws Exception {
        open(uploader(2));
        // Tapping the uploader's name starts this same class for user "2" with CLEAR_TOP and
        // SINGLE_TOP, the flags profileIntent also sets.
        click(row(0, R.id.iVideoTxtUserName));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserVideoListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", ((UserInfo) next.getSerializableExtra("userInfo")).getmId());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, next.getFlags());
    }

    @Test
    public void theButtonScrollsBackToTheTop() throws Exception {
        open(uploader(1));
        LinearLayoutManager layout = (LinearLayoutManager) activity.mAProfileListRvVideoList.getLayoutManager();
        // A 3000-pixel scroll moves past row 0; the short upward scroll after it makes the button
        // visible.
        activity.mAProfileListRvVideoList.scrollBy(0, 3000);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(layout.findFirstVisibleItemPosition() > 0);
        activity.mAProfileListRvVideoList.scrollBy(0, -10);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.mAProfileFabHideShow.getVisibility());

        // The button jumps the list straight back to position 0.
        click(activity.mAProfileFabHideShow);
        assertEquals(0, layout.findFirstVisibleItemPosition());
    }

    /**
     * Returns only after the loader hides, so the first page is already in videos.
     */
    private void open(UserInfo user) throws Exception {
        activity = Robolectric.buildActivity(UserVideoListActivity.class, profileIntent(user)).setup().get();
        TestServer.waitFor(() -> activity.mLoader.getVisibility() == View.GONE);

    }

    /**
     * Sets the same flags a row uses when it opens a profile.
     */
    private Intent profileIntent(UserInfo user) {
        return new Intent(app, UserVideoListActivity.class).putExtra("userInfo", user)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    private Dialog editDialog() {
        // The edit dialog is taken to be the latest dialog shown after the link is clicked.
        click(activity.mAProfileLblUpdateProfile);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** A pull on the list; Robolectric runs the spinner's animation but not the draw pass that reports its end. */
    private void pullToRefresh() {
        View swipe = activity.mAProfileSrlVideoView;
        // The looper is idled first so the layout is settled before the touch events arrive.
        shadowOf(Looper.getMainLooper()).idle();
        long now = SystemClock.uptimeMillis();
        // A press at y 10 is dragged down to 1200 in 50-pixel steps, well past the pull distance,
        // and then released.
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 60; y <= 1200; y += 50) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(now, now + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now + 1300, MotionEvent.ACTION_UP, 100, 1200, 0));
        assertTrue(activity.mAProfileSrlVideoView.isRefreshing());
        // Calling onAnimationEnd on the private mCircleView by hand is what lets the refresh go on
        // to the reload.
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(swipe, "mCircleView"), "onAnimationEnd");
    }

    private View row(int position, int id) {
        // Scroll first, because findViewByPosition returns null for rows that are not laid out.
        activity.mAProfileListRvVideoList.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.mAProfileListRvVideoList.getLayoutManager().findViewByPosition(position).findViewById(id);
    }

    /** The uploader of a video of that user, as a feed row passes it on. */
    private UserInfo uploader(int userId) throws Exception {
        // The first video's first userinfo entry, the shape a feed row hands to this screen.
        return serverList(userId).get(0).getUserInfo().get(0);
    }

    private List<VideoModel> serverList(int userId) throws Exception {
        VideoListRequest request = new VideoListRequest();
        request.setOrderBy(-1);
        request.setmUserId(userId);
        // No page is set here, so this is the server's first page, unlike the paged loop in
        // serverVideo.
        return api.getVideoList(request).execute().body().getData();
    }

    private VideoModel serverVideo(VideoModel video) throws Exception {
        int owner = Integer.parseInt(video.getUserInfo().get(0).getmId());
        // Walks the owner's pages from 0 until a video with the same id turns up, and returns only
        // on that match.
        for (int page = 0; ; page++) {
            VideoListRequest request = new VideoListRequest();
            request.setOrderBy(-1);
            request.setPage(page);
            request.setmUserId(owner);
            for (VideoModel v : api.getVideoList(request).execute().body().getData()) {
                if (v.getVId() == video.getVId()) return v;
            }
        }
    }

    /** Signs in on the server and keeps the account as SignInActivity does. */
    private SignInResponse.Data signIn(String email, String password) throws Exception {
        // Writes the same keys SignInActivity stores, leaving out the password.
        SignInResponse.Data data = signInOnServer(email, password).getData();
        app.getSharedPreferences("video_details", Context.MODE_PRIVATE).edit()
                .putString("email", data.getUserEmail())
                .putString("username", data.getUserName()).putString("user_id", data.getUserId())
                .putString("user_img", data.getUserImg()).commit();
        return data;
    }

    private SignInResponse.Data newAccount() throws Exception {
        String email = "profile" + System.nanoTime() + "@mail.example";
        // The account is registered on the server, then signed in so it exists in the preferences
        // too; the server's data is returned.
        signUpOnServer("fresh person", email, "pass1234");
        return signIn(email, "pass1234");
    }

    private void upload(SignInResponse.Data me, String title) throws Exception {
        UploadRequest request = new UploadRequest();
        // Fixed category, language and size values; only the title differs between uploads.
        request.setVCategory(6);
        request.setVLanguage("English");
        request.setVTitle(title);
        request.setVEmail(me.getUserEmail());
        request.setVUserName(me.getUserName());
        request.setVSize("1 kB");
        // A 64-byte body of zeros is sent as the video file, and the reply's status must be true.
        assertTrue(api.uploadVideo(new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("upload_data", TheVideoStatusApp.getInstance().getGson().toJson(request))
                .addFormDataPart("video_file", "clip.mp4", RequestBody.create(MediaType.parse("video/mp4"), new byte[64]))
                .build()).execute().body().getStatus());
    }
}
