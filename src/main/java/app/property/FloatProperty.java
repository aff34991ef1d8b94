package app.property;

/**
 * A specialization of {@link Property} that forwards values to
 * {@link #setFloatValue(Object, float)} as primitive floats.
 */
public abstract class FloatProperty extends Property {

    public FloatProperty(String name) {
        super(name);
    }

    /**
     * A type-specific variant of {@link #setValue(Object, Object)} for primitive
     * {@code float} values. Subclasses implement this method.
     *  
     * @param object The object on which the property exists.
     * @param newValue The value to set the representative variable on {@code object}.
     */
    public abstract void setFloatValue(Object object, float newValue);

    /**
     * The cast unboxes a Float. A null value throws NullPointerException, and any other boxed
     * type, even Integer, throws ClassCastException.
     */
    @Override
    public final void setValue(final Object object, final Object value) {
        setFloatValue(object, (float) value);
    }
}
