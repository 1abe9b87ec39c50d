/*
 * Shows one user's profile header and a paged list of their videos, and lets the signed-in user
 * edit their own profile. onCreate reads a UserInfo from the intent, builds the adapter over the
 * videos list and starts reloadVideos. fetchVideoList builds a request and requestVideoList sends
 * it; handleVideoResponse or showError then fold the result back into the list, the page counter
 * and the indicators. The adapter calls back through downloadVideo, shareVideo, toggleLike,
 * openVideo and openUserProfile. Profile editing runs from the popup through onSaveProfileClicked
 * and uploadProfile to applySignInResponse.
 */
package in.evlevo.shortvideoapp.user;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import in.evlevo.shortvideoapp.BaseActivity;
import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.TheVideoStatusApp;
import in.evlevo.shortvideoapp.api.ViewRequest;
import in.evlevo.shortvideoapp.category.adapter.VideoAdapter;
import in.evlevo.shortvideoapp.category.model.UserInfo;
import in.evlevo.shortvideoapp.category.model.VideoListRequest;
import in.evlevo.shortvideoapp.category.model.VideoResponse;
import in.evlevo.shortvideoapp.utils.LinearLayoutManagerWrapper;
import in.evlevo.shortvideoapp.utils.Loader;
import in.evlevo.shortvideoapp.videodetails.VideoDetailsActivity;
import in.evlevo.shortvideoapp.widget.BaseResponse;
import in.evlevo.shortvideoapp.widget.ErrorView;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.DividerDecoration;
import com.downloader.OnDownloadListener;
import com.downloader.Error;
import unnamed.DownloadNotifier;
import com.downloader.Progress;
import com.downloader.OnProgressListener;
import unnamed.PaginationScrollListener;
import unnamed.FileUtils;
import unnamed.FragmentCallback;
import unnamed.MediaScanner;
import unnamed.NetworkUtil;
import unnamed.PathUtils;
import unnamed.PrefsUtils;
import unnamed.ProgressNotifier;
import unnamed.TextUtils2;
import com.downloader.PRDownloader;

public class UserVideoListActivity extends BaseActivity implements FragmentCallback {
    @BindView(R.id.h_app_toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.a_profile_fab_hide_show)
    public FloatingActionButton mAProfileFabHideShow;
    @BindView(R.id.a_profile_user_pic)
    public CircleImageView mAProfileUserPic;
    @BindView(R.id.a_profile_txt_update_profile)
    public TextView mAProfileLblUpdateProfile;
    @BindView(R.id.a_profile_rl_main_view)
    public RelativeLayout mAProfileRlMainView;
    @BindView(R.id.a_profile_list_rv_video_list)
    public RecyclerView mAProfileListRvVideoList;
    @BindView(R.id.a_profile_srl_video_view)
    public SwipeRefreshLayout mAProfileSrlVideoView;
    @BindView(R.id.a_profile_txt_user_name)
    public TextView mAProfileTxtUserName;


    @BindView(R.id.l_loader)
    public Loader mLoader;
    @BindView(R.id.l_error_view)
    public ErrorView mErrorView;


    /**
     * Built once in onCreate and reused each time toggleLike shows the login prompt.
     */
    public AlertDialog.Builder dialogBuilder;
    public VideoListRequest videoRequest;
    public int currentPage;
    public VideoAdapter adapter;
    /**
     * True while a page request is in flight. The scroll listener reads it through isLoading so it
     * does not start another page request.
     */
    public boolean loading = false;
    public boolean lastPageReached = false;
    /**
     * Page to request next. It is reset to 0 on reload and raised by one for each non-empty page
     * in handleVideoResponse.
     */
    public int pageNumber;
    /**
     * Passed to the VideoAdapter in onCreate. The positions the adapter hands back to the
     * callbacks below are used as indexes into this list.
     */
    public ArrayList<VideoResponse.VideoModel> videos = new ArrayList<>();
    public UserInfo userInfo;
    /**
     * Set back to 0 when a download completes or fails.
     */
    public int downloadState;
    public Dialog profileDialog;
    /**
     * Replaced each time the profile popup opens and not cleared on dismiss. A non-null value lets
     * showError and uploadProfile reach the popup's loader.
     */
    public ProfileHolder profileHolder;
    /**
     * Path of the image chosen in the picker. onSaveProfileClicked adds it as an upload part when
     * it is not empty.
     */
    public String selectedImagePath;
    /**
     * Video total reported by the server. loadMoreVideos stops fetching once the list size equals
     * it.
     */
    public int totalVideoCount;

