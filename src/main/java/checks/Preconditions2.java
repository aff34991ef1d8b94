package checks;

import kotlin.UninitializedPropertyAccessException;

/**
 * Null checks with the messages Kotlin gives them: a value that must not be null, a parameter, a
 * platform call's result, and a late-initialised property read before it was set. As a class to
 * extend, it is the body of an HTTP request: its content type and its content.
 */
public abstract class Preconditions2 implements app.body.Payload2 {
    protected Preconditions2() {
    }

    /** The MIME type of the body (e.g. "application/json"). */
    public abstract String getContentType();

    /** The body's content (a String for text bodies). */
    public abstract Object get();

    /** True when the content is text (a String) rather than bytes; RequestBodies sends it so. */
    @Override
    public boolean isEmpty() {
        return get() instanceof String;
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Throws NullPointerException naming the value when it is null. */
    public static void checkNotNull(Object value, String name) {
        if (value == null) throw new NullPointerException(name + " must not be null");
    }

    public static void checkValueNotNull(Object value, String name) {
        checkNotNull(value, name);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        if (value == null) throw new NullPointerException(expression + " must not be null");
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        checkExpressionNotNull(value, expression);
    }

    /** Throws NullPointerException naming the calling method and the parameter when it is null. */
    public static void checkNotNullParameter(Object value, String parameter) {
        if (value == null) {
            StackTraceElement caller = new Throwable().getStackTrace()[1];
            throw new NullPointerException("Parameter specified as non-null is null: method "
                    + caller.getClassName() + "." + caller.getMethodName() + ", parameter " + parameter);
        }
    }

    public static void checkParameterNotNull(Object value, String parameter) {
        checkNotNullParameter(value, parameter);
    }

    public static void throwUninitializedPropertyAccessException(String property) {
        throw new UninitializedPropertyAccessException("lateinit property " + property + " has not been initialized");
    }

    public static void throwUninitializedProperty(String property) {
        throwUninitializedPropertyAccessException(property);
    }

    public static void fail(String property) {
        throwUninitializedPropertyAccessException(property);
    }
}
