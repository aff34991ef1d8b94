package c2;

import viewstate.ViewState;

/** A written view state (see viewstate.ViewState): its methods dispatch commands to the views. */
public class BaseViewDispatcher<V> extends ViewState<V> {
}
