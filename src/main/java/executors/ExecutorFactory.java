package executors;

import session.ChatSession;

/**
 * Creates the worker sessions a socket handler runs its work on.
 */
public final class ExecutorFactory {
    public int created;

    public final synchronized ChatSession createSession() {
        created++;
        return new ChatSession("SocketSession-" + created);
    }
}
