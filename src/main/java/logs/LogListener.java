package logs;

/**
 * Hears every message AppLogger writes: level 1 error, 2 warning, 3 info, 4 debug.
 */
public interface LogListener {
    void onLog(int level, String message);
}
