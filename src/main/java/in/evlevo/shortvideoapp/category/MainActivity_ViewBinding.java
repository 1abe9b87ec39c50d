/*
 * Copies the five views that MainActivity marks with @BindView from the source view into its
 * public fields, looking each one up by id and type as a required view. unbind sets those fields
 * back to null and drops the target, so a second call throws IllegalStateException.
 */
package in.evlevo.shortvideoapp.category;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import in.evlevo.shortvideoapp.R;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mBottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_view, "field 'mBottomNavigationView'", BottomNavigationView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.view_pager_main, "field 'mViewpager'", ViewPager.class);
    target.mProductClMainView = Utils.findRequiredViewAsType(source, R.id.product_cl_main_view, "field 'mProductClMainView'", CoordinatorLayout.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.frame_layout_container, "field 'mContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // The null target marks an earlier unbind, so the fields are nulled at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomNavigationView = null;
    target.mToolbar = null;
    target.mViewpager = null;
    target.mProductClMainView = null;
    target.mContainer = null;
  }
}
