// Stand-in for androidx.appcompat (t3_2: VectorEnabledTintResources under its obfuscated name).
package androidx.appcompat.widget;

/** Holds the switch a (sCompatVectorFromResourcesEnabled) that lets resources inflate vectors. */
public final class t3_2 {
    /** sCompatVectorFromResourcesEnabled */
    public static boolean a;

    private t3_2() {
    }
}
