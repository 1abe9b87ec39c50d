/*
 * Shows search entries as text rows and narrows them to those containing a typed substring. items
 * is the caller's own list, which filter clears and refills. allItems is a copy taken at
 * construction, and filter always searches that copy, so repeated filtering never loses entries.
 * filter reports the match count back to the owning TrendSearchActivity so it can switch which
 * list is visible.
 */
package in.evlevo.shortvideoapp.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.evlevo.shortvideoapp.BaseActivity;
import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.search.TrendSearchActivity;
import in.evlevo.shortvideoapp.search.model.SearchResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.MyViewHolder> {

    public List<SearchResponse.SearchModel> items;
    /**
     * A copy of the entries taken at construction; later changes to items leave it untouched.
     */
    public List<SearchResponse.SearchModel> allItems = null;
    public Context context;

    public SearchAdapter(Context mContext, List<SearchResponse.SearchModel> items) {
        this.context = mContext;
        this.items = items;
        allItems = new ArrayList<>();
        // Copying matters because filter clears items, which would otherwise empty the search pool
        // too.
        allItems.addAll(items);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.list_item_search, viewGroup, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Rows whose title counts as empty show neither the drawable nor any text.
        if (!BaseActivity.isNullOrEmpty(items.get(position).getTTitle())) {
            holder.mSearchTxtSearchName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_place_holder,0,0,0);
            holder.mSearchTxtSearchName.setText(items.get(position).getTTitle());
        } else {
            holder.mSearchTxtSearchName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.mSearchTxtSearchName.setText("");
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.list_item_search_txt_search_name)
        public TextView mSearchTxtSearchName;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    // Keeps only the items whose title contains the given text, ignoring case
    public void filter(String charText) {
        // Lowercasing again here keeps matching case-blind even if a caller passes mixed case. For
        // example, "CAT" becomes "cat" and keeps a title "Funny Cats".
        charText = charText.toLowerCase(Locale.getDefault());
        items.clear();
        // Empty text leaves items empty and reports zero matches, which brings back the trending
        // list. context must be a TrendSearchActivity, or the cast throws.
        if (charText.length() == 0) {
            ((TrendSearchActivity) context).updateListVisibility(items.size());
        } else {
            String titleName;
            for (SearchResponse.SearchModel model : allItems) {
                titleName = model.getTTitle().toLowerCase(Locale.getDefault());
                if (titleName.contains(charText)) {
                    items.add(model);
                }
            }
        }

        // When the text is not empty and nothing matches, visibility is left unchanged, so a
        // search list already showing stays visible, now empty.
        if (items.size() != 0) {
            ((TrendSearchActivity) context).updateListVisibility(items.size());
        }
        // Every row is refreshed because the contents of items may have changed entirely.
        notifyDataSetChanged();
    }
}
