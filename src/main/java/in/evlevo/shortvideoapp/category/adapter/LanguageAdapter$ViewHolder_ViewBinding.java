/*
 * Fills a language row holder's single title field from its row view, and nulls it on unbind.
 * Calling unbind twice throws, because target is cleared on the first call.
 */
package in.evlevo.shortvideoapp.category.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.evlevo.shortvideoapp.R;

public class LanguageAdapter$ViewHolder_ViewBinding implements Unbinder {
    public LanguageAdapter.ViewHolder target;

    public LanguageAdapter$ViewHolder_ViewBinding(LanguageAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws at construction if the row has no view with this id or that view is not a
        // TextView.
        target.mILanguageTxtTitle = Utils.findRequiredViewAsType(source, R.id.mILanguageTxtTitle, "field 'mILanguageTxtTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        LanguageAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mILanguageTxtTitle = null;
    }
}
