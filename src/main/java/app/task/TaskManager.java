package app.task;

import java.util.HashMap;
import java.util.Map;

import infra.LocalReceiverRegistration;

/**
 * Queues messaging work until the brand's socket is ready: holds the socket-state receiver it
 * waits with and the receivers registered per brand.
 */
public final class TaskManager {
    /** The receiver waiting for the socket to become ready, while one waits. */
    public LocalReceiverRegistration registration;
    public final Registrations registrations = new Registrations();

    /** Socket-state receivers by brand id. */
    public static final class Registrations {
        public final Map<String, LocalReceiverRegistration> byBrand = new HashMap<>();
    }
}
