/*
 * Shows the .mp4 files in downloadDirectory as a vertical list and handles the share and delete
 * requests that come from DownloadAdapter rows. onCreate scans the directory into videoFiles.
 * refreshList then copies each VideoFile into a VideoItem in videoItems and installs a fresh
 * DownloadAdapter over both lists. Because both lists are indexed by the same row position, a
 * delete removes the entry from videoFiles and rebuilds everything through refreshList.
 */
package in.evlevo.shortvideoapp.local;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.evlevo.shortvideoapp.BaseActivity;
import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.utils.Loader;
import in.evlevo.shortvideoapp.widget.ErrorView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.VideoFile;
import unnamed.VideoItem;
import unnamed.DividerDecoration;

/**
 * Lists the saved .mp4 files from downloadDirectory and lets the user open, share or delete them. The
 * directory is read only once, in onCreate. After that, the list changes only through deleteVideo.
 */
public class DownloadActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.aVideoList_rvVideoList)
    public RecyclerView mAVideoListRvVideoList;

    @BindView(R.id.aVideoList_srlVideoView)
    public SwipeRefreshLayout mAVideoListSrlVideoView;

    @BindView(R.id.aVideoList_errorView)
    public ErrorView mErrorView;

    @BindView(R.id.aVideo_Loader)
    public Loader mLoader;

    @BindView(R.id.aVideo_mainView)
    public FrameLayout mAVideoMainView;

    /**
     * Replaced by a new instance on every refreshList call.
     */
    public DownloadAdapter adapter;
    /**
     * Parallel to videoItems: entry i of each list describes the same file, so a row position from
     * the adapter indexes both.
     */
    public List<VideoFile> videoFiles;
    public VideoItem currentItem;
    public ArrayList<VideoItem> videoItems;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        // Must follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
        mAVideoMainView.setVisibility(View.GONE);

        setupToolbar(mToolbar, getString(R.string.i_videos_lblSavedVideo));
        // Swipe-to-refresh is turned off because nothing here rescans the directory.
        mAVideoListSrlVideoView.setRefreshing(false);
        mAVideoListSrlVideoView.setEnabled(false);

        videoFiles = new ArrayList<>();
        videoItems = new ArrayList<>();

        // listFiles returns null when the directory is missing or unreadable; videoFiles then
        // stays empty and refreshList shows the empty state. Only names ending in ".mp4" are kept,
        // case-sensitively, in listFiles order, which is unsorted.
        if (downloadDirectory.listFiles() != null) {
            File[] singleFiles = downloadDirectory.listFiles();
            for (int i = 0; i < (singleFiles != null ? singleFiles.length : 0); i++) {
                if (singleFiles[i].getName().endsWith(".mp4")) {
                    VideoFile videoFile = new VideoFile();
                    videoFile.setPath(singleFiles[i].getAbsolutePath());
                    videoFile.setName(singleFiles[i].getName());
                    videoFiles.add(videoFile);

                }
            }
        }

        refreshList();
    }

    /**
     * Rebuilds videoItems from videoFiles and attaches a new adapter. When videoFiles is empty,
     * the error view shows a title only, with no image, subtitle or retry button.
     */
    public final void refreshList() {
        videoItems.clear();
        if(videoFiles.size()!=0){
            for (int i=0; i< videoFiles.size(); i++){
                currentItem = new VideoItem();
                currentItem.setPath(videoFiles.get(i).getPath());
                currentItem.setName(videoFiles.get(i).getName());
                videoItems.add(currentItem);
            }
        } else {
            mErrorView.setVisibility(View.VISIBLE);
            mErrorView.setImageVisibility(View.GONE);
            mErrorView.setTitle(getString(R.string.i_videos_errorNoDataDownload));
            mErrorView.setSubtitle("");
            mErrorView.setRetryButtonVisible(false);
        }

        adapter = new DownloadAdapter(this, videoItems, videoFiles);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mAVideoListRvVideoList.setLayoutManager(linearLayoutManager);
        DividerDecoration itemDecoration = new DividerDecoration(this, R.drawable.divider_line);
        // refreshList runs again after each delete, so adding the decoration without this check
        // would stack one more divider per refresh.
        if (mAVideoListRvVideoList.getItemDecorationCount() == 0)
            mAVideoListRvVideoList.addItemDecoration(itemDecoration);
        mAVideoListRvVideoList.setNestedScrollingEnabled(true);
        ((SimpleItemAnimator) mAVideoListRvVideoList.getItemAnimator()).setSupportsChangeAnimations(false);
        mAVideoListRvVideoList.setAdapter(adapter);
        BaseActivity.setupRecyclerView(mAVideoListRvVideoList);
    }

    /**
     * Checks the directory again when tapped, so a file removed since onCreate gets the toast
     * instead of a share.
     */
    public void shareVideo(int position) {
        if (findDownloadedFile(videoFiles.get(position).getPath()) != null) {
            File file = new File(videoFiles.get(position).getPath());
            shareFile(file);
        } else {
            showToast("File not exist, please download first");
        }
    }


    @Override
    public void shareFile(File file) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("*/*");
        // getUriForFile needs a FileProvider with authority packageName + ".fileprovider" whose
        // paths cover the file; otherwise it throws IllegalArgumentException.
        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file));
        share.putExtra(Intent.EXTRA_TEXT, getString(R.string.lbl_share_status_caption));

        startActivity(Intent.createChooser(share, getString(R.string.lbl_share_status_via)));
    }


    /* Returns the first saved .mp4 whose name ends the given path, or null. */
    @Override
    public File findDownloadedFile(String videoURL) {

        // Matches on name suffix. For videoURL "/sdcard/x/12_clip.mp4", a listed "12_clip.mp4"
        // matches, and a File with that name inside downloadDirectory is returned.
        File list[] = downloadDirectory.listFiles();

        if (list != null) {
            for (File file : list) {
                if ((file.getName().endsWith(".mp4")) && (videoURL.endsWith(file.getName())))
                    return new File(downloadDirectory, file.getName());
            }
        }

        return null;
    }

    public void showDeleteDialog(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.lbl_alert);
        builder.setMessage(R.string.i_videos_txtConfirmDelete);
        // Cancel only closes the dialog; OK deletes the position captured when the dialog opened.
        builder.setNegativeButton(R.string.lbl_cancel, (dialog, which) -> dismissDialog(dialog, which));
        builder.setPositiveButton(R.string.lbl_ok, (dialog, which) -> deleteVideo(position, dialog, which));
        builder.show();
    }

    /**
     * The path is read before the entry is removed, and refreshList runs last so the new adapter
     * no longer has the row.
     */
    private void deleteVideo(final int position, DialogInterface dialog, int which) {
        File file = new File(videoFiles.get(position).getPath());
        file.delete();
        videoFiles.remove(position);
        refreshList();
    }

    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
