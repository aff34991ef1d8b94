package logging;

/**
 * One line of the in-memory log history: when it was written, its level, tag and message.
 */
public final class LogEntry {
    public final long time;
    public final int level;
    public final String tag;
    public final String message;

    public LogEntry(int level, String tag, String message) {
        this.time = System.currentTimeMillis();
        this.level = level;
        this.tag = tag;
        this.message = message;
    }

    @Override
    public String toString() {
        return time + " " + level + "/" + tag + ": " + message;
    }
}
