// Stand-in for the obfuscated RxJava 1 Action0 (il.a_2): an rx.functions.Action0 with call().
package il;

public interface a_2 extends rx.functions.Action0 {
}
