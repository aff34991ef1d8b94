package app.requestcode;

/** The request-code screen's presenter (session.events.RequestCodePresenter) under the name the presenter binder uses. */
public class LoadingIndicator extends session.events.RequestCodePresenter {
}
