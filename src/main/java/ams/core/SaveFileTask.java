package ams.core;

import app.attachment.LoadStatus;
import app.callback.ResultHandler;

/**
 * Stores where a downloaded file now is (kind 0): the file row gets its local path and the
 * completed status. Answers the path.
 */
public final class SaveFileTask implements ResultHandler {
    public final FileRepository fileRepository;
    public final String filePath;
    public final long rowId;
    public final int kind;

    public SaveFileTask(FileRepository fileRepository, String filePath, long rowId, int kind) {
        this.fileRepository = fileRepository;
        this.filePath = filePath;
        this.rowId = rowId;
        this.kind = kind;
    }

    @Override
    public Object call() {
        fileRepository.updateLocalUrl(rowId, filePath);
        fileRepository.updateLoadStatus(rowId, LoadStatus.COMPLETED.ordinal());
        return filePath;
    }
}
