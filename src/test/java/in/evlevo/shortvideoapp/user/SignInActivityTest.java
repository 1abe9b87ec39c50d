/*
 * Robolectric tests that drive SignInActivity against the TestServer started before each test.
 * Most tests go through the signIn helper, which types into the email and password fields and
 * clicks sign-in. Results are read from the "video_details" shared preferences, the errors on the
 * TextInputLayouts, the latest toast, the next started activity and whether the activity is
 * finishing. Tests that depend on a server reply poll with TestServer.waitFor because the reply
 * arrives later. Checks that fail before any request are asserted at once. The saved-account test
 * writes preferences before it builds the activity, so setup already sees them.
 */
package in.evlevo.shortvideoapp.user;

import static in.evlevo.shortvideoapp.TestServer.click;
import static in.evlevo.shortvideoapp.TestServer.goOffline;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import in.evlevo.shortvideoapp.R;
import in.evlevo.shortvideoapp.TestServer;
import in.evlevo.shortvideoapp.category.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sign-in, reached from the app's "Login Require" dialogs (a plain intent). */
@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    /**
     * The activity under test, replaced by signIn and by tests that build their own; type and
     * error always act on whichever was built last.
     */
    private SignInActivity activity;

    @Before
    public void setUp() throws Exception {
        // Runs before every test; the tests rely on the server already knowing accounts such as
        // asha, ben and blocked.
        TestServer.start();
    }

    @Test
    public void savedAccountSkipsToMain() {
        // With both email and user_id stored, setup starts MainActivity and finishes instead of
        // leaving the form open.
        prefs().edit().putString("email", "asha@mail.example").putString("user_id", "1").commit();
        activity = Robolectric.buildActivity(SignInActivity.class).setup().get();

        // getNextStartedActivity returns the first recorded start, so this checks what setup
        // launched first.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signInStoresTheAccountButNotThePasswordAndFinishes() throws Exception {
        // A stale password is stored first so that the later assertNull proves sign-in removes it,
        // not just that it was never written.
        prefs().edit().putString("password", "old1234").commit();
        signIn("asha@mail.example", "asha1234");
        // Finishing marks that the reply was handled; reading preferences earlier could still see
        // the old state.
        TestServer.waitFor(activity::isFinishing);

        SharedPreferences prefs = prefs();
        assertEquals("asha@mail.example", prefs.getString("email", null));
        assertNull(prefs.getString("password", null));
        // These values come from the server's reply for this account, for example user id "1" and
        // image path "/users/1.png".
        assertEquals("asha rao", prefs.getString("username", null));
        assertEquals("1", prefs.getString("user_id", null));
        assertEquals("/users/1.png", prefs.getString("user_img", null));
    }

    @Test
    public void blankFieldsAndMalformedEmailShowFieldErrorsAndSendNothing() {
        signIn("", "");
        assertEquals(activity.getString(R.string.msg_email_is_not_valid), error(R.id.a_signin_txtEmail));
        assertEquals(activity.getString(R.string.msg_password_is_blank), error(R.id.a_signin_txtPassword));

        // The error left from the blank attempt is cleared so the next check proves the malformed
        // address sets it again.
        activity.aSigninTxtEmail.setError(null);
        type(R.id.a_signin_edtEmail, "asha@");
        type(R.id.a_signin_edtPassword, "asha1234");
        click(activity.findViewById(R.id.a_signin_btnSignIn));
        assertEquals(activity.getString(R.string.msg_email_is_not_valid), error(R.id.a_signin_txtEmail));
        // The loader staying GONE shows that no request started after the local check failed.
        assertEquals(View.GONE, activity.mLoader.getVisibility());
    }

    @Test
    public void blockedAccountAndWrongPasswordShowTheReason() throws Exception {
        signIn("blocked@mail.example", "blocked123");
        // The blocked and wrong-password cases are told apart only by the toast text from the
        // server reply.
        TestServer.waitFor(() -> "Your access has been blocked by admin".equals(ShadowToast.getTextOfLatestToast()));

        // The second attempt reuses the same activity, so a refused sign-in leaves the form
        // usable.
        type(R.id.a_signin_edtEmail, "ben@mail.example");
        type(R.id.a_signin_edtPassword, "wrong");
        click(activity.findViewById(R.id.a_signin_btnSignIn));
        TestServer.waitFor(() -> "Invalid email or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // No user_id is stored, so neither refused reply wrote the account.
        assertNull(prefs().getString("user_id", null));
    }

    @Test
    public void offlineSignInSaysSo() {
        goOffline();
        signIn("asha@mail.example", "asha1234");
        // The toast is asserted without waiting, so the offline message appears at click time with
        // no request made.
        assertEquals(activity.getString(R.string.network_not_connect), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forgotPasswordSendsTheEmailAndShowsTheReply() throws Exception {
        activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        click(activity.findViewById(R.id.a_signin_txtForgot));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Submitting with the dialog's email field still empty must show the invalid-email error
        // inside the dialog.
        click(dialog.findViewById(R.id.a_ahfl_txtSubmit));
        assertEquals(activity.getString(R.string.txt_invalid_email),
                String.valueOf(((TextInputLayout) dialog.findViewById(R.id.a_ahfl_lblEmail)).getError()));

        ((EditText) dialog.findViewById(R.id.a_ahfl_edtEmail)).setText("ben@mail.example");
        click(dialog.findViewById(R.id.a_ahfl_txtSubmit));
        // The dialog closes only after the server answers, and the toast repeats the submitted
        // address.
        TestServer.waitFor(() -> !dialog.isShowing());
        assertEquals("Your password has been sent to ben@mail.example", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void linksOpenSignUpAndClose() {
        activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        click(activity.findViewById(R.id.a_signin_txtSignup));
        assertEquals(SignUpActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // After the sign-up link fired, the same activity still handles the close button.
        click(activity.findViewById(R.id.a_signin_btnClose));
        assertTrue(activity.isFinishing());
    }

    /**
     * Builds a fresh activity on each call and discards any earlier one.
     */
    private void signIn(String email, String password) {
        activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        type(R.id.a_signin_edtEmail, email);
        type(R.id.a_signin_edtPassword, password);
        click(activity.findViewById(R.id.a_signin_btnSignIn));
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * String.valueOf turns a missing error into "null", so a comparison with a resource string
     * fails instead of throwing.
     */
    private String error(int id) {
        return String.valueOf(((TextInputLayout) activity.findViewById(id)).getError());
    }

    /**
     * The same preference file the app keeps the signed-in account in, opened from the application
     * context so it sees what the activity wrote.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("video_details", Context.MODE_PRIVATE);
    }
}
