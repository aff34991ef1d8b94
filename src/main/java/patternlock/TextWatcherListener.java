package patternlock;

/**
 * View of PatternPresenter: the pattern dialog while a pattern is set up or used to log in.
 */
public interface TextWatcherListener {

    /** Too many wrong patterns: fall back to the password login. */
    void showRetryDialog();

    void showToast(int messageRes);

    /** The pattern unlocked the stored password of this account: log in with it. */
    void savePattern(String username, String password);

    /** Pattern login cannot be used now: say why and close. */
    void showErrorAndDismiss(int messageRes);

    /** The drawn pattern was refused. */
    void showFailure(int messageRes);

    /** The pattern protects the password now: the login is on. */
    void onPatternSuccess();

    /** The first drawing was kept: the pad is cleared for the repetition. */
    void onPatternReset();
}
