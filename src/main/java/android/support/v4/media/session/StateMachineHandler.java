package android.support.v4.media.session;

import android.os.Handler;
import android.os.HandlerThread;

import statemachine.StateMachine;

/**
 * The thread a state machine handles its events on: a handler on its own named thread.
 */
public final class StateMachineHandler extends Handler {
    public final StateMachine stateMachine;

    public StateMachineHandler(String name, StateMachine stateMachine) {
        super(startThread(name).getLooper());
        this.stateMachine = stateMachine;
    }

    private static HandlerThread startThread(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        return thread;
    }
}
