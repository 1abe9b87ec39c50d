/*
 * Attaches debounced click listeners to the two library entries, and both forward the clicked view
 * to LibraryFragment.onViewClicked. It keeps both views so unbind can detach the listeners.
 */
package in.evlevo.shortvideoapp.category;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.evlevo.shortvideoapp.R;

public class LibraryFragment_ViewBinding implements Unbinder {
  public LibraryFragment target;

  public View watchHistoryView;

  public View downloadView;

  public LibraryFragment_ViewBinding(final LibraryFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.f_library_tv_watch_history, "method 'onViewClicked'");
    watchHistoryView = view;
    // The debounced listener drops a repeat click that arrives before it resets, so a quick double
    // tap does not open the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_library_tv_downloaded, "method 'onViewClicked'");
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops the views from calling back into the fragment after its view is
    // destroyed.
    watchHistoryView.setOnClickListener(null);
    watchHistoryView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
  }
}
