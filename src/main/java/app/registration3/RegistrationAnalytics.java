package app.registration3;

/** Kenya's registration presenter under the name the presenter registry (TypeRegistry) gives it. */
public class RegistrationAnalytics extends app.registrationke.RegistrationKEPresenter {
}
