package analytics;

/** One named value of a usage event. */
public final class AnalyticsParam {
    public final String name;
    public final Object value;

    public AnalyticsParam(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        return name + "=" + value;
    }
}
