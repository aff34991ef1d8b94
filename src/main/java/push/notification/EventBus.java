package push.notification;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import bus.Subscribe;
import service.PushService;

/**
 * The push SDK's event bus: post hands an event to every registered subscriber method marked
 * {@link Subscribe} whose one parameter accepts it. Events from the push service arrive here too.
 */
public final class EventBus {
    private static EventBus instance;

    private final List<Object> subscribers = new ArrayList<>();

    public static synchronized EventBus getInstance() {
        if (instance == null) {
            instance = new EventBus();
            PushService.eventSink = instance::post;
        }
        return instance;
    }

    public synchronized void register(Object subscriber) {
        if (subscriber != null && !subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    /** Delivers event on the calling thread; returns how many handlers took it. */
    public int post(Object event) {
        List<Object> targets;
        synchronized (this) {
            targets = new ArrayList<>(subscribers);
        }
        int handled = 0;
        for (Object subscriber : targets) {
            for (Method method : subscriber.getClass().getMethods()) {
                if (method.isAnnotationPresent(Subscribe.class) && method.getParameterTypes().length == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(subscriber, event);
                        handled++;
                    } catch (IllegalAccessException e) {
                        LogEvents.logException("k", e);
                    } catch (InvocationTargetException e) {
                        LogEvents.logException("k", e.getCause());
                    }
                }
            }
        }
        return handled;
    }
}
