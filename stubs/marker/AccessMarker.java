// Stand-in for the synthetic access class Dagger's generated component passes to pick a constructor
// overload (generated code of the payment drop-in's graph).
package marker;

/** Only selects a constructor overload; it carries nothing. */
public final class AccessMarker {
    private AccessMarker() {
    }
}
