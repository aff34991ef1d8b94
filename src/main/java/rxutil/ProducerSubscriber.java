package rxutil;

import rx.Producer;
import rx.Subscriber;

/**
 * A subscriber that passes everything to another (actual) and takes its producer through an
 * arbiter, so requests set before and after the producer arrives all reach it.
 */
public class ProducerSubscriber<T> extends Subscriber<T> {
    public final Subscriber<? super T> actual;
    public final Arbiter arbiter = new Arbiter();

    public ProducerSubscriber(Subscriber<? super T> actual) {
        this.actual = actual;
    }

    @Override
    public void onCompleted() {
        actual.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        actual.onError(e);
    }

    @Override
    public void onNext(T t) {
        actual.onNext(t);
    }

    @Override
    public void setProducer(Producer p) {
        arbiter.setProducer(p);
    }

    /** Keeps the requests made before a producer is set and passes them on once it is. */
    public static final class Arbiter implements Producer {
        private Producer producer;
        private long pending;

        public synchronized void setProducer(Producer p) {
            producer = p;
            if (p != null && pending > 0) {
                long n = pending;
                pending = 0;
                p.request(n);
            }
        }

        @Override
        public void request(long n) {
            Producer p;
            synchronized (this) {
                p = producer;
                if (p == null) {
                    pending = pending + n < 0 ? Long.MAX_VALUE : pending + n;
                    return;
                }
            }
            p.request(n);
        }
    }
}
