package mvp;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/** A presenter's running requests, cancelled together when the presenter is destroyed. */
public final class Subscriptions implements Subscription {
    private final CompositeSubscription all = new CompositeSubscription();

    public void add(Subscription s) {
        if (s != null) all.add(s);
    }

    /** Same as add. */
    public void a(Subscription s) {
        add(s);
    }

    public void remove(Subscription s) {
        if (s != null) all.remove(s);
    }

    /** Cancels the running ones; later ones can still be added. */
    public void clear() {
        all.clear();
    }

    public boolean hasSubscriptions() {
        return all.hasSubscriptions();
    }

    @Override
    public void unsubscribe() {
        all.unsubscribe();
    }

    @Override
    public boolean isUnsubscribed() {
        return all.isUnsubscribed();
    }
}
