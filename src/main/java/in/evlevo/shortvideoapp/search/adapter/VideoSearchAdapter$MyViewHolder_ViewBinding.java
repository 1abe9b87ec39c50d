/*
 * Binds the single text field of a VideoSearchAdapter.MyViewHolder to the row's
 * search_txt_search_name view, failing if the row lacks it, and nulls that field in unbind.
 */
package in.evlevo.shortvideoapp.search.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.evlevo.shortvideoapp.R;

public class VideoSearchAdapter$MyViewHolder_ViewBinding implements Unbinder {
  public VideoSearchAdapter.MyViewHolder target;

  public VideoSearchAdapter$MyViewHolder_ViewBinding(VideoSearchAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mSearchTxtSearchName = Utils.findRequiredViewAsType(source, R.id.search_txt_search_name, "field 'mSearchTxtSearchName'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoSearchAdapter.MyViewHolder target = this.target;
    // unbind can succeed only once; a null target means it already ran, so this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchTxtSearchName = null;
  }
}
