// Stand-in for androidx.appcompat (t_2: a synthetic constructor-marker type, only ever passed as null).
package androidx.appcompat.app;

/** A marker type that tells overloaded constructors apart; never instantiated. */
public final class t_2 {
    private t_2() {
    }
}
