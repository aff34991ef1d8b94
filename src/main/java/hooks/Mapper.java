package hooks;

/**
 * A hook that may replace a value on its way through the app's event plumbing (kind 2 event hook,
 * 3 null-event hook, 4 single-value hook, 7 error mapper). Every kind hands the value on as it came.
 */
public final class Mapper {
    public final int type;

    public Mapper(int type) {
        this.type = type;
    }

    public Object call(Object value) {
        return value;
    }
}
