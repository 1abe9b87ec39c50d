/*
 * Shows search suggestions and video search results for the title passed in through the
 * "search_data" extra, and lets the user open, like, download or share a result. onResume calls
 * reloadData, which loads the suggestion list; when it arrives, showSearchResults fills the
 * suggestion adapter and then fetches videos for the passed title, and showVideoResults puts them
 * into videoList behind a fresh SearchVideoAdapter. The adapter calls back through the
 * FragmentCallback methods with a row position, and each of those methods reads videoList at that
 * position, so they rely on the list still holding the same rows. Downloads are saved in
 * downloadDirectory as "<vId>_<vTitle>.mp4". Sharing either reuses that file or downloads it first
 * and shares from sendVideoAction once the server confirms the count.
 */
package in.evlevo.shortvideoapp.search;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.OnProgressListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;

import in.evlevo.shortvideoapp.BaseActivity;
import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.TheVideoStatusApp;
import in.evlevo.shortvideoapp.api.ViewRequest;
import in.evlevo.shortvideoapp.category.model.VideoResponse;
import in.evlevo.shortvideoapp.search.adapter.SearchVideoAdapter;
import in.evlevo.shortvideoapp.search.adapter.VideoSearchAdapter;
import in.evlevo.shortvideoapp.search.model.SearchResponse;
import in.evlevo.shortvideoapp.search.model.SearchVideoRequest;
import in.evlevo.shortvideoapp.user.SignInActivity;
import in.evlevo.shortvideoapp.user.UserVideoListActivity;
import in.evlevo.shortvideoapp.utils.Loader;
import in.evlevo.shortvideoapp.videodetails.VideoDetailsActivity;
import in.evlevo.shortvideoapp.widget.BaseResponse;
import in.evlevo.shortvideoapp.widget.CustomEditText;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.DownloadErrorListener;
import unnamed.FragmentCallback;
import unnamed.MediaScanner;
import unnamed.NetworkUtil;
import unnamed.PrefsUtils;
import unnamed.ProgressNotifier;
import unnamed.DividerDecoration;

public class SearchVideoActivity extends BaseActivity implements FragmentCallback {

    @BindView(R.id.a_search_iv_back)
    public ImageView mASearchIvBack;
    @BindView(R.id.a_search_edt_search_keyword)
    public CustomEditText mASearchEdtSearchKeyword;
    @BindView(R.id.a_search_rv_search_list)
    public RecyclerView mASearchRvSearchList;
    @BindView(R.id.a_search_rv_video_list)
    public RecyclerView mASearchRvVideoList;
    @BindView(R.id.a_search_ll_search_view)
    public RelativeLayout mASearchLlSearchView;
    @BindView(R.id.loader)
    public Loader mLoader;

    /**
     * Rows behind the video adapter, which every callback position indexes. It is cleared and
     * refilled in place, so each new adapter gets this same list object.
     */
    public ArrayList<VideoResponse.VideoModel> videoList;
    public SearchVideoAdapter videoAdapter;
    public VideoSearchAdapter searchAdapter;
    /**
     * The same list object is handed to each new VideoSearchAdapter; it is cleared and refilled on
     * every suggestion load.
     */
    public ArrayList<SearchResponse.SearchModel> searchList;
    /**
     * One builder is reused: each toggleLike without a login sets its message and buttons again
     * and creates a new dialog from it.
     */
    public AlertDialog.Builder dialogBuilder;
    /**
     * Read from the intent in onCreate. Its title fills the search box, is the filter applied on
     * focus, and is the keyword of the automatic video search after suggestions load.
     */
    public SearchResponse.SearchModel searchModel;

    /**
     * Set back to 0 by both the completion and the error callbacks of a download, through
     * setDownloadState.
     */
    public int downloadState = 0;

    @OnClick(R.id.a_search_iv_back)
    public void backClick(View view) {
        onBackPressed();
    }

