/*
 * Lists languages in a RecyclerView as plain text rows. Each row inflates i_language, ButterKnife
 * binds its TextView, and binding writes the language name from the list the constructor was
 * given. The list is held by reference, and the count always equals its size.
 */
package in.evlevo.shortvideoapp.category.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.category.model.CategoryResponse;

import java.util.ArrayList;

public class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<CategoryResponse.Language> languages;
    public Activity context;

    public LanguageAdapter(Activity context, ArrayList<CategoryResponse.Language> languages) {
        this.context = context;
        this.languages = languages;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params apply.
        return new ViewHolder(
                LayoutInflater.from(context).inflate(R.layout.i_language, parent, false)
        );
    }

    /**
     * Sets only the text, so a recycled row shows the new language name with no leftover state.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).mILanguageTxtTitle.setText(languages.get(position).getLName());
    }


    @Override
    public int getItemCount() {
        // One row per language, with no extra items.
        return languages.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mILanguageTxtTitle)
        public TextView mILanguageTxtTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
