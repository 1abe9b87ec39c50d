package unnamed;

import android.content.Context;
import android.content.Intent;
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

import com.google.android.exoplayer2.ui.PlayerView;

import in.evlevo.shortvideoapp.BaseActivity;
import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.TheVideoStatusApp;
import in.evlevo.shortvideoapp.category.HomeFragmentNew;
import in.evlevo.shortvideoapp.category.MainActivity;
import in.evlevo.shortvideoapp.category.PopularFragmentNew;
import in.evlevo.shortvideoapp.category.model.UserInfo;
import in.evlevo.shortvideoapp.category.model.VideoResponse;
import in.evlevo.shortvideoapp.user.UserVideoListActivity;
import in.evlevo.shortvideoapp.videodetails.TikTokVideoActivityNew;

import java.io.File;
import java.io.Serializable;

/**
 * Shows one video from a serialized model, with its player, counters and like, download and share
 * buttons. Parent actions go only to a HomeFragmentNew or PopularFragmentNew parent; any other
 * parent gets no call.
 */
public class VideoPlayerFragment extends Fragment {
    private static final String KEY_VIDEO_MODEL = "videoModel";
    private static final String KEY_VIDEO_POSITION = "position";
    /**
     * Shared by every instance. The first attach creates them, and later fragments reuse the same
     * cache.
     */
    public static CacheDatabaseHelper databaseProvider = null;
    public static com.google.android.exoplayer2.upstream.cache.e downloadCache = null;
    public com.google.android.exoplayer2.w player = null;
    public PlayerEventListener playerListener = null;
    public VideoResponse.VideoModel videoModel;
    public int position;
    public boolean playWhenReady = false;
    public int windowIndex = 0;
    public long resumePosition = 0;
    /**
     * 150 * 1000 * 1000 = 150,000,000 bytes, the LRU limit given to the evictor; this fits in an
     * int.
     */
    public long cacheMaxBytes = 150 * 1000 * 1000;
    public PlayerView playerView;
    public TextView titleView, categoryView, languageView, likeCountView, downloadCountView,
            shareCountView, userInitial;
    public RelativeLayout userLayout;
    public ImageView userImage, likeButton, downloadButton, shareButton, playPauseIcon;
    public BaseActivity activity;

