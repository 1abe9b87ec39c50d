/*
 * Runs the sign-up screen. The user fills in name, email, password and confirmation, and may pick
 * a profile image once storage permission is granted. On submit the fields are checked in a fixed
 * order, then packed into a multipart form with a JSON part and an optional image file, and posted
 * through `apiService.signUp`. The response leads either to `showError` or to a success dialog
 * whose OK button closes the screen. `selectedImagePath` is the shared state between the picker
 * result and the submit step. The views must be bound in `onCreate` before any click handler runs.
 */
package in.evlevo.shortvideoapp.user;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.textfield.TextInputLayout;

import in.evlevo.shortvideoapp.BaseActivity;
import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.TheVideoStatusApp;
import in.evlevo.shortvideoapp.utils.Loader;
import in.evlevo.shortvideoapp.widget.BaseResponse;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.FileUtils;
import unnamed.NetworkUtil;
import unnamed.PathUtils;

public class SignUpActivity extends BaseActivity {
    /**
     * Every failure path of `submitSignUp` ends here, so the loader is always hidden before the
     * message appears.
     */
    public void showError(int apiId, String message) {
        hideLoader();
        showToast(message);
    }

    @BindView(R.id.a_signup_et_name)
    public EditText signupEdtName;
    @BindView(R.id.a_signup_til_name)
    public TextInputLayout signupTxtName;
    @BindView(R.id.a_signup_et_email)
    public EditText signupEdtEmail;
    @BindView(R.id.a_signup_til_email)
    public TextInputLayout signupTxtEmail;
    @BindView(R.id.a_signup_et_password)
    public EditText signupEdtPassword;
    @BindView(R.id.a_signup_til_password)
    public TextInputLayout signupTxtPassword;
    @BindView(R.id.a_signup_et_conform_password)
    public EditText signupEdtConformPassword;
    @BindView(R.id.a_signup_til_conform_password)
    public TextInputLayout signupTxtConformPassword;
    @BindView(R.id.a_signup_til_phone)
    public TextInputLayout signupTxtPhone;
    @BindView(R.id.a_signup_civ_profile_icon)
    public ImageView aSignupCivProfileIcon;
    @BindView(R.id.mloader)
    public Loader mLoader;
    @BindView(R.id.a_signup_ll_main_view)
    public LinearLayout aSignUpView;

    @BindView(R.id.a_signup_txt_signin)
    public TextView aSignup_txtSignin;



    //global variable
    public AlertDialog.Builder alertDialogBuilder;
    /**
     * Holds the file path resolved from the picker result. It stays null until an image is chosen,
     * and then the form is sent without a `user_img` part.
     */
    public String selectedImagePath;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before `setContentView` adds content, so this call has
        // to come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_signup);
        // Binding runs after `setContentView` so the layout views exist; until then every
        // `@BindView` field is null.
        ButterKnife.bind(this);

