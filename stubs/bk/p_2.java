// Stand-in for kotlin.jvm.functions.Function2 (obfuscated as bk.p_2): a function of two arguments.
package bk;

/** A function of two arguments; b runs it. */
public interface p_2 {
    Object b(Object first, Object second);
}
