// Stand-in for RxJava 1's Action0 under the name app.functions.Action: a callback with call().
package app.functions;

public interface Action extends rx.functions.Action0 {
}
