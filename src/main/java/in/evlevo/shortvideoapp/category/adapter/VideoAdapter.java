/*
 * Feeds a paged list of videos into a RecyclerView, with an optional loading footer at the end.
 * Callers append videos with addVideo or addVideos. showLoading appends a TYPE_LOAD item and sets
 * loading, and hideLoading clears the flag and removes that item if it is still last.
 * getItemViewType treats the last row as the footer only while loading is true, so hideLoading has
 * to run before more videos are appended. Each video row turns taps on the profile, thumbnail,
 * like, download and share views into FragmentCallback calls that carry the row position.
 */
package in.evlevo.shortvideoapp.category.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

import in.evlevo.shortvideoapp.BaseActivity;
import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.TheVideoStatusApp;
import in.evlevo.shortvideoapp.category.model.VideoResponse.VideoModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.FragmentCallback;
import unnamed.NetworkUtil;
import unnamed.TextUtils2;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives every row action as a position into videos; the adapter itself never opens, likes,
     * downloads or shares anything.
     */
    public FragmentCallback listener;

    public ArrayList<VideoModel> videos;
    public Activity context;
    /**
     * While true, the last item in videos is drawn with the loading layout, whatever that item
     * holds.
     */
    public boolean loading = false;

    public VideoAdapter(Activity context, ArrayList<VideoModel> videos, FragmentCallback listener) {
        this.context = context;
        this.videos = videos;
        this.listener = listener;
    }

    public void addVideo(VideoModel video) {
        videos.add(video);
        // Notifies one insert per call, at the new last index, so addVideos sends one notification
        // for each item rather than a single range change.
        notifyItemInserted(videos.size() - 1);
    }

    public void addVideos(List<VideoModel> videoItems) {
        for (VideoModel video : videoItems) {
            addVideo(video);
        }
    }

    public void showLoading() {
        // Set before the footer item is added, so the row type looked up for the new last position
        // is already 1.
        loading = true;
        // TYPE_LOAD marks the loading footer item
        addVideo(
                new VideoModel(VideoModel.TYPE_LOAD)
        );
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list, as ArrayList.get does.
     */
    public final VideoModel getVideo(int position) {
        return videos.get(position);
    }

    /**
     * The flag is always cleared. The last item is removed only when its type is TYPE_LOAD; on an empty
     * list, or when a real video is last, nothing is removed.
     */
    public void hideLoading() {
        loading = false;
        if (videos.size() != 0) {
            int position = videos.size() - 1;
            VideoModel item = getVideo(position);
            if (item != null) {
                if (item.getType() == VideoModel.TYPE_LOAD) {
                    videos.remove(position);
                    notifyItemRemoved(position);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final int viewType = getItemViewType(position);
        // Only type 0 rows are filled. Footer rows, type 1, have no views to bind and are left as
        // inflated.
        if (viewType == 0) {
            final ViewHolder finalHolder = (ViewHolder) holder;
            VideoModel videoModel = videos.get(position);
            finalHolder.mIVideoTxtVideoTitle.setText(TextUtils2.capitalizeWords(videoModel.getVTitle()));
            // Builds the category and views line; for example, category Music with view count 1200
            // shows "Music • 1200 views".
            finalHolder.mIVideoTxtCategoryAndViewCount.setText(String.format("%s \u2022 %s views", videoModel.getVCategory(), videoModel.getVView()));
            finalHolder.mIVideoTxtLanguageTitle.setText(videoModel.getVLanguage());

            finalHolder.iVideoTxtUserName.setText(TextUtils2.capitalizeWords(videoModel.getmUsername()));

            // The %d format prints each count as a plain integer, so 1200 shows as "1200", with no
            // grouping or shortening.
            finalHolder.mIVideoLikeCount.setText(String.format("%d", videoModel.getmLikeCount()));
            finalHolder.mIVideoDownloadCount.setText(String.format("%d", videoModel.getmDownloadCount()));
            finalHolder.mIVideoShareCount.setText(String.format("%d", videoModel.getmShareCount()));

            // The hot label takes priority: a video of the day shows hot even when its status is
            // 0. Otherwise status 0 shows blocked, and any other video hides the label, so a
            // recycled row does not keep a stale label.
            if (videoModel.getVVideoOfDay() == 1) {
                finalHolder.mIVideoLblVideoOfTheDay.setText(context.getString(R.string.hot));
                finalHolder.mIVideoLblVideoOfTheDay.setVisibility(View.VISIBLE);
            } else if (videoModel.getmStatus() == 0) {
                finalHolder.mIVideoLblVideoOfTheDay.setText(context.getString(R.string.blocked));
                finalHolder.mIVideoLblVideoOfTheDay.setVisibility(View.VISIBLE);
            } else {
                finalHolder.mIVideoLblVideoOfTheDay.setVisibility(View.GONE);
            }
            BaseActivity.loadImage(context, finalHolder.mIVideoIvThumbVideo, TheVideoStatusApp.getInstance().getString(R.string.api_base_url) + videoModel.getVThumbnail(),
                    R.drawable.ic_video_placeholder, R.drawable.ic_video_placeholder);

            String imagePath;
            // Only the first userInfo entry is read. An empty list gives an empty path, which
            // sends the row to the initial-letter fallback below.
            if (videoModel.getUserInfo().size() != 0) {
                imagePath = videoModel.getUserInfo().get(0).getmUserImg();
            } else {
                imagePath = "";
            }

            // A path equal to "/users/" is treated like no image, so it also falls back to the
            // initial letter.
            if (!imagePath.isEmpty() && !imagePath.equals("/users/")) {
                BaseActivity.loadImage(context, finalHolder.ivUserProfile, TheVideoStatusApp.getInstance().getString(R.string.api_base_url) + imagePath,
                        R.drawable.place_holder, R.drawable.place_holder);
                finalHolder.ivUserProfile.setVisibility(View.VISIBLE);
                finalHolder.tvPersonName.setVisibility(View.GONE);
            } else {
                // The fallback shows the first character of the username in upper case; for
                // example, "abc" shows "A". Exactly one of the avatar image and the initial is
                // visible after either branch.
                String userName = videoModel.getmUsername().substring(0, 1).toUpperCase();
                finalHolder.tvPersonName.setText(userName);
                finalHolder.ivUserProfile.setVisibility(View.GONE);
                finalHolder.tvPersonName.setVisibility(View.VISIBLE);
            }

            // mLike equal to 1 shows the filled red heart; any other value shows the empty one.
            if (videos.get(position).getmLike() == 1) {
                finalHolder.iVideo_ivLikeUnlike.setImageResource(R.drawable.ic_favorite_red);
            } else {
                finalHolder.iVideo_ivLikeUnlike.setImageResource(R.drawable.ic_unfavorite);
            }

            // Each listener captures the position it was bound with, and a rebind replaces the
            // listener, so the callback gets that bound index into videos.
            finalHolder.ivUserProfile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.openUserProfile(position);
                }
            });

            finalHolder.iVideoTxtUserName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.openUserProfile(position);
                }
            });

            finalHolder.mFrameViewClicked.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opening the video needs a network connection; offline, a toast is shown
                    // instead. The cast means the context must be a BaseActivity for that toast
                    // path to work. Profile taps above skip this check.
                    if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
                        listener.openVideo(position);
                    } else {
                        ((BaseActivity) context).showToast(context.getString(R.string.please_connect_to_internet));
                    }
                }
            });

            finalHolder.iVideo_ivLikeUnlike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
                        listener.toggleLike(position);
                    } else {
                        ((BaseActivity) context).showToast(context.getString(R.string.please_connect_to_internet));
                    }
                }
            });

            finalHolder.iVideo_ivDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
                        // The literal "download" and the downloading string are passed through to
                        // the listener unchanged.
                        listener.downloadVideo(position, "download", context.getString(R.string.downloading));
                    } else {
                        ((BaseActivity) context).showToast(context.getString(R.string.please_connect_to_internet));
                    }
                }
            });

            finalHolder.iVideo_ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
                        listener.shareVideo(position, context.getString(R.string.shared));
                    } else {
                        ((BaseActivity) context).showToast(context.getString(R.string.please_connect_to_internet));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    // 1 = loading footer on the last row, 0 = normal video row
    @Override
    public int getItemViewType(int position) {
        // Example: with 10 items and loading true, position 9 is type 1 and positions 0 to 8 are
        // type 0. With loading false, every row is type 0.
        return (position == videos.size() - 1 && loading) ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Type 0 inflates a full video row; any other type gets the loading footer layout.
        if (viewType == 0) {
            viewHolder = new ViewHolder(inflater.inflate(R.layout.i_video, parent, false));
        } else {
            viewHolder = new ProgressViewHolder(inflater.inflate(R.layout.loading_item, parent, false));
        }
        return viewHolder;
    }

    /**
     * Not static, so each holder keeps a reference to its enclosing adapter; it is created only
     * through onCreateViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mIVideoIvThumbVideo)
        public ImageView mIVideoIvThumbVideo;
        @BindView(R.id.mIVideoLblVideoOfTheDay)
        public TextView mIVideoLblVideoOfTheDay;
        @BindView(R.id.mIVideoFlVideoThumbImgHolder)
        public FrameLayout mIVideoFlVideoThumbImgHolder;
        @BindView(R.id.mFrameViewClicked)
        public FrameLayout mFrameViewClicked;
        @BindView(R.id.mIVideoTxtVideoTitle)
        public TextView mIVideoTxtVideoTitle;
        @BindView(R.id.mIVideoTxtCategoryAndViewCount)
        public TextView mIVideoTxtCategoryAndViewCount;
        @BindView(R.id.mIVideoTxtLanguageTitle)
        public TextView mIVideoTxtLanguageTitle;
        @BindView(R.id.iVideoLlInfoView)
        public LinearLayout iVideoLlInfoView;
        @BindView(R.id.ivUserProfile)
        public CircleImageView ivUserProfile;
        @BindView(R.id.tvPersonName)
        public TextView tvPersonName;
        @BindView(R.id.iVideoTxtUserName)
        public TextView iVideoTxtUserName;
        @BindView(R.id.iVideo_ivShare)
        public ImageView iVideo_ivShare;
        @BindView(R.id.iVideo_ivDownload)
        public ImageView iVideo_ivDownload;
        @BindView(R.id.iVideo_ivLikeUnlike)
        public ImageView iVideo_ivLikeUnlike;
        @BindView(R.id.mIVideoLikeCount)
        public TextView mIVideoLikeCount;
        @BindView(R.id.mIVideoDownloadCount)
        public TextView mIVideoDownloadCount;
        @BindView(R.id.mIVideoShareCount)
        public TextView mIVideoShareCount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Wraps the loading_item layout; it has no fields, and onBindViewHolder never fills it.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {

        public ProgressViewHolder(View v) {
            super(v);
        }
    }

}
