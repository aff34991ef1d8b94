/*
 * Drives a FragmentLifecycleDelegate through the fragment lifecycle: create in onCreate, attach in
 * onResume, and detach on save, stop and view destruction. configChanging is set when state is
 * saved and cleared on resume. A destroy that follows a save with no resume in between therefore
 * leaves the delegate alive. Otherwise the delegate is destroyed when the activity is finishing,
 * or when this fragment or any ancestor fragment is being removed.
 */
package app.ui.list;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import app.bootstrap.FragmentLifecycleDelegate;
import fragments.BaseFragment;

public class LifecycleFragment extends BaseFragment {

    private FragmentLifecycleDelegate lifecycleHelper;
    private boolean configChanging;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLifecycleHelper().create(savedInstanceState);
    }

    @Override
    public final void onResume() {
        super.onResume();

        configChanging = false;
        getLifecycleHelper().attach();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        configChanging = true;
        getLifecycleHelper().saveInstanceState(outState);
        getLifecycleHelper().detach();
    }

    @Override
    public final void onStop() {
        super.onStop();
        getLifecycleHelper().detach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getLifecycleHelper().detach();
        getLifecycleHelper().destroyView();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (getActivity().isFinishing()) {
            getLifecycleHelper().destroy();
        } else if (configChanging) {
            configChanging = false;
        } else {
            Fragment parent = getParentFragment();
            boolean isParentRemoving = false;

            // Walks up the parent chain, stopping at the first ancestor whose isRemoving is true.
            while (!isParentRemoving && parent != null) {
                isParentRemoving = parent.isRemoving();
                parent = parent.getParentFragment();
            }
            if (isRemoving() || isParentRemoving) {
                getLifecycleHelper().destroy();
            }
        }

    }

    public final FragmentLifecycleDelegate getLifecycleHelper() {
        if (lifecycleHelper == null) {
            lifecycleHelper = new FragmentLifecycleDelegate(this);
        }
        return lifecycleHelper;
    }
}
