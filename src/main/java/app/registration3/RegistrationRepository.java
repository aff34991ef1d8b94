package app.registration3;

/** The ID number step's presenter under the name the presenter registry (TypeRegistry) gives it. */
public class RegistrationRepository extends app.registration3.IdentificationPresenter {
}
