package app.viewstate;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import moxy.MvpView;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SingleStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;
import viewstate.CommandStrategy;
import viewstate.ViewState;

/**
 * A written view state whose calls are Moxy view commands: callers record each command through
 * {@code dispatcher} (begin before the listeners run, end after), ask {@link #isStopped()} whether
 * no view is attached, and reach the attached views as {@code listeners}. Kept commands are
 * replayed on views that attach later, as their strategy says.
 */
public class ObserverBase<V> extends ViewState<V> {
    /** The attached views (the same set as views). */
    public Set<V> listeners = views;
    public final Dispatcher dispatcher = new Dispatcher();
    private final List<ViewCommand> kept = new ArrayList<>();

    /** True while no view is attached: the call is recorded but reaches no one. */
    public boolean isStopped() {
        return hasNoViews();
    }

    @Override
    public void attachView(V view) {
        boolean fresh = !views.contains(view);
        super.attachView(view);
        if (!fresh || !(view instanceof MvpView)) return;
        List<ViewCommand> copy;
        synchronized (kept) {
            copy = new ArrayList<>(kept);
        }
        for (ViewCommand command : copy) {
            command.apply((MvpView) view);
            dispatcher.end(command);
        }
    }

    /** The strategy kind (CommandStrategy's constants) of a Moxy or app strategy class. */
    static int kindOf(Class<?> strategy) {
        if (strategy == null) return CommandStrategy.ADD_TO_END;
        if (CommandStrategy.class.isAssignableFrom(strategy)) {
            try {
                return ((CommandStrategy) strategy.getDeclaredConstructor().newInstance()).kind;
            } catch (ReflectiveOperationException e) {
                return CommandStrategy.ADD_TO_END;
            }
        }
        if (strategy == AddToEndSingleStrategy.class) return CommandStrategy.ADD_TO_END_SINGLE;
        if (strategy == OneExecutionStateStrategy.class) return CommandStrategy.ONE_EXECUTION;
        if (strategy == SingleStateStrategy.class) return CommandStrategy.SINGLE_STATE;
        if (strategy == SkipStrategy.class) return CommandStrategy.SKIP;
        return CommandStrategy.ADD_TO_END;
    }

    /** Keeps the commands by their strategy: begin before the views run, end after. */
    public final class Dispatcher {
        public void begin(ViewCommand command) {
            synchronized (kept) {
                switch (kindOf((Class<?>) command.getStrategyType())) {
                    case CommandStrategy.ADD_TO_END_SINGLE:
                        Iterator<ViewCommand> it = kept.iterator();
                        while (it.hasNext()) {
                            if (it.next().getTag().equals(command.getTag())) it.remove();
                        }
                        kept.add(command);
                        break;
                    case CommandStrategy.SINGLE_STATE:
                        kept.clear();
                        kept.add(command);
                        break;
                    case CommandStrategy.SKIP:
                        break;
                    default:
                        kept.add(command);
                        break;
                }
            }
        }

        public void end(ViewCommand command) {
            synchronized (kept) {
                if (kindOf((Class<?>) command.getStrategyType()) == CommandStrategy.ONE_EXECUTION) {
                    kept.remove(command);
                }
            }
        }
    }
}
