/*
 * Robolectric tests for SignUpActivity against TestServer. setUp starts the server and builds a
 * fresh activity, fill sets all four fields at once, and results are read from field errors,
 * toasts, the latest alert dialog, permission requests and activity results. A successful sign-up
 * is confirmed by signing in on the server with signInOnServer, because the activity itself stores
 * no account. Email addresses carry System.nanoTime so each run registers an account the server
 * has not seen.
 */
package in.evlevo.shortvideoapp.user;

import static in.evlevo.shortvideoapp.TestServer.click;
import static in.evlevo.shortvideoapp.TestServer.grantAsked;
import static in.evlevo.shortvideoapp.TestServer.loaded;
import static in.evlevo.shortvideoapp.TestServer.photo;
import static in.evlevo.shortvideoapp.TestServer.shows;
import static in.evlevo.shortvideoapp.TestServer.signInOnServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.TestServer;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Sign-up, reached from the sign-in screen's link (a plain intent). */
@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {

    /**
     * Built fresh in setUp; backAndSignInLinkReturnToSignIn replaces it partway through.
     */
    private SignUpActivity activity;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        // Built after the server starts, so every test begins on an empty form.
        activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
    }

    @Test
    public void signUpCreatesTheAccountAndOkFinishes() throws Exception {
        // The nanoTime suffix keeps the address unused across runs; a reused address would get the
        // taken-email reply tested below.
        String email = "signup" + System.nanoTime() + "@mail.example";
        fill("Dev Nair", email, "dev12345", "dev12345");
        click(activity.findViewById(R.id.a_signup_bt));
        // The success dialog appears only after the server replies, hence the wait.
        TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Registered successfully, please sign in", shadowOf(dialog).getMessage().toString());
        // The activity is expected to be finishing once OK is pressed on the success dialog.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(activity.isFinishing());
        // Signing up must not sign the user in, so no user_id may appear in the shared
        // preferences.
        assertNull(RuntimeEnvironment.getApplication().getSharedPreferences("video_details", Context.MODE_PRIVATE).getString("user_id", null));
        SignInResponse account = signInOnServer(email, "dev12345");
        assertEquals("Dev Nair", account.getData().getUserName());
        // Without a picked photo the stored image is the bare "/users/" path; the photo test
        // asserts the opposite.
        assertEquals("/users/", account.getData().getUserImg());
    }

    @Test
    public void checksStopAtTheFirstFaultyFieldAndSendNothing() {
        // A name of one space counts as blank. The email is valid, so its error staying null shows
        // that checking stops at the first bad field.
        fill(" ", "x@mail.example", "a", "a");
        click(activity.findViewById(R.id.a_signup_bt));
        assertEquals(activity.getString(R.string.error_username_lbl), error(R.id.a_signup_til_name));
        assertNull(((TextInputLayout) activity.findViewById(R.id.a_signup_til_email)).getError());

        // The name now passes, and "x@mail" is refused as an email.
        fill("Dev", "x@mail", "a", "a");
        click(activity.findViewById(R.id.a_signup_bt));
        assertEquals(activity.getString(R.string.error_email_lbl), error(R.id.a_signup_til_email));

        // Differing passwords reach the confirm-field check, and the loader stays GONE because
        // nothing was sent.
        fill("Dev", "x@mail.example", "dev12345", "dev54321");
        click(activity.findViewById(R.id.a_signup_bt));
        assertEquals(activity.getString(R.string.error_conform_password_doesnot_match), error(R.id.a_signup_til_conform_password));
        assertEquals(View.GONE, activity.mLoader.getVisibility());
    }

    @Test
    public void takenEmailShowsTheServerMessage() throws Exception {
        fill("Asha", "asha@mail.example", "x1234567", "x1234567");
        click(activity.findViewById(R.id.a_signup_bt));
        // The server's message for a taken email is shown as a toast, and the activity stays open.
        TestServer.waitFor(() -> "This email is already registered".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void leavingBeforeTheReplyShowsNoDialog() throws Exception {
        fill("Dev Nair", "left" + System.nanoTime() + "@mail.example", "dev12345", "dev12345");
        // The click and the back press happen back to back, so the server reply comes after the
        // user has left the screen.
        activity.findViewById(R.id.a_signup_bt).performClick();
        activity.onBackPressed();
        // The loader going GONE marks the reply as handled; the null dialog then shows it was not
        // acted on.
        TestServer.waitFor(() -> activity.mLoader.getVisibility() == View.GONE);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void pickedPhotoIsPreviewedAndSentWithTheSignUp() throws Exception {
        click(activity.findViewById(R.id.a_signup_civ_profile_icon));
        // Tapping the icon asks for permissions under request code 2, WRITE_EXTERNAL_STORAGE
        // first.
        String[] asked = grantAsked(activity, 2);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);

        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(104, picker.requestCode);
        assertEquals("image/*", ((Intent) picker.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        File photo = photo();
        // The result carries a file URI, which the activity turns into the path kept in
        // selectedImagePath.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(photo.getPath(), activity.selectedImagePath);
        // The preview loads asynchronously, so the test waits before going on.
        TestServer.waitFor(() -> loaded(activity.aSignupCivProfileIcon));

        String email = "photo" + System.nanoTime() + "@mail.example";
        fill("Eva Sen", email, "eva12345", "eva12345");
        click(activity.findViewById(R.id.a_signup_bt));
        TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // With a photo sent, the stored image path is no longer the bare "/users/" given without
        // one.
        assertNotEquals("/users/", signInOnServer(email, "eva12345").getData().getUserImg());
    }

    @Test
    public void deniedPermissionShowsASnackbar() {
        click(activity.findViewById(R.id.a_signup_civ_profile_icon));
        // Denial is reported under request code 2; the looper is idled so the snackbar gets posted
        // and laid out.
        activity.onRequestPermissionsResult(2, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(activity.getWindow().getDecorView(), activity.getString(R.string.permission_denied)));
        // Robolectric records the permission request itself as a start for result with code 2;
        // nothing follows it, so a denial opens no picker.
        assertEquals(2, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void backAndSignInLinkReturnToSignIn() {
        click(activity.findViewById(R.id.a_signup_txt_back));
        assertTrue(activity.isFinishing());

        // A new activity is needed because the first one is already finishing.
        activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        click(activity.findViewById(R.id.a_signup_txt_signin));
        assertTrue(activity.isFinishing());
    }

    /**
     * Sets all four fields on every call, so a later fill overwrites every earlier value.
     */
    private void fill(String name, String email, String password, String confirm) {
        ((EditText) activity.findViewById(R.id.a_signup_et_name)).setText(name);
        ((EditText) activity.findViewById(R.id.a_signup_et_email)).setText(email);
        ((EditText) activity.findViewById(R.id.a_signup_et_password)).setText(password);
        ((EditText) activity.findViewById(R.id.a_signup_et_conform_password)).setText(confirm);
    }

    /**
     * String.valueOf turns a missing error into "null", so a wrong field fails the comparison
     * instead of throwing.
     */
    private String error(int id) {
        return String.valueOf(((TextInputLayout) activity.findViewById(id)).getError());
    }
}
