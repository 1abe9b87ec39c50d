/*
 * Renders the saved videos prepared by DownloadActivity as list rows and sends row taps back to
 * it. It keeps the activity's own list objects rather than copies, and reads each row's name and
 * path from videoItems. Share and delete cast the Activity to DownloadActivity, so the adapter
 * only works when that activity creates it. Tapping the thumbnail opens DisplayActivity for the
 * row's item.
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

import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.status.DisplayActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.VideoItem;
import unnamed.VideoFile;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class DownloadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    public Activity activity;
    public ArrayList<VideoItem> videoItems;
    public List<VideoFile> videoFiles;

    public DownloadAdapter(Activity activity, ArrayList<VideoItem> videoItems, List<VideoFile> videoFiles){
        this.activity = activity;
        this.videoItems = videoItems;
        this.videoFiles = videoFiles;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so RecyclerView only reuses a
        // recycled holder for a row at the same position. onCreateViewHolder ignores viewType, so
        // every row still uses the one layout.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.inflater_videos_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        VideoItem currentVideoItem = videoItems.get(position);

        /* Title is the file name between the first underscore and the extension. */
        String tempName;
        // For "123_myclip.mp4", indexOf("_") is 3 and lastIndexOf(".") is 10, which gives
        // "myclip". With no underscore the start is 0, so "myclip.mp4" also becomes "myclip". With
        // no dot, or a dot before the first underscore, substring throws and the full name is
        // shown.
        try{
            tempName= currentVideoItem.getName().substring(currentVideoItem.getName().indexOf("_")+1, currentVideoItem.getName().lastIndexOf("."));
        }catch (Exception e){
            tempName = currentVideoItem.getName();
        }
        viewHolder.mIVideoTxtVideoTitle.setText(tempName);
        // These views have no meaning for a local file; hiding them on every bind keeps a reused
        // holder from showing them.
        viewHolder.mIVideoTxtCategoryAndViewCount.setVisibility(View.GONE);
        viewHolder.mIVideoTxtLanguageTitle.setVisibility(View.GONE);
        viewHolder.mIVideoLblVideoOfTheDay.setVisibility(View.GONE);
        viewHolder.iVideoRlUserInfo.setVisibility(View.GONE);
        viewHolder.iVideo_txtShareCount.setVisibility(View.GONE);
        viewHolder.iVideo_ivDownload.setVisibility(View.GONE);
        viewHolder.iVideo_txtDownloadCount.setVisibility(View.GONE);
        viewHolder.iVideo_txtLikeCount.setVisibility(View.GONE);

        // Loads the local path as a bitmap; ic_cover shows while it loads and replaces the image
        // if decoding fails.
        Glide.with(activity)
                .asBitmap()
                .load(currentVideoItem.getPath())
                .placeholder(R.drawable.ic_cover)
                .error(R.drawable.ic_cover)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .centerCrop()
                .into(viewHolder.mIVideoIvThumbVideo)
        ;

        /* Click listener of share button */
        viewHolder.iVideo_ivShare.setOnClickListener(new View.OnClickListener() {
            // Reads the adapter position when tapped, so the share uses the row's current index.
            @Override
            public void onClick(View view) {
                ((DownloadActivity) activity).shareVideo(holder.getAdapterPosition());
            }
        });

        // The like/unlike icon slot serves as the delete button by swapping in the delete
        // drawable.
        viewHolder.iVideo_ivLikeUnlike.setImageResource(R.drawable.ic_delete_white_24dp);
        /* Click listener of delete button */
        viewHolder.iVideo_ivLikeUnlike.setOnClickListener(new View.OnClickListener() {
            // Passes the position from this bind; DownloadActivity asks for confirmation before
            // removing anything.
            @Override
            public void onClick(View view) {
                ((DownloadActivity) activity).showDeleteDialog(position);
            }
        });

        /* Click listener of video item. */
        viewHolder.mIVideoFlVideoThumbImgHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // DisplayActivity gets the row's item under "videos" and the value 1 under
                // "from_where". VideoItem is Serializable.
                Intent intent = new Intent(activity, DisplayActivity.class);
                intent.putExtra("videos", videoItems.get(position));
                intent.putExtra("from_where", 1);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Follows videoItems, which DownloadActivity fills before creating each adapter.
        return videoItems.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder
    {

        @BindView(R.id.iVideo_ivThumbVideo)
        public ImageView mIVideoIvThumbVideo;

        @BindView(R.id.iVideo_lblVideoOfDay)
        public TextView mIVideoLblVideoOfTheDay;

        @BindView(R.id.iVideo_flVideoThumbImgHolder)
        public FrameLayout mIVideoFlVideoThumbImgHolder;

        @BindView(R.id.iVideo_txtVideoTitle)
        public TextView mIVideoTxtVideoTitle;

        @BindView(R.id.iVideo_txtCategoryAndViewCount)
        public TextView mIVideoTxtCategoryAndViewCount;

        @BindView(R.id.iVideo_txtLanguage)
        public TextView mIVideoTxtLanguageTitle;

        @BindView(R.id.iVideo_ivShare)
        public ImageView iVideo_ivShare;

        @BindView(R.id.iVideo_txtShareCount)
        public TextView iVideo_txtShareCount;

        @BindView(R.id.iVideo_ivDownload)
        public ImageView iVideo_ivDownload;

        @BindView(R.id.iVideo_txtDownloadCount)
        public TextView iVideo_txtDownloadCount;

        @BindView(R.id.iVideo_ivLikeUnlike)
        public ImageView iVideo_ivLikeUnlike;

        @BindView(R.id.iVideo_txtLikeCount)
        public TextView iVideo_txtLikeCount;

        @BindView(R.id.iVideo_rlUserInfo)
        public RelativeLayout iVideoRlUserInfo;

        public ViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
