package analytics;

/** The chat screen's usage events. */
public enum AnalyticsEventType {
    SHOW_PROACTIVE_MESSAGE_IN_CONVERSATION,
    CLICK_STRUCTURED_CONTENT,
    LOAD_SC_IMAGE_FAILED
}
