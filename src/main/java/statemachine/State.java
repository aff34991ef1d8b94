package statemachine;

import app.machine.visitor.EventVisitor;

/**
 * A state that does work when the machine enters or leaves it.
 */
public interface State extends EventVisitor {
    void enter();

    void exit();
}
