/*
 * Takes a video model and list position through its arguments, inflates the layout, fills title,
 * counters and avatar, and wires click handlers that read the model at click time. Each instance
 * plays through its own ExoPlayer, but all of them read through one static SimpleCache built on
 * first attach, so media cached by one instance can serve another with the same URI. Building and
 * releasing the player follows Util.SDK_INT. releasePlayer saves the play flag, position and item
 * index, and the next initializePlayer restores them. When playback ends, the listener rewinds and
 * asks a Home or Popular parent to play the next video.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;

import in.evlevo.shortvideoapp.BaseActivity;
import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.TheVideoStatusApp;
import in.evlevo.shortvideoapp.category.HomeFragmentNew;
import in.evlevo.shortvideoapp.category.MainActivity;
import in.evlevo.shortvideoapp.category.PopularFragmentNew;
import in.evlevo.shortvideoapp.category.model.VideoResponse;
import in.evlevo.shortvideoapp.user.UserVideoListActivity;
import in.evlevo.shortvideoapp.videodetails.TikTokVideoActivityNew;

import java.io.File;

/**
 * Shows one video from a serialized model, with its player, counters and like, download and share
 * buttons. Like, download and share go to a HomeFragmentNew or PopularFragmentNew parent, or to a
 * TikTokVideoActivityNew host; any other parent gets no call.
 */
public class VideoPlayerFragment extends Fragment {
    /**
     * Argument keys used by both newInstance and onCreate.
     */
    private static final String KEY_VIDEO_MODEL = "videoModel";
    private static final String KEY_VIDEO_POSITION = "position";
    /**
     * Static, so one instance serves the whole process; it is created once in onAttach and passed
     * to the SimpleCache when that is built.
     */
    public static StandaloneDatabaseProvider databaseProvider = null;
    /**
     * Static and built at most once, in the first onAttach; every fragment's player reads through
     * this same cache.
     */
    public static com.google.android.exoplayer2.upstream.cache.SimpleCache downloadCache = null;
    /**
     * Null whenever no player is built: initializePlayer only builds when it is null, and
     * releasePlayer sets it back to null.
     */
    public com.google.android.exoplayer2.ExoPlayer player = null;
    /**
     * Kept so that releasePlayer removes the same listener instance that was added; a new one is
     * made for each player.
     */
    public PlayerEventListener playerListener = null;
    public VideoResponse.VideoModel videoModel;
    /**
     * List index handed back to the parent or host in like, download and share calls.
     */
    public int position;
    /**
     * This field and the two below hold playback state across player rebuilds: releasePlayer saves
     * them and initializePlayer applies them. The defaults start paused at time 0 of item 0.
     */
    public boolean playWhenReady = false;
    public int windowIndex = 0;
    public long resumePosition = 0;
    /**
     * 150 * 1000 * 1000 = 150,000,000 bytes, computed as an int and widened. Only the instance
     * whose onAttach builds the shared cache supplies the evictor's limit.
     */
    public long cacheMaxBytes = 150 * 1000 * 1000;
    /**
     * These view fields are bound in onCreateView and are null before it; populateViews and the
     * player code need them set.
     */
    public PlayerView playerView;
    public TextView titleView, categoryView, languageView, likeCountView, downloadCountView,
            shareCountView, userInitial;
    public RelativeLayout userLayout;
    public ImageView userImage, likeButton, downloadButton, shareButton, playPauseIcon;
    /**
     * Set in onAttach only for a TikTokVideoActivityNew or MainActivity host. It is dereferenced
     * for the cache directory, resources and toasts, so the host must be one of those two.
     */
    public BaseActivity activity;

