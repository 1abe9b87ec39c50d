/*
 * Connects MoreAppActivity's four view fields to views in the given layout by id, and clears them
 * on unbind. The constructor throws an exception naming the field when a required view is missing.
 * A second unbind also fails instead of passing silently.
 */
package in.evlevo.shortvideoapp;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.evlevo.shortvideoapp.utils.Loader;
import in.evlevo.shortvideoapp.widget.ErrorView;

public class MoreAppActivity_ViewBinding implements Unbinder {
    public MoreAppActivity target;

    public MoreAppActivity_ViewBinding(MoreAppActivity moreAppActivity, View view) {
        this.target = moreAppActivity;
        // Each lookup casts to the field's type, so an id bound to a view of another class fails
        // here rather than at first use.
        moreAppActivity.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar_common, "field 'mToolbar'", Toolbar.class);
        moreAppActivity.mAMoreWvMoreApp = Utils.findRequiredViewAsType(view, R.id.a_more_wv_more_app, "field 'mAMoreWvMoreApp'", WebView.class);
        moreAppActivity.mErrorView = Utils.findRequiredViewAsType(view, R.id.error_view, "field 'mErrorView'", ErrorView.class);
        moreAppActivity.mLoader = Utils.findRequiredViewAsType(view, R.id.loader, "field 'mLoader'", Loader.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        MoreAppActivity moreAppActivity = this.target;
        // Clearing target before the fields means a second unbind finds null and reaches the
        // exception below.
        if (moreAppActivity != null) {
            this.target = null;
            moreAppActivity.mToolbar = null;
            moreAppActivity.mAMoreWvMoreApp = null;
            moreAppActivity.mErrorView = null;
            moreAppActivity.mLoader = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
