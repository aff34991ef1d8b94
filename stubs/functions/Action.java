// Stand-in for RxJava 1's Action0 under the name functions.Action: a callback with call().
package functions;

public interface Action extends rx.functions.Action0 {
}
