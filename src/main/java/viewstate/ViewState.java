package viewstate;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stands between a presenter and its views (Moxy's MvpViewState): each call becomes a command,
 * applied to the attached views and kept by its strategy for views that attach later.
 */
public class ViewState<V> {
    public Set<V> views = Collections.synchronizedSet(new LinkedHashSet<>());
    public Set<V> inRestoreState = Collections.synchronizedSet(new LinkedHashSet<>());
    public CommandQueue commands = new CommandQueue();

    public boolean hasNoViews() {
        return views == null || views.isEmpty();
    }

    /** Attaches the view and replays the kept commands on it. */
    public void attachView(V view) {
        if (view == null) throw new IllegalArgumentException("view is null");
        if (!views.add(view)) return;
        inRestoreState.add(view);
        try {
            commands.reapply(view);
        } finally {
            inRestoreState.remove(view);
        }
    }

    public void detachView(V view) {
        views.remove(view);
        inRestoreState.remove(view);
    }

    public void destroyView(V view) {
        detachView(view);
    }

    public boolean isInRestoreState(V view) {
        return inRestoreState.contains(view);
    }

    /** Applies a command to the attached views, keeping it as its strategy says. */
    public void dispatch(ViewCommand command) {
        commands.beforeApply(command);
        if (hasNoViews()) return;
        Object[] targets = views.toArray();
        for (Object view : targets) {
            command.replay(view);
        }
        commands.afterApply(command);
    }
}
