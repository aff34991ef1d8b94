package commands;

import viewstate.ViewState;

/** A written view state (see viewstate.ViewState). */
public class ViewStateManager<V> extends ViewState<V> {
}
