package app.push;

/**
 * Told when the inbox badge count changed; takes precedence over FocusChangeListener.
 */
public interface ClickAction {
    void onInboxBadgeUpdated();
}
