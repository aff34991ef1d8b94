package app.filesharing;

import java.util.LinkedHashSet;

/**
 * The file actions (uploads and downloads, by id) the background actions service still runs.
 */
public final class ServiceActionQueue {
    public final LinkedHashSet<String> pending = new LinkedHashSet<>();

    public final synchronized void add(String actionId) {
        pending.add(actionId);
    }

    public final synchronized void remove(String actionId) {
        pending.remove(actionId);
    }

    public final synchronized boolean hasPendingActions() {
        return !pending.isEmpty();
    }
}
