/*
 * Holds one lazily built ServiceLocator that owns a router, an observable and a
 * CrashlyticsComponent, all created together in the constructor.
 */
package app.bootstrap;

import androidx.lifecycle.a0_2;

import rave.wiring.RaveComponentRouter;

public final class ServiceLocator {

    public RaveComponentRouter executor;
    public a0_2 observable;
    public CrashlyticsComponent crashlytics;

    public ServiceLocator() {
        executor = new RaveComponentRouter(5);
        observable = new a0_2(1);
        crashlytics = new CrashlyticsComponent();
    }

    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully constructed object
     * to other threads.
     */
    public static volatile ServiceLocator instance;
    public static final Object lock = new Object();

    public static ServiceLocator getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ServiceLocator();
                }
            }
        }
        return instance;
    }
}
