package app.push;

/**
 * Told when the inbox badge count changed.
 */
public interface FocusChangeListener {
    void onInboxBadgeUpdated();
}
