// Stand-in for kotlin.jvm.functions.Function1 (obfuscated as bk.l_2): a function of one argument.
package bk;

/** A function of one argument; invoke runs it. */
public interface l_2 {
    Object invoke(Object argument);
}
