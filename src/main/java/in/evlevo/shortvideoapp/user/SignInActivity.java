/*
 * Runs the sign-in screen and its forgot-password dialog. If the "video_details" preferences
 * already hold an email and a user id, onCreate jumps straight to MainActivity. Otherwise
 * onViewClicked validates the form, signIn posts it, and saveUserSession stores the returned
 * account and closes the screen. Each tap on the forgot link builds a fresh Dialog and
 * ForgotHolder, whose submit button reaches requestPasswordReset through submitForgotRequest. Both
 * network paths report errors through onRequestFailed, which hides the page loader and the
 * dialog's loader card.
 */
package in.evlevo.shortvideoapp.user;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.util.Patterns;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;

import in.evlevo.shortvideoapp.BaseActivity;
import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.TheVideoStatusApp;
import in.evlevo.shortvideoapp.category.MainActivity;
import in.evlevo.shortvideoapp.utils.Loader;
import in.evlevo.shortvideoapp.widget.BaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.PrefsUtils;
import unnamed.NetworkUtil;

public class SignInActivity extends BaseActivity {

    @BindView(R.id.a_signin_edtEmail)
    public EditText aSigninEdtEmail;
    @BindView(R.id.a_signin_txtEmail)
    public TextInputLayout aSigninTxtEmail;
    @BindView(R.id.a_signin_edtPassword)
    public EditText aSigninEdtPassword;
    @BindView(R.id.a_signin_txtPassword)
    public TextInputLayout aSigninTxtPassword;

    @BindView(R.id.a_signin_txtSignup)
    public TextView aSignin_txtSignup;

    @BindView(R.id.loader)
    public Loader mLoader;

    /**
     * Replaced on every tap of the forgot link; the submit listener and the reset callbacks act on
     * whichever dialog and holder were created last.
     */
    public Dialog forgotDialog;
    public ForgotHolder forgotHolder;
    /**
     * Loaded in onCreate; both must be non-empty for the screen to skip straight to MainActivity.
     */
    public String savedEmail;
    public String savedUserId;

    /**
     * View holder for the forgot-password dialog; its constructor binds the annotated fields
     * against the dialog's inflated root rather than the activity layout, so it must be built from
     * that view before any field is read.
     */
    public static class ForgotHolder {

        @BindView(R.id.ahfl_cv_loader)
        public CardView aForgotCvLoader;

        @BindView(R.id.a_ahfl_close)
        public LinearLayout aForgotClose;

        @BindView(R.id.a_ahfl_lblEmail)
        public TextInputLayout aForgotTxtEmail;

        @BindView(R.id.a_ahfl_edtEmail)
        public EditText aForgotEdtEmail;

        @BindView(R.id.a_ahfl_txtSubmit)
        public TextView aForgotTxtForgotSubmit;

        public ForgotHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signin);
        ButterKnife.bind(this);

        // Setting the input type in code masks the password field whatever input type the layout
        // declares.
        aSigninEdtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        // Missing keys read as empty strings, which the check below treats as not signed in.
        savedEmail = PrefsUtils.getString(this, "video_details", "email", "");
        savedUserId = PrefsUtils.getString(this, "video_details", "user_id", "");

        // finish only schedules the close, so the rest of onCreate still runs and sets the sign-up
        // text on the closing activity.
        if (!savedEmail.equals("") && !savedUserId.equals("")) {
            openActivity(MainActivity.class);
            finish();
        }

