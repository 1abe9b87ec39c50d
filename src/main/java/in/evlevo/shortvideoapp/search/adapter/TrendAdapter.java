/*
 * Lists trending videos as one-line rows, each showing a title with a trending icon. Titles are
 * read straight from the list passed to the constructor, so the caller owns that list and must
 * notify the adapter after changing it. Rows use the same item_search layout as the search
 * suggestions.
 */
package in.evlevo.shortvideoapp.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.evlevo.shortvideoapp.BaseActivity;
import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.category.model.VideoResponse;

import java.util.List;

public class TrendAdapter extends RecyclerView.Adapter<TrendAdapter.MyViewHolder> {

    public List<VideoResponse.VideoModel> videos;

    public TrendAdapter(Context context, List<VideoResponse.VideoModel> trendItems) {
        this.videos = trendItems;
    }


    /**
     * An inner class, so each holder keeps a reference to its adapter. Its text field is bound
     * from the row when the holder is constructed.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.search_txt_search_name)
        public TextView mSearchTxtSearchName;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public TrendAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflation takes its context from the parent view, so the adapter needs no context of its
        // own here.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // videos must not be null, because its size is read on every layout pass.
        return this.videos.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Text and icon are set only for non-blank titles. Otherwise both are cleared, so a
        // recycled row does not keep what it last showed.
        if (!BaseActivity.isNullOrEmpty(videos.get(position).getVTitle())) {
            holder.mSearchTxtSearchName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_trending, 0, 0, 0);
            holder.mSearchTxtSearchName.setText(videos.get(position).getVTitle());
        } else {
            holder.mSearchTxtSearchName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.mSearchTxtSearchName.setText("");
        }

    }

}
