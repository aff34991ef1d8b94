package common;

/**
 * A shared constants holder of a class (its companion object), told apart by kind.
 */
public final class ExecutorFactory {
    public final Object owner;
    public final int kind;

    public ExecutorFactory(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
