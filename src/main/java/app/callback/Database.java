package app.callback;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import database.DatabaseManager;

/**
 * Access to one table of the messaging database: queries, inserts, updates and deletes run on
 * the shared open helper of {@link DatabaseManager}.
 */
public final class Database {
    public final String tableName;

    public Database(String tableName) {
        this.tableName = tableName;
    }

    public final SQLiteDatabase getDatabase() {
        return DatabaseManager.getInstance().openHelper.getWritableDatabase();
    }

    /**
     * Runs a raw query. The arguments are bound in order, each turned into its string form.
     */
    public final Cursor rawQuery(String sql, Object... args) {
        String[] bound = null;
        if (args != null && args.length > 0) {
            bound = new String[args.length];
            for (int i = 0; i < args.length; i++) {
                bound[i] = String.valueOf(args[i]);
            }
        }
        return getDatabase().rawQuery(sql, bound);
    }

    public final Cursor query(String[] columns, String selection, String[] selectionArgs) {
        return getDatabase().query(tableName, columns, selection, selectionArgs, null, null, null);
    }

    /**
     * Returns the new row id, or -1 when the insert failed.
     */
    public final long insert(ContentValues values) {
        return getDatabase().insert(tableName, null, values);
    }

    /**
     * Inserts the row, replacing any row that conflicts with it on a unique column.
     */
    public final long replace(ContentValues values) {
        return getDatabase().insertWithOnConflict(tableName, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public final int update(ContentValues values, String whereClause, String[] whereArgs) {
        return getDatabase().update(tableName, values, whereClause, whereArgs);
    }

    public final int delete(String whereClause, String[] whereArgs) {
        return getDatabase().delete(tableName, whereClause, whereArgs);
    }

    /**
     * Updates the rows of the selection with values; when none matches, inserts insertValues.
     * Returns the row id (of the first updated row, or the inserted one), or -1.
     */
    public final long upsert(SQLiteDatabase db, ContentValues insertValues, ContentValues values, String selection,
                             String[] selectionArgs) {
        int updated = db.update(tableName, values, selection, selectionArgs);
        if (updated > 0) {
            try (Cursor cursor = db.query(tableName, new String[]{"_id"}, selection, selectionArgs, null, null, null)) {
                return cursor.moveToFirst() ? cursor.getLong(0) : -1L;
            }
        }
        return db.insertWithOnConflict(tableName, null, insertValues, SQLiteDatabase.CONFLICT_IGNORE);
    }
}
