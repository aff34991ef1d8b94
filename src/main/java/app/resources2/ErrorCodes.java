/*
 * Exposes one integer resource id, assigned once in a static initializer.
 */
package app.resources2;

public abstract class ErrorCodes {
    public static final int error_codes;

    static {
        error_codes = 2130903040;
    }
}
