package forms;

/** The IoM registration's presenter under the name the presenter registry (TypeRegistry) gives it. */
public class RegistrationViewHelper extends signup.IoMRegistrationPresenter {
}
