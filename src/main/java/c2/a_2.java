package c2;

import java.util.Set;

import viewstate.ViewState;

/**
 * A generated view state under its obfuscated names (Moxy MvpViewState): b is the command queue,
 * j the attached views and z() tells that none is attached.
 */
public class a_2<V> extends ViewState<V> {
    public final CommandBuffer b = new CommandBuffer();
    public final Set<V> j;

    public a_2() {
        commands = b;
        j = views;
    }

    public final boolean z() {
        return hasNoViews();
    }
}
