package app.settings.mvp;

import com.evtario.sportpesa.authmodule.data.models.DocumentsStatus;

import app.account.AccountErrors;
import rx.functions.Action1;

/**
 * Handles the verification-state answer: kind 0 a state (the status row shows it), kind 1 an
 * error (shown on the screen, the row stays as it is).
 */
public final class ApiResultHandler implements Action1<Object> {
    public final SettingsPresenter presenter;
    public final int kind;

    public ApiResultHandler(SettingsPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void call(Object result) {
        if (kind == 0) {
            DocumentsStatus status = (DocumentsStatus) result;
            presenter.view.updateStatus(!status.isVerified(), status.isVerified());
        } else {
            AccountErrors.show(presenter.view, (Throwable) result);
        }
    }
}
