package app.registration3;

/** The request-code dialog's presenter (presenter.RequestCodeZaPresenter) under the name the presenter binder uses. */
public class RequestCodeDialogPresenter extends presenter.RequestCodeZaPresenter {
}
