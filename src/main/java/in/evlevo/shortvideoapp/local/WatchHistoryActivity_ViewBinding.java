/*
 * Connects WatchHistoryActivity's view fields to views under the given root, and later clears
 * them. The constructor looks up each view by id and expected class and fails if one is missing or
 * has another type. unbind sets every field to null and drops the target.
 */
package in.evlevo.shortvideoapp.local;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.utils.Loader;
import in.evlevo.shortvideoapp.widget.ErrorView;

public class WatchHistoryActivity_ViewBinding implements Unbinder {
  public WatchHistoryActivity target;

  public WatchHistoryActivity_ViewBinding(WatchHistoryActivity target, View source) {
    this.target = target;

    // The lookup order here is independent of the field order in the activity; each field is set
    // once.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAVideoListRvVideoList = Utils.findRequiredViewAsType(source, R.id.a_video_list_rv_video_list, "field 'mAVideoListRvVideoList'", RecyclerView.class);
    target.mAVideoListSrlVideoView = Utils.findRequiredViewAsType(source, R.id.a_video_list_srl_video_view, "field 'mAVideoListSrlVideoView'", SwipeRefreshLayout.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'mErrorView'", ErrorView.class);
    target.mLoader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'mLoader'", Loader.class);
    target.mAVideoMainView = Utils.findRequiredViewAsType(source, R.id.a_video_main_view, "field 'mAVideoMainView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    WatchHistoryActivity target = this.target;
    // target is cleared before the fields, so any second unbind call throws here instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mAVideoListRvVideoList = null;
    target.mAVideoListSrlVideoView = null;
    target.mErrorView = null;
    target.mLoader = null;
    target.mAVideoMainView = null;
  }
}
