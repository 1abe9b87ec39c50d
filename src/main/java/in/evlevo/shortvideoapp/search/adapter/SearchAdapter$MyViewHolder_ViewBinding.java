/*
 * Binds a search row's single text view into its MyViewHolder by id. unbind clears that field and
 * throws if it is called a second time.
 */
package in.evlevo.shortvideoapp.search.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.evlevo.shortvideoapp.R;

public class SearchAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public SearchAdapter.MyViewHolder target;

  @UiThread
  public SearchAdapter$MyViewHolder_ViewBinding(SearchAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout has no view with this id or if that view is not a TextView.
    target.mSearchTxtSearchName = Utils.findRequiredViewAsType(source, R.id.list_item_search_txt_search_name, "field 'mSearchTxtSearchName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchTxtSearchName = null;
  }
}
