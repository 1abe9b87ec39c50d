/*
 * Binds SplashActivity's root layout field by id and clears it on unbind. A missing view makes the
 * constructor throw, and so does a second unbind.
 */
package in.evlevo.shortvideoapp;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
    public SplashActivity target;

    public SplashActivity_ViewBinding(SplashActivity  splashActivity, View view) {
        this.target = splashActivity;
        splashActivity.mASplashRlMainView = Utils.findRequiredViewAsType(view, R.id.a_splash_rl_main_view, "field 'mASplashRlMainView'", RelativeLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        SplashActivity splashActivity = this.target;
        // Clearing target first is what makes a repeated unbind throw.
        if (splashActivity != null) {
            this.target = null;
            splashActivity.mASplashRlMainView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
