/*
 * Looks up the list, the swipe-refresh container and the ErrorView for TabImages in the given root
 * view and assigns them to its fields. unbind nulls those fields and the target, and throws if
 * called again.
 */
package in.evlevo.shortvideoapp.status;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.widget.ErrorView;

public class TabImages_ViewBinding implements Unbinder {
    public TabImages target;

    public TabImages_ViewBinding(TabImages target, View source) {
        this.target = target;

        // Each lookup fails on a missing id or a wrong view type and names the field in the
        // message, so the layout must keep all three ids.
        target.mTImageRvImagesList = Utils.findRequiredViewAsType(source, R.id.tImage_rvImagesList, "field 'mTImageRvImagesList'", RecyclerView.class);
        target.mTImageSrlImageView = Utils.findRequiredViewAsType(source, R.id.tImage_srlImageView, "field 'mTImageSrlImageView'", SwipeRefreshLayout.class);
        target.mErrorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'mErrorView'", ErrorView.class);
    }

    @Override
    public void unbind() {
        TabImages target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTImageRvImagesList = null;
        target.mTImageSrlImageView = null;
        target.mErrorView = null;
    }
}
