/*
 * Shows a vertically swiped feed of videos fetched from the API page by page, and handles
 * playback, view tracking, likes, downloads and shares for it. onCreateView binds the views and
 * asks for page 0. appendVideos builds the pager on the first non-empty page and hands later pages
 * to the adapter. selectPage then pauses the old page, plays the new one and asks for the next
 * page near the end. Playback runs only between onResume and onPause. Callbacks index the shared
 * videos list by pager position to update counts.
 */
package in.evlevo.shortvideoapp.category;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.OnProgressListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;

import in.evlevo.shortvideoapp.BaseActivity;
import in.evlevo.shortvideoapp.BaseRequest;
import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.TheVideoStatusApp;
import in.evlevo.shortvideoapp.api.ViewRequest;
import in.evlevo.shortvideoapp.category.model.VideoResponse;
import in.evlevo.shortvideoapp.user.SignInActivity;
import in.evlevo.shortvideoapp.user.UserVideoListActivity;
import in.evlevo.shortvideoapp.utils.Loader;
import in.evlevo.shortvideoapp.widget.BaseResponse;
import in.evlevo.shortvideoapp.widget.ErrorView;

import java.io.File;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ApiClient;
import unnamed.ApiService;
import unnamed.BaseFragment;
import unnamed.DownloadErrorHandler;
import unnamed.FragmentCallback;
import unnamed.HistoryDatabase;
import unnamed.MediaScanner;
import unnamed.NetworkUtil;
import unnamed.PrefsUtils;
import unnamed.ProgressNotifier;
import unnamed.VideoPagerAdapter;
import unnamed.VideoPlayerFragment;

public class PopularFragmentNew extends BaseFragment implements FragmentCallback {
    @BindView(R.id.view_pager)
    public ViewPager2 viewPager;
    private ApiService videoApi;
    private VideoPagerAdapter pagerAdapter;
    private Unbinder binder;
    HistoryDatabase videoHistory;

    /**
     * Pager positions and the positions passed to the callbacks below are used as indexes into
     * this list.
     */
    ArrayList<VideoResponse.VideoModel> videos = new ArrayList<>();
    @BindView(R.id.error_view)
    ErrorView mErrorView;
    /**
     * The next page to ask the server for. It goes up only when a page brings at least one video,
     * and showRetryView sets it back to 0.
     */
    private int pageNumber = 0;
    /**
     * The page now selected. It is restored when the pager is set up and played again in onResume.
     */
    private int selectedPosition = 0;
    /**
     * Stays -1 until the first selection, so pausePageAt skips it the first time.
     */
    private int previousPosition = -1;
    AlertDialog.Builder alertBuilder;
    /**
     * Counts page selections for the every-tenth-change ad rule in selectPage.
     */
    private int pageChangeCount = 0;

    @BindView(R.id.loader)
    Loader mLoader;

