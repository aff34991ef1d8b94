// Stand-in for androidx.lifecycle (LifecycleObserver: marker for lifecycle observers).
package androidx.lifecycle;

/** Marker for objects that observe a {@link Lifecycle}. */
public interface LifecycleObserver {
}
