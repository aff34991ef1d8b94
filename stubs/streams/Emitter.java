// Stand-in for an RxJava 1 backpressure emitter (a queue drained as far as the subscriber asked).
package streams;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Queues items for a subscriber and hands them on as far as requested allows; whoever raises
 * requested calls drain().
 */
public class Emitter<T> {
    public final AtomicLong requested = new AtomicLong();
    public final Queue<T> queue = new ConcurrentLinkedQueue<>();
    public final rx.Subscriber<? super T> subscriber;
    private final AtomicInteger wip = new AtomicInteger();

    public Emitter(rx.Subscriber<? super T> subscriber) {
        this.subscriber = subscriber;
    }

    public void offer(T item) {
        queue.offer(item);
        drain();
    }

    /** Emits queued items while some are requested; one thread drains at a time. */
    public void drain() {
        if (wip.getAndIncrement() != 0) {
            return;
        }
        do {
            while (requested.get() > 0 && !queue.isEmpty() && !subscriber.isUnsubscribed()) {
                T item = queue.poll();
                if (item == null) {
                    break;
                }
                if (requested.get() != Long.MAX_VALUE) {
                    requested.decrementAndGet();
                }
                subscriber.onNext(item);
            }
        } while (wip.decrementAndGet() != 0);
    }
}
