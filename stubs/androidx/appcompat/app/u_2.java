// Stand-in for androidx.appcompat (u_2: a synthetic constructor-marker type, only ever passed as null).
package androidx.appcompat.app;

/** A marker type that tells overloaded constructors apart; never instantiated. */
public final class u_2 {
    private u_2() {
    }
}
