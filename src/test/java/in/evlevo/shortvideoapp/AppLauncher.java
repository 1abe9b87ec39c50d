/*
 * Runs the launch path end to end and writes what each screen draws to PNG files. MainActivity is
 * built from the very intent the splash started, so it receives exactly what the app sent. Each
 * activity is made visible first, because a decor view that was never laid out has zero size and
 * cannot be drawn into a bitmap. The run stops waiting once the feed pager's adapter reports
 * items.
 */
package in.evlevo.shortvideoapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import in.evlevo.shortvideoapp.category.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start, with Robolectric as the host (README: "Start the app"): starts the stand-in server, opens
 * SplashActivity as the launcher icon does, grants the storage permission when the app asks, follows the app's own
 * intent to MainActivity and saves a PNG of each screen under target/screens. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void start() throws Exception {
        TestServer.start();
        // Mirrors what the home-screen icon sends: the MAIN action, the LAUNCHER category and an
        // explicit SplashActivity class.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().visible().get();
        screenshot(splash, "1-splash");

        // The user grants what the splash asks for.
        TestServer.grantAsked(splash, 105);

        // Pops the intent the splash started in response to the grant.
        Intent next = shadowOf(splash).getNextStartedActivity();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup().visible();
        MainActivity activity = main.get();
        // page 1, the play feed, filled from the server
        TestServer.waitFor(() -> {
            ViewPager2 feed = activity.findViewById(R.id.f_home_vp_pager);
            return feed != null && feed.getAdapter() != null && feed.getAdapter().getItemCount() > 0;
        });
        // A true condition returns right after one idle, so this gives the main looper 20 more
        // passes, letting work posted by earlier passes run before the screenshot.
        for (int i = 0; i < 20; i++) TestServer.waitFor(() -> true);
        screenshot(activity, "2-main");
    }

    static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Sized to the laid-out decor view; a zero width or height makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; mkdirs creates the folder on first use,
        // and later runs overwrite files of the same name.
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
