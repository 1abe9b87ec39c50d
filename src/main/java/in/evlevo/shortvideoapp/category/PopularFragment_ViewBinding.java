package in.evlevo.shortvideoapp.category;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.evlevo.shortvideoapp.R;

public class PopularFragment_ViewBinding implements Unbinder {

    /**
     * Construction never completes: the required list-view lookup runs, and then the constructor
     * throws.
     */
    public PopularFragment_ViewBinding(PopularFragment fragment, View view) {
        RecyclerView recyclerView = Utils.findRequiredViewAsType(view, R.id.f_popular_rv_popular_list, "field 'mFPopularRvPopularList'", RecyclerView.class);
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
