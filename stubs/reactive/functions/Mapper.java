// Stand-in for rx.functions.Func1 (RxJava 1) under the name the code uses.
package reactive.functions;

/** A function of one value: call(value). */
public interface Mapper extends rx.functions.Func1<Object, Object> {
}
