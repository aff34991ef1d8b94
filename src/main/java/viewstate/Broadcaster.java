package viewstate;

/** A written view state that passes each call on to all attached views (see ViewState). */
public class Broadcaster<V> extends ViewState<V> {
}
