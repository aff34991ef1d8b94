package tasks;

/** Play services' Continuation: what follows a task, made from the finished task. */
public interface Continuation {
    Object then(Task task) throws Exception;
}
