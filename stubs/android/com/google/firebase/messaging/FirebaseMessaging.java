// Stand-in for Firebase Messaging's com.google.firebase.messaging.FirebaseMessaging. The served AAR needs an
// initialised FirebaseApp (google-services values and a merged manifest provider, neither of which this build
// has) and the FCM backend, so it cannot run offline. No backend is reachable here: a topic subscription is
// accepted at once, as a successful Task from the real play-services-tasks library.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseMessaging {

    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<Void> subscribeToTopic(String topic) {
        return Tasks.forResult(null);
    }
}
