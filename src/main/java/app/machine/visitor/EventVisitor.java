package app.machine.visitor;

/**
 * A receiver of state machine events: each event casts it to the handler type that has its
 * method (for example app.connection.EventHandler) and calls that method.
 */
public interface EventVisitor {
}
