/*
 * Connects the video details screen's layout to its activity. The constructor looks up fourteen
 * views by resource id and stores them in the activity's fields. It also attaches a debounced
 * click listener to each of twelve clickable views, and every listener forwards to the activity's
 * single onViewClicked handler. The clickable views are also kept in this object's own fields so
 * that unbind can detach their listeners later. unbind may run only once after construction; it
 * clears the activity's view fields, removes each listener and drops every view reference this
 * binding holds.
 */
package in.evlevo.shortvideoapp.videodetails;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.utils.Loader;

public class VideoDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  public VideoDetailsActivity target;

  /**
   * Clickable views are kept here because unbind needs each one to remove its click listener; nine
   * of them, from reports through more-share, have no field on the activity at all.
   */
  public View viewShareWhatsapp;

  public View viewDownloadVideoDetails;

  public View viewErrorRetry;

  public View viewReports;

  public View viewVideoBack;

  public View viewMenuDetails;

  public View viewShareLink;

  public View viewCopyLink;

  public View viewShareFacebook;

  public View viewShareTwitter;

  public View viewInstagram;

  public View viewMoreShare;

  /**
   * source is the view tree the ids are searched in; if one lookup fails, binding stops partway
   * and the fields assigned before it stay set.
   */
  public VideoDetailsActivity_ViewBinding(final VideoDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has a different
    // type, and the quoted text names the field in the message. A layout change that drops or
    // retypes one of these views therefore fails here, not later as a null field.
    target.mADetailsTxtVideoTitleDetails = Utils.findRequiredViewAsType(source, R.id.a_details_txt_video_title_details, "field 'mADetailsTxtVideoTitleDetails'", TextView.class);
    target.mADetailsTxtCategoryAndViewCountDetails = Utils.findRequiredViewAsType(source, R.id.a_details_txt_category_and_view_count_details, "field 'mADetailsTxtCategoryAndViewCountDetails'", TextView.class);
    // A view that is both a field and a click target is found once and cast for the activity's
    // field. The same View is then kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.a_details_iv_share_whatsapp, "field 'mADetailsIvShareWhatsapp' and method 'onViewClicked'");
    target.mADetailsIvShareWhatsapp = Utils.castView(view, R.id.a_details_iv_share_whatsapp, "field 'mADetailsIvShareWhatsapp'", ImageView.class);
    viewShareWhatsapp = view;
    // The debouncing listener ignores clicks on any debounced view until a runnable it posts to
    // the view has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All twelve listeners call this same handler, so it has to tell the views apart by the
        // View argument it receives.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.a_details_iv_download_video_details, "field 'mADetailsIvDownloadVideoDetails' and method 'onViewClicked'");
    target.mADetailsIvDownloadVideoDetails = Utils.castView(view, R.id.a_details_iv_download_video_details, "field 'mADetailsIvDownloadVideoDetails'", ImageView.class);
    viewDownloadVideoDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mADetailsRvRelatedList = Utils.findRequiredViewAsType(source, R.id.a_details_rv_related_list, "field 'mADetailsRvRelatedList'", RecyclerView.class);
    target.mProgressBarRelated = Utils.findRequiredViewAsType(source, R.id.progress_bar_related, "field 'mProgressBarRelated'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_error_retry, "field 'mBtnErrorRetry' and method 'onViewClicked'");
    target.mBtnErrorRetry = Utils.castView(view, R.id.btn_error_retry, "field 'mBtnErrorRetry'", Button.class);
    viewErrorRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mADetailsLlScrollContainer = Utils.findRequiredViewAsType(source, R.id.a_details_ll_scroll_container, "field 'mADetailsLlScrollContainer'", LinearLayout.class);
    target.mADetailsLlDownloadView = Utils.findRequiredViewAsType(source, R.id.a_details_ll_download_view, "field 'mADetailsLlDownloadView'", LinearLayout.class);
    target.mADetailsLlMainView = Utils.findRequiredViewAsType(source, R.id.a_details_ll_main_view, "field 'mADetailsLlMainView'", RelativeLayout.class);
    target.mLayoutShare = Utils.findRequiredViewAsType(source, R.id.layout_share, "field 'mLayoutShare'", LinearLayout.class);
    target.mLoader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'mLoader'", Loader.class);
    target.mADetailsScrollContainer = Utils.findRequiredViewAsType(source, R.id.a_details_scroll_container, "field 'mADetailsScrollContainer'", ScrollView.class);
    target.mADetailsLlMenuView = Utils.findRequiredViewAsType(source, R.id.a_details_ll_menu_view, "field 'mADetailsLlMenuView'", LinearLayout.class);
    // From here on the views only get a click listener and are never assigned to the activity;
    // this binding's fields are what unbind uses to reach them.
    view = Utils.findRequiredView(source, R.id.a_details_ll_view_reportss, "method 'onViewClicked'");
    viewReports = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.a_details_iv_video_back, "method 'onViewClicked'");
    viewVideoBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.a_details_iv_vmenu_details, "method 'onViewClicked'");
    viewMenuDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_link, "method 'onViewClicked'");
    viewShareLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_copy_link, "method 'onViewClicked'");
    viewCopyLink = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_facebook, "method 'onViewClicked'");
    viewShareFacebook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_twitter, "method 'onViewClicked'");
    viewShareTwitter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_instagram, "method 'onViewClicked'");
    viewInstagram = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more_share, "method 'onViewClicked'");
    viewMoreShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    VideoDetailsActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind throw instead of running the
    // cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that touches these view fields sees null rather than views from
    // the released layout.
    target.mADetailsTxtVideoTitleDetails = null;
    target.mADetailsTxtCategoryAndViewCountDetails = null;
    target.mADetailsIvShareWhatsapp = null;
    target.mADetailsIvDownloadVideoDetails = null;
    target.mADetailsRvRelatedList = null;
    target.mProgressBarRelated = null;
    target.mBtnErrorRetry = null;
    target.mADetailsLlScrollContainer = null;
    target.mADetailsLlDownloadView = null;
    target.mADetailsLlMainView = null;
    target.mLayoutShare = null;
    target.mLoader = null;
    target.mADetailsScrollContainer = null;
    target.mADetailsLlMenuView = null;

    // Each anonymous listener captured the final target parameter of the constructor, so removing
    // it stops the view from holding the activity after unbind.
    viewShareWhatsapp.setOnClickListener(null);
    viewShareWhatsapp = null;
    viewDownloadVideoDetails.setOnClickListener(null);
    viewDownloadVideoDetails = null;
    viewErrorRetry.setOnClickListener(null);
    viewErrorRetry = null;
    viewReports.setOnClickListener(null);
    viewReports = null;
    viewVideoBack.setOnClickListener(null);
    viewVideoBack = null;
    viewMenuDetails.setOnClickListener(null);
    viewMenuDetails = null;
    viewShareLink.setOnClickListener(null);
    viewShareLink = null;
    viewCopyLink.setOnClickListener(null);
    viewCopyLink = null;
    viewShareFacebook.setOnClickListener(null);
    viewShareFacebook = null;
    viewShareTwitter.setOnClickListener(null);
    viewShareTwitter = null;
    viewInstagram.setOnClickListener(null);
    viewInstagram = null;
    viewMoreShare.setOnClickListener(null);
    viewMoreShare = null;
  }
}
