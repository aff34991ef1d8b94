package app.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Options for the chat layer's background executors: the thread name (prefix, or "chat" when
 * null) and the pool size; {@link #create()} makes an executor with them.
 */
public final class ExecutorFactory {
    public final String name;
    public final int threads;

    public ExecutorFactory(String name, int threads) {
        this.name = name == null ? "chat" : name;
        this.threads = Math.max(1, threads);
    }

    public ExecutorService create() {
        AtomicInteger count = new AtomicInteger();
        ThreadFactory factory = r -> {
            Thread t = new Thread(r, name + "-" + count.incrementAndGet());
            t.setDaemon(true);
            return t;
        };
        return Executors.newFixedThreadPool(threads, factory);
    }
}
