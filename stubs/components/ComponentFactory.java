// Stand-in for Firebase components (ComponentFactory: makes a component from its container).
package components;

/** Makes a component from what the container gives. */
public interface ComponentFactory {
    Object create(ComponentContainer container);
}