    /**
     * Playback starts only while this is true. onResume sets it and onPause clears it.
     */
    private boolean resumed;
    private MainActivity mainActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_list, container, false);
        binder = ButterKnife.bind(this, view);
        videoApi = ApiClient.getApiService();
        // Reused by toggleLike to build the login dialog.
        alertBuilder = new AlertDialog.Builder(getActivity());
        // mainActivity is set only in onAttach, and only when the context is a MainActivity.
        videoHistory = new HistoryDatabase(mainActivity);

        mErrorView.setOnRetryListener(new ErrorView.OnRetryListener() {
            @Override
            public void onRetry() {
                mErrorView.setVisibility(View.GONE);
                loadVideos(false);
            }
        });

        // isLoadMore is false, so the full-screen loader is shown for this first request.
        loadVideos(false);
        return view;
    }

    @Override
    public void openVideo(int position) {
    }

    /**
     * Downloads the file unless it already exists. type becomes the action type posted
     * once the download completes. When called from shareVideo it is "share", so the completed
     * file is also shared.
     */
    @Override
    public void downloadVideo(int position, String type, String message) {
        // A null result means no file under this name is stored yet, so it is downloaded.
        File file = findDownloadedFile(videoFileName(position));
        if (file == null) {
            ((BaseActivity) getActivity()).showToast(message);
            // The URL is the api_base_url string followed by the video's VPath. The file goes into
            // downloadDirectory under the name from videoFileName, so findDownloadedFile can find
            // it later.
            PRDownloader.download(TheVideoStatusApp.getInstance().getString(R.string.api_base_url) + videos.get(position).getVPath(),
                    downloadDirectory.getAbsolutePath(),
                    videoFileName(position))
                    .build()
                    .setOnStartOrResumeListener(() -> onDownloadStart())
                    .setOnPauseListener(() -> onDownloadPause())
                    .setOnCancelListener(new DownloadErrorHandler(this))
                    .setOnProgressListener(new OnProgressListener() {
                        @Override
                        public void onProgress(Progress download) {
                            // Nothing is shown once the user has left the screen; the file is
                            // still written.
                            if (!isAdded()) {
                                return;
                            }
                            // Whole percent, done in long arithmetic: 512 of 2048 bytes gives
                            // 51200 / 2048 = 25.
                            long progress = download.currentBytes * 100L / download.totalBytes;
                            new ProgressNotifier(PopularFragmentNew.this.getActivity()).showProgress(String.valueOf(progress),
                                    videos.get(position).getVTitle(), getString(R.string.downloading));
                        }
                    })
                    .start(new OnDownloadListener() {

                        @Override
                        public void onDownloadComplete() {
                            // Cleared before the isAdded check, so it is reset even when the
                            // screen is gone.
                            downloadState = 0;
                            if (!isAdded()) {
                                return;
                            }
                            File file = new File(downloadDirectory, videoFileName(position));
                            new MediaScanner(getActivity(), file);

                            ((BaseActivity) getActivity()).showToast(getString(R.string.download_complete));
                            // type is both the action and the share type. "share" counts a share
                            // and then shares the file once the server agrees. "download" only
                            // counts a download.
                            sendVideoAction(type, position, type);

                        }

                        @Override
                        public void onError(Error error) {
                            downloadState = 0;
                            if (!isAdded()) {
                                return;
                            }
                            ((BaseActivity) getActivity()).showToast(getString(R.string.some_error_occurred));
                        }
                    });
        } else {
            if (getActivity() != null) {
                ((BaseActivity) getActivity()).showToast(getString(R.string.video_already_download));
            }
        }
    }

    private void loadVideos(boolean isLoadMore) {
        fetchVideoPage(pageNumber, isLoadMore);
    }

    /**
     * Example: id 42 with title "a/b" gives "42_a_b.mp4". Slashes are replaced so the title cannot
     * add folders to the path.
     */
    private String videoFileName(int position) {
        String name = videos.get(position).getVId() + "_" + videos.get(position).getVTitle() + ".mp4";
        return name.replace('/', '_').replace('\\', '_');
    }

    public void playNextVideo() {
        // On the last item nothing happens, because there is no next page.
        int nextPageIndex = viewPager.getCurrentItem() + 1;
        if (nextPageIndex < videos.size()) {
            viewPager.setCurrentItem(nextPageIndex, true);
        }
    }

    /**
     * This class only ever sets it to 0, in both the complete and the error path.
     */
    public int downloadState = 0;
    /**
     * True while a page request is on its way, so the same page is not asked for twice.
     */
    private boolean pageLoading;

    private void setupPager() {
        pagerAdapter = new VideoPagerAdapter(getChildFragmentManager(), getLifecycle());
        pagerAdapter.setVideos(videos);
        // Keeps two pages on each side of the current one created, so their fragments can be found
        // by tag in pausePageAt and resumePageAt.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        viewPager.setAdapter(pagerAdapter);

        // Reset to selected item
        viewPager.post(() -> restoreCurrentItem());

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The page is handled in a later pass of the main loop, not inside the callback
                // itself.
                viewPager.post(() -> selectPage(position));
            }

            private void selectPage(int position) {
                pausePageAt(previousPosition);
                previousPosition = position;
                selectedPosition = position;

                // On every tenth page change the activity may show an ad; playback resumes only if it does not
                if (pageChangeCount != 0 && pageChangeCount % 10 == 0) {
                    if (!mainActivity.showInterstitialAd()) {
                        pageChangeCount--;
                        resumePageAt(position);
                    }
                } else {
                    resumePageAt(position);
                }

                // Start loading the next page when the second to last item is reached, unless that
                // page is already on its way
                if (position == pagerAdapter.getItemCount() - 2 && !pageLoading) {
                    loadVideos(true);
                }
                pageChangeCount++;
            }

        });

    }

    private void pausePageAt(int position) {
        if (position != -1) {
            // The page fragment is looked up by the tag "f" plus the position. It is null when
            // that page has not been created, and then there is nothing to stop.
            VideoPlayerFragment fragment = (VideoPlayerFragment) getChildFragmentManager().findFragmentByTag("f" + position);
            if (fragment != null) {
                fragment.stopPlayback();
            }
        }
    }

    private void sendVideoAction(String type, int position, String shareType) {
        if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            ViewRequest countRequest = new ViewRequest();
            // The user id is read from prefs with "0" as the default, stored as the phone id, then
            // parsed into mUserId.
            countRequest.setPhoneId(PrefsUtils.getString(getActivity(), "video_details", "user_id", "0"));
            countRequest.setType(type);
            countRequest.setmUserId(Integer.parseInt(countRequest.getPhoneId()));
            countRequest.setVideoId(videos.get(position).getVId());
            videoApi.updateVideoCount(countRequest).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    if (response.body() != null) {
                        if (response.body().getStatus()) {

                            // "download" raises the download count, and every other type raises
                            // the share count. Both happen only after a true status from the
                            // server.
                            if (type.equals("download")) {
                                videos.get(position).setmDownloadCount(videos.get(position).getmDownloadCount() + 1);

                            } else {
                                videos.get(position).setmShareCount(videos.get(position).getmShareCount() + 1);
                            }
                            // Only the download path passes "share" here. shareVideo passes "", so
                            // a file it has already shared is not shared twice.
                            if (shareType.equals("share")) {
                                shareFile(new File(downloadDirectory, videoFileName(position)));
                            }
                        }
                    } else {
                        // A missing body and a failed call both end in showError, which hides the
                        // loader and shows a toast.
                        showError(110, getString(R.string.some_error_occurred));
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    showError(110, TheVideoStatusApp.getInstance().getString(R.string.no_internet));
                }
            });

        } else {
            showRetryView();
        }
    }

    private void fetchVideoPage(int pageNumber, boolean isLoadMore) {
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setPage(pageNumber);
        // The request carries the page number, the stored user id (0 when none is saved) and the
        // device ANDROID_ID as phone id.
        baseRequest.setUserId(Integer.parseInt(PrefsUtils.getString(getActivity(), "video_details", "user_id", "0")));
        baseRequest.setPhoneId(Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID));
        requestVideoPage(baseRequest, isLoadMore);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void requestVideoPage(BaseRequest baseRequest, boolean isLoadMore) {
        if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            // Load-more requests run quietly, without the loader.
            if (!isLoadMore) {
                showLoader(R.string.loading);
            }
            // Cleared in both onResponse and onFailure, so selectPage may ask again after a
            // failure.
            pageLoading = true;
            videoApi.getVideos(baseRequest).enqueue(new Callback<VideoResponse>() {
                @Override
                public void onResponse(Call<VideoResponse> call, Response<VideoResponse> response) {
                    pageLoading = false;
                    // The views are unbound once the user has left the screen.
                    if (viewPager == null) {
                        return;
                    }
                    // A status of false passes the server's message to showError. A missing body
                    // passes the generic error text.
                    if (response.body() != null) {
                        if (response.body().getStatus()) {
                            appendVideos(response.body());
                        } else {
                            showError(104, response.body().getMessage());
                        }
                    } else {
                        showError(104, getString(R.string.some_error_occurred));
                    }
                }

                @Override
                public void onFailure(Call<VideoResponse> call, Throwable t) {
                    pageLoading = false;
                    showError(104, TheVideoStatusApp.getInstance().getString(R.string.no_internet));
                }
            });
        } else {
            showRetryView();
        }
    }

    public void appendVideos(VideoResponse videoResponse) {
        hideLoading();
        int count = videoResponse.getCount();
        // A null or empty data list counts as "no videos". pageNumber does not move, so a retry
        // asks for the same page.
        if (videoResponse.getData() != null && videoResponse.getData().size() != 0) {
            // On the first non-empty page the list is filled and the pager is built. Every later
            // page goes through the adapter's addVideos.
            if (pagerAdapter == null) {
                videos.addAll(videoResponse.getData());
                setupPager();
            } else {
                pagerAdapter.addVideos(videoResponse.getData());
            }
            pageNumber++;
        } else {
            // hideLoading has just hidden the error view, so it is shown again here with the "not
            // found" title and a retry button.
            mErrorView.setVisibility(View.VISIBLE);
            mErrorView.setImageVisibility(View.GONE);
            mErrorView.setTitle(getString(R.string.video_not_found));
            mErrorView.setSubtitle("");
            mErrorView.setRetryButtonVisible(true);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // With any other host, mainActivity stays null.
        if (context instanceof MainActivity) {
            this.mainActivity = (MainActivity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes true to setHasOptionsMenu; the menu handling is in onPrepareOptionsMenu.
        setHasOptionsMenu(true);
    }

    public void sendViewCount(final int position, final ViewRequest videoRequest) {
        if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            videoApi.postVideoAction(videoRequest).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    if (response.body() != null) {
                        if (response.body().getStatus()) {
                            // The local view count rises only when the server returns a true
                            // status.
                            incrementViewCount(position, response.body());
                        }
                    } else {
                        showError(110, getString(R.string.some_error_occurred));
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    showError(110, TheVideoStatusApp.getInstance().getString(R.string.no_internet));
                }
            });

        } else {
            showRetryView();
        }
    }

    private void resumePageAt(int position) {
        // Looks up the page fragment by the same "f" plus position tag used in pausePageAt.
        VideoPlayerFragment fragment = (VideoPlayerFragment) getChildFragmentManager().findFragmentByTag("f" + position);
        // Playback and view tracking happen only while resumed. A page selected in the background
        // stays silent until onResume.
        if (fragment != null && resumed) {
            fragment.startPlayback();
            // A view is reported each time a page starts playing, so returning to the screen
            // through onResume reports the current page again.
            trackVideoView(position);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views. This is why requestVideoPage checks viewPager for null before
        // touching the screen.
        binder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        // Cleared before pausing, so no later selection can start playback while the fragment is
        // paused.
        pausePageAt(selectedPosition);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Set before resuming, because resumePageAt does nothing while resumed is false.
        resumePageAt(selectedPosition);
    }

    public void incrementViewCount(int position, BaseResponse response) {
        try {
            // The view count is kept as a string: "12" becomes "13". A value that is not a number
            // is left as it is and the stack trace is printed.
            videos.get(position).setVView(String.valueOf(Integer.parseInt(videos.get(position).getVView()) + 1));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    private void openLogin(DialogInterface di, int which) {
        ((BaseActivity) getActivity()).openActivity(SignInActivity.class);
    }

    private static void cancelDialog(DialogInterface di, int which) {
        di.cancel();
    }

    @Override
    public void toggleLike(int position) {
        ViewRequest likeRequest = new ViewRequest();
        // Liking needs a stored user id. With none saved, the login dialog below is shown instead.
        if (!TextUtils.isEmpty(PrefsUtils.getString(getActivity(), "video_details", "user_id", ""))) {
            // The local flag and count change before the network check. Without a network they
            // stay changed while the retry view is shown.
            if (videos.get(position).getmLike() == 0) {
                likeRequest.setmValue(1);
                videos.get(position).setmLikeCount(videos.get(position).getmLikeCount() + 1);
                videos.get(position).setmLike(1);
                ((BaseActivity) getActivity()).showToast("Like");
            } else {
                // Value 0 is posted even when the local count is already 0. In that case only the
                // local like flag changes; the count stays.
                likeRequest.setmValue(0);
                videos.get(position).setmLike(0);
                if (videos.get(position).getmLikeCount() != 0) {
                    videos.get(position).setmLikeCount(videos.get(position).getmLikeCount() - 1);
                    ((BaseActivity) getActivity()).showToast("Unlike");
                }
            }
            if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
                likeRequest.setPhoneId(PrefsUtils.getString(getActivity(), "video_details", "user_id", "0"));
                likeRequest.setType("like");
                likeRequest.setVideoId(videos.get(position).getVId());
                // Any response with a body is accepted without checking its status, and the local
                // like state is not rolled back.
                videoApi.postVideoAction(likeRequest).enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        if (response.body() != null) {
                        } else {
                            showError(110, getString(R.string.some_error_occurred));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        showError(110, TheVideoStatusApp.getInstance().getString(R.string.no_internet));
                    }
                });

            } else {
                showRetryView();
            }
        } else {
            // Positive button opens SignInActivity, negative button cancels the dialog.
            // setCancelable(false) blocks closing it by back or outside touch.
            alertBuilder.setMessage("Need to login first for upload video...!")
                    .setTitle("Login Require")
                    .setCancelable(false)
                    .setPositiveButton("Login", (dialog, whichButton) -> {
                        openLogin(dialog, whichButton);
                    })
                    .setNegativeButton("Cancel", (dialog, whichButton) -> {
                        cancelDialog(dialog, whichButton);
                    });
            AlertDialog alertDialog = alertBuilder.create();
            alertDialog.show();
        }
    }

    private static void onDownloadStart() {
    }

    private static void onDownloadPause() {
    }

    @Override
    public void shareVideo(int position, String message) {
        // An existing file is shared at once and then counted as a share. A missing one is
        // downloaded with type "share", and the download shares it once finished.
        File file = findDownloadedFile(videoFileName(position));
        if (file != null) {
            shareFile(new File(downloadDirectory, videoFileName(position)));
            sendVideoAction("share", position, "");
        } else {
            downloadVideo(position, "share", message);
        }
    }

    @Override
    public void openUserProfile(int position) {
        // Only the first userInfo entry is passed on. An empty list shows a toast instead.
        if (videos.get(position).getUserInfo().size() != 0) {
            Intent intent = new Intent(getActivity(), UserVideoListActivity.class);
            intent.putExtra("userInfo", videos.get(position).getUserInfo().get(0));
            // CLEAR_TOP with SINGLE_TOP reuses an existing UserVideoListActivity in the task and
            // drops the activities above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } else {
            ((BaseActivity) getActivity()).showToast("User Information not available...!");
        }
    }

    public void showError(int errorCode, String message) {
        // Whatever errorCode and message hold, the toast shows the generic error string, and only
        // while an activity is attached.
        hideLoading();
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showToast(getString(R.string.some_error_occurred));

        }
    }

    public void showLoader(int message) {
        if (mLoader != null) {
            mLoader.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Also hides the error view, so callers that want it visible set it after this call.
     */
    public void hideLoading() {
        if (mLoader != null) {
            mLoader.setVisibility(View.GONE);
        }
        if (mErrorView != null) {
            mErrorView.setVisibility(View.GONE);
        }
    }

    public void showRetryView() {
        // Starts over from page 0 and an empty list and pager, so the next load refills the feed
        // from the start.
        pageNumber = 0;
        hideLoading();
        videos.clear();
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
        mErrorView.setVisibility(View.VISIBLE);
        mErrorView.setImage(R.drawable.app_icon);
        mErrorView.setTitle(R.string.no_internet_connection);
        mErrorView.setSubtitle(getString(R.string.check_your_connection_and_try_again));
        mErrorView.setRetryButtonText(R.string.retry);
        mErrorView.setRetryButtonVisible(true);
    }

    private void trackVideoView(int position) {
        // Views are reported only for items that have both a category and a title. The item is
        // added to history when no entry with that id, category and title exists yet.
        VideoResponse.VideoModel videoModel = videos.get(position);
        if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            if (videoModel != null) {
                if (!BaseFragment.isNullOrEmpty(videoModel.getVCategory()) && !BaseFragment.isNullOrEmpty(videoModel.getVTitle())) {
                    ViewRequest viewRequest = new ViewRequest();
                    // The device ANDROID_ID is sent as the phone id for the view.
                    viewRequest.setPhoneId(Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID));
                    viewRequest.setType("view");
                    viewRequest.setVideoId(videoModel.getVId());
                    sendViewCount(position, viewRequest);
                    if (!videoHistory.isInHistory(String.valueOf(videoModel.getVId()), videoModel.getVCategory(), videoModel.getVTitle())) {
                        videoHistory.addToHistory(videoModel);
                    }
                } else {
                    showToast(getString(R.string.some_error_occurred));
                }
            }
        } else {
            showToast(getString(R.string.check_your_connection_and_try_again));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
    }

    private void restoreCurrentItem() {
        // Jumps to the stored item without a scroll animation.
        viewPager.setCurrentItem(selectedPosition, false);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Makes the host's download menu item visible while this fragment's menu is in use.
        MenuItem item = menu.findItem(R.id.download);
        item.setVisible(true);
    }

}