    /**
     * The model is stored as a Serializable under KEY_VIDEO_MODEL, and h0 reads it back together
     * with the position.
     */
    public static VideoPlayerFragment newInstance(int position, VideoResponse.VideoModel model) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_VIDEO_MODEL, model);
        args.putInt(KEY_VIDEO_POSITION, position);
        VideoPlayerFragment fragment = new VideoPlayerFragment();
        fragment.n1(args);
        return fragment;
    }

    @Override
    public void C0() {
        super.C0();
        // Below 24 on k.a_4, this is the only place a player gets built. At 24 and above, E0
        // builds it and this call only covers a missing player. initializePlayer returns early
        // when a player exists, so the two paths never build two players.
        if (com.google.android.exoplayer2.util.k.a_4 < 24 || player == null) {
            initializePlayer();
        }
    }

    @Override
    public void E0() {
        super.E0();
        // Pairs with F0 at 24 and above. Below 24, C0 and x0 handle building and releasing
        // instead.
        if (com.google.android.exoplayer2.util.k.a_4 >= 24) {
            initializePlayer();
        }
    }

    @Override
    public void F0() {
        super.F0();
        if (com.google.android.exoplayer2.util.k.a_4 >= 24) {
            releasePlayer();
        }
    }

    /**
     * Prefers a saved copy named "<vId>_<vTitle>.mp4" in the app-named folder on external storage;
     * id 42 with title "Sea" gives ".../42_Sea.mp4". Without that file it returns the remote video
     * (isMedia true) or the thumbnail URL.
     */
    public final String getVideoSource(boolean isMedia) {
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "/" + activity.getResources().getString(R.string.app_name));
        if (!file.exists() && !file.isDirectory()) {
            file.mkdir();
        }
        File newFile = new File(file, videoModel.getVId() + "_" + videoModel.getVTitle() + ".mp4");
        if (newFile.exists()) {
            return newFile.getAbsolutePath();
        } else {
            if (isMedia) {
                // A CFV path is used as-is, while other video paths get the host prefix.
                if (videoModel.isCFVPath()) {
                    return videoModel.getCFVPath();
                } else {
                    return "https://api.clipapp.example" + videoModel.getVPath();
                }
            } else {
                return "https://api.clipapp.example" + videoModel.getVThumbnail();
            }
        }
    }

    public final void populateViews() {
        // The title is followed by a bullet line with the view count, e.g. "Sea\n• 120 Views".
        titleView.setText(TextUtils2.format(videoModel.getVTitle()) + "\n" + "\u2022"+" " + videoModel.getVView()+" Views");
        categoryView.setText(videoModel.getVCategory());
        languageView.setText(videoModel.getVLanguage());
        likeCountView.setText(String.format("%d", videoModel.getmLikeCount()));
        downloadCountView.setText(String.format("%d", videoModel.getmDownloadCount()));
        shareCountView.setText(String.format("%d", videoModel.getmShareCount()));
        if (videoModel.getmLike() == 1) {
            likeButton.setImageResource(R.drawable.ic_like_filled_icon);
        } else {
            likeButton.setImageResource(R.drawable.ic_like_border_icon);
        }
        String userImgPath = "";
        // Only the first UserInfo entry is used. An empty list leaves the path empty and shows the
        // initial instead.
        if (videoModel.getUserInfo().size() != 0) {
            userImgPath = ((UserInfo) videoModel.getUserInfo().get(0)).getmUserImg();
        }
        // A bare "/users/" counts as having no image.
        if (!userImgPath.isEmpty() && !userImgPath.equals("/users/")) {
            BaseActivity.loadImage(activity, userImage, "https://api.clipapp.example" + userImgPath, R.drawable.user_icon, R.drawable.user_icon);
            userImage.setVisibility(View.VISIBLE);
            userInitial.setVisibility(View.GONE);
        } else {
            // Needs a non-empty username, because substring(0, 1) throws on an empty string.
            String firstLetter = videoModel.getmUsername().substring(0, 1);
            firstLetter = firstLetter.toUpperCase();
            userInitial.setText(firstLetter);
            userImage.setVisibility(View.GONE);
            userInitial.setVisibility(View.VISIBLE);
        }

        userLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no user info, the click does nothing.
                if (videoModel.getUserInfo().size() != 0) {
                    Intent intent = new Intent(i(), UserVideoListActivity.class);
                    intent.putExtra("userInfo", (Serializable) videoModel.getUserInfo().get(0));
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    y1(intent);
                }
            }
        });

        likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
                    // The icon and count below are read from videoModel after the parent call, so
                    // they reflect any change the parent made to this model.
                    if (F() != null && F() instanceof HomeFragmentNew)
                        ((HomeFragmentNew) F()).toggleLike(position);
                    else if (F() != null && F() instanceof PopularFragmentNew) {
                        ((PopularFragmentNew) F()).toggleLike(position);
                    }
                    if (videoModel.getmLike() == 1) {
                        likeButton.setImageResource(R.drawable.ic_like_filled_icon);
                        likeCountView.setText(String.format("%d", videoModel.getmLikeCount()));
                    } else {
                        likeButton.setImageResource(R.drawable.ic_like_icon);
                        likeCountView.setText(String.format("%d", videoModel.getmLikeCount()));
                    }
                } else {
                    activity.showMessage(N(R.string.network_available));
                }
            }
        });

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
                    if (F() != null && F() instanceof HomeFragmentNew)
                        ((HomeFragmentNew) F()).downloadVideo(position, "download", N(R.string.download_message));
                    else if (F() != null && F() instanceof PopularFragmentNew)
                        ((PopularFragmentNew) F()).downloadVideo(position, "download", N(R.string.download_message));

                    // Shows the stored count plus one without changing videoModel here.
                    downloadCountView.setText(String.format("%d", videoModel.getmDownloadCount() + 1));
                } else {
                    activity.showMessage(N(R.string.network_available));
                }
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
                    if (F() != null && F() instanceof HomeFragmentNew)
                        ((HomeFragmentNew) F()).shareVideo(position, N(R.string.share_message));
                    else if (F() != null && F() instanceof PopularFragmentNew)
                        ((PopularFragmentNew) F()).shareVideo(position, N(R.string.share_message));

                    shareCountView.setText(String.format("%d", videoModel.getmShareCount() + 1));
                } else {
                    activity.showMessage(N(R.string.network_available));
                }
            }
        });
    }

    /**
     * Does nothing when a player exists. Otherwise it builds a player that reads through the
     * shared download cache, applies the saved play state, window and position, then prepares.
     */
    public final void initializePlayer() {
        if (player != null)
            return;
        playerListener = new PlayerEventListener();
        com.google.android.exoplayer2.upstream.cache.a.c cacheDataSourceFactory = new com.google.android.exoplayer2.upstream.cache.a.c()
                .d(downloadCache).e(new com.google.android.exoplayer2.upstream.i.b());
        player = new com.google.android.exoplayer2.w.b(activity).y(new com.google.android.exoplayer2.source.e(cacheDataSourceFactory)).x();

        playerView.setPlayer(player);
        com.google.android.exoplayer2.m mediaItem = com.google.android.exoplayer2.m.b((getVideoSource(true)));
        player.V(mediaItem);
        updatePlayWhenReady(playWhenReady);
        new StringBuilder().append("=========playWhenReady:").append(playWhenReady);
        // Receives windowIndex and resumePosition as releasePlayer last saved them; both start at
        // 0.
        player.c(windowIndex, resumePosition);
        player.p(playerListener);
        player.prepare();
    }

    public void stopPlayback() {
        if (player != null) {
            player.U(0);
            playWhenReady = false;
            updatePlayWhenReady(playWhenReady);
        }
    }

    public void startPlayback() {
        if (player != null) {
            playWhenReady = true;
            updatePlayWhenReady(playWhenReady);
        }
    }

    /**
     * Saves state into the fields initializePlayer reads, then detaches the listener.
     */
    public void releasePlayer() {
        if (player != null) {
            playWhenReady = player.g();
            resumePosition = player.O();
            windowIndex = player.t();
            player.s(playerListener);
            player.P0();
            // Clearing the field lets initializePlayer build again, since it returns early while a
            // player exists.
            player = null;
        }
    }

    /**
     * The icon is hidden while playing and shown while paused. It is updated even when there is no
     * player.
     */
    public final void updatePlayWhenReady(boolean playWhenReady) {
        if (player != null) {
            player.v(playWhenReady);
        }
        if (playWhenReady)
            playPauseIcon.setVisibility(View.GONE);
        else
            playPauseIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void e0(Context context) {
        if (context instanceof TikTokVideoActivityNew)
            activity = (TikTokVideoActivityNew) context;
        else if (context instanceof MainActivity)
            activity = (MainActivity) context;
        // Created once per process and kept in static fields, so the cacheMaxBytes of the first
        // fragment to attach sets the limit.
        if (databaseProvider == null)
            databaseProvider = new CacheDatabaseHelper(context);
        if (downloadCache == null) {
            LruCacheEvictor evictor = new LruCacheEvictor(this.cacheMaxBytes);
            downloadCache = new com.google.android.exoplayer2.upstream.cache.e(activity.getCacheDir(), evictor, databaseProvider);
        }
        super.e0(context);
    }

    @Override
    public void h0(Bundle savedInstanceState) {
        super.h0(savedInstanceState);
        if (s() != null) {
            videoModel = (VideoResponse.VideoModel) s().getSerializable(KEY_VIDEO_MODEL);
            position = s().getInt(KEY_VIDEO_POSITION, 0);
        }
    }

    @Override
    public View l0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v1(true);
        View v = inflater.inflate(R.layout.fragment_video_player, container, false);
        playerView = v.findViewById(R.id.video_view);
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
        // Stays hidden until the surface is tapped.
        playPauseIcon.setVisibility(View.GONE);
        playerView.getVideoSurfaceView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null) {
                    playPauseIcon.setVisibility(View.VISIBLE);
                    // A tap toggles playWhenReady. Pausing leaves the play icon visible; resuming
                    // shows the pause icon for 400 ms, then hides it.
                    if (playWhenReady) {
                        playWhenReady = false;
                        player.v(playWhenReady);
                        playPauseIcon.setImageResource(R.drawable.ic_play_new);
                    } else {
                        playWhenReady = true;
                        player.v(playWhenReady);
                        playPauseIcon.setImageResource(R.drawable.ic_pause);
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
        populateViews();
        return v;
    }

    @Override
    public void x0() {
        super.x0();
        // Below 24, the player is released here, matching the build in C0.
        if (com.google.android.exoplayer2.util.k.a_4 < 24) {
            releasePlayer();
        }
    }

    @Override
    public void m0() {
        super.m0();
        // Releases regardless of k.a_4. releasePlayer does nothing when no player exists.
        releasePlayer();
    }

    /**
     * Added in initializePlayer and removed in releasePlayer.
     */
    public class PlayerEventListener implements com.google.android.exoplayer2.r.c {
        @Override
        public void w(int state) {
            // 4 is the ended state: rewind and let the parent move on
            if (state == 4) {
                if (player != null)
                    player.U(0);
                // Only these two parent types are told to advance.
                if (F() != null && F() instanceof HomeFragmentNew)
                    ((HomeFragmentNew) F()).playNextVideo();
                else if (F() != null && F() instanceof PopularFragmentNew)
                    ((PopularFragmentNew) F()).playNextVideo();
            }
            new StringBuilder().append("=========State:").append(state);
        }
    }
}
