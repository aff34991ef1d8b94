package app.callback;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Database work that runs later on the single database thread. execute (or start) queues it and
 * hands the result to listener (on the database thread) and to callback (on the main thread);
 * await runs it and waits for the result.
 */
public final class Deferred {
    /**
     * All database work runs on this one thread, in the order it was queued.
     */
    public static final ExecutorService DB_EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "messaging-db");
        thread.setDaemon(true);
        return thread;
    });

    public ResultHandler handler;
    public ResultListener listener;
    /** Hears the result on the main thread (screens update from it). */
    public ResultListener callback;
    public Object value;
    public boolean done;

    public Deferred(ResultHandler handler) {
        this.handler = handler;
    }

    public Deferred(ResultHandler handler, ResultListener listener) {
        this.handler = handler;
        this.listener = listener;
    }

    public final Deferred setListener(ResultListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Runs the work on the calling thread and hands the result to the listener.
     */
    public final Object run() {
        Object result = handler.call();
        synchronized (this) {
            value = result;
            done = true;
        }
        if (listener != null) {
            listener.onResult(result);
        }
        final ResultListener uiCallback = callback;
        if (uiCallback != null) {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> uiCallback.onResult(result));
        }
        return result;
    }

    /**
     * Queues the work on the database thread.
     */
    public final Future<?> execute() {
        return DB_EXECUTOR.submit(this::run);
    }

    public final Future<?> start() {
        return execute();
    }

    /**
     * Runs the work on the database thread and waits for its result. Called on the database
     * thread itself, it runs inline so it cannot wait on itself.
     */
    public final Object await() {
        if (Thread.currentThread().getName().equals("messaging-db")) {
            return run();
        }
        try {
            DB_EXECUTOR.submit(this::run).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return value;
    }

    public final Object getValue() {
        synchronized (this) {
            if (done) {
                return value;
            }
        }
        return await();
    }
}
