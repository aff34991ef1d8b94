// Stand-in for Firebase components (RestrictedComponentContainer: a component's view of the container).
package components;

import java.util.Set;

/** Gives a component only the dependencies it declared; asking for another one fails. */
public final class ScopedLookup implements ComponentContainer {
    private final ComponentContainer container;
    private final Set<Class<?>> declared;

    public ScopedLookup(ComponentContainer container, Set<Class<?>> declared) {
        this.container = container;
        this.declared = declared;
    }

    @Override
    public Object get(Class<?> type) {
        if (!declared.contains(type)) {
            throw new IllegalArgumentException("Attempting to request an undeclared dependency " + type + ".");
        }
        return container.get(type);
    }
}
