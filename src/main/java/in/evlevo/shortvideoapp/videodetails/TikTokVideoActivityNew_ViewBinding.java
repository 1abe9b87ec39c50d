/*
 * Connects the activity's viewPager field to the R.id.viewPager view in a given layout and clears
 * it on unbind. findRequiredViewAsType throws if the view is missing or has another type.
 */
package in.evlevo.shortvideoapp.videodetails;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.evlevo.shortvideoapp.R;

public class TikTokVideoActivityNew_ViewBinding implements Unbinder {
  public TikTokVideoActivityNew target;

  public TikTokVideoActivityNew_ViewBinding(TikTokVideoActivityNew target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    TikTokVideoActivityNew target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
