package app.settings.mvp;

import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * One verification-state request: takes its success, failure and completion handlers, and is
 * sent when the completion handler is given.
 */
public final class StatusRequest {
    private final el.h_2 call;
    private Action1 success;
    private Action1 failure;

    public StatusRequest(el.h_2 call) {
        this.call = call;
    }

    public StatusRequest onSuccess(Action1 handler) {
        success = handler;
        return this;
    }

    public StatusRequest onFailure(Action1 handler) {
        failure = handler;
        return this;
    }

    /** Sends the request; the returned subscription cancels it. */
    public Subscription onComplete(Action0 handler) {
        return call.subscribe(success, failure, handler);
    }
}
