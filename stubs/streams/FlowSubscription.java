// Stand-in for Reactive Streams (Subscription: asks a source for more items).
package streams;

/** Asks the source for count more items. */
public interface FlowSubscription {
    void request(long count);
}
