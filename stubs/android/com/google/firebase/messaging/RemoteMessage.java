// Stand-in for Firebase Messaging's com.google.firebase.messaging.RemoteMessage (see FirebaseMessaging for why the
// served AAR is not used): a received message, built from the extras of the delivering intent.
package com.google.firebase.messaging;

import android.os.Bundle;

import androidx.collection.ArrayMap;

import java.util.Map;

public class RemoteMessage {

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /** The message's data payload: its string extras, less the sender and the "google." / "gcm." keys FCM adds. */
    public Map<String, String> getData() {
        Map<String, String> data = new ArrayMap<>();
        for (String key : bundle.keySet()) {
            String value = bundle.getString(key);
            if (value != null && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, value);
            }
        }
        return data;
    }
}
