/*
 * Checks both answers to the splash's permission request. A grant must start MainActivity and
 * finish the splash. A denial must start nothing but the system's request and must leave a toast.
 */
package in.evlevo.shortvideoapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;

import in.evlevo.shortvideoapp.category.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The splash lets the user in only with the storage permission. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void grantedPermissionOpensMainActivity() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // setup() has already made the splash ask for the permission; grantAsked grants it in the
        // shadow and delivers the result with request code 105.
        TestServer.grantAsked(splash, 105);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // isFinishing shows that the splash called finish after starting MainActivity.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void deniedPermissionKeepsTheSplashWithAMessage() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        // Delivers a denial directly, without granting anything in the shadow PackageManager.
        splash.onRequestPermissionsResult(105, asked, new int[]{PackageManager.PERMISSION_DENIED});

        // Drains every started intent, so an explicit component among them fails the assert.
        for (Intent started; (started = shadowOf(splash).getNextStartedActivity()) != null; ) {
            assertNull(started.getComponent());  // only the system's permission dialog
        }
        assertFalse(splash.isFinishing());
        // The toast text must be the app's msg_require_permission string.
        assertEquals(splash.getString(R.string.msg_require_permission), ShadowToast.getTextOfLatestToast());
    }
}
