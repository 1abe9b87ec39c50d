package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import in.evlevo.shortvideoapp.category.model.CategoryResponse;

import java.util.List;

/**
 * Spinner adapter of the upload screen's languages, showing each name. The caller's list is held
 * by reference, so refilling it needs notifyDataSetChanged.
 */
public class LanguageAdapter extends BaseAdapter {

    public final Context context;
    public final List<CategoryResponse.Language> languages;

    public LanguageAdapter(Context context, List<CategoryResponse.Language> languages) {
        this.context = context;
        this.languages = languages;
    }

    @Override
    public int getCount() {
        return languages.size();
    }

    @Override
    public CategoryResponse.Language getItem(int position) {
        return languages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, android.R.layout.simple_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    private View bind(int position, View convertView, ViewGroup parent, int layout) {
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(layout, parent, false));
        view.setText(getItem(position).getLName());
        return view;
    }
}
