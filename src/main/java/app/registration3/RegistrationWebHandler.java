package app.registration3;

/** The type-of-ID step's presenter under the name the presenter registry (TypeRegistry) gives it. */
public class RegistrationWebHandler extends app.registration3.TypeOfIdPresenter {
}
