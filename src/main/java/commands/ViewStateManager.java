package commands;

import viewstate.ViewCommand;
import viewstate.ViewState;

/**
 * A written view state (see viewstate.ViewState). Its callers record each command in
 * {@code commandLog} (begin before the views run, end after) and ask {@link #isStopped()} whether
 * no view is attached.
 */
public class ViewStateManager<V> extends ViewState<V> {
    public final CommandLog commandLog = new CommandLog();

    /** True while no view is attached: the call is recorded but reaches no one. */
    public boolean isStopped() {
        return hasNoViews();
    }

    /** Passes begin/end to the command queue's beforeApply/afterApply. */
    public final class CommandLog {
        public void begin(ViewCommand command) {
            commands.beforeApply(command);
        }

        public void end(ViewCommand command) {
            commands.afterApply(command);
        }
    }
}
