/*
 * Trims the local files kept for one target. Built from a FileSharingManager, it acts as a result
 * listener that receives how many stored files have a local path. When that count exceeds
 * keepCount, it creates a second instance from the file repository, whose call() selects the
 * oldest local paths, one per excess file, and it asks the manager to remove them. The two
 * constructors store their strings in swapped fields, and each method reads them accordingly.
 */
package app.filesharing;

import android.database.Cursor;

import ams.core.FileRepository;

import app.callback.Database;
import app.callback.ResultHandler;
import app.callback.ResultListener;

import sql.SqlBuilder;

import logging.Logger;

import app.chat2.AppContext;
import app.chat2.ChatDispatcher;

import text.StringUtils;

import java.util.ArrayList;
import java.util.Objects;

public final class OldFilesCleaner implements ResultListener, ResultHandler {
    public final Object owner;
    public final String targetId;
    public final String fileTypes;
    public final int keepCount;

    @Override
    public final Object call() {
        FileRepository fileRepository = (FileRepository) this.owner;
        String targetId = this.targetId;
        String fileTypes = this.fileTypes;
        int limit = this.keepCount;
        Objects.requireNonNull(fileRepository);
        // The list stays empty when the cursor is null or has no rows.
        ArrayList list = new ArrayList();
        StringBuilder builder = new StringBuilder();
        builder.append("select ");
        builder.append("localUrl");
        builder.append(" from ");
        builder.append("files");
        builder.append(", ");
        // The query joins files, messages and dialogs. It selects files whose message belongs to a
        // dialog with this target id and whose local URL is non-empty, optionally filtered by
        // type, ordered by localUrlTimestamp and limited to keepCount rows.
        SqlBuilder.appendAll(builder, "messages", ", ", "dialogs", " where ");
        SqlBuilder.appendAll(builder, "dialogs", ".", "target_id", "=");
        // Quotes are doubled so the id stays inside its SQL string literal
        String escapedTargetId = targetId != null ? targetId.replace("'", "''") : null;
        SqlBuilder.appendAll(builder, "'", escapedTargetId, "'", " and ");
        builder.append("localUrl");
        builder.append(" <> '' ");
        // fileTypes is inserted into the IN list as given, so it must already be a comma-separated
        // list of quoted lower-case SQL values. Null means all types.
        if (fileTypes != null) {
            SqlBuilder.appendAll(builder, " and LOWER(", "files", ".", "fileType");
            builder.append(") in (");
            builder.append(fileTypes);
            builder.append(") ");
        }
        SqlBuilder.appendAll(builder, " and ", "dialogs", ".", "dialog_id");
        SqlBuilder.appendAll(builder, "=", "messages", ".", "dialogId");
        SqlBuilder.appendAll(builder, " and ", "files", ".", "relatedMessageRowID");
        SqlBuilder.appendAll(builder, "=", "messages", ".", "_id");
        // In this form keepCount is the number of rows to return.
        String query = builder.append(" order by ").append("localUrlTimestamp").append(" limit ").append(limit).append(";").toString();
        StringUtils.debugLog("query: ", query, Logger.instance, "AmsFiles");
        Cursor cursor = ((Database) fileRepository.database).rawQuery(query);
        if (cursor != null) {
            try {
                // Only the first column, localUrl, is read from each row.
                if (cursor.moveToFirst()) {
                    do {
                        String string = cursor.getString(0);
                        Logger.instance.debug("AmsFiles", "getMultipleOldestLocalPathFromDB: Add to list old file with local url: " + string);
                        list.add(string);
                    } while (cursor.moveToNext());
                }
            } finally {
                // The cursor is closed in finally, so it is released even if reading a row throws.
                cursor.close();
            }
        }
        return list;
    }

    @Override
    public final void onResult(Object result) {
        FileSharingManager manager = (FileSharingManager) this.owner;
        // The local names follow the swap in the second constructor: fileTypes reads the field
        // targetId, and targetId reads the field fileTypes.
        String fileTypes = this.targetId;
        int keepCount = this.keepCount;
        String targetId = this.fileTypes;
        Integer count = (Integer) result;
        Objects.requireNonNull(manager);
        Logger logger = Logger.instance;
        logger.debug("FileSharingManager", "removeMultipleOlderFiles: number of localUrl exist in DB: " + count + " (fileTypeString = " + fileTypes + ")");
        // count must be non-null. Nothing is removed when it is at or below keepCount.
        if (count.intValue() <= keepCount) {
            return;
        }
        FileRepository fileRepository = ((AppContext) ChatDispatcher.getInstance().owner).fileRepository;
        // For example, 12 stored paths with keepCount 10 give 2, so the query returns the two
        // oldest paths.
        int removeCount = count.intValue() - keepCount;
        Objects.requireNonNull(fileRepository);
        OldFilesCleaner cleaner = new OldFilesCleaner(fileRepository, targetId, fileTypes, removeCount);
        // call() runs directly on the current thread.
        ArrayList oldFiles = (ArrayList) cleaner.call();
        logger.debug("FileSharingManager", "removeMultipleOlderFiles: going to remove older files: " + oldFiles);
        manager.removeFiles(oldFiles, targetId);
    }

    public OldFilesCleaner(FileRepository fileRepository, String targetId, String fileTypes, int limit) {
        this.owner = fileRepository;
        this.targetId = targetId;
        this.fileTypes = fileTypes;
        this.keepCount = limit;
    }

    public OldFilesCleaner(FileSharingManager fileSharingManager, String fileTypes, int keepCount, String targetId) {
        this.owner = fileSharingManager;
        // In this form the string fields are swapped: targetId holds the file type filter, fileTypes the target id
        this.targetId = fileTypes;
        this.keepCount = keepCount;
        this.fileTypes = targetId;
    }
}
