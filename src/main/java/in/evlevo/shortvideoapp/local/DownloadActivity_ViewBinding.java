/*
 * Connects DownloadActivity's @BindView fields to their views and clears them again.
 * ButterKnife.bind(activity) finds this class by the target's class name plus "_ViewBinding" and
 * passes the window's decor view, and unbind undoes the assignments.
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

public class DownloadActivity_ViewBinding implements Unbinder {
  public DownloadActivity activity;

  public DownloadActivity_ViewBinding(DownloadActivity activity, View view) {
    this.activity = activity;
    // findRequiredViewAsType throws IllegalStateException naming the field if the id is not in the
    // layout, and casts the found view to the given class.
    activity.mToolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    activity.mAVideoListRvVideoList = Utils.findRequiredViewAsType(view, R.id.aVideoList_rvVideoList, "field 'mAVideoListRvVideoList'", RecyclerView.class);
    activity.mAVideoListSrlVideoView = Utils.findRequiredViewAsType(view, R.id.aVideoList_srlVideoView, "field 'mAVideoListSrlVideoView'", SwipeRefreshLayout.class);
    activity.mErrorView = Utils.findRequiredViewAsType(view, R.id.aVideoList_errorView, "field 'mErrorView'", ErrorView.class);
    activity.mLoader = Utils.findRequiredViewAsType(view, R.id.aVideo_Loader, "field 'mLoader'", Loader.class);
    activity.mAVideoMainView = Utils.findRequiredViewAsType(view, R.id.aVideo_mainView, "field 'mAVideoMainView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DownloadActivity activity = this.activity;
    // The first unbind clears the activity reference, so a second call fails here instead of
    // nulling the fields again.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    activity.mToolbar = null;
    activity.mAVideoListRvVideoList = null;
    activity.mAVideoListSrlVideoView = null;
    activity.mErrorView = null;
    activity.mLoader = null;
    activity.mAVideoMainView = null;
  }
}
