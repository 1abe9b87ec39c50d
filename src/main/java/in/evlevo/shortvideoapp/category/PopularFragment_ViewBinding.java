/*
 * Puts the RecyclerView with id f_popular_rv_popular_list into the fragment's field, and nulls it
 * again on unbind.
 */
package in.evlevo.shortvideoapp.category;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.evlevo.shortvideoapp.R;

public class PopularFragment_ViewBinding implements Unbinder {

    private PopularFragment target;

    public PopularFragment_ViewBinding(PopularFragment fragment, View view) {
        this.target = fragment;
        fragment.mFPopularRvPopularList = Utils.findRequiredViewAsType(view, R.id.f_popular_rv_popular_list, "field 'mFPopularRvPopularList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PopularFragment fragment = this.target;
        // target is cleared on the first unbind, so calling unbind a second time throws
        // IllegalStateException.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        fragment.mFPopularRvPopularList = null;
    }
}
