/*
 * register ties one network callback to the activity's lifecycle. The callback is registered at
 * once for networks with the internet capability and unregistered on ON_DESTROY. Each call adds
 * its own callback, so register should be called once per activity instance.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import in.evlevo.shortvideoapp.R;

/**
 * Watches the connection while an activity lives and tells the user when it is lost.
 */
public final class ConnectionUtil {

    public static void register(final AppCompatActivity activity) {
        final ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        final ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onLost(Network network) {
                // Another network (e.g. mobile data after Wi-Fi) may still be up.
                if (!NetworkUtil.isNetworkAvailable(activity)) {
                    // onLost runs on a ConnectivityManager thread, not the main thread, so the
                    // toast is posted to the UI thread.
                    activity.runOnUiThread(() -> Toast.makeText(activity, R.string.no_internet_error, Toast.LENGTH_SHORT).show());
                }
            }
        };
        // The request matches any network with the internet capability, so onLost fires for each
        // such network that drops.
        manager.registerNetworkCallback(new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(), callback);
        // The lambda captures the manager and the callback, so unregistering needs no stored
        // field.
        activity.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                manager.unregisterNetworkCallback(callback);
            }
        });
    }
}
