/*
 * Shows status videos as a RecyclerView list, one row per StatusItem. Each row shows a thumbnail
 * and share, messaging, save and play icons. The constructor builds a VideoItem list that runs
 * parallel to items, so the same position picks an entry from both. onBindViewHolder passes each
 * position to the holder's bindStatus. bindStatus loads the thumbnail and attaches click handlers
 * that hand the item's path to the hosting BaseActivity or open DisplayActivity.
 */
package in.evlevo.shortvideoapp.status;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.evlevo.shortvideoapp.BaseActivity;
import in.evlevo.shortvideoapp.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

import unnamed.StatusItem;
import unnamed.VideoItem;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public Activity activity;
  public ArrayList<StatusItem> items;
  public ArrayList<VideoItem> videos;

  /**
   * videos copies only the name and path of each StatusItem, in the same order. Index 2 of videos
   * therefore describes items.get(2), which the logo click relies on.
   */
  public VideoAdapter(Activity activity, ArrayList<StatusItem> items) {
    this.activity = activity;
    this.items = items;

    videos = new ArrayList<>();
    for (int i = 0; i < items.size(); i++) {
      VideoItem videoItem = new VideoItem();
      videoItem.setName(items.get(i).getName());
      videoItem.setPath(items.get(i).getPath());
      videos.add(videoItem);
    }
  }

  /**
   * getApplicationInfo throws NameNotFoundException when the package is absent, so that exception
   * alone yields false. Flag 0 asks for no extra metadata.
   */
  public static boolean isAppInstalled(Context context, String packageName) {
    try {
      context.getPackageManager().getApplicationInfo(packageName, 0);
      return true;
    } catch (PackageManager.NameNotFoundException ignored) {
    }
    return false;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new VideoAdapter.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_status_video, parent, false));
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  /*
   * To set the data
   * */
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ViewHolder viewHolder = (ViewHolder) holder;
    // RecyclerView reuses holders, so the icon's visibility is set again on each bind rather than
    // kept from an earlier row.
    viewHolder.mIStatusIvPlay.setVisibility(View.VISIBLE);
    viewHolder.bindStatus(position);
  }

  /*
   * It holds view
   * */
  public class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iandroid_iv_logo)
    public ImageView mIStatusIvLogo;
    @BindView(R.id.iandroid_iv_share)
    public ImageView mIStatusIvShare;
    @BindView(R.id.iandroid_iv_whatsApp)
    public ImageView mIStatusIvWhatsApp;
    @BindView(R.id.iandroid_iv_save)
    public ImageView mIStatusIvSave;
    @BindView(R.id.iandroid_iv_play)
    public ImageView mIStatusIvPlay;

    public ViewHolder(View itemView) {
      super(itemView);
      // Runs the generated VideoAdapter$ViewHolder_ViewBinding, which fills the @BindView fields
      // below.
      ButterKnife.bind(this, itemView);
    }

    /*
     * Bind data to views
     * */
    public void bindStatus(final int position) {
      // The thumbnail is re-encoded as JPEG at quality 100 into memory so Glide can load it from
      // bytes. When the thumbnail is null the array stays empty, and the placeholder and error
      // drawables set below are what the row can show.
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      if (items.get(position).getThumbnail() != null) {
        items.get(position).getThumbnail().compress(Bitmap.CompressFormat.JPEG, 100, stream);
      }

      Glide.with(activity)
          .asBitmap()
          .load(stream.toByteArray())
          .placeholder(R.drawable.ic_placeholder)
          .error(R.drawable.ic_placeholder)
          .diskCacheStrategy(DiskCacheStrategy.ALL)
          .centerCrop()
          .into(mIStatusIvLogo);

      // Listeners are replaced on every bind, each capturing the position it was bound with, so a
      // recycled row acts on its new item.
      mIStatusIvWhatsApp.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

          // The activity must be a BaseActivity, because this click and the save and share clicks
          // cast it without a check.
          if (isAppInstalled(activity, "com.whatsapp")) {
            ((BaseActivity) activity).shareToWhatsApp(new File(items.get(position).getPath()));
          } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.whatsApp), Toast.LENGTH_SHORT).show();
          }
        }
      });

      mIStatusIvSave.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          ((BaseActivity) activity).saveStatus(items.get(position).getPath());
        }
      });

      mIStatusIvShare.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          File file = new File(items.get(position).getPath());
          ((BaseActivity) activity).shareFile(file);
        }
      });

      mIStatusIvLogo.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Intent intent = new Intent(activity, DisplayActivity.class);
          // The extra comes from the parallel videos list, not from items, so it carries only the
          // name and path.
          intent.putExtra("videos", videos.get(position));
          intent.putExtra("from_where", 3);
          activity.startActivity(intent);
        }
      });
    }
  }

}
