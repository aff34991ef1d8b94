package uploadinfo;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * The HTTP headers an upload to the file storage sends (name and value pairs).
 */
public final class UploadHeaders {
    public final List<Pair<String, String>> entries = new ArrayList<>();

    public final UploadHeaders add(String name, String value) {
        entries.add(new Pair<>(name, value));
        return this;
    }
}
