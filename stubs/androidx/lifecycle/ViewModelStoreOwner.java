// Stand-in for androidx.lifecycle (ViewModelStoreOwner: anything that keeps view models).
package androidx.lifecycle;

/** Anything that keeps a {@link ViewModelStore}: activities and fragments. */
public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
