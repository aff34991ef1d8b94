// Stand-in for Firebase Crashlytics (the shared registry of report element parsers).
package jsonparse;

import com.google.android.material.appbar.f_2;

/** The one parser registry of the process. */
public final class JsonParsers {
    public static final f_2 instance = new f_2();

    private JsonParsers() {
    }
}
