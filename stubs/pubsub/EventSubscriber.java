// Stand-in for Firebase components (Subscriber: where handlers of published events sign up).
package pubsub;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

/** Signs a handler up for the events published later; it runs on the executor given. */
public interface EventSubscriber {
    void subscribe(Executor executor, Consumer<Object> handler);
}
