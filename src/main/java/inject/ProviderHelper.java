package inject;

import javax.inject.Provider;

/**
 * Wraps a provider so that it makes its object once and hands the same one out afterwards
 * (Dagger's scoped provider); a wrapped provider is returned as it is.
 */
public final class ProviderHelper {
    private ProviderHelper() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Provider provider(Provider delegate) {
        if (delegate == null) throw new NullPointerException("delegate");
        if (delegate instanceof Once) return delegate;
        return new Once(delegate);
    }

    @SuppressWarnings("rawtypes")
    public static Provider scoped(Provider delegate) {
        return provider(delegate);
    }

    @SuppressWarnings("rawtypes")
    public static Provider singleton(Provider delegate) {
        return provider(delegate);
    }

    /** Gets from its delegate once, then keeps the object. */
    static final class Once<T> implements Provider<T> {
        private Provider<T> delegate;
        private volatile T instance;

        Once(Provider<T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public T get() {
            T result = instance;
            if (result == null) {
                synchronized (this) {
                    result = instance;
                    if (result == null) {
                        result = delegate.get();
                        if (result == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                        instance = result;
                        delegate = null;
                    }
                }
            }
            return result;
        }
    }
}
