/*
 * Shows a vertical, swipeable feed of videos that is fetched from the API page by page, and plays
 * only the page on screen. loadVideos reads the saved sort order, fetchVideos fills the shared
 * listRequest, and requestVideos sends it. The first non-empty batch builds the pager through
 * setupPager, and later batches are appended through the adapter. Each page selection stops the
 * previous player, starts the new one, records a view, may show an interstitial ad, and asks for
 * the next page near the end. Likes, shares and downloads change the local VideoModel counts and
 * report each action to the API.
 */
package in.evlevo.shortvideoapp.category;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.TheVideoStatusApp;
import in.evlevo.shortvideoapp.api.ViewRequest;
import in.evlevo.shortvideoapp.category.model.VideoListRequest;
import in.evlevo.shortvideoapp.category.model.VideoResponse;
import in.evlevo.shortvideoapp.category.model.VideoResponse.VideoModel;
import in.evlevo.shortvideoapp.user.SignInActivity;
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
import unnamed.DownloadFailureListener;
import unnamed.FragmentCallback;
import unnamed.HistoryDatabase;
import unnamed.MediaScanner;
import unnamed.NetworkUtil;
import unnamed.PrefsUtils;
import unnamed.ProgressNotifier;
import unnamed.VideoPagerAdapter;
import unnamed.VideoPlayerFragment;

public class HomeFragmentNew extends BaseFragment implements FragmentCallback {

    @BindView(R.id.f_home_vp_pager)
    public ViewPager2 viewPager;

    @BindView(R.id.f_home_error)
    public ErrorView mErrorView;

    @BindView(R.id.f_home_rl_loader)
    public Loader mLoader;

    public Unbinder unbinder;
    /**
     * Null until the first non-empty batch arrives; showVideos uses this null to choose between
     * building the pager and appending to it.
     */
    public VideoPagerAdapter adapter;
    /**
     * Only the first batch is added here before setupPager; later batches go to adapter.addVideos.
     * Every handler indexes this list by pager position.
     */
    public ArrayList<VideoModel> videos = new ArrayList<>();
    /**
     * The page on screen: onResume starts it, onPause stops it, and handlePageSelected updates it.
     */
    public int currentPosition = 0;
    /**
     * -1 means no page has been selected yet; stopPage ignores -1.
     */
    public int previousPosition = -1;
    /**
     * startPage plays only while this is true, so a page selected while the fragment is paused
     * does not start.
     */
    public boolean isResumed;
    /**
     * Reused for every list request; fetchVideos overwrites all its fields before each send.
     */
    public VideoListRequest listRequest = new VideoListRequest();
    /**
     * Raised before each load-more and reset to 0 by showNoInternet.
     */
    public int pageNumber = 0;
    /**
     * Counts page selections and drives the interstitial ad cadence in handlePageSelected.
     */
    public int pageChangeCount = 0;
    /**
     * Set only in onAttach when the host is a MainActivity; onCreateView, loadVideos and the
     * request builders dereference it.
     */
    public MainActivity activity;
    public ApiService apiService;

