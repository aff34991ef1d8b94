package requests;

import app.callbacks.EngagementCallback;
import app.callbacks.RequestError;
import app.monitoring.ResponseCallback;
import app.network.AuthRequest;
import app.network.HttpRequest;
import app.network.TaskScheduler;
import logging.Logger;
import app.body.JsonPayload;
import platform.App;
import session.SessionState;

/**
 * A request to the monitoring service of a brand's session. The answer goes to ResponseCallback,
 * which retries up to five times (the body is rebuilt when the service asks for a known visitor)
 * and reports the failure to the callback on the main thread.
 */
public abstract class BaseMonitoringRequest {
    public final SessionState session;
    public final EngagementCallback callback;
    public int retryCount;

    protected BaseMonitoringRequest(SessionState session, EngagementCallback callback) {
        this.session = session;
        this.callback = callback;
    }

    /** The request's URL on the session's monitoring domain. */
    public abstract String getUrl();

    /** The JSON body, built from the session's current state. */
    public abstract JsonPayload buildBody();

    public final void execute() {
        if (session == null || session.domain == null || session.domain.length() == 0) {
            notifyError(RequestError.PARAMETER_MISSING, new IllegalStateException("No monitoring domain"));
            return;
        }
        HttpRequest request = new AuthRequest(getUrl());
        request.body = buildBody();
        request.callback = new ResponseCallback(this, request, 4);
        Logger.INSTANCE.debug("BaseMonitoringRequest", "Sending " + request);
        TaskScheduler.scheduleImmediately(request);
    }

    /** Tells the callback (on the main thread) that the request failed. */
    public final void notifyError(final RequestError error, final Exception exception) {
        if (callback == null) {
            return;
        }
        App.post(() -> callback.onError(error, exception));
    }
}
