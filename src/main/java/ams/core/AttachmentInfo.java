/*
 * Holds one file attachment linked to a message row. It is filled either from a database cursor or
 * from values for a new attachment that has not been loaded yet. fromCursor returns null when the
 * cursor has no relatedMessageRowID column, so callers must handle null. Equality and hashing
 * cover all seven fields.
 */
package ams.core;

import android.database.Cursor;

import app.attachment.LoadStatus;

import java.util.Objects;

public final class AttachmentInfo {
    public long rowId;
    public String preview;
    public String swiftPath;
    public String fileType;
    public String localUrl;
    public LoadStatus loadStatus;
    public long relatedMessageRowId;

    public AttachmentInfo(Cursor cursor) {
        // A cursor that has a file_row_id column supplies the row id from that column; otherwise
        // the _id column is used.
        int index = cursor.getColumnIndex("file_row_id");
        if (index != -1) {
            rowId = cursor.getLong(index);
        } else {
            rowId = cursor.getLong(cursor.getColumnIndex("_id"));
        }

        relatedMessageRowId = cursor.getInt(cursor.getColumnIndex("relatedMessageRowID"));
        preview = cursor.getString(cursor.getColumnIndex("preview"));
        fileType = cursor.getString(cursor.getColumnIndex("fileType"));
        localUrl = cursor.getString(cursor.getColumnIndex("localUrl"));
        // loadStatus is stored as an enum ordinal: stored 0 reads back as the first LoadStatus
        // constant. Reordering the enum would change how existing rows are read.
        loadStatus = LoadStatus.values()[cursor.getInt(cursor.getColumnIndex("loadStatus"))];
        swiftPath = cursor.getString(cursor.getColumnIndex("swiftPath"));
    }

    /**
     * A new attachment keeps rowId at its default of 0 and always starts as NOT_STARTED.
     */
    public AttachmentInfo(String previewUrl, String type, String url, String swiftPath, long messageRowId) {
        preview = previewUrl;
        fileType = type;
        localUrl = url;
        loadStatus = LoadStatus.NOT_STARTED;
        relatedMessageRowId = messageRowId;
        this.swiftPath = swiftPath;
    }

    public static AttachmentInfo fromCursor(Cursor cursor) {
        if (cursor.getColumnIndex("relatedMessageRowID") == -1) {
            return null;
        } else {
            return new AttachmentInfo(cursor);
        }
    }

    @Override
    public final int hashCode() {
        // The hash uses the same fields that equals compares, so equal objects always hash the
        // same.
        return Objects.hash(new Object[]{rowId, preview, swiftPath, fileType, localUrl, relatedMessageRowId, loadStatus});
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj != null && AttachmentInfo.class == obj.getClass()) {
            AttachmentInfo data = (AttachmentInfo) obj;
            return rowId == data.rowId && relatedMessageRowId == data.relatedMessageRowId && Objects.equals(preview, data.preview) && Objects.equals(swiftPath, data.swiftPath) && Objects.equals(fileType, data.fileType) && Objects.equals(localUrl, data.localUrl) && loadStatus == data.loadStatus;
        } else {
            return false;
        }
    }
}
