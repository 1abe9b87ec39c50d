/*
 * Connects a TrendSearchActivity to its layout. The constructor finds each required view by id,
 * casts it to the field's type, stores it in the activity and wires the back button to backClick.
 * unbind reverses this by nulling those fields and detaching the click listener. It can run only
 * once, because it clears the target and a second call then throws.
 */
package in.evlevo.shortvideoapp.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.utils.Loader;
import in.evlevo.shortvideoapp.widget.ErrorView;

public class TrendSearchActivity_ViewBinding implements Unbinder {
  public TrendSearchActivity target;

  /**
   * Kept so that unbind can remove the click listener set on the back button.
   */
  public View backView;

  @UiThread
  public TrendSearchActivity_ViewBinding(final TrendSearchActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field and method, if the layout lacks this id. The same view serves both
    // the field and the click handler.
    view = Utils.findRequiredView(source, R.id.a_search_iv_back, "field 'mASearchIvBack' and method 'backClick'");
    target.mASearchIvBack = Utils.castView(view, R.id.a_search_iv_back, "field 'mASearchIvBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap does not run backClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.backClick(clicked);
      }
    });
    target.mASearchEdtSearchKeyword = Utils.findRequiredViewAsType(source, R.id.a_search_edt_search_keyword, "field 'mASearchEdtSearchKeyword'", EditText.class);
    target.mASearchLblTrending = Utils.findRequiredViewAsType(source, R.id.a_search_lbl_trending, "field 'mASearchLblTrending'", TextView.class);
    target.mASearchRvSearchList = Utils.findRequiredViewAsType(source, R.id.a_search_rv_search_list, "field 'mASearchRvSearchList'", RecyclerView.class);
    target.mASearchRvTrendList = Utils.findRequiredViewAsType(source, R.id.a_search_rv_trend_list, "field 'mASearchRvTrendList'", RecyclerView.class);
    target.mASearchLlSearchView = Utils.findRequiredViewAsType(source, R.id.a_search_ll_search_view, "field 'mASearchLlSearchView'", RelativeLayout.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'mErrorView'", ErrorView.class);
    target.mLoader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'mLoader'", Loader.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrendSearchActivity target = this.target;
    // Nulling target before clearing the fields makes a repeated unbind throw instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mASearchIvBack = null;
    target.mASearchEdtSearchKeyword = null;
    target.mASearchLblTrending = null;
    target.mASearchRvSearchList = null;
    target.mASearchRvTrendList = null;
    target.mASearchLlSearchView = null;
    target.mErrorView = null;
    target.mLoader = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
