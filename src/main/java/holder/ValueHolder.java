package holder;

/**
 * Holds one value that may be filled in later.
 */
public final class ValueHolder {
    public Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
