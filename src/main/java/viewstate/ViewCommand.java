package viewstate;

import app.bootstrap.BaseView;
import app.bootstrap.StateView;
import app.bootstrap.View2;

/**
 * One call on a view, kept by a view state to be applied to the views attached now and replayed
 * on views that attach later. The tag names the view method and the strategy type says how long
 * the command is kept (a CommandStrategy class).
 *
 * A command overrides one of the apply/execute/dispatch methods (the form its view type needs); the view
 * state calls {@link #replay(Object)}, which runs that one.
 */
public class ViewCommand {
    public final String tag;
    public final Class strategyType;

    private boolean unhandled;

    public ViewCommand(String tag, Class strategyType) {
        this.tag = tag;
        this.strategyType = strategyType;
    }

    public String getTag() {
        return tag;
    }

    public Class getStrategyType() {
        return strategyType;
    }

    public void apply(StateView view) { unhandled = true; }
    public void apply(View2 view) { unhandled = true; }
    public void apply(BaseView view) { unhandled = true; }
    public void execute(BaseView view) { unhandled = true; }
    public void execute(View2 view) { unhandled = true; }
    public void dispatch(View2 view) { unhandled = true; }

    /** Applies the command to the view through whichever form the command overrides. */
    public void replay(Object view) {
        if (view instanceof StateView) {
            unhandled = false;
            apply((StateView) view);
            if (!unhandled) return;
        }
        if (view instanceof View2) {
            unhandled = false;
            apply((View2) view);
            if (!unhandled) return;
            unhandled = false;
            execute((View2) view);
            if (!unhandled) return;
            unhandled = false;
            dispatch((View2) view);
            if (!unhandled) return;
        }
        if (view instanceof BaseView) {
            unhandled = false;
            apply((BaseView) view);
            if (!unhandled) return;
            unhandled = false;
            execute((BaseView) view);
            if (!unhandled) return;
        }
        throw new IllegalStateException(getClass().getName() + " (" + tag + ") cannot be applied to " + view);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + tag + ")";
    }
}
