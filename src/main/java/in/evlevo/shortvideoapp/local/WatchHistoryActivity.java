/*
 * Shows the locally stored watch history as a vertical list, where the user can remove entries,
 * download videos and share them. onCreate makes the database helper and calls loadHistory, which
 * copies every history row into videoList and attaches a new WatchHistoryAdapter that calls back
 * into this activity through FragmentCallback. Sharing uses an existing file or downloads it
 * first; when a download finishes, sendVideoRequest reports the action to the server, raises the
 * local count and, for a share, then shares the file. videoList is the same list the adapter
 * reads, so clearing it empties the rows on screen.
 */
package in.evlevo.shortvideoapp.local;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.evlevo.shortvideoapp.BaseActivity;
import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.TheVideoStatusApp;
import in.evlevo.shortvideoapp.api.ViewRequest;
import in.evlevo.shortvideoapp.category.model.VideoResponse;
import in.evlevo.shortvideoapp.utils.Loader;
import in.evlevo.shortvideoapp.widget.BaseResponse;
import in.evlevo.shortvideoapp.widget.ErrorView;

import java.io.File;
import java.util.ArrayList;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.OnProgressListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.DownloadErrorHandler;
import unnamed.FragmentCallback;
import unnamed.HistoryDatabase;
import unnamed.MediaScanner;
import unnamed.NetworkUtil;
import unnamed.PrefsUtils;
import unnamed.ProgressNotifier;
import unnamed.DividerDecoration;

/**
 * Serves as the adapter's FragmentCallback; openVideo, toggleLike and openUserProfile are empty,
 * because the adapter opens details itself and uses the like icon as a delete button.
 */
public class WatchHistoryActivity extends BaseActivity implements FragmentCallback {
    @BindView(R.id.a_video_main_view)
    public FrameLayout mAVideoMainView;
    @BindView(R.id.toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.a_video_list_rv_video_list)
    public RecyclerView mAVideoListRvVideoList;
    @BindView(R.id.a_video_list_srl_video_view)
    public SwipeRefreshLayout mAVideoListSrlVideoView;