        //set html text in sign IN
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            aSignup_txtSignin.setText(Html.fromHtml(getString(R.string.signin_signup), Html.FROM_HTML_MODE_LEGACY));
        } else {
            aSignup_txtSignin.setText(Html.fromHtml(getString(R.string.signin_signup)));
        }

        // Combining the text class with the password variation masks what is typed in both
        // password fields.
        signupEdtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        signupEdtConformPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        // Created once and reused by `onSignUpSuccess` to build the success dialog.
        alertDialogBuilder = new AlertDialog.Builder(this);
    }

    public final boolean hasStoragePermission() {
        // Any result other than `PERMISSION_GRANTED` counts as missing, so tapping the icon
        // requests permission instead of opening the picker.
        return PermissionChecker.checkSelfPermission(SignUpActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    //======================request storage Permission========================//
    public final void requestStoragePermission() {
        // Request code 2 must match the case handled in `onRequestPermissionsResult`.
        ActivityCompat.requestPermissions(SignUpActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                2);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {

            case 2: {
                // `grantResults` is empty when the request is interrupted, hence the length check.
                // A grant opens the picker right away, so the user need not tap the icon again.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openImagePicker();
                } else {

                    showSnackbar(aSignUpView, getString(R.string.permission_denied));

                }
            }
        }
    }

    private void onSuccessDialogClick(DialogInterface dialog, int id) {
        finish();
    }

    //======================Image Picker========================//
    public final void openImagePicker() {
        Intent intent = new Intent();
        // Show only images, no videos or anything else
        intent.setType("image/*");
        // Up to API 23 the picker uses `GET_CONTENT`; newer devices use `OPEN_DOCUMENT` with
        // `CATEGORY_OPENABLE`, which limits choices to items that can be opened as a stream.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            intent.setAction(Intent.ACTION_GET_CONTENT);
        } else {
            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
        }
        // Request code 104 is the value `onActivityResult` checks for before reading the picked
        // image.
        startActivityForResult(Intent.createChooser(intent, getString(R.string.select_picture)),
                104);
    }


    //=========================Submit Sign Up===================================//


    public void submitSignUp(MultipartBody requestBody) {
        // Connectivity is checked before the loader is shown, so the offline case only shows a
        // toast.
        if (NetworkUtil.isNetworkAvailable(TheVideoStatusApp.getInstance())) {

            showLoader(R.string.loading);

            apiService.signUp(requestBody)
                    .enqueue(new Callback<SignInResponse>() {
                        @Override
                        public void onResponse(Call<SignInResponse> call,
                                               Response<SignInResponse> response) {
                            // Retrofit gives a null body for unsuccessful HTTP responses, which
                            // get the generic message. A parsed body with a false status carries
                            // the server's own message.
                            if (response.body() != null) {
                                if (response.body().getStatus()) {
                                    onSignUpSuccess(response.body());
                                } else {
                                    showError(115, response.body().getMessage());
                                }
                            } else {
                                showError(115, getString(R.string.text_something_wrong_try_again));
                            }
                        }

                        @Override
                        public void onFailure(Call<SignInResponse> call, Throwable t) {
                            // Reached on transport errors or an unreadable response; the generic
                            // error text comes from the application context.
                            showError(115, TheVideoStatusApp.getInstance().getString(R.string.error_string_lbl));
                        }
                    });
        } else {
            showNoInternetError();
        }
    }


    //=======================After Success===========================//

    public void onSignUpSuccess(BaseResponse response) {
        // The loader is hidden even when the screen is already gone, so no spinner state is left
        // behind.
        hideLoader();
        // A screen the user has already left has no window for the dialog.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // The dialog cannot be cancelled, so the only way out is OK, which finishes the activity.
        alertDialogBuilder.setTitle("Success").setMessage(response.getMessage())
                .setCancelable(false)
                .setPositiveButton("OK", (dialog, id) -> onSuccessDialogClick(dialog, id));
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    public void hideLoader() {
        if (mLoader != null)
            mLoader.setVisibility(View.GONE);
    }

    public void showLoader(int message_res) {
        if (mLoader != null)
            mLoader.setVisibility(View.VISIBLE);
    }

    public void showNoInternetError() {
        hideLoader();
        showToast(getString(R.string.text_no_internet));
    }

    /**
     * Four views share this handler, and the view id selects the action.
     */
    @OnClick({R.id.a_signup_txt_back, R.id.a_signup_txt_signin, R.id.a_signup_civ_profile_icon, R.id.a_signup_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.a_signup_txt_back:
            case R.id.a_signup_txt_signin:
                finish();
                break;
            case R.id.a_signup_bt:
                // Errors on all five layouts are cleared first, so messages from an earlier
                // attempt do not linger after the input is corrected.
                signupTxtName.setError("");
                signupTxtName.setErrorEnabled(false);
                signupTxtEmail.setError("");
                signupTxtEmail.setErrorEnabled(false);
                signupTxtPassword.setError("");
                signupTxtPassword.setErrorEnabled(false);
                signupTxtConformPassword.setError("");
                signupTxtConformPassword.setErrorEnabled(false);
                signupTxtPhone.setError("");
                signupTxtPhone.setErrorEnabled(false);

                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                // The checks stop at the first failure, so one tap marks at most one field; an
                // empty name with a bad email marks only the name. Values are trimmed, so "  "
                // counts as empty and " abc " matches "abc".
                if (TextUtils.isEmpty(signupEdtName.getText().toString().trim())) {
                    signupTxtName.setError(getString(R.string.error_username_lbl));
                } else if (TextUtils.isEmpty(signupEdtEmail.getText().toString().trim())) {
                    signupTxtEmail.setError(getString(R.string.error_email_lbl));
                } else if (!Patterns.EMAIL_ADDRESS.matcher(signupEdtEmail.getText().toString().trim()).matches()) {
                    signupTxtEmail.setError(getString(R.string.error_email_lbl));
                } else if (TextUtils.isEmpty(signupEdtPassword.getText().toString().trim())) {
                    signupTxtPassword.setError(getString(R.string.error_password_lbl));
                } else if (TextUtils.isEmpty(signupEdtConformPassword.getText().toString().trim())) {
                    signupTxtConformPassword.setError(getString(R.string.error_conform_password_lbl));
                } else if (!signupEdtPassword.getText().toString().trim().equals(signupEdtConformPassword.getText().toString().trim())) {
                    signupTxtConformPassword.setError(getString(R.string.error_conform_password_doesnot_match));
                } else {
                    // The password is read from the confirmation field, which at this point equals
                    // the trimmed password.
                    RegisterUpRequest request = new RegisterUpRequest();
                    request.setEmail(signupEdtEmail.getText().toString().trim());
                    request.setPassword(signupEdtConformPassword.getText().toString().trim());
                    request.setName(signupEdtName.getText().toString().trim());
                    MultipartBody.Builder builder = new MultipartBody.Builder();
                    builder.setType(MultipartBody.FORM);
                    // The request object is serialised to JSON and sent as the single text part
                    // `user_data`, alongside the optional image part.
                    builder.addFormDataPart("user_data", TheVideoStatusApp.getInstance().getGson().toJson(request));
                    if (!isNullOrEmpty(selectedImagePath)) {
                        File sourceFile = new File(PathUtils.toFilePath(selectedImagePath));
                        RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), sourceFile);
                        builder.addPart(
                                MultipartBody.Part.createFormData("user_img",
                                        sourceFile.getName(), fileBody));
                    }
                    submitSignUp(builder.build());
                    hideKeyboard(signupEdtEmail);
                }
                break;
            // Tapping the profile icon checks storage permission first; otherwise the picker opens
            // only after the permission callback grants it.
            case R.id.a_signup_civ_profile_icon:
                if (hasStoragePermission()) {
                    openImagePicker();
                } else {
                    requestStoragePermission();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 104 is handled. A cancelled pick keeps any earlier
        // `selectedImagePath` and its preview.
        if (requestCode == 104 && resultCode == RESULT_OK) {
            selectedImagePath = FileUtils.getPath(getApplicationContext(), data.getData());

            // Glide shows the placeholder while loading and also if the path cannot be loaded, so
            // the icon is never left blank.
            Glide.with(this).load(selectedImagePath)
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .centerCrop()
                    .into(aSignupCivProfileIcon);
        }
    }
}
