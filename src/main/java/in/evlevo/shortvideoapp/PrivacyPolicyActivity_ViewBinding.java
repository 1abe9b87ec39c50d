/*
 * Connects PrivacyPolicyActivity's toolbar, WebView, error view and loader fields to views in the
 * given layout by id, and nulls them again on unbind. The constructor throws an exception naming
 * the field when a required view is missing.
 */
package in.evlevo.shortvideoapp;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.evlevo.shortvideoapp.utils.Loader;
import in.evlevo.shortvideoapp.widget.ErrorView;

public class PrivacyPolicyActivity_ViewBinding implements Unbinder {
    public PrivacyPolicyActivity target;

    public PrivacyPolicyActivity_ViewBinding(PrivacyPolicyActivity privacyPolicyActivity, View view) {
        this.target = privacyPolicyActivity;
        privacyPolicyActivity.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar_common, "field 'mToolbar'", Toolbar.class);
        // The lookup casts to WebView, so a layout whose id points at another view class fails
        // here rather than at first use.
        privacyPolicyActivity.mAPrivacyWvPrivacy = Utils.findRequiredViewAsType(view, R.id.a_privacy_wv_privacy, "field 'mAPrivacyWvPrivacy'", WebView.class);
        privacyPolicyActivity.mErrorView = Utils.findRequiredViewAsType(view, R.id.error_view, "field 'mErrorView'", ErrorView.class);
        privacyPolicyActivity.mLoader = Utils.findRequiredViewAsType(view, R.id.loader, "field 'mLoader'", Loader.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        PrivacyPolicyActivity privacyPolicyActivity = this.target;
        // Clearing target before the fields makes any later unbind find null and throw the
        // exception below.
        if (privacyPolicyActivity != null) {
            this.target = null;
            privacyPolicyActivity.mToolbar = null;
            privacyPolicyActivity.mAPrivacyWvPrivacy = null;
            privacyPolicyActivity.mErrorView = null;
            privacyPolicyActivity.mLoader = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
