package viewstate;

/**
 * A broadcaster (see Broadcaster) whose callers record commands through {@code bus}: start before
 * the listeners run, finish after.
 */
public class ListenerBase<V> extends Broadcaster<V> {
    public final Bus bus = new Bus();

    /** Passes start/finish to the command queue's beforeApply/afterApply. */
    public final class Bus {
        public void start(ViewCommand command) {
            commands.beforeApply(command);
        }

        public void finish(ViewCommand command) {
            commands.afterApply(command);
        }
    }
}
