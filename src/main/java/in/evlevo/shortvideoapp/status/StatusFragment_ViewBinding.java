/*
 * Binds StatusFragment's tab bar and pager from the given root view and clears them on unbind.
 * StatusFragment reaches this class through ButterKnife.bind and calls unbind in onDestroyView.
 */
package in.evlevo.shortvideoapp.status;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import in.evlevo.shortvideoapp.R;

public class StatusFragment_ViewBinding implements Unbinder {
    public StatusFragment fragment;

    public StatusFragment_ViewBinding(StatusFragment fragment, View source) {
        this.fragment = fragment;

        fragment.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
        fragment.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        StatusFragment target = this.fragment;
        // The first unbind nulls fragment, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        fragment = null;

        target.mTabLayout = null;
        target.mPager = null;
    }
}
