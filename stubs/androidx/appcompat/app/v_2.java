// Stand-in for androidx.appcompat (v_2: a synthetic constructor-marker type, only ever passed as null).
package androidx.appcompat.app;

/** A marker type that tells overloaded constructors apart; never instantiated. */
public final class v_2 {
    private v_2() {
    }
}
