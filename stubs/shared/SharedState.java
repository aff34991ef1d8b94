// Stand-in for Firebase Crashlytics (the state shared by its background steps).
package shared;

/** The object the current background step works on (null when none runs). */
public final class SharedState {
    public static volatile Object current;

    private SharedState() {
    }
}
