/*
 * Checks the write-external-storage permission on launch. If it is held, MainActivity opens after
 * 300 ms; if not, the activity asks for it with request code 105. When the user grants it,
 * MainActivity opens at once; when the user refuses, a toast is shown and the splash stays on
 * screen. Both routes start MainActivity with new-task and clear-top flags and finish the splash,
 * so Back does not return to it.
 */
package in.evlevo.shortvideoapp;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.evlevo.shortvideoapp.category.MainActivity;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.a_splash_rl_main_view)
    public RelativeLayout mASplashRlMainView;

    public static String pendingMessage = "";

    private void openMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    public final boolean hasStoragePermission() {
        return PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public final void requestStoragePermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 105);
    }

    @Override
    @SuppressLint("HardwareIds")
    public void onCreate(Bundle bundle) {
        // requestWindowFeature must run before any content is set, so it comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash_new);
        ButterKnife.bind(this);
        if (hasStoragePermission()) {
            // The Handler is created on the main thread, so the delayed start of MainActivity runs
            // on the UI thread.
            new Handler().postDelayed(() -> openMainActivity(),300);

        } else {
            requestStoragePermission();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Answers only request code 105, the code requestStoragePermission uses.
        if (requestCode == 105) {
            // An empty result array counts the same as a refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                return;
            }
            showToast(getString(R.string.msg_require_permission));
        }
    }
}
