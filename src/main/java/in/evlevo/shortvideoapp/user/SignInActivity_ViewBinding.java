/*
 * Attaches SignInActivity to its layout. The constructor finds the email and password fields with
 * their TextInputLayouts, the sign-up text and the loader, and stores each on the activity. It
 * wires the sign-up text and the sign-in, close and forgot controls to onViewClicked through
 * debouncing listeners. Those four views are kept so unbind can remove the listeners; unbind also
 * nulls the activity's fields, and a second call throws.
 */
package in.evlevo.shortvideoapp.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.utils.Loader;

public class SignInActivity_ViewBinding implements Unbinder {
  public SignInActivity target;

  /**
   * Of these listener holders only viewSignup is also an activity field; the other three are click
   * targets with no field.
   */
  public View viewSignup;

  public View viewSignIn;

  public View viewClose;

  public View viewForgot;

  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    this.target = target;

    View view;
    target.aSigninEdtEmail = Utils.findRequiredViewAsType(source, R.id.a_signin_edtEmail, "field 'aSigninEdtEmail'", EditText.class);
    target.aSigninTxtEmail = Utils.findRequiredViewAsType(source, R.id.a_signin_txtEmail, "field 'aSigninTxtEmail'", TextInputLayout.class);
    target.aSigninEdtPassword = Utils.findRequiredViewAsType(source, R.id.a_signin_edtPassword, "field 'aSigninEdtPassword'", EditText.class);
    target.aSigninTxtPassword = Utils.findRequiredViewAsType(source, R.id.a_signin_txtPassword, "field 'aSigninTxtPassword'", TextInputLayout.class);
    // The sign-up text is found once and used twice, as the aSignin_txtSignup field and as a click
    // target; castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.a_signin_txtSignup, "field 'aSignin_txtSignup' and method 'onViewClicked'");
    target.aSignin_txtSignup = Utils.castView(view, R.id.a_signin_txtSignup, "field 'aSignin_txtSignup'", TextView.class);
    viewSignup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLoader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'mLoader'", Loader.class);
    // Every click target forwards to the same onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.a_signin_btnSignIn, "method 'onViewClicked'");
    viewSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.a_signin_btnClose, "method 'onViewClicked'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.a_signin_txtForgot, "method 'onViewClicked'");
    viewForgot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SignInActivity target = this.target;
    // Nulling target first makes any later unbind throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aSigninEdtEmail = null;
    target.aSigninTxtEmail = null;
    target.aSigninEdtPassword = null;
    target.aSigninTxtPassword = null;
    target.aSignin_txtSignup = null;
    target.mLoader = null;

    // Clearing the listeners drops the anonymous classes that hold the activity.
    viewSignup.setOnClickListener(null);
    viewSignup = null;
    viewSignIn.setOnClickListener(null);
    viewSignIn = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewForgot.setOnClickListener(null);
    viewForgot = null;
  }
}