    /**
     * The model is stored as a Serializable under KEY_VIDEO_MODEL, and onCreate reads it back together
     * with the position.
     */
    public static VideoPlayerFragment newInstance(int position, VideoResponse.VideoModel model) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_VIDEO_MODEL, model);
        args.putInt(KEY_VIDEO_POSITION, position);
        VideoPlayerFragment fragment = new VideoPlayerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Below 24 on Util.SDK_INT, this is the only place a player gets built. At 24 and above, onStart
        // builds it and this call only covers a missing player. initializePlayer returns early
        // when a player exists, so the two paths never build two players.
        if (com.google.android.exoplayer2.util.Util.SDK_INT < Build.VERSION_CODES.N || player == null) {
            initializePlayer();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with onStop at 24 and above. Below 24, onResume and onPause handle building and releasing
        // instead.
        if (com.google.android.exoplayer2.util.Util.SDK_INT >= Build.VERSION_CODES.N) {
            initializePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (com.google.android.exoplayer2.util.Util.SDK_INT >= Build.VERSION_CODES.N) {
            releasePlayer();
        }
    }

    /**
     * Prefers a downloaded copy at external storage/app name/id_title.mp4; for example, id 42 and
     * title Sunset give 42_Sunset.mp4. That local path is returned for both media and thumbnail
     * requests. When no copy exists, true picks the video URL and false picks the thumbnail URL.
     */
    public final String getVideoSource(boolean isMedia) {
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "/" + activity.getResources().getString(R.string.app_name));
        // Creates the app folder when it is missing; mkdir makes only that last level.
        if (!file.exists() && !file.isDirectory()) {
            file.mkdir();
        }
        File newFile = new File(file, videoModel.getVId() + "_" + videoModel.getVTitle() + ".mp4");
        if (newFile.exists()) {
            return newFile.getAbsolutePath();
        } else {
            if (isMedia) {
                // A CFV path is used as it is, while the plain video path and the thumbnail path
                // are relative and get the API base URL prefixed.
                if (videoModel.isCFVPath()) {
                    return videoModel.getCFVPath();
                } else {
                    return TheVideoStatusApp.getInstance().getString(R.string.api_base_url) + videoModel.getVPath();
                }
            } else {
                return TheVideoStatusApp.getInstance().getString(R.string.api_base_url) + videoModel.getVThumbnail();
            }
        }
    }

    /**
     * Needs videoModel from onCreate and every view from onCreateView, which is why onCreateView
     * calls it last. The handlers read videoModel and position when clicked, not when they are
     * wired.
     */
    public final void populateViews() {
        // The first line is the title as TextUtils2.capitalizeWords returns it, and the second is
        // a bullet and the count; for example, a view count of 120 gives "• 120 Views".
        titleView.setText(TextUtils2.capitalizeWords(videoModel.getVTitle()) + "\n" + "\u2022"+" " + videoModel.getVView()+" Views");
        categoryView.setText(videoModel.getVCategory());
        languageView.setText(videoModel.getVLanguage());
        likeCountView.setText(String.format("%d", videoModel.getmLikeCount()));
        downloadCountView.setText(String.format("%d", videoModel.getmDownloadCount()));
        shareCountView.setText(String.format("%d", videoModel.getmShareCount()));
        // Only 1 counts as liked; any other value shows the outline icon.
        if (videoModel.getmLike() == 1) {
            likeButton.setImageResource(R.drawable.ic_like_filled_icon);
        } else {
            likeButton.setImageResource(R.drawable.ic_like_border_icon);
        }
        String userImgPath = "";
        // Stays empty without user info, which selects the initial-letter branch below.
        if (videoModel.getUserInfo().size() != 0) {
            userImgPath = videoModel.getUserInfo().get(0).getmUserImg();
        }
        // An empty path and the bare "/users/" value both fall back to the initial.
        if (!userImgPath.isEmpty() && !userImgPath.equals("/users/")) {
            BaseActivity.loadImage(activity, userImage, TheVideoStatusApp.getInstance().getString(R.string.api_base_url) + userImgPath, R.drawable.user_icon, R.drawable.user_icon);
            userImage.setVisibility(View.VISIBLE);
            userInitial.setVisibility(View.GONE);
        } else {
            // Requires a non-empty username, because substring(0, 1) throws on an empty one.
            String firstLetter = videoModel.getmUsername().substring(0, 1);
            firstLetter = firstLetter.toUpperCase();
            userInitial.setText(firstLetter);
            userImage.setVisibility(View.GONE);
            userInitial.setVisibility(View.VISIBLE);
        }

        userLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without user info the tap does nothing.
                if (videoModel.getUserInfo().size() != 0) {
                    Intent intent = new Intent(getActivity(), UserVideoListActivity.class);
                    intent.putExtra("userInfo", videoModel.getUserInfo().get(0));
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
            }
        });

        likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
                    // The parent fragment wins over the host: Home first, then Popular, then a
                    // TikTokVideoActivityNew host. Any other setup only refreshes the icon and
                    // count.
                    if (getParentFragment() != null && getParentFragment() instanceof HomeFragmentNew)
                        ((HomeFragmentNew) getParentFragment()).toggleLike(position);
                    else if (getParentFragment() != null && getParentFragment() instanceof PopularFragmentNew) {
                        ((PopularFragmentNew) getParentFragment()).toggleLike(position);
                    } else if (activity instanceof TikTokVideoActivityNew)
                        ((TikTokVideoActivityNew) activity).toggleLike(position);
                    // Both branches read videoModel after the parent call. This fragment changes
                    // neither the like flag nor the count itself, so the display shows whatever
                    // the model holds at that moment.
                    if (videoModel.getmLike() == 1) {
                        likeButton.setImageResource(R.drawable.ic_like_filled_icon);
                        likeCountView.setText(String.format("%d", videoModel.getmLikeCount()));
                    } else {
                        likeButton.setImageResource(R.drawable.ic_like_border_icon);
                        likeCountView.setText(String.format("%d", videoModel.getmLikeCount()));
                    }
                } else {
                    // Offline taps only show a toast; nothing is sent to the parent.
                    activity.showToast(getString(R.string.network_available));
                }
            }
        });

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
                    if (getParentFragment() != null && getParentFragment() instanceof HomeFragmentNew)
                        ((HomeFragmentNew) getParentFragment()).downloadVideo(position, "download", getString(R.string.download_message));
                    else if (getParentFragment() != null && getParentFragment() instanceof PopularFragmentNew)
                        ((PopularFragmentNew) getParentFragment()).downloadVideo(position, "download", getString(R.string.download_message));
                    else if (activity instanceof TikTokVideoActivityNew)
                        ((TikTokVideoActivityNew) activity).downloadVideo(position, "download", getString(R.string.download_message));

                    // Shows the model's count plus one without writing it back. For example, 7
                    // shows 8, and a second tap still shows 8 unless the model changed in between.
                    downloadCountView.setText(String.format("%d", videoModel.getmDownloadCount() + 1));
                } else {
                    activity.showToast(getString(R.string.network_available));
                }
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
                    if (getParentFragment() != null && getParentFragment() instanceof HomeFragmentNew)
                        ((HomeFragmentNew) getParentFragment()).shareVideo(position, getString(R.string.share_message));
                    else if (getParentFragment() != null && getParentFragment() instanceof PopularFragmentNew)
                        ((PopularFragmentNew) getParentFragment()).shareVideo(position, getString(R.string.share_message));
                    else if (activity instanceof TikTokVideoActivityNew)
                        ((TikTokVideoActivityNew) activity).shareVideo(position, getString(R.string.share_message));

                    // The same display-only plus one as the download count.
                    shareCountView.setText(String.format("%d", videoModel.getmShareCount() + 1));
                } else {
                    activity.showToast(getString(R.string.network_available));
                }
            }
        });
    }

    /**
     * The early return keeps one player per fragment across the overlapping onStart and onResume
     * calls.
     */
    public final void initializePlayer() {
        if (player != null)
            return;
        playerListener = new PlayerEventListener();
        // Reads go through the shared cache first; on a miss, DefaultDataSource fetches the data,
        // which is cached for later reads.
        com.google.android.exoplayer2.upstream.cache.CacheDataSource.Factory cacheDataSourceFactory = new com.google.android.exoplayer2.upstream.cache.CacheDataSource.Factory()
                .setCache(downloadCache).setUpstreamDataSourceFactory(new com.google.android.exoplayer2.upstream.DefaultDataSource.Factory(activity));
        player = new com.google.android.exoplayer2.ExoPlayer.Builder(activity).setMediaSourceFactory(new com.google.android.exoplayer2.source.DefaultMediaSourceFactory(cacheDataSourceFactory)).build();

        playerView.setPlayer(player);
        // getVideoSource(true) yields a local file path when a download exists, and otherwise a
        // remote URL.
        com.google.android.exoplayer2.MediaItem mediaItem = com.google.android.exoplayer2.MediaItem.fromUri((getVideoSource(true)));
        player.setMediaItem(mediaItem);
        // The restored play flag, position and listener are set before prepare, so preparation
        // starts from the saved spot and its state changes reach the listener.
        updatePlayWhenReady(playWhenReady);
        player.seekTo(windowIndex, resumePosition);
        player.addListener(playerListener);
        player.prepare();
    }

    /**
     * Rewinds to the start and pauses but keeps the player. Without a player it does nothing,
     * leaving playWhenReady unchanged.
     */
    public void stopPlayback() {
        if (player != null) {
            player.seekTo(0);
            playWhenReady = false;
            updatePlayWhenReady(playWhenReady);
        }
    }

    /**
     * Does nothing without a player, so the flag isn't set and a later initializePlayer still uses
     * the previously saved value.
     */
    public void startPlayback() {
        if (player != null) {
            playWhenReady = true;
            updatePlayWhenReady(playWhenReady);
        }
    }

    public void releasePlayer() {
        if (player != null) {
            // State is read before release and kept in fields, where initializePlayer restores it.
            playWhenReady = player.getPlayWhenReady();
            resumePosition = player.getCurrentPosition();
            windowIndex = player.getCurrentMediaItemIndex();
            player.removeListener(playerListener);
            player.release();
            // Setting it to null lets initializePlayer build a fresh player next time.
            player = null;
        }
    }

    /**
     * The parameter shadows the field and the field isn't updated here, so callers set
     * playWhenReady first. Only visibility changes: the icon keeps whatever image was last set.
     */
    public final void updatePlayWhenReady(boolean playWhenReady) {
        if (player != null) {
            player.setPlayWhenReady(playWhenReady);
        }
        if (playWhenReady)
            playPauseIcon.setVisibility(View.GONE);
        else
            playPauseIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAttach(Context context) {
        // activity must be assigned before the cache is built, because the cache folder comes from
        // activity.getCacheDir().
        if (context instanceof TikTokVideoActivityNew)
            activity = (TikTokVideoActivityNew) context;
        else if (context instanceof MainActivity)
            activity = (MainActivity) context;
        // The static null checks make the database provider and cache process-wide, built by
        // whichever fragment attaches first.
        if (databaseProvider == null)
            databaseProvider = new StandaloneDatabaseProvider(context);
        if (downloadCache == null) {
            LeastRecentlyUsedCacheEvictor evictor = new LeastRecentlyUsedCacheEvictor(this.cacheMaxBytes);
            downloadCache = new com.google.android.exoplayer2.upstream.cache.SimpleCache(activity.getCacheDir(), evictor, databaseProvider);
        }
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments videoModel stays null and populateViews fails, so instances must come
        // from newInstance.
        if (getArguments() != null) {
            videoModel = (VideoResponse.VideoModel) getArguments().getSerializable(KEY_VIDEO_MODEL);
            position = getArguments().getInt(KEY_VIDEO_POSITION, 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Retains this instance across configuration changes, keeping the model and saved playback
        // fields. onCreateView still runs again and rebinds the views.
        setRetainInstance(true);
        View v = inflater.inflate(R.layout.fragment_video_player, container, false);
        playerView = v.findViewById(R.id.video_view);
        // Keeps the screen on while the player view is shown.
        playerView.setKeepScreenOn(true);
        titleView = v.findViewById(R.id.title);
        categoryView = v.findViewById(R.id.categoryName);
        languageView = v.findViewById(R.id.languageName);
        userLayout = v.findViewById(R.id.layoutUser);
        userImage = v.findViewById(R.id.user_picture_iv);
        userInitial = v.findViewById(R.id.userInitial);
        likeButton = v.findViewById(R.id.likeButton);
        likeCountView = v.findViewById(R.id.likeCount);
        downloadButton = v.findViewById(R.id.downloadButton);
        downloadCountView = v.findViewById(R.id.downloadCount);
        shareButton = v.findViewById(R.id.shareButton);
        shareCountView = v.findViewById(R.id.shareCount);
        playPauseIcon = v.findViewById(R.id.play_pause);
        // Starts hidden; the next updatePlayWhenReady call or surface tap sets its visibility.
        playPauseIcon.setVisibility(View.GONE);
        // A tap toggles playback. Pausing shows the play image and leaves it visible; resuming
        // shows the pause image and hides it after 400 ms. The player is set directly because
        // updatePlayWhenReady would hide the icon at once.
        playerView.getVideoSurfaceView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null) {
                    playPauseIcon.setVisibility(View.VISIBLE);
                    if (playWhenReady) {
                        playWhenReady = false;
                        player.setPlayWhenReady(playWhenReady);
                        playPauseIcon.setImageResource(R.drawable.ic_play_new);
                    } else {
                        playWhenReady = true;
                        player.setPlayWhenReady(playWhenReady);
                        playPauseIcon.setImageResource(R.drawable.ic_pause);
                        // This Handler uses the looper of the click's thread, the main thread, so
                        // the hide runs on the UI thread.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                playPauseIcon.setVisibility(View.GONE);
                            }
                        }, 400);
                    }
                }
            }
        });
        // Runs last, after every view it touches is bound.
        populateViews();
        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Below 24, the player is released here, matching the build in onResume.
        if (com.google.android.exoplayer2.util.Util.SDK_INT < Build.VERSION_CODES.N) {
            releasePlayer();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases regardless of Util.SDK_INT. releasePlayer does nothing when no player exists.
        releasePlayer();
    }

    /**
     * An inner class, so it reaches the enclosing player and parent fragment.
     */
    public class PlayerEventListener implements com.google.android.exoplayer2.Player.Listener {
        @Override
        public void onPlaybackStateChanged(int state) {
            // At the ended state, rewind and let the parent move on
            if (state == Player.STATE_ENDED) {
                if (player != null)
                    player.seekTo(0);
                // A TikTokVideoActivityNew host or any other parent gets only the rewind.
                if (getParentFragment() != null && getParentFragment() instanceof HomeFragmentNew)
                    ((HomeFragmentNew) getParentFragment()).playNextVideo();
                else if (getParentFragment() != null && getParentFragment() instanceof PopularFragmentNew)
                    ((PopularFragmentNew) getParentFragment()).playNextVideo();
            }
        }
    }
}
