// Stand-in for RxJava 1's Subscription under the name app.rx.ApiCall: the handle of a running
// request, which unsubscribe stops.
package app.rx;

import rx.Subscription;

public final class ApiCall implements Subscription {
    private final Subscription subscription;

    public ApiCall(Subscription subscription) {
        this.subscription = subscription;
    }

    @Override
    public void unsubscribe() {
        subscription.unsubscribe();
    }

    @Override
    public boolean isUnsubscribed() {
        return subscription.isUnsubscribed();
    }
}
