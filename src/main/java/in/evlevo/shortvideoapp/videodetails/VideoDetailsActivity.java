/*
 * Plays one video in a looping ExoPlayer, shows its title and view count, loads related videos
 * from the API, and lets the user download, open, share or report the video. onCreate reads the
 * video from the intent, counts opens toward a rate prompt, shows a one-time feature guide and
 * starts the related-videos request, whose asynchronous callback fills the list the adapter
 * shares. The lifecycle callbacks create and release the player by SDK level, carrying the
 * playback spot in resumeWindow and resumePosition. downloadedFile is the state the download, open
 * and share paths share: refreshDownloadState sets it on each resume and a finished download sets
 * it too, with videoFileName as the name tying a file on disk to the current video. Requests go
 * through the inherited apiService and end in showRelatedError or showLoadError on failure.
 */
package in.evlevo.shortvideoapp.videodetails;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.OnProgressListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.ExoPlayer;
import com.kennyc.bottomsheet.BottomSheet;
import com.kennyc.bottomsheet.BottomSheetListener;
import com.kennyc.bottomsheet.menu.BottomSheetMenu;

import in.evlevo.shortvideoapp.BaseActivity;
import in.evlevo.shortvideoapp.PrivacyPolicyActivity;
import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.SplashActivity;
import in.evlevo.shortvideoapp.TheVideoStatusApp;
import in.evlevo.shortvideoapp.api.ViewRequest;
import in.evlevo.shortvideoapp.category.MainActivity;
import in.evlevo.shortvideoapp.category.model.VideoResponse;
import in.evlevo.shortvideoapp.utils.Loader;
import in.evlevo.shortvideoapp.videodetails.adapter.RelatedVideoAdapter;
import in.evlevo.shortvideoapp.videodetails.model.RelatedVideoRequest;
import in.evlevo.shortvideoapp.videodetails.model.ReportRequest;
import in.evlevo.shortvideoapp.widget.BaseResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.toptas.fancyshowcase.FancyShowCaseQueue;
import me.toptas.fancyshowcase.FancyShowCaseView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.DownloadRequestListener;
import unnamed.HistoryDatabase;
import unnamed.MediaScanner;
import unnamed.NetworkUtil;
import unnamed.PrefsUtils;
import unnamed.ProgressNotifier;
import unnamed.RecyclerItemClickListener;
import unnamed.TextUtils2;

/**
 * Holds ButterKnife-bound views plus player, download and preference state; helpers such as
 * showToast, showSnackbar, openActivity, isNullOrEmpty, findDownloadedFile, downloadDirectory and
 * apiService are inherited from BaseActivity or its ancestors.
 */
public class VideoDetailsActivity extends BaseActivity {


    /**
     * These bound fields stay null until ButterKnife.bind runs in onCreate after setContentView.
     */
    @BindView(R.id.mADetailsScrollContainer)
    public ScrollView mADetailsScrollContainer;
    @BindView(R.id.mADetailsRvRelatedList)
    public RecyclerView mADetailsRvRelatedList;
    @BindView(R.id.mADetailsTxtVideoTitleDetails)
    public TextView mADetailsTxtVideoTitleDetails;
    @BindView(R.id.mADetailsTxtCategoryAndViewCountDetails)
    public TextView mADetailsTxtCategoryAndViewCountDetails;
    @BindView(R.id.mADetailsIvShareWhatsapp)
    public ImageView mADetailsIvShareWhatsapp;
    @BindView(R.id.mADetailsIvDownloadVideoDetails)
    public ImageView mADetailsIvDownloadVideoDetails;
    @BindView(R.id.mADetailsLlMainView)
    public RelativeLayout mADetailsLlMainView;
    @BindView(R.id.mADetailsLlScrollContainer)
    public LinearLayout mADetailsLlScrollContainer;
    @BindView(R.id.mADetailsLlDownloadView)
    public LinearLayout mADetailsLlDownloadView;
    @BindView(R.id.mProgressBarRelated)
    public ProgressBar mProgressBarRelated;
    @BindView(R.id.mLayoutShare)
    public LinearLayout mLayoutShare;
    @BindView(R.id.mADetailsLlMenuView)
    public LinearLayout mADetailsLlMenuView;
    @BindView(R.id.mBtnErrorRetry)
    public Button mBtnErrorRetry;
    @BindView(R.id.mLoader)
    public Loader mLoader;

    /**
     * Mirrors the "rateus" preference; once it is true the rate prompt in onCreate is not shown
     * again.
     */
    public boolean rateUsDone = false;
    /**
     * Opens since the last rate prompt, stored under "counter"; the prompt fires only when it
     * equals exactly 10.
     */
    public int openCounter;
    /**
     * The video on screen; onNewIntent replaces it when a notification delivers another one.
     */
    public VideoResponse.VideoModel video;
    /**
     * The same list instance is handed to RelatedVideoAdapter and to the next screen, so
     * onRelatedLoaded clears and refills it rather than assigning a new list.
     */
    public ArrayList<VideoResponse.VideoModel> relatedVideos;
    /**
     * The local copy of the current video, or null when none has been found; the open and share
     * paths check it first.
     */
    public File downloadedFile;
    public RelatedVideoAdapter relatedAdapter;
    /**
     * Comes from getPreferences, so the "counter", "rateus" and "guide" keys live in a file
     * private to this activity.
     */
    public SharedPreferences preferences;
    /**
     * One editor shared by onCreate, showGuide and the rate dialog through getPrefEditor; each
     * write here is followed by apply.
     */
    public SharedPreferences.Editor preferencesEditor;
    public HistoryDatabase videoDatabase;
    /**
     * Loaded from assets once in onCreate and applied to the radio buttons built in the report
     * dialog.
     */
    public Typeface typeface;
    public String sharePackage;
    /**
     * Names of the files found in downloadDirectory on the last refreshDownloadState pass; cleared
     * at the start of each pass.
     */
    public List<String> downloadedFileNames;
    /**
     * Set to 0 when a download completes or fails.
     */
    public int downloadStatus;

