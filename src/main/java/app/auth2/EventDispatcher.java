/*
 * Relays ResultListener callbacks. Each method wraps its arguments in a command object and opens
 * it on the inherited dispatcher. Unless the observer reports it is stopped, the method then calls
 * the same method on every listener in the inherited listener set and closes the command. Five
 * command classes are shared between methods and told apart by a trailing int tag.
 * ShowDetailCommand also receives the dispatcher itself. Every method keeps the same begin,
 * forward, end order, so a change to one usually belongs in all of them.
 */
package app.auth2;

import java.util.Set;

import app.commands.ShowDetailCommand;
import app.viewstate.ObserverBase;

// Each call is recorded as a command and then forwarded to every attached listener.
public final class EventDispatcher extends ObserverBase implements ResultListener {
    @Override
    public final void showRequestUnknownErrorWithMessage(String str, int i) {
        // Tag 0 of ShowResetPasswordCommand marks this method. showResetPassword builds the same
        // class from the same string and int with tag 1, so the tag is the only difference between
        // their commands.
        ShowResetPasswordCommand showResetPasswordCommand = new ShowResetPasswordCommand(str, i, 0);
        this.dispatcher.begin(showResetPasswordCommand);
        // While the observer is stopped, the method returns right after begin. end is never
        // reached for this command and no listener is called.
        if (isStopped()) {
            return;
        }
        // The inherited listener field is cast without a check. Each element is cast to
        // ResultListener in the loop, so an element of another type throws ClassCastException
        // there.
        for (ResultListener onResult : (Set<ResultListener>) this.listeners) {
            onResult.showRequestUnknownErrorWithMessage(str, i);
        }
        // end runs only after every listener has returned normally. An exception thrown by a
        // listener propagates and skips it.
        this.dispatcher.end(showResetPasswordCommand);
    }

    @Override
    public final void showRequestError(int i) {
        // ShowErrorCommand carries one int plus a tag that tells its four users apart: 0 onCount,
        // 1 onProgress, 2 this method, 3 showRequestUnknownError.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(i, 2);
        this.dispatcher.begin(showErrorCommand);
        if (isStopped()) {
            return;
        }
        for (ResultListener onIndex : (Set<ResultListener>) this.listeners) {
            onIndex.showRequestError(i);
        }
        this.dispatcher.end(showErrorCommand);
    }

    @Override
    public final void handleErrForLiveChatButton(String str) {
        // ShowMessageCommand tags its four string callbacks: 0 here, 1 onError, 2 onStatus, 3
        // onInfo.
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(str, 0);
        this.dispatcher.begin(showMessageCommand);
        if (isStopped()) {
            return;
        }
        for (ResultListener onText : (Set<ResultListener>) this.listeners) {
            onText.handleErrForLiveChatButton(str);
        }
        this.dispatcher.end(showMessageCommand);
    }

    @Override
    public final void onError(String str) {
        // Tag 1 of ShowMessageCommand. The string goes into the command before any listener sees
        // it.
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(str, 1);
        this.dispatcher.begin(showMessageCommand);
        if (isStopped()) {
            return;
        }
        for (ResultListener onError : (Set<ResultListener>) this.listeners) {
            onError.onError(str);
        }
        this.dispatcher.end(showMessageCommand);
    }

    @Override
    public final void showRequestUnknownError(int i) {
        // Same int-only command as showRequestError, with tag 3 instead of 2.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(i, 3);
        this.dispatcher.begin(showErrorCommand);
        if (isStopped()) {
            return;
        }
        for (ResultListener onLevel : (Set<ResultListener>) this.listeners) {
            onLevel.showRequestUnknownError(i);
        }
        this.dispatcher.end(showErrorCommand);
    }

    @Override
    public final void showSelfExcludedErr() {
        // ShowStatusCommand takes only a tag, because these callbacks have no arguments: 0 here, 1
        // showTemporalyShutdownActivity, 2 showUserBlockedErr.
        ShowStatusCommand showStatusCommand = new ShowStatusCommand(0);
        this.dispatcher.begin(showStatusCommand);
        if (isStopped()) {
            return;
        }
        for (ResultListener onStart : (Set<ResultListener>) this.listeners) {
            onStart.showSelfExcludedErr();
        }
        this.dispatcher.end(showStatusCommand);
    }

    @Override
    public final void showUserDormantDialog(boolean z) {
        // ToggleStateCommand pairs the flag with tag 1. showLoading uses the same class with tag
        // 0.
        ToggleStateCommand toggleStateCommand = new ToggleStateCommand(z, 1);
        this.dispatcher.begin(toggleStateCommand);
        if (isStopped()) {
            return;
        }
        for (ResultListener onToggle : (Set<ResultListener>) this.listeners) {
            onToggle.showUserDormantDialog(z);
        }
        this.dispatcher.end(toggleStateCommand);
    }

