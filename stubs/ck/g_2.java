// Stand-in for kotlin.jvm.internal.Lambda (obfuscated as ck.g_2): base of compiled lambdas.
package ck;

/** Base of a compiled lambda; remembers how many arguments it takes. */
public abstract class g_2 {
    public final int arity;

    public g_2(int arity) {
        this.arity = arity;
    }
}
