/*
 * Links HomeFragmentNew's pager, error view and loader to views found by id in the inflated
 * layout. Utils throws when any of them is missing or has the wrong type, naming the field in the
 * message. unbind clears all three fields.
 */
package in.evlevo.shortvideoapp.category;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.utils.Loader;
import in.evlevo.shortvideoapp.widget.ErrorView;

public class HomeFragmentNew_ViewBinding implements Unbinder {
  public HomeFragmentNew target;

  public HomeFragmentNew_ViewBinding(HomeFragmentNew target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.f_home_vp_pager, "field 'viewPager'", ViewPager2.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.f_home_error, "field 'mErrorView'", ErrorView.class);
    target.mLoader = Utils.findRequiredViewAsType(source, R.id.f_home_rl_loader, "field 'mLoader'", Loader.class);
  }

  @Override
  public void unbind() {
    HomeFragmentNew target = this.target;
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.mErrorView = null;
    target.mLoader = null;
  }
}
