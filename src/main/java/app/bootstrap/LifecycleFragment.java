/*
 * Forwards fragment lifecycle events to a lazily created FragmentLifecycleDelegate. It attaches on
 * start and resume, and detaches on stop, state save and view destruction. The mStateSaved flag
 * links onSaveInstanceState to onDestroy, so a destroy that follows a state save leaves the
 * delegate alive.
 */
package app.bootstrap;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class LifecycleFragment extends Fragment {

    /**
     * Set on state save and cleared on start or resume, so only a destroy that directly follows a
     * save is skipped; onDestroy also clears it once used.
     */
    public boolean mStateSaved;
    public FragmentLifecycleDelegate mLifecycleDelegate;

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getLifecycleDelegate().create(bundle);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        // A finishing activity always releases the delegate, even after a state save.
        if (getActivity().isFinishing()) {
            getLifecycleDelegate().destroy();
            return;
        }
        if (this.mStateSaved) {
            this.mStateSaved = false;
            return;
        }
        Fragment parentFragment = this;
        boolean z = false;
        // Walks up from the direct parent and stops at the first ancestor that is being removed.
        // This fragment itself is checked below.
        while (!z && (parentFragment = parentFragment.getParentFragment()) != null) {
            z = parentFragment.isRemoving();
        }
        // The delegate is destroyed only when this fragment or an ancestor is leaving.
        if (this.isRemoving() || z) {
            getLifecycleDelegate().destroy();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        getLifecycleDelegate().detach();
        getLifecycleDelegate().destroyView();
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        this.mStateSaved = false;
        getLifecycleDelegate().attach();
    }

    @Override // androidx.fragment.app.Fragment
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        this.mStateSaved = true;
        // State is captured before the delegate detaches.
        getLifecycleDelegate().saveState(bundle);
        getLifecycleDelegate().detach();
    }

    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
        this.mStateSaved = false;
        getLifecycleDelegate().attach();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onStop() {
        super.onStop();
        getLifecycleDelegate().detach();
    }

    public final FragmentLifecycleDelegate getLifecycleDelegate() {
        if (this.mLifecycleDelegate == null) {
            this.mLifecycleDelegate = new FragmentLifecycleDelegate(this);
        }
        return this.mLifecycleDelegate;
    }
}
