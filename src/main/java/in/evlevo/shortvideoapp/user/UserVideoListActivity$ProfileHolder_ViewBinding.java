/*
 * Connects each widget field of ProfileHolder to a view found by id inside a given root view, and
 * releases those references again. The constructor keeps the holder and fills all seven fields.
 * unbind clears the stored holder first, so a second call fails, and then sets every field back to
 * null.
 */
package in.evlevo.shortvideoapp.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.user.UserVideoListActivity.ProfileHolder;

public class UserVideoListActivity$ProfileHolder_ViewBinding implements Unbinder {

    public ProfileHolder profileHolder;

    /**
     * Utils.findRequiredViewAsType throws if the id is missing from source or the view has another
     * type. The quoted field name is used only in that error message.
     */
    public UserVideoListActivity$ProfileHolder_ViewBinding(ProfileHolder target, View source) {
        this.profileHolder = target;

        target.aClose = Utils.findRequiredViewAsType(source, R.id.a_close, "field 'aClose'", ImageView.class);
        target.aEditIvProfileIcon = Utils.findRequiredViewAsType(source, R.id.a_edit_iv_profile_icon, "field 'aEditIvProfileIcon'", ImageView.class);
        target.aEditTilName = Utils.findRequiredViewAsType(source, R.id.a_edit_tv_txt, "field 'aEditTilName'", TextInputLayout.class);
        target.aEditEdtName = Utils.findRequiredViewAsType(source, R.id.a_edit_edt_name, "field 'aEditEdtName'", EditText.class);
        target.aEditEdtEmail = Utils.findRequiredViewAsType(source, R.id.a_edit_edt_email, "field 'aEditEdtEmail'", EditText.class);
        target.aEditTxtEditProfile = Utils.findRequiredViewAsType(source, R.id.a_edit_txt_edit_profile, "field 'aEditTxtEditProfile'", TextView.class);
        target.aEditCvLoader = Utils.findRequiredViewAsType(source, R.id.a_edit_cv_loader, "field 'aEditCvLoader'", CardView.class);
    }

    @Override
    public void unbind() {
        ProfileHolder target = this.profileHolder;
        // The stored holder is cleared before the fields, which makes unbind single-use: a second
        // call finds null here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.profileHolder = null;

        target.aClose = null;
        target.aEditIvProfileIcon = null;
        target.aEditTilName = null;
        target.aEditEdtName = null;
        target.aEditEdtEmail = null;
        target.aEditTxtEditProfile = null;
        target.aEditCvLoader = null;
    }
}
