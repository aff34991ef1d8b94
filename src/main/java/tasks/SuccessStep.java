package tasks;

/** Play services' SuccessContinuation of the crash reporter's start: the task that follows the settings. */
public interface SuccessStep {
    TaskHandle sendReportsOnStartup(Object settings);
}
