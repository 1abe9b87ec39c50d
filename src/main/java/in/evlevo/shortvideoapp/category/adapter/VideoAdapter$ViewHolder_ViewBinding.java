/*
 * Fills a video row holder's seventeen view fields from the row view and nulls the same seventeen
 * on unbind. Each lookup is required, so a missing id or a view of the wrong class throws while
 * the holder is being built. The binding holds no listeners; VideoAdapter attaches them during
 * binding. Unbind is one-shot, because target is cleared on the first call.
 */
package in.evlevo.shortvideoapp.category.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import in.evlevo.shortvideoapp.R;

/**
 * Built by ButterKnife.bind inside VideoAdapter.ViewHolder's constructor, which passes the holder
 * as target and the inflated row as source.
 */
public class VideoAdapter$ViewHolder_ViewBinding implements Unbinder {
    public VideoAdapter.ViewHolder target;

    /**
     * Lookups run in field order. The first one that fails throws, and the holder is never
     * completed.
     */
    public VideoAdapter$ViewHolder_ViewBinding(VideoAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mIVideoIvThumbVideo = Utils.findRequiredViewAsType(source, R.id.mIVideoIvThumbVideo, "field 'mIVideoIvThumbVideo'", ImageView.class);
        target.mIVideoLblVideoOfTheDay = Utils.findRequiredViewAsType(source, R.id.mIVideoLblVideoOfTheDay, "field 'mIVideoLblVideoOfTheDay'", TextView.class);
        target.mIVideoFlVideoThumbImgHolder = Utils.findRequiredViewAsType(source, R.id.mIVideoFlVideoThumbImgHolder, "field 'mIVideoFlVideoThumbImgHolder'", FrameLayout.class);
        // The frame VideoAdapter uses as the tap target for opening the video, separate from the
        // thumbnail holder frame above.
        target.mFrameViewClicked = Utils.findRequiredViewAsType(source, R.id.mFrameViewClicked, "field 'mFrameViewClicked'", FrameLayout.class);
        target.mIVideoTxtVideoTitle = Utils.findRequiredViewAsType(source, R.id.mIVideoTxtVideoTitle, "field 'mIVideoTxtVideoTitle'", TextView.class);
        target.mIVideoTxtCategoryAndViewCount = Utils.findRequiredViewAsType(source, R.id.mIVideoTxtCategoryAndViewCount, "field 'mIVideoTxtCategoryAndViewCount'", TextView.class);
        target.mIVideoTxtLanguageTitle = Utils.findRequiredViewAsType(source, R.id.mIVideoTxtLanguageTitle, "field 'mIVideoTxtLanguageTitle'", TextView.class);
        target.iVideoLlInfoView = Utils.findRequiredViewAsType(source, R.id.iVideoLlInfoView, "field 'iVideoLlInfoView'", LinearLayout.class);
        // Must be a CircleImageView in the layout, not a plain ImageView, or the cast check
        // throws.
        target.ivUserProfile = Utils.findRequiredViewAsType(source, R.id.ivUserProfile, "field 'ivUserProfile'", CircleImageView.class);
        target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tvPersonName, "field 'tvPersonName'", TextView.class);
        target.iVideoTxtUserName = Utils.findRequiredViewAsType(source, R.id.iVideoTxtUserName, "field 'iVideoTxtUserName'", TextView.class);
        // The three action icons and the three count labels below are bound as separate views, so
        // each count can change without touching its icon.
        target.iVideo_ivShare = Utils.findRequiredViewAsType(source, R.id.iVideo_ivShare, "field 'iVideo_ivShare'", ImageView.class);
        target.iVideo_ivDownload = Utils.findRequiredViewAsType(source, R.id.iVideo_ivDownload, "field 'iVideo_ivDownload'", ImageView.class);
        target.iVideo_ivLikeUnlike = Utils.findRequiredViewAsType(source, R.id.iVideo_ivLikeUnlike, "field 'iVideo_ivLikeUnlike'", ImageView.class);
        target.mIVideoLikeCount = Utils.findRequiredViewAsType(source, R.id.mIVideoLikeCount, "field 'mIVideoLikeCount'", TextView.class);
        target.mIVideoDownloadCount = Utils.findRequiredViewAsType(source, R.id.mIVideoDownloadCount, "field 'mIVideoDownloadCount'", TextView.class);
        target.mIVideoShareCount = Utils.findRequiredViewAsType(source, R.id.mIVideoShareCount, "field 'mIVideoShareCount'", TextView.class);
    }

    @Override
    public void unbind() {
        VideoAdapter.ViewHolder target = this.target;
        // The first unbind leaves target null, so any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared here, so a field added there must also be
        // added to this list.
        target.mIVideoIvThumbVideo = null;
        target.mIVideoLblVideoOfTheDay = null;
        target.mIVideoFlVideoThumbImgHolder = null;
        target.mFrameViewClicked = null;
        target.mIVideoTxtVideoTitle = null;
        target.mIVideoTxtCategoryAndViewCount = null;
        target.mIVideoTxtLanguageTitle = null;
        target.iVideoLlInfoView = null;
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
