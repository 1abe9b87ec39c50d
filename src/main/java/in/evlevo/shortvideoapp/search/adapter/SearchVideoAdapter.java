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
import in.evlevo.shortvideoapp.category.model.UserInfo;
import in.evlevo.shortvideoapp.category.model.VideoResponse;

import java.util.ArrayList;

import unnamed.FragmentCallback;
import unnamed.NetworkUtil;
import unnamed.TextUtils2;

/**
 * Shows search-result videos in one row layout and forwards taps to the FragmentCallback with the
 * row's position. It keeps the caller's list itself, not a copy, so changes to it appear after a
 * notify call.
 */
public class SearchVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<VideoResponse.VideoModel> videos;
    public FragmentCallback listener;
    public Activity activity;

    public SearchVideoAdapter(Activity activity, ArrayList<VideoResponse.VideoModel> videoModels, FragmentCallback fragmentCallback) {
        this.activity = activity;
        this.videos = videoModels;
        this.listener = fragmentCallback;
    }

    /**
     * ButterKnife fills these fields in the constructor. Each id must exist in the inflated row
     * layout with a matching view type, or binding throws.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(2131362186)
        public TextView mIVideoLblVideoOfTheDay;
        @BindView(2131362190)
        public TextView mIVideoTxtCategoryAndViewCount;
        @BindView(2131362193)
        public TextView mIVideoTxtLanguageTitle;
        @BindView(2131362194)
        public TextView mIVideoLikeCount;
        @BindView(2131362191)
        public TextView mIVideoDownloadCount;
        @BindView(2131362195)
        public TextView mIVideoShareCount;
        @BindView(2131362181)
        public FrameLayout mIVideoFlVideoThumbImgHolder;
        @BindView(2131362185)
        public ImageView mIVideoIvThumbVideo;
        @BindView(2131362179)
        public FrameLayout mFrameViewClicked;
        @BindView(2131362197)
        public TextView mIVideoTxtVideoTitle;
        @BindView(2131362196)
        public TextView iVideoTxtUserName;
        @BindView(2131362183)
        public ImageView iVideo_ivLikeUnlike;
        @BindView(2131362182)
        public ImageView iVideo_ivDownload;
        @BindView(2131362184)
        public ImageView iVideo_ivShare;
        @BindView(2131362223)
        public CircleImageView ivUserProfile;
        @BindView(2131362452)
        public TextView tvPersonName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        // Inflated against the parent for its layout params but not attached, because RecyclerView
        // adds the row itself.
        View ivHome = LayoutInflater.from(activity).inflate(2131558500, parent, false);
        ViewHolder viewHolder = new ViewHolder(ivHome);

        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // There is only one view type, so the cast in onBindViewHolder always holds.
        return 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolderParam, final int position) {

        // This is always true while getItemViewType returns 0.
        if (getItemViewType(position) == 0) {

            final ViewHolder homeHolder = (ViewHolder) viewHolderParam;
            final VideoResponse.VideoModel video = videos.get(position);

            homeHolder.mIVideoTxtVideoTitle.setText(TextUtils2.capitalizeWords(video.getVTitle()));
            // For example, category "Love" and 1200 views give "Love • 1200 views".
            homeHolder.mIVideoTxtCategoryAndViewCount.setText(String.format("%s \u2022 %s views", video.getVCategory(), video.getVView()));
            homeHolder.mIVideoTxtLanguageTitle.setText(video.getVLanguage());
            homeHolder.iVideoTxtUserName.setText(TextUtils2.capitalizeWords(video.getmUsername()));
            homeHolder.mIVideoLikeCount.setText(String.format("%d", video.getmLikeCount()));
            homeHolder.mIVideoDownloadCount.setText(String.format("%d", video.getmDownloadCount()));
            homeHolder.mIVideoShareCount.setText(String.format("%d", video.getmShareCount()));

            // Only the value 1 shows the label. Both branches set visibility because holders are
            // recycled and may carry the previous row's state.
            if (video.getVVideoOfDay() == 1) {
                homeHolder.mIVideoLblVideoOfTheDay.setVisibility(View.VISIBLE);
            } else {
                homeHolder.mIVideoLblVideoOfTheDay.setVisibility(View.GONE);
            }

            // No separator is added between host and path, so the thumbnail path must start with
            // "/".
            BaseActivity.loadImage(activity, homeHolder.mIVideoIvThumbVideo, TheVideoStatusApp.getInstance().getString(R.string.api_base_url) + video.getVThumbnail(), 2131231006, 2131231006);

            // Only the first UserInfo entry is used. An empty list falls through to the
            // initial-letter fallback.
            String user_pic = "";

            if (video.getUserInfo().size() == 0) {
                user_pic = "";
            } else {
                user_pic = ((UserInfo) video.getUserInfo().get(0)).getmUserImg();
            }

            // A bare "/users/" path means the user has no picture; show the initial instead
            if (user_pic.isEmpty() || user_pic.equals("/users/")) {

                // This requires a non-empty username. For example, "ravi" shows "R".
                String s = video.getmUsername().substring(0, 1).toUpperCase();
                homeHolder.tvPersonName.setText(s);
                // Both views are toggled on every bind so a recycled row never shows the picture
                // and the initial together.
                homeHolder.ivUserProfile.setVisibility(View.GONE);
                homeHolder.tvPersonName.setVisibility(View.VISIBLE);
            } else {
                BaseActivity.loadImage(activity, homeHolder.ivUserProfile, TheVideoStatusApp.getInstance().getString(R.string.api_base_url) + user_pic, 2131231002, 2131231002);
                homeHolder.ivUserProfile.setVisibility(View.VISIBLE);
                homeHolder.tvPersonName.setVisibility(View.GONE);
            }

            // A like state of 1 shows one icon and any other value shows the other. Both are set
            // because rows are recycled.
            if (videos.get(position).getmLike() == 1) {
                homeHolder.iVideo_ivLikeUnlike.setImageResource(2131230965);
            } else {
                homeHolder.iVideo_ivLikeUnlike.setImageResource(2131231000);
            }

            // Listeners are replaced on every bind and pass on the position captured at bind time.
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

            homeHolder.mFrameViewClicked.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Connectivity is checked at tap time. When offline, a message is shown and
                    // the listener is not called.
                    if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance()))
                        listener.openVideo(position);
                    else
                        ((BaseActivity) activity).showToast(activity.getString(2131820628));
                }
            });

            homeHolder.iVideo_ivDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance()))
                        listener.downloadVideo(position, "download", activity.getString(2131820783));
                    else
                        ((BaseActivity) activity).showToast(activity.getString(2131820628));
                }
            });

            homeHolder.iVideo_ivLikeUnlike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance()))
                        listener.toggleLike(position);
                    else
                        ((BaseActivity) activity).showToast(activity.getString(2131820628));
                }
            });

            homeHolder.iVideo_ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance()))
                        listener.shareVideo(position, activity.getString(2131820749));
                    else
                        ((BaseActivity) activity).showToast(activity.getString(2131820628));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // This reads the same list object the caller passed in.
        return videos.size();
    }
}
