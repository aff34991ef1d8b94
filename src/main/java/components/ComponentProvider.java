package components;

/** What a chain of start-up steps hands back at its end: the component that was set up. */
public interface ComponentProvider {
}
