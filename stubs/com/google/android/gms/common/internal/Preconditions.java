// Stand-in for Google Play services' Preconditions (obfuscated method names kept).
package com.google.android.gms.common.internal;

/**
 * Argument checks.
 */
public final class Preconditions {
    private Preconditions() {
    }

    /** checkNotNull: returns the reference, or throws NullPointerException when it is null. */
    public static <T> T j(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
