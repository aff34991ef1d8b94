package app.settings;

/**
 * What a tapped settings row does.
 */
public interface SettingsRowTarget {
    void runTask();

    /** The name the row click listener calls it by. */
    default void run() {
        runTask();
    }
}