    /**
     * Downloads the video at position unless a file with its name is already found, in which case
     * it only shows the download_message toast. The URL is the api_base_url string plus the video
     * path, and the file is saved in downloadDirectory under videoFileName. shareOrDownload is
     * passed to recordVideoAction as both the action and the follow-up. A completed "share"
     * download is therefore counted and then shared, while a "download" is only counted.
     */
    @Override
    public void downloadVideo(final int position, final String shareOrDownload, final String message) {

        File path = findDownloadedFile(videoFileName(position));
        if (path == null) {
            showToast(message);
            PRDownloader.download(TheVideoStatusApp.getInstance().getString(R.string.api_base_url) + videos.get(position).getVPath(), downloadDirectory.getAbsolutePath(), videoFileName(position))
                    .build()
                    .setOnStartOrResumeListener(() -> {
                        onDownloadStarted();

                    })
                    .setOnPauseListener(() -> {
                        onDownloadFinished();
                    })
                    .setOnCancelListener(new DownloadNotifier
                            (this))
                    .setOnProgressListener(new OnProgressListener() {
                        @Override
                        public void onProgress(Progress progress) {
                            // Percentage by integer division: 512 of 2048 bytes gives 51200 / 2048
                            // = 25. A new ProgressNotifier is built for every progress event.
                            long progressCalculate = (progress.currentBytes * 100L) / progress.totalBytes;
                            ProgressNotifier notifier = new ProgressNotifier(UserVideoListActivity.this);
                            notifier.showProgress(String.valueOf(progressCalculate), videos.get(position).getVTitle(), getString(R.string.download));
                        }
                    })
                    .start(new OnDownloadListener() {
                        @Override
                        public void onDownloadComplete() {

                            downloadState = 0;
                            // The file is rebuilt from the same directory and name that the
                            // download used, so the scan covers the file just written.
                            File file = new File(downloadDirectory, videoFileName(position));
                            new MediaScanner(UserVideoListActivity.this, file);

                            showToast(getString(R.string.download_complete));

                            recordVideoAction(shareOrDownload, position, shareOrDownload);
                        }

                        @Override
                        public void onError(Error error) {
                            downloadState = 0;
                            showToast(getString(R.string.error_msg1));

                        }
                    });

        } else {
            showToast(getString(R.string.download_message));
        }
    }

    public static void onDownloadStarted() {

    }

    public static void onDownloadFinished() {
    }

    /**
     * Builds the name from the id, an underscore, the title and ".mp4", with '/' and the platform
     * separator turned into '_' so a title cannot create subdirectories. For example, id 42 with
     * title "a/b" gives "42_a_b.mp4". The same name is used to look up, save and share the file,
     * so all three stay in agreement.
     */
    private String videoFileName(int position) {
        VideoResponse.VideoModel video = videos.get(position);
        String name = video.getVId() + "_" + video.getVTitle() + ".mp4";
        return name.replace('/', '_').replace(File.separatorChar, '_');
    }

    @Override
    public void openUserProfile(int position) {
        // Opens the first UserInfo of the video's owner list in this same screen; an empty list
        // only shows a toast. With CLEAR_TOP plus SINGLE_TOP, if an instance of this activity is
        // already in the task, the screens above it are closed and that instance receives the
        // intent instead of a new one being created.
        if (videos.get(position).getUserInfo().size() != 0) {
            Intent intent = new Intent(UserVideoListActivity.this, UserVideoListActivity.class);
            intent.putExtra("userInfo", videos.get(position).getUserInfo().get(0));
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } else {

            showToast("User Information not available...!");
        }
    }

