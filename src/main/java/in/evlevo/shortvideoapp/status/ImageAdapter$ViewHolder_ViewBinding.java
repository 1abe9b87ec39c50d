/*
 * Connects an ImageAdapter.ViewHolder to its row layout: the constructor finds five image views in
 * the row and assigns them to the holder's fields, and unbind sets them back to null. The holder
 * reaches this class through ButterKnife.bind in its constructor.
 */
package in.evlevo.shortvideoapp.status;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.evlevo.shortvideoapp.R;

public class ImageAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ImageAdapter.ViewHolder viewHolder;

    public ImageAdapter$ViewHolder_ViewBinding(ImageAdapter.ViewHolder viewHolder, View source) {
        this.viewHolder = viewHolder;

        // Each lookup throws if its id is absent or the view is not an ImageView, so a change to
        // the row layout must keep all five ids.
        viewHolder.mIStatusIvLogo = Utils.findRequiredViewAsType(source, R.id.iStatus_ivLogo, "field 'mIStatusIvLogo'", ImageView.class);
        viewHolder.mIStatusIvShare = Utils.findRequiredViewAsType(source, R.id.iStatus_ivShare, "field 'mIStatusIvShare'", ImageView.class);
        viewHolder.mIStatusIvWhatsapp = Utils.findRequiredViewAsType(source, R.id.iStatus_ivWhatsapp, "field 'mIStatusIvWhatsapp'", ImageView.class);
        viewHolder.mIStatusIvSave = Utils.findRequiredViewAsType(source, R.id.iStatus_ivSave, "field 'mIStatusIvSave'", ImageView.class);
        viewHolder.mIStatusIvPlay = Utils.findRequiredViewAsType(source, R.id.iStatus_ivPlay, "field 'mIStatusIvPlay'", ImageView.class);
    }

    @Override
    public void unbind() {
        ImageAdapter.ViewHolder target = this.viewHolder;
        // The holder reference is nulled first, so a second unbind throws here rather than
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        viewHolder = null;

        target.mIStatusIvLogo = null;
        target.mIStatusIvShare = null;
        target.mIStatusIvWhatsapp = null;
        target.mIStatusIvSave = null;
        target.mIStatusIvPlay = null;
    }
}
