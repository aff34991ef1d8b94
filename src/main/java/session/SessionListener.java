package session;

/** Receives a value the session produced; fromSession tells that it came from the running session. */
public interface SessionListener {
    void deliver(Object value, boolean fromSession);
}
