/*
 * Binds the views of the forgot-password dialog layout onto a SignInActivity.ForgotHolder. The
 * constructor looks up the close control, the email input layout and field, the submit text and
 * the loader card by id and stores them, throwing if any is missing or of another type. No click
 * listeners are attached here; SignInActivity sets them itself after creating the holder. unbind
 * nulls the holder's fields and may be called only once.
 */
package in.evlevo.shortvideoapp.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import in.evlevo.shortvideoapp.R;

public class SignInActivity$ForgotHolder_ViewBinding implements Unbinder {
  public SignInActivity.ForgotHolder target;

  public SignInActivity$ForgotHolder_ViewBinding(SignInActivity.ForgotHolder target, View source) {
    this.target = target;

    target.aForgotClose = Utils.findRequiredViewAsType(source, R.id.a_ahfl_close, "field 'aForgotClose'", LinearLayout.class);
    target.aForgotTxtEmail = Utils.findRequiredViewAsType(source, R.id.a_ahfl_lblEmail, "field 'aForgotTxtEmail'", TextInputLayout.class);
    target.aForgotEdtEmail = Utils.findRequiredViewAsType(source, R.id.a_ahfl_edtEmail, "field 'aForgotEdtEmail'", EditText.class);
    target.aForgotTxtForgotSubmit = Utils.findRequiredViewAsType(source, R.id.a_ahfl_txtSubmit, "field 'aForgotTxtForgotSubmit'", TextView.class);
    target.aForgotCvLoader = Utils.findRequiredViewAsType(source, R.id.ahfl_cv_loader, "field 'aForgotCvLoader'", CardView.class);
  }

  @Override
  public void unbind() {
    SignInActivity.ForgotHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aForgotClose = null;
    target.aForgotTxtEmail = null;
    target.aForgotEdtEmail = null;
    target.aForgotTxtForgotSubmit = null;
    target.aForgotCvLoader = null;
  }
}
