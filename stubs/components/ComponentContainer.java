// Stand-in for Firebase components (ComponentContainer: where a component gets what it depends on).
package components;

/** Gives the component of a class that a new component depends on. */
public interface ComponentContainer {
    Object get(Class<?> type);
}
