// Stand-in for Firebase (FirebaseApp: one configured app of the process).
package core;

/** A configured app: its name ("[DEFAULT]" for the default one) and its data-collection default. */
public final class AppInstance {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";

    public final String name;
    private final boolean dataCollectionDefaultEnabled;

    public AppInstance(String name, boolean dataCollectionDefaultEnabled) {
        this.name = name;
        this.dataCollectionDefaultEnabled = dataCollectionDefaultEnabled;
    }

    public boolean isDefaultApp() {
        return DEFAULT_APP_NAME.equals(name);
    }

    public boolean isDataCollectionDefaultEnabled() {
        return dataCollectionDefaultEnabled;
    }
}
