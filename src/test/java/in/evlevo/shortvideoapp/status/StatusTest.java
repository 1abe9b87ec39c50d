/*
 * Robolectric tests for the status saver pages and DisplayActivity, built on real files. status()
 * writes files into the external-storage status folder before open() starts the app, moves to the
 * status page and picks out the two tab fragments. Each tab scans that folder into its list. The
 * tests then click buttons inside the first row of a list and check the toast, the intent it
 * starts or the file it copies into the download folder. DisplayActivity is built from the intent
 * a row click starts. For the delete case it is built from a hand-made intent pointing at a file
 * in the download folder.
 */
package in.evlevo.shortvideoapp.status;

import static in.evlevo.shortvideoapp.TestServer.downloadDir;
import static in.evlevo.shortvideoapp.TestServer.idle;
import static in.evlevo.shortvideoapp.TestServer.install;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.TestServer;
import in.evlevo.shortvideoapp.category.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import unnamed.VideoItem;

/** The status saver (MainActivity page 4: TabImages, TabVideos) and DisplayActivity. */
@RunWith(RobolectricTestRunner.class)
public class StatusTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This is the folder both tabs scan; tests create it only through status(), so a test that
     * writes no status leaves it absent.
     */
    private final File statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
    /**
     * Saved copies are expected here under their own file names; the delete test also places its
     * downloaded video here.
     */
    private final File saved = downloadDir();
    private MainActivity main;
    private TabImages images;
    private TabVideos videos;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // Granting both storage permissions up front lets the tabs read the folder at once, with
        // no permission dialog in the way.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void tabsListTheStatusImagesAndVideosAndRescanOnPull() throws Exception {
        status("a.jpg");
        status("b.png");
        status("c.mp4");
        // The .txt file counts in neither tab: .jpg and .png give the two images, and .mp4 gives
        // the one video.
        status("d.txt");
        open();
        assertEquals(2, images.mTImageRvImagesList.getAdapter().getItemCount());
        assertEquals(1, videos.mTVideoRvVideosList.getAdapter().getItemCount());
        assertEquals(View.GONE, images.mErrorView.getVisibility());

        // This file is added after the tabs have scanned, so only a rescan can raise the image
        // count from 2 to 3.
        status("e.jpg");
        pull(images.mTImageSrlImageView);
        assertEquals(3, images.mTImageRvImagesList.getAdapter().getItemCount());
        // Once the rescan ends, the refresh indicator must be turned off again.
        assertFalse(images.mTImageSrlImageView.isRefreshing());
    }

    @Test
    public void noStatusesShowTheErrorViews() {
        open();
        assertEquals(View.VISIBLE, images.mErrorView.getVisibility());
        assertEquals(app.getString(R.string.no_status_images), images.mErrorView.titleView.getText().toString());
        assertEquals(View.VISIBLE, videos.mErrorView.getVisibility());
        assertEquals(app.getString(R.string.no_status_videos), videos.mErrorView.titleView.getText().toString());
    }

    @Test
    public void sendsToWhatsAppOrSaysItIsNotInstalled() throws Exception {
        File image = status("a.jpg");
        status("c.mp4");
        open();
        // Without the package installed, the image row toasts app_not_found while the video row
        // toasts the whatsApp string; neither starts an activity.
        click(row(images.mTImageRvImagesList), R.id.iStatus_ivWhatsapp);
        assertEquals(app.getString(R.string.app_not_found), ShadowToast.getTextOfLatestToast());
        click(row(videos.mTVideoRvVideosList), R.id.iandroid_iv_whatsApp);
        assertEquals(app.getString(R.string.whatsApp), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Once the package is installed, the same image click sends an ACTION_SEND aimed at it,
        // carrying the status file as a JPEG stream.
        install("com.whatsapp");
        click(row(images.mTImageRvImagesList), R.id.iStatus_ivWhatsapp);
        Intent send = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals("image/jpeg", send.getType());
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith(image.getName()));
    }

    @Test
    public void savesStatusesIntoTheAppFolder() throws Exception {
        File image = status("a.jpg");
        File video = status("c.mp4");
        open();
        click(row(images.mTImageRvImagesList), R.id.iStatus_ivSave);
        assertEquals(app.getString(R.string.download_complete), ShadowToast.getTextOfLatestToast());
        click(row(videos.mTVideoRvVideosList), R.id.iandroid_iv_save);
        // Each file's content holds its own name (see write), so a byte-for-byte match proves the
        // right file was copied.
        assertArrayEquals(Files.readAllBytes(image.toPath()), Files.readAllBytes(new File(saved, "a.jpg").toPath()));
        assertArrayEquals(Files.readAllBytes(video.toPath()), Files.readAllBytes(new File(saved, "c.mp4").toPath()));
    }

    @Test
    public void sharesAStatusThroughTheChooser() throws Exception {
        status("c.mp4");
        open();
        click(row(videos.mTVideoRvVideosList), R.id.iandroid_iv_share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent sits inside the chooser as EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("video/mp4", share.getType());
        assertTrue(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("c.mp4"));
    }

    @Test
    public void displayShowsAStatusImageToSaveShareOrSend() throws Exception {
        status("a.jpg");
        open();
        click(row(images.mTImageRvImagesList), R.id.iStatus_ivLogo);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // An image row opens DisplayActivity with from_where 2; a video row uses 3.
        assertEquals(2, intent.getIntExtra("from_where", 0));
        // Building DisplayActivity from the captured intent gives it the extras the row sent.
        // visible() attaches its window so the clicks through the decor view reach the buttons.
        DisplayActivity display = Robolectric.buildActivity(DisplayActivity.class, intent).setup().visible().get();
        assertEquals(View.VISIBLE, display.mAGalleryIvThumbnail.getVisibility());
        assertEquals(View.GONE, display.mAGalleryVvThumbnailVideo.getVisibility());
        // A status can be saved but not deleted, so the delete button is hidden for it.
        assertEquals(View.GONE, display.findViewById(R.id.aGallery_ivDelete).getVisibility());

        click(display.getWindow().getDecorView(), R.id.aGallery_ivSave);
        assertTrue(new File(saved, "a.jpg").exists());
        click(display.getWindow().getDecorView(), R.id.aGallery_ivShare);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(display).getNextStartedActivity().getAction());
        // No package is installed in this test, so the send button gives the not-found toast.
        click(display.getWindow().getDecorView(), R.id.aGallery_ivWhatsApp);
        assertEquals(app.getString(R.string.app_not_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void displayPlaysAStatusVideo() throws Exception {
        File video = status("c.mp4");
        open();
        click(row(videos.mTVideoRvVideosList), R.id.iandroid_iv_logo);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(3, intent.getIntExtra("from_where", 0));
        DisplayActivity display = Robolectric.buildActivity(DisplayActivity.class, intent).setup().visible().get();
        assertEquals(View.GONE, display.mAGalleryIvThumbnail.getVisibility());
        assertEquals(View.VISIBLE, display.mAGalleryVvThumbnailVideo.getVisibility());
        // The video view plays the status file itself, not a copy.
        assertEquals(video.getAbsolutePath(), shadowOf(display.mAGalleryVvThumbnailVideo).getVideoPath());
        assertTrue(display.mAGalleryVvThumbnailVideo.isPlaying());
    }

    @Test
    public void displayDeletesADownloadedVideoAfterTheConfirmation() throws Exception {
        saved.mkdirs();
        // A file already in the download folder, passed as a VideoItem with from_where 1, opens
        // the screen for a downloaded video. There the save button is hidden.
        File file = write(new File(saved, "4_Temple Bells.mp4"));
        VideoItem item = new VideoItem();
        item.setName(file.getName());
        item.setPath(file.getAbsolutePath());
        Intent intent = new Intent(app, DisplayActivity.class).putExtra("videos", item).putExtra("from_where", 1);
        ActivityController<DisplayActivity> controller = Robolectric.buildActivity(DisplayActivity.class, intent).setup().visible();
        DisplayActivity display = controller.get();
        assertEquals(View.GONE, display.aGallery_ivSave.getVisibility());

        click(display.getWindow().getDecorView(), R.id.aGallery_ivDelete);
        // Deletion waits for the positive button of the confirmation dialog; idle() then runs what
        // that click posted before the file and the finish are checked.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(file.exists());
        assertTrue(display.isFinishing());
    }

    private File status(String name) throws Exception {
        // The folder is made on first use, so a test that writes no status never creates it.
        statuses.mkdirs();
        return write(new File(statuses, name));
    }

    private static File write(File file) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writing the file's own name as its content gives every file different bytes.
            out.write(("status " + file.getName()).getBytes());
        }
        return file;
    }

    private void open() {
        // startApp() gives the main screen, and the status menu item moves its pager to page 4.
        // idle() lets the pager settle and the tab fragments attach before they are looked up.
        main = TestServer.startApp();
        main.findViewById(R.id.navigation_menu_status).performClick();
        idle();
        assertEquals(4, main.mViewpager.getCurrentItem());
        // Both tabs are child fragments of the status fragment, found by type because their order
        // in the fragment manager is not relied on.
        images = (TabImages) main.mStatusFragment.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TabImages).findFirst().get();
        videos = (TabVideos) main.mStatusFragment.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TabVideos).findFirst().get();
        // Intents queued while the app started are drained here. After this,
        // getNextStartedActivity() in a test returns only what that test's click started.
        while (shadowOf(main).getNextStartedActivity() != null) {
            idle();
        }
    }

    private static View row(RecyclerView list) {
        // findViewHolderForAdapterPosition needs the list laid out, which the idle in open()
        // provides; row 0 is the first file the tab listed.
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    private static void click(View parent, int id) {
        TestServer.click(parent.findViewById(id));
    }

    private static void pull(SwipeRefreshLayout swipe) {
        // A swipe gesture is not simulated. Instead, the listener SwipeRefreshLayout keeps in its
        // private mListener field is fetched by reflection and called, as a pull would do. idle()
        // then lets the rescan finish.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        idle();
    }
}
