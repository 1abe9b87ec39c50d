/*
 * Wires DisplayActivity to its layout. The constructor finds the thumbnail image view, the video
 * view and four action icons in the source view, and stores them on the target or in this object.
 * Every icon click is routed to target.onViewClicked. unbind must be called once after use: it
 * drops the target and the listeners, and a second call throws.
 */
package in.evlevo.shortvideoapp.status;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.evlevo.shortvideoapp.R;

public class DisplayActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses null here to detect a repeated call.
     */
    public DisplayActivity target;

    /**
     * The four action views are kept here so unbind can detach their click listeners; only the
     * save icon is also copied into a field on the target.
     */
    public View deleteView;

    public View saveView;

    public View shareView;

    public View whatsAppView;

    public DisplayActivity_ViewBinding(final DisplayActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, and puts the description text in the message.
        target.mAGalleryIvThumbnail = Utils.findRequiredViewAsType(source, R.id.aGallery_ivThumbnail, "field 'mAGalleryIvThumbnail'", ImageView.class);
        target.mAGalleryVvThumbnailVideo = Utils.findRequiredViewAsType(source, R.id.aGallery_vvThumbnailVideo, "field 'mAGalleryVvThumbnailVideo'", VideoView.class);
        View view;
        // The save icon is looked up once as a plain View to attach the listener, then cast for
        // the target field, so both uses share one instance.
        view = Utils.findRequiredView(source, R.id.aGallery_ivSave, "field 'aGallery_ivSave' and method 'onViewClicked'");
        target.aGallery_ivSave = Utils.castView(view, R.id.aGallery_ivSave, "field 'aGallery_ivSave'", ImageView.class);
        saveView = view;
        // DebouncingOnClickListener ignores clicks that arrive while an earlier one is still being
        // handled, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onViewClicked receives the tapped view, so it can tell the four icons apart by
                // its id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.aGallery_ivShare, "method 'onViewClicked'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.aGallery_ivWhatsApp, "method 'onViewClicked'");
        whatsAppView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.aGallery_ivDelete, "method 'onViewClicked'");
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        DisplayActivity target = this.target;
        // A second unbind finds target already null and fails here instead of touching fields that
        // were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAGalleryIvThumbnail = null;
        target.mAGalleryVvThumbnailVideo = null;
        target.aGallery_ivSave = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the unbound activity.
        saveView.setOnClickListener(null);
        saveView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        whatsAppView.setOnClickListener(null);
        whatsAppView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
