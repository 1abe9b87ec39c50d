/*
 * Connects one history row's view fields to the views inside its inflated row layout, and clears
 * them again on unbind. Every lookup is required, so the row layout must contain all twelve ids
 * with the expected classes, including views that the adapter then hides. unbind can run once per
 * binding, because it drops the target before nulling the fields.
 */
package in.evlevo.shortvideoapp.local;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.evlevo.shortvideoapp.R;

public class WatchHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  public WatchHistoryAdapter.ViewHolder target;

  /**
   * source is the row's item view, passed in when the ViewHolder is created.
   */
  public WatchHistoryAdapter$ViewHolder_ViewBinding(WatchHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIVideoIvThumbVideo = Utils.findRequiredViewAsType(source, R.id.iVideo_ivThumbVideo, "field 'mIVideoIvThumbVideo'", ImageView.class);
    target.mIVideoLblVideoOfTheDay = Utils.findRequiredViewAsType(source, R.id.iVideo_lblVideoOfTheDay, "field 'mIVideoLblVideoOfTheDay'", TextView.class);
    target.mIVideoFlVideoThumbImgHolder = Utils.findRequiredViewAsType(source, R.id.iVideo_flVideoThumbImgHolder, "field 'mIVideoFlVideoThumbImgHolder'", FrameLayout.class);
    target.mIVideoTxtVideoTitle = Utils.findRequiredViewAsType(source, R.id.iVideo_txtVideoTitle, "field 'mIVideoTxtVideoTitle'", TextView.class);
    target.mIVideoTxtCategoryAndViewCount = Utils.findRequiredViewAsType(source, R.id.iVideo_txtCategoryAndViewCount, "field 'mIVideoTxtCategoryAndViewCount'", TextView.class);
    // The user-info block, the counts and the like icon are looked up here even though the adapter
    // hides most of them; the lookups still fail if any is missing from the layout.
    target.iVideoRlUserInfo = Utils.findRequiredViewAsType(source, R.id.iVideo_rlUserInfo, "field 'iVideoRlUserInfo'", RelativeLayout.class);
    target.iVideo_txtLikeCount = Utils.findRequiredViewAsType(source, R.id.iVideo_txtLikeCount, "field 'iVideo_txtLikeCount'", TextView.class);
    target.mIVideoDownloadCount = Utils.findRequiredViewAsType(source, R.id.iVideo_txtDownloadCount, "field 'mIVideoDownloadCount'", TextView.class);
    target.mIVideoShareCount = Utils.findRequiredViewAsType(source, R.id.iVideo_txtShareCount, "field 'mIVideoShareCount'", TextView.class);
    target.iVideo_ivShare = Utils.findRequiredViewAsType(source, R.id.iVideo_ivShare, "field 'iVideo_ivShare'", ImageView.class);
    target.iVideo_ivDownload = Utils.findRequiredViewAsType(source, R.id.iVideo_ivDownload, "field 'iVideo_ivDownload'", ImageView.class);
    target.iVideo_ivLikeUnlike = Utils.findRequiredViewAsType(source, R.id.iVideo_ivLikeUnlike, "field 'iVideo_ivLikeUnlike'", ImageView.class);
  }

  @Override
  public void unbind() {
    WatchHistoryAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIVideoIvThumbVideo = null;
    target.mIVideoLblVideoOfTheDay = null;
    target.mIVideoFlVideoThumbImgHolder = null;
    target.mIVideoTxtVideoTitle = null;
    target.mIVideoTxtCategoryAndViewCount = null;
    target.iVideoRlUserInfo = null;
    target.iVideo_txtLikeCount = null;
    target.mIVideoDownloadCount = null;
    target.mIVideoShareCount = null;
    target.iVideo_ivShare = null;
    target.iVideo_ivDownload = null;
    target.iVideo_ivLikeUnlike = null;
  }
}
