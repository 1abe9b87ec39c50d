/*
 * Connects UploadActivity to its inflated layout. The constructor looks up each required view by
 * id, casts it and stores it on the activity's fields. It also gives the video picker, the
 * thumbnail picker and the share button a debouncing click listener that forwards every click to
 * target.onViewClicked. Those three clickable views are kept in this object so unbind can detach
 * their listeners. The constructor must run before the activity uses any bound field, and unbind
 * may run only once; after it, both the activity's fields and these references are null.
 */
package in.evlevo.shortvideoapp.upload_video;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.utils.Loader;

public class UploadActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  public UploadActivity target;

  /**
   * These three views carry the listeners set in the constructor and are kept only so unbind can
   * remove them; the thumbnail picker and share button have no activity field of their own.
   */
  public View viewSelectVideo;

  public View viewSelectThumbnail;

  public View viewShare;

  public UploadActivity_ViewBinding(final UploadActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAUploadEdtVideoTitle = Utils.findRequiredViewAsType(source, R.id.a_upload_edtVideoTitle, "field 'mAUploadEdtVideoTitle'", EditText.class);
    target.mAUploadSpLanguage = Utils.findRequiredViewAsType(source, R.id.a_upload_spLanguagess, "field 'mAUploadSpLanguage'", Spinner.class);
    // The video picker is both a field and a click target, so it is found once as a plain View,
    // then cast for the field and wired to the shared click handler; findRequiredView throws with
    // the quoted description if the layout has no such id.
    view = Utils.findRequiredView(source, R.id.a_upload_flSelectVideo, "field 'mAUploadFlSelectVideo' and method 'onViewClicked'");
    target.mAUploadFlSelectVideo = Utils.castView(view, R.id.a_upload_flSelectVideo, "field 'mAUploadFlSelectVideo'", FrameLayout.class);
    viewSelectVideo = view;
    // A debouncing listener ignores further clicks until the main looper re-enables it, so a rapid
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.aUpload_txtMaxSize = Utils.findRequiredViewAsType(source, R.id.a_upload_txtMaxSize, "field 'aUpload_txtMaxSize'", TextView.class);
    target.mLoader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'mLoader'", Loader.class);
    target.mAUploadRlMainView = Utils.findRequiredViewAsType(source, R.id.a_upload_rlMainView, "field 'mAUploadRlMainView'", RelativeLayout.class);
    target.mAUploadLblFileName = Utils.findRequiredViewAsType(source, R.id.a_upload_lblFileName, "field 'mAUploadLblFileName'", TextView.class);
    target.mAUploadLblThumbnailName = Utils.findRequiredViewAsType(source, R.id.a_upload_lblThumbnailName, "field 'mAUploadLblThumbnailName'", TextView.class);
    target.mAUploadSpCategory = Utils.findRequiredViewAsType(source, R.id.a_upload_spCategory, "field 'mAUploadSpCategory'", Spinner.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageView'", ImageView.class);
    // Only a click target: the thumbnail picker has no activity field, so the description names
    // just the method.
    view = Utils.findRequiredView(source, R.id.a_upload_flSelectThumbnail, "method 'onViewClicked'");
    viewSelectThumbnail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.a_upload_btnShare, "method 'onViewClicked'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UploadActivity target = this.target;
    // Clearing target first turns a repeated unbind into an IllegalStateException rather than a
    // second pass over already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mAUploadEdtVideoTitle = null;
    target.mAUploadSpLanguage = null;
    target.mAUploadFlSelectVideo = null;
    target.aUpload_txtMaxSize = null;
    target.mLoader = null;
    target.mAUploadRlMainView = null;
    target.mAUploadLblFileName = null;
    target.mAUploadLblThumbnailName = null;
    target.mAUploadSpCategory = null;
    target.imageView = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so these views
    // no longer hold a reference to it.
    viewSelectVideo.setOnClickListener(null);
    viewSelectVideo = null;
    viewSelectThumbnail.setOnClickListener(null);
    viewSelectThumbnail = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
