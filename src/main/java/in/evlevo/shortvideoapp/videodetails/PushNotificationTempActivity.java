/*
 * Entry screen opened from a push notification: it reads push_type and video_id and, for type 4
 * only, requests page 0 of videos for that id. On a successful, non-empty reply it hands the list
 * to TikTokVideoActivityNew and finishes itself. Each result path first calls hideViews: no
 * network shows the no-internet error view with a retry, an empty list shows a not-found view, and
 * a failed or unsuccessful call shows a toast. The loader is shown only for non-refresh requests.
 */
package in.evlevo.shortvideoapp.videodetails;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import in.evlevo.shortvideoapp.BaseActivity;
import in.evlevo.shortvideoapp.BaseRequest;
import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.TheVideoStatusApp;
import in.evlevo.shortvideoapp.category.MainActivity;
import in.evlevo.shortvideoapp.category.model.VideoResponse;
import in.evlevo.shortvideoapp.utils.Loader;
import in.evlevo.shortvideoapp.widget.ErrorView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.NetworkUtil;
import unnamed.PrefsUtils;

public class PushNotificationTempActivity extends BaseActivity {
    /**
     * Both values stay 0 when the intent lacks the extra, so a missing push_type never triggers a
     * load.
     */
    public int pushType = 0;
    public int videoId = 0;

    public ErrorView errorView;
    public Loader loader;
    /**
     * Stays null until the first successful reply; showVideos replaces it with a new list each
     * time.
     */
    public ArrayList<VideoResponse.VideoModel> videos;

    public static ErrorView getErrorView(PushNotificationTempActivity pushNotificationTempActivity) {
        return pushNotificationTempActivity.errorView;
    }

    public void showError(int errorStatus, String message) {
        hideViews();
        // Skips the toast when the activity is already closing, for example when a reply arrives
        // after the user left.
        if (isFinishing()) {
            return;
        }

        // The toast always uses the generic network error string, whatever message the caller
        // passes.
        showToast(getString(R.string.str_network_msg_error));
    }

    public final void requestPage(int page, boolean isRefresh) {
        BaseRequest request = new BaseRequest();
        request.setPage(page);
        // The user id comes from the "video_details" preferences and defaults to "0".
        // Integer.parseInt throws NumberFormatException if the stored text is not numeric.
        request.setUserId(Integer.parseInt(PrefsUtils.getString(PushNotificationTempActivity.this, "video_details", "user_id", "0")));

        request.setPhoneId(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        request.setVideoId(videoId);
        fetchVideos(request, isRefresh);
    }

    public void openVideoPlayer() {
        // When this activity is alone in its task (launched straight from the notification),
        // MainActivity is started first, so going back from the player lands on the main screen.
        if (isTaskRoot()) {
            Intent mainIntent = new Intent(this, MainActivity.class);
            startActivity(mainIntent);
        }
        Intent intent = new Intent(this, TikTokVideoActivityNew.class);
        // The player gets the whole list and starts at index 0, the first returned video.
        intent.putExtra("pass_video_data", videos);
        intent.putExtra("selected_index", 0);
        // REORDER_TO_FRONT brings an existing player instance forward instead of stacking a new
        // one. finish then removes this temporary screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        finish();
    }

    public void fetchVideos(BaseRequest baseRequest, boolean isRefresh) {
        // Without a connection no call is made and the no-internet view is shown instead.
        if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            // A refresh skips the loader, so only first loads and retries show it.
            if (!isRefresh) {
                showLoader(R.string.Laoding);
            }
            apiService.getVideos(baseRequest).enqueue(new Callback<VideoResponse>() {
                @Override
                public void onResponse(Call<VideoResponse> call, Response<VideoResponse> response) {
                    // A null response.body() and a false status both end in showError.
                    if (response.body() != null) {
                        if (response.body().getStatus()) {
                            showVideos(response.body());
                        } else {
                            showError(104, response.body().getMessage());
                        }
                    } else {
                        showError(104, getString(R.string.str_network_msg_error));
                    }
                }

                @Override
                public void onFailure(Call<VideoResponse> call, Throwable t) {
                    // Transport failures, such as a timeout or no route, end here rather than in
                    // onResponse.
                    showError(104, TheVideoStatusApp.getInstance().getString(R.string.str_network_msg_failure));
                }
            });
        } else {
            showNoInternet();
        }
    }

    public void hideViews() {
        if (loader != null) {
            loader.setVisibility(View.GONE);
        }
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_temp);

        pushType = getIntent().getIntExtra("push_type", 0);
        videoId = getIntent().getIntExtra("video_id", 0);

        errorView = findViewById(R.id.errorView);
        loader = findViewById(R.id.main);

        // Only push type 4 loads anything; other types leave the empty layout on screen.
        if (pushType == 4) {
            errorView.setOnRetryListener(new ErrorView.OnRetryListener() {
                @Override
                public void onRetry() {
                    // Retry hides the error view and reloads page 0 as a non-refresh request, so
                    // the loader appears again.
                    getErrorView(PushNotificationTempActivity.this).setVisibility(View.GONE);
                    reloadFirstPage(PushNotificationTempActivity.this, false);
                }
            });
            loadFirstPage(false);
        }
    }

    public static void reloadFirstPage(PushNotificationTempActivity pushNotificationTempActivity, boolean isRefresh) {
        pushNotificationTempActivity.loadFirstPage(isRefresh);
    }

    public final void loadFirstPage(boolean isRefresh) {
        requestPage(0, isRefresh);
    }

    /**
     * show no internet in errorview
     */
    public void showNoInternet() {
        hideViews();
        // Clears any previously loaded videos, so a stale list is not kept behind the error view.
        if (videos != null) {
            videos.clear();
        }

        errorView.setVisibility(View.VISIBLE);
        errorView.setImage(R.drawable.ic_img_no_wifi);
        errorView.setTitle(R.string.no_internet_title);
        errorView.setSubtitle(getString(R.string.no_internet_desc));
        errorView.setRetryButtonText(R.string.retry);
        errorView.setRetryButtonVisible(true);

    }

    /**
     * load videos
     */
    public void showVideos(VideoResponse data) {
        hideViews();
        // A fresh list on every reply, so repeated loads never append to earlier results.
        videos = new ArrayList<>();

        // Null or empty data leaves the list empty and shows the not-found view; only videos
        // open the player.
        if (data.getData() != null && data.getData().size() != 0) {
            videos.addAll(data.getData());
        } else {
            errorView.setVisibility(View.VISIBLE);
            errorView.setImageVisibility(View.GONE);
            errorView.setTitle(getString(R.string.str_video_not_found));
            errorView.setSubtitle("");
            errorView.setRetryButtonVisible(true);
            return;
        }
        // Reached only when at least one video was returned.
        openVideoPlayer();
    }

    public void showLoader(int message) {
        if (loader != null) {
            loader.setVisibility(View.VISIBLE);
        }
    }
}
