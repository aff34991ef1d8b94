// Stand-in for kotlin.jvm.internal.Intrinsics (obfuscated as sj.d_2): null checks of compiled Kotlin.
package sj;

/** The null checks compiled Kotlin code makes. */
public final class d_2 {
    private d_2() {
    }

    /** checkNotNullExpressionValue. */
    public static void g(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /** checkNotNullParameter. */
    public static void l(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /** throwNpe. */
    public static void O() {
        throw new NullPointerException();
    }

    /** throwUninitializedPropertyAccessException. */
    public static void P(String property) {
        throw new IllegalStateException("lateinit property " + property + " has not been initialized");
    }
}
