/*
 * Shows search suggestions and narrows them as the user types. The constructor snapshots the given
 * list into allItems. filter then clears and refills the caller's own items list in place from
 * that snapshot, reports the match count to the SearchVideoActivity, and redraws.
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
import in.evlevo.shortvideoapp.search.SearchVideoActivity;
import in.evlevo.shortvideoapp.search.model.SearchResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class VideoSearchAdapter extends RecyclerView.Adapter<VideoSearchAdapter.MyViewHolder> {
    /**
     * Must be a SearchVideoActivity, because filter casts it to report match counts.
     */
    public Context context;
    public List<SearchResponse.SearchModel> items;
    public List<SearchResponse.SearchModel> allItems = null;


    public VideoSearchAdapter(Context context, List<SearchResponse.SearchModel> videoItems) {
        this.context = context;
        this.items = videoItems;
        // The copy is taken once, so items added to the caller's list later are never searched.
        allItems = new ArrayList<>();
        allItems.addAll(items);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.search_txt_search_name)
        public TextView mSearchTxtSearchName;

        public MyViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // position must be within items; get throws otherwise.
        if (!BaseActivity.isNullOrEmpty(items.get(position).getTTitle())) {
            holder.mSearchTxtSearchName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search, 0, 0, 0);
            holder.mSearchTxtSearchName.setText(items.get(position).getTTitle());
        } else {
            // A recycled row drops what it showed for its last item.
            holder.mSearchTxtSearchName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.mSearchTxtSearchName.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }


    // An empty query leaves the list empty; otherwise keeps titles containing the query
    public void filter(String charText) {
        // Lower-casing both query and title with the default locale makes matching
        // case-insensitive; for example, "Dan" matches "dance".
        charText = charText.toLowerCase(Locale.getDefault());
        // Clearing first ensures that each call starts from no rows, so a previous query's matches
        // never carry over.
        items.clear();

        if (charText.length() == 0) {
            ((SearchVideoActivity) context).toggleListVisibility(items.size());
        } else {
            for (SearchResponse.SearchModel model : allItems) {
                String title = model.getTTitle();
                // A title-less item matches no query.
                if (title != null && title.toLowerCase(Locale.getDefault()).contains(charText))
                    items.add(model);
            }
        }

        // A non-empty query shows the suggestions while it matches some, and the video list when it
        // matches none.
        if (charText.length() != 0) {
            ((SearchVideoActivity) context).toggleListVisibility(items.size());
        }

        // Redraws every row, because the list may have shrunk or grown by any amount.
        notifyDataSetChanged();
    }


}
