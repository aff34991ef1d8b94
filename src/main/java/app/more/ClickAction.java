package app.more;

/**
 * What a tapped row of the More or terms screens does.
 */
public interface ClickAction {
    void runTask();

    /** The name the row click router calls it by. */
    default void perform() {
        runTask();
    }
}
