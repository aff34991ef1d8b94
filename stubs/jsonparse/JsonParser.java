// Stand-in for Firebase Crashlytics (a JSON reader of one report element).
package jsonparse;

import android.util.JsonReader;

import java.io.IOException;

/** Reads one value from the JSON reader. */
public interface JsonParser {
    Object readFromJson(JsonReader reader) throws IOException;
}
