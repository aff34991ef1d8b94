package tasks;

/** Play services' SuccessContinuation: the task that follows a successful one, from its result. */
public interface SuccessContinuation {
    Task toTask(Object result) throws Exception;
}
