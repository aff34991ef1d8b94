package commands;

import app.bootstrap.BaseView;
import viewstate.ViewCommand;

/**
 * A view command typed by the view it calls: apply(view) repeats the call on any view it is
 * replayed to (the view state passes its attached views in).
 */
public abstract class ViewStateCommand<V> extends ViewCommand {
    protected ViewStateCommand(String tag, Class strategyType) {
        super(tag, strategyType);
    }

    public abstract void apply(V view);

    @Override
    @SuppressWarnings("unchecked")
    public void apply(BaseView view) {
        apply((V) view);
    }
}
