package sharing;

/**
 * A shared file as the transfer tasks see it: its brand and conversation target, its id on the
 * file storage (the relative path), its local name and MIME type, its row in the files table
 * (-1 when it has none yet), the time of its message, the storage URL once known and the request
 * headers for that URL (binding).
 */
public final class FileInfo {
    public Object brandId;
    public String targetId;
    public String fileId;
    public String fileName;
    public String mimeType;
    public long rowId = -1L;
    public long startTime;
    public Object url;
    public Object binding;

    public FileInfo(String brandId, String targetId, String fileId, String fileName, String mimeType, long rowId, long startTime) {
        this.brandId = brandId;
        this.targetId = targetId;
        this.fileId = fileId;
        this.fileName = fileName;
        this.mimeType = mimeType;
        this.rowId = rowId;
        this.startTime = startTime;
    }
}