    public HistoryDatabase historyDatabase;
    /**
     * Reset to 0 when a download completes or fails, before the isAdded check.
     */
    public int downloadState;
    public AlertDialog.Builder alertBuilder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem item = menu.findItem(R.id.main_search);
        item.setVisible(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_new, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The history database and the dialog builder are created again for each new view, using
        // the attached activity.
        historyDatabase = new HistoryDatabase(activity);
        // Lays the content out full screen under the system bars, with stable insets.
        activity.getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        alertBuilder = new AlertDialog.Builder(activity);
        apiService = ApiClient.getApiService();
        // A retry reloads with isLoadMore false, so the loader shows; pageNumber keeps its current
        // value.
        mErrorView.setOnRetryListener(new ErrorView.OnRetryListener() {
            @Override
            public void onRetry() {
                mErrorView.setVisibility(View.GONE);
                loadVideos(false);
            }
        });
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity) {
            activity = (MainActivity) context;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The first fetch runs here and not in onResume, so coming back from a pause does not
        // refetch the feed.
        loadVideos(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        // Before the pager exists, startPage finds no player fragment and does nothing.
        startPage(currentPosition);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
        stopPage(currentPosition);
    }

    /**
     * Called by startPage each time a page starts playing, so every resume and every selection
     * sends a view request. A video is added to history only if its id, category and title are not
     * already there. A video whose category or title is empty shows a toast and sends nothing.
     */
    public final void recordView(int currentPosition) {
        VideoModel videoModel = videos.get(currentPosition);
        if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            if (videoModel != null) {
                if (BaseFragment.isNullOrEmpty(videoModel.getVCategory()) || BaseFragment.isNullOrEmpty(videoModel.getVTitle())) {
                    showToast(getString(R.string.api_error_message));
                    return;
                }

                ViewRequest viewRequest = new ViewRequest();
                // View requests identify the device by ANDROID_ID, while like and count requests
                // put the stored user_id in the same field.
                viewRequest.setPhoneId(Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
                viewRequest.setType("view");
                viewRequest.setVideoId(videoModel.getVId());
                sendViewRequest(currentPosition, viewRequest);

                boolean isExist = historyDatabase.isInHistory(String.valueOf(videoModel.getVId()), videoModel.getVCategory(), videoModel.getVTitle());
                if (!isExist) {
                    historyDatabase.addToHistory(videoModel);
                }
            }
        } else {
            showToast(getString(R.string.internet_off_subtitle));
        }
    }

    /**
     * Jumps to currentPosition without animation. setupPager posts this so it runs after the
     * adapter is set.
     */
    private void scrollToCurrentPage() {
        viewPager.setCurrentItem(currentPosition, false);
    }

    @Override
    public void openVideo(int newPosition) {

    }

    @Override
    public void openUserProfile(int newPosition) {

    }

    /**
     * Turns each ViewPager2 selection into stop, start, ad and paging steps.
     */
    private final class ViewPagerOnPageChangeCallback extends ViewPager2.OnPageChangeCallback {

        /**
         * The previous page is stopped before previousPosition is overwritten, because stopPage
         * reads the old index.
         */
        private void handlePageSelected(int position) {
            stopPage(previousPosition);
            previousPosition = position;
            currentPosition = position;

            // pageChangeCount goes up after each check, so the check sees 10, 20 and so on. For
            // example, at count 10 the 11th selection tries an ad. When the ad is shown, playback
            // is not started here.
            if (pageChangeCount != 0 && pageChangeCount % 10 == 0) {
                if (!activity.showInterstitialAd()) {
                    // When no ad is shown, the count drops to 9 and the increment below brings it
                    // back to 10. The next selection then tries the ad again.
                    pageChangeCount--;
                    startPage(position);
                }
            } else {
                startPage(position);
            }

            // Load the next page when two items from the end
            if (position == adapter.getItemCount() - 2) {
                // For example, with 10 items, selecting position 8 raises pageNumber to 1 and
                // requests that page as a load-more.
                ++pageNumber;
                loadVideos(true);
            }
            pageChangeCount++;

        }

        @Override
        public void onPageSelected(final int position) {
            super.onPageSelected(position);
            // Deferred to the pager's message queue, so the work runs after the selection callback
            // has returned.
            viewPager.post(() -> handlePageSelected(position));
        }
    }

    /**
     * The sort order comes from the "video_details" preferences under "select_sort", with 2 as the
     * default. The page is the current pageNumber.
     */
    public final void loadVideos(boolean isLoadMore) {
        int select_sort = PrefsUtils.getInt(activity, "video_details", "select_sort", 2);
        fetchVideos(select_sort, pageNumber, isLoadMore);
    }

    /**
     * Animated move to the next item; nothing happens on the last item.
     */
    public void playNextVideo() {
        int adjacent = viewPager.getCurrentItem() + 1;
        if (adjacent < videos.size()) {
            viewPager.setCurrentItem(adjacent, true);
        }
    }

    public final void startPage(int position) {
        // Finds the player by the tag "f" + position. When no fragment has that tag, or the
        // fragment is paused, nothing plays and no view is recorded.
        VideoPlayerFragment playerFragment = (VideoPlayerFragment) getChildFragmentManager().findFragmentByTag("f" + position);

        if (playerFragment != null && isResumed) {
            playerFragment.startPlayback();
            recordView(position);
        }
    }

    public final void stopPage(int position) {
        if (position != -1) {
            VideoPlayerFragment playerFragment = (VideoPlayerFragment) getChildFragmentManager().findFragmentByTag("f" + position);
            if (playerFragment != null) {
                playerFragment.stopPlayback();
            }
        }
    }

    /**
     * Runs only while adapter is null, so the page-change callback is registered once.
     */
    public final void setupPager() {
        adapter = new VideoPagerAdapter(getChildFragmentManager(), getLifecycle());
        adapter.setVideos(videos);
        // Keeps two pages on each side created, so the tag lookups in startPage and stopPage can
        // find the neighbours of the current page.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        viewPager.setAdapter(adapter);
        viewPager.post(this::scrollToCurrentPage);
        viewPager.registerOnPageChangeCallback(new ViewPagerOnPageChangeCallback());

    }

    /**
     * An empty batch shows "no videos found" with a retry button, even during a load-more.
     */
    public void showVideos(VideoResponse videoResponse) {
        hideLoaderAndError();
        if (videoResponse.getData() == null || videoResponse.getData().size() == 0) {
            mErrorView.setVisibility(View.VISIBLE);
            mErrorView.setImageVisibility(View.GONE);
            mErrorView.setTitle(getString(R.string.no_videos_found));
            mErrorView.setSubtitle("");
            mErrorView.setRetryButtonVisible(true);
        } else {
            if (adapter == null) {
                // The first batch is copied into videos before the pager is built, so setupPager
                // hands the adapter a filled list.
                videos.addAll(videoResponse.getData());
                setupPager();
            } else {
                adapter.addVideos(videoResponse.getData());
            }
        }
    }

    /**
     * Hides the loader and the error view, then shows the generic API error toast, but only while
     * attached to a BaseActivity host.
     */
    public void showError(final int requestCode, final String errorMsg) {
        hideLoaderAndError();
        if (getActivity() != null) {
            final BaseActivity baseActivity = (BaseActivity) getActivity();
            baseActivity.showToast(getString(R.string.api_error_message));
        }
    }

    public void showNoInternet() {
        hideLoaderAndError();
        // Clears the local list and the pager and starts again from page 0; the error view offers a
        // retry.
        pageNumber = 0;
        videos.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // The error view is filled with the wifi-off image, the offline title and subtitle, and a
        // retry button.
        mErrorView.setVisibility(View.VISIBLE);
        mErrorView.setImage(R.drawable.ic_wifi_off);
        mErrorView.setTitle(R.string.internet_off_title);
        mErrorView.setSubtitle(getString(R.string.internet_off_subtitle));
        mErrorView.setRetryButtonText(R.string.retry_button_text);
        mErrorView.setRetryButtonVisible(true);
    }

    /**
     * The null check covers calls that arrive after the views have been unbound.
     */
    public void showLoader(int text) {
        if (mLoader != null) {
            mLoader.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoaderAndError() {
        if (mLoader != null) {
            mLoader.setVisibility(View.GONE);
        }
        if (mErrorView != null) {
            mErrorView.setVisibility(View.GONE);
        }
    }

    /**
     * The view count is stored as a string, so it is parsed, increased and stored back; for
     * example, "41" becomes "42". A count that is not a number stays unchanged and the exception
     * is printed.
     */
    public void incrementViewCount(int position, BaseResponse response) {
        try {
            videos.get(position).setVView(String.valueOf(Integer.parseInt(videos.get(position).getVView()) + 1));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Any type other than "download" raises the share count. An event of "share" shares the
     * downloaded file only after the server confirms the count.
     */
    public final void sendCountRequest(String type, int currentPosition, String event) {
        if (!NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            showNoInternet();
            return;
        }

        ViewRequest countRequest = new ViewRequest();
        countRequest.setPhoneId(PrefsUtils.getString(activity, "video_details", "user_id", "0"));
        countRequest.setType(type);
        // The phone id field carries the stored user_id, defaulting to "0". It is also parsed into
        // mUserId, so it must be numeric.
        countRequest.setmUserId(Integer.parseInt(countRequest.getPhoneId()));
        countRequest.setVideoId(videos.get(currentPosition).getVId());
        apiService.updateVideoCount(countRequest).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.body() != null) {
                    if (response.body().getStatus()) {
                        if (type.equals("download")) {
                            videos.get(currentPosition).setmDownloadCount(videos.get(currentPosition).getmDownloadCount() + 1);
                        } else {
                            videos.get(currentPosition).setmShareCount(videos.get(currentPosition).getmShareCount() + 1);
                        }

                        // shareVideo passes an empty event when it has already shared an existing
                        // file, so the file is not shared a second time here.
                        if (event.equals("share")) {
                            File downloadedFile = new File(downloadDirectory, videoFileName(videos.get(currentPosition)));
                            shareFile(downloadedFile);
                        }

                    }
                } else {
                    showError(110, getString(R.string.api_error_message));
                }

            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                showError(110, TheVideoStatusApp.getInstance().getString(R.string.network_error));
            }
        });
    }

    /**
     * Without a stored user_id, only the login dialog is shown and nothing changes.
     */
    @Override
    public void toggleLike(int position) {
        ViewRequest likeRequest = new ViewRequest();
        String userId = PrefsUtils.getString(activity, "video_details", "user_id", "");
        if (TextUtils.isEmpty(userId)) {
            alertBuilder.setMessage("Need to login first to upload video...!")
                    .setTitle("Login Require")
                    .setCancelable(false)
                    .setPositiveButton("Login", (dialog, which) -> onLoginClicked(dialog, which))
                    .setNegativeButton("Cancel", (dialog, which) -> onCancelClicked(dialog, which));
            AlertDialog alertDialog = alertBuilder.create();
            alertDialog.show();
            return;
        }
        // The local like state toggles before the network check, so it changes even when the
        // request is not sent. An unlike with a count of 0 still sends value 0 and clears the flag
        // but leaves the count, so it never goes negative.
        if (videos.get(position).getmLike() == 0) {
            likeRequest.setmValue(1);
            videos.get(position).setmLikeCount(videos.get(position).getmLikeCount() + 1);
            videos.get(position).setmLike(1);
            showToast("Like");
        } else {
            likeRequest.setmValue(0);
            videos.get(position).setmLike(0);
            if (videos.get(position).getmLikeCount() != 0) {
                videos.get(position).setmLikeCount(videos.get(position).getmLikeCount() - 1);
                showToast("Unlike");
            }
        }

        if (!NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            showNoInternet();
            return;
        }

        // As in sendCountRequest, the phone id field carries the user_id.
        likeRequest.setPhoneId(PrefsUtils.getString(activity, "video_details", "user_id", "0"));
        likeRequest.setType("like");
        likeRequest.setVideoId(videos.get(position).getVId());
        // Only a missing body is reported; the local like state set above stays either way.
        apiService.postVideoAction(likeRequest).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.body() == null) {
                    showError(110, getString(R.string.api_error_message));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                showError(110, TheVideoStatusApp.getInstance().getString(R.string.network_error));
            }
        });
    }

    /**
     * When the file already exists, it is shared at once and the count is sent with an empty
     * event. Otherwise the download runs with type "share", and its completion counts and then
     * shares the file.
     */
    @Override
    public void shareVideo(int currentPosition, String msg) {
        if (findDownloadedFile(videoFileName(videos.get(currentPosition))) != null) {
            shareFile(new File(downloadDirectory, videoFileName(videos.get(currentPosition))));
            sendCountRequest("share", currentPosition, "");
        } else {
            downloadVideo(currentPosition, "share", msg);
        }
    }

    /**
     * Returns with a toast when the file already exists in downloadDirectory.
     */
    @Override
    public void downloadVideo(final int currentPosition, final String type, String msg) {
        if (findDownloadedFile(videoFileName(videos.get(currentPosition))) != null) {
            showToast(getString(R.string.video_already_downloaded));
            return;
        }
        String downloadFilePath = downloadDirectory.getAbsolutePath();
        showToast(msg);
        // The source URL is api_base_url plus the video path. The target is downloadDirectory with
        // the name from videoFileName.
        PRDownloader.download(TheVideoStatusApp.getInstance().getString(R.string.api_base_url) + videos.get(currentPosition).getVPath(), downloadFilePath,
                videoFileName(videos.get(currentPosition))).build()
                .setOnStartOrResumeListener(HomeFragmentNew::onDownloadStart).setOnPauseListener(HomeFragmentNew::onDownloadStop)
                .setOnCancelListener(new DownloadFailureListener(this))
                .setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onProgress(Progress progress) {
                        // Nothing is shown once the user has left the screen; the file is still written.
                        if (!isAdded()) {
                            return;
                        }
                        // For example, 2,500,000 of 10,000,000 bytes gives 25.
                        long percent = (progress.currentBytes * 100L) / progress.totalBytes;
                        new ProgressNotifier(activity).showProgress(String.valueOf(percent),
                                videos.get(currentPosition).getVTitle(), getString(R.string.progress_dialog_downloading_text));

                    }
                })
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        downloadState = 0;
                        if (!isAdded()) {
                            return;
                        }

                        File downloadedFile = new File(downloadDirectory, videoFileName(videos.get(currentPosition)));
                        new MediaScanner(activity, downloadedFile);

                        showToast(getString(R.string.text_download_completed));

                        // The type is passed as both type and event. "share" raises the share
                        // count and then shares the file, while "download" only raises the
                        // download count.
                        sendCountRequest(type, currentPosition, type);
                    }

                    @Override
                    public void onError(Error error) {
                        downloadState = 0;
                        if (!isAdded()) {
                            return;
                        }
                        showToast(getString(R.string.api_error_message));
                    }
                });
    }

    /**
     * Slashes and backslashes are replaced, so the title stays a single path segment. For example,
     * id 7 with the title "a/b" gives "7_a_b.mp4"; a null title becomes "null".
     */
    private static String videoFileName(VideoModel video) {
        String title = String.valueOf(video.getVTitle()).replace('/', '_').replace('\\', '_');
        return video.getVId() + "_" + title + ".mp4";
    }

    public static void onDownloadStart() {

    }

    public static void onDownloadStop() {

    }

    public void sendViewRequest(int position, ViewRequest viewRequest) {
        if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            apiService.postVideoAction(viewRequest).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    if (response.body() != null) {
                        if (response.body().getStatus()) {
                            incrementViewCount(position, response.body());
                        }
                    } else {
                        showError(110, getString(R.string.api_error_message));
                    }

                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    showError(110, TheVideoStatusApp.getInstance().getString(R.string.network_error));
                }
            });
        } else {
            showNoInternet();
        }
    }

    public void requestVideos(VideoListRequest listRequest, boolean isLoadMore) {
        if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            // The loader covers only the first load, so paging does not hide the feed.
            if (!isLoadMore) {
                showLoader(R.string.text_loading);
            }
            apiService.getVideoList(listRequest).enqueue(new Callback<VideoResponse>() {
                @Override
                public void onResponse(Call<VideoResponse> call, Response<VideoResponse> response) {
                    // The views are unbound once the user has left the screen.
                    if (viewPager == null) {
                        return;
                    }
                    if (response.body() != null) {
                        if (response.body().getStatus()) {
                            showVideos(response.body());
                        } else {
                            // The server's message is passed along, but showError shows the
                            // generic toast.
                            showError(102, response.body().getMessage());
                        }
                    } else {
                        showError(102, getString(R.string.api_error_message));
                    }
                }

                @Override
                public void onFailure(Call<VideoResponse> call, Throwable t) {
                    showError(102, TheVideoStatusApp.getInstance().getString(R.string.network_error));
                }
            });
        } else {
            showNoInternet();
        }
    }

    public final void fetchVideos(int filter_order, int page_number, boolean isLoadMore) {
        // Category and language are sent as -1 on every request, as is sort below.
        int categoryId = -1;
        int languageId = -1;

        listRequest.setLId(languageId);
        listRequest.setCId(categoryId);
        listRequest.setOrderBy(filter_order);
        listRequest.setSort(-1);
        listRequest.setPage(page_number);

        String userId = PrefsUtils.getString(activity, "video_details", "user_id", "0");
        // The stored user_id, defaulting to "0", must be numeric or parseInt throws.
        listRequest.setmUserId(Integer.parseInt(userId));
        listRequest.setmPhoneId(Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));

        requestVideos(listRequest, isLoadMore);
    }

    /**
     * Opens the sign-in screen; the dialog has cancelable set to false, so it closes only through
     * its buttons.
     */
    private void onLoginClicked(DialogInterface dialog, int which) {
        openActivity(SignInActivity.class);
    }

    public static void onCancelClicked(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