    @Override
    public final void showUserBlockedErr() {
        // Tag 2 of ShowStatusCommand.
        ShowStatusCommand showStatusCommand = new ShowStatusCommand(2);
        this.dispatcher.begin(showStatusCommand);
        if (isStopped()) {
            return;
        }
        for (ResultListener onStop : (Set<ResultListener>) this.listeners) {
            onStop.showUserBlockedErr();
        }
        this.dispatcher.end(showStatusCommand);
    }

    @Override
    public final void onProgress(int i) {
        // The progress value is wrapped in ShowErrorCommand with tag 1, the same class that
        // carries the request error codes.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(i, 1);
        this.dispatcher.begin(showErrorCommand);
        if (isStopped()) {
            return;
        }
        for (ResultListener onProgress : (Set<ResultListener>) this.listeners) {
            onProgress.onProgress(i);
        }
        this.dispatcher.end(showErrorCommand);
    }

    @Override
    public final void showResetPassword(String str, int i) {
        // Tag 1 of ShowResetPasswordCommand, pairing with tag 0 in
        // showRequestUnknownErrorWithMessage.
        ShowResetPasswordCommand showResetPasswordCommand = new ShowResetPasswordCommand(str, i, 1);
        this.dispatcher.begin(showResetPasswordCommand);
        if (isStopped()) {
            return;
        }
        for (ResultListener onRetry : (Set<ResultListener>) this.listeners) {
            onRetry.showResetPassword(str, i);
        }
        this.dispatcher.end(showResetPasswordCommand);
    }

    @Override
    public final void onInfo(String str) {
        // Tag 3 of ShowMessageCommand.
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(str, 3);
        this.dispatcher.begin(showMessageCommand);
        if (isStopped()) {
            return;
        }
        for (ResultListener onInfo : (Set<ResultListener>) this.listeners) {
            onInfo.onInfo(str);
        }
        this.dispatcher.end(showMessageCommand);
    }

    @Override
    public final void onCount(int i) {
        // Tag 0 of ShowErrorCommand. The count travels in the same class as the progress value and
        // the error codes.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(i, 0);
        this.dispatcher.begin(showErrorCommand);
        if (isStopped()) {
            return;
        }
        for (ResultListener onCount : (Set<ResultListener>) this.listeners) {
            onCount.onCount(i);
        }
        this.dispatcher.end(showErrorCommand);
    }

    @Override
    public final void showLoading(boolean z) {
        // Tag 0 of ToggleStateCommand. The flag is passed unchanged to each listener.
        ToggleStateCommand toggleStateCommand = new ToggleStateCommand(z, 0);
        this.dispatcher.begin(toggleStateCommand);
        if (isStopped()) {
            return;
        }
        for (ResultListener onEnabled : (Set<ResultListener>) this.listeners) {
            onEnabled.showLoading(z);
        }
        this.dispatcher.end(toggleStateCommand);
    }

    @Override
    public final void onTokenExpired(boolean z, String str, String str2) {
        // Only this command is built with the dispatcher itself as well as the call's arguments,
        // the flag and both strings.
        ShowDetailCommand showDetailCommand = new ShowDetailCommand(this, z, str, str2);
        this.dispatcher.begin(showDetailCommand);
        if (isStopped()) {
            return;
        }
        for (ResultListener onDetail : (Set<ResultListener>) this.listeners) {
            onDetail.onTokenExpired(z, str, str2);
        }
        this.dispatcher.end(showDetailCommand);
    }

    @Override
    public final void onStatus(String str) {
        // Tag 2 of ShowMessageCommand.
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(str, 2);
        this.dispatcher.begin(showMessageCommand);
        if (isStopped()) {
            return;
        }
        for (ResultListener onStatus : (Set<ResultListener>) this.listeners) {
            onStatus.onStatus(str);
        }
        this.dispatcher.end(showMessageCommand);
    }

    @Override
    public final void showTemporalyShutdownActivity() {
        // Tag 1 of ShowStatusCommand.
        ShowStatusCommand showStatusCommand = new ShowStatusCommand(1);
        this.dispatcher.begin(showStatusCommand);
        if (isStopped()) {
            return;
        }
        for (ResultListener onReset : (Set<ResultListener>) this.listeners) {
            onReset.showTemporalyShutdownActivity();
        }
        this.dispatcher.end(showStatusCommand);
    }
}
