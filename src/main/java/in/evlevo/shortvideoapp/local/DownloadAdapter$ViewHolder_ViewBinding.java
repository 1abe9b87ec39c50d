/*
 * Fills the view fields of one DownloadAdapter.ViewHolder from its row view and can clear them
 * again. The ViewHolder constructor starts this through ButterKnife.bind(this, view), which finds
 * this class by the holder's binary name DownloadAdapter$ViewHolder plus "_ViewBinding". The
 * constructor resolves all thirteen ids in the row view, and unbind sets each field back to null.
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

public class DownloadAdapter$ViewHolder_ViewBinding implements Unbinder {
  public DownloadAdapter.ViewHolder holder;

  public DownloadAdapter$ViewHolder_ViewBinding(DownloadAdapter.ViewHolder holder, View view) {
    this.holder = holder;
    // Each id must exist in R.layout.inflater_videos_list, the row inflated in onCreateViewHolder.
    // A missing id, or a view that can't be cast to the given class, throws IllegalStateException
    // when the holder is created.
    holder.mIVideoIvThumbVideo = Utils.findRequiredViewAsType(view, R.id.iVideo_ivThumbVideo, "field 'mIVideoIvThumbVideo'", ImageView.class);
    holder.mIVideoLblVideoOfTheDay = Utils.findRequiredViewAsType(view, R.id.iVideo_lblVideoOfDay, "field 'mIVideoLblVideoOfTheDay'", TextView.class);
    holder.mIVideoFlVideoThumbImgHolder = Utils.findRequiredViewAsType(view, R.id.iVideo_flVideoThumbImgHolder, "field 'mIVideoFlVideoThumbImgHolder'", FrameLayout.class);
    holder.mIVideoTxtVideoTitle = Utils.findRequiredViewAsType(view, R.id.iVideo_txtVideoTitle, "field 'mIVideoTxtVideoTitle'", TextView.class);
    holder.mIVideoTxtCategoryAndViewCount = Utils.findRequiredViewAsType(view, R.id.iVideo_txtCategoryAndViewCount, "field 'mIVideoTxtCategoryAndViewCount'", TextView.class);
    holder.mIVideoTxtLanguageTitle = Utils.findRequiredViewAsType(view, R.id.iVideo_txtLanguage, "field 'mIVideoTxtLanguageTitle'", TextView.class);
    holder.iVideo_ivShare = Utils.findRequiredViewAsType(view, R.id.iVideo_ivShare, "field 'iVideo_ivShare'", ImageView.class);
    // The count labels, download icon and user-info block are only ever hidden by DownloadAdapter,
    // but they still need handles so onBindViewHolder can set them GONE.
    holder.iVideo_txtShareCount = Utils.findRequiredViewAsType(view, R.id.iVideo_txtShareCount, "field 'iVideo_txtShareCount'", TextView.class);
    holder.iVideo_ivDownload = Utils.findRequiredViewAsType(view, R.id.iVideo_ivDownload, "field 'iVideo_ivDownload'", ImageView.class);
    holder.iVideo_txtDownloadCount = Utils.findRequiredViewAsType(view, R.id.iVideo_txtDownloadCount, "field 'iVideo_txtDownloadCount'", TextView.class);
    holder.iVideo_ivLikeUnlike = Utils.findRequiredViewAsType(view, R.id.iVideo_ivLikeUnlike, "field 'iVideo_ivLikeUnlike'", ImageView.class);
    holder.iVideo_txtLikeCount = Utils.findRequiredViewAsType(view, R.id.iVideo_txtLikeCount, "field 'iVideo_txtLikeCount'", TextView.class);
    holder.iVideoRlUserInfo = Utils.findRequiredViewAsType(view, R.id.iVideo_rlUserInfo, "field 'iVideoRlUserInfo'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DownloadAdapter.ViewHolder holder = this.holder;
    // The holder reference is cleared right after this check, so a repeated unbind fails here
    // rather than passing unnoticed.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;
    holder.mIVideoIvThumbVideo = null;
    holder.mIVideoLblVideoOfTheDay = null;
    holder.mIVideoFlVideoThumbImgHolder = null;
    holder.mIVideoTxtVideoTitle = null;
    holder.mIVideoTxtCategoryAndViewCount = null;
    holder.mIVideoTxtLanguageTitle = null;
    holder.iVideo_ivShare = null;
    holder.iVideo_txtShareCount = null;
    holder.iVideo_ivDownload = null;
    holder.iVideo_txtDownloadCount = null;
    holder.iVideo_ivLikeUnlike = null;
    holder.iVideo_txtLikeCount = null;
    holder.iVideoRlUserInfo = null;
  }
}
