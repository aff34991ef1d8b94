package app.events2;

/** Tanzania's registration presenter under the name the presenter registry (TypeRegistry) gives it. */
public class RafikiHelper extends app.events2.RegistrationTZPresenter {
}
