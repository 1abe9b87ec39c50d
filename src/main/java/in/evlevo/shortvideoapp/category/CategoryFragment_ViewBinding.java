/*
 * Binds and clears CategoryFragment's annotated view fields: the constructor finds each required
 * view in the inflated layout and assigns it with the right type, and unbind() sets them back to
 * null. ButterKnife.bind in the fragment creates this and hands it back as the Unbinder stored for
 * onDestroyView.
 */
package in.evlevo.shortvideoapp.category;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.utils.Loader;
import in.evlevo.shortvideoapp.widget.ErrorView;

public class CategoryFragment_ViewBinding implements Unbinder {
    public CategoryFragment target;

    @UiThread
    public CategoryFragment_ViewBinding(CategoryFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target.mFCategoryRvLanguage = Utils.findRequiredViewAsType(source, R.id.f_category_rv_language, "field 'mFCategoryRvLanguage'", RecyclerView.class);
        target.mFCategoryRvCategory = Utils.findRequiredViewAsType(source, R.id.f_category_rv_category, "field 'mFCategoryRvCategory'", RecyclerView.class);
        target.mFCategoryRlMainView = Utils.findRequiredViewAsType(source, R.id.f_category_rl_main_view, "field 'mFCategoryRlMainView'", RelativeLayout.class);
        target.mFCategorySRLVideoView = Utils.findRequiredViewAsType(source, R.id.f_category_srl_video_view, "field 'mFCategorySRLVideoView'", SwipeRefreshLayout.class);
        target.mErrorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'mErrorView'", ErrorView.class);
        target.mLoader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'mLoader'", Loader.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CategoryFragment target = this.target;
        // The target is cleared before the fields, so a second unbind fails fast instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFCategoryRvLanguage = null;
        target.mFCategoryRvCategory = null;
        target.mFCategoryRlMainView = null;
        target.mFCategorySRLVideoView = null;
        target.mErrorView = null;
        target.mLoader = null;
    }
}
