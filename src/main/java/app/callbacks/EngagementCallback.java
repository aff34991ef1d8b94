package app.callbacks;

import app.engagement.EngagementSnapshot;

/**
 * Told how an engagement request ended.
 */
public interface EngagementCallback {
    void onError(RequestError error, Exception e);

    void onError(RequestError error, Throwable cause);

    void onResult(EngagementSnapshot result);
}
