package registry;

import java.util.ArrayDeque;
import java.util.Queue;

import tasks.TaskListener;

/** The listeners waiting on one task, in the order they were added. */
public final class ListenerRegistry {
    public final Queue<TaskListener> listeners = new ArrayDeque<>();
}
