// Stand-in for androidx.appcompat (ArgumentMarker: a synthetic constructor-marker type, only ever passed as null).
package androidx.appcompat.app;

/** A marker type that tells overloaded constructors apart; never instantiated. */
public final class ArgumentMarker {
    private ArgumentMarker() {
    }
}
