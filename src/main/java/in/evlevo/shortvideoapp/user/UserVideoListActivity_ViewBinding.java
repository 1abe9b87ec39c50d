/*
 * Connects a `UserVideoListActivity` to views in a given root view, covering its toolbar, video
 * list, refresh container, error and loader views, and profile header. Each field is looked up by
 * id with a type check that throws on a missing or mismatched view. Two views, the floating button
 * and the update-profile label, forward debounced taps to the activity's `onClick`, and the
 * binding keeps them so `unbind` can detach the listeners. `unbind` clears the fields and
 * listeners and rejects a second call.
 */
package in.evlevo.shortvideoapp.user;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.utils.Loader;
import in.evlevo.shortvideoapp.widget.ErrorView;

public class UserVideoListActivity_ViewBinding implements Unbinder {
    /**
     * Null after `unbind`; the null check there relies on this.
     */
    public UserVideoListActivity target;

    /**
     * Kept only so `unbind` can remove the click listeners from these two views.
     */
    public View viewFabHideShow;
    public View viewUpdateProfile;

    public UserVideoListActivity_ViewBinding(final UserVideoListActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent from the layout or the view is not of
        // the requested class.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mAProfileListRvVideoList = Utils.findRequiredViewAsType(source, R.id.a_profile_rv_video_list, "field 'mAProfileListRvVideoList'", RecyclerView.class);
        target.mAProfileSrlVideoView = Utils.findRequiredViewAsType(source, R.id.a_profile_srl_video_view, "field 'mAProfileSrlVideoView'", SwipeRefreshLayout.class);
        target.mErrorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'mErrorView'", ErrorView.class);
        target.mLoader = Utils.findRequiredViewAsType(source, R.id.mloader, "field 'mLoader'", Loader.class);
        target.mAProfileUserPic = Utils.findRequiredViewAsType(source, R.id.a_profile_user_pic, "field 'mAProfileUserPic'", CircleImageView.class);
        target.mAProfileTxtUserName = Utils.findRequiredViewAsType(source, R.id.a_profile_txt_user_name, "field 'mAProfileTxtUserName'", TextView.class);
        target.mAProfileRlMainView = Utils.findRequiredViewAsType(source, R.id.a_profile_rl_main_view, "field 'mAProfileRlMainView'", RelativeLayout.class);
        // The floating button is both a field and a click source, so it is found untyped, then
        // cast, and then given a listener.
        view = Utils.findRequiredView(source, R.id.a_profile_fab_hide_show, "field 'mAProfileFabHideShow' and method 'onClick'");
        target.mAProfileFabHideShow = Utils.castView(view, R.id.a_profile_fab_hide_show, "field 'mAProfileFabHideShow'", FloatingActionButton.class);
        viewFabHideShow = view;
        // The debouncing listener ignores repeat taps arriving before the first is handled, then
        // calls the shared `onClick`.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The update-profile label follows the same field-plus-click pattern, and the activity
        // tells the two taps apart inside `onClick`.
        view = Utils.findRequiredView(source, R.id.a_profile_lbl_update_profile, "field 'mAProfileLblUpdateProfile' and method 'onClick'");
        target.mAProfileLblUpdateProfile = Utils.castView(view, R.id.a_profile_lbl_update_profile, "field 'mAProfileLblUpdateProfile'", TextView.class);
        viewUpdateProfile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        UserVideoListActivity target = this.target;
        // A second `unbind` throws instead of silently clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, every bound field in the activity is null, so code running later must not
        // touch these views.
        target.mToolbar = null;
        target.mAProfileListRvVideoList = null;
        target.mAProfileSrlVideoView = null;
        target.mErrorView = null;
        target.mLoader = null;
        target.mAProfileUserPic = null;
        target.mAProfileTxtUserName = null;
        target.mAProfileRlMainView = null;
        target.mAProfileFabHideShow = null;
        target.mAProfileLblUpdateProfile = null;

        // Detaching the listeners ends the views' references to the activity through the anonymous
        // click handlers.
        viewFabHideShow.setOnClickListener(null);
        viewFabHideShow = null;
        viewUpdateProfile.setOnClickListener(null);
        viewUpdateProfile = null;
    }
}
