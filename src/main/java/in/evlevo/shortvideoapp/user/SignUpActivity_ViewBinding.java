/*
 * Connects a `SignUpActivity` to the views inside a given root view. Each bound field is looked up
 * by id and type-checked, and a missing or wrongly typed view throws with a message naming the
 * field. Four clickable views forward taps through debouncing listeners to the activity's
 * `onViewClicked`, and those views are kept here so `unbind` can detach them. `unbind` clears the
 * activity's view fields and the listeners, and may run only once per binding.
 */
package in.evlevo.shortvideoapp.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.utils.Loader;

public class SignUpActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by `unbind`, which marks the binding as cleared.
     */
    public SignUpActivity target;

    /**
     * These four views are held only so `unbind` can remove their click listeners.
     */
    public View viewBack;
    public View viewSignIn;
    public View viewProfileIcon;
    public View viewSignUp;

    public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
        this.target = target;

        View view;
        target.signupEdtName = Utils.findRequiredViewAsType(source, R.id.a_signup_et_name, "field 'signupEdtName'", EditText.class);
        target.signupTxtName = Utils.findRequiredViewAsType(source, R.id.a_signup_til_name, "field 'signupTxtName'", TextInputLayout.class);
        target.signupEdtEmail = Utils.findRequiredViewAsType(source, R.id.a_signup_et_email, "field 'signupEdtEmail'", EditText.class);
        target.signupTxtEmail = Utils.findRequiredViewAsType(source, R.id.a_signup_til_email, "field 'signupTxtEmail'", TextInputLayout.class);
        target.signupEdtPassword = Utils.findRequiredViewAsType(source, R.id.a_signup_et_password, "field 'signupEdtPassword'", EditText.class);
        target.signupTxtPassword = Utils.findRequiredViewAsType(source, R.id.a_signup_til_password, "field 'signupTxtPassword'", TextInputLayout.class);
        target.signupEdtConformPassword = Utils.findRequiredViewAsType(source, R.id.a_signup_et_conform_password, "field 'signupEdtConformPassword'", EditText.class);
        target.signupTxtConformPassword = Utils.findRequiredViewAsType(source, R.id.a_signup_til_conform_password, "field 'signupTxtConformPassword'", TextInputLayout.class);
        target.signupTxtPhone = Utils.findRequiredViewAsType(source, R.id.a_signup_til_phone, "field 'signupTxtPhone'", TextInputLayout.class);
        // The view is fetched untyped and then cast because it serves both as a field and as a
        // click source. The description string names both in any lookup error.
        view = Utils.findRequiredView(source, R.id.a_signup_civ_profile_icon, "field 'aSignupCivProfileIcon' and method 'onViewClicked'");
        target.aSignupCivProfileIcon = Utils.castView(view, R.id.a_signup_civ_profile_icon, "field 'aSignupCivProfileIcon'", ImageView.class);
        viewProfileIcon = view;
        // A debouncing listener drops a second click that arrives before the first has been
        // handled, so a double tap cannot submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLoader = Utils.findRequiredViewAsType(source, R.id.mloader, "field 'mLoader'", Loader.class);
        target.aSignUpView = Utils.findRequiredViewAsType(source, R.id.a_signup_ll_main_view, "field 'aSignUpView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.a_signup_txt_signin, "field 'aSignup_txtSignin' and method 'onViewClicked'");
        target.aSignup_txtSignin = Utils.castView(view, R.id.a_signup_txt_signin, "field 'aSignup_txtSignin'", TextView.class);
        viewSignIn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back text and the sign-up button have no field in the activity; they are looked up
        // only to attach the click handler.
        view = Utils.findRequiredView(source, R.id.a_signup_txt_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.a_signup_bt, "method 'onViewClicked'");
        viewSignUp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SignUpActivity target = this.target;
        // A second `unbind` fails here instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the view tree; any later use of
        // these fields will meet null.
        target.signupEdtName = null;
        target.signupTxtName = null;
        target.signupEdtEmail = null;
        target.signupTxtEmail = null;
        target.signupEdtPassword = null;
        target.signupTxtPassword = null;
        target.signupEdtConformPassword = null;
        target.signupTxtConformPassword = null;
        target.signupTxtPhone = null;
        target.aSignupCivProfileIcon = null;
        target.mLoader = null;
        target.aSignUpView = null;
        target.aSignup_txtSignin = null;

        // Removing the listeners stops the views from holding anonymous listeners that reference
        // the activity.
        viewProfileIcon.setOnClickListener(null);
        viewProfileIcon = null;
        viewSignIn.setOnClickListener(null);
        viewSignIn = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSignUp.setOnClickListener(null);
        viewSignUp = null;
    }
}
