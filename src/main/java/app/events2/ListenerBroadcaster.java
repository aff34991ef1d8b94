/*
 * Implements each Listener callback the same way. The arguments are wrapped in an event object and
 * handed to viewCommands.beforeApply. The same method is then called on every attached view, and
 * the event is finally handed to afterApply. The views, viewCommands and hasNoView members come
 * from ViewState. Callbacks sharing a signature reuse one event class with a different integer:
 * BooleanEvent 0, 1 and 2 for flag, visible and enabled; IntEvent 0 and 1 for count and index;
 * ActionEvent 0, 1 and 2 for reset, stop and start; StringIntEvent 0 and 1 for name and value.
 */
package app.events2;

import app.commands.DetailsEvent;
import app.commands.MessageEvent;

import viewstate.ViewState;

/**
 * Records each call as an event and forwards it to every attached listener.
 */
public final class ListenerBroadcaster extends ViewState<Listener> implements Listener { 

    @Override
    public final void onNameUpdated(String id, int pos) {     
        StringIntEvent evt = new StringIntEvent(id, pos, 0);
        viewCommands.beforeApply(evt);
        // With no view attached the method returns after beforeApply, so that event never reaches
        // afterApply; every callback below follows this rule.
        if (hasNoView()) return;
        for (Listener it : views) {
            it.onNameUpdated(id, pos);
        } 
        viewCommands.afterApply(evt);
    } 

    @Override
    public final void onFlagChanged(boolean f) {     
        BooleanEvent evt = new BooleanEvent(f, 0);
        viewCommands.beforeApply(evt);
        if (hasNoView()) return;
        for (Listener it : views) {
            it.onFlagChanged(f);
        } 
        viewCommands.afterApply(evt);
    } 

    @Override
    public final void onCountChanged(int n) {     
        IntEvent evt = new IntEvent(n, 0);
        viewCommands.beforeApply(evt);
        if (hasNoView()) return;
        for (Listener it : views) {
            it.onCountChanged(n);
        } 
        viewCommands.afterApply(evt);
    } 

    @Override
    public final void onMessage(String msg) {     
        // MessageEvent and DetailsEvent are built with this broadcaster as well as the arguments,
        // unlike the numbered event classes.
        MessageEvent e = new MessageEvent(this, msg);
        viewCommands.beforeApply(e);
        if (hasNoView()) return;
        for (Listener it : views) {
            it.onMessage(msg);
        } 
        viewCommands.afterApply(e);
    } 

    @Override
    public final void onIndexChanged(int i) {     
        // Tag 1 separates this from onCountChanged, which builds IntEvent with 0 from the same
        // kind of int argument.
        IntEvent evt = new IntEvent(i, 1);
        viewCommands.beforeApply(evt);
        if (hasNoView()) return;
        for (Listener it : views) {
            it.onIndexChanged(i);
        } 
        viewCommands.afterApply(evt);
    } 

    @Override
    public final void onReset() {     
        ActionEvent evt = new ActionEvent(0);
        viewCommands.beforeApply(evt);
        if (hasNoView()) return;
        for (Listener it : views) {
            it.onReset();
        } 
        viewCommands.afterApply(evt);
    } 

    @Override
    public final void onEnabledChanged(boolean e) {     
        // Enabled takes 2 because flag and visible already use 0 and 1 for BooleanEvent.
        BooleanEvent evt = new BooleanEvent(e, 2);
        viewCommands.beforeApply(evt);
        if (hasNoView()) return;
        for (Listener it : views) {
            it.onEnabledChanged(e);
        } 
        viewCommands.afterApply(evt);
    } 

    @Override
    public final void onStart() {     
        ActionEvent evt = new ActionEvent(2);
        viewCommands.beforeApply(evt);
        if (hasNoView()) return;
        for (Listener it : views) {
            it.onStart();
        } 
        viewCommands.afterApply(evt);
    } 

    @Override
    public final void onValueUpdated(String value, int key) {     
        StringIntEvent evt = new StringIntEvent(value, key, 1);
        viewCommands.beforeApply(evt);
        if (hasNoView()) return;
        for (Listener it : views) {
            it.onValueUpdated(value, key);
        } 
        viewCommands.afterApply(evt);
    } 

    @Override
    public final void onVisibleChanged(boolean v) {     
        BooleanEvent evt = new BooleanEvent(v, 1);
        viewCommands.beforeApply(evt);
        if (hasNoView()) return;
        for (Listener it : views) {
            it.onVisibleChanged(v);
        } 
        viewCommands.afterApply(evt);
    } 

    @Override
    public final void onDetailsChanged(boolean selected, String id, String details) {     
        DetailsEvent de = new DetailsEvent(this, selected, id, details);
        viewCommands.beforeApply(de);
        if (hasNoView()) return;
        // Each view is called in the iteration order of views with the same three arguments.
        for (Listener it : views) {
            it.onDetailsChanged(selected, id, details);
        } 
        viewCommands.afterApply(de);
    } 

    @Override
    public final void onStop() {     
        ActionEvent evt = new ActionEvent(1);
        viewCommands.beforeApply(evt);
        if (hasNoView()) return;
        for (Listener it : views) {
            it.onStop();
        } 
        viewCommands.afterApply(evt);
    } 

}
