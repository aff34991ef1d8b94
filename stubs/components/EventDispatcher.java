// Stand-in for Firebase components (EventBus: the publisher and subscriber of the component runtime).
package components;

import pubsub.EventSubscriber;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

/** Hands each published event to every subscribed handler, on that handler's executor. */
public final class EventDispatcher implements EventSubscriber {
    private final List<Object[]> subscriptions = new CopyOnWriteArrayList<>();

    @Override
    public void subscribe(Executor executor, Consumer<Object> handler) {
        subscriptions.add(new Object[] {executor, handler});
    }

    @SuppressWarnings("unchecked")
    public void publish(Object event) {
        for (Object[] subscription : subscriptions) {
            Consumer<Object> handler = (Consumer<Object>) subscription[1];
            ((Executor) subscription[0]).execute(() -> handler.accept(event));
        }
    }
}
