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
 * Spinner adapter of the upload screen's categories, showing each name. The caller's list is held
 * by reference, so refilling it needs notifyDataSetChanged.
 */
public class CategoryAdapter extends BaseAdapter {

    public final Context context;
    public final List<CategoryResponse.Category> categories;

    public CategoryAdapter(Context context, List<CategoryResponse.Category> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public CategoryResponse.Category getItem(int position) {
        return categories.get(position);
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
        view.setText(getItem(position).getCName());
        return view;
    }
}