        // Html.fromHtml with a flags argument exists only from API 24 (N); older versions use the
        // single-argument form, and both turn the string resource's markup into styled text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            aSignin_txtSignup.setText(Html.fromHtml(getString(R.string.txt_sub_message), Html.FROM_HTML_MODE_LEGACY));
        } else {
            aSignin_txtSignup.setText(Html.fromHtml(getString(R.string.txt_sub_message)));
        }

    }

    /**
     * No menu items are handled here; every selection goes to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.a_signin_btnSignIn, R.id.a_signin_txtSignup, R.id.a_signin_btnClose, R.id.a_signin_txtForgot})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.a_signin_btnSignIn:
                // The keyboard is hidden on every sign-in tap, whether or not validation passes.
                InputMethodManager in = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                in.hideSoftInputFromWindow(aSigninEdtEmail.getWindowToken(), 0);
                // Checks run in order and stop at the first match. Only when both fields are blank
                // are both errors set. Otherwise a bad email is reported even if the password is
                // also blank. Example: a blank email with password "x" fails the email pattern and
                // shows only the email error.
                if (isNullOrEmpty(aSigninEdtEmail.getText().toString().trim()) && isNullOrEmpty(aSigninEdtPassword.getText().toString().trim())) {
                    aSigninTxtEmail.setError(getString(R.string.msg_email_is_not_valid));
                    aSigninTxtPassword.setError(getString(R.string.msg_password_is_blank));
                } else if (!Patterns.EMAIL_ADDRESS.matcher(aSigninEdtEmail.getText().toString().trim()).matches()) {
                    aSigninTxtEmail.setError(getString(R.string.msg_email_is_not_valid));
                } else if (isNullOrEmpty(aSigninEdtPassword.getText().toString().trim())) {
                    aSigninTxtPassword.setError(getString(R.string.msg_password_is_blank));
                } else {
                    // The request carries the field text as typed, without the trim that
                    // validation applied.
                    SignInUpRequest request = new SignInUpRequest();
                    request.setEmail(aSigninEdtEmail.getText().toString());
                    request.setPassword(aSigninEdtPassword.getText().toString());
                    signIn(request);
                }
                break;
            case R.id.a_signin_txtSignup:
                openActivity(SignUpActivity.class);
                break;
            case R.id.a_signin_btnClose:
                finish();
                break;
            case R.id.a_signin_txtForgot:

                // A new view, holder and dialog are built on each tap, replacing the fields set by
                // any earlier tap.
                View forgotDialogView = getLayoutInflater().inflate(R.layout.alert_forgot_layout, null);
                forgotHolder = new ForgotHolder(forgotDialogView);
                forgotDialog = new Dialog(this, R.style.ForgotDialog);
                // A transparent window background leaves only the inflated layout's own drawing
                // visible around the content.
                forgotDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                forgotDialog.setContentView(forgotDialogView);
                // The setCanceledOnTouchOutside(true) call below overrides this one, so a tap
                // outside the dialog does cancel it.
                forgotDialog.setCanceledOnTouchOutside(false);
                if (forgotDialog.getWindow() != null) {
                    forgotDialog.getWindow().setLayout(getResources().getDimensionPixelSize(R.dimen.alert_forgot_layout_width), ViewGroup.LayoutParams.WRAP_CONTENT);
                    forgotDialog.getWindow().setGravity(Gravity.CENTER);
                }
                forgotDialog.setCanceledOnTouchOutside(true);
                // A cancel, from the back key or an outside tap, is followed by an explicit
                // dismiss.
                forgotDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        forgotDialog.dismiss();
                    }
                });

                forgotHolder.aForgotTxtForgotSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only emptiness is checked here, not the email pattern used for sign-in;
                        // a non-empty value clears the error, and requestPasswordReset sends it
                        // trimmed.
                        if (forgotHolder.aForgotEdtEmail.getText().toString().trim().isEmpty()) {
                            forgotHolder.aForgotTxtEmail.setError(getResources().getString(R.string.txt_invalid_email));
                        } else {
                            forgotHolder.aForgotTxtEmail.setError(null);
                            InputMethodManager in = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            in.hideSoftInputFromWindow(forgotHolder.aForgotEdtEmail.getWindowToken(), 0);
                            // Goes through the static helper, which calls requestPasswordReset on
                            // this activity.
                            submitForgotRequest(SignInActivity.this);
                        }
                    }
                });

                forgotHolder.aForgotClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        forgotDialog.dismiss();
                    }
                });

                forgotDialog.show();
                break;

        }
    }

    /**
     * Shared failure path for sign-in and password reset: it hides the page loader, hides the
     * dialog's loader card if a dialog was ever opened, then shows the message as a toast. Sign-in
     * passes 114 and the reset flow passes 113 as requestCode.
     */
    public void onRequestFailed(int requestCode, String message) {
        hideLoader();
        if (forgotHolder != null) {
            forgotHolder.aForgotCvLoader.setVisibility(View.GONE);
        }
        showToast(message);
    }

    /**
     * Reached when no network is found before a request; nothing is queued in that case.
     */
    public void showNoInternet() {
        hideLoader();
        showToast(getString(R.string.network_not_connect));
    }

    public void showLoader(int message) {
        mLoader.setVisibility(View.VISIBLE);
    }

    public void hideLoader() {
        // mLoader is null only before binding or after the bindings are cleared; the guard avoids
        // a NullPointerException then.
        if (mLoader != null) {
            mLoader.setVisibility(View.GONE);
        }
    }


    public void signIn(SignInUpRequest request) {
        // Network availability is checked with the application instance before the loader is shown
        // or anything is sent.
        if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            showLoader(R.string.txt_login);
            // enqueue runs the call in the background and delivers onResponse or onFailure on the
            // main thread; the loader stays visible until one of those branches reaches
            // hideLoader.
            apiService
                    .signIn(request)
                    .enqueue(new Callback<SignInResponse>() {

                        @Override
                        public void onResponse(Call<SignInResponse> call, Response<SignInResponse> response) {
                            // 403: the account has been blocked
                            if (response.code() == 403) {
                                // This check comes before the body because Retrofit gives a null
                                // body for non-2xx responses, so a 403 would otherwise fall
                                // through to the generic message.
                                onRequestFailed(114, "Your access has been blocked by admin");
                            } else if (response.body() != null) {
                                // A parsed body can still mean failure when its status is false;
                                // the server's own message is shown then.
                                if (response.body().getStatus()) {
                                    saveUserSession(response.body());
                                } else {
                                    onRequestFailed(114, response.body().getMessage());
                                }
                            } else {
                                onRequestFailed(114, getString(R.string.msg_something_went_wrong));
                            }
                        }

                        @Override
                        public void onFailure(Call<SignInResponse> call, Throwable t) {
                            // Any transport or parsing failure is reported with the no-internet
                            // message.
                            onRequestFailed(114, TheVideoStatusApp.getInstance().getString(R.string.msg_no_internet));
                        }
                    });
        } else {
            showNoInternet();
        }
    }

    /**
     * Called only after a successful sign-in response. It writes the account into "video_details",
     * where the email and user id later let onCreate skip this screen, then closes the activity.
     */
    public void saveUserSession(SignInResponse response) {

        hideLoader();
        PrefsUtils.putString(this, "video_details", "email", response.getData().getUserEmail());
        // The password is not kept on the device; one stored by an earlier version is removed.
        PrefsUtils.getPreferences(this, "video_details").edit().remove("password").apply();
        PrefsUtils.putString(this, "video_details", "username", response.getData().getUserName());
        PrefsUtils.putString(this, "video_details", "user_id", response.getData().getUserId());
        PrefsUtils.putString(this, "video_details", "user_img", response.getData().getUserImg());
        finish();

    }

    /**
     * Needs forgotHolder to exist, because it reads the email field from it; it is reached only
     * from the dialog's submit button, so the holder has been set by then.
     */
    public final void requestPasswordReset() {
        if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {
            if (forgotHolder != null) {
                forgotHolder.aForgotCvLoader.setVisibility(View.VISIBLE);
            }
            SignInUpRequest request = new SignInUpRequest();
            // The email is trimmed here, matching the emptiness check in the submit listener.
            request.setEmail(forgotHolder.aForgotEdtEmail.getText().toString().trim());

            apiService
                    .forgotPassword(request)
                    .enqueue(new Callback<BaseResponse>() {
                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            if (response.body() != null) {
                                // On success the dialog closes and the server message is shown; on
                                // any failure onRequestFailed hides the loader card and the dialog
                                // stays open, so the user can submit again.
                                if (response.body().getStatus()) {
                                    if (forgotDialog != null) {
                                        forgotDialog.dismiss();
                                    }
                                    showToast(response.body().getMessage());
                                    if (forgotHolder != null) {
                                        forgotHolder.aForgotCvLoader.setVisibility(View.GONE);
                                    }
                                } else {
                                    onRequestFailed(113, response.body().getMessage());
                                }
                            } else {
                                onRequestFailed(113, getString(R.string.msg_something_went_wrong));
                            }

                        }

                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            onRequestFailed(113, TheVideoStatusApp.getInstance().getString(R.string.msg_no_internet));
                        }
                    });
        } else {
            showNoInternet();
        }
    }

    /**
     * Static accessors return the dialog state as it stands, which is null until the forgot link
     * is first tapped.
     */
    public static Dialog getForgotDialog(SignInActivity signInActivity) {
        return signInActivity.forgotDialog;
    }

    public static ForgotHolder getForgotHolder(SignInActivity signInActivity) {
        return signInActivity.forgotHolder;
    }

    /**
     * Entry point used by the submit listener; it forwards to requestPasswordReset.
     */
    public static void submitForgotRequest(SignInActivity signInActivity) {
        signInActivity.requestPasswordReset();
    }
}
