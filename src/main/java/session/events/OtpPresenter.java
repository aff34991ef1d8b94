package session.events;

import mvp.BasePresenter;

/**
 * Takes a registration code read from an SMS and hands it to the code field.
 */
public class OtpPresenter extends BasePresenter<OtpView> {

    public final void submit(String phone, String code) {
        if (code != null && !code.isEmpty()) {
            viewState.onSmsReceived(phone, code);
        }
    }
}
