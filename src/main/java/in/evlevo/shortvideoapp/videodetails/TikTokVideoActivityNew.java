/*
 * Shows a vertically swiped list of videos passed in through the launching intent, with one player
 * fragment per page, and handles the like, download and share callbacks from those fragments.
 * onCreate reads the list and the start index, then setupViewPager attaches the adapter. Each page
 * selection pauses the previous fragment, resumes the new one and records a view, except that
 * every fifth page first tries to show an interstitial ad. Likes, views, downloads and shares
 * update counts in place on the shared videos list and are reported through apiService. Sharing a
 * file not yet on disk goes through downloadVideo and recordVideoAction before shareFile runs.
 */
package in.evlevo.shortvideoapp.videodetails;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.OnProgressListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import in.evlevo.shortvideoapp.BaseActivity;
import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.TheVideoStatusApp;
import in.evlevo.shortvideoapp.api.ViewRequest;
import in.evlevo.shortvideoapp.category.model.VideoResponse;
import in.evlevo.shortvideoapp.user.SignInActivity;
import in.evlevo.shortvideoapp.widget.BaseResponse;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.DownloadCancelListener;
import unnamed.FragmentCallback;
import unnamed.HistoryDatabase;
import unnamed.MediaScanner;
import unnamed.NetworkUtil;
import unnamed.PrefsUtils;
import unnamed.ProgressNotifier;
import unnamed.VideoPagerAdapter;
import unnamed.VideoPlayerFragment;

public class TikTokVideoActivityNew extends BaseActivity  implements FragmentCallback {
    @BindView(R.id.viewPager)
    public ViewPager2 viewPager;
    /**
     * Video list taken from the intent. Pager positions and callback positions index into it, and
     * view, like, download and share counts are changed on its items in place.
     */
    public ArrayList<VideoResponse.VideoModel> videos;
    public VideoPagerAdapter adapter;
    public HistoryDatabase historyStore;
    /**
     * Reset to 0 when a download completes or fails.
     */
    public int downloadStatus;
    public android.app.AlertDialog.Builder dialogBuilder;
    /**
     * Page the pager jumps to on start. It also decides in resumeFragment whether page 0 records a
     * view.
     */
    public int selectedIndex = 0;
    /**
     * Starts at -1, meaning no page has been selected yet. pauseFragment and resumeFragment skip
     * that value.
     */
    public int activePosition = -1;//The currently actived fragment's position
    /**
     * Ad that is loaded and waiting to be shown. It is null while none is loaded and is cleared
     * once one is shown.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void openVideo(int id) {

    }

    /**
     * Downloads the video at position into downloadDirectory as "<id>_<title>.mp4" unless
     * findDownloadedFile already finds that name, then reports the action. shareVideo and
     * recordVideoAction rebuild the same name, so all of them must change together.
     */
    @Override
    public void downloadVideo(final int position, String action, final String message) {
        // The title becomes part of the file name, so a title with separators or ".." could
        // resolve outside downloadDirectory. Such names are refused before anything is written.
        if (!isInDownloadDir(new File(downloadDirectory, videos.get(position).getVId() + "_" + videos.get(position).getVTitle() + ".mp4"))) {
            showToast(getString(R.string.err_something));
            return;
        }
        // A null result means the file is not on disk yet, so the download starts. Otherwise only
        // a toast is shown.
        if (findDownloadedFile(videos.get(position).getVId() + "_" + videos.get(position).getVTitle() + ".mp4") == null) {
            showToast(message);
            PRDownloader.download(TheVideoStatusApp.getInstance().getString(R.string.api_base_url) +videos.get(position).getVPath(), downloadDirectory.getAbsolutePath(), videos.get(position).getVId() + "_" + videos.get(position).getVTitle() + ".mp4")
                    .build()
                    .setOnStartOrResumeListener(() -> {
                        onDownloadStart();
                    })
                    .setOnPauseListener(() -> {
                        onDownloadEnd();
                    })
                    .setOnCancelListener(new DownloadCancelListener(this)).setOnProgressListener(new OnProgressListener() {
                @Override
                public void onProgress(Progress downloadProgress) {
                    // Percent done, computed in long before dividing so large byte counts do not
                    // overflow. For example, 250 of 1000 bytes gives 250 * 100 / 1000 = 25.
                    long progress = downloadProgress.currentBytes * 100L / downloadProgress.totalBytes;
                    // A new notifier is built for each progress event, using the video title and
                    // the percentage as text.
                    new ProgressNotifier(TikTokVideoActivityNew.this).showProgress(String.valueOf(progress), videos.get(position).getVTitle(), getString(R.string.download_inprogress));

                }
            })
                    .start(new OnDownloadListener() {

                        @Override
                        public void onDownloadComplete() {

                            // The download finished, so the file can now be handed to the media
                            // scanner and the action reported.
                            downloadStatus = 0;
                            File outputFile = new File(downloadDirectory, videos.get(position).getVId() + "_" + videos.get(position).getVTitle() + ".mp4");
                           new MediaScanner(TikTokVideoActivityNew.this, outputFile);
                            showToast(getString(R.string.download_completed));
                            // The action is also passed as the tag. A download started from
                            // shareVideo ("share") is therefore shared once the server accepts the
                            // action record.
                            recordVideoAction(action, position, action);
                        }

                        @Override
                        public void onError(Error error) {
                            // A failed download sends nothing to the server and shows only a
                            // generic error.
                            downloadStatus = 0;
                            showToast(getString(R.string.err_something));
                        }
                    });
        } else {
            showToast(getString(R.string.download_already));
        }
    }