    @Override
    public void openVideo(int position) {
        // Needs network; the row's model is passed whole under "pass_video_data", so the details
        // screen works from this copy.
        if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            // Play Video
            Intent mVideoDetails = new Intent(this, VideoDetailsActivity.class);
            mVideoDetails.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            mVideoDetails.putExtra("pass_video_data", videoList.get(position));
            startActivity(mVideoDetails);
        } else {
            showToast(getString(R.string.error_connect_internet));
        }
    }

    @Override
    public void downloadVideo(int position, String type, String action) {

        // The file name is "<vId>_<vTitle>.mp4" and uses the raw title. A title with "../" can
        // resolve outside downloadDirectory, and such a name is refused before anything is fetched.
        if (!isInDownloadDir(videoList.get(position).getVId() + "_" + videoList.get(position).getVTitle() + ".mp4")) {
            showToast(getString(R.string.something_wrong_try_again));
            return;
        }

        // Any non-null result means a copy was found, and only the "already downloaded" toast is
        // shown.
        File file = findDownloadedFile(videoList.get(position).getVId() + "_" + videoList.get(position).getVTitle() + ".mp4");
        if (file == null) {
                // The caller's action text is what the toast shows.
                showToast(action);
                // A resume or a lost connection may refill or clear the list before the download
                // ends, so the video is kept from the start.
                final VideoResponse.VideoModel video = videoList.get(position);

                // The URL is the api_base_url string followed by the video's path. The target name
                // is built from the captured video and matches the name checked above.
                PRDownloader.download(TheVideoStatusApp.getInstance().getString(R.string.api_base_url) + video.getVPath(), downloadDirectory.getAbsolutePath(), video.getVId() + "_" + video.getVTitle() + ".mp4")
                        .build()
                        .setOnStartOrResumeListener(SearchVideoActivity::onDownloadStart)
                        .setOnPauseListener(SearchVideoActivity::onDownloadEnd)
                        .setOnCancelListener(new DownloadErrorListener(this))
                        .setOnProgressListener(new OnProgressListener() {
                            @Override
                            public void onProgress(Progress progress) {
                                // Integer percent of bytes received, for example 512 of 2048 bytes
                                // gives 51200 / 2048 = 25.
                                long downloadPercent = (progress.currentBytes * 100L) / progress.totalBytes;

                                // A new ProgressNotifier is made for each progress event and given
                                // the percent text, the video title and the downloading label.
                                ProgressNotifier notifier = new ProgressNotifier(SearchVideoActivity.this);

                                notifier.showProgress(String.valueOf(downloadPercent), video.getVTitle(), getString(R.string.downloading_video));
                            }
                        })
                        .start(new OnDownloadListener() {
                            @Override
                            public void onDownloadComplete() {

                                setDownloadState(SearchVideoActivity.this, 0);

                                // Rebuilt from the captured video rather than the list, so it
                                // names the same file the download wrote.
                                File file = new File(downloadDirectory, video.getVId() + "_" + video.getVTitle() + ".mp4");
                                new MediaScanner(SearchVideoActivity.this, file);
                                showToast(getString(R.string.download_success));

                                // type is passed both as the reported type and as the action. A
                                // download started by shareVideo ("share") therefore ends by
                                // counting a share and sharing the file, while the row still holds
                                // this video.
                                if (position < videoList.size() && videoList.get(position).getVId() == video.getVId()) {
                                    sendVideoActionFrom(SearchVideoActivity.this, type, position, type);
                                }
                            }

                            @Override
                            public void onError(Error failure) {

                                setDownloadState(SearchVideoActivity.this, 0);

                                showToast(getString(R.string.something_wrong_try_again));
                            }
                        });
        } else {
            showToast(getString(R.string.already_downloaded_video));
        }
    }

    @Override
    public void openUserProfile(int position) {
        // Only the first user-info entry is passed. CLEAR_TOP with SINGLE_TOP reuses a
        // UserVideoListActivity already on top of the task instead of stacking another.
        if (videoList.get(position).getUserInfo().size() != 0) {
            Intent mActivityIntent = new Intent(this, UserVideoListActivity.class);
            mActivityIntent.putExtra("userInfo", videoList.get(position).getUserInfo().get(0));
            mActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(mActivityIntent);
        } else {
            showToast("User Information not available...!");
        }
    }

    /**
     * Canonical paths resolve ".." and links, so the real location is compared. The separator
     * suffix stops a sibling like "videos2" matching a base of "videos". A name resolving to
     * downloadDirectory itself also fails. An IOException counts as outside.
     */
    private boolean isInDownloadDir(String fileName) {
        try {
            String base = downloadDirectory.getCanonicalPath();
            String target = new File(downloadDirectory, fileName).getCanonicalPath();
            // For example, a base of ".../videos" and the name "../a.mp4" resolve to ".../a.mp4",
            // which lacks the ".../videos/" prefix, so the result is false.
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    public static void onDownloadStart() {
    }

    public static void onDownloadEnd() {
    }

    /**
     * Static helper for the download callbacks; it returns the state it stored.
     */
    public static int setDownloadState(SearchVideoActivity activity, int state) {
        activity.downloadState = state;
        return state;
    }

    /**
     * Static bridge used from the download completion callback to reach the instance method.
     */
    public static void sendVideoActionFrom(SearchVideoActivity activity, String type, int position, String action) {
        activity.sendVideoAction(type, position, action);
    }

    /**
     * Reports a download or share to the server. Only a non-null body with a true status changes
     * local state: "download" raises the download count, and any other type raises the share
     * count. The row is then redrawn, and the file is shared when action is "share". A false
     * status changes nothing and shows nothing.
     */
    public final void sendVideoAction(String type, int position, String action) {
        if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            ViewRequest viewRequest = new ViewRequest();

            // The stored user id, "0" when absent, is sent as the phone id. The same string is
            // parsed as the numeric user id, so it must hold digits or parseInt throws.
            viewRequest.setPhoneId(PrefsUtils.getString(this, "video_details", "user_id", "0"));
            viewRequest.setType(type);
            viewRequest.setmUserId(Integer.parseInt(viewRequest.getPhoneId()));
            // The id is read now, but the callback reads the row again by position when the reply
            // arrives.
            viewRequest.setVideoId(videoList.get(position).getVId());

            apiService.updateVideoCount(viewRequest).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    if (response.body() != null) {
                        if (response.body().getStatus()) {
                            if (type.equals("download")) {
                                videoList.get(position).setmDownloadCount(videoList.get(position).getmDownloadCount() + 1);
                            } else {
                                videoList.get(position).setmShareCount(videoList.get(position).getmShareCount() + 1);
                            }
                            if (videoAdapter != null)
                                videoAdapter.notifyItemChanged(position);

                            if (action.equals("share")) {
                                // The file is rebuilt from the current row at reply time, under
                                // the same naming rule as the download.
                                shareFile(new File(downloadDirectory, videoList.get(position).getVId() + "_" + videoList.get(position).getVTitle() + ".mp4"));
                            }
                        }
                    } else {
                        // A null body, such as from an error response, shows a snackbar. A body
                        // with a false status shows nothing.
                        showError(110, getString(R.string.something_wrong_try_again));
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Transport failures show the generic network-failure message.
                    showError(110, TheVideoStatusApp.getInstance().getString(R.string.error_network_failure));
                }
            });
        } else {
            showNoConnection();
        }
    }

    @Override
    public void toggleLike(int position) {

        ViewRequest viewRequest = new ViewRequest();
        if (!TextUtils.isEmpty(PrefsUtils.getString(this, "video_details", "user_id", ""))) {
            // call api
            if (videoList.get(position).getmLike() == 0) {
                // The value sent is 1 for a like and 0 for an unlike.
                viewRequest.setmValue(1);
                videoList.get(position).setmLikeCount(videoList.get(position).getmLikeCount() + 1);
                videoList.get(position).setmLike(1);
                showToast("Like");
            } else {
                viewRequest.setmValue(0);
                // With a count already at 0, the item is unliked locally with no toast and the
                // count stays; value 0 is still sent.
                videoList.get(position).setmLike(0);
                if (videoList.get(position).getmLikeCount() != 0) {
                    videoList.get(position).setmLikeCount(videoList.get(position).getmLikeCount() - 1);
                    showToast("Unlike");
                }
            }
            // Offline, the local like change has already been made. showNoConnection then empties
            // videoList.
            if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
                viewRequest.setPhoneId(PrefsUtils.getString(this, "video_details", "user_id", "0"));
                viewRequest.setType("like");
                viewRequest.setVideoId(videoList.get(position).getVId());

                apiService.postVideoAction(viewRequest).enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        // Any non-null body redraws the row; the status field is not checked here.
                        if (response.body() != null) {

                            if (videoAdapter != null)
                                videoAdapter.notifyItemChanged(position);

                        } else {
                            showError(110, getString(R.string.something_wrong_try_again));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        showError(110, TheVideoStatusApp.getInstance().getString(R.string.error_network_failure));
                    }
                });
            } else {
                showNoConnection();
            }
        } else {
            // Not cancelable from outside. Login opens SignInActivity and Cancel closes the
            // dialog.
            dialogBuilder.setMessage("Need to login first for upload video...!")
                    .setTitle("Login Require")
                    .setCancelable(false)
                    .setPositiveButton("Login", (dialog, id) -> openSignIn(dialog, id))
                    .setNegativeButton("Cancel", (dialog, id) -> cancelDialog(dialog, id));
            dialogBuilder.create().show();
        }
    }

    @Override
    public void shareVideo(int position, String action) {
        File file = findDownloadedFile(videoList.get(position).getVId() + "_" + videoList.get(position).getVTitle() + ".mp4");
        // If the file exists inside downloadDirectory, it is shared at once. The view is then reported
        // with an empty action, so sendVideoAction does not share a second time. Otherwise the
        // share goes through the download path and happens after success.
        if (file != null && isInDownloadDir(videoList.get(position).getVId() + "_" + videoList.get(position).getVTitle() + ".mp4")) {
            shareFile(new File(downloadDirectory, videoList.get(position).getVId() + "_" + videoList.get(position).getVTitle() + ".mp4"));
            sendVideoAction("share", position, "");
        } else {
            // "share" is passed as the type, so a completed download reports a share and then
            // shares the file.
            downloadVideo(position, "share", action);
        }
    }

    /**
     * Positive-button handler of the login dialog; its arguments are not used.
     */
    private void openSignIn(DialogInterface dialog, int id) {
        openActivity(SignInActivity.class);
    }

    /**
     * Negative-button handler; it cancels the dialog that invoked it.
     */
    public static void cancelDialog(DialogInterface dialog, int id) {
        dialog.cancel();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_video);
        ButterKnife.bind(this);

        searchModel = (SearchResponse.SearchModel) getIntent().getSerializableExtra("search_data");
        mASearchEdtSearchKeyword.setText(searchModel.getTTitle());
        videoList = new ArrayList<>();
        searchList = new ArrayList<>();
        dialogBuilder = new AlertDialog.Builder(this);

        // Each RecyclerView gets its own LayoutManager, because one instance can be attached to
        // only one RecyclerView.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mASearchRvSearchList.setLayoutManager(mLayoutManager);
        RecyclerView.LayoutManager mLayoutManagerList = new LinearLayoutManager(getApplicationContext());
        mASearchRvVideoList.setLayoutManager(mLayoutManagerList);

        mASearchEdtSearchKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Before the first suggestion load the adapter is null, so typing filters nothing.
                // After that, each change filters with the text lower-cased in the default locale.
                if (searchAdapter != null)
                    searchAdapter.filter(s.toString().toLowerCase(Locale.getDefault()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mASearchEdtSearchKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key is always consumed. Blank or whitespace-only text sends nothing
                // and leaves the keyboard open.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    SearchVideoRequest videoRequest = new SearchVideoRequest();
                    if (!isNullOrEmpty(mASearchEdtSearchKeyword.getText().toString().trim())) {
                        videoRequest.setKeyword(mASearchEdtSearchKeyword.getText().toString().trim());
                        // The user id defaults to 0 when absent, and the same number is used as
                        // the phone id.
                        videoRequest.setUserId(Integer.parseInt(PrefsUtils.getString(SearchVideoActivity.this, "video_details", "user_id", "0")));
                        videoRequest.setPhoneId(videoRequest.getUserId());

                        fetchVideos(videoRequest);
                        hideKeyboard(mASearchEdtSearchKeyword);
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });

        mASearchEdtSearchKeyword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus forces the soft keyboard and re-filters with the original title,
                // not the current text. Losing focus switches back to the video list.
                if (hasFocus) {
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

                    if (searchAdapter != null)
                        searchAdapter.filter(searchModel.getTTitle().toLowerCase(Locale.getDefault()));

                } else {
                    mASearchRvSearchList.setVisibility(View.GONE);
                    mASearchRvVideoList.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onResume() {
        // Runs before super.onResume, and on every resume it reloads suggestions, which also
        // re-runs the video search for the original title.
        reloadData();
        super.onResume();
    }

    /**
     * Hides the loader, then shows the message in a snackbar anchored on the search layout.
     */
    public void showError(int requestId, String message) {
        hideLoader();
        showSnackbar(mASearchLlSearchView, message);
    }

    public final void reloadData() {
        fetchSearchList();
        hideKeyboard(mASearchEdtSearchKeyword);
    }

    /**
     * Loads the suggestion list. A false status shows the server's own message; a null body or a
     * failure shows a generic one.
     */
    public void fetchSearchList() {
        if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            showLoader(R.string.searching);

            apiService.getSearchList().enqueue(new Callback<SearchResponse>() {
                @Override
                public void onResponse(Call<SearchResponse> call, Response<SearchResponse> response) {
                    if (response.body() != null) {
                        if (response.body().getStatus()) {
                            showSearchResults(response.body());
                        } else {
                            showError(105, response.body().getMessage());
                        }
                    } else {
                        showError(105, getString(R.string.something_wrong_try_again));
                    }
                }

                @Override
                public void onFailure(Call<SearchResponse> call, Throwable t) {
                    showError(105, TheVideoStatusApp.getInstance().getString(R.string.error_network_failure));
                }
            });
        } else {
            showNoConnection();
        }
    }

    /**
     * Runs the video search. Errors are handled the same way as suggestions, and results go to
     * showVideoResults.
     */
    public void fetchVideos(SearchVideoRequest videoRequest) {
        if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            showLoader(R.string.searching);

            apiService.searchVideos(videoRequest).enqueue(new Callback<VideoResponse>() {
                @Override
                public void onResponse(Call<VideoResponse> call, Response<VideoResponse> response) {
                    if (response.body() != null) {
                        if (response.body().getStatus()) {
                            showVideoResults(response.body());
                        } else {
                            showError(106, response.body().getMessage());
                        }
                    } else {
                        showError(106, getString(R.string.something_wrong_try_again));
                    }
                }

                @Override
                public void onFailure(Call<VideoResponse> call, Throwable t) {
                    showError(106, TheVideoStatusApp.getInstance().getString(R.string.error_network_failure));
                }
            });
        } else {
            showNoConnection();
        }
    }

    public void showLoader(int message) {
        // Makes the loader visible; the message id does not change what is shown.
        mLoader.setVisibility(View.VISIBLE);
    }

    public void hideLoader() {
        // mLoader becomes null once the bindings are cleared, so a late network callback must not
        // touch it.
        if (mLoader != null)
            mLoader.setVisibility(View.GONE);
    }


    /**
     * Hides the loader, then starts the video search with searchModel's title, not the edit text.
     * That request runs asynchronously while the suggestion list below is refilled.
     */
    public void showSearchResults(SearchResponse response) {
        hideLoader();

        SearchVideoRequest videoRequest = new SearchVideoRequest();
        videoRequest.setKeyword(searchModel.getTTitle());
        videoRequest.setUserId(Integer.parseInt(PrefsUtils.getString(SearchVideoActivity.this, "video_details", "user_id", "0")));
        videoRequest.setPhoneId(videoRequest.getUserId());
        hideKeyboard(mASearchEdtSearchKeyword);
        fetchVideos(videoRequest);

        searchList.clear();
        // Null or empty suggestion data leaves the list empty, and the adapter is still rebuilt
        // over it.
        if (response != null && response.getSearchData() != null && response.getSearchData().size() != 0) {
            searchList.addAll(response.getSearchData());
        }

        // A new adapter is created on every load; the divider is added once.
        searchAdapter = new VideoSearchAdapter(this, searchList);
        mASearchRvSearchList.setAdapter(searchAdapter);
        if (mASearchRvSearchList.getItemDecorationCount() == 0)
            mASearchRvSearchList.addItemDecoration(new DividerDecoration(this, R.drawable.search_divider));
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * With results, the suggestion list is hidden and the video list shown. With none, visibility
     * is left as it was, a toast appears, and the adapter is rebuilt over the now-empty list so
     * old rows disappear.
     */
    public void showVideoResults(VideoResponse response) {
        hideLoader();
        videoList.clear();
        if (response != null && response.getData() != null && response.getData().size() != 0) {
            mASearchRvSearchList.setVisibility(View.GONE);
            mASearchRvVideoList.setVisibility(View.VISIBLE);
            videoList.addAll(response.getData());
        } else {
            showToast("No data found");
        }

        videoAdapter = new SearchVideoAdapter(this, videoList, this);
        ((SimpleItemAnimator) mASearchRvVideoList.getItemAnimator()).setSupportsChangeAnimations(false);
        mASearchRvVideoList.setAdapter(videoAdapter);
        // Adapters are replaced on each load, but the divider is added only the first time.
        if (mASearchRvVideoList.getItemDecorationCount() == 0)
            mASearchRvVideoList.addItemDecoration(new DividerDecoration(this, R.drawable.search_divider));
    }

    /**
     * Emptying videoList and notifying the adapter removes all rows, so no callback position
     * remains valid for the old results.
     */
    public void showNoConnection() {
        hideLoader();
        videoList.clear();
        showToast(R.string.error_connect_internet);
        if (videoAdapter != null)
            videoAdapter.notifyDataSetChanged();
    }

    /**
     * A flag of 0 shows the video list, and any other value, such as 1 or -1, shows the suggestion
     * list.
     */
    public void toggleListVisibility(int flag) {
        switch (flag) {
            case 0:
                mASearchRvSearchList.setVisibility(View.GONE);
                mASearchRvVideoList.setVisibility(View.VISIBLE);
                break;
            default:
                mASearchRvSearchList.setVisibility(View.VISIBLE);
                mASearchRvVideoList.setVisibility(View.GONE);
                break;
        }
    }
}
