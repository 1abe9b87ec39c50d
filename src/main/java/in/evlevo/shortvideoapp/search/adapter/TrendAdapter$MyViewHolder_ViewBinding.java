/*
 * Binds the single text field of a TrendAdapter.MyViewHolder to the row's search_txt_search_name
 * view, failing if the row lacks it, and clears that field again in unbind.
 */
package in.evlevo.shortvideoapp.search.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.evlevo.shortvideoapp.R;

public class TrendAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public TrendAdapter.MyViewHolder target;

  public TrendAdapter$MyViewHolder_ViewBinding(TrendAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.mSearchTxtSearchName = Utils.findRequiredViewAsType(source, R.id.search_txt_search_name, "field 'mSearchTxtSearchName'", TextView.class);
  }

  @Override
  public void unbind() {
    TrendAdapter.MyViewHolder target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchTxtSearchName = null;
  }
}
