// Stand-in for androidx.lifecycle (LifecycleOwner: anything with a lifecycle).
package androidx.lifecycle;

/** Anything that has a {@link Lifecycle}: activities, fragments, fragment views. */
public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
