package app.chat2;

/**
 * The data request that failed, as reported to result listeners.
 */
public enum DataQueryType {
    QUERY_MESSAGES,
    UPDATE_CONVERSATION_FIELD,
    GET_USER
}
