package viewstate;

import java.util.Set;

/**
 * A written view state that passes each call on to all attached views (see ViewState). The
 * broadcasters read the attached views as {@code listeners}, record commands through
 * {@code tracker} and ask {@link #isIntercepted()} (or {@link #isSuppressed()}) whether no view is
 * attached.
 */
public class Broadcaster<V> extends ViewState<V> {
    /** The attached views (the same set as views). */
    public Set<V> listeners = views;
    /** Records commands in this state's queue: begin before the views run, end after. */
    public final Tracker tracker = new Tracker();

    /** True while no view is attached: the call is recorded but reaches no one. */
    public boolean isIntercepted() {
        return hasNoViews();
    }

    /** The same as {@link #isIntercepted()}. */
    public boolean isSuppressed() {
        return hasNoViews();
    }

    /** Passes begin/end to the command queue's beforeApply/afterApply. */
    public final class Tracker {
        public void begin(ViewCommand command) {
            commands.beforeApply(command);
        }

        public void end(ViewCommand command) {
            commands.afterApply(command);
        }
    }
}
