// Stand-in for androidx.activity (OnBackPressedDispatcher: hands back presses to callbacks).
package androidx.activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;

/**
 * Gives a back press to the most recently added enabled callback, or to the fallback (the
 * activity's own back handling) when none is enabled. A callback added with an owner only
 * counts while the owner is started and is removed when the owner is destroyed.
 */
public final class OnBackPressedDispatcher {
    private final Runnable fallback;
    private final Deque<Entry> callbacks = new ArrayDeque<>();

    /** A callback with the owner whose lifecycle gates it. */
    private static final class Entry {
        final OnBackPressedCallback callback;
        final LifecycleOwner owner;

        Entry(OnBackPressedCallback callback, LifecycleOwner owner) {
            this.callback = callback;
            this.owner = owner;
        }

        boolean active() {
            return callback.isEnabled() && (owner == null
                    || owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED));
        }
    }

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    public void addCallback(OnBackPressedCallback callback) {
        add(new Entry(callback, null));
    }

    public void addCallback(LifecycleOwner owner, OnBackPressedCallback callback) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        final Entry entry = new Entry(callback, owner);
        add(entry);
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                callbacks.remove(entry);
            }
        });
    }

    private void add(final Entry entry) {
        callbacks.addFirst(entry);
        entry.callback.removers.add(() -> callbacks.remove(entry));
    }

    public boolean hasEnabledCallbacks() {
        for (Entry entry : callbacks) {
            if (entry.active()) {
                return true;
            }
        }
        return false;
    }

    public void onBackPressed() {
        Iterator<Entry> it = callbacks.iterator();
        while (it.hasNext()) {
            Entry entry = it.next();
            if (entry.active()) {
                entry.callback.handleOnBackPressed();
                return;
            }
        }
        if (fallback != null) {
            fallback.run();
        }
    }
}
