/*
 * Uses ArrayAdapter's stock spinner layouts for both the closed spinner and its drop-down, and
 * overrides only the text. getView and getDropDownView both pass the TextView built by the super
 * call through showName.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import in.evlevo.shortvideoapp.category.model.CategoryResponse;

import java.util.List;

/**
 * Spinner adapter of the upload screen's categories, showing each name. The caller's list is held
 * by reference, so refilling it needs notifyDataSetChanged.
 */
public class CategoryAdapter extends ArrayAdapter<CategoryResponse.Category> {

    public CategoryAdapter(Context context, List<CategoryResponse.Category> categories) {
        super(context, android.R.layout.simple_spinner_item, categories);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because the root of simple_spinner_item is a TextView.
        return showName((TextView) super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return showName((TextView) super.getDropDownView(position, convertView, parent), position);
    }

    private TextView showName(TextView view, int position) {
        // getCName replaces the toString text that ArrayAdapter would show by default.
        view.setText(getItem(position).getCName());
        return view;
    }
}
