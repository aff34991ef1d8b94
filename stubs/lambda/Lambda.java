// Stand-in for the Kotlin runtime's kotlin.jvm.internal.Lambda (base of compiled lambdas).
package lambda;

/** A compiled lambda: knows how many arguments it takes. */
public abstract class Lambda {
    public final int arity;

    protected Lambda(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
