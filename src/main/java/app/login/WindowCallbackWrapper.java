/*
 * Sits between a window and its original callback, passing every call through and returning the
 * wrapped result. The one addition is in dispatchTouchEvent, where a touch-down restarts the
 * LoginFragment countdown before the event goes on. The fragment is reached through the target of
 * the ActivityResultCallback, so that target must be a LoginFragment.
 */
package app.login;

import android.app.Activity;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import account.edit.ActivityResultCallback;

public final class WindowCallbackWrapper implements Window.Callback {

    /**
     * wrapped is the callback the window had before; every method delegates to it, so the window
     * behaves as before apart from the countdown restart.
     */
    public final Window.Callback wrapped;
    public final Activity activity;
    /**
     * activity is only checked for null; with a null activity, touches never restart the
     * countdown.
     */
    public final ActivityResultCallback manager;

    public WindowCallbackWrapper(Window.Callback callback, Activity activity, ActivityResultCallback activityResultCallback) {
        this.wrapped = callback;
        this.activity = activity;
        this.manager = activityResultCallback;
    }

    @Override
    public final boolean dispatchGenericMotionEvent(MotionEvent motionEvent) {
        return this.wrapped.dispatchGenericMotionEvent(motionEvent);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        return this.wrapped.dispatchKeyEvent(keyEvent);
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent keyEvent) {
        return this.wrapped.dispatchKeyShortcutEvent(keyEvent);
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        return this.wrapped.dispatchPopulateAccessibilityEvent(accessibilityEvent);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        int n = motionEvent.getAction();
        // Action codes 0, 1 and 2 are MotionEvent ACTION_DOWN, ACTION_UP and ACTION_MOVE; any
        // other action skips the check and is passed on at once.
        if (n != 0 && n != 1 && n != 2) {
            return this.wrapped.dispatchTouchEvent(motionEvent);
        }
        long l = motionEvent.getEventTime();
        long l2 = motionEvent.getDownTime();
        // a fresh touch-down restarts the fragment's countdown
        if (!(this.activity == null || l - l2 >= 300L || motionEvent.getAction() != 0)) {
            // The cast fails with ClassCastException if the callback's target is not a
            // LoginFragment.
            LoginFragment loginFragment = (LoginFragment)this.manager.target;
            // Any pending countdownRunnable is removed from the handler before startCountdown is
            // called; when either is null the removal is skipped but the restart still happens.
            if (loginFragment.handler != null && loginFragment.countdownRunnable != null) {
                loginFragment.handler.removeCallbacks(loginFragment.countdownRunnable);
            }
            loginFragment.startCountdown();
        }
        // The wrapper never consumes the touch itself; the wrapped callback's result is always
        // what is returned.
        return this.wrapped.dispatchTouchEvent(motionEvent);
    }

    @Override
    public final boolean dispatchTrackballEvent(MotionEvent motionEvent) {
        return this.wrapped.dispatchTrackballEvent(motionEvent);
    }

    @Override
    public final void onActionModeFinished(ActionMode actionMode) {
        this.wrapped.onActionModeFinished(actionMode);
    }

    @Override
    public final void onActionModeStarted(ActionMode actionMode) {
        this.wrapped.onActionModeStarted(actionMode);
    }

    @Override
    public final void onAttachedToWindow() {
        this.wrapped.onAttachedToWindow();
    }

    @Override
    public final void onContentChanged() {
        this.wrapped.onContentChanged();
    }

    @Override
    public final boolean onCreatePanelMenu(int n, Menu menu) {
        return this.wrapped.onCreatePanelMenu(n, menu);
    }

    @Override
    public final View onCreatePanelView(int n) {
        return this.wrapped.onCreatePanelView(n);
    }

    @Override
    public final void onDetachedFromWindow() {
        this.wrapped.onDetachedFromWindow();
    }

    @Override
    public final boolean onMenuItemSelected(int n, MenuItem menuItem) {
        return this.wrapped.onMenuItemSelected(n, menuItem);
    }

    @Override
    public final boolean onMenuOpened(int n, Menu menu) {
        return this.wrapped.onMenuOpened(n, menu);
    }

    @Override
    public final void onPanelClosed(int n, Menu menu) {
        this.wrapped.onPanelClosed(n, menu);
    }

    @Override
    public final boolean onPreparePanel(int n, View view, Menu menu) {
        return this.wrapped.onPreparePanel(n, view, menu);
    }

    @Override
    public final boolean onSearchRequested() {
        return this.wrapped.onSearchRequested();
    }

    @Override
    public final boolean onSearchRequested(SearchEvent searchEvent) {
        return this.wrapped.onSearchRequested(searchEvent);
    }

    @Override
    public final void onWindowAttributesChanged(WindowManager.LayoutParams layoutParams) {
        this.wrapped.onWindowAttributesChanged(layoutParams);
    }

    @Override
    public final void onWindowFocusChanged(boolean bl) {
        this.wrapped.onWindowFocusChanged(bl);
    }

    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return this.wrapped.onWindowStartingActionMode(callback);
    }

    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int n) {
        return this.wrapped.onWindowStartingActionMode(callback, n);
    }
}
