/*
 * Maps attachment records to and from rows of the files table. toContentValues builds the row, and
 * addAttachment inserts it and writes the new id back into the record. The find methods query by
 * row id or by message row id and read only the first match. The update methods each change one
 * row, selected by its _id.
 */
package ams.core;

import android.content.ContentValues;
import android.database.Cursor;

import storage.BaseTable;

/**
 * The shared files (attachments) of messages, kept in the "files" table: one row per file with
 * its preview, local copy, load status and the row id of its message.
 */
public final class FileRepository extends BaseTable {

    public FileRepository() {
        super("files");
    }

    public static ContentValues toContentValues(AttachmentInfo attachment) {
        ContentValues values = new ContentValues();
        values.put("fileType", attachment.fileType);
        values.put("localUrl", attachment.localUrl);
        // The timestamp is the time of this call, not of when the file was saved; updateLocalUrl
        // stamps it again.
        values.put("localUrlTimestamp", System.currentTimeMillis());
        values.put("preview", attachment.preview);
        // Stored as the enum ordinal, so reordering the constants would change what existing rows
        // mean; updateLoadStatus takes the same ordinal form.
        values.put("loadStatus", attachment.loadStatus.ordinal());
        values.put("relatedMessageRowID", attachment.relatedMessageRowId);
        values.put("swiftPath", attachment.swiftPath);
        return values;
    }

    /**
     * Stores the attachment and returns its new row id.
     */
    public final long addAttachment(AttachmentInfo attachment) {
        long rowId = database.insert(toContentValues(attachment));
        // Writing the id back lets callers pass this record's rowId to the update methods
        // afterwards.
        attachment.rowId = rowId;
        return rowId;
    }

    public final AttachmentInfo findAttachmentByRowId(long rowId) {
        return readFirst(database.query(null, "_id=?", new String[]{String.valueOf(rowId)}));
    }

    public final AttachmentInfo findAttachmentByMessageId(long messageRowId) {
        // If several rows share a message row id, only the first row the cursor yields is
        // returned.
        return readFirst(database.query(null, "relatedMessageRowID=?", new String[]{String.valueOf(messageRowId)}));
    }

    private static AttachmentInfo readFirst(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        try {
            // Gives null when nothing matched; the finally block closes the cursor even if parsing
            // throws.
            return cursor.moveToFirst() ? AttachmentInfo.fromCursor(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Records where the downloaded file was saved.
     */
    public final int updateLocalUrl(long rowId, String localUrl) {
        ContentValues values = new ContentValues();
        values.put("localUrl", localUrl);
        values.put("localUrlTimestamp", System.currentTimeMillis());
        // Returns the number of rows changed, which is 0 when no row has this id.
        return database.update(values, "_id=?", new String[]{String.valueOf(rowId)});
    }

    public final int updateLoadStatus(long rowId, int loadStatusOrdinal) {
        ContentValues values = new ContentValues();
        values.put("loadStatus", loadStatusOrdinal);
        // Unlike updateLocalUrl, this leaves localUrlTimestamp unchanged.
        return database.update(values, "_id=?", new String[]{String.valueOf(rowId)});
    }

    public final int updateSwiftPath(long rowId, String swiftPath) {
        ContentValues values = new ContentValues();
        values.put("swiftPath", swiftPath);
        return database.update(values, "_id=?", new String[]{String.valueOf(rowId)});
    }
}
