/*
 * Shows a paged, sortable list of videos for one category or language, and handles actions on
 * single rows. onCreate sets up the list, and its call to updateSortUi makes the first load. Every
 * load runs requestVideos, then fetchVideos, then onVideosLoaded, which replaces the rows for page
 * 0 and appends them for later pages. The scroll listener calls loadMore until the list holds
 * totalCount items. The fields loading, lastPageReached, pageIndex and totalCount are shared by
 * the scroll listener, the request callbacks and the error paths. Row actions arrive through
 * FragmentCallback by position, and a share may run through a download and then recordAction.
 */
package in.evlevo.shortvideoapp.category;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.OnProgressListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import in.evlevo.shortvideoapp.BaseActivity;
import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.TheVideoStatusApp;
import in.evlevo.shortvideoapp.api.ViewRequest;
import in.evlevo.shortvideoapp.category.adapter.VideoAdapter;
import in.evlevo.shortvideoapp.category.model.VideoListRequest;
import in.evlevo.shortvideoapp.category.model.VideoResponse;
import in.evlevo.shortvideoapp.search.SearchVideoActivity;
import in.evlevo.shortvideoapp.search.model.SearchResponse;
import in.evlevo.shortvideoapp.user.SignInActivity;
import in.evlevo.shortvideoapp.user.UserVideoListActivity;
import in.evlevo.shortvideoapp.utils.LinearLayoutManagerWrapper;
import in.evlevo.shortvideoapp.utils.Loader;
import in.evlevo.shortvideoapp.videodetails.TikTokVideoActivityNew;
import in.evlevo.shortvideoapp.widget.BaseResponse;
import in.evlevo.shortvideoapp.widget.ErrorView;

import java.io.File;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ProgressNotifier;
import unnamed.DownloadCancelListener;
import unnamed.MediaScanner;
import unnamed.PrefsUtils;
import unnamed.FragmentCallback;
import unnamed.NetworkUtil;
import unnamed.DividerDecoration;
import unnamed.PaginationScrollListener;

public class VideoListActivity extends BaseActivity implements FragmentCallback {

    @BindView(R.id.mVideoList_rvVideoList)
    public RecyclerView mAVideoListRvVideoList;
    @BindView(R.id.mVideoList_srlVideoView)
    public SwipeRefreshLayout mAVideoListSrlVideoView;
    @BindView(R.id.mVideoList_fabUp)
    public FloatingActionButton mAVideoListFabHideShow;
    @BindView(R.id.mVideoList_rlMainView)
    public RelativeLayout mAVideoListRlMainView;
    @BindView(R.id.mToolbar)
    public Toolbar mToolbar;
    @BindView(R.id.search_view)
    public MaterialSearchView searchView;
    @BindView(R.id.mErrorView)
    public ErrorView mErrorView;
    @BindView(R.id.mLoader)
    public Loader mLoader;
    @BindView(R.id.layoutSortByDownload)
    public LinearLayout layoutSortByDownload;
    @BindView(R.id.layoutSortByNewAndOld)
    public LinearLayout layoutSortByNewAndOld;
    @BindView(R.id.txtSortNewAndOld)
    public TextView txtSortNewAndOld;
    @BindView(R.id.imgArrowNewAndOld)
    public ImageView imgArrowNewAndOld;
    @BindView(R.id.txtSortDownload)
    public TextView txtSortDownload;
    @BindView(R.id.imgArrowDownload)
    public ImageView imgArrowDownload;
    /**
     * Passed to the adapter when it is built and cleared in place. Positions that the adapter
     * reports back index into this list.
     */
    public ArrayList<VideoResponse.VideoModel> videoList = new ArrayList<>();
    public VideoAdapter adapter;
    public int startPage;
    public int categoryId;
    public int languageId;
    public int newAndOldSortState;
    /**
     * Sort codes sent as the request's sort value: updateSortUi labels 1 as oldest and 2 as
     * newest.
     */
    public int newAndOldAsc = 1, newAndOldDesc = 2;
    /**
     * Starts at 0, which matches neither download code, so the first tap on the download sort
     * picks downloadAsc.
     */
    public int downloadSortState;
    /**
     * Download sort codes 3 and 4. For code 4 the arrow is drawn flipped.
     */
    public int downloadAsc = 3, downloadDesc = 4;
    /**
     * The code sent with every page request. Each sort group keeps its own state, so tapping a
     * group again toggles from where that group last was.
     */
    public int sortMode;
    public AlertDialog.Builder dialogBuilder;
    public VideoListRequest request;
    /**
     * Next page to ask for. It is 0 on a first load and goes up only after a non-empty page
     * arrives, so a failed page is asked for again at the same index.
     */
    public int pageIndex;
    /**
     * True while a page request is in flight. The scroll listener reads it, and success, showError
     * and showConnectionError all clear it.
     */
    public boolean loading = false;
    /**
     * Set when a page comes back empty and cleared only by loadFirstPage.
     */
    public boolean lastPageReached = false;
    /**
     * The server's total for the whole query, taken from each response. loadMore stops once
     * videoList reaches it.
     */
    public int totalCount;
    /**
     * Reset to 0 when a download completes or fails.
     */
    public int downloadState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        ButterKnife.bind(this);

