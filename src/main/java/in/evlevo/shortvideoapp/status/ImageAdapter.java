/*
 * Shows a list of StatusItem entries in a RecyclerView, with one layout_status_item row each.
 * onCreateViewHolder inflates a row, and its ViewHolder binds the image views. onBindViewHolder
 * hides the play icon and lets bindItem load the item's path as the thumbnail and set the click
 * actions. Those actions call into the hosting activity cast to BaseActivity, so the activity
 * passed in must be one. Tapping the thumbnail opens DisplayActivity with the item.
 */
package in.evlevo.shortvideoapp.status;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.evlevo.shortvideoapp.BaseActivity;
import in.evlevo.shortvideoapp.R;

import java.io.File;
import java.util.ArrayList;

import unnamed.StatusItem;

public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;

    /**
     * The adapter keeps the caller's list itself, not a copy, so later changes to it show up after
     * a notify call; a null list makes getItemCount throw.
     */
    public ArrayList<StatusItem> items;


    public ImageAdapter(Activity activity, ArrayList<StatusItem> items) {
        this.activity = activity;
        this.items = items;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.layout_status_item, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // Hidden on every bind, so a recycled row never shows the play icon.
        holder.mIStatusIvPlay.setVisibility(View.GONE);
        holder.bindItem(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iStatus_ivLogo)
        public ImageView mIStatusIvLogo;

        @BindView(R.id.iStatus_ivShare)
        public ImageView mIStatusIvShare;

        @BindView(R.id.iStatus_ivWhatsapp)
        public ImageView mIStatusIvWhatsapp;

        @BindView(R.id.iStatus_ivSave)
        public ImageView mIStatusIvSave;

        @BindView(R.id.iStatus_ivPlay)
        public ImageView mIStatusIvPlay;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the five @BindView fields through ImageAdapter$ViewHolder_ViewBinding; the
            // returned Unbinder is not kept, so the fields stay set for the holder's lifetime.
            ButterKnife.bind(this, itemView);
        }

        public void bindItem(final int position) {
            BaseActivity.loadImage(activity, mIStatusIvLogo, items.get(position).getPath(), R.drawable.loader, R.drawable.loader);

            // All four listeners are replaced on every bind, so a recycled row acts on the item it
            // was last bound to.
            mIStatusIvWhatsapp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The file is shared only when the package named by this literal is installed;
                    // otherwise a toast with app_not_found is shown.
                    if (isAppInstalled(activity, "com.whatsapp"))
                        ((BaseActivity) activity).shareToWhatsApp(new File((items.get(position).getPath())));
                    else
                        ((BaseActivity) activity).showToast(activity.getResources().getString(R.string.app_not_found));
                }
            });

            mIStatusIvSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((BaseActivity) activity).saveStatus(items.get(position).getPath());
                }
            });

            mIStatusIvShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BaseActivity) activity).shareFile(new File(items.get(position).getPath()));

                }
            });

            mIStatusIvLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, DisplayActivity.class);
                    // The StatusItem travels as an extra, so it must be Serializable or
                    // Parcelable; the launch is also tagged with "from_where" set to 2.
                    intent.putExtra("images", items.get(position));
                    intent.putExtra("from_where", 2);
                    activity.startActivity(intent);
                }
            });
        }
    }

    /**
     * Returns true when getApplicationInfo finds the package and false when it throws
     * NameNotFoundException; for example, a package name that is not installed gives false.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {

            PackageManager pm = context.getPackageManager();
            pm.getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {

            return false;
        }
    }
}
