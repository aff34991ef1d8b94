// Stand-in for rx.functions.Action1 under its obfuscated name il.b_2 (RxJava 1).
package il;

/** A one-argument action: call(value). */
public interface b_2 extends rx.functions.Action1<Object> {
}
