package app.auth.ui;

/**
 * The screen hosting the two password-reset steps (ResetPasswordActivity): step 1 reaches step 2
 * through it.
 */
public interface ResetPasswordView {
}
