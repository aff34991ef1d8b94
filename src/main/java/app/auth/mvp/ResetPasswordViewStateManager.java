/*
 * Forwards each ResetPasswordView call to every attached view while recording it as a
 * ViewStateCommand in commandLog. Every method has the same shape. It builds the matching command
 * and passes it to commandLog.begin, then returns early if isStopped(). Otherwise it forwards the
 * call to each view in views and passes the command to commandLog.end. The command class and mode
 * chosen for each call fix the tag and strategy the command is built with.
 */
package app.auth.mvp;

import commands.ViewStateManager;
import viewcommands.ShowNoticeCommand;
import viewcommands.ShowResultCommand;

import java.util.Set;

public final class ResetPasswordViewStateManager extends ViewStateManager implements ResetPasswordView {

    /**
     * When stopped, begin has already run but no view is called and end is skipped for that
     * command; this holds in every method below. Mode 0 gives tag showRequestUnknownError with
     * UnknownErrorStrategy.
     */
    @Override
    public final void showSnackbar(String str, int i) {
        ShowResetPasswordCommand command = new ShowResetPasswordCommand(str, i, 0);
        this.commandLog.begin(command);
        if (isStopped()) {
            return;
        }
        // The cast to Set<ResetPasswordView> is unchecked; an attached view of another type would
        // throw ClassCastException when the loop assigns it.
        for (ResetPasswordView view : (Set<ResetPasswordView>) this.views) {
            view.showSnackbar(str, i);
        }
        this.commandLog.end(command);

    }

    /**
     * ShowErrorIdCommand mode 1 gives tag showRequestError with DefaultStrategy.
     */
    @Override
    public final void showErrorCode(int i) {
        ShowErrorIdCommand command = new ShowErrorIdCommand(i,1);
        this.commandLog.begin(command);
        if (isStopped()) {
            return;
        }
        for (ResetPasswordView view : (Set<ResetPasswordView>) this.views) {
            view.showErrorCode(i);
        }
        this.commandLog.end(command);
    }

    /**
     * ShowNoticeCommand is given this manager along with the notice text.
     */
    @Override
    public final void showNotice(String str) {
        ShowNoticeCommand command = new ShowNoticeCommand(this, str);
        this.commandLog.begin(command);
        if (isStopped()) {
            return;
        }
        for (ResetPasswordView view : (Set<ResetPasswordView>) this.views) {
            view.showNotice(str);
        }
        this.commandLog.end(command);
    }

    /**
     * Mode 2 gives tag showRequestUnknownError with UnknownErrorStrategy, the same tag and
     * strategy as the command built by showSnackbar.
     */
    @Override
    public final void showMessage(int i) {
        ShowErrorIdCommand command = new ShowErrorIdCommand(i,2);
        this.commandLog.begin(command);
        if (isStopped()) {
            return;
        }
        for (ResetPasswordView view : (Set<ResetPasswordView>) this.views) {
            view.showMessage(i);
        }
        this.commandLog.end(command);
    }

    /**
     * ShowStateCommand mode 1 replays hideKeyboard under the tag showSelfExcludedErr.
     */
    @Override
    public final void hideKeyboard() {
        ShowStateCommand command = new ShowStateCommand(1);
        this.commandLog.begin(command);
        if (isStopped()) {
            return;
        }
        for (ResetPasswordView view : (Set<ResetPasswordView>) this.views) {
            view.hideKeyboard();
        }
        this.commandLog.end(command);
    }

    /**
     * The arguments go to the command in the same order and become attemptsLeft, freeTime and
     * resId.
     */
    @Override
    public final void showManyAttendsError(int count, int mark, int banMinute) {
        ShowManyAttendsCommand command = new ShowManyAttendsCommand(count, mark, banMinute);
        this.commandLog.begin(command);
        if (isStopped()) {
            return;
        }
        for (ResetPasswordView view : (Set<ResetPasswordView>) this.views) {
            view.showManyAttendsError(count, mark, banMinute);
        }
        this.commandLog.end(command);
    }

