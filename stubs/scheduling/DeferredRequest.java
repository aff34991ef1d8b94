// Stand-in for RxJava (FlowableSubscribeOn's Request: a request made later on the subscriber's worker).
package scheduling;

import streams.FlowSubscription;

/** Passes a request for count items to the subscription when run. */
public final class DeferredRequest implements Runnable {
    public final FlowSubscription subscription;
    public final long count;

    public DeferredRequest(FlowSubscription subscription, long count) {
        this.subscription = subscription;
        this.count = count;
    }

    @Override
    public void run() {
        subscription.request(count);
    }
}
