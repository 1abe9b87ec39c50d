/*
 * Finds the fragment's error view, loader and pager by id in the inflated layout and puts them
 * into its fields, then nulls them on unbind. findRequiredViewAsType fails when a view is missing
 * or of the wrong type.
 */
package in.evlevo.shortvideoapp.category;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.utils.Loader;
import in.evlevo.shortvideoapp.widget.ErrorView;

public class PopularFragmentNew_ViewBinding implements Unbinder {
    private PopularFragmentNew target;

    public PopularFragmentNew_ViewBinding(PopularFragmentNew target, View source) {
        this.target = target;

        target.mErrorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'mErrorView'", ErrorView.class);
        target.mLoader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'mLoader'", Loader.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager2.class);
    }

    @Override
    public void unbind() {
        PopularFragmentNew target = this.target;
        // target is cleared on the first unbind, so calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mErrorView = null;
        target.mLoader = null;
        target.viewPager = null;
    }
}
