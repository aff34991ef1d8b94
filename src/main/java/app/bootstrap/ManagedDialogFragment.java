/*
 * Applies the same delegate forwarding to an AppCompat dialog fragment. Attach happens only on
 * resume, and detach on stop, state save and view destruction. The delegate is destroyed only when
 * the activity is finishing, or when this fragment or an ancestor is being removed and no state
 * save came first.
 */
package app.bootstrap;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.Fragment;

public class ManagedDialogFragment extends AppCompatDialogFragment {

    /**
     * True between a state save and the next resume. A destroy in that window skips destroying the
     * delegate and resets the flag.
     */
    public boolean mStateSaved;
    public FragmentLifecycleDelegate mLifecycleDelegate;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getLifecycleDelegate().create(bundle);
    }

    public void onDestroy() {
        super.onDestroy();
        if (getActivity().isFinishing()) {
            getLifecycleDelegate().destroy();
            return;
        }
        if (mStateSaved) {
            mStateSaved = false;
            return;
        }
        Fragment parentFragment = this.getParentFragment();
        boolean removing = false;
        // Checks each ancestor from the direct parent upward and stops at the first one being
        // removed.
        while (!removing && parentFragment != null) {
            removing = parentFragment.isRemoving();
            parentFragment = parentFragment.getParentFragment();
        }
        if (this.isRemoving() || removing) {
            getLifecycleDelegate().destroy();
        }
    }

    public final void onDestroyView() {
        super.onDestroyView();
        getLifecycleDelegate().detach();
        getLifecycleDelegate().destroyView();
    }

    public void onResume() {
        super.onResume();
        mStateSaved = false;
        getLifecycleDelegate().attach();
    }

    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        mStateSaved = true;
        getLifecycleDelegate().saveState(bundle);
        getLifecycleDelegate().detach();
    }

    public final void onStop() {
        super.onStop();
        getLifecycleDelegate().detach();
    }

    /**
     * Created on first access and then reused for the life of the fragment.
     */
    public final FragmentLifecycleDelegate getLifecycleDelegate() {
        if (mLifecycleDelegate == null) {
            mLifecycleDelegate = new FragmentLifecycleDelegate(this);
        }
        return mLifecycleDelegate;
    }
}
