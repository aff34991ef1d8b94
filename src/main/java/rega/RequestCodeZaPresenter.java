package rega;

/** The request-code presenter of South Africa's code step (presenter.RequestCodeZaPresenter) under the name its binder uses. */
public class RequestCodeZaPresenter extends presenter.RequestCodeZaPresenter {
}
