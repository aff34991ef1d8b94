package infra;

/**
 * Single-method task interface; execute takes nothing and returns nothing.
 */
public interface Task {
    void execute();
}
