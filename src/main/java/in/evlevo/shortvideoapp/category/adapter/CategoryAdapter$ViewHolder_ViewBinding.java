/*
 * Fills a category row holder's single logo image field from its row view, and nulls it again on
 * unbind. A second unbind throws, because the first one clears target.
 */
package in.evlevo.shortvideoapp.category.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.evlevo.shortvideoapp.R;

public class CategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    public CategoryAdapter.ViewHolder target;

    public CategoryAdapter$ViewHolder_ViewBinding(CategoryAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws at construction if the row layout has no view with this id or that view is not an
        // ImageView.
        target.mICategoryIvCategoryLogo = Utils.findRequiredViewAsType(source, R.id.mICategoryIvCategoryLogo, "field 'mICategoryIvCategoryLogo'", ImageView.class);
    }

    @Override
    public void unbind() {
        CategoryAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mICategoryIvCategoryLogo = null;
    }
}
