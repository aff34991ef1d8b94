/*
 * Fans each view event out to the attached EventListener views, with a command object around it.
 * Every handler builds a command describing the call and hands it to commands.beforeApply. Unless
 * hasNoViews() reports an empty set, it then forwards the identical call to each listener from
 * views in iterator order, and finally passes the same command to commands.afterApply. The
 * commands and views state comes from ViewState; this class only reads it. When no view is
 * attached, beforeApply still records the command but the method returns before afterApply.
 */
package app.commands;

import java.util.Iterator;

import viewstate.ViewState;

/**
 * Records each command, applies it to every attached listener and then reports it as applied.
 */
public final class EventDispatcher extends ViewState implements EventListener {

    /**
     * ResetPasswordViewCommand is shared with onNamedIndexEvent; its last argument, 0 here and 1
     * there, is the only thing separating the two.
     */
    @Override
    public final void onNamedEvent(String name, int value) {
        ResetPasswordViewCommand resetPasswordViewCommand = new ResetPasswordViewCommand(name, value, 0);
        commands.beforeApply(resetPasswordViewCommand);
        // Returning here skips afterApply, so with no views the command has been passed to
        // beforeApply only.
        if (hasNoViews()) {
            return;
        }
        // Listeners get exactly the arguments this method received; the command object itself is
        // never handed to them.
        Iterator<EventListener> it = views.iterator();
        while (it.hasNext()) {
            it.next().onNamedEvent(name, value);
        }
        // Reached only after every listener returned; an exception from any listener propagates
        // out and leaves afterApply uncalled for this command.
        commands.afterApply(resetPasswordViewCommand);
    }

    @Override
    public final void onCodeEvent(int code) {
        // RequestErrorViewCommand also serves onIndexEvent with 1 as its second argument; here the
        // code is stored with 0.
        RequestErrorViewCommand requestErrorViewCommand = new RequestErrorViewCommand(code, 0);
        commands.beforeApply(requestErrorViewCommand);
        if (hasNoViews()) {
            return;
        }
        Iterator<EventListener> it = views.iterator();
        while (it.hasNext()) {
            it.next().onCodeEvent(code);
        }
        commands.afterApply(requestErrorViewCommand);
    }

    @Override
    public final void onTextEvent(String text) {
        // ClickAction, unlike the view commands, receives this dispatcher as well as the text.
        ClickAction clickAction = new ClickAction(this, text);
        commands.beforeApply(clickAction);
        if (hasNoViews()) {
            return;
        }
        Iterator<EventListener> it = views.iterator();
        while (it.hasNext()) {
            it.next().onTextEvent(text);
        }
        commands.afterApply(clickAction);
    }

    @Override
    public final void onFirstEvent() {
        // ScreenViewCommand covers five argument-free events, told apart only by the int: 0 start,
        // 1 first, 2 reset, 3 finish, 4 close.
        ScreenViewCommand screenViewCommand = new ScreenViewCommand(1);
        commands.beforeApply(screenViewCommand);
        if (hasNoViews()) {
            return;
        }
        Iterator<EventListener> it = views.iterator();
        while (it.hasNext()) {
            it.next().onFirstEvent();
        }
        commands.afterApply(screenViewCommand);
    }

    @Override
    public final void onIndexEvent(int index) {
        RequestErrorViewCommand requestErrorViewCommand = new RequestErrorViewCommand(index, 1);
        commands.beforeApply(requestErrorViewCommand);
        if (hasNoViews()) {
            return;
        }
        Iterator<EventListener> it = views.iterator();
        while (it.hasNext()) {
            it.next().onIndexEvent(index);
        }
        commands.afterApply(requestErrorViewCommand);
    }

    @Override
    public final void onResetEvent() {
        ScreenViewCommand screenViewCommand = new ScreenViewCommand(2);
        commands.beforeApply(screenViewCommand);
        if (hasNoViews()) {
            return;
        }
        Iterator<EventListener> it = views.iterator();
        while (it.hasNext()) {
            it.next().onResetEvent();
        }
        commands.afterApply(screenViewCommand);
    }

    @Override
    public final void onFlagEvent(boolean flag) {
        // LoadingViewCommand pairs with onToggleEvent: flag events use 1, toggle events use 0.
        LoadingViewCommand loadingViewCommand = new LoadingViewCommand(flag, 1);
        commands.beforeApply(loadingViewCommand);
        if (hasNoViews()) {
            return;
        }
        Iterator<EventListener> it = views.iterator();
        while (it.hasNext()) {
            it.next().onFlagEvent(flag);
        }
        commands.afterApply(loadingViewCommand);
    }

    @Override
    public final void onCloseEvent() {
        ScreenViewCommand screenViewCommand = new ScreenViewCommand(4);
        commands.beforeApply(screenViewCommand);
        if (hasNoViews()) {
            return;
        }
        Iterator<EventListener> it = views.iterator();
        while (it.hasNext()) {
            it.next().onCloseEvent();
        }
        commands.afterApply(screenViewCommand);
    }

    @Override
    public final void onStartEvent() {
        ScreenViewCommand screenViewCommand = new ScreenViewCommand(0);
        commands.beforeApply(screenViewCommand);
        if (hasNoViews()) {
            return;
        }
        Iterator<EventListener> it = views.iterator();
        while (it.hasNext()) {
            it.next().onStartEvent();
        }
        commands.afterApply(screenViewCommand);
    }

    @Override
    public final void onNamedIndexEvent(String name, int index) {
        // Same shape as onNamedEvent; the index goes where onNamedEvent puts its value.
        ResetPasswordViewCommand resetPasswordViewCommand = new ResetPasswordViewCommand(name, index, 1);
        commands.beforeApply(resetPasswordViewCommand);
        if (hasNoViews()) {
            return;
        }
        Iterator<EventListener> it = views.iterator();
        while (it.hasNext()) {
            it.next().onNamedIndexEvent(name, index);
        }
        commands.afterApply(resetPasswordViewCommand);
    }

    @Override
    public final void onToggleEvent(boolean enabled) {
        LoadingViewCommand loadingViewCommand = new LoadingViewCommand(enabled, 0);
        commands.beforeApply(loadingViewCommand);
        if (hasNoViews()) {
            return;
        }
        Iterator<EventListener> it = views.iterator();
        while (it.hasNext()) {
            it.next().onToggleEvent(enabled);
        }
        commands.afterApply(loadingViewCommand);
    }

    @Override
    public final void onCompositeEvent(boolean flag, String first, String second) {
        // FocusChangeListener is used here as the command object, built from this dispatcher and
        // all three arguments.
        FocusChangeListener event = new FocusChangeListener(this, flag, first, second);
        commands.beforeApply(event);
        if (hasNoViews()) {
            return;
        }
        Iterator<EventListener> it = views.iterator();
        while (it.hasNext()) {
            it.next().onCompositeEvent(flag, first, second);
        }
        commands.afterApply(event);
    }

    @Override
    public final void onFinishEvent() {
        ScreenViewCommand screenViewCommand = new ScreenViewCommand(3);
        commands.beforeApply(screenViewCommand);
        if (hasNoViews()) {
            return;
        }
        Iterator<EventListener> it = views.iterator();
        while (it.hasNext()) {
            it.next().onFinishEvent();
        }
        commands.afterApply(screenViewCommand);
    }
}
