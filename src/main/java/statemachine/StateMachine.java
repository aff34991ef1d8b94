package statemachine;

import android.os.Handler;

import app.machine.BusEvent;
import app.machine.visitor.EventVisitor;
import logging.Logger;

/**
 * A state machine whose states receive events one at a time. Events go through the machine's
 * handler thread when it has one, otherwise they are handled on the caller's thread. States that
 * are {@link State}s are entered and exited on transitions.
 */
public class StateMachine {
    public final String name;
    /**
     * The handler the machine's events run on (a {@link android.os.Handler}, or an Executor such as
     * the state machine handler InfraManager gives it).
     */
    public Object handler;
    public EventVisitor initialState;
    public EventVisitor currentState;
    public EventVisitor currentHandler;
    public EventVisitor connectedState;
    public boolean started;

    public StateMachine() {
        this("StateMachine");
    }

    public StateMachine(String name) {
        this.name = name;
    }

    /**
     * Enters the initial state; done once, before the first event.
     */
    public final synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        if (initialState != null) {
            enter(initialState);
        }
    }

    public final void sendMessage(BusEvent event) {
        Object h = handler;
        if (h instanceof Handler) {
            ((Handler) h).post(() -> process(event));
        } else if (h instanceof java.util.concurrent.Executor) {
            ((java.util.concurrent.Executor) h).execute(() -> process(event));
        } else {
            process(event);
        }
    }

    public final void post(BusEvent event) {
        sendMessage(event);
    }

    public final void postEvent(BusEvent event) {
        sendMessage(event);
    }

    /**
     * Runs the work on the machine's thread after the given delay.
     */
    public final void postDelayed(Runnable runnable, long delayMillis) {
        Object h = handler;
        if (h instanceof Handler) {
            ((Handler) h).postDelayed(runnable, delayMillis);
        } else {
            new Handler(android.os.Looper.getMainLooper()).postDelayed(runnable, delayMillis);
        }
    }

    public final synchronized void process(BusEvent event) {
        start();
        EventVisitor state = currentState;
        Logger.instance.debug(name, "processing " + event + " in " + state);
        if (state != null) {
            event.accept(state);
        }
    }

    public final synchronized void transitionTo(EventVisitor state) {
        start();
        EventVisitor previous = currentState;
        if (previous instanceof State) {
            ((State) previous).exit();
        }
        enter(state);
    }

    /**
     * Moves to the state and hands it the event at once.
     */
    public final synchronized void transitionWithMessage(EventVisitor state, BusEvent event) {
        transitionTo(state);
        event.accept(state);
    }

    private void enter(EventVisitor state) {
        Logger.instance.debug(name, "entering " + state);
        currentState = state;
        currentHandler = state;
        if (state instanceof State) {
            ((State) state).enter();
        }
    }
}
