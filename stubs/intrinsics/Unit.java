// Stand-in for the Kotlin standard library's kotlin.Unit (the one "no value" result).
package intrinsics;

/** The single value a function returns when it has nothing to return. */
public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
