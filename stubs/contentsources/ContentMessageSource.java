// Stand-in for the chat vendor SDK (values of its welcome message content provider, read and written through a ContentResolver).
package contentsources;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * Values a content provider keeps, one per key: the provider's address for a key and its type
 * comes from uriOf (key, type -> Uri); a value is the single column "value" of the answer; the
 * key "*" stands for all keys (clear).
 */
public final class ContentMessageSource {
    public static final String COLUMN_VALUE = "value";
    public static final String ALL = "*";
    public final ContentResolver resolver;
    public final bk.p_2 uriOf;

    public ContentMessageSource(ContentResolver resolver, bk.p_2 uriOf) {
        this.resolver = resolver;
        this.uriOf = uriOf;
    }

    private Uri uri(String key, String type) {
        return (Uri) uriOf.b(key, type);
    }

    /** The value stored under key, or null when there is none. */
    public String get(String key, String type) {
        Cursor cursor = resolver.query(uri(key, type), new String[]{COLUMN_VALUE}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    public void put(String key, String type, String value) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_VALUE, value);
        resolver.insert(uri(key, type), values);
    }

    public void remove(String key, String type) {
        resolver.delete(uri(key, type), null, null);
    }

    /** Removes every value: the provider takes the key and type "*" for all of them. */
    public void clear() {
        resolver.delete(uri(ALL, ALL), null, null);
    }
}
