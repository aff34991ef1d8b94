// Stand-in for RxJava 1's Action0 under the name callbacks.Action: a callback with call().
package callbacks;

public interface Action extends rx.functions.Action0 {
}
