/*
 * Robolectric tests for the upload screen against TestServer. setUp() downloads a real clip from
 * the server into DCIM and clears MainActivity's static lists. It registers with
 * ShadowMediaMetadataRetriever the size, duration and frame that decoding that clip should give.
 * Most tests sign up a fresh account into the "video_details" preferences first. They then open
 * the screen, either plainly or through a share intent, and wait for the category spinner to fill.
 * Next they pick a video through the document picker's result, set a title and press share.
 * Success is checked through the uploaded video the server then lists, or through the snackbar,
 * toast, dialog and working folder the screen leaves.
 */
package in.evlevo.shortvideoapp.upload_video;

import static in.evlevo.shortvideoapp.TestServer.goOffline;
import static in.evlevo.shortvideoapp.TestServer.grantAsked;
import static in.evlevo.shortvideoapp.TestServer.serverVideo;
import static in.evlevo.shortvideoapp.TestServer.signUpOnServer;
import static in.evlevo.shortvideoapp.TestServer.snackbar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.SplashActivity;
import in.evlevo.shortvideoapp.TestServer;
import in.evlevo.shortvideoapp.category.MainActivity;
import in.evlevo.shortvideoapp.category.model.CategoryResponse;
import in.evlevo.shortvideoapp.category.model.VideoResponse;
import in.evlevo.shortvideoapp.user.SignInResponse;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiClient;

