package session;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * A named worker thread of the messaging layer. Work is run in the order it is given; delayed
 * work can be cancelled until it starts.
 */
public final class ChatSession {
    public final String name;
    public final HandlerThread thread;
    public final Handler handler;
    /** The monitoring session this chat session runs for, once known. */
    public volatile SessionState state;

    public ChatSession(String name) {
        this.name = name;
        this.thread = new HandlerThread(name);
        this.thread.start();
        this.handler = new Handler(thread.getLooper());
    }

    public final void execute(Runnable runnable) {
        handler.post(runnable);
    }

    /**
     * Runs the work on this session's thread, at once when called from that thread.
     */
    public final void executeNow(Runnable runnable) {
        if (Thread.currentThread() == thread) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    public final void executeDeffered(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    public final void schedule(Runnable runnable, long delayMillis) {
        executeDeffered(runnable, delayMillis);
    }

    public final void cancel(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }

    public final void quit() {
        thread.quitSafely();
    }
}