    @Override
    public void toggleLike(final int position) {


        final ViewRequest viewRequest = new ViewRequest();

        // An empty stored user_id means nobody is signed in, so a login prompt is shown and no
        // request is sent.
        if (!TextUtils.isEmpty(PrefsUtils.getString(UserVideoListActivity.this, "video_details", "user_id", ""))) {
            // The like state changes locally before the server replies. Liked 0 sends 1 and adds
            // one to the count; liked 1 sends 0 and subtracts one. With a count of 0, the local
            // item is left as it is, but 0 is still sent.
            if (videos.get(position).getmLike() == 0) {
                viewRequest.setmValue(1);

                videos.get(position).setmLikeCount(videos.get(position).getmLikeCount() + 1);
                videos.get(position).setmLike(1);
                showToast("Like");
            } else {
                viewRequest.setmValue(0);
                if (videos.get(position).getmLikeCount() != 0) {


                    videos.get(position).setmLike(0);
                    videos.get(position).setmLikeCount(videos.get(position).getmLikeCount() - 1);

                    showToast("Unlike");
                }
            }

            if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {

                // The stored user id, defaulting to "0", goes in the phone id field of the like
                // request.
                viewRequest.setPhoneId(PrefsUtils.getString(this, "video_details", "user_id", "0"));
                viewRequest.setType("like");
                viewRequest.setVideoId(videos.get(position).getVId());

                apiService.postVideoAction(viewRequest).enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        if (response.body() != null) {
                            // The row is redrawn only once the server answers with a body. The
                            // local change stays in place even when the call fails.
                            if (adapter != null) {
                                adapter.notifyItemChanged(position);
                            }
                        } else {
                            showError(110, getString(R.string.error_msg1));
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        showError(110, TheVideoStatusApp.getInstance().getString(R.string.no_internet));
                    }
                });
            } else {
                showNoInternetView();
            }

        } else {
            // Login opens SignInActivity through onLoginClicked; Cancel only closes the dialog.
            dialogBuilder.setMessage("Need to login first for upload video...!").setTitle("Login Require").setCancelable(false).setPositiveButton("Login", (dialog, which) -> {
                onLoginClicked(dialog, which);
            }).
                    setNegativeButton("Cancel", (dialog, which) -> {
                        onCancelClicked(dialog, which);
                    });
            android.app.AlertDialog alertDialog = dialogBuilder.create();
            alertDialog.show();
        }


    }

    /**
     * If the file is not on disk yet, sharing waits for a download started with "share", which
     * shares once the server has counted it. Otherwise it shares at once and records the action
     * with an empty follow-up, so recordVideoAction does not share a second time.
     */
    @Override
    public void shareVideo(final int position, String message) {

        File path = findDownloadedFile(videoFileName(position));
        if (path == null) {
            downloadVideo(position, "share", message);
        } else {
            File file = new File(downloadDirectory, videoFileName(position));
            shareFile(file);
            recordVideoAction("share", position, "");
        }
    }

    public static void onCancelClicked(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    private void onLoginClicked(DialogInterface dialog, int which) {
        openActivity(SignInActivity.class);

    }


    /**
     * Sends the list request. isSilent skips the full-screen loader, as used for swipe refresh and
     * later pages. A true status goes to handleVideoResponse; a false status, an empty body or a
     * failed call each go to showError. Without a network no call is made and the retry view is
     * shown.
     */
    public void requestVideoList(VideoListRequest requestBody, final boolean isSilent) {
        if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            if (!isSilent) {
                showLoading(R.string.loading);
            }
            apiService.getVideoList(requestBody).enqueue(new Callback<VideoResponse>() {
                @Override
                public void onResponse(Call<VideoResponse> call, Response<VideoResponse> response) {
                    if (response.body() != null) {
                        if (response.body().getStatus()) {
                            handleVideoResponse(response.body());

                        } else {
                            showError(102, response.body().getMessage());

                        }
                    } else {
                        showError(102, getString(R.string.error_msg1));

                    }
                }

                @Override
                public void onFailure(Call<VideoResponse> call, Throwable t) {
                    showError(102, TheVideoStatusApp.getInstance().getString(R.string.no_internet));

                }
            });
        } else {
            showNoInternetView();
        }

    }


    /**
     * Shows the full-screen loader and stops the swipe spinner, so the two indicators are not
     * shown together.
     */
    public void showLoading(int loadingMessage) {
        if (mLoader != null) {
            mLoader.setVisibility(View.VISIBLE);
        }
        if (mAProfileSrlVideoView != null) {

            mAProfileSrlVideoView.setRefreshing(false);
        }
    }

    /**
     * Builds a new request on each call and keeps it in videoRequest. Category, language and sort
     * come from the arguments, and offSet becomes the page. The user id is parsed from userInfo
     * and must be a decimal integer string, since Integer.parseInt throws otherwise. The phone id
     * is the device ANDROID_ID.
     */
    public final void fetchVideoList(int categoryId, int languageId, int sortType, int orderById, int offSet, boolean isSilent) {
        this.videoRequest = new VideoListRequest();
        videoRequest.setCId(categoryId);
        videoRequest.setLId(languageId);
        videoRequest.setOrderBy(-1);
        videoRequest.setSort(sortType);
        videoRequest.setPage(offSet);
        videoRequest.setmUserId(Integer.parseInt(userInfo.getmId()));
        videoRequest.setmPhoneId(Settings.Secure.getString(UserVideoListActivity.this.getContentResolver(), Settings.Secure.ANDROID_ID));
        requestVideoList(this.videoRequest, isSilent);
    }

    /**
     * Hides the loader, the error view and the swipe spinner together. Every result path calls
     * this first.
     */
    public void hideLoadingIndicators() {
        if (mLoader != null) {
            mLoader.setVisibility(View.GONE);
        }
        if (mErrorView != null) {
            mErrorView.setVisibility(View.GONE);
        }
        if (mAProfileSrlVideoView != null) {
            mAProfileSrlVideoView.setRefreshing(false);
        }
    }

    /**
     * Does not branch on requestCode. It also hides the popup loader left visible by
     * uploadProfile. When pageNumber is above 0, the adapter's loading footer is removed; on page
     * 0 there is no footer.
     */
    public void showError(int requestCode, String errorMessage) {
        hideLoadingIndicators();
        showSnackbar(mAProfileRlMainView, errorMessage);
        if (profileHolder != null) {
            profileHolder.aEditCvLoader.setVisibility(View.GONE);
        }

        if (pageNumber > 0) {
            adapter.hideLoading();
        }
    }


    /**
     * Folds a successful reply into the paging state. On page 0 the list is cleared first, so a
     * reload replaces the items rather than appending to them. On later pages the adapter footer
     * is removed instead.
     */
    public void handleVideoResponse(VideoResponse videoResponse) {
        hideLoadingIndicators();
        loading = false;
        totalVideoCount = videoResponse.getCount();

        if (pageNumber > 0) {
            adapter.hideLoading();
        } else {
            videos.clear();
        }

        if (videoResponse.getData() != null && videoResponse.getData().size() != 0) {

            // Other users only see approved videos
            if (!userInfo.getmId().equals(PrefsUtils.getString(UserVideoListActivity.this, "video_details", "user_id", ""))) {
                // Walking from the end lets remove(i) run without shifting the items still to be
                // checked. For statuses [1, 0, 0] it removes index 2 and then index 1, leaving
                // [1].
                for (int i = videoResponse.getData().size() - 1; i >= 0; i--) {
                    if (videoResponse.getData().get(i).getmStatus() == 0) {
                        videoResponse.getData().remove(i);
                    }
                }
            }
            adapter.addVideos(videoResponse.getData());
            // pageNumber advances only on a non-empty page, so after an empty reply it still
            // points at the same page.
            pageNumber++;

        } else {

            // An empty or missing data list shows the no-new-video view with a retry button,
            // whichever page was requested.
            mErrorView.setVisibility(View.VISIBLE);
            mErrorView.setImageVisibility(View.GONE);
            mErrorView.setTitle(getString(R.string.no_new_video));
            mErrorView.setSubtitle("");
            mErrorView.setRetryButtonVisible(true);
        }
    }

    /**
     * Full reload from page 0. loading is set first so the scroll listener does not start a second
     * request in the meantime.
     */
    public final void reloadVideos(boolean isSilent) {
        loading = true;
        pageNumber = 0;
        fetchVideoList(0, 0, 0, -1, pageNumber, isSilent);
    }

    /**
     * Removes any footer, then fetches the next page only while fewer videos are held than the
     * server total. With 20 of 35 held it fetches page pageNumber; with 35 of 35 it does nothing.
     * The footer is added through post so the adapter change runs after the current scroll
     * callback, because RecyclerView does not allow adapter changes during one.
     */
    public final void loadMoreVideos() {

        adapter.hideLoading();


        if (videos != null && videos.size() != totalVideoCount) {


            loading = true;
            mAProfileListRvVideoList.post(new Runnable() {
                @Override
                public void run() {
                    adapter.showLoading();
                }
            });
            fetchVideoList(0, 0, 0, -1, pageNumber, true);
        }
    }

    /**
     * Resets paging, empties the list and shows the retry view with the no-internet image. If the
     * adapter exists, it redraws as empty.
     */
    public void showNoInternetView() {
        hideLoadingIndicators();
        loading = false;
        pageNumber = 0;
        videos.clear();
        mErrorView.setVisibility(View.VISIBLE);
        mErrorView.setImage(R.drawable.ic_no_internet_connection);
        mErrorView.setTitle(R.string.retry_title);
        mErrorView.setSubtitle(getString(R.string.retry_error_message));
        mErrorView.setRetryButtonText(R.string.retry_text);
        mErrorView.setRetryButtonVisible(true);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Order matters here. ButterKnife.bind must run before any bound view is used, and userInfo
     * must be read before reloadVideos because fetchVideoList parses its id. reloadVideos is
     * called before the adapter exists; its reply comes later through a callback, while a
     * no-network result runs at once, and showNoInternetView checks the adapter for null in that
     * case.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_video_list);
        ButterKnife.bind(this);
        userInfo = (UserInfo) getIntent().getSerializableExtra("userInfo");
        if (userInfo != null) {
            setupToolbar(mToolbar, userInfo.getmName() != null ? userInfo.getmName() + " Profile" : "");
            loadImage(UserVideoListActivity.this, mAProfileUserPic, TheVideoStatusApp.getInstance().getString(R.string.api_base_url) + userInfo.getmUserImg(), R.drawable.ic_user_default, R.drawable.ic_user_default);
            mAProfileTxtUserName.setText(TextUtils2.capitalizeWords(userInfo.getmName()));
        }
        reloadVideos(false);
        dialogBuilder = new AlertDialog.Builder(this);
        adapter = new VideoAdapter(this, videos, this);
        final LinearLayoutManagerWrapper layout = new LinearLayoutManagerWrapper(this, LinearLayoutManager.VERTICAL, false);
        mAProfileListRvVideoList.setLayoutManager(layout);
        mAProfileListRvVideoList.addItemDecoration(new DividerDecoration(this, R.drawable.line_divider));
        mAProfileListRvVideoList.setNestedScrollingEnabled(true);
        ((androidx.recyclerview.widget.SimpleItemAnimator) mAProfileListRvVideoList.getItemAnimator()).setSupportsChangeAnimations(false);
        mAProfileListRvVideoList.setAdapter(adapter);
        // The overrides give the listener this activity's state: the server total, lastPageReached
        // and the loading flag. loadMoreItems goes to loadMoreVideos, and the fab hooks hide or
        // show the scroll-to-top button.
        mAProfileListRvVideoList.addOnScrollListener(new PaginationScrollListener(layout) {
            @Override
            public int getTotalItemCount() {

                return UserVideoListActivity.this.totalVideoCount;
            }

            @Override
            public void onHideFab() {
                if (UserVideoListActivity.this.mAProfileFabHideShow != null) {
                    UserVideoListActivity.this.mAProfileFabHideShow.hide();
                }
            }

            @Override
            public boolean isLastPage() {
                return UserVideoListActivity.this.lastPageReached;
            }

            @Override
            public boolean isLoading() {
                return UserVideoListActivity.this.loading;
            }

            @Override
            public void loadMoreItems() {
                UserVideoListActivity.this.loadMoreVideos();
            }

            @Override
            public void onShowFab() {
                if (UserVideoListActivity.this.mAProfileFabHideShow != null) {
                    UserVideoListActivity.this.mAProfileFabHideShow.show();
                }
            }
        });
        mAProfileSrlVideoView.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE, Color.CYAN);
        mAProfileSrlVideoView.setOnRefreshListener(() -> {
            refreshVideoList();
        });
        // Retry hides the error view and reloads page 0 with the full loader.
        mErrorView.setOnRetryListener(new ErrorView.OnRetryListener() {
            @Override
            public void onRetry() {
                mErrorView.setVisibility(View.GONE);
                mAProfileSrlVideoView.setRefreshing(false);
                currentPage = 0;
                reloadVideos(false);
            }
        });
        // The update-profile label is shown only when the profile's id equals the stored signed-in
        // user id, so only the owner can open the editor.
        if (userInfo.getmId().equals(PrefsUtils.getString(UserVideoListActivity.this, "video_details", "user_id", ""))) {
            mAProfileLblUpdateProfile.setVisibility(View.VISIBLE);
        } else {
            mAProfileLblUpdateProfile.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing until both the list view and the adapter exist. It drops recycled row views and
     * the list contents, then reloads silently because the swipe spinner is already showing.
     */
    private void refreshVideoList() {
        if (mAProfileListRvVideoList != null && adapter != null) {
            mAProfileListRvVideoList.getRecycledViewPool().clear();
            adapter.notifyDataSetChanged();
            mErrorView.setVisibility(View.GONE);
            pageNumber = 0;
            videos.clear();
            reloadVideos(true);
        }


    }

    /**
     * The fab scrolls back to the top; the other case opens the edit-profile popup.
     */
    @OnClick({R.id.a_profile_fab_hide_show, R.id.a_profile_txt_update_profile})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.a_profile_fab_hide_show:
                scrollToTop();

                break;
            case R.id.a_profile_lbl_update_profile:

                // Inflates the popup into a new ProfileHolder and a full-screen-themed Dialog with
                // a transparent window. The dialog is 280dp wide and centred, and its fields are
                // filled from userInfo, with an empty string where a value is null.
                final View profileView = getLayoutInflater().inflate(R.layout.popup_edit_profile, null);
                profileHolder = new ProfileHolder(profileView);
                profileDialog = new Dialog(UserVideoListActivity.this, R.style.LCDialogFullScreenTheme);
                profileDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                profileDialog.setContentView(profileView);

                profileDialog.setCanceledOnTouchOutside(false);
                if (profileDialog.getWindow() != null) {
                    profileDialog.getWindow().setLayout(getResources().getDimensionPixelSize(R.dimen.dimen_280dp), ViewGroup.LayoutParams.WRAP_CONTENT);
                    profileDialog.getWindow().setGravity(Gravity.CENTER);
                }

                profileDialog.setCanceledOnTouchOutside(true);
                profileHolder.aEditEdtName.setText(userInfo.getmName() != null ? userInfo.getmName() : "");
                profileHolder.aEditEdtEmail.setText(userInfo.getmEmail() != null ? userInfo.getmEmail() : "");

                loadImage(UserVideoListActivity.this, profileHolder.aEditIvProfileIcon, TheVideoStatusApp.getInstance().getString(R.string.api_base_url) + userInfo.getmUserImg(), R.drawable.ic_user_default, R.drawable.ic_user_default);
                profileDialog.setOnCancelListener(dialog -> onProfileDialogCancel(dialog));
                profileHolder.aEditTxtEditProfile.setOnClickListener(view1 -> onSaveProfileClicked(view1));
                profileHolder.aClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        profileDialog.dismiss();
                    }
                });

                // Tapping the picture opens the picker if storage permission is held, or asks for
                // it otherwise; onRequestPermissionsResult opens the picker once permission is
                // granted.
                profileHolder.aEditIvProfileIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (hasStoragePermission()) {
                            openImagePicker();
                        } else {
                            requestStoragePermission();
                        }
                    }
                });

                profileDialog.show();
                break;
        }
    }

    public void scrollToTop() {
        if (this.mAProfileListRvVideoList != null) {
            this.mAProfileListRvVideoList.scrollToPosition(0);
        }

    }

    /**
     * A blank or whitespace-only name sets an error on the input layout and stops there. Otherwise
     * it hides the keyboard and builds a multipart form: user_data holds the JSON of the trimmed
     * name and the stored user id, and user_img is added only when an image was picked.
     */
    private void onSaveProfileClicked(View view) {
        if (profileHolder.aEditEdtName.getText().toString().trim().isEmpty()) {
            profileHolder.aEditTilName.setError(getResources().getString(R.string.error_profile_msg));
            return;
        } else {
            profileHolder.aEditTilName.setError(null);
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(profileHolder.aEditEdtName.getWindowToken(), 0);
            SignInUpRequest request = new SignInUpRequest();
            request.setName(profileHolder.aEditEdtName.getText().toString().trim());
            request.setUserId(PrefsUtils.getString(UserVideoListActivity.this, "video_details", "user_id", ""));


            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("user_data", TheVideoStatusApp.getInstance().getGson().toJson(request));

            if (!isNullOrEmpty(selectedImagePath)) {
                // PathUtils turns the picked path into a file path, and the upload part carries
                // the file's own name.
                File file = new File(PathUtils.toFilePath(selectedImagePath));
                RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);
                builder.addPart(MultipartBody.Part.createFormData("user_img", file.getName(), fileBody));
            }
            uploadProfile(builder.build(), profileHolder.aEditEdtName.getText().toString().trim());
        }


    }

    private void onProfileDialogCancel(DialogInterface dialog) {
        profileDialog.dismiss();
    }

    public final boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission
                .WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public final void requestStoragePermission() {
        // Request code 2 is the code that onRequestPermissionsResult matches.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
    }

    /**
     * Shows the popup loader while the call runs. Success goes to applySignInResponse, and any
     * failure goes to showError, which hides that loader again.
     */
    public final void uploadProfile(MultipartBody body, String userName) {
        if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            if (profileHolder != null) {
                profileHolder.aEditCvLoader.setVisibility(View.VISIBLE);
            }
            apiService.updateProfile(body).enqueue(new Callback<SignInResponse>() {
                @Override
                public void onResponse(Call<SignInResponse> call, Response<SignInResponse> response) {
                    if (response.body() != null) {
                        if (response.body().getStatus()) {
                            applySignInResponse(response.body());
                        } else {
                            showError(115, response.body().getMessage());
                        }
                    } else {

                        showError(115, getString(R.string.error_msg1));
                    }
                }

                @Override
                public void onFailure(Call<SignInResponse> call, Throwable t) {
                    showError(115, TheVideoStatusApp.getInstance().getString(R.string.no_internet));

                }
            });
        } else {
            showNoInternetView();
        }
    }

    /**
     * Writes the returned email, name, id and image to the video_details preferences and copies
     * them into userInfo. It then updates the toolbar title, the name label and the header
     * picture, dismisses the popup and hides its loader.
     */
    public final void applySignInResponse(SignInResponse body) {

        PrefsUtils.putString(UserVideoListActivity.this, "video_details", "email", body.getData().getUserEmail());
        PrefsUtils.putString(UserVideoListActivity.this, "video_details", "username", body.getData().getUserName());
        PrefsUtils.putString(UserVideoListActivity.this, "video_details", "user_id", body.getData().getUserId());
        PrefsUtils.putString(UserVideoListActivity.this, "video_details", "user_img", body.getData().getUserImg());
        userInfo.setmUserImg(body.getData().getUserImg());
        userInfo.setmName(body.getData().getUserName());
        userInfo.setmEmail(body.getData().getUserEmail());
        getSupportActionBar().setTitle(userInfo.getmName() + " Profile");
        mAProfileTxtUserName.setText(TextUtils2.capitalizeWords(body.getData().getUserName()));
        loadImage(UserVideoListActivity.this, mAProfileUserPic, TheVideoStatusApp.getInstance().getString(R.string.api_base_url) + userInfo.getmUserImg(), R.drawable.ic_user_default, R.drawable.ic_user_default);
        if (profileDialog != null)
            profileDialog.dismiss();
        if (profileHolder != null)
            profileHolder.aEditCvLoader.setVisibility(View.GONE);
    }

    /**
     * Up to API 23 it uses ACTION_GET_CONTENT; newer versions use ACTION_OPEN_DOCUMENT with
     * CATEGORY_OPENABLE so only openable documents are offered. The result returns with code 104.
     */
    public final void openImagePicker() {
        Intent intent = new Intent();
        intent.setType("image/*");

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            intent.setAction(Intent.ACTION_GET_CONTENT);
        } else {
            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
        }
        startActivityForResult(Intent.createChooser(intent, getString(R.string.select_picture)), 104);
    }

    /**
     * Code 104 with RESULT_OK stores the picked path and previews it in the popup. Code 501 is the
     * reply from the video details screen: POS selects the item and VIDEOPOS becomes its view
     * value. The loop matches only a POS from 0 to size minus 1, so POS 3 with 10 videos updates
     * index 3, and a missing POS of -1 changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 104 && resultCode == RESULT_OK) {
            String fileUri = FileUtils.getPath(getApplicationContext(), data.getData());
            selectedImagePath = fileUri;
            if (profileHolder != null)
                BaseActivity.loadImage(UserVideoListActivity.this, profileHolder.aEditIvProfileIcon, fileUri, R.drawable.ic_video_placeholder, R.drawable.ic_video_placeholder);
        } else if (requestCode == 501 && data != null) {

            if (adapter != null) {
                for (int i = 0; i < videos.size(); i++) {
                    if (data.getIntExtra("POS", -1) == i) {
                        videos.get(i).setVView(data.getStringExtra("VIDEOPOS"));
                        adapter.notifyItemChanged(data.getIntExtra("POS", -1));
                        break;
                    }
                }

            }

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 2 matches requestStoragePermission. A grant opens the picker; a denial or an empty
        // result shows a snackbar.
        if (requestCode == 2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openImagePicker();
            } else {
                showSnackbar(mAProfileRlMainView, getString(R.string.permission_denied_storage));
            }
        }
    }

    // Reports a download or share to the server and updates the matching counter
    public final void recordVideoAction(final String actionType, final int position, final String followUp) {
        // The phone id field holds the stored user id, defaulting to "0", and is also parsed as
        // the numeric user id. Counters change only on a true status: "download" raises the
        // download count and any other type raises the share count. A followUp of "share" then
        // shares the file, so the server count comes before the share sheet opens.
        if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            ViewRequest viewRequest = new ViewRequest();
            viewRequest.setPhoneId(PrefsUtils.getString(this, "video_details", "user_id", "0"));
            viewRequest.setType(actionType);
            viewRequest.setmUserId(Integer.parseInt(viewRequest.getPhoneId()));
            viewRequest.setVideoId(videos.get(position).getVId());

            apiService.updateVideoCount(viewRequest).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    if (response.body() != null) {
                        if (response.body().getStatus()) {
                            if (actionType.equals("download")) {
                                videos.get(position).setmDownloadCount(videos.get(position).getmDownloadCount() + 1);
                            } else {
                                videos.get(position).setmShareCount(videos.get(position).getmShareCount() + 1);
                            }
                            if (adapter != null) {
                                adapter.notifyItemChanged(position);
                            }
                            if (followUp.equals("share")) {
                                shareFile(new File(downloadDirectory, videoFileName(position)));
                            }
                        }
                    } else {
                        showError(110, getString(R.string.error_msg1));
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    showError(110, TheVideoStatusApp.getInstance().getString(R.string.no_internet));
                }
            });
        } else {
            showNoInternetView();
        }
    }

    /**
     * Returns true without inflating a menu, so no items appear.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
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

    /**
     * Opens the details screen with the video and its position under request code 501.
     * onActivityResult uses the returned position to update that row.
     */
    @Override
    public void openVideo(int position) {
        Intent intent = new Intent(UserVideoListActivity.this, VideoDetailsActivity.class);
        intent.putExtra("pass_video_data", videos.get(position));
        intent.putExtra("VIDEO_POSITION", position);
        startActivityForResult(intent, 501);
    }

    /**
     * Holds the edit-profile popup's views. The constructor binds them with ButterKnife, which
     * fills the fields through the generated ProfileHolder binding class.
     */
    public static class ProfileHolder {
        @BindView(R.id.a_edit_iv_profile_icon)
        public ImageView aEditIvProfileIcon;
        @BindView(R.id.a_edit_tv_txt)
        public TextInputLayout aEditTilName;
        @BindView(R.id.a_edit_edt_name)
        public EditText aEditEdtName;
        @BindView(R.id.a_edit_edt_email)
        public EditText aEditEdtEmail;
        @BindView(R.id.a_edit_txt_edit_profile)
        public TextView aEditTxtEditProfile;
        @BindView(R.id.a_edit_cv_loader)
        public CardView aEditCvLoader;
        @BindView(R.id.a_close)
        public ImageView aClose;

        public ProfileHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
