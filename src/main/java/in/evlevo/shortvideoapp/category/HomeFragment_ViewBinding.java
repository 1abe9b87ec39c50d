/*
 * Looks up the home list RecyclerView by id for a HomeFragment; Utils fails with the field name
 * when that view is absent.
 */
package in.evlevo.shortvideoapp.category;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.evlevo.shortvideoapp.R;

public class HomeFragment_ViewBinding implements Unbinder {

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    RecyclerView homeList = Utils.findRequiredViewAsType(source, R.id.f_home_rv_home_list, "field 'mFHomeRvHomeList'", RecyclerView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
