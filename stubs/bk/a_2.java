// Stand-in for kotlin.jvm.functions.Function0 (obfuscated as bk.a_2): a function without arguments.
package bk;

/** A function of no arguments; a() runs it. */
public interface a_2 {
    Object a();
}