        // A missing id extra defaults to 0.
        categoryId = getIntent().getIntExtra("category_id", 0);
        languageId = getIntent().getIntExtra("language_id", 0);

        // The toolbar title is the category name when one is given, and the language name
        // otherwise.
        if (!isNullOrEmpty(getIntent().getStringExtra("category_name"))) {
            setupToolbar(mToolbar, getIntent().getStringExtra("category_name"));
        } else {
            setupToolbar(mToolbar, getIntent().getStringExtra("language_name"));
        }
        // One builder is kept and reused each time toggleLike needs the login dialog.
        dialogBuilder = new AlertDialog.Builder(this);
        adapter = new VideoAdapter(this, videoList, this);
        LinearLayoutManagerWrapper linearLayoutManagerWrapper = new LinearLayoutManagerWrapper(this, LinearLayoutManager.VERTICAL, false);
        mAVideoListRvVideoList.setLayoutManager(linearLayoutManagerWrapper);
        mAVideoListRvVideoList.addItemDecoration(new DividerDecoration(this, R.drawable.divider));
        mAVideoListRvVideoList.setNestedScrollingEnabled(true);

        // Turns off the change animation so updated rows do not flicker
        ((SimpleItemAnimator) mAVideoListRvVideoList.getItemAnimator()).setSupportsChangeAnimations(false);

        mAVideoListRvVideoList.setAdapter(adapter);
        // Starts in oldest-first order. updateSortUi styles the sort bar and also calls
        // loadFirstPage(false), which makes the first request, so it must run after the adapter is
        // attached.
        newAndOldSortState = newAndOldAsc;
        sortMode = newAndOldSortState;
        updateSortUi();
        mAVideoListRvVideoList.addOnScrollListener(new PaginationScrollListener(linearLayoutManagerWrapper) {
            @Override
            public int getTotalItemCount() {
                // Reports the server's total rather than the number of rows shown.
                return totalCount;
            }

            @Override
            public boolean isLastPage() {
                return lastPageReached;
            }

            @Override
            public boolean isLoading() {
                return loading;
            }

            @Override
            public void loadMoreItems() {
                loadMore();
            }

            @Override
            public void onShowFab() {
                if (mAVideoListFabHideShow != null) {
                    mAVideoListFabHideShow.show();
                }
            }

            @Override
            public void onHideFab() {
                if (mAVideoListFabHideShow != null) {
                    mAVideoListFabHideShow.hide();
                }
            }
        });

