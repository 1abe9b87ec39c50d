/*
 * Shows search-result videos as rows in a RecyclerView and sends row taps back to a
 * FragmentCallback. onCreateViewHolder inflates one row layout and wraps it in a ViewHolder whose
 * fields ButterKnife fills. onBindViewHolder copies one VideoModel's text, counts, thumbnail and
 * uploader picture into those fields and attaches click listeners. The listeners pass only the row
 * position, so the callback must resolve it against the same list the adapter holds.
 * Network-dependent actions check connectivity at tap time; when offline, they show a toast
 * through the host activity instead.
 */
package in.evlevo.shortvideoapp.search.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

import in.evlevo.shortvideoapp.BaseActivity;
import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.TheVideoStatusApp;
import in.evlevo.shortvideoapp.category.model.VideoResponse;

import java.util.ArrayList;

import unnamed.FragmentCallback;
import unnamed.NetworkUtil;
import unnamed.TextUtils2;

public class SearchVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, so changes the caller makes to this list appear only after a notify call.
     */
    public ArrayList<VideoResponse.VideoModel> videos;
    public FragmentCallback listener;
    /**
     * Used for inflation, strings and image loading. The offline toasts cast it to BaseActivity,
     * so it must be one.
     */
    public Activity activity;

    public SearchVideoAdapter(Activity activity, ArrayList<VideoResponse.VideoModel> videoModels, FragmentCallback fragmentCallback) {
        this.activity = activity;
        this.videos = videoModels;
        this.listener = fragmentCallback;
    }

    /**
     * Static, so a holder keeps no reference to the adapter. Its annotated fields are set from the
     * row when the holder is constructed.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.i_video_lbl_video_of_the_day)
        public TextView mIVideoLblVideoOfTheDay;
        @BindView(R.id.i_video_txt_category_and_view_count)
        public TextView mIVideoTxtCategoryAndViewCount;
        @BindView(R.id.i_video_txt_language_title)
        public TextView mIVideoTxtLanguageTitle;
        @BindView(R.id.i_video_like_count)
        public TextView mIVideoLikeCount;
        @BindView(R.id.i_video_download_count)
        public TextView mIVideoDownloadCount;
        @BindView(R.id.i_video_share_count)
        public TextView mIVideoShareCount;
        @BindView(R.id.i_video_fl_video_thumb_img_holder)
        public FrameLayout mIVideoFlVideoThumbImgHolder;
        @BindView(R.id.i_video_iv_thumb_video)
        public ImageView mIVideoIvThumbVideo;
        @BindView(R.id.frame_view_clicked)
        public FrameLayout mFrameViewClicked;
        @BindView(R.id.i_video_txt_video_title)
        public TextView mIVideoTxtVideoTitle;
        @BindView(R.id.iVideo_txt_user_name)
        public TextView iVideoTxtUserName;
        @BindView(R.id.iVideo_iv_like_unlike)
        public ImageView iVideo_ivLikeUnlike;
        @BindView(R.id.iVideo_iv_download)
        public ImageView iVideo_ivDownload;
        @BindView(R.id.iVideo_iv_share)
        public ImageView iVideo_ivShare;
        @BindView(R.id.iv_user_profile)
        public CircleImageView ivUserProfile;
        @BindView(R.id.tv_person_name)
        public TextView tvPersonName;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor ensures every field is set before onBindViewHolder first
            // reads it.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        // With attachToRoot false, the row gets the parent's layout params but is not added to the
        // parent; RecyclerView attaches it itself.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_search_video, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports type 0, so the check in onBindViewHolder always passes and all
        // rows use the same holder.
        return 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolderParam, final int position) {

        if (getItemViewType(position) == 0) {

            final ViewHolder homeHolder = (ViewHolder) viewHolderParam;
            // position must lie within 0 to size minus 1 of videos, or get throws.
            final VideoResponse.VideoModel video = videos.get(position);

            homeHolder.mIVideoTxtVideoTitle.setText(TextUtils2.capitalizeWords(video.getVTitle()));
            // For category "Comedy" and a view value of 1200, this shows "Comedy • 1200 views".
            // The value is formatted with %s, so it prints through its string form.
            homeHolder.mIVideoTxtCategoryAndViewCount.setText(String.format("%s \u2022 %s views", video.getVCategory(), video.getVView()));
            homeHolder.mIVideoTxtLanguageTitle.setText(video.getVLanguage());
            homeHolder.iVideoTxtUserName.setText(TextUtils2.capitalizeWords(video.getmUsername()));
            // Counts are printed with %d and no grouping, so 1500 shows as "1500".
            homeHolder.mIVideoLikeCount.setText(String.format("%d", video.getmLikeCount()));
            homeHolder.mIVideoDownloadCount.setText(String.format("%d", video.getmDownloadCount()));
            homeHolder.mIVideoShareCount.setText(String.format("%d", video.getmShareCount()));

            // Only the value 1 shows the label. Any other value hides it with GONE, so the label
            // takes up no space.
            if (video.getVVideoOfDay() == 1) {
                homeHolder.mIVideoLblVideoOfTheDay.setVisibility(View.VISIBLE);
            } else {
                homeHolder.mIVideoLblVideoOfTheDay.setVisibility(View.GONE);
            }

            // The thumbnail URL is the api_base_url string followed by the model's thumbnail path,
            // so that path must be relative to the base. The video placeholder is passed for both
            // of loadImage's drawable arguments.
            BaseActivity.loadImage(activity, homeHolder.mIVideoIvThumbVideo, TheVideoStatusApp.getInstance().getString(R.string.api_base_url) + video.getVThumbnail(), R.drawable.ic_video_placeholder, R.drawable.ic_video_placeholder);

            // Only the first getUserInfo entry supplies the uploader picture. An empty list leaves
            // user_pic empty, so the initial is shown.
            String user_pic = "";

            if (video.getUserInfo().size() == 0) {
                user_pic = "";
            } else {
                user_pic = video.getUserInfo().get(0).getmUserImg();
            }

            // A bare "/users/" path means the user has no picture; show the initial instead
            if (user_pic.isEmpty() || user_pic.equals("/users/")) {

                // The username must be non-empty, because substring(0, 1) needs at least one
                // character; for example, "zed" shows "Z".
                String initial = video.getmUsername().substring(0, 1).toUpperCase();
                homeHolder.tvPersonName.setText(initial);
                // Both branches set both views, so exactly one of picture and initial is visible,
                // and a recycled row is fully reset.
                homeHolder.ivUserProfile.setVisibility(View.GONE);
                homeHolder.tvPersonName.setVisibility(View.VISIBLE);
            } else {
                BaseActivity.loadImage(activity, homeHolder.ivUserProfile, TheVideoStatusApp.getInstance().getString(R.string.api_base_url) + user_pic, R.drawable.ic_user_placeholder, R.drawable.ic_user_placeholder);
                homeHolder.ivUserProfile.setVisibility(View.VISIBLE);
                homeHolder.tvPersonName.setVisibility(View.GONE);
            }

            // A value of 1 means liked; any other value shows the unliked icon.
            if (videos.get(position).getmLike() == 1) {
                homeHolder.iVideo_ivLikeUnlike.setImageResource(R.drawable.ic_favorite_red);
            } else {
                homeHolder.iVideo_ivLikeUnlike.setImageResource(R.drawable.ic_unfavorite);
            }

            // Listeners are replaced on every bind, so a recycled row never keeps the previous
            // item's handler. Each listener captures this bind's position, which stays fixed until
            // the row is bound again.
            homeHolder.ivUserProfile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.openUserProfile(position);
                }
            });

            homeHolder.iVideoTxtUserName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.openUserProfile(position);
                }
            });

            // Opening, downloading, liking and sharing each check the network only when tapped.
            // When offline, the callback is skipped and a toast is shown instead.
            homeHolder.mFrameViewClicked.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance()))
                        listener.openVideo(position);
                    else
                        ((BaseActivity) activity).showToast(activity.getString(R.string.error_connect_internet));
                }
            });

            homeHolder.iVideo_ivDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The literal "download" and the localized start message are passed through to
                    // the callback unchanged.
                    if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance()))
                        listener.downloadVideo(position, "download", activity.getString(R.string.start_downloading));
                    else
                        ((BaseActivity) activity).showToast(activity.getString(R.string.error_connect_internet));
                }
            });

            homeHolder.iVideo_ivLikeUnlike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance()))
                        listener.toggleLike(position);
                    else
                        ((BaseActivity) activity).showToast(activity.getString(R.string.error_connect_internet));
                }
            });

            homeHolder.iVideo_ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance()))
                        listener.shareVideo(position, activity.getString(R.string.preparing_share));
                    else
                        ((BaseActivity) activity).showToast(activity.getString(R.string.error_connect_internet));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Reads the shared list directly, so videos must not be null.
        return videos.size();
    }
}
