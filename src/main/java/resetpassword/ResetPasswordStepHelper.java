package resetpassword;

/** The password reset's second step presenter (reset.ChatState) under the name the presenter registry (TypeRegistry) gives it. */
public class ResetPasswordStepHelper extends reset.ChatState {
}
