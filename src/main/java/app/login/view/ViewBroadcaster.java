/*
 * Implements LoginView by turning each call into a command and passing it on. Every method follows
 * the same order: build the command for that call, pass it to b.d, and return at once if z() is
 * true. Otherwise it calls the same method with the same arguments on each LoginView from j, then
 * passes the same command instance to b.c. When z() is true, b.c is skipped for that command. Most
 * commands are one of the kind-numbered command classes; TokenExpiredEvent and CredentialsCommand
 * are built with this.
 */
package app.login.view;

import java.util.Iterator;

import c2.a_2;

import commands.CredentialsCommand;

import session.events.TokenExpiredEvent;

public final class ViewBroadcaster extends a_2 implements LoginView {

    /**
     * ViewActionCommand kind 7 gives tag showUserBlockedErr with d2.a_2.
     */
    public final void showUserBlockedErr() {
        ViewActionCommand md = new ViewActionCommand(7);
        b.d(md);

        if (z()) return;

        Iterator<LoginView> it = j.iterator();
        while (it.hasNext()) {
            LoginView v = it.next();
            v.showUserBlockedErr();
        }
        b.c(md);
    }

    @Override
    public final void showLoading(boolean show) {
        // BooleanViewCommand kind 0 gives tag loadingCommand with LoadingStrategy.
        BooleanViewCommand md = new BooleanViewCommand(show, 0);
        b.d(md);

        if (z()) return;

        Iterator<LoginView> it = j.iterator();
        while (it.hasNext()) {
            LoginView v = it.next();
            v.showLoading(show);
        }
        b.c(md);
    }

    @Override
    public final void onAppConfigChanged() {
        // ViewActionCommand kind 1. This is the call that ResponseSubscriber index 1 makes on
        // presenter.d after saving a changed config.
        ViewActionCommand md = new ViewActionCommand(1);
        b.d(md);

        if (z()) return;

        Iterator<LoginView> it = j.iterator();
        while (it.hasNext()) {
            LoginView v = it.next();
            v.onAppConfigChanged();
        }
        b.c(md);
    }

    @Override
    public final void showRequestError(int which) {
        // IntViewCommand kind 0 gives tag showRequestError with d2.a_2; for example, which = 5 is
        // stored as code 5.
        IntViewCommand md = new IntViewCommand(which, 0);
        b.d(md);

        if (z()) return;

        Iterator<LoginView> it = j.iterator();
        while (it.hasNext()) {
            LoginView v = it.next();
            v.showRequestError(which);
        }
        b.c(md);
    }

    @Override
    public final void handleErrForLiveChatButton(String token) {
        // StringViewCommand kind 0, whose tag comes from tagFor's default branch.
        StringViewCommand md = new StringViewCommand(token, 0);
        b.d(md);

        if (z()) return;

        Iterator<LoginView> it = j.iterator();
        while (it.hasNext()) {
            LoginView v = it.next();
            v.handleErrForLiveChatButton(token);
        }
        b.c(md);
    }

    @Override
    public final void showRequestUnknownError(int which) {
        // This one-argument overload uses IntViewCommand kind 1. The message-and-code overload
        // below uses ErrorViewCommand kind 0, with the same tag and d2.c_2 strategy.
        IntViewCommand md = new IntViewCommand(which, 1);
        b.d(md);

        if (z()) return;

        Iterator<LoginView> it = j.iterator();
        while (it.hasNext()) {
            LoginView v = it.next();
            v.showRequestUnknownError(which);
        }
        b.c(md);
    }

    @Override
    public final void openPatternDialog(String eventName) {
        // StringViewCommand kind 3 gives tag openPatternDialog with d2.d_2.
        StringViewCommand md = new StringViewCommand(eventName, 3);
        b.d(md);

        if (z()) return;

        Iterator<LoginView> it = j.iterator();
        while (it.hasNext()) {
            LoginView v = it.next();
            v.openPatternDialog(eventName);
        }
        b.c(md);
    }

    @Override
    public final void onTokenExpired(boolean show, String title, String message) {
        // TokenExpiredEvent receives this broadcaster along with show, title and message.
        TokenExpiredEvent md = new TokenExpiredEvent(this, show, title, message);
        b.d(md);

        if (z()) return;

        Iterator<LoginView> it = j.iterator();
        while (it.hasNext()) {
            LoginView v = it.next();
            v.onTokenExpired(show, title, message);
        }
        b.c(md);
    }

    @Override
    public final void showResetPassword(String message, int errorCode) {
        // ErrorViewCommand kind 1 gives tag showResetPassword with d2.d_2 and carries message and
        // errorCode unchanged.
        ErrorViewCommand md = new ErrorViewCommand(message, errorCode, 1);
        b.d(md);

        if (z()) return;

        Iterator<LoginView> it = j.iterator();
        while (it.hasNext()) {
            LoginView v = it.next();
            v.showResetPassword(message, errorCode);
        }
        b.c(md);
    }

    @Override
    public final void setBtnBalance(String afterDecimal) {
        // StringViewCommand kind 5 gives tag setBtnBalance with d2.a_2.
        StringViewCommand md = new StringViewCommand(afterDecimal, 5);
        b.d(md);

        if (z()) return;

        Iterator<LoginView> it = j.iterator();
        while (it.hasNext()) {
            LoginView v = it.next();
            v.setBtnBalance(afterDecimal);
        }
        b.c(md);
    }

