package app.bootstrap;

/** A view whose calls a view state records and replays (see viewstate.ViewCommand#apply(StateView)). */
public interface StateView extends BaseView {
}
