// Stand-in for the push vendor SDK's queued event data.
package location;

/**
 * One queued event: its name, a value and optional extra data.
 */
public final class EventData {
    public final String name;
    public final Object value;
    public final Object extra;

    public EventData(String name, Object value, Object extra) {
        this.name = name;
        this.value = value;
        this.extra = extra;
    }
}
