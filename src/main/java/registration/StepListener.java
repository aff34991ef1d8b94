package registration;

/**
 * A single-method interface, so a lambda can implement it.
 */
public interface StepListener {
    void onStepDone();

    /** The registration host's help page and its theme; steps without a help button ignore it. */
    default void setHelpLink(String link, String theme) {
    }
}