    //Player
    public ImageView playPauseView;
    /**
     * Looked up by id in onCreate, so it must exist before initializePlayer attaches a player to
     * it.
     */
    public PlayerView playerView;
    /**
     * Null means no player exists; initializePlayer builds one only then and releasePlayer sets it
     * back to null.
     */
    public ExoPlayer player = null;
    public PlayerEventListener
            playerListener = null;
    /**
     * Passed to each new player, so playback starts as soon as the media is ready.
     */
    public boolean playWhenReady = true;
    /**
     * Saved by releasePlayer and fed to seekTo in initializePlayer, so a rebuilt player continues
     * where the old one stopped; onNewIntent zeroes both for a new video.
     */
    public int resumeWindow = 0;
    public long resumePosition = 0L;

    /**
     * Added to each new player and removed before release; its state callback has an empty body,
     * so state changes cause no action here.
     */
    public class PlayerEventListener implements Player.Listener {
        @Override
        public void onPlaybackStateChanged(int playbackState) {
        }
    }


    /**
     * Bound to the play control in initializePlayer; player.isPlaying chooses between pausing and
     * resuming, and the resume path also records a view.
     */
    private void togglePlayback(View view) {
        if (player.isPlaying()) {
            playPauseView.setImageResource(R.drawable.ic_play_primary);
            pausePlayer();
        } else {
            playPauseView.setImageResource(R.drawable.ic_play_primary);
            resumePlayer();
        }
    }


    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStatusBarColor exists only from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = VideoDetailsActivity.this.getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, android.R.color.background_dark));
        }

        setContentView(R.layout.activity_video_details);
        // Binding must follow setContentView; the @BindView fields and the @OnClick handler are
        // wired here.
        ButterKnife.bind(this);

        videoDatabase = new HistoryDatabase(VideoDetailsActivity.this);
        typeface = Typeface.createFromAsset(getAssets(), "quicksand.otf");

        // Installs a VM policy built with no checks enabled, replacing any VM policy set earlier
        // in the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        //Rate Us Dialog
        preferences = getPreferences(Activity.MODE_PRIVATE);
        // One editor is taken here and kept in the field for every later preference write.
        preferencesEditor = preferences.edit();

        // Example: a stored counter of 9 becomes 10 and is saved, the check below matches, and the
        // counter is reset to 0 so the prompt returns after ten more opens; once "rateus" is true
        // the counter keeps climbing but no prompt appears.
        rateUsDone = preferences.getBoolean("rateus", false);
        openCounter = preferences.getInt("counter", 0);

        openCounter++;
        preferencesEditor.putInt("counter", openCounter);
        preferencesEditor.apply();

        if (!rateUsDone && openCounter == 10) {
            preferencesEditor.putInt("counter", 0);
            openCounter = 0;
            preferencesEditor.apply();
            // autoDismiss(false) leaves closing to the button callbacks, each of which calls
            // cancel.
            MaterialDialog.Builder rateUsBuilder =
                    new MaterialDialog.Builder(VideoDetailsActivity.this)
                            .customView(R.layout.row_rateus_dialog, true)
                            .autoDismiss(false)
                            .positiveText("RATE")
                            .negativeText("LATER");
            MaterialDialog rateUsDialog = rateUsBuilder.build();
            if (rateUsDialog != null && !rateUsDialog.isShowing()) {
                rateUsDialog.show();
            }

            rateUsBuilder.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull com.afollestad.materialdialogs.DialogAction which) {
                    // getPrefEditor hands back preferencesEditor, so this writes the same
                    // preference file that onCreate reads "rateus" from.
                    getPrefEditor(VideoDetailsActivity.this).putBoolean("rateus", true);
                    getPrefEditor(VideoDetailsActivity.this).apply();
                    dialog.cancel();
                    // Tries the store app's market: scheme first; if no activity handles it, the
                    // catch opens the web listing instead. The flags open the store in a separate
                    // task that isn't kept in history.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK);


                    try {
                        startActivity(myAppLinkToMarket);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                    }
                }
            });

            rateUsBuilder.onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull com.afollestad.materialdialogs.DialogAction which) {
                    dialog.cancel();
                }
            });

        }

        // Must run after preferences is assigned above, since showGuide reads and writes it.
        showGuide();

        downloadedFileNames = new ArrayList<>();
        // A default instance, so video is not null even when the intent carries neither extra.
        video = new VideoResponse.VideoModel();

        // "pass_video_data" wins when both extras are present.
        if (getIntent().getSerializableExtra("pass_video_data") != null) {
            video = (VideoResponse.VideoModel) getIntent().getSerializableExtra("pass_video_data");
        } else if (getIntent().getSerializableExtra("noti_video_data") != null) {
            video = (VideoResponse.VideoModel) getIntent().getSerializableExtra("noti_video_data");
        }

        mADetailsRvRelatedList.scrollToPosition(0);
        playerView = findViewById(R.id.playerView);
        playerView.setKeepScreenOn(true);

        // The play control inside the player view's controls; initializePlayer routes its clicks
        // to togglePlayback.
        playPauseView = findViewById(R.id.exo_play);

        mADetailsTxtVideoTitleDetails.setText(TextUtils2.capitalizeWords(video.getVTitle()));
        // The view count is shown as the stored string; onViewCounted rewrites this text after a
        // counted view.
        mADetailsTxtCategoryAndViewCountDetails.setText(String.format("%s views", video.getVView()));
        relatedVideos = new ArrayList<>();

        // Both the phone id and the user id come from the "user_id" preference with default "0"; a
        // stored value that isn't an integer makes parseInt throw NumberFormatException.
        RelatedVideoRequest request = new RelatedVideoRequest();
        request.setVId(video.getVId());
        request.setPhoneId(Integer.parseInt(PrefsUtils.getString(VideoDetailsActivity.this, "video_details", "user_id", "0")));
        request.setUserId(Integer.parseInt(PrefsUtils.getString(VideoDetailsActivity.this, "video_details", "user_id", "0")));
        loadRelatedVideos(request);
        // Created after the request is queued; Retrofit delivers callbacks on the main thread
        // after onCreate returns, so the adapter exists when onRelatedLoaded attaches it.
        relatedAdapter = new RelatedVideoAdapter(VideoDetailsActivity.this, relatedVideos);

        // Hands the whole related list and the tapped index to TikTokVideoActivityNew and finishes
        // this screen; offline taps only show a toast.
        mADetailsRvRelatedList.addOnItemTouchListener(new RecyclerItemClickListener(VideoDetailsActivity.this, new RecyclerItemClickListener.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {

                    Intent intent = new Intent(VideoDetailsActivity.this, TikTokVideoActivityNew.class);
                    intent.putExtra("pass_video_data", relatedVideos);
                    intent.putExtra("selected_index", position);
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    VideoDetailsActivity.this.finish();
                    startActivity(intent);
                } else
                    showToast(getString(R.string.error_network_offline));
            }
        }));

        mADetailsRvRelatedList.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View childView) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View childView) {

            }
        });

        // Checks the orientation of the screen
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Checked once at creation: portrait shows the details, related list and menu row,
            // landscape hides all three.
            mADetailsLlScrollContainer.setVisibility(View.VISIBLE);
            mADetailsScrollContainer.setVisibility(View.VISIBLE);
            mADetailsLlMenuView.setVisibility(View.VISIBLE);
        } else {
            mADetailsLlScrollContainer.setVisibility(View.GONE);
            mADetailsScrollContainer.setVisibility(View.GONE);
            mADetailsLlMenuView.setVisibility(View.GONE);
        }

    }

    /**
     * Static accessor for the shared editor, used from the rate dialog callback.
     */
    public static SharedPreferences.Editor getPrefEditor(VideoDetailsActivity videoDetailsActivity) {

        return videoDetailsActivity.preferencesEditor;
    }

    /**
     * Shows a three-step showcase over the download, share and social-share controls when the
     * "guide" preference is 0.
     */
    public void showGuide() {
        int guide = preferences.getInt("guide", 0);
        if (guide == 0) {

            FancyShowCaseView download = new FancyShowCaseView.Builder(VideoDetailsActivity.this)
                    .title("Download Video")
                    .focusBorderColor(getResources().getColor(R.color.dullWhite))
                    .focusBorderSize(5)
                    .focusOn(mADetailsIvDownloadVideoDetails).build();

            FancyShowCaseView shareWhatsapp = new FancyShowCaseView.Builder(VideoDetailsActivity.this)
                    .title("Set WhatsApp Status")
                    .focusBorderColor(getResources().getColor(R.color.dullWhite))
                    .focusBorderSize(5)
                    .focusOn(mADetailsIvShareWhatsapp).build();

            FancyShowCaseView shareOtherApps = new FancyShowCaseView.Builder(VideoDetailsActivity.this)
                    .title("Share Social Media")
                    .focusBorderColor(getResources().getColor(R.color.dullWhite))
                    .focusBorderSize(5)
                    .focusShape(me.toptas.fancyshowcase.FocusShape.ROUNDED_RECTANGLE)
                    .focusOn(mLayoutShare).build();


            FancyShowCaseQueue sequence = new FancyShowCaseQueue();

            sequence
                    .add(download)
                    .add(shareWhatsapp)
                    .add(shareOtherApps)
                    .show();

            // Marked done as soon as the queue starts, so the guide appears once even if the user
            // skips through it.
            preferencesEditor.putInt("guide", 1);
            preferencesEditor.apply();

        }
    }

    /**
     * ButterKnife routes clicks from the listed ids here, and the switch dispatches on
     * view.getId().
     */
    @OnClick({R.id.mADetailsIvShareWhatsapp, R.id.mADetailsIvDownloadVideoDetails,
            R.id.mADetailsIvBackVideoList, R.id.mADetailsIvShare, R.id.mADetailsIvClose,
            R.id.mBtnErrorRetry, R.id.mIvTwitter, R.id.mIvFacebook, R.id.mIvFwhatsapp,
            R.id.mIvWhatsapp, R.id.mIvGallery, R.id.mIvOther})
    @SuppressLint("NewApi")
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.a_details_iv_video_back: {
                openActivity(MainActivity.class);
                finish();
            }
            break;
            // Rebuilds the same request as onCreate, so a retry repeats the first load.
            case R.id.btn_error_retry: {
                RelatedVideoRequest request = new RelatedVideoRequest();
                request.setVId(video.getVId());
                request.setPhoneId(Integer.parseInt(PrefsUtils.getString(VideoDetailsActivity.this, "video_details", "user_id", "0")));
                request.setUserId(Integer.parseInt(PrefsUtils.getString(VideoDetailsActivity.this, "video_details", "user_id", "0")));
                loadRelatedVideos(request);

            }
            break;
            // These cases each store a target package in sharePackage and pass it to shareVideoTo,
            // which needs that app installed and a downloaded file.
            case R.id.ll_share_facebook: {
                sharePackage = "com.facebook.katana";
                shareVideoTo(sharePackage);
            }
            break;
            case R.id.ll_share_link: {
                sharePackage = "com.bsb.hike";
                shareVideoTo(sharePackage);
            }
            break;
            case R.id.ll_instagram: {
                sharePackage = "com.instagram.android";
                shareVideoTo(sharePackage);
            }
            break;
            case R.id.ll_copy_link: {
                sharePackage = "com.facebook.orca";
                shareVideoTo(sharePackage);
            }
            break;
            case R.id.ll_more_share: {

                // Opens the general share flow only when downloadedFile carries the current
                // video's name; a file with another name does nothing, and no file shows a toast.
                if (downloadedFile != null) {
                    String videoName = videoFileName();
                    String downloadVideoName = downloadedFile.getName();
                    if (videoName.equals(downloadVideoName)
                    ) {
                        shareFile(downloadedFile);
                    }

                } else {
                    showToast(R.string.error_no_video_file);
                }
            }
            break;

            case R.id.a_details_ll_view_reportss: {
                finish();
            }
            break;

            case R.id.a_details_iv_download_video_details:
                // Opens an existing download in a video player with a read grant; otherwise
                // downloads with no auto-share target, asking for storage permission first when it
                // is missing.
                if (downloadedFile != null) {
                    // The authority here is built from the package name while shareFileToApp reads
                    // R.string.authority; FileProvider needs each to match a provider declared in
                    // the manifest.
                    Uri uri = FileProvider.getUriForFile(VideoDetailsActivity.this, getPackageName() + ".fileprovider", downloadedFile);
                    Intent i = new Intent(Intent.ACTION_VIEW, uri);
                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    i.setDataAndType(uri, "video/mp4");
                    startActivity(i);
                } else if (hasStoragePermission()) {
                    downloadVideo("");
                } else {
                    requestStoragePermission();
                }

                break;
            case R.id.a_details_iv_share_whatsapp: {
                String myPackage = "com.whatsapp";

                // Needs the target app installed; without a file it downloads with this package so
                // onDownloadComplete shares the result.
                if (isAppInstalled(getApplicationContext(), myPackage)) {
                    if (downloadedFile != null) {
                        // Both branches end in shareToWhatsApp, because shareDownloadedFile only
                        // delegates to it.
                        if (!SplashActivity.pendingMessage.equals(""))
                            shareDownloadedFile(downloadedFile);
                        else {
                            shareToWhatsApp(downloadedFile);
                        }
                    } else if (hasStoragePermission()) {
                        downloadForPackage(myPackage);
                    } else {
                        requestStoragePermission();
                    }

                } else {
                    showToast(getString(R.string.error_no_whatsapp));

                }
            }
            break;

            case R.id.a_details_iv_vmenu_details: {
                showShareMenu();
            }
            break;
            default: {

            }
        }
    }

    /**
     * Bottom sheet with item id 1 for reporting and id 2 for the privacy policy;
     * onSheetItemSelected switches on those ids.
     */
    public final void showShareMenu() {

        BottomSheetMenu menu = new BottomSheetMenu(this);
        menu.add(0, 1, 0, getString(R.string.action_report))
                .setIcon(R.drawable.ic_report);
        menu.add(0, 2, 0, getString(R.string.action_share_pp))
                .setIcon(R.drawable.ic_share);

        new BottomSheet.Builder(VideoDetailsActivity.this)
                .setMenu(menu)
                .setListener(new BottomSheetListener() {
                    @Override
                    public void onSheetDismissed(@NonNull BottomSheet sheet, Object tag, int dismissEvent) {

                    }

                    @Override
                    public void onSheetShown(@NonNull BottomSheet bottomSheetLayout, Object tag) {

                    }

                    @Override
                    public void onSheetItemSelected(@NonNull BottomSheet sheet, @NonNull MenuItem item, Object tag) {
                        switch (item.getItemId()) {
                            case 1:
                                // The first three entries of report_text become radio buttons with
                                // ids 0 to 2, so the array needs at least three entries; id 0
                                // still differs from View.NO_ID, which is -1.
                                final String[] radioReports = getResources().getStringArray(R.array.report_text);
                                MaterialDialog.Builder builder =
                                        new MaterialDialog.Builder(VideoDetailsActivity.this)
                                                .title("Report")
                                                .customView(R.layout.row_report, true)
                                                .autoDismiss(false)
                                                .positiveText("OK")
                                                .negativeText("Cancel");

                                final MaterialDialog dialog = builder.build();
                                View view = dialog.getCustomView();
                                final RadioGroup radioGroup = view.findViewById(R.id.mR1);
                                final EditText mInputDesc = view.findViewById(R.id.mInputDesc);

                                for (int i = 0; i <= 2; i++) {
                                    RadioButton radioButton = new RadioButton(VideoDetailsActivity.this);
                                    radioButton.setId(i);
                                    radioButton.setTypeface(typeface);
                                    radioButton.setText(radioReports[i]);
                                    radioGroup.addView(radioButton);

                                }
                                dialog.show();

                                builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull com.afollestad.materialdialogs.DialogAction which) {

                                        // With autoDismiss off, a missing reason shows a snackbar
                                        // and an empty description sets a field error, both
                                        // leaving the dialog open; only a valid form cancels it
                                        // and sends the report.
                                        int selectedId = radioGroup.getCheckedRadioButtonId();
                                        int videoId = video.getVId();

                                        if (selectedId == View.NO_ID) {
                                            showSnackbar(mADetailsLlMainView, getString(R.string.error_no_radio_report));
                                        } else if (isNullOrEmpty(mInputDesc.getText().toString().trim())) {
                                            mInputDesc.requestFocus();
                                            mInputDesc.setError(getString(R.string.error_vendor_description_seller));
                                        } else {
                                            dialog.cancel();
                                            ReportRequest request = new ReportRequest();
                                            request.setReportDescription(mInputDesc.getText().toString().trim());

                                            // Reads the checked button's label through its index
                                            // in the group and sends that text as the report
                                            // content.
                                            if (radioGroup.getCheckedRadioButtonId() != View.NO_ID) {
                                                int id = radioGroup.getCheckedRadioButtonId();
                                                View radioButton = radioGroup.findViewById(id);
                                                int radioId = radioGroup.indexOfChild(radioButton);
                                                RadioButton btn = (RadioButton) radioGroup.getChildAt(radioId);
                                                request.setReportVContent((String) btn.getText());
                                            }
                                            request.setReportVId(videoId);

                                            reportVideo(request);
                                        }

                                    }
                                });
                                builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull com.afollestad.materialdialogs.DialogAction which) {
                                        dialog.cancel();
                                    }
                                });
                                break;
                            case 2:
                                openActivity(PrivacyPolicyActivity.class);

                                break;
                        }
                    }
                })
                .show();


    }

    /**
     * Request code 1 used here is the one onRequestPermissionsResult matches.
     */
    public final boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public final void requestStoragePermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    /**
     * Thin wrapper that starts a download whose completion shares to myPackage.
     */
    public final void downloadForPackage(String myPackage) {
        downloadVideo(myPackage);


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 1) {
            // A grant starts a plain download with an empty package, so a share that asked for
            // permission does not resume the share; the user taps again to share.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadVideo("");
            } else {
                showSnackbar(mADetailsLlMainView, getString(R.string.error_storage_permission));
            }
        }
    }

    /**
     * Static no-op passed as the start-or-resume listener by method reference.
     */
    public static void onDownloadStarted() {

    }

    /**
     * Example: id 42 and title "Rain/Night" give "42_Rain_Night.mp4"; a null title becomes
     * "42_null.mp4" through String.valueOf. Slashes become underscores so the title can't form
     * subfolders; the same name is matched in refreshDownloadState, shareFileToApp and the share
     * click.
     */
    private String videoFileName() {
        String title = String.valueOf(video.getVTitle()).replace('/', '_').replace('\\', '_');
        return video.getVId() + "_" + title + ".mp4";
    }

    /**
     * Skips the download when findDownloadedFile already has a file of this name; otherwise
     * fetches the base URL plus the video path into downloadDirectory. myPackage is empty for a
     * plain download or names the app to share to on completion.
     */
    public final void downloadVideo(final String myPackage) {
        File existingFile = findDownloadedFile(videoFileName());
        if (existingFile == null) {
            showToast(getString(R.string.msg_download_video));

            PRDownloader.download(
                    TheVideoStatusApp.getInstance().getString(R.string.api_base_url) + video.getVPath(),
                    downloadDirectory.getAbsolutePath(),
                    videoFileName())
                    .build()
                    .setOnStartOrResumeListener(VideoDetailsActivity::onDownloadStarted)
                    .setOnPauseListener(() -> {
                        onDownloadFinished();
                    }).setOnCancelListener(new DownloadRequestListener(VideoDetailsActivity.this))
                    .setOnProgressListener(new OnProgressListener() {
                        @Override
                        public void onProgress(Progress progress) {
                            // Whole-number percent: 5,000,000 of 20,000,000 bytes gives 25. The
                            // multiply is done in long so large files don't overflow int; a
                            // totalBytes of 0 makes the division throw ArithmeticException.
                            long value = (progress.currentBytes * 100L) / progress.totalBytes;
                            // A notifier is built for each progress event and given the percent as
                            // text along with the title.
                            new ProgressNotifier(VideoDetailsActivity.this)
                                    .showProgress(String.valueOf(value),
                                            video.getVTitle(),
                                            getString(R.string.msg_video_download));
                        }
                    })
                    .start(new OnDownloadListener() {
                        @Override
                        public void onDownloadComplete() {
                            downloadStatus = 0;
                            // Rebuilt from the same directory and name the request used, then
                            // passed to MediaScanner and stored as downloadedFile so later share
                            // and open taps find it.
                            File file = new File(
                                    downloadDirectory,
                                    videoFileName());
                            new MediaScanner(VideoDetailsActivity.this, file);
                            showToast(getString(R.string.info_downloaded));
                            downloadedFile = file;
                            mADetailsIvDownloadVideoDetails.setImageResource(R.drawable.ic_download_active);

                            // Only the package compared here triggers an automatic share; an empty
                            // package just finishes.
                            if (myPackage.equals("com.whatsapp")) {
                                shareToWhatsApp(file);
                            }
                        }

                        @Override
                        public void onError(Error error) {
                            // Restores the idle icon so the user can try the download again.
                            downloadStatus = 0;
                            showToast(getString(R.string.error_in_server_error));
                            mADetailsIvDownloadVideoDetails.setImageResource(R.drawable.ic_download);

                        }
                    });
        } else {
            // An existing file is not assigned to downloadedFile here; refreshDownloadState does
            // that on resume.
            showToast(getString(R.string.warning_already_download));
        }


    }

    public static void onDownloadFinished() {

    }

    /**
     * Offline calls go straight to showLoadError, which shows the retry button. Online, a true
     * status fills the list, while a false status or empty body shows the server message or a
     * generic error as a snackbar.
     */
    public void loadRelatedVideos(RelatedVideoRequest request) {

        if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            showRelatedLoading(R.string.fetching_video);
            apiService.getRelatedVideos(request).enqueue(new Callback<VideoResponse>() {
                @Override
                public void onResponse(Call<VideoResponse> call, Response<VideoResponse> response) {
                    if (response.body() != null) {
                        if (response.body().getStatus()) {
                            onRelatedLoaded(response.body());
                        } else
                            showRelatedError(108, response.body().getMessage());
                    } else
                        showRelatedError(108, getString(R.string.error_in_server_error));
                }

                @Override
                public void onFailure(Call<VideoResponse> call, Throwable t) {
                    showRelatedError(108, TheVideoStatusApp.getInstance().getString(R.string.error_not_connect_server));
                }
            });
        } else {
            showLoadError();
        }
    }

    /**
     * Shows the full-screen loader while the report is sent; success hides it in onReportResponse,
     * failure hides it in showRelatedError.
     */
    public void reportVideo(ReportRequest request) {

        if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            mLoader.setVisibility(View.VISIBLE);
            apiService.reportVideo(request).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    if (response.body() != null) {
                        if (response.body().getStatus()) {
                            onReportResponse(response.body());
                        } else
                            showRelatedError(109, response.body().getMessage());
                    } else
                        showRelatedError(109, getString(R.string.error_in_server_error));
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    showRelatedError(109, TheVideoStatusApp.getInstance().getString(R.string.error_not_connect_server));
                }
            });
        } else {
            showLoadError();
        }
    }

    /**
     * Posts a "view" action; a true status bumps the shown count, a false status is dropped
     * without a message, and an empty body or a failed call shows a snackbar.
     */
    public void sendViewRequest(ViewRequest request) {

        if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            apiService.postVideoAction(request).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    if (response.body() != null) {
                        if (response.body().getStatus()) {
                            onViewCounted(response.body());
                        }
                    } else
                        showRelatedError(110, getString(R.string.error_in_server_error));
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    showRelatedError(110, TheVideoStatusApp.getInstance().getString(R.string.error_not_connect_server));
                }
            });
        } else {
            showLoadError();
        }
    }

    /**
     * Shared failure path for all three requests: hides both the related spinner and the loader,
     * then shows the message as a snackbar.
     */
    public void showRelatedError(int errorCode, String message) {
        hideRelatedLoading();
        if (mLoader != null) {
            mLoader.setVisibility(View.GONE);
        }
        showSnackbar(mADetailsLlMainView, message);
    }

    /**
     * Used when offline; unlike showRelatedError it also reveals the retry button.
     */
    public void showLoadError() {
        hideRelatedLoading();
        if (mLoader != null) {
            mLoader.setVisibility(View.GONE);
        }
        mBtnErrorRetry.setVisibility(View.VISIBLE);
        showToast(getString(R.string.error_no_internet));
    }

    /**
     * Runs after each successful related load, retries included. An empty or missing list leaves
     * relatedVideos empty and shows the retry button.
     */
    @SuppressLint("NewApi")
    public void onRelatedLoaded(VideoResponse videoResponse) {
        hideRelatedLoading();
        mBtnErrorRetry.setVisibility(View.GONE);
        relatedVideos.clear();

        if (videoResponse == null || videoResponse.getData() == null || videoResponse.getData().size() == 0) {
            mBtnErrorRetry.setVisibility(View.VISIBLE);
        } else {
            relatedVideos.addAll(videoResponse.getData());
        }

        // The layout manager and adapter are set again on each call; nested scrolling is off
        // because the list sits inside a ScrollView, and change animations are off for item
        // updates.
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(
                VideoDetailsActivity.this, LinearLayoutManager.VERTICAL, false);
        mADetailsRvRelatedList.setLayoutManager(layoutManager);

        mADetailsRvRelatedList.setNestedScrollingEnabled(false);
        ((SimpleItemAnimator) mADetailsRvRelatedList.getItemAnimator()).setSupportsChangeAnimations(false);
        mADetailsRvRelatedList.setAdapter(relatedAdapter);

    }

    public void onReportResponse(BaseResponse body) {

        if (mLoader != null) {
            mLoader.setVisibility(View.GONE);
        }
        showToast(body.getMessage());
    }

    /**
     * Hides the retry button while a request runs.
     */
    public void showRelatedLoading(int resId) {
        if (mProgressBarRelated != null) {
            mProgressBarRelated.setVisibility(View.VISIBLE);
        }
        mBtnErrorRetry.setVisibility(View.GONE);
    }

    public void hideRelatedLoading() {
        if (mProgressBarRelated != null) {
            mProgressBarRelated.setVisibility(View.GONE);
        }
    }


    /**
     * Returns result code 2 with the current view count, which onViewCounted may have raised, and
     * echoes the caller's "VIDEO_POSITION" as "POS", defaulting to 0, so the caller can update
     * that entry.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("VIDEOPOS", video.getVView());
        intent.putExtra("POS", getIntent().getIntExtra("VIDEO_POSITION", 0));
        setResult(2, intent);
        finish();
        super.onBackPressed();

    }

    /**
     * Runs on every resume. It records each file name in downloadDirectory and, if one equals
     * videoFileName, points downloadedFile at it; if none matches, downloadedFile keeps its
     * earlier value.
     */
    public final void refreshDownloadState() {
        downloadedFileNames.clear();
        if (downloadDirectory != null) {

            // listFiles returns null when the directory can't be listed, which skips the scan.
            if (downloadDirectory.listFiles() != null) {
                File files[] = downloadDirectory.listFiles();
                int length = files != null ? files.length : 0;
                for (int i = 0; i < length; i++) {
                    downloadedFileNames.add(files[i].getName());
                    String name = videoFileName();
                    if (name.equals(files[i].getName())) {
                        downloadedFile = new File(downloadDirectory, files[i].getName());
                    }
                }

            }


            // Sets the active icon when downloadedFile's name is among the listed names and stops;
            // each non-matching name before it sets the idle icon. Example: names "a.mp4" then
            // "42_x.mp4" with downloadedFile "42_x.mp4" set idle, then active.
            for (int i = 0; i < downloadedFileNames.size(); i++) {
                File file = downloadedFile;
                if (file != null) {
                    if (mADetailsIvDownloadVideoDetails != null) {
                        String value = file.getName();
                        if (value.equals(downloadedFileNames.get(i))) {
                            mADetailsIvDownloadVideoDetails.setImageResource(R.drawable.ic_download_active);
                            break;
                        } else {
                            mADetailsIvDownloadVideoDetails.setImageResource(R.drawable.ic_download);
                        }
                    }
                }
            }
        }

    }

    /**
     * Passes the file straight to shareToWhatsApp.
     */
    public final void shareDownloadedFile(File downloadedFile) {
        shareToWhatsApp(downloadedFile);

    }

    /**
     * Requires the target app installed and a downloadedFile with a non-empty name; both branches
     * of the pendingMessage check call shareFileToApp.
     */
    public void shareVideoTo(String packageName) {
        if (isPackageInstalled(packageName)) {

            if (downloadedFile != null && !downloadedFile.getName().equals("")) {
                if (!SplashActivity.pendingMessage.equals("")) {
                    shareFileToApp(packageName);

                } else {
                    shareFileToApp(packageName);

                }
            } else {
                showToast(R.string.error_no_video_file);
            }
        } else {
            showToast(R.string.error_no_whatsapp);
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for an absent package, turned into false here;
     * on newer Android releases the result also depends on the app's declared package visibility.
     */
    public boolean isPackageInstalled(String packagename) {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_META_DATA);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Precondition: downloadedFile is not null, since its name is read at once. The share goes out
     * only when that name matches the current video; otherwise nothing happens.
     */
    public final void shareFileToApp(String packageName) {
        String videoName = videoFileName();
        String downloadVideoName = downloadedFile.getName();
        if (videoName.equals(downloadVideoName)
        ) {
            Intent share = new Intent();
            // setFlags replaces all flags with the read grant, letting the receiving app open the
            // content URI.
            share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            share.setAction(Intent.ACTION_SEND);
            share.setType("video/*");
            share.putExtra(
                    Intent.EXTRA_TEXT,
                    getString(R.string.share_text)
            );
            share.putExtra(
                    Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(this, getString(R.string.authority), downloadedFile)
            );
            // Restricting to one package skips the chooser; if that app has no matching activity
            // the catch shows a toast.
            share.setPackage(packageName);

            try {
                startActivity(share);
            } catch (android.content.ActivityNotFoundException ex) {
                showToast("No App Found, Please install it.");
            }
        }
    }

    /**
     * On API 23 and lower the player is released in onPause, so it is rebuilt here; later releases
     * build it in onStart and this only covers a missing player. refreshDownloadState runs on each
     * resume so a file saved meanwhile is picked up.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Util.SDK_INT <= Build.VERSION_CODES.M || player == null) {
            initializePlayer();
        }
        refreshDownloadState();
    }

    /**
     * From API 24 an activity can be paused yet visible in multi-window mode, so release waits for
     * onStop there.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (Util.SDK_INT < Build.VERSION_CODES.N) {
            releasePlayer();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only a notification extra swaps the video. The player is released first because
        // initializePlayer does nothing while a player exists; the new video starts from its
        // beginning, and the old video's file is no longer this screen's download.
        if (intent.getSerializableExtra("noti_video_data") != null) {
            video = (VideoResponse.VideoModel) intent.getSerializableExtra("noti_video_data");
            mADetailsTxtVideoTitleDetails.setText(video.getVTitle());
            mADetailsTxtCategoryAndViewCountDetails.setText(String.format("%s views", video.getVView()));
            releasePlayer();
            resumeWindow = 0;
            resumePosition = 0L;
            downloadedFile = null;
            mADetailsIvDownloadVideoDetails.setImageResource(R.drawable.ic_download);
            initializePlayer();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // On API 24 and later the player lives from onStart to onStop.
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            initializePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            releasePlayer();
        }
    }

    @Override
    public void onDestroy() {
        // Last release point; releasePlayer does nothing when the player is already gone.
        super.onDestroy();
        releasePlayer();
    }


    /**
     * Rewinds to the start before stopping, so the next resume replays the clip from the
     * beginning, and lets the screen turn off again.
     */
    public void pausePlayer() {
        if (player != null) {
            player.seekTo(0);
            player.setPlayWhenReady(false);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Each resume calls recordView, so every play tap sends a view request.
     */
    public void resumePlayer() {

        if (player != null) {
            player.setPlayWhenReady(true);
            recordView();
        }
    }

    public void releasePlayer() {
        if (player != null) {
            // Remember where playback stopped so it can resume there
            resumePosition = player.getCurrentPosition();
            resumeWindow = player.getCurrentMediaItemIndex();
            // Removing the listener and nulling the field let initializePlayer build a fresh
            // player next time.
            player.removeListener(playerListener);
            player.release();
            player = null;
        }
    }

    /**
     * Keeps the screen on during playback, then, when online and the video has a category and
     * title, sends a view with the device's ANDROID_ID and adds the video to history. Offline only
     * shows a toast, so no history entry is made.
     */
    public final void recordView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            if (video != null) {
                if (!BaseActivity.isNullOrEmpty(video.getVCategory()) && !BaseActivity.isNullOrEmpty(video.getVTitle())) {
                    ViewRequest viewRequest = new ViewRequest();
                    viewRequest.setPhoneId(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
                    viewRequest.setType("view");
                    viewRequest.setVideoId(video.getVId());
                    sendViewRequest(viewRequest);

                    // The isInHistory check keeps each video out of the history database more than
                    // once.
                    if (!videoDatabase.isInHistory(String.valueOf(video.getVId()), video.getVCategory(), video.getVTitle())) {
                        videoDatabase.addToHistory(video);
                    }
                } else showToast(getString(R.string.error_in_server_error));
            }
        } else {
            showToast(getString(R.string.error_network_offline));
        }
    }

    /**
     * Example: a stored count "41" shows "42 views" and becomes "42". A count that isn't an
     * integer, such as "1.2K", throws NumberFormatException, which is caught, leaving text and
     * model unchanged.
     */
    public void onViewCounted(BaseResponse body) {
        try {
            mADetailsTxtCategoryAndViewCountDetails.setText(String.format("%d views", Integer.parseInt(video.getVView())+1));
            video.setVView(String.valueOf(Integer.parseInt(video.getVView())+1));
        } catch (NumberFormatException e) {
        }
    }

    /**
     * Returns early while a player exists, so overlapping calls from onStart and onResume build
     * only one.
     */
    public final void initializePlayer() {
        if (player != null) {
            return;
        }

        playerListener = new VideoDetailsActivity.PlayerEventListener();

        player = new ExoPlayer.Builder(this).build();
        playerView.setPlayer(player);

        // A video whose isCFVPath is true plays getCFVPath as given; otherwise its path is
        // appended to the api_base_url string, the same base the download uses.
        com.google.android.exoplayer2.MediaItem mediaItem =
                com.google.android.exoplayer2.MediaItem.fromUri(video.isCFVPath() ? video.getCFVPath() : TheVideoStatusApp.getInstance().getString(R.string.api_base_url) + video.getVPath());
        player.setMediaItem(mediaItem);

        // ExoPlayer's repeat-all mode, so the single clip loops.
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        player.setPlayWhenReady(playWhenReady);
        // Restores the spot saved by releasePlayer; both values are 0 for a fresh screen or a new
        // video.
        player.seekTo(resumeWindow, resumePosition);
        player.addListener(playerListener);
        // prepare starts loading, and with playWhenReady true playback begins once enough media is
        // buffered.
        player.prepare();
        // Binds the play control to this activity's toggle for each new player.
        playPauseView.setOnClickListener(this::togglePlayback);
    }

}