        mAVideoListSrlVideoView.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE, Color.CYAN);
        // A pull-to-refresh empties the list and reloads page 0 silently, because the swipe
        // spinner is already showing.
        mAVideoListSrlVideoView.setOnRefreshListener(() -> resetAndReload());

        mErrorView.setOnRetryListener(new ErrorView.OnRetryListener() {
            @Override
            public void onRetry() {
                // A retry hides the error view and reloads page 0 with the full loader showing.
                mErrorView.setVisibility(View.GONE);
                mAVideoListSrlVideoView.setRefreshing(false);
                startPage = 0;
                loadFirstPage(false);

            }
        });
        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
                    // The search screen gets a model with id -1 and the typed query as its title.
                    SearchResponse.SearchModel searchModel = new SearchResponse.SearchModel();
                    searchModel.setTId(-1);
                    searchModel.setTTitle(query);
                    Intent intent = new Intent(VideoListActivity.this, SearchVideoActivity.class);
                    intent.putExtra("search_data", searchModel);
                    startActivity(intent);
                } else {
                    showToast(getString(R.string.no_internet_error));
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

        searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {

            }

            @Override
            public void onSearchViewClosed() {

            }
        });
    }

    /**
     * Clears the recycled views and the rows, then reloads. It does nothing if the list or adapter
     * is not set up.
     */
    private void resetAndReload() {
        if (mAVideoListRvVideoList != null && adapter != null) {
            mAVideoListRvVideoList.getRecycledViewPool().clear();
            videoList.clear();
            adapter.notifyDataSetChanged();
            mErrorView.setVisibility(View.GONE);
            pageIndex = 0;
            loadFirstPage(true);
        }
    }

    /**
     * Starts over from page 0 and turns paging back on. The rows are not cleared here;
     * onVideosLoaded clears them when page 0 arrives.
     */
    public final void loadFirstPage(boolean silent) {
        loading = true;
        lastPageReached = false;
        pageIndex = 0;
        requestVideos(categoryId, languageId, sortMode, -1, 0, silent);
    }

    // Requests the next page unless every video is already in the list
    public final void loadMore() {
        // First removes any footer left from an earlier call. For example, with totalCount 25 and
        // 20 rows it asks for pageIndex, which is 1 after one page; with 25 rows it does nothing.
        adapter.hideLoading();
        if (videoList != null && videoList.size() != totalCount) {
            loading = true;
            // post runs showLoading on a later pass of the main thread instead of inside the
            // scroll callback.
            mAVideoListRvVideoList.post(new Runnable() {
                @Override
                public void run() {
                    adapter.showLoading();
                }
            });
            requestVideos(categoryId, languageId, sortMode, -1, pageIndex, true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        // Ties the search view to the toolbar's search item.
        searchView.setMenuItem(item);
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @OnClick({
            R.id.layoutSortByDownload,
            R.id.layoutSortByNewAndOld,
            R.id.mVideoList_fabUp
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layoutSortByDownload:
                // Toggles between 3 and 4. From the starting state 0 the first tap gives 3, then
                // 4, then 3 again.
                if (downloadSortState == downloadAsc) {
                    sortMode = downloadDesc;
                } else {
                    sortMode = downloadAsc;
                }
                downloadSortState = sortMode;
                updateSortUi();
                break;
            case R.id.layoutSortByNewAndOld:
                // Toggles between 1 and 2. Since the state starts at 1, the first tap switches to
                // newest-first.
                if (newAndOldSortState == newAndOldAsc) {
                    sortMode = newAndOldDesc;
                } else {
                    sortMode = newAndOldAsc;
                }
                newAndOldSortState = sortMode;
                updateSortUi();
                break;
            case R.id.aVideoList_fabHideShow:
                scrollToTop();
                break;
        }
    }

    public void scrollToTop() {
        if (mAVideoListRvVideoList != null) {
            mAVideoListRvVideoList.scrollToPosition(0);
        }
    }

    /**
     * Sets both labels to the grey default and highlights the group that matches sortMode. A
     * descending code flips its arrow with scaleY -1. It then shows a toast for the order, empties
     * the rows and reloads page 0 with the loader, so every sort change and the call from onCreate
     * each make a network request.
     */
    public final void updateSortUi() {
        int selectedColor = Color.parseColor("#152227");
        int defaultColor = Color.parseColor("#9fa4a6");

        txtSortDownload.setTextColor(defaultColor);
        txtSortNewAndOld.setTextColor(defaultColor);

        if (sortMode == downloadAsc) {
            txtSortDownload.setTextColor(selectedColor);
            imgArrowDownload.setColorFilter(selectedColor);
            imgArrowDownload.setScaleY(1);
            txtSortNewAndOld.setTextColor(defaultColor);
            imgArrowNewAndOld.setColorFilter(defaultColor);
            showToast(getString(R.string.down_loa));
        } else if (sortMode == downloadDesc) {
            txtSortDownload.setTextColor(selectedColor);
            imgArrowDownload.setColorFilter(selectedColor);
            imgArrowDownload.setScaleY(-1);
            txtSortNewAndOld.setTextColor(defaultColor);
            imgArrowNewAndOld.setColorFilter(defaultColor);
            showToast(getString(R.string.down_rt));
        } else if (sortMode == newAndOldAsc) {
            // In the new-and-old group the label text itself switches between oldest and newest.
            txtSortNewAndOld.setText(R.string.oldest);
            txtSortNewAndOld.setTextColor(selectedColor);
            imgArrowNewAndOld.setColorFilter(selectedColor);
            imgArrowNewAndOld.setScaleY(1);
            txtSortDownload.setTextColor(defaultColor);
            imgArrowDownload.setColorFilter(defaultColor);
            showToast(getString(R.string.oldest));
        } else if (sortMode == newAndOldDesc) {
            txtSortNewAndOld.setText(getString(R.string.newest));
            txtSortNewAndOld.setTextColor(selectedColor);
            imgArrowNewAndOld.setColorFilter(selectedColor);
            imgArrowNewAndOld.setScaleY(-1);
            txtSortDownload.setTextColor(defaultColor);
            imgArrowDownload.setColorFilter(defaultColor);
            showToast(getString(R.string.newest));
        }
        // The rows are emptied at once, so the old order stays gone even if the new request fails.
        videoList.clear();
        adapter.notifyDataSetChanged();
        loadFirstPage(false);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open search first and only then leaves the screen.
        if (searchView.isSearchOpen()) {
            searchView.closeSearch();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Builds a new request on every call and stores it in the request field.
     */
    public final void requestVideos(int categoryId, int languageId, int sortMode, int orderBy, int pageIndex, boolean silent) {
        request = new VideoListRequest();
        request.setCId(categoryId);
        request.setLId(languageId);
        request.setOrderBy(-1);
        request.setSort(sortMode);
        request.setPage(pageIndex);
        // The user id from preferences, with "0" when none is stored, parsed as an int.
        request.setmUserId(Integer.parseInt(PrefsUtils.getString(this, "video_details", "user_id", "0")));
        // The device's ANDROID_ID is sent as the phone id.
        request.setmPhoneId(android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID));
        fetchVideos(request, silent);
    }

    public void fetchVideos(VideoListRequest request, boolean silent) {
        if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            // Silent loads, such as swipe refresh and later pages, skip the full-screen loader.
            if (!silent) {
                showLoading(R.string.loading_videos);
            }
            // A body with a true status goes to onVideosLoaded. A false status shows the server's
            // message, and a missing body or a network failure shows a generic message, all with
            // code 102.
            apiService.getVideoList(request).enqueue(new Callback<VideoResponse>() {
                @Override
                public void onResponse(Call<VideoResponse> call, Response<VideoResponse> response) {
                    if (response.body() != null) {
                        if (response.body().getStatus()) {
                            onVideosLoaded(response.body());
                        } else {
                            showError(102, response.body().getMessage());
                        }
                    } else {
                        showError(102, getString(R.string.server_error));
                    }
                }

                @Override
                public void onFailure(Call<VideoResponse> call, Throwable t) {
                    showError(102, TheVideoStatusApp.getInstance().getString(R.string.something_wrong));
                }
            });
        } else {
            // Offline, showConnectionError empties the list and resets paging.
            showConnectionError();
        }
    }

    public void onVideosLoaded(VideoResponse response) {
        // hideLoading also hides the error view, so an earlier error disappears before the
        // empty-page check below.
        hideLoading();
        loading = false;
        totalCount = response.getCount();

        // Page 0 replaces the whole list. A later page only removes the footer that loadMore
        // added.
        if (pageIndex > 0) {
            adapter.hideLoading();
        } else {
            videoList.clear();
        }
        // An empty or null page shows the "no more records" view on any page and ends paging until
        // the first page is loaded again.
        if (response.getData() == null || response.getData().size() == 0) {
            lastPageReached = true;
            mErrorView.setVisibility(View.VISIBLE);
            mErrorView.setImageVisibility(View.GONE);
            mErrorView.setTitle(getString(R.string.no_more_record_in_category));
            mErrorView.setSubtitle("");
            mErrorView.setRetryButtonVisible(true);
            return;
        }
        adapter.addVideos(response.getData());
        // Moves to the next page only after rows were added. For example, after page 0 it becomes
        // 1, which loadMore asks for next.
        pageIndex++;
    }

    @Override
    public void openVideo(int position) {
        // The viewer gets the whole current list plus the tapped index and brings an existing
        // instance to the front.
        Intent i = new Intent(this, TikTokVideoActivityNew.class);
        i.putExtra("pass_video_data", videoList);
        i.putExtra("selected_index", position);
        i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(i);

    }

    @Override
    public void downloadVideo(int position, String action, String message) {
        File localFile = findDownloadedFile(videoFileName(position));
        if (localFile == null) {
            showToast(message);
            // A refresh or a new sort may replace the rows before the download ends, so the
            // video and its file name are kept from the start.
            final VideoResponse.VideoModel video = videoList.get(position);
            final String fileName = videoFileName(position);
            // The URL is the API base URL followed by the video's path. The file is saved in
            // downloadDirectory under fileName.
            PRDownloader.download(TheVideoStatusApp.getInstance().getString(R.string.api_base_url) + video.getVPath(), downloadDirectory.getAbsolutePath(), fileName)
                    .build().setOnStartOrResumeListener(() -> {
                onDownloadStart();

            }).setOnPauseListener(() -> {
                onDownloadPause();

            }).setOnCancelListener(new DownloadCancelListener(this)).setOnProgressListener(new OnProgressListener() {
                @Override
                public void onProgress(Progress downloadProgress) {
                    // Percent done from the byte counts. For example, 3,145,728 of 12,582,912
                    // bytes gives 25. A new ProgressNotifier is made for every update.
                    long progress = (downloadProgress.currentBytes * 100L) / downloadProgress.totalBytes;
                    new ProgressNotifier(VideoListActivity.this).showProgress(String.valueOf(progress), video.getVTitle(), getString(R.string.app_name));
                }
            }).start(new OnDownloadListener() {
                @Override
                public void onDownloadComplete() {
                    downloadState = 0;
                    final File localFile = new File(downloadDirectory, fileName);
                    // The saved file is passed to MediaScanner before the completion toast.
                    new MediaScanner(VideoListActivity.this, localFile);
                    showToast(getString(R.string.download_complete));

                    // The action is passed twice so that a download started by shareVideo (action
                    // "share") shares the file once the server accepts the action; a plain
                    // download only bumps its count. It is reported only while the row still
                    // holds this video.
                    if (position < videoList.size() && videoList.get(position).getVId() == video.getVId()) {
                        recordAction(action, position, action);
                    }
                }

                @Override
                public void onError(Error error) {
                    downloadState = 0;
                    showToast(getString(R.string.server_error));
                }
            });
        } else {
            // The video already exists locally, so nothing is downloaded.
            showToast(getString(R.string.download_alert));
        }
    }

    @Override
    public void openUserProfile(int position) {
        // Opens the profile of the first entry in the video's user info list. An empty list only
        // shows a toast.
        if (videoList.get(position).getUserInfo().size() != 0) {
            Intent intent = new Intent(this, UserVideoListActivity.class);
            intent.putExtra("userInfo", videoList.get(position).getUserInfo().get(0));
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } else {
            showToast("User Information not available...!");
        }
    }

    @Override
    public void toggleLike(int position) {
        ViewRequest viewRequest = new ViewRequest();
        if (!TextUtils.isEmpty(PrefsUtils.getString(this, "video_details", "user_id", ""))) {
            // A like flag of 0 means not liked, so the tap likes the video and adds one to the
            // count.
            if (videoList.get(position).getmLike() == 0) {
                viewRequest.setmValue(1);
                videoList.get(position).setmLikeCount(videoList.get(position).getmLikeCount() + 1);
                videoList.get(position).setmLike(1);
                showToast("Like");
            } else {
                viewRequest.setmValue(0);
                videoList.get(position).setmLike(0);
                // The count never drops below 0. The toast shows only when the count was above 0.
                if (videoList.get(position).getmLikeCount() != 0) {
                    videoList.get(position).setmLikeCount(videoList.get(position).getmLikeCount() - 1);
                    showToast("Unlike");
                }
            }
            if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
                // The stored user id is sent in the phone id field.
                viewRequest.setPhoneId(PrefsUtils.getString(this, "video_details", "user_id", "0"));
                viewRequest.setType("like");
                viewRequest.setVideoId(videoList.get(position).getVId());
                apiService.postVideoAction(viewRequest).enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        if (response.body() != null) {
                            if (adapter != null) {
                                adapter.notifyItemChanged(position);
                            }
                        } else {
                            showError(110, getString(R.string.server_error));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        showError(110, TheVideoStatusApp.getInstance().getString(R.string.something_wrong));
                    }
                });
            } else {
                showConnectionError();
            }
        } else {
            // The dialog cannot be dismissed by tapping outside it. Its positive button opens the
            // sign-in screen, and its negative button cancels the dialog.
            dialogBuilder.setMessage("Need to login first for upload video...!").setTitle("Login Require").setCancelable(false).setPositiveButton("Login", (dialog, which) -> openSignIn(dialog, which)).setNegativeButton("Cancel", (dialog, which) -> cancelDialog(dialog, which));
            AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.show();
        }
    }

    private void openSignIn(DialogInterface dialog, int which) {
        openActivity(SignInActivity.class);
    }

    /**
     * Static so it can serve as the dialog's negative-button lambda.
     */
    public static void cancelDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    /**
     * The name is the video id, an underscore and the title, with path separators replaced by '_',
     * then ".mp4". For example, id 42 with title "Rain/Day" gives "42_Rain_Day.mp4", and a null
     * title gives "42_null.mp4". downloadVideo and shareVideo both rely on this to find the same
     * file.
     */
    private String videoFileName(int position) {
        String title = String.valueOf(videoList.get(position).getVTitle())
                .replace(File.separatorChar, '_')
                .replace('/', '_');
        return videoList.get(position).getVId() + "_" + title + ".mp4";
    }

    /**
     * Reports the action to the server. When the status is true, it adds one to the download count
     * for "download" and to the share count for any other action, then redraws the row. When
     * shareOrDownload is "share", it then shares the downloaded file; this is how a share that
     * first needed a download finishes.
     */
    public final void recordAction(String action, int position, String shareOrDownload) {
        if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            ViewRequest viewRequest = new ViewRequest();
            viewRequest.setPhoneId(PrefsUtils.getString(VideoListActivity.this, "video_details", "user_id", "0"));
            viewRequest.setType(action);
            // The stored user id, "0" by default, is parsed into the numeric user id as well.
            viewRequest.setmUserId(Integer.parseInt(viewRequest.getPhoneId()));
            // The video id is read from the row at the time of the call. The count update in the
            // callback uses the same position.
            viewRequest.setVideoId(videoList.get(position).getVId());
            apiService.updateVideoCount(viewRequest).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    if (response.body() != null) {
                        if (response.body().getStatus()) {
                            if (action.equals("download")) {
                                videoList.get(position).setmDownloadCount(videoList.get(position).getmDownloadCount() + 1);
                            } else {
                                videoList.get(position).setmShareCount(videoList.get(position).getmShareCount() + 1);
                            }
                            if (adapter != null) {
                                adapter.notifyItemChanged(position);
                            }

                            if (shareOrDownload.equals("share")) {
                                File localFile = new File(downloadDirectory, videoFileName(position));
                                shareFile(localFile);
                            }
                        }
                    } else {
                        showError(110, getString(R.string.server_error));
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    showError(110, TheVideoStatusApp.getInstance().getString(R.string.something_wrong));
                }
            });
        } else {
            showConnectionError();
        }
    }

    @Override
    public void shareVideo(int position, String message) {
        File localFile = findDownloadedFile(videoFileName(position));
        if (localFile != null) {
            // The path is rebuilt from downloadDirectory and the computed file name.
            localFile = new File(downloadDirectory, videoFileName(position));
            shareFile(localFile);
            recordAction("share", position, "");
        } else {
            downloadVideo(position, "share", message);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For result code 501 the POS extra picks a row and VIDEOPOS replaces its view value. The
        // loop matches only indexes from 0 up to size minus 1, so the default -1 and out-of-range
        // positions change nothing.
        if (requestCode == 501 && data != null && adapter != null) {
            for (int i = 0; (i < videoList.size()); i++) {
                if (data.getIntExtra("POS", -1) == i) {
                    videoList.get(i).setVView(data.getStringExtra("VIDEOPOS"));
                    adapter.notifyItemChanged(data.getIntExtra("POS", -1));
                    break;
                }
            }
        }
    }

    /**
     * Resets paging, empties the rows and shows the connection error with a retry button. The
     * retry listener set in onCreate reloads page 0.
     */
    public void showConnectionError() {
        hideLoading();
        loading = false;
        pageIndex = 0;
        videoList.clear();
        mErrorView.setVisibility(View.VISIBLE);
        mErrorView.setImage(R.drawable.ic_connection_error);
        mErrorView.setTitle(R.string.no_internet_error);
        mErrorView.setSubtitle(getString(R.string.check_internet_connection_again));
        mErrorView.setRetryButtonText(R.string.retry);
        mErrorView.setRetryButtonVisible(true);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public static void onDownloadPause() {

    }

    public static void onDownloadStart() {

    }

    /**
     * Shows the full-screen loader and stops the swipe spinner.
     */
    public void showLoading(int indicatorRes) {
        if (mLoader != null) {
            mLoader.setVisibility(View.VISIBLE);
        }
        if (mAVideoListSrlVideoView != null) {
            mAVideoListSrlVideoView.setRefreshing(false);
        }
    }

    /**
     * Hides the loader and the error view and stops the swipe spinner. Every success and error
     * path calls it first.
     */
    public void hideLoading() {
        if (mLoader != null) {
            mLoader.setVisibility(View.GONE);
        }
        if (mErrorView != null) {
            mErrorView.setVisibility(View.GONE);
        }
        if (mAVideoListSrlVideoView != null) {
            mAVideoListSrlVideoView.setRefreshing(false);
        }
    }

    /**
     * Shows the message in a snackbar over the main layout. If a later page failed, it also
     * removes that page's loading footer.
     */
    public void showError(int apiCode, String msg) {
        hideLoading();
        // A failed page may be asked for again by the next scroll.
        loading = false;
        showSnackbar(mAVideoListRlMainView, msg);
        if (pageIndex > 0) {
            adapter.hideLoading();
        }
    }

}
