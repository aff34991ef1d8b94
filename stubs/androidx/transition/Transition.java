// Stand-in for androidx.transition (Transition: an animated change between scenes; a = addListener).
package androidx.transition;

import java.util.ArrayList;
import java.util.List;

/** A transition that tells its listeners when it starts, ends, is cancelled, paused or resumed. */
public abstract class Transition {
    /** Told of a transition's progress; each callback does nothing unless overridden. */
    public interface TransitionListener {
        default void onTransitionStart(Transition transition) { }
        default void onTransitionEnd(Transition transition) { }
        default void onTransitionCancel(Transition transition) { }
        default void onTransitionPause(Transition transition) { }
        default void onTransitionResume(Transition transition) { }
    }

    protected final List<TransitionListener> listeners = new ArrayList<>();

    /** addListener */
    public Transition a(TransitionListener listener) {
        listeners.add(listener);
        return this;
    }

    public Transition removeListener(TransitionListener listener) {
        listeners.remove(listener);
        return this;
    }
}