    /**
     * Mode 1 gives OneShotStrategy, unlike the LoadingStrategy of setProgressVisible.
     */
    @Override
    public final void setRefreshing(boolean descState) {
        ShowBoolCommand command = new ShowBoolCommand(descState, 1);
        this.commandLog.begin(command);
        if (isStopped()) {
            return;
        }
        for (ResetPasswordView view : (Set<ResetPasswordView>) this.views) {
            view.setRefreshing(descState);
        }
        this.commandLog.end(command);
    }

    /**
     * Mode 3 replays onRetry under the tag showUserBlockedErr.
     */
    @Override
    public final void onRetry() {
        ShowStateCommand command = new ShowStateCommand(3);
        this.commandLog.begin(command);
        if (isStopped()) {
            return;
        }
        for (ResetPasswordView view : (Set<ResetPasswordView>) this.views) {
            view.onRetry();
        }
        this.commandLog.end(command);
    }

    /**
     * Mode 0 gives tag showDoBError with DefaultStrategy.
     */
    @Override
    public final void showDoBError(int i) {
        ShowErrorIdCommand command = new ShowErrorIdCommand(i, 0);
        this.commandLog.begin(command);
        if (isStopped()) {
            return;
        }
        for (ResetPasswordView view : (Set<ResetPasswordView>) this.views) {
            view.showDoBError(i);
        }
        this.commandLog.end(command);
    }

    /**
     * ShowResetPasswordCommand mode 1 gives tag showResetPassword with OneShotStrategy.
     */
    @Override
    public final void showWarning(String str, int i) {
        ShowResetPasswordCommand command = new ShowResetPasswordCommand(str, i,1);
        this.commandLog.begin(command);
        if (isStopped()) {
            return;
        }
        for (ResetPasswordView view : (Set<ResetPasswordView>) this.views) {
            view.showWarning(str, i);
        }
        this.commandLog.end(command);
    }

    /**
     * Mode 0 gives tag onSuccess with DefaultStrategy.
     */
    @Override
    public final void onSuccess() {
        ShowStateCommand command = new ShowStateCommand(0);
        this.commandLog.begin(command);
        if (isStopped()) {
            return;
        }
        for (ResetPasswordView view : (Set<ResetPasswordView>) this.views) {
            view.onSuccess();
        }
        this.commandLog.end(command);
    }

    /**
     * The two-argument ShowErrorCommand constructor fixes action 0, so its apply calls
     * ResetPasswordView.showError.
     */
    @Override
    public final void showError(int i, int i2) {
        ShowErrorCommand command = new ShowErrorCommand(i,i2);
        this.commandLog.begin(command);
        if (isStopped()) {
            return;
        }
        for (ResetPasswordView view : (Set<ResetPasswordView>) this.views) {
            view.showError(i, i2);
        }
        this.commandLog.end(command);
    }

    /**
     * Mode 0 gives tag loadingCommand with LoadingStrategy.
     */
    @Override
    public final void setProgressVisible(boolean visible) {
        ShowBoolCommand command = new ShowBoolCommand(visible, 0);
        this.commandLog.begin(command);
        if (isStopped()) {
            return;
        }
        for (ResetPasswordView view : (Set<ResetPasswordView>) this.views) {
            view.setProgressVisible(visible);
        }
        this.commandLog.end(command);
    }

    /**
     * ShowResultCommand is given this manager plus all three arguments.
     */
    @Override
    public final void onResult(boolean z, String str, String str2) {
        ShowResultCommand command = new ShowResultCommand(this, z, str, str2);
        this.commandLog.begin(command);
        if (isStopped()) {
            return;
        }
        for (ResetPasswordView view : (Set<ResetPasswordView>) this.views) {
            view.onResult(z, str, str2);
        }
        this.commandLog.end(command);
    }

    /**
     * Mode 2 is the only ShowStateCommand mode built with OneShotStrategy.
     */
    @Override
    public final void openShutdownScreen() {
        ShowStateCommand command = new ShowStateCommand(2);
        this.commandLog.begin(command);
        if (isStopped()) {
            return;
        }
        for (ResetPasswordView view : (Set<ResetPasswordView>) this.views) {
            view.openShutdownScreen();
        }
        this.commandLog.end(command);
    }
}