/**
 * The upload screen, opened from MainActivity's toolbar (a plain intent) or by another app's share. The host
 * has no video decoder, so each test tells Robolectric's MediaMetadataRetriever what a device reads from its video.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private File video;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // These lists are static and outlive a single test, so they are cleared to make each test
        // choose whether the screen may reuse them.
        MainActivity.languageList = null;
        MainActivity.categoryList = null;
        video = new File(Environment.getExternalStorageDirectory(), "DCIM/clip.mp4");
        video.getParentFile().mkdirs();
        // The clip is fetched from the test server so the later checks can compare the uploaded
        // length with the length of a real file.
        try (InputStream in = new URL("http://localhost:" + TestServer.PORT + "/videos/1.mp4").openStream()) {
            Files.write(video.toPath(), in.readAllBytes());
        }
        // At 32x32 the clip counts as small, so picking it never starts compression; largeVideo()
        // swaps in a 720x540 frame to force it.
        decodes(video, 32, 32);
    }

    @Test
    public void signedOutShareShowsLoginRequiredAndCancelFinishes() {
        // No account is stored in the preferences, so the share leads straight to the login
        // dialog.
        UploadActivity activity = Robolectric.buildActivity(UploadActivity.class, share(Uri.fromFile(video))).setup().get();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Login Require", shadowOf(dialog).getTitle().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Running the main looper lets the dialog's negative click reach finish() before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void spinnersFillFromTheServerWhenMainActivityHasNoLists() throws Exception {
        signUp();
        UploadActivity activity = open();

        // With no lists in MainActivity the screen asks the server, which answers with 6
        // categories and 4 languages. The screen also stores the categories back into
        // MainActivity.categoryList.
        assertEquals(6, activity.mAUploadSpCategory.getCount());
        assertEquals("Love", MainActivity.categoryList.get(0).getCName());
        assertEquals(4, activity.mAUploadSpLanguage.getCount());
        assertEquals(View.GONE, activity.mLoader.getVisibility());
    }

    @Test
    public void spinnersUseMainActivityListsAndOfflineShowsTheMessage() throws Exception {
        CategoryResponse lists = ApiClient.getApiService().getCategories().execute().body();
        // Taking only 2 categories and 1 language makes the counts differ from the server's 6 and
        // 4, so matching counts prove the screen used these lists and not a request.
        MainActivity.categoryList = new ArrayList<>(lists.getCategory().subList(0, 2));
        MainActivity.languageList = new ArrayList<>(lists.getLanguage().subList(0, 1));
        signUp();
        UploadActivity activity = open();
        assertEquals(2, activity.mAUploadSpCategory.getCount());
        assertEquals(1, activity.mAUploadSpLanguage.getCount());

        // With the category list emptied the screen must ask the server again; offline it shows
        // the no-internet snackbar and leaves the spinner empty.
        MainActivity.categoryList.clear();
        goOffline();
        activity = Robolectric.buildActivity(UploadActivity.class, new Intent(app, UploadActivity.class)).setup().get();
        assertEquals(activity.getString(R.string.no_internet_msg), snackbar(activity));
        assertEquals(0, activity.mAUploadSpCategory.getCount());
    }

    @Test
    public void failedCategoryLoadShowsTheSnackbar() throws Exception {
        signUp();
        // A reply with status false has its message shown as-is in the snackbar, while an HTTP 500
        // shows the generic server_error text and hides the loader.
        TestServer.serverAnswers("/api/categories", 200, "{\"status\":false,\"message\":\"Down for maintenance\"}");
        UploadActivity activity = Robolectric.buildActivity(UploadActivity.class, new Intent(app, UploadActivity.class)).setup().get();
        TestServer.waitFor(() -> "Down for maintenance".equals(snackbar(activity)));

        TestServer.serverAnswers("/api/categories", 500, "{}");
        UploadActivity again = Robolectric.buildActivity(UploadActivity.class, new Intent(app, UploadActivity.class)).setup().get();
        TestServer.waitFor(() -> again.getString(R.string.server_error).equals(snackbar(again)));
        assertEquals(View.GONE, again.mLoader.getVisibility());
    }

    @Test
    public void pickedVideoShowsNameAndThumbnailSavedAsJpeg() throws Exception {
        signUp();
        UploadActivity activity = open();
        click(activity, R.id.a_upload_flSelectVideo);
        // Tapping the tile asks for storage; grantAsked answers that request with request code 2,
        // the code the thumbnail test also replies to.
        grantAsked(activity, 2);

        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        assertEquals("video/mp4", picker.getType());
        // The picker's result carries a file Uri for the clip, so the label shows the file's own
        // name and selectedVideoPath keeps its path unchanged.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));

        assertEquals("clip.mp4", activity.mAUploadLblFileName.getText().toString());
        assertNotNull(activity.imageView.getDrawable());
        byte[] jpeg = Files.readAllBytes(activity.thumbnailFile.toPath());
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the stored thumbnail is JPEG data and
        // not a copy of the frame in some other format.
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        assertEquals(video.getPath(), activity.selectedVideoPath);
    }

    @Test
    public void aVideoWithNoFrameGetsNoThumbnailAndIsNotSent() throws Exception {
        File still = new File(video.getParentFile(), "still.mp4");
        Files.copy(video.toPath(), still.toPath());
        // Only the size is registered for this copy, with no duration and no frame, so decoding it
        // yields no thumbnail.
        ShadowMediaMetadataRetriever.addMetadata(still.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "32");
        ShadowMediaMetadataRetriever.addMetadata(still.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "32");
        signUp();
        UploadActivity activity = open();
        pick(activity, still);
        assertEquals("still.mp4", activity.mAUploadLblFileName.getText().toString());

        // With a title set and a file named in the label, the snackbar proves the share check
        // still treats a video without a thumbnail as not selected.
        activity.mAUploadEdtVideoTitle.setText("still");
        click(activity, R.id.a_upload_btnShare);
        assertEquals(activity.getString(R.string.please_select_video), snackbar(activity));
    }

    @Test
    public void thumbnailTileAsksForStorageAndDenialShowsTheMessage() throws Exception {
        signUp();
        UploadActivity activity = open();
        click(activity, R.id.a_upload_flSelectThumbnail);
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);
        // The denial is replied with request code 2, which the screen answers with the
        // permission_msg snackbar.
        activity.onRequestPermissionsResult(2, asked, new int[]{PackageManager.PERMISSION_DENIED});

        assertEquals(activity.getString(R.string.permission_msg), snackbar(activity));
    }

    @Test
    public void largeVideoIsCompressedWithAPercentLoader() throws Exception {
        // A 6.5 MB file with a 720x540 frame is large enough that picking it starts compression.
        largeVideo(6_500_000);
        signUp();
        UploadActivity activity = open();
        pick(activity, video);

        // When the loader hides, its last message must read 100%. selectedVideoPath then points at
        // the MI_ output in the working folder and no longer at the picked file.
        TestServer.waitFor(() -> activity.mLoader.getVisibility() == View.GONE);
        assertEquals("100%", activity.mLoader.mtxtMessage.getText().toString());
        File compressed = new File(activity.selectedVideoPath);
        assertTrue(compressed.getPath().contains("/Android/data/" + app.getPackageName() + "/Files/MI_"));
        assertEquals(video.length(), compressed.length());
    }

    @Test
    public void compressionFailureShowsTheToast() throws Exception {
        largeVideo(6_500_000);
        // Directories are made at the output names for this minute and the next, so the compressor
        // cannot create its file even if the run crosses into a new minute. mkdirs() returning
        // true proves the names were free beforehand. The failure leaves the picked path selected.
        for (long time = System.currentTimeMillis(), t = time; t <= time + 60_000; t += 60_000) {
            assertTrue(new File(workingDir(), "MI_" + new SimpleDateFormat("ddMMyyyy_HHmm").format(new Date(t)) + "_compressed.mp4").mkdirs());
        }
        signUp();
        UploadActivity activity = open();
        pick(activity, video);

        TestServer.waitFor(() -> "Error while compressing video, please try again.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.mLoader.getVisibility());
        assertEquals(video.getPath(), activity.selectedVideoPath);
    }

    @Test
    public void backCancelsARunningCompression() throws Exception {
        // 1L << 30 bytes is 1,073,741,824, a 1 GiB file whose compression is still running when
        // back is pressed.
        largeVideo(1L << 30);
        signUp();
        UploadActivity activity = open();
        pick(activity, video);
        activity.onBackPressed();

        TestServer.waitFor(() -> "Compression is cancelled by user, please try again.".equals(ShadowToast.getTextOfLatestToast()));
        // Cancelling also removes the working folder and everything in it.
        assertFalse(workingDir().exists());
    }

    @Test
    public void videoSharedByAnotherAppIsCopiedAndTaken() throws Exception {
        signUp();
        Uri shared = Uri.parse("content://other.app.files/shared/clip.mp4");
        // The shadow content resolver serves the clip's bytes for this content Uri, standing in
        // for the other app's file provider.
        shadowOf(app.getContentResolver()).registerInputStream(shared, Files.newInputStream(video.toPath()));
        UploadActivity activity = openShared(shared, 32);

        // A thumbnail file is only set once the copy has been made and decoded at 32x32, so it
        // marks the end of the share handling.
        TestServer.waitFor(() -> activity.thumbnailFile != null);
        File copy = new File(activity.selectedVideoPath);
        // The shared clip is copied into the working folder under the name openShared registers,
        // and the label shows that copy's name.
        assertEquals(workingDir(), copy.getParentFile());
        assertEquals(copy.getName(), activity.mAUploadLblFileName.getText().toString());
        assertEquals(video.length(), copy.length());
    }

    @Test
    public void largeSharedVideoIsCompressedAndUploadedWhole() throws Exception {
        largeVideo(6_500_000);
        signUp();
        Uri shared = Uri.parse("content://other.app.files/shared/large.mp4");
        shadowOf(app.getContentResolver()).registerInputStream(shared, Files.newInputStream(video.toPath()));
        // Decoding the copy at 720x720 makes the screen compress it, so the wait covers both the
        // copy and the compression reaching 100%.
        UploadActivity activity = openShared(shared, 720);
        TestServer.waitFor(() -> "100%".contentEquals(activity.mLoader.mtxtMessage.getText())
                && activity.mLoader.getVisibility() == View.GONE);
        // nanoTime makes the title unique, so serverVideo(title) finds this upload and not one
        // left by an earlier test.
        String title = "large share " + System.nanoTime();
        activity.mAUploadEdtVideoTitle.setText(title);
        click(activity, R.id.a_upload_btnShare);

        TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Success".contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        try (InputStream in = new URL("http://localhost:" + TestServer.PORT + serverVideo(title).getVPath()).openStream()) {
            // The served file has the original's length, so the compressed share was uploaded in
            // full.
            assertEquals(video.length(), in.readAllBytes().length);
        }
    }

    @Test
    public void uploadSendsTheVideoAndItAppearsInTheServerLists() throws Exception {
        signUp();
        UploadActivity activity = open();
        pick(activity, video);
        String title = "my upload " + System.nanoTime();
        activity.mAUploadEdtVideoTitle.setText(title);
        // Indexes 1 and 2 are expected to reach the server as "Funny" and "Spanish", following the
        // order of the lists the server sent.
        activity.mAUploadSpCategory.setSelection(1);
        activity.mAUploadSpLanguage.setSelection(2);
        click(activity, R.id.a_upload_btnShare);

        TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Success".contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        VideoResponse.VideoModel uploaded = serverVideo(title);
        assertEquals(title, uploaded.getVTitle());
        assertEquals("Funny", uploaded.getVCategory());
        assertEquals("Spanish", uploaded.getVLanguage());
        assertTrue(uploaded.getVThumbnail().endsWith(".jpg"));
        // The upload carries the email that signUp() stored in the preferences.
        assertEquals(prefs().getString("email", null), uploaded.getmEmail());
        try (InputStream in = new URL("http://localhost:" + TestServer.PORT + uploaded.getVPath()).openStream()) {
            assertEquals(video.length(), in.readAllBytes().length);
        }

        // The positive button of the success dialog finishes the screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void uploadChecksTitleVideoSizeAndConnection() throws Exception {
        signUp();
        UploadActivity activity = open();
        // The checks run in order: the title first, set as a field error; then a picked video;
        // then the file size; then the connection.
        click(activity, R.id.a_upload_btnShare);
        assertEquals(activity.getString(R.string.please_enter_video_title), activity.mAUploadEdtVideoTitle.getError().toString());

        activity.mAUploadEdtVideoTitle.setText("a title");
        click(activity, R.id.a_upload_btnShare);
        assertEquals(activity.getString(R.string.please_select_video), snackbar(activity));

        File big = new File(video.getParent(), "big.mp4");
        try (RandomAccessFile file = new RandomAccessFile(big, "rw")) {
            // 51 × 1024 × 1024 = 53,477,376 bytes, made without writing any data. decodes() makes
            // the file pickable, so only its size can stop the share.
            file.setLength(51L * 1024 * 1024);
        }
        decodes(big, 32, 32);
        pick(activity, big);
        click(activity, R.id.a_upload_btnShare);
        assertEquals(activity.getString(R.string.bigger_file_error), ShadowToast.getTextOfLatestToast());

        // Going offline last means every earlier check already passes; the offline share shows the
        // toast and leaves the loader hidden.
        goOffline();
        click(activity, R.id.a_upload_btnShare);
        assertEquals(activity.getString(R.string.no_internet_msg), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.mLoader.getVisibility());
    }

    @Test
    public void blockedAccountIsLoggedOut() throws Exception {
        // This account is written straight into the preferences, with no sign-up, and the server
        // is expected to refuse it as blocked.
        prefs().edit().putString("user_id", "3").putString("email", "blocked@mail.example").commit();
        UploadActivity activity = open();
        pick(activity, video);
        activity.mAUploadEdtVideoTitle.setText("blocked upload");
        click(activity, R.id.a_upload_btnShare);

        TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Suspicious Activity Detected".contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the dialog empties the whole preferences file, not only the user id, and
        // finishes the screen.
        assertTrue(prefs().getAll().isEmpty());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAsTaskRootCleansUpAndReturnsToSplash() throws Exception {
        signUp();
        UploadActivity activity = open();
        pick(activity, video);
        // The thumbnail is written into the working folder, so its parent is that folder.
        File workingDir = activity.thumbnailFile.getParentFile();
        assertTrue(workingDir.isDirectory());

        // Built on its own, the screen is the root of its task, so back deletes the working folder
        // and opens SplashActivity instead of just closing.
        activity.onBackPressed();
        assertFalse(workingDir.exists());
        assertTrue(activity.isFinishing());
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** What a device's decoder reads from the video: its size, 2 s long, and a frame at the middle. */
    private static void decodes(File file, int width, int height) {
        String path = file.getAbsolutePath();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(width));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(height));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        // addFrame takes its time in microseconds, so 1,000,000 is 1 s, half of the 2000 ms
        // duration.
        ShadowMediaMetadataRetriever.addFrame(path, 1_000_000L, Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
    }

    /** The picked video grows to that size with a frame big enough to be compressed. */
    private void largeVideo(long bytes) throws Exception {
        try (RandomAccessFile file = new RandomAccessFile(video, "rw")) {
            file.setLength(bytes);
        }
        // Only the decoded size changes; the growth made by setLength leaves the file's start in
        // place.
        decodes(video, 720, 540);
    }

    /** The folder the screen keeps its working files in. */
    private File workingDir() {
        // The screen's working files are expected under external storage at
        // Android/data/<package>/Files.
        return new File(Environment.getExternalStorageDirectory(), "Android/data/" + app.getPackageName() + "/Files");
    }

    /** Signs up a new account on the server and stores it as SignInActivity does. */
    private void signUp() throws Exception {
        // nanoTime gives each call its own email, so signing up again in later tests never
        // collides with an existing account.
        String email = "up" + System.nanoTime() + "@mail.example";
        SignInResponse.Data account = signUpOnServer("uploader", email, "secret12");
        prefs().edit().putString("user_id", account.getUserId()).putString("email", email)
                .putString("username", "uploader").commit();
    }

    /** Opens the screen as MainActivity's toolbar does, and waits for its spinners. */
    private UploadActivity open() throws Exception {
        UploadActivity activity = Robolectric.buildActivity(UploadActivity.class, new Intent(app, UploadActivity.class)).setup().get();
        // A filled category spinner shows that the lists were loaded, whether from MainActivity or
        // from the server.
        TestServer.waitFor(() -> activity.mAUploadSpCategory.getCount() > 0);
        return activity;
    }

    /** Opens the screen as another app's share does; the copy, named after the minute it is made in, decodes at that size. */
    private UploadActivity openShared(Uri shared, int size) {
        // The copy's name carries the minute it is made in, so the size is registered under both
        // this minute's name and the next. The copy then decodes even when it is made just after
        // the minute turns.
        for (long time = System.currentTimeMillis(), t = time; t <= time + 60_000; t += 60_000) {
            decodes(new File(workingDir(), "MI_" + new SimpleDateFormat("ddMMyyyy_HHmm").format(new Date(t)) + ".mp4"), size, size);
        }
        return Robolectric.buildActivity(UploadActivity.class, share(shared)).setup().get();
    }

    private static Intent share(Uri uri) {
        // The share carries the video as EXTRA_STREAM with type video/mp4.
        return new Intent(Intent.ACTION_SEND).setType("video/mp4").putExtra(Intent.EXTRA_STREAM, uri);
    }

    private void pick(UploadActivity activity, File file) {
        // Granting storage first lets the tile click go straight to the picker without a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(activity, R.id.a_upload_flSelectVideo);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Running the main looper lets the screen finish handling the result before the caller
        // checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity activity, int id) {
        TestServer.click(activity.findViewById(id));
    }

    private SharedPreferences prefs() {
        // The screen keeps the signed-in user id, email and name in this preferences file.
        return app.getSharedPreferences("video_details", Context.MODE_PRIVATE);
    }
}
