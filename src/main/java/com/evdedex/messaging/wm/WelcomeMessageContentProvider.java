// Stand-in for the chat vendor SDK's WelcomeMessageContentProvider: stores the welcome messages set for brands.
package com.evdedex.messaging.wm;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.List;

import welcome.ProviderLazy;

/**
 * Keeps values under content://&lt;authority&gt;/&lt;key&gt;/&lt;type&gt; in the app's private
 * preferences: query gives one row with column "value", insert and update store
 * values["value"], delete removes the key (the key "*": all keys). A change is broadcast as action.welcome.message.changed.
 */
public class WelcomeMessageContentProvider extends ContentProvider {
    /**
     * Serves both as the query column name and as the ContentValues key that store reads.
     */
    public static final String COLUMN_VALUE = "value";
    private SharedPreferences preferences;
    private UriMatcher matcher;

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Fetched on first use rather than in onCreate, then kept for later calls.
     */
    private SharedPreferences preferences() {
        if (preferences == null) {
            preferences = (SharedPreferences) new ProviderLazy(this, 0).a();
        }
        return preferences;
    }

    private String keyOf(Uri uri) {
        if (matcher == null) {
            matcher = (UriMatcher) new ProviderLazy(this, 1).a();
        }
        // Rejects URIs the matcher does not know before any path segment is read.
        if (matcher.match(uri) == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        List<String> segments = uri.getPathSegments();
        // Only the first path segment is the preference key; the type segment plays no part in
        // storage.
        return segments.get(0);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{COLUMN_VALUE});
        // An absent key gives a cursor with no rows, not null.
        String value = preferences().getString(keyOf(uri), null);
        if (value != null) {
            cursor.addRow(new Object[]{value});
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // The MIME type ends with the URI's last segment, its type part.
        return "vnd.android.cursor.item/" + uri.getLastPathSegment();
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        store(uri, values);
        // insert and update store values the same way, so inserting an existing key overwrites it.
        return uri;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        store(uri, values);
        // Always reports one row, whether or not the key existed.
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String key = keyOf(uri);
        // The key * clears every stored value and returns how many there were.
        if (key.equals("*")) {
            int count = preferences().getAll().size();
            preferences().edit().clear().apply();
            notifyChanged();
            return count;
        }
        // Checked before the removal so the returned count shows whether the key existed.
        boolean had = preferences().contains(key);
        preferences().edit().remove(key).apply();
        notifyChanged();
        return had ? 1 : 0;
    }

    private void store(Uri uri, ContentValues values) {
        // A null values object or a missing value column puts null, which SharedPreferences treats
        // as removing the key.
        preferences().edit().putString(keyOf(uri), values == null ? null : values.getAsString(COLUMN_VALUE)).apply();
        notifyChanged();
    }

    private void notifyChanged() {
        Context context = getContext();
        if (context != null) {
            // Every write broadcasts, even one that changed nothing; without a context nothing is
            // sent.
            context.sendBroadcast(new Intent("action.welcome.message.changed"));
        }
    }
}
