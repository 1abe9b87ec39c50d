/*
 * Wires the list screen's fields to views found under a source view, and on unbind clears those
 * fields and removes the three click listeners. The constructor fills the target's fields in turn.
 * The three clickable views are also kept in this binding's own fields, so unbind can still reach
 * them after the target's fields are nulled. Construction must come first. Unbind may run once; a
 * second call throws.
 */
package in.evlevo.shortvideoapp.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.utils.Loader;
import in.evlevo.shortvideoapp.widget.ErrorView;

/**
 * Binds VideoListActivity's views from the source view and routes clicks on both sort layouts and
 * the floating button to target.onClick. Every lookup is required, so a missing id or a wrong
 * widget type throws during construction.
 */
public class VideoListActivity_ViewBinding implements Unbinder {
    /**
     * The activity that receives the views. Unbind sets it to null, and the guard there uses that
     * null to detect a binding that is already spent.
     */
    public VideoListActivity target;

    /**
     * Kept apart from target.layoutSortByDownload because unbind nulls the target's fields before
     * it detaches listeners, so it needs its own handle on the view.
     */
    public View layoutSortByDownloadView;
    public View layoutSortByNewAndOldView;
    public View fabHideShowView;

    public VideoListActivity_ViewBinding(final VideoListActivity target, View source) {
        this.target = target;

        View view;
        // Looks up the id under source and casts it to the given class. The quoted text names the
        // field in the exception message if the id is missing or the type is wrong.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mAVideoListRvVideoList = Utils.findRequiredViewAsType(source, R.id.aVideoList_rvVideoList, "field 'mAVideoListRvVideoList'", RecyclerView.class);
        target.mAVideoListSrlVideoView = Utils.findRequiredViewAsType(source, R.id.aVideoList_srlVideoView, "field 'mAVideoListSrlVideoView'", SwipeRefreshLayout.class);
        target.mErrorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'mErrorView'", ErrorView.class);
        target.mLoader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'mLoader'", Loader.class);
        target.imgArrowDownload = Utils.findRequiredViewAsType(source, R.id.imgArrowDownload, "field 'imgArrowDownload'", ImageView.class);
        target.imgArrowNewAndOld = Utils.findRequiredViewAsType(source, R.id.imgArrowNewAndOld, "field 'imgArrowNewAndOld'", ImageView.class);
        target.txtSortDownload = Utils.findRequiredViewAsType(source, R.id.txtSortDownload, "field 'txtSortDownload'", TextView.class);
        target.txtSortNewAndOld = Utils.findRequiredViewAsType(source, R.id.txtSortNewAndOld, "field 'txtSortNewAndOld'", TextView.class);
        // For clickable views the lookup and the cast are split, because the raw view is needed
        // twice: once to fill the typed field and once to attach the listener. The description
        // names both the field and the method, so a failure message points at both.
        view = Utils.findRequiredView(source, R.id.layoutSortByDownload, "field 'layoutSortByDownload' and method 'onClick'");
        target.layoutSortByDownload = Utils.castView(view, R.id.layoutSortByDownload, "field 'layoutSortByDownload'", LinearLayout.class);
        layoutSortByDownloadView = view;
        // DebouncingOnClickListener drops a second click that arrives before it re-enables, so a
        // quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three listeners forward to the same target.onClick, so the activity has to
                // tell the clicks apart by the id of v.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutSortByNewAndOld, "field 'layoutSortByNewAndOld' and method 'onClick'");
        target.layoutSortByNewAndOld = Utils.castView(view, R.id.layoutSortByNewAndOld, "field 'layoutSortByNewAndOld'", LinearLayout.class);
        layoutSortByNewAndOldView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", MaterialSearchView.class);
        target.mAVideoListRlMainView = Utils.findRequiredViewAsType(source, R.id.aVideoList_rlMainView, "field 'mAVideoListRlMainView'", RelativeLayout.class);
        // The floating button follows the same split lookup, cast and listener pattern as the two
        // sort layouts above.
        view = Utils.findRequiredView(source, R.id.aVideoList_fabHideShow, "field 'mAVideoListFabHideShow' and method 'onClick'");
        target.mAVideoListFabHideShow = Utils.castView(view, R.id.aVideoList_fabHideShow, "field 'mAVideoListFabHideShow'", FloatingActionButton.class);
        fabHideShowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        VideoListActivity target = this.target;
        // After the first unbind the target is null, so a repeated call fails here instead of
        // touching cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any field is nulled, so a later call always reaches the guard above.
        this.target = null;

        target.mToolbar = null;
        target.mAVideoListRvVideoList = null;
        target.mAVideoListSrlVideoView = null;
        target.mErrorView = null;
        target.mLoader = null;
        target.imgArrowDownload = null;
        target.imgArrowNewAndOld = null;
        target.txtSortDownload = null;
        target.txtSortNewAndOld = null;
        target.layoutSortByDownload = null;
        target.layoutSortByNewAndOld = null;
        target.searchView = null;
        target.mAVideoListRlMainView = null;
        target.mAVideoListFabHideShow = null;

        // Detached through the saved views, because the target's own fields are already null at
        // this point. Removing the listener also drops the anonymous listener's reference to the
        // activity.
        layoutSortByDownloadView.setOnClickListener(null);
        layoutSortByDownloadView = null;
        layoutSortByNewAndOldView.setOnClickListener(null);
        layoutSortByNewAndOldView = null;
        fabHideShowView.setOnClickListener(null);
        fabHideShowView = null;
    }
}
