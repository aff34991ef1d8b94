// Stand-in for androidx.lifecycle (LifecycleRegistry: a Lifecycle its owner drives by events).
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

/**
 * A lifecycle moved by its owner through {@link #handleLifecycleEvent}; each observer is brought
 * up to the current state when added and told of every later event.
 */
public class LifecycleRegistry extends o_2 {
    private final LifecycleOwner owner;
    private final List<LifecycleObserver> observers = new ArrayList<>();
    private State state = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (observers.contains(observer)) {
            return;
        }
        observers.add(observer);
        // Bring the new observer up to the current state, one event at a time.
        if (state.isAtLeast(State.CREATED)) dispatch(observer, Event.ON_CREATE);
        if (state.isAtLeast(State.STARTED)) dispatch(observer, Event.ON_START);
        if (state.isAtLeast(State.RESUMED)) dispatch(observer, Event.ON_RESUME);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    public void setCurrentState(State target) {
        while (state != target) {
            Event event = nextEvent(state, target);
            if (event == null) {
                state = target;
                return;
            }
            handleLifecycleEvent(event);
        }
    }

    /**
     * No main-thread check is made, unlike the library's registry, which enforces one.
     */
    public void handleLifecycleEvent(Event event) {
        State target = event.getTargetState();
        if (state == target) {
            return;
        }
        // Jumps straight to the event's target and sends observers only this one event. From
        // CREATED, ON_RESUME reaches observers alone, whereas the library walks them through
        // ON_START and then ON_RESUME.
        state = target;
        for (LifecycleObserver observer : new ArrayList<>(observers)) {
            if (observers.contains(observer)) {
                dispatch(observer, event);
            }
        }
        if (state == State.DESTROYED) {
            observers.clear();
        }
    }

    private static Event nextEvent(State from, State to) {
        if (from.compareTo(to) < 0) {
            switch (from) {
                case INITIALIZED: return Event.ON_CREATE;
                case CREATED: return Event.ON_START;
                case STARTED: return Event.ON_RESUME;
                default: return null;
            }
        }
        switch (from) {
            case RESUMED: return Event.ON_PAUSE;
            case STARTED: return Event.ON_STOP;
            case CREATED: return Event.ON_DESTROY;
            default: return null;
        }
    }

    private void dispatch(LifecycleObserver observer, Event event) {
        if (observer instanceof LifecycleEventObserver) {
            ((LifecycleEventObserver) observer).onStateChanged(owner, event);
        } else if (observer instanceof DefaultLifecycleObserver) {
            DefaultLifecycleObserver o = (DefaultLifecycleObserver) observer;
            switch (event) {
                case ON_CREATE: o.onCreate(owner); break;
                case ON_START: o.onStart(owner); break;
                case ON_RESUME: o.onResume(owner); break;
                case ON_PAUSE: o.onPause(owner); break;
                case ON_STOP: o.onStop(owner); break;
                case ON_DESTROY: o.onDestroy(owner); break;
                default: break;
            }
        }
    }
}
