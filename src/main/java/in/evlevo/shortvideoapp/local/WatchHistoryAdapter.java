/*
 * Fills the watch-history list rows from the activity's shared video list and sends row taps back
 * to the activity. Each bound row shows only the title and thumbnail and hides the category, view,
 * like, download and share counts. The like icon becomes a delete button that opens the activity's
 * delete dialog. Download and share go through the FragmentCallback listener after a network
 * check, and tapping the thumbnail opens VideoDetailsActivity.
 */
package in.evlevo.shortvideoapp.local;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.evlevo.shortvideoapp.BaseActivity;
import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.TheVideoStatusApp;
import in.evlevo.shortvideoapp.category.model.VideoResponse;
import in.evlevo.shortvideoapp.videodetails.VideoDetailsActivity;

import java.util.ArrayList;

import unnamed.FragmentCallback;
import unnamed.NetworkUtil;
import unnamed.TextUtils2;

/**
 * The context must be the WatchHistoryActivity itself, because the delete click casts it to that
 * type, and a BaseActivity for the toasts.
 */
public class WatchHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity context;
    /**
     * The same list instance the activity fills and clears; getItemCount reads its size on each
     * call.
     */
    public ArrayList<VideoResponse.VideoModel> videos;
    public FragmentCallback listener;

    public WatchHistoryAdapter(Activity context, ArrayList<VideoResponse.VideoModel> videos, FragmentCallback listener) {
        this.context = context;
        this.videos = videos;
        this.listener = listener;
    }

    /**
     * Static accessors that the anonymous click listeners use to reach the listener and the
     * activity.
     */
    public static FragmentCallback getListener(WatchHistoryAdapter adapter) {
        return adapter.listener;
    }

    public static Activity getContext(WatchHistoryAdapter adapter) {
        return adapter.context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(context)
                .inflate(R.layout.row_home_item, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final VideoResponse.VideoModel video = videos.get(position);
        viewHolder.mIVideoTxtVideoTitle.setText(TextUtils2.capitalizeWords(video.getVTitle()));

        // Category, video-of-the-day, like, download and share counts are hidden on every bind, so
        // a reused holder never shows them.
        viewHolder.mIVideoTxtCategoryAndViewCount.setVisibility(View.GONE);

        viewHolder.mIVideoLblVideoOfTheDay.setVisibility(View.GONE);
        viewHolder.iVideo_txtLikeCount.setVisibility(View.GONE);

        viewHolder.mIVideoDownloadCount.setVisibility(View.GONE);
        viewHolder.mIVideoShareCount.setVisibility(View.GONE);

        // The like icon shows a delete drawable, and its click handler below opens the delete
        // dialog instead of liking.
        viewHolder.iVideo_ivLikeUnlike.setImageResource(R.drawable.ic_delete_pink);

        // The thumbnail URL is the API base URL followed by the stored relative path; the
        // placeholder covers both loading and failure.
        BaseActivity.loadImage(context, viewHolder.mIVideoIvThumbVideo, TheVideoStatusApp.getInstance().getString(R.string.api_base_url) + video.getVThumbnail()
                , R.drawable.place_holder, R.drawable.place_holder);

        viewHolder.iVideoRlUserInfo.setVisibility(View.GONE);

        viewHolder.iVideo_ivLikeUnlike.setOnClickListener(new View.OnClickListener() {
            // Passes the bound VideoModel itself, so the dialog deletes the matching history entry
            // by its id, category and title.
            @Override
            public void onClick(View view) {
                ((WatchHistoryActivity) getContext(WatchHistoryAdapter.this)).showDeleteDialog(video);
            }
        });

        viewHolder.iVideo_ivDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a network connection, only a toast is shown and no download starts.
                if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
                    getListener(WatchHistoryAdapter.this)
                            .downloadVideo(position, "download",
                                    getContext(WatchHistoryAdapter.this).getString(R.string.start_download));
                } else
                    ((BaseActivity) getContext(WatchHistoryAdapter.this))
                            .showToast(getContext(WatchHistoryAdapter.this)
                                    .getString(R.string.no_internet_error));
            }
        });

        viewHolder.iVideo_ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
                    getListener(WatchHistoryAdapter.this)
                            .shareVideo(position, getContext(WatchHistoryAdapter.this).getString(R.string.sharing_message));
                } else
                    ((BaseActivity) getContext(WatchHistoryAdapter.this)).showToast(getContext(WatchHistoryAdapter.this).getString(R.string.no_internet_error));
            }
        });

        viewHolder.mIVideoFlVideoThumbImgHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
                    // The bound video is passed under "pass_video_data" for VideoDetailsActivity
                    // to read.
                    final Intent intent = new Intent(getContext(WatchHistoryAdapter.this), VideoDetailsActivity.class);
                    intent.putExtra("pass_video_data", video);
                    getContext(WatchHistoryAdapter.this).startActivity(intent);
                } else
                    ((BaseActivity) getContext(WatchHistoryAdapter.this))
                            .showToast(getContext(WatchHistoryAdapter.this)
                                    .getString(R.string.no_internet_error));
            }

        });
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iVideo_flVideoThumbImgHolder)
        public FrameLayout mIVideoFlVideoThumbImgHolder;
        @BindView(R.id.iVideo_ivThumbVideo)
        public ImageView mIVideoIvThumbVideo;
        @BindView(R.id.iVideo_lblVideoOfTheDay)
        public TextView mIVideoLblVideoOfTheDay;
        @BindView(R.id.iVideo_txtVideoTitle)
        public TextView mIVideoTxtVideoTitle;
        @BindView(R.id.iVideo_rlUserInfo)
        public RelativeLayout iVideoRlUserInfo;
        @BindView(R.id.iVideo_txtLikeCount)
        public TextView iVideo_txtLikeCount;
        @BindView(R.id.iVideo_txtDownloadCount)
        public TextView mIVideoDownloadCount;
        @BindView(R.id.iVideo_txtShareCount)
        public TextView mIVideoShareCount;
        @BindView(R.id.iVideo_ivShare)
        public ImageView iVideo_ivShare;
        @BindView(R.id.iVideo_ivDownload)
        public ImageView iVideo_ivDownload;
        @BindView(R.id.iVideo_ivLikeUnlike)
        public ImageView iVideo_ivLikeUnlike;
        @BindView(R.id.iVideo_txtCategoryAndViewCount)
        public TextView mIVideoTxtCategoryAndViewCount;

        /**
         * Binds the annotated fields to views found in itemView as soon as the holder is created.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
