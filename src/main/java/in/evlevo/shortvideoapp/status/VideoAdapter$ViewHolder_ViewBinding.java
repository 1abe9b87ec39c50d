/*
 * Fills the five icon fields of a VideoAdapter.ViewHolder with views found by id in the row view:
 * logo, share, messaging, save and play. ButterKnife.bind in the holder's constructor runs this,
 * so the fields are set before bindStatus uses them. unbind() reverses the binding and may run
 * only once.
 */
package in.evlevo.shortvideoapp.status;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.evlevo.shortvideoapp.R;

public class VideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  public VideoAdapter.ViewHolder target;

  public VideoAdapter$ViewHolder_ViewBinding(VideoAdapter.ViewHolder target, View source) {
    this.target = target;

    // A row layout lacking any of these ids, or using a non-ImageView for one, makes binding
    // throw, and no holder is created.
    target.mIStatusIvLogo = Utils.findRequiredViewAsType(source, R.id.iandroid_iv_logo, "field 'mIStatusIvLogo'", ImageView.class);
    target.mIStatusIvShare = Utils.findRequiredViewAsType(source, R.id.iandroid_iv_share, "field 'mIStatusIvShare'", ImageView.class);
    target.mIStatusIvWhatsApp = Utils.findRequiredViewAsType(source, R.id.iandroid_iv_whatsApp, "field 'mIStatusIvWhatsApp'", ImageView.class);
    target.mIStatusIvSave = Utils.findRequiredViewAsType(source, R.id.iandroid_iv_save, "field 'mIStatusIvSave'", ImageView.class);
    target.mIStatusIvPlay = Utils.findRequiredViewAsType(source, R.id.iandroid_iv_play, "field 'mIStatusIvPlay'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line a repeated unbind() finds target null and throws instead of nulling fields
    // twice.
    this.target = null;

    target.mIStatusIvLogo = null;
    target.mIStatusIvShare = null;
    target.mIStatusIvWhatsApp = null;
    target.mIStatusIvSave = null;
    target.mIStatusIvPlay = null;
  }
}
