/*
 * Adds nothing of its own to PresenterBinder: every constructor passes its arguments straight to
 * super. Because t_2, u_2 and v_2 are separate parameter types, the static types of the markers
 * decide at compile time which PresenterBinder constructor runs. Only the marker sequences
 * declared below can be used through this class.
 */
package app.authui;

import androidx.appcompat.app.t_2;
import androidx.appcompat.app.u_2;
import androidx.appcompat.app.v_2;

/**
 * The presenter binder of MORE's and AUTH's screens under the name ItemFactory builds it by: a
 * PresenterBinder, each constructor picking the same binding as PresenterBinder's overload of the
 * same marker types.
 */
public final class ClickAction extends PresenterBinder {
    /**
     * Runs PresenterBinder's no-argument constructor, with no instantiator and no markers.
     */
    public ClickAction() {
        super();
    }

    /**
     * For example, new ClickAction(f, t) calls super(f, t) with a t_2 and reaches the one-marker
     * t_2 overload; passing a u_2 instead reaches a different one.
     */
    public ClickAction(ItemFactory instantiator, t_2 marker1) {
        super(instantiator, marker1);
    }

    /**
     * The two-marker forms cover all nine ordered pairs of t_2, u_2 and v_2, so any pair resolves
     * to a matching super call.
     */
    public ClickAction(ItemFactory instantiator, t_2 marker1, t_2 marker2) {
        super(instantiator, marker1, marker2);
    }

    /**
     * The three-marker forms cover the nine that start with t_2, plus u_2, t_2, t_2; any other
     * sequence, such as u_2, u_2, t_2, has no constructor declared here.
     */
    public ClickAction(ItemFactory instantiator, t_2 marker1, t_2 marker2, t_2 marker3) {
        super(instantiator, marker1, marker2, marker3);
    }

    public ClickAction(ItemFactory instantiator, t_2 marker1, t_2 marker2, u_2 marker3) {
        super(instantiator, marker1, marker2, marker3);
    }

    public ClickAction(ItemFactory instantiator, t_2 marker1, t_2 marker2, v_2 marker3) {
        super(instantiator, marker1, marker2, marker3);
    }

    public ClickAction(ItemFactory instantiator, t_2 marker1, u_2 marker2) {
        super(instantiator, marker1, marker2);
    }

    public ClickAction(ItemFactory instantiator, t_2 marker1, u_2 marker2, t_2 marker3) {
        super(instantiator, marker1, marker2, marker3);
    }

    public ClickAction(ItemFactory instantiator, t_2 marker1, u_2 marker2, u_2 marker3) {
        super(instantiator, marker1, marker2, marker3);
    }

    public ClickAction(ItemFactory instantiator, t_2 marker1, u_2 marker2, v_2 marker3) {
        super(instantiator, marker1, marker2, marker3);
    }

    public ClickAction(ItemFactory instantiator, t_2 marker1, v_2 marker2) {
        super(instantiator, marker1, marker2);
    }

    public ClickAction(ItemFactory instantiator, t_2 marker1, v_2 marker2, t_2 marker3) {
        super(instantiator, marker1, marker2, marker3);
    }

    public ClickAction(ItemFactory instantiator, t_2 marker1, v_2 marker2, u_2 marker3) {
        super(instantiator, marker1, marker2, marker3);
    }

    public ClickAction(ItemFactory instantiator, t_2 marker1, v_2 marker2, v_2 marker3) {
        super(instantiator, marker1, marker2, marker3);
    }

    public ClickAction(ItemFactory instantiator, u_2 marker1) {
        super(instantiator, marker1);
    }

    public ClickAction(ItemFactory instantiator, u_2 marker1, t_2 marker2) {
        super(instantiator, marker1, marker2);
    }

    public ClickAction(ItemFactory instantiator, u_2 marker1, t_2 marker2, t_2 marker3) {
        super(instantiator, marker1, marker2, marker3);
    }

    public ClickAction(ItemFactory instantiator, u_2 marker1, u_2 marker2) {
        super(instantiator, marker1, marker2);
    }

    public ClickAction(ItemFactory instantiator, u_2 marker1, v_2 marker2) {
        super(instantiator, marker1, marker2);
    }

    /**
     * With a null marker, a cast is what fixes the overload, and so the binding: (u_2) null and
     * (v_2) null go to different super constructors.
     */
    public ClickAction(ItemFactory instantiator, v_2 marker1) {
        super(instantiator, marker1);
    }

    public ClickAction(ItemFactory instantiator, v_2 marker1, t_2 marker2) {
        super(instantiator, marker1, marker2);
    }

    public ClickAction(ItemFactory instantiator, v_2 marker1, u_2 marker2) {
        super(instantiator, marker1, marker2);
    }

    public ClickAction(ItemFactory instantiator, v_2 marker1, v_2 marker2) {
        super(instantiator, marker1, marker2);
    }
}
