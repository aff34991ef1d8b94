// Stand-in for Firebase Crashlytics (CrashlyticsCore's start-up work and the state it shares).
package startup;

/** The start-up work; state is what it shares with its steps (the app keeps its crash controller there). */
public final class StartupTask {
    public Object state;

    public StartupTask(Object state) {
        this.state = state;
    }
}