    /**
     * Compares canonical paths, so ".." parts are resolved first. With downloadDirectory at /d/dl,
     * the name 7_../../x.mp4 resolves to /d/x.mp4 and fails. The trailing separator stops a
     * sibling such as /d/dl2 from matching. A path that cannot be resolved counts as outside.
     */
    private boolean isInDownloadDir(File file) {
        try {
            String base = downloadDirectory.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    public static void onDownloadStart() {

    }

    public static void onDownloadEnd() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and bound before setupViewPager uses the viewPager field.
        setContentView(R.layout.activity_tik_tok_video);
        ButterKnife.bind(this);

        // Starting the ad load here gives it time to be ready by the fifth page.
        loadInterstitial();
        historyStore = new HistoryDatabase(this);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        dialogBuilder = new AlertDialog.Builder(this);

        // The list and the start index must be read before setupViewPager, which passes the list
        // to the adapter and scrolls to selectedIndex. A missing index defaults to page 0.
        videos = (ArrayList<VideoResponse.VideoModel>) getIntent().getSerializableExtra("pass_video_data");
        selectedIndex = getIntent().getIntExtra("selected_index", 0);

        setupViewPager();
    }

    /**
     * Its parameters match a dialog click listener, so the login dialog's positive button can
     * forward to it.
     */
    private void openSignIn(DialogInterface dialog, int which)
    {
        openActivity(SignInActivity.class);
    }

    /**
     * Cancels the login dialog from its negative button. The id argument is not read.
     */
    public static void dismissDialog(DialogInterface dialog, int id){
        dialog.cancel();
    }

    private void scrollToSelected(){
        // Passing false jumps to the page without a scroll animation.
        viewPager.setCurrentItem(selectedIndex, false);
    }
    public final void setupViewPager() {
        adapter = new VideoPagerAdapter(getSupportFragmentManager(), getLifecycle());
        adapter.setVideos(videos);
        // Keeps two pages on each side of the current one built, so their fragments can be found
        // by tag when they are selected.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        viewPager.setAdapter(adapter);
        // Posted so the jump runs after the adapter has been attached to the pager.
        viewPager.post(() -> {
            scrollToSelected();
        });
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
                // Deferred until the selection callback has returned, so the fragment lookups run
                // after the pager finishes the selection.
                viewPager.post(() -> handleSelected(position));
            }

            // Example: moving from page 4 to page 5 pauses page 4. Since 5 % 5 == 0, an ad is
            // shown if one is loaded and page 5 is left paused. Otherwise a load starts and page 5
            // plays. Page 0 never triggers an ad.
            private void handleSelected(int position) {
                //Record the viewCount of this newly selected position
                pauseFragment(activePosition);
                // every fifth page tries to show an interstitial instead of resuming playback
                if(position!=0&&position%5==0){
                    if(!showAdIfReady()){
                        resumeFragment(position);
                    }
                }else {
                    resumeFragment(position);
                }
                activePosition = position;
            }
        });
    }

    /**
     * Sends a "view" action keyed by the device's ANDROID_ID and adds the video to local history.
     * It needs a network and a non-empty category and title. A null model is skipped without a
     * message.
     */
    public final void recordView(int position) {
        VideoResponse.VideoModel model=videos.get(position);
        if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            if (model!= null) {
                if (!isNullOrEmpty(model.getVCategory()) && !isNullOrEmpty(model.getVTitle())) {
                    ViewRequest request = new ViewRequest();

                    request.setPhoneId(Settings.Secure.getString(getContentResolver(),
                            Settings.Secure.ANDROID_ID));
                    request.setType("view");
                    request.setVideoId(model.getVId());
                    sendViewRequest(position, request);
                    // History is written right after the request is queued, without waiting for
                    // the server, and only when the id, category and title are not already stored.
                    if (!historyStore.isInHistory(String.valueOf(model.getVId()), model.getVCategory(), model.getVTitle())) {
                        historyStore.addToHistory(model);
                    }
                } else {
                    showToast(getString(R.string.err_something));
                }
            }
        } else {
            showToast(getString(R.string.no_internet));
        }
    }

    /**
     * The local view count is raised only when the server returns a body whose status is true. A
     * false status is ignored without a message, and a missing body or a failed call shows a
     * toast.
     */
    public void sendViewRequest(final int position, ViewRequest request) {
        if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            apiService.postVideoAction(request).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    if (response.body() != null) {
                        if (response.body().getStatus()) {
                            incrementViewCount(position, response.body());
                        }
                    } else {
                        showError(110, getString(R.string.err_something));
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    showError(110, TheVideoStatusApp.getInstance().getString(R.string.err_server_connection));
                }
            });
        } else {
            showNoInternet();
        }
    }

    public final void pauseFragment(int ActivePosition) {
        if(ActivePosition==-1) return;
        // Finds the page's fragment under the tag "f" plus its position. If no fragment exists
        // under that tag, nothing happens.
        VideoPlayerFragment fragment = (VideoPlayerFragment) getSupportFragmentManager().findFragmentByTag("f" + ActivePosition);
        if(fragment!=null){
            fragment.stopPlayback();
        }

    }
    /**
     * Starts playback of the page's fragment and records a view. Nothing happens for -1 or when no
     * fragment is found under that tag.
     */
    public final void resumeFragment(int SelectedPosition) {
        if(SelectedPosition==-1) return;
        VideoPlayerFragment fragment = (VideoPlayerFragment) getSupportFragmentManager().findFragmentByTag("f" + SelectedPosition);
        if(fragment!=null){
            fragment.startPlayback();
            // When the activity opened on page 0, every resumed page counts a view. Otherwise page
            // 0 is skipped. For example, with selectedIndex 3, resuming page 0 records nothing,
            // while resuming page 3 or page 1 records a view.
            if(selectedIndex==0){
                recordView(SelectedPosition);
            }else {
                if(SelectedPosition!=0){
                    recordView(SelectedPosition);
                }
            }

        }
    }

    /**
     * Raises the stored view count string by one, so "41" becomes "42". A value that is not a
     * number is left unchanged and the stack trace is printed.
     */
    public void incrementViewCount(final int position, BaseResponse response) {
        try {
            int count = Integer.parseInt(videos.get(position).getVView());
            videos.get(position).setVView(String.valueOf(count + 1));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles the like for a signed-in user, marked by a non-empty stored user_id. Without one, a
     * login dialog is shown instead.
     */
    @Override
    public void toggleLike(int position) {
         ViewRequest request = new ViewRequest();
        if (!TextUtils.isEmpty(PrefsUtils.getString(this, "video_details",  "user_id", "")))
        {
           // The local like flag and count change before any network check, so they stay changed
           // even when offline or when the request fails.
           if (videos.get(position).getmLike() == 0)
            {
                request.setmValue(1);
                videos.get(position).setmLikeCount(videos.get(position).getmLikeCount() + 1);
                videos.get(position).setmLike(1);
                showToast("Like");
            }
            else
            {
                request.setmValue(0);
                videos.get(position).setmLike(0);
                // The count is not lowered below zero. In that case the "Unlike" toast is also
                // skipped.
                if (videos.get(position).getmLikeCount() != 0) {
                    videos.get(position).setmLikeCount(videos.get(position).getmLikeCount() - 1);
                    showToast("Unlike");
                }
            }
            if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
                request.setPhoneId(PrefsUtils.getString(this, "video_details", "user_id", "0"));
                request.setType("like");
                request.setVideoId(videos.get(position).getVId());
                // A returned body is not inspected. Only a missing body or a failed call shows an
                // error.
                apiService.postVideoAction(request).enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        if (response.body() != null) {

                        } else {
                            showError(110, getString(R.string.err_something));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        showError(110, TheVideoStatusApp.getInstance().getString(R.string.err_server_connection));
                    }
                });
            } else {
                showNoInternet();
            }
        }
        else {
            dialogBuilder.setMessage("Need to login first to upload video...!")
                    .setTitle("Login Require")
                    .setCancelable(false)
                    .setPositiveButton("Login", (dialog, which) -> openSignIn(dialog,which))
                    .setNegativeButton("Cancel", (dialog, which) -> dismissDialog(dialog,which));
            dialogBuilder.create().show();
        }
    }

    @Override
    public void openUserProfile(int id) {

    }

    @Override
    public void shareVideo(int position,final String message) {
        // Rejects the same out-of-directory names that downloadVideo rejects.
        if (!isInDownloadDir(new File(downloadDirectory, videos.get(position).getVId() + "_" + videos.get(position).getVTitle() + ".mp4"))) {
            showToast(getString(R.string.err_something));
            return;
        }
        if (findDownloadedFile(videos.get(position).getVId() + "_" + videos.get(position).getVTitle() + ".mp4") != null) {
            File outputFile = new File(downloadDirectory, videos.get(position).getVId() + "_" + videos.get(position).getVTitle() + ".mp4");
            shareFile(outputFile);
            // The empty tag stops recordVideoAction from sharing the file a second time.
            recordVideoAction("share", position, "");
        } else {
            downloadVideo(position, "share", message);
        }
    }
    public void showError(int type , String message) {
        showToast(message);
    }
    public void showNoInternet() {
        showToast(R.string.err_network);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the visible page when the activity leaves the foreground. onResume restarts the
        // same page and records another view for it.
        pauseFragment(activePosition);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeFragment(activePosition);
    }

    /**
     * Records a download or a share. Any type other than "download" raises the share count. The
     * tag "share" calls shareFile only after the server confirms.
     */
    public final void recordVideoAction(final String type, final int position, final String tag) {
        // The stored user_id, defaulting to "0", is sent as both the phone id and the numeric user
        // id. A local count changes only when the server reports success.
        if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            ViewRequest request = new ViewRequest();

            request.setPhoneId(PrefsUtils.getString(this, "video_details", "user_id", "0"));
            request.setType(type);
            request.setmUserId(Integer.parseInt(request.getPhoneId()));
            request.setVideoId(videos.get(position).getVId());
            apiService.updateVideoCount(request).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    if (response.body() != null) {
                        if (response.body().getStatus()) {
                            // Only the exact type "download" raises the download count. "share"
                            // and any other type raise the share count.
                            if(type.equals("download")){
                                videos.get(position).setmDownloadCount(videos.get(position).getmDownloadCount()+1);
                            }else {
                                videos.get(position).setmShareCount(videos.get(position).getmShareCount()+1);
                            }
                            if (tag.equals("share")) {
                                File outputFile = new File(downloadDirectory, videos.get(position).getVId() + "_" + videos.get(position).getVTitle() + ".mp4");
                                shareFile(outputFile);
                            }
                        }
                    } else {
                        showError(110, getString(R.string.err_something));
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    showError(110, TheVideoStatusApp.getInstance().getString(R.string.err_server_connection));
                }
            });
        } else {
            showNoInternet();
        }
    }

    /**
     * Requests an interstitial. On success it stores the ad and attaches its callbacks through
     * showInterstitial, which does not display it. On failure the field stays null, so the next
     * showAdIfReady call starts another load.
     */
    public final void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.admob_ai_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                      TikTokVideoActivityNew.this.interstitialAd = interstitialAd;
                     showInterstitial();
                     }
                });
    }
    /**
     * Returns true only when a loaded ad was shown, which tells handleSelected not to resume the
     * page. When no ad is ready it starts a load and returns false.
     */
    public boolean showAdIfReady() {
        if (interstitialAd != null) {
            interstitialAd.show(TikTokVideoActivityNew.this);
            return true;
        } else {
            loadInterstitial();
            return false;
        }
    }
    /**
     * Attaches callbacks to the loaded ad. Clearing the field once it is shown stops it from being
     * shown twice, and dismissing it starts loading the next one.
     */
    public final void showInterstitial() {
        if (interstitialAd == null) {
            return;
        }

        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                loadInterstitial();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {

            }

            @Override
            public void onAdShowedFullScreenContent() {
                interstitialAd = null;
            }
        });
    }
}
