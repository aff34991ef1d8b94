// Stand-in for androidx.lifecycle (DefaultLifecycleObserver: an observer with one method per event).
package androidx.lifecycle;

/** Observer with one callback per lifecycle event; each does nothing unless overridden. */
public interface DefaultLifecycleObserver extends LifecycleObserver {
    default void onCreate(LifecycleOwner owner) { }
    default void onStart(LifecycleOwner owner) { }
    default void onResume(LifecycleOwner owner) { }
    default void onPause(LifecycleOwner owner) { }
    default void onStop(LifecycleOwner owner) { }
    default void onDestroy(LifecycleOwner owner) { }
}
