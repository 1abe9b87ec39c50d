/*
 * Shows a list of related videos, one row for each element of the given list. onCreateViewHolder
 * inflates the item_video layout into a ViewHolder whose fields are bound in its constructor.
 * onBindViewHolder then fills those fields from the model at that position. The list reference is
 * stored as given, so changes to it appear only after the caller notifies the adapter.
 */
package in.evlevo.shortvideoapp.videodetails.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.evlevo.shortvideoapp.BaseActivity;
import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.TheVideoStatusApp;
import in.evlevo.shortvideoapp.category.model.VideoResponse;

import java.util.ArrayList;

import unnamed.TextUtils2;

public class RelatedVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used as the context both for inflating rows and for loading thumbnails.
     */
    public Activity activity;
    public ArrayList<VideoResponse.VideoModel> videos;

    public RelatedVideoAdapter(Activity activity, ArrayList<VideoResponse.VideoModel> videos) {
        this.activity = activity;
        this.videos = videos;
    }

    @Override
    public int getItemCount() {
        // videos must not be null; an empty list shows no rows.
        return videos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this ViewHolder class.
        ViewHolder mViewHolder = (ViewHolder) holder;
        VideoResponse.VideoModel videoModel = videos.get(position);
        mViewHolder.mIVideoTxtVideoTitle.setText(TextUtils2.capitalizeWords(videoModel.getVTitle()));
        mViewHolder.mIVideoTxtCategoryAndViewCount.setText(String.format("%s \u2022 %s views", videoModel.getVCategory(), videoModel.getVView()));
        mViewHolder.mIVideoTxtLanguageTitle.setText(videoModel.getVLanguage());
        // The thumbnail URL is the api_base_url string resource followed directly by the model's
        // thumbnail path, so that path must be relative to the base. The same small placeholder
        // drawable is passed for both image arguments.
        BaseActivity.loadImage(activity, mViewHolder.mIVideoIvThumbVideo, TheVideoStatusApp.getInstance().getString(R.string.api_base_url) + videoModel.getVThumbnail(), R.drawable.placeholder_small, R.drawable.placeholder_small);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params resolve against it.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_video, parent, false);
        return new ViewHolder(view);
    }

    // Each position is its own view type, so rows are never recycled across positions.
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.i_video_iv_thumb_video)
        public ImageView mIVideoIvThumbVideo;
        @BindView(R.id.i_video_txt_video_title)
        public TextView mIVideoTxtVideoTitle;
        @BindView(R.id.i_video_txt_category_and_view_count)
        public TextView mIVideoTxtCategoryAndViewCount;
        @BindView(R.id.i_video_txt_language_title)
        public TextView mIVideoTxtLanguageTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            // This binding happens once per holder; binding a holder to a new position only
            // changes its texts and image in onBindViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }
}
