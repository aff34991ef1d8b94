package util;

/** String builders for log lines, and the names of monitoring event types. */
public final class Strings {
    private Strings() {
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder builderOf(Object a, Object b, Object c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    public static String concat(StringBuilder sb, Object value, String end) {
        return sb.append(value).append(end).toString();
    }

    /** The event type's name as the monitoring server expects it (the enum constant's name). */
    public static String eventTypeName(Object eventType) {
        return eventType instanceof Enum ? ((Enum<?>) eventType).name() : String.valueOf(eventType);
    }
}
