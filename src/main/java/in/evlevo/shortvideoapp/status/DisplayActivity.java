/*
 * Chooses the item and its view in onCreate from the intent's from_where extra. The value 2 loads
 * a StatusItem's path into the image view; any other value plays a VideoItem's path in the
 * VideoView with a media controller. The stored path is then the only input for every action in
 * onViewClicked. Save and share go through the BaseActivity helpers, and delete asks for
 * confirmation before it removes the file and closes the screen.
 */
package in.evlevo.shortvideoapp.status;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.evlevo.shortvideoapp.BaseActivity;
import in.evlevo.shortvideoapp.R;

import java.io.File;

import unnamed.StatusItem;
import unnamed.VideoItem;

/**
 * Shows one item full screen: a downloaded video (from_where 1, extra "videos"), a status image
 * (2, extra "images") or a status video (3, extra "videos"). Save copies a status into the
 * download folder; delete removes a downloaded video.
 */
public class DisplayActivity extends BaseActivity {

    @BindView(R.id.aGallery_ivThumbnail)
    public ImageView mAGalleryIvThumbnail;

    @BindView(R.id.aGallery_vvThumbnailVideo)
    public VideoView mAGalleryVvThumbnailVideo;

    @BindView(R.id.aGallery_ivSave)
    public ImageView aGallery_ivSave;

    public int fromWhere;
    public String path;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display);
        ButterKnife.bind(this);

        // Defaults to 0 when the extra is missing. 0 takes the video branch, just like 1 and 3.
        fromWhere = getIntent().getIntExtra("from_where", 0);
        if (fromWhere == 2) {
            // The "images" extra must hold a StatusItem for this cast and getPath to work.
            path = ((StatusItem) getIntent().getSerializableExtra("images")).getPath();
            mAGalleryVvThumbnailVideo.setVisibility(View.GONE);
            // The loader drawable serves as both the placeholder and the error image.
            BaseActivity.loadImage(this, mAGalleryIvThumbnail, path, R.drawable.loader, R.drawable.loader);
        } else {
            // For from_where values other than 2, the "videos" extra must hold a VideoItem.
            path = ((VideoItem) getIntent().getSerializableExtra("videos")).getPath();
            mAGalleryIvThumbnail.setVisibility(View.GONE);
            MediaController mediaController = new MediaController(this);
            // Anchoring to the video view places the playback controls over it.
            mediaController.setAnchorView(mAGalleryVvThumbnailVideo);
            mAGalleryVvThumbnailVideo.setMediaController(mediaController);
            mAGalleryVvThumbnailVideo.setVideoPath(path);
            mAGalleryVvThumbnailVideo.start();
        }
        // A downloaded video is already saved; only downloads can be deleted.
        if (fromWhere == 1) {
            aGallery_ivSave.setVisibility(View.GONE);
        } else {
            findViewById(R.id.aGallery_ivDelete).setVisibility(View.GONE);
        }
    }

    public void onViewClicked(View view) {
        // Ids not listed here fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.aGallery_ivSave:
                saveStatus(path);
                break;
            case R.id.aGallery_ivShare:
                // shareFile builds a FileProvider URI for path, so path must lie under a folder
                // that provider exposes.
                shareFile(new File(path));
                break;
            case R.id.aGallery_ivWhatsApp:
                // The check comes first because a package-restricted intent has no chooser to fall
                // back on.
                if (isAppInstalled(this, "com.whatsapp")) {
                    shareToWhatsApp(new File(path));
                } else {
                    showToast(R.string.app_not_found);
                }
                break;
            case R.id.aGallery_ivDelete:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.lbl_alert);
                builder.setMessage(R.string.i_videos_txtConfirmDelete);
                builder.setNegativeButton(R.string.lbl_cancel, (dialog, which) -> dialog.dismiss());
                builder.setPositiveButton(R.string.lbl_ok, (dialog, which) -> {
                    // The result of delete is ignored; the screen closes whether or not the file
                    // was removed.
                    new File(path).delete();
                    finish();
                });
                builder.show();
                break;
        }
    }
}
