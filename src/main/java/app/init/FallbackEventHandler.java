package app.init;

import app.events.TaskDataEvent;
import app.machine.visitor.EventVisitor;

/**
 * A state that handles the init event, which carries the feature flags the SDK started with.
 */
public interface FallbackEventHandler extends EventVisitor {

    void onInit(TaskDataEvent event);
}
