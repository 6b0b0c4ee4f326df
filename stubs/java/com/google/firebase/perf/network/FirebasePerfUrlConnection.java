// Stand-in for com.google.firebase.perf.network.FirebasePerfUrlConnection (Firebase Performance
// Monitoring, not in the offline repository): performance tracing is not rebuilt here, so the
// connection is handed back unwrapped.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object wrapped) {
        return wrapped;
    }
}
