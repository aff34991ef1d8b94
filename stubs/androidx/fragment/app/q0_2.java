// Stand-in for androidx.fragment (q0_2: FragmentManager under its obfuscated name; holds the whole manager).
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment manager of an activity or of a parent fragment: it runs committed transactions
 * (on the main thread after the commit, or at once through F()), keeps the added fragments in
 * the host's state, puts their views into their containers and keeps the back stack.
 * {@link FragmentManager} is the name most callers use; this is the obfuscated name others use.
 */
public abstract class q0_2 {
    final FragmentActivity activityHost;
    final Fragment parent;
    final ArrayList<Fragment> added = new ArrayList<>();
    final ArrayList<Fragment> active = new ArrayList<>();
    final ArrayList<a_2> backStack = new ArrayList<>();
    private final ArrayList<a_2> pending = new ArrayList<>();
    private final ArrayList<Runnable> backStackListeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean execScheduled;
    private boolean executing;
    boolean stateSaved;
    boolean destroyed;
    int curState = Fragment.INITIALIZING;
    final OnBackPressedCallback backCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            Z();
        }
    };

    q0_2(FragmentActivity host) {
        this.activityHost = host;
        this.parent = null;
    }

    q0_2(Fragment parent) {
        this.activityHost = null;
        this.parent = parent;
    }

    FragmentActivity host() {
        return parent != null ? parent.mHost : activityHost;
    }

    // ---- lookups ----

    /** findFragmentByTag: the added (or active) fragment with this tag, or null. */
    public final Fragment J(String tag) {
        if (tag == null) {
            return null;
        }
        for (int i = added.size() - 1; i >= 0; i--) {
            if (tag.equals(added.get(i).mTag)) return added.get(i);
        }
        for (Fragment f : active) {
            if (tag.equals(f.mTag)) return f;
        }
        return null;
    }

    public final Fragment findFragmentByTag(String tag) {
        return J(tag);
    }

    /**
     * Matches fragments by container id only, while the library matches each fragment's own id,
     * which for a fragment inflated from a layout tag is that tag's android:id.
     */
    public final Fragment findFragmentById(int id) {
        for (int i = added.size() - 1; i >= 0; i--) {
            if (added.get(i).mContainerId == id) return added.get(i);
        }
        for (Fragment f : active) {
            if (f.mContainerId == id) return f;
        }
        return null;
    }

    public final List<Fragment> getFragments() {
        return new ArrayList<>(added);
    }

    public final int getBackStackEntryCount() {
        return backStack.size();
    }

    public final boolean isStateSaved() {
        return stateSaved;
    }

    public final boolean isDestroyed() {
        return destroyed;
    }

    public final void addOnBackStackChangedListener(Runnable listener) {
        backStackListeners.add(listener);
    }

    // ---- transactions ----

    public final a_2 beginTransaction() {
        return new a_2(this);
    }

    /** Queues a committed transaction and schedules its run on the main thread. */
    final void enqueue(a_2 record, boolean allowStateLoss) {
        // Only the saved-state check is made here. The library, without allowStateLoss, also
        // throws once the manager is destroyed or has no host, and with allowStateLoss it drops
        // the transaction in those cases instead of queueing it.
        if (!allowStateLoss && stateSaved) {
            throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        }
        pending.add(record);
        scheduleExec();
    }

    private void scheduleExec() {
        if (!execScheduled) {
            execScheduled = true;
            handler.post(() -> {
                execScheduled = false;
                F();
            });
        }
    }

    /** executePendingTransactions: runs every queued transaction now; true if any ran. */
    public final boolean F() {
        // A nested call returns false here, whereas the library throws IllegalStateException when
        // called while already executing, or from off the host's main thread.
        if (executing) {
            return false;
        }
        boolean ran = false;
        executing = true;
        try {
            while (!pending.isEmpty()) {
                a_2 record = pending.remove(0);
                record.executeOps();
                if (record.addToBackStack) {
                    backStack.add(record);
                }
                ran = true;
            }
        } finally {
            executing = false;
        }
        if (ran) {
            backStackChanged();
        }
        return ran;
    }

    public final boolean executePendingTransactions() {
        return F();
    }

    /** Runs one transaction at once, ahead of the queued ones (commitNow). */
    final void execSingle(a_2 record) {
        record.executeOps();
        if (record.addToBackStack) {
            backStack.add(record);
            backStackChanged();
        }
    }

    /** popBackStack: undoes the newest back stack entry on the main thread. */
    public final void Z() {
        handler.post(this::popBackStackImmediate);
    }

    public final void popBackStack() {
        Z();
    }

    public final boolean popBackStackImmediate() {
        F();
        if (backStack.isEmpty()) {
            return false;
        }
        a_2 record = backStack.remove(backStack.size() - 1);
        record.reverseOps();
        backStackChanged();
        return true;
    }

    private void backStackChanged() {
        // Enabled whenever the back stack is non-empty; the library also requires this manager to
        // be the primary navigation one, and enables the callback while transactions are pending.
        backCallback.setEnabled(!backStack.isEmpty());
        for (Runnable listener : new ArrayList<>(backStackListeners)) {
            listener.run();
        }
    }

    // ---- operations run by transactions ----

    void addFragment(Fragment f) {
        if (!active.contains(f)) {
            active.add(f);
        }
        if (!f.mDetached && !added.contains(f)) {
            added.add(f);
        }
        f.mAdded = !f.mDetached;
        f.mRemoving = false;
        moveToState(f);
    }

    void removeFragment(Fragment f) {
        added.remove(f);
        f.mAdded = false;
        f.mRemoving = true;
        moveToState(f);
        // A fragment removed by a back stack entry stays created, to come back when it is popped.
        if (f.mBackStackNesting <= 0) {
            active.remove(f);
        }
    }

    void detachFragment(Fragment f) {
        if (f.mDetached) return;
        f.mDetached = true;
        added.remove(f);
        f.mAdded = false;
        moveToState(f);
    }

    void attachFragment(Fragment f) {
        if (!f.mDetached) return;
        f.mDetached = false;
        if (!added.contains(f)) added.add(f);
        f.mAdded = true;
        moveToState(f);
    }

    /** Fragments currently added into this container, oldest first. */
    List<Fragment> inContainer(int containerId) {
        List<Fragment> list = new ArrayList<>();
        for (Fragment f : added) {
            if (f.mContainerId == containerId) list.add(f);
        }
        return list;
    }

    // ---- state ----

    /** The state a fragment should be in now: this manager's, capped by its own flags. */
    private int targetState(Fragment f) {
        int target = curState;
        if (f.mRemoving && f.mBackStackNesting > 0 && active.contains(f)) {
            target = Math.min(target, Fragment.CREATED);
        } else if (f.mRemoving || !active.contains(f)) {
            target = Math.min(target, Fragment.INITIALIZING);
        } else if (f.mDetached) {
            // Caps a detached fragment at ATTACHED, so detaching runs performDestroy; the library
            // keeps a detached fragment CREATED.
            target = Math.min(target, Fragment.ATTACHED);
        }
        if (host() == null) {
            target = Fragment.INITIALIZING;
        }
        return target;
    }

    void moveToState(Fragment f) {
        int target = targetState(f);
        while (f.mState < target) {
            switch (f.mState) {
                case Fragment.INITIALIZING:
                    f.performAttach(host(), (FragmentManager) this, parent);
                    break;
                case Fragment.ATTACHED:
                    f.performCreate();
                    break;
                case Fragment.CREATED:
                    f.performCreateView(findContainer(f));
                    break;
                case Fragment.VIEW_CREATED:
                    f.performActivityCreated();
                    break;
                case Fragment.ACTIVITY_CREATED:
                    f.performStart();
                    break;
                case Fragment.STARTED:
                    f.performResume();
                    break;
                default:
                    return;
            }
        }
        while (f.mState > target) {
            switch (f.mState) {
                case Fragment.RESUMED:
                    f.performPause();
                    break;
                case Fragment.STARTED:
                    f.performStop();
                    break;
                case Fragment.ACTIVITY_CREATED:
                case Fragment.VIEW_CREATED:
                    f.performDestroyView();
                    break;
                case Fragment.CREATED:
                    f.performDestroy();
                    break;
                case Fragment.ATTACHED:
                    f.performDetach();
                    break;
                default:
                    return;
            }
        }
    }

    private ViewGroup findContainer(Fragment f) {
        if (f.mContainerId == 0) {
            return null;
        }
        View found;
        if (parent != null) {
            found = parent.mView == null ? null : parent.mView.findViewById(f.mContainerId);
        } else {
            found = activityHost.findViewById(f.mContainerId);
        }
        if (!(found instanceof ViewGroup)) {
            String name;
            try {
                name = host().getResources().getResourceName(f.mContainerId);
            } catch (RuntimeException e) {
                name = "unknown";
            }
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(f.mContainerId)
                    + " (" + name + ") for fragment " + f);
        }
        return (ViewGroup) found;
    }

    /** Moves this manager, and every fragment in it, to a new state. */
    void moveAllTo(int state) {
        curState = state;
        // Clears the saved flag on any move to CREATED or above, downward moves included; the
        // library clears it only on create, activity-created, start and resume, and marks state
        // saved on stop.
        if (state >= Fragment.CREATED) {
            stateSaved = false;
        }
        for (Fragment f : new ArrayList<>(active)) {
            moveToState(f);
        }
        if (state >= Fragment.CREATED && !executing) {
            F();
        }
    }

    void dispatchDestroy() {
        destroyed = true;
        // Queued transactions are dropped unrun; the library executes them before moving its
        // fragments down.
        pending.clear();
        moveAllTo(Fragment.INITIALIZING);
    }
}
