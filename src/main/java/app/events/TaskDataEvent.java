/*
 * Event carrying either a task result string or, at startup, feature flags, dispatched by kind to
 * a task-success callback or to a fallback init handler.
 */
package app.events;

import app.config.FeatureFlags;
import app.connection.EventHandler;
import app.init.FallbackEventHandler;
import app.machine.BusEvent;
import app.machine.visitor.EventVisitor;

public final class TaskDataEvent extends BusEvent {

    public TaskDataEvent(String payload, int kind) {
        // Any kind other than TASK_SUCCESS, INIT included, gets the secondary name.
        super(kind == TASK_SUCCESS ? "TaskSuccessEvent" : "SecondaryTaskSuccessEvent");
        this.kind = kind;
        this.payload = payload;
    }

    public TaskDataEvent(FeatureFlags features) {
        super("InitEvent");
        kind = INIT;
        payload = features;
    }

    @Override
    public void accept(EventVisitor visitor) {
        switch (kind) {
            case TASK_SUCCESS: ((EventHandler) visitor).onTaskSuccess(this); break;
            case SECONDARY_TASK_SUCCESS: ((EventHandler) visitor).onSecondaryTaskSuccess(this); break;
            // Every kind other than 0 and 1 lands here, which needs the visitor to be a
            // FallbackEventHandler.
            default: ((FallbackEventHandler) visitor).onInit(this); break;
        }
    }

    /**
     * Both branches cast to String, so call this only on task-success events; on an INIT event the
     * FeatureFlags payload makes the cast throw ClassCastException.
     */
    public String getPayload() {
        switch (kind) {
            case SECONDARY_TASK_SUCCESS: return (String) payload;
            default: return (String) payload;
        }
    }

    public final int kind;
    public Object payload;

    public static final int TASK_SUCCESS = 1;
    public static final int SECONDARY_TASK_SUCCESS = 0;
    public static final int INIT = 2;
}
