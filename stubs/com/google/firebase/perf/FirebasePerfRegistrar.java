// Stand-in for Firebase Performance (FirebasePerfRegistrar: registers the performance component).
package com.google.firebase.perf;

/** Makes the performance component for a component container. */
public class FirebasePerfRegistrar {
    /** The component factory: a new (disabled) performance monitor. */
    public static FirebasePerformance _lambda$getComponents$0(Object container) {
        return new FirebasePerformance();
    }
}
