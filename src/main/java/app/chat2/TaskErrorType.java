package app.chat2;

/**
 * The messaging task a failure (onTaskFailed) comes from.
 */
public enum TaskErrorType {
}
