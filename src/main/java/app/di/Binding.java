package app.di;

import java.util.function.Supplier;

import javax.inject.Provider;

/**
 * A dependency of the graphs (a generated factory in the original): it hands out the service it
 * stands for, made by app.di.AppGraph. The module and the providers it was built with are kept
 * as given.
 */
public class Binding<T> implements Provider<T> {
    public final Object module;
    public final Provider[] dependencies;
    private final Supplier<T> service;

    public Binding(Object module, Supplier<T> service, Provider... dependencies) {
        this.module = module;
        this.service = service;
        this.dependencies = dependencies;
    }

    @Override
    public T get() {
        T value = service.get();
        if (value == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        return value;
    }
}
