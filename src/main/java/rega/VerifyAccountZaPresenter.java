package rega;

/** South Africa's code step's presenter (presenter.RegistrationZaPresenter) under the name its binder uses. */
public class VerifyAccountZaPresenter extends presenter.RegistrationZaPresenter {
}
