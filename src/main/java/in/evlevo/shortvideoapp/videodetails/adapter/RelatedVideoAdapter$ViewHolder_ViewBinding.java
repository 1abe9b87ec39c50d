/*
 * Fills a related-video row's holder with its thumbnail image and three text views, each looked up
 * by id in the row's layout. ButterKnife.bind, called in the holder's constructor, creates it. No
 * click listeners are attached, so unbind only has the four fields to set back to null.
 */
package in.evlevo.shortvideoapp.videodetails.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.evlevo.shortvideoapp.R;

public class RelatedVideoAdapter$ViewHolder_ViewBinding implements Unbinder {
    public RelatedVideoAdapter.ViewHolder target;

    public RelatedVideoAdapter$ViewHolder_ViewBinding(RelatedVideoAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type in the row layout throws here, while the row is
        // being created.
        target.mIVideoIvThumbVideo = Utils.findRequiredViewAsType(source, R.id.i_video_iv_thumb_video, "field 'mIVideoIvThumbVideo'", ImageView.class);
        target.mIVideoTxtVideoTitle = Utils.findRequiredViewAsType(source, R.id.i_video_txt_video_title, "field 'mIVideoTxtVideoTitle'", TextView.class);
        target.mIVideoTxtCategoryAndViewCount = Utils.findRequiredViewAsType(source, R.id.i_video_txt_category_and_view_count, "field 'mIVideoTxtCategoryAndViewCount'", TextView.class);
        target.mIVideoTxtLanguageTitle = Utils.findRequiredViewAsType(source, R.id.i_video_txt_language_title, "field 'mIVideoTxtLanguageTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        RelatedVideoAdapter.ViewHolder target = this.target;
        // target is nulled before the fields so that a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIVideoIvThumbVideo = null;
        target.mIVideoTxtVideoTitle = null;
        target.mIVideoTxtCategoryAndViewCount = null;
        target.mIVideoTxtLanguageTitle = null;
    }
}
