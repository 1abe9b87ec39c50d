/*
 * Fills the public view fields of a SearchVideoAdapter.ViewHolder from one inflated row and later
 * clears them. The constructor looks up each required view by its resource id inside the given
 * source view and casts it to the field's type. If the row lacks an id or holds the wrong widget
 * type, construction fails with an error naming the quoted field. unbind reverses this only once:
 * it drops its own reference first, then nulls every field, and a second call throws.
 */
package in.evlevo.shortvideoapp.search.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import in.evlevo.shortvideoapp.R;

public class SearchVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SearchVideoAdapter.ViewHolder target;

  /**
   * Every field is assigned directly on target, so the holder is usable as soon as this
   * constructor returns.
   */
  public SearchVideoAdapter$ViewHolder_ViewBinding(SearchVideoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches only within source, the row view, so every holder gets the widgets of
    // its own row even though all rows share the same ids.
    target.mIVideoIvThumbVideo = Utils.findRequiredViewAsType(source, R.id.i_video_iv_thumb_video, "field 'mIVideoIvThumbVideo'", ImageView.class);
    target.mIVideoLblVideoOfTheDay = Utils.findRequiredViewAsType(source, R.id.i_video_lbl_video_of_the_day, "field 'mIVideoLblVideoOfTheDay'", TextView.class);
    target.mIVideoFlVideoThumbImgHolder = Utils.findRequiredViewAsType(source, R.id.i_video_fl_video_thumb_img_holder, "field 'mIVideoFlVideoThumbImgHolder'", FrameLayout.class);
    target.mFrameViewClicked = Utils.findRequiredViewAsType(source, R.id.frame_view_clicked, "field 'mFrameViewClicked'", FrameLayout.class);
    target.mIVideoTxtVideoTitle = Utils.findRequiredViewAsType(source, R.id.i_video_txt_video_title, "field 'mIVideoTxtVideoTitle'", TextView.class);
    target.mIVideoTxtCategoryAndViewCount = Utils.findRequiredViewAsType(source, R.id.i_video_txt_category_and_view_count, "field 'mIVideoTxtCategoryAndViewCount'", TextView.class);
    target.mIVideoTxtLanguageTitle = Utils.findRequiredViewAsType(source, R.id.i_video_txt_language_title, "field 'mIVideoTxtLanguageTitle'", TextView.class);
    target.ivUserProfile = Utils.findRequiredViewAsType(source, R.id.iv_user_profile, "field 'ivUserProfile'", CircleImageView.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
    target.iVideoTxtUserName = Utils.findRequiredViewAsType(source, R.id.iVideo_txt_user_name, "field 'iVideoTxtUserName'", TextView.class);
    target.iVideo_ivShare = Utils.findRequiredViewAsType(source, R.id.iVideo_iv_share, "field 'iVideo_ivShare'", ImageView.class);
    target.iVideo_ivDownload = Utils.findRequiredViewAsType(source, R.id.iVideo_iv_download, "field 'iVideo_ivDownload'", ImageView.class);
    target.iVideo_ivLikeUnlike = Utils.findRequiredViewAsType(source, R.id.iVideo_iv_like_unlike, "field 'iVideo_ivLikeUnlike'", ImageView.class);
    target.mIVideoLikeCount = Utils.findRequiredViewAsType(source, R.id.i_video_like_count, "field 'mIVideoLikeCount'", TextView.class);
    target.mIVideoDownloadCount = Utils.findRequiredViewAsType(source, R.id.i_video_download_count, "field 'mIVideoDownloadCount'", TextView.class);
    target.mIVideoShareCount = Utils.findRequiredViewAsType(source, R.id.i_video_share_count, "field 'mIVideoShareCount'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading the field into a local lets the method clear this.target first and still reach the
    // holder. A null here means unbind has already run.
    SearchVideoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the holder's references to the row's views. Any later use of
    // them on this holder throws NullPointerException.
    target.mIVideoIvThumbVideo = null;
    target.mIVideoLblVideoOfTheDay = null;
    target.mIVideoFlVideoThumbImgHolder = null;
    target.mFrameViewClicked = null;
    target.mIVideoTxtVideoTitle = null;
    target.mIVideoTxtCategoryAndViewCount = null;
    target.mIVideoTxtLanguageTitle = null;
    target.ivUserProfile = null;
    target.tvPersonName = null;
    target.iVideoTxtUserName = null;
    target.iVideo_ivShare = null;
    target.iVideo_ivDownload = null;
    target.iVideo_ivLikeUnlike = null;
    target.mIVideoLikeCount = null;
    target.mIVideoDownloadCount = null;
    target.mIVideoShareCount = null;
  }
}
