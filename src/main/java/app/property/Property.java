package app.property;

/**
 * A named property whose value can be read from and written to a target object.
 */
public abstract class Property {

    /**
     * The name of the property.
     */
    public final String name;

    /**
     * The name is kept as given and never changes afterwards. This constructor does not check it
     * for null.
     */
    public Property(final String name) {
        this.name = name;
    }

    /**
     * Get the current value of the property on the given object.
     */
    public abstract Object getValue(Object value);

    /**
     * Set the value of the property on the given object.
     */
    public abstract void setValue(Object target, Object newValue);

}
