/*
 * Attaches a TabVideos instance to its layout by finding the list, swipe-refresh container and
 * error view by id inside the source view and storing them in the target's fields. unbind() later
 * sets those fields to null. The fields are usable only between construction and unbind(), and
 * unbind() may run just once.
 */
package in.evlevo.shortvideoapp.status;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.widget.ErrorView;

public class TabVideos_ViewBinding implements Unbinder {
  public TabVideos target;

  public TabVideos_ViewBinding(TabVideos target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.mTVideoRvVideosList = Utils.findRequiredViewAsType(source, R.id.rv_video_list, "field 'mTVideoRvVideosList'", RecyclerView.class);
    target.mTVideoSrlVideoView = Utils.findRequiredViewAsType(source, R.id.srl_video_view, "field 'mTVideoSrlVideoView'", SwipeRefreshLayout.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'mErrorView'", ErrorView.class);
  }

  @Override
  public void unbind() {
    TabVideos target = this.target;
    // Clearing this.target first makes a second unbind() fail here instead of touching fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTVideoRvVideosList = null;
    target.mTVideoSrlVideoView = null;
    target.mErrorView = null;
  }
}
