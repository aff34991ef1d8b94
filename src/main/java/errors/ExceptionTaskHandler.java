package errors;

import app.task.ResultListener;

/** Hands the exception a messages query ended with to the query's result listener. */
public final class ExceptionTaskHandler {
    public final ResultListener listener;

    public ExceptionTaskHandler(ResultListener listener) {
        this.listener = listener;
    }
}
