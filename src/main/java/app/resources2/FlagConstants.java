/*
 * Holds one boxed Integer constant, set to 1 when the class loads.
 */
package app.resources2;

public abstract class FlagConstants {
    public static final Integer DEFAULT_VALUE;
    static {
        DEFAULT_VALUE = 1;
    }
}
