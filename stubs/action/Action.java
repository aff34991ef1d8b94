// Stand-in for RxJava 1's Action0 under the name action.Action: a callback with call().
package action;

public interface Action extends rx.functions.Action0 {
}
