/*
 * Connects SearchVideoActivity's annotated fields to the views of its layout and routes
 * back-button clicks to backClick. The constructor looks up each view by id and fails if one is
 * missing or has the wrong type. It keeps the back view so unbind can detach its listener. unbind
 * nulls every bound field and may run only once.
 */
package in.evlevo.shortvideoapp.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.utils.Loader;
import in.evlevo.shortvideoapp.widget.CustomEditText;

public class SearchVideoActivity_ViewBinding implements Unbinder {
  public SearchVideoActivity target;

  /**
   * Kept only so unbind can remove the click listener it sets.
   */
  public View backView;

  public SearchVideoActivity_ViewBinding(final SearchVideoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.a_search_iv_back, "field 'mASearchIvBack' and method 'backClick'");
    target.mASearchIvBack = Utils.castView(view, R.id.a_search_iv_back, "field 'mASearchIvBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops rapid repeat clicks before calling backClick with the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick(p0);
      }
    });
    target.mASearchEdtSearchKeyword = Utils.findRequiredViewAsType(source, R.id.a_search_edt_search_keyword, "field 'mASearchEdtSearchKeyword'", CustomEditText.class);
    target.mASearchRvSearchList = Utils.findRequiredViewAsType(source, R.id.a_search_rv_search_list, "field 'mASearchRvSearchList'", RecyclerView.class);
    target.mASearchRvVideoList = Utils.findRequiredViewAsType(source, R.id.a_search_rv_video_list, "field 'mASearchRvVideoList'", RecyclerView.class);
    target.mASearchLlSearchView = Utils.findRequiredViewAsType(source, R.id.a_search_ll_search_view, "field 'mASearchLlSearchView'", RelativeLayout.class);
    target.mLoader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'mLoader'", Loader.class);
  }

  @Override
  public void unbind() {
    SearchVideoActivity target = this.target;
    // A second call finds target already null and throws, so unbinding happens exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mASearchIvBack = null;
    target.mASearchEdtSearchKeyword = null;
    target.mASearchRvSearchList = null;
    target.mASearchRvVideoList = null;
    target.mASearchLlSearchView = null;
    target.mLoader = null;

    // Removing the listener ensures a later click no longer reaches the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
