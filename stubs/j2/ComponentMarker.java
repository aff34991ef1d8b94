// Stand-in for the synthetic access class Dagger's generated UI component passes to pick a
// constructor overload (generated code of the payment drop-in's graph).
package j2;

/** Only selects a constructor overload; it carries nothing. */
public final class ComponentMarker {
    private ComponentMarker() {
    }
}
