package viewstate;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import mvp.MessageView;

/**
 * Stands between a presenter and its views (Moxy's MvpViewState): each call becomes a command,
 * applied to the attached views and kept by its strategy for views that attach later.
 */
public class ViewState<V> implements MessageView {
    public Set<V> views = Collections.synchronizedSet(new LinkedHashSet<>());
    public Set<V> inRestoreState = Collections.synchronizedSet(new LinkedHashSet<>());
    public CommandQueue commands = new CommandQueue();
    /** The command queue under the name some view states use (commands as the view state is made). */
    public CommandQueue viewCommands = commands;

    public boolean hasNoViews() {
        return views == null || views.isEmpty();
    }

    /** hasNoViews under the name some view states call it. */
    public boolean hasNoView() {
        return hasNoViews();
    }

    /** Attaches the view and replays the kept commands on it. */
    public void attachView(V view) {
        if (view == null) throw new IllegalArgumentException("view is null");
        if (!views.add(view)) return;
        inRestoreState.add(view);
        try {
            commands.reapply(view);
        } finally {
            inRestoreState.remove(view);
        }
    }

    public void detachView(V view) {
        views.remove(view);
        inRestoreState.remove(view);
    }

    public void destroyView(V view) {
        detachView(view);
    }

    public boolean isInRestoreState(V view) {
        return inRestoreState.contains(view);
    }

    /** Applies a command to the attached views, keeping it as its strategy says. */
    public void dispatch(ViewCommand command) {
        commands.beforeApply(command);
        if (hasNoViews()) return;
        Object[] targets = views.toArray();
        for (Object view : targets) {
            command.replay(view);
        }
        commands.afterApply(command);
    }

    /** Applies a MessageView call to the attached views, kept as its name says (see ProxyViewState). */
    protected final void forward(String name, Class<?>[] types, Object... args) {
        try {
            Method method = MessageView.class.getMethod(name, types);
            dispatch(new ProxyViewState.MethodCommand(method, args));
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- the base view's calls, passed on to the attached views ------------------------------

    @Override
    public void hideKeyboard() {
        forward("hideKeyboard", new Class<?>[0]);
    }

    @Override
    public void showNotice(String message) {
        forward("showNotice", new Class<?>[]{String.class}, message);
    }

    @Override
    public void showWarning(String message, int code) {
        forward("showWarning", new Class<?>[]{String.class, int.class}, message, code);
    }

    @Override
    public void showErrorCode(int code) {
        forward("showErrorCode", new Class<?>[]{int.class}, code);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        forward("setProgressVisible", new Class<?>[]{boolean.class}, visible);
    }

    @Override
    public void showSnackbar(String message, int duration) {
        forward("showSnackbar", new Class<?>[]{String.class, int.class}, message, duration);
    }

    @Override
    public void showMessage(int messageRes) {
        forward("showMessage", new Class<?>[]{int.class}, messageRes);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        forward("setRefreshing", new Class<?>[]{boolean.class}, refreshing);
    }

    @Override
    public void logMessage(int messageRes) {
        forward("logMessage", new Class<?>[]{int.class}, messageRes);
    }

    @Override
    public void onRetry() {
        forward("onRetry", new Class<?>[0]);
    }

    @Override
    public void onResult(boolean success, String title, String message) {
        forward("onResult", new Class<?>[]{boolean.class, String.class, String.class}, success, title, message);
    }

    @Override
    public void openShutdownScreen() {
        forward("openShutdownScreen", new Class<?>[0]);
    }
}
