package registration;

/**
 * A single-method interface, so a lambda can implement it.
 */
public interface StepListener {
    void onStepDone();
}
