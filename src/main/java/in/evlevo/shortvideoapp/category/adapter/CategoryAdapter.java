/*
 * Shows a list of categories as logo images in a RecyclerView. Each row inflates i_category. Its
 * ViewHolder binds the ImageView through ButterKnife, and binding loads the picture from the API
 * base URL joined with the category's logo path. The adapter keeps the list reference it is given
 * and has no methods to change it, so the row count always follows that list's size.
 */
package in.evlevo.shortvideoapp.category.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.evlevo.shortvideoapp.BaseActivity;
import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.TheVideoStatusApp;
import in.evlevo.shortvideoapp.category.model.CategoryResponse;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<CategoryResponse.Category> categories;
    public Activity context;

    public CategoryAdapter(Activity context, ArrayList<CategoryResponse.Category> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row's layout params resolve against the
        // RecyclerView, which adds the row itself.
        return new ViewHolder(
                LayoutInflater.from(context).inflate(R.layout.i_category, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The image address is the api_base_url string followed directly by getCLogo() with no
        // separator added, so the logo path must fit onto the base as is. The same placeholder
        // drawable is passed for both drawable arguments.
        BaseActivity.loadImage(context, ((ViewHolder) holder).mICategoryIvCategoryLogo,
                TheVideoStatusApp.getInstance().getString(R.string.api_base_url) + categories.get(position).getCLogo(),
                R.drawable.placeholder_category, R.drawable.placeholder_category);
    }

    @Override
    public int getItemCount() {
        // One row per category, with no header or footer items.
        return categories.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mICategoryIvCategoryLogo)
        public ImageView mICategoryIvCategoryLogo;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills mICategoryIvCategoryLogo through the generated binding class; a missing id
            // throws here.
            ButterKnife.bind(this, itemView);
        }
    }

}