    @BindView(R.id.error_view)
    public ErrorView mErrorView;
    @BindView(R.id.loader)
    public Loader mLoader;
    /**
     * Replaced by a new WatchHistoryAdapter on every loadHistory call, so the null checks
     * elsewhere only matter before the first load.
     */
    public RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    /**
     * Set by loadHistory to a new object on each pass of its loop, so each list entry is a
     * distinct VideoModel.
     */
    public VideoResponse.VideoModel currentVideo;
    public HistoryDatabase dbHelper;
    /**
     * The adapter holds this same instance; loadHistory and showNoInternet clear it in place
     * instead of replacing it, so the adapter keeps reading the current contents.
     */
    public ArrayList<VideoResponse.VideoModel> videoList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list_overlay);
        ButterKnife.bind(this);
        // The main video frame of the shared overlay layout is not used on this screen.
        mAVideoMainView.setVisibility(View.GONE);
        setupToolbar(mToolbar, getString(R.string.watch_history));
        // Pull-to-refresh is switched off, so the list is only rebuilt by loadHistory, on creation
        // and after a delete.
        mAVideoListSrlVideoView.setRefreshing(false);
        mAVideoListSrlVideoView.setEnabled(false);
        dbHelper = new HistoryDatabase(this);
        videoList = new ArrayList<>();
        loadHistory();
    }

    @Override
    public void downloadVideo(final int position, final String type, final String message) {
        // The file name is "<id>_<title>.mp4": id 42 with title "Sunset" gives "42_Sunset.mp4".
        // onDownloadComplete and shareVideo build the same name, so all three must match or a finished
        // download is not found. Nothing is downloaded if the file already exists.
        if(findDownloadedFile(videoList.get(position).getVId() + "_" + videoList.get(position).getVTitle() + ".mp4") == null){
            // message is the caller's toast text, such as the start-download string from the
            // adapter or the sharing message passed on by shareVideo.
            showToast(message);
            PRDownloader
                    .download(TheVideoStatusApp.getInstance().getString(R.string.api_base_url) + videoList.get(position).getVPath(), downloadDirectory.getAbsolutePath(), videoList.get(position).getVId() + "_" + videoList.get(position).getVTitle() + ".mp4")
                    .build()
                    .setOnStartOrResumeListener(() -> onDownloadStart())
                    .setOnPauseListener(() -> onDownloadCancel())
                    .setOnCancelListener(new DownloadErrorHandler(this))
                    .setOnProgressListener(new OnProgressListener() {
                @Override
                public void onProgress(Progress progress) {
                    // Integer math in long: 512 of 2048 bytes gives 512 * 100 / 2048 = 25.
                    long percent = progress.currentBytes * 100L / progress.totalBytes;
                    // A new ProgressNotifier is made for each progress event, with the percent
                    // passed as text.
                    new ProgressNotifier(WatchHistoryActivity.this).showProgress("" + percent, videoList.get(position).getVTitle(),
                            getString(R.string.downloading));
                }
            }).start(new OnDownloadListener() {
                @Override
                public void onDownloadComplete() {
                    File downloadFile = new File(downloadDirectory, videoList.get(position).getVId() + "_" + videoList.get(position).getVTitle() + ".mp4");
                    new MediaScanner(WatchHistoryActivity.this, downloadFile);
                    showToast(getString(R.string.downloaded));
                    // type is passed both as the request type and as afterAction. A download
                    // started by shareVideo uses "share", so it reports a share and then shares
                    // the file once the server confirms; a plain download only updates the
                    // download count.
                    sendRequestFromCallback(WatchHistoryActivity.this, type, position, type);
                }

                @Override
                public void onError(Error error) {
                    showToast(getString(R.string.please_try_again));
                }
            });
        }else{
            showToast(getString(R.string.already_downloaded));
        }

    }

    /**
     * Static relay that the download listener uses to reach sendVideoRequest on the given
     * activity.
     */
    public static void sendRequestFromCallback(WatchHistoryActivity watchHistoryActivity, String type, int position, String afterAction) {
        watchHistoryActivity.sendVideoRequest(type, position, afterAction);
    }

    public static void dismissDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /**
     * Deletes the row matched by id, category and title, then rebuilds the list and the adapter
     * from the database, so the positions captured by rows match the list again.
     */
    private void removeFromHistory(VideoResponse.VideoModel videoModel, DialogInterface dialogInterface, int i) {
        dbHelper.delete(String.valueOf(videoModel.getVId()), videoModel.getVCategory(), videoModel.getVTitle());
        loadHistory();
    }

    public static void onDownloadStart() {

    }

    public static void onDownloadCancel() {

    }

    @Override
    public void shareVideo(int position, String message) {
        // When the file exists it is shared at once, and a share is reported with no follow-up
        // action; otherwise the video is downloaded with type "share", and the share happens after
        // the download and the report both succeed.
        if (findDownloadedFile(videoList.get(position).getVId() + "_" + videoList.get(position).getVTitle() + ".mp4") != null) {
            shareFile(new File(downloadDirectory, videoList.get(position).getVId() + "_" + videoList.get(position).getVTitle() + ".mp4"));
            sendVideoRequest("share", position, "");
        } else {
            downloadVideo(position, "share", message);
        }
    }

    public final void sendVideoRequest(final String type, final int position, final String afterAction) {
        if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            ViewRequest viewRequest = new ViewRequest();
            // The stored user id, "0" if none is stored, is sent as the phone id and also parsed
            // as the numeric user id; a non-numeric stored value makes parseInt throw a
            // NumberFormatException.
            viewRequest.setPhoneId(PrefsUtils.getString(this, "video_details", "user_id", "0"));
            viewRequest.setType(type);
            viewRequest.setmUserId(Integer.parseInt(viewRequest.getPhoneId()));
            viewRequest.setVideoId(videoList.get(position).getVId());
            apiService.updateVideoCount(viewRequest).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    // Counts change only when a body arrives with status true. Any type other than
                    // "download" counts as a share. A false status changes nothing and skips the
                    // follow-up share.
                    if (response.body() != null) {
                        if (response.body().getStatus()) {
                            if (type.equals("download")) {
                                videoList.get(position).setmDownloadCount(videoList.get(position).getmDownloadCount() + 1);
                            } else {
                                videoList.get(position).setmShareCount(videoList.get(position).getmShareCount() + 1);
                            }
                            // Rebinds just this row, so its counts are redrawn without reloading
                            // the list.
                            if (adapter != null)
                                adapter.notifyItemChanged(position);
                            // afterAction "" (direct share) or "download" ends here without
                            // sharing.
                            if (afterAction.equals("share")) {
                                shareFile(new File(downloadDirectory, videoList.get(position).getVId() + "_" + videoList.get(position).getVTitle() + ".mp4"));
                            }
                        }
                    } else
                        showError(110, getString(R.string.please_try_again));
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    showError(110, TheVideoStatusApp.getInstance().getString(R.string.api_failure));
                }
            });
        } else {
            showNoInternet();
        }
    }

    /**
     * Hides the loader and error view, then always shows the generic retry toast; reqType and
     * message do not affect what is shown.
     */
    public void showError(int reqType, String message) {
        hideLoaderAndError();
        showToast(getString(R.string.please_try_again));
    }

    public void showDeleteDialog(final VideoResponse.VideoModel videoModel) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.delete_dialog_title);
        builder.setMessage(R.string.delete_dialog_msg);
        // Cancel only closes the dialog; Remove deletes the entry and reloads the list.
        builder.setNegativeButton(R.string.cancel, (dialogInterface, i) -> dismissDialog(dialogInterface, i));
        builder.setPositiveButton(R.string.remove, (dialogInterface, i) -> removeFromHistory(videoModel, dialogInterface, i));
        builder.show();
    }

    /**
     * Rebuilds videoList from the history cursor on every call. Columns are looked up by name.
     * v_id, v_language_id and v_video_of_day are read as strings and parsed to int, so a
     * non-numeric value in those columns throws.
     */
    public final void loadHistory() {
        videoList.clear();
        Cursor cursor = dbHelper.getHistoryCursor();
        if (cursor.getCount() != 0) {
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                currentVideo = new VideoResponse.VideoModel();
                currentVideo.setVId(Integer.parseInt(cursor.getString(cursor.getColumnIndex("v_id"))));
                currentVideo.setVThumbnail(cursor.getString(cursor.getColumnIndex("v_thumbnail")));
                currentVideo.setVPath(cursor.getString(cursor.getColumnIndex("v_path")));
                currentVideo.setVSize(cursor.getString(cursor.getColumnIndex("v_size")));
                currentVideo.setVView(cursor.getString(cursor.getColumnIndex("v_view")));
                currentVideo.setVCategory(cursor.getString(cursor.getColumnIndex("v_category")));
                currentVideo.setVTitle(cursor.getString(cursor.getColumnIndex("v_title")));
                currentVideo.setVLanguage(cursor.getString(cursor.getColumnIndex("v_language")));
                currentVideo.setVLanguageId(Integer.parseInt(cursor.getString(cursor.getColumnIndex("v_language_id"))));
                currentVideo.setVVideoOfDay(Integer.parseInt(cursor.getString(cursor.getColumnIndex("v_video_of_day"))));
                videoList.add(currentVideo);
            }
        } else {
            mErrorView.setVisibility(View.VISIBLE);
            mErrorView.setImageVisibility(View.GONE);
            mErrorView.setTitle(getString(R.string.history_empty));
            mErrorView.setSubtitle("");
            mErrorView.setRetryButtonVisible(false);
        }
        // The cursor can be closed before the adapter is built because each row's values have
        // already been copied into videoList.
        cursor.close();
        adapter = new WatchHistoryAdapter(this, videoList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mAVideoListRvVideoList.setLayoutManager(layoutManager);
        // This check stops a second divider from being added on each reload after a delete.
        if (mAVideoListRvVideoList.getItemDecorationCount() == 0)
            mAVideoListRvVideoList.addItemDecoration(new DividerDecoration(this, R.drawable.line_divider_with_height_one));
        mAVideoListRvVideoList.setNestedScrollingEnabled(true);
        ((SimpleItemAnimator) mAVideoListRvVideoList.getItemAnimator()).setSupportsChangeAnimations(false);
        mAVideoListRvVideoList.setAdapter(adapter);
        setupRecyclerView(mAVideoListRvVideoList);
    }

    public void hideLoaderAndError() {
        if (mLoader != null)
            mLoader.setVisibility(View.GONE);
        if (mErrorView != null)
            mErrorView.setVisibility(View.GONE);
    }

    /**
     * Clears the shared list so the adapter shows no rows, then shows the no-internet view with
     * its retry button; the history comes back only when loadHistory runs again.
     */
    public void showNoInternet() {
        hideLoaderAndError();
        videoList.clear();
        if (adapter != null)
            adapter.notifyDataSetChanged();
        mErrorView.setVisibility(View.VISIBLE);
        mErrorView.setImage(R.drawable.no_internet);
        mErrorView.setTitle(R.string.no_internet_error);
        mErrorView.setSubtitle(getString(R.string.no_network_connection));
        mErrorView.setRetryButtonText(R.string.retry);
        mErrorView.setRetryButtonVisible(true);
    }

    @Override
    public void openVideo(int position) {

    }

    @Override
    public void toggleLike(int position) {

    }

    @Override
    public void openUserProfile(int position) {

    }
}
