// Stand-in for RxJava 1's empty action (rx.functions.Actions.empty()) under its obfuscated name tk.w_2.
package tk;

/** v_3: the completion action of a subscriber given none: it does nothing. */
public final class w_2 implements rx.functions.Action0 {
    public static final w_2 v_3 = new w_2();

    @Override
    public void call() {
        // Completion needs no handling when the subscriber was given no action for it.
    }
}
