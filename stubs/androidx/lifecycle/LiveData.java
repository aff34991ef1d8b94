// Stand-in for androidx.lifecycle (LiveData: a value holder observed while owners are started).
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds a value and hands every new value to its observers on the main thread; an observer tied
 * to an owner only receives values while the owner is at least started and is dropped when the
 * owner is destroyed.
 */
public abstract class LiveData<T> {
    private static final Object NOT_SET = new Object();

    private final Map<Observer<? super T>, Binding> observers = new LinkedHashMap<>();
    private Object data = NOT_SET;
    private int version;

    public LiveData() {
    }

    public LiveData(T value) {
        data = value;
        version = 1;
    }

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        // An observer already present is silently ignored even under a different owner; the
        // library throws IllegalArgumentException for that case.
        if (observers.containsKey(observer)) {
            return;
        }
        Binding binding = new Binding(observer, owner);
        observers.put(observer, binding);
        owner.getLifecycle().addObserver(binding);
    }

    public void observeForever(Observer<? super T> observer) {
        if (observers.containsKey(observer)) {
            return;
        }
        Binding binding = new Binding(observer, null);
        observers.put(observer, binding);
        binding.considerNotify();
    }

    public void removeObserver(Observer<? super T> observer) {
        Binding binding = observers.remove(observer);
        if (binding != null && binding.owner != null) {
            binding.owner.getLifecycle().removeObserver(binding);
        }
    }

    public void removeObservers(LifecycleOwner owner) {
        for (Binding binding : observers.values().toArray(new LiveData.Binding[0])) {
            if (binding.owner == owner) {
                removeObserver(binding.observer);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        return data == NOT_SET ? null : (T) data;
    }

    public boolean hasObservers() {
        return !observers.isEmpty();
    }

    protected void setValue(T value) {
        version++;
        data = value;
        for (Binding binding : observers.values().toArray(new LiveData.Binding[0])) {
            binding.considerNotify();
        }
    }

    protected void postValue(T value) {
        // On the main thread this sets the value at once. The library always posts, and it
        // coalesces posts so that only the latest pending value is delivered.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> setValue(value));
        }
    }

    /** One observer with the owner whose lifecycle gates it (none for a forever observer). */
    private final class Binding implements LifecycleEventObserver {
        final Observer<? super T> observer;
        final LifecycleOwner owner;
        int lastVersion;

        Binding(Observer<? super T> observer, LifecycleOwner owner) {
            this.observer = observer;
            this.owner = owner;
        }

        boolean active() {
            return owner == null || owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        }

        @SuppressWarnings("unchecked")
        void considerNotify() {
            if (data == NOT_SET || !active() || lastVersion >= version) {
                return;
            }
            lastVersion = version;
            observer.onChanged((T) data);
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (source.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                removeObserver(observer);
                return;
            }
            considerNotify();
        }
    }
}
