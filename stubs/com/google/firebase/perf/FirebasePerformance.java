// Stand-in for Firebase Performance (FirebasePerformance: performance monitoring, off here).
package com.google.firebase.perf;

/** Performance monitoring; collection is off, nothing is recorded or sent. */
public class FirebasePerformance {
    private boolean collectionEnabled;

    public boolean isPerformanceCollectionEnabled() {
        return collectionEnabled;
    }

    public void setPerformanceCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }
}