    @Override
    public final void showRequestUnknownError(String message, int errorCode) {
        ErrorViewCommand md = new ErrorViewCommand(message, errorCode, 0);
        b.d(md);

        if (z()) return;

        Iterator<LoginView> it = j.iterator();
        while (it.hasNext()) {
            LoginView v = it.next();
            v.showRequestUnknownError(message, errorCode);
        }
        b.c(md);
    }

    @Override
    public final void showTemporalyShutdownActivity() {
        // ViewActionCommand kind 5 gives strategy d2.d_2.
        ViewActionCommand md = new ViewActionCommand(5);
        b.d(md);

        if (z()) return;

        Iterator<LoginView> it = j.iterator();
        while (it.hasNext()) {
            LoginView v = it.next();
            v.showTemporalyShutdownActivity();
        }
        b.c(md);
    }

    @Override
    public final void getChips() {
        // ViewActionCommand kind 0, whose tag getChips comes from tagFor's default.
        // ResponseSubscriber index 0 makes this call on presenter.d after a return code of 0.
        ViewActionCommand md = new ViewActionCommand(0);
        b.d(md);

        if (z()) return;

        Iterator<LoginView> it = j.iterator();
        while (it.hasNext()) {
            LoginView v = it.next();
            v.getChips();
        }
        b.c(md);
    }

    @Override
    public final void showSavedCredentials(String username, String password) {
        // CredentialsCommand is built with this broadcaster and both strings. AccountPresenter
        // sends two empty strings whenever either saved value is blank.
        CredentialsCommand md = new CredentialsCommand(this, username, password);
        b.d(md);

        if (z()) return;

        Iterator<LoginView> it = j.iterator();
        while (it.hasNext()) {
            LoginView v = it.next();
            v.showSavedCredentials(username, password);
        }
        b.c(md);
    }

    @Override
    public final void openLoggedMenu() {
        // ViewActionCommand kind 2. AccountPresenter.submitLogin makes this call on d for a
        // logged-in user.
        ViewActionCommand md = new ViewActionCommand(2);
        b.d(md);

        if (z()) return;

        Iterator<LoginView> it = j.iterator();
        while (it.hasNext()) {
            LoginView v = it.next();
            v.openLoggedMenu();
        }
        b.c(md);
    }

    @Override
    public final void showCompleteUserProfileDialog() {
        // ViewActionCommand kind 3. This is the call ResponseSubscriber makes on presenter.d for
        // an incomplete profile.
        ViewActionCommand md = new ViewActionCommand(3);
        b.d(md);

        if (z()) return;

        Iterator<LoginView> it = j.iterator();
        while (it.hasNext()) {
            LoginView v = it.next();
            v.showCompleteUserProfileDialog();
        }
        b.c(md);
    }

    @Override
    public final void showUserDormantDialog(boolean show) {
        // BooleanViewCommand kind 1 gives tag showUserDormantDialog with d2.d_2.
        BooleanViewCommand md = new BooleanViewCommand(show, 1);
        b.d(md);

        if (z()) return;

        Iterator<LoginView> it = j.iterator();
        while (it.hasNext()) {
            LoginView v = it.next();
            v.showUserDormantDialog(show);
        }
        b.c(md);
    }

    @Override
    public final void showTransferChipsDialog() {
        // ViewActionCommand kind 6 gives tag showTransferChipsDialog with d2.d_2.
        ViewActionCommand md = new ViewActionCommand(6);
        b.d(md);

        if (z()) return;

        Iterator<LoginView> it = j.iterator();
        while (it.hasNext()) {
            LoginView v = it.next();
            v.showTransferChipsDialog();
        }
        b.c(md);
    }

    @Override
    public final void openShortcutPage(String eventLabel) {
        // StringViewCommand kind 4 gives tag openShortcutPage with d2.d_2.
        StringViewCommand md = new StringViewCommand(eventLabel, 4);
        b.d(md);

        if (z()) return;

        Iterator<LoginView> it = j.iterator();
        while (it.hasNext()) {
            LoginView v = it.next();
            v.openShortcutPage(eventLabel);
        }
        b.c(md);
    }

    @Override
    public final void showSelfExcludedErr() {
        // ViewActionCommand kind 4 gives strategy d2.a_2.
        ViewActionCommand md = new ViewActionCommand(4);
        b.d(md);

        if (z()) return;

        Iterator<LoginView> it = j.iterator();
        while (it.hasNext()) {
            LoginView v = it.next();
            v.showSelfExcludedErr();
        }
        b.c(md);
    }

    @Override
    public final void openFingerprintDialog(String eventAction) {
        // StringViewCommand kind 1 gives tag openFingerprintDialog with d2.d_2.
        StringViewCommand md = new StringViewCommand(eventAction, 1);
        b.d(md);

        if (z()) return;

        Iterator<LoginView> it = j.iterator();
        while (it.hasNext()) {
            LoginView v = it.next();
            v.openFingerprintDialog(eventAction);
        }
        b.c(md);
    }

    @Override
    public final void openLoginFragment(String userId) {
        // StringViewCommand kind 2 gives tag openLoginFragment with d2.a_2, the same strategy as
        // setBtnBalance.
        StringViewCommand md = new StringViewCommand(userId, 2);
        b.d(md);

        if (z()) return;

        Iterator<LoginView> it = j.iterator();
        while (it.hasNext()) {
            LoginView v = it.next();
            v.openLoginFragment(userId);
        }
        b.c(md);
    }
}
