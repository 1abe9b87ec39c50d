/*
 * Fills the three view fields of a Loader by looking up their ids in a source view, checking each
 * view's type. It nulls them again on unbind, and the stored target doubles as the "still bound"
 * flag.
 */
package in.evlevo.shortvideoapp.utils;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.evlevo.shortvideoapp.widget.SimpleArcLoader;

public class Loader_ViewBinding implements Unbinder {
    public Loader target;

    public Loader_ViewBinding(Loader target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field description if the id is missing or
        // the view has another type.
        target.mprogressBar = Utils.findRequiredViewAsType(source, in.evlevo.shortvideoapp.R.id.progressBar, "field 'mprogressBar'", SimpleArcLoader.class);
        target.mLoaderBG = Utils.findRequiredViewAsType(source, in.evlevo.shortvideoapp.R.id.mainBox, "field 'mLoaderBG'", CardView.class);
        target.mtxtMessage = Utils.findRequiredViewAsType(source, in.evlevo.shortvideoapp.R.id.txtLoader, "field 'mtxtMessage'", TextView.class);
    }

    @Override
    public void unbind() {
        Loader target = this.target;
        // A second unbind throws, because the target was already set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mprogressBar = null;
        target.mLoaderBG = null;
        target.mtxtMessage = null;
    }
}
