package app.property;

/**
 * Base property for an int value. {@link #setValue(Object, Object)} unboxes the
 * {@link Integer} and passes the int value to {@link #setBoxedValue(Object, int)},
 * which subclasses implement.
 */
public abstract class IntProperty extends Property {

    public IntProperty(String name) {
        super(name);
    }

    /**
     * Passing intValue() selects the abstract int overload, so this does not call itself. A null
     * newValue throws NullPointerException.
     */
    final public void setBoxedValue(Object object, Integer newValue) {
        setBoxedValue(object, newValue.intValue());
    }

    /**
     * Sets the int value
     *
     * @param object The object on which the property exists.
     * @param newValue The value to set as the representative value of the
     *            {@code object}
     */
    public abstract void setBoxedValue(Object object, int newValue);

    /**
     * The cast needs an Integer. A Long or Short throws ClassCastException.
     */
    @Override
    final public void setValue(final Object object, final Object value) {
        setBoxedValue(object, (int)value);
    }
}
