package signup;

/** The registration intro's presenter under the name the presenter registry (TypeRegistry) gives it. */
public class RegistrationHelper extends app.rega.RegaIntroPresenter {
}
