package logging;

/**
 * The chat's logger under the name its response parsers use: the app's Logger, able to describe
 * any value (a JSON record, ...) for a log line, masked like other sensitive values.
 */
public class LogHelper extends Logger {
    public static final LogHelper instance = new LogHelper();

    public String describe(Object value) {
        return mask(value == null ? null : value.toString());
    }
}
