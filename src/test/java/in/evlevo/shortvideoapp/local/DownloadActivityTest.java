/*
 * Robolectric tests for DownloadActivity, which lists the .mp4 files in the download folder and
 * lets each row share, delete or play its file. save writes small files into that folder before
 * open builds the activity, so the list is read from whatever the test left on disk. open idles
 * the main looper so loading has finished, and row reaches a laid-out row. One test also walks
 * from MainActivity's library page to prove the screen is reachable and empty on a fresh folder.
 */
package in.evlevo.shortvideoapp.local;

import static in.evlevo.shortvideoapp.TestServer.downloadDir;
import static in.evlevo.shortvideoapp.TestServer.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.TestServer;
import in.evlevo.shortvideoapp.category.MainActivity;
import in.evlevo.shortvideoapp.status.DisplayActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.VideoItem;

/** The saved videos, opened from the library page (MainActivity page 3). */
@RunWith(RobolectricTestRunner.class)
public class DownloadActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The folder the activity lists; save writes test files here.
     */
    private final File folder = downloadDir();
    private DownloadActivity activity;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // Both storage permissions are granted before every test, so each test starts with access
        // to the folder already allowed.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void libraryPageOpensTheEmptySavedVideos() {
        // startApp returns the running MainActivity; the downloads menu item switches to the
        // library page, and idle runs the pending work before the library entry is clicked.
        MainActivity main = TestServer.startApp();
        main.findViewById(R.id.navigation_menu_downloads).performClick();
        idle();
        main.findViewById(R.id.f_library_tv_downloaded).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DownloadActivity.class.getName(), next.getComponent().getClassName());

        // With nothing saved, the error view shows the no-downloads title and the adapter is
        // empty.
        activity = Robolectric.buildActivity(DownloadActivity.class, next).setup().visible().get();
        assertEquals(View.VISIBLE, activity.mErrorView.getVisibility());
        assertEquals(app.getString(R.string.i_videos_errorNoDataDownload), activity.mErrorView.titleView.getText().toString());
        assertEquals(0, activity.adapter.getItemCount());
    }

    @Test
    public void listsTheSavedMp4FilesByTitle() throws Exception {
        // Only .mp4 files are listed, so notes.txt is skipped. The title drops the id prefix and
        // extension: "4_Temple Bells.mp4" shows as "Temple Bells".
        save("4_Temple Bells.mp4");
        save("notes.txt");
        open();
        assertEquals(1, activity.adapter.getItemCount());
        assertEquals("Temple Bells", ((TextView) row(0).findViewById(R.id.iVideo_txtVideoTitle)).getText().toString());
    }

    @Test
    public void sharesTheFileOrSaysItIsGone() throws Exception {
        File file = save("4_Temple Bells.mp4");
        save("9_Ocean Waves.mp4");
        open();
        // The test does not rely on the listing order, so it finds the Temple Bells row by
        // comparing paths.
        int temple = activity.videoFiles.get(0).getPath().equals(file.getAbsolutePath()) ? 0 : 1;
        row(temple).findViewById(R.id.iVideo_ivShare).performClick();
        idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(app.getString(R.string.lbl_share_status_caption), share.getStringExtra(Intent.EXTRA_TEXT));
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream is a content URI, not a file path, and it still names the file.
        assertEquals("content", stream.getScheme());
        assertTrue(stream.getPath().endsWith("4_Temple Bells.mp4"));

        // Deleting the file after the list was built shows that existence is checked at click
        // time: the same row now only toasts.
        assertTrue(file.delete());
        row(temple).findViewById(R.id.iVideo_ivShare).performClick();
        assertEquals("File not exist, please download first", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deletesTheFileAfterTheConfirmation() throws Exception {
        File file = save("4_Temple Bells.mp4");
        open();
        // In this row layout iVideo_ivLikeUnlike is the delete button; the positive dialog button
        // confirms. The file, the row and the list all go, leaving the error view.
        row(0).findViewById(R.id.iVideo_ivLikeUnlike).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(file.exists());
        assertEquals(0, activity.adapter.getItemCount());
        assertEquals(View.VISIBLE, activity.mErrorView.getVisibility());
    }

    @Test
    public void thumbnailOpensTheVideoInDisplayActivity() throws Exception {
        File file = save("4_Temple Bells.mp4");
        open();
        row(0).findViewById(R.id.iVideo_flVideoThumbImgHolder).performClick();
        Intent display = shadowOf(activity).getNextStartedActivity();
        assertEquals(DisplayActivity.class.getName(), display.getComponent().getClassName());
        // from_where 1 and the VideoItem carrying the file's absolute path tell DisplayActivity
        // which file to play.
        assertEquals(1, display.getIntExtra("from_where", 0));
        assertEquals(file.getAbsolutePath(), ((VideoItem) display.getSerializableExtra("videos")).getPath());
    }

    /**
     * mkdirs first because the folder may not exist yet; the file gets a few bytes so it is not
     * empty.
     */
    private File save(String name) throws Exception {
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        return file;
    }

    /**
     * Built without an intent, unlike the navigation test; visible() lays rows out so row can find
     * them, and idle lets loading finish.
     */
    private void open() {
        activity = Robolectric.buildActivity(DownloadActivity.class).setup().visible().get();
        idle();
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, which would
     * throw here.
     */
    private View row(int position) {
        return activity.mAVideoListRvVideoList.findViewHolderForAdapterPosition(position).itemView;
    }
}
