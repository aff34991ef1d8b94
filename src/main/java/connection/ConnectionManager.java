package connection;

import app.chat2.AppContext;

/** The messaging's connections as far as their errors go: the callbacks that hear of them. */
public final class ConnectionManager {
    public final ErrorCallbacks errorCallbacks;

    public ConnectionManager(AppContext appContext) {
        this.errorCallbacks = new ErrorCallbacks(appContext);
    }
}
