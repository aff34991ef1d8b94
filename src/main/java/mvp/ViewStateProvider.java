package mvp;

/**
 * A value of app.bootstrap.ServiceRegistry.presenterProviders: gives a new view state (a
 * viewstate.ViewState implementing the presenter's view interface) for the presenter class it is
 * registered under.
 */
public interface ViewStateProvider {
    Object getViewState();
}
