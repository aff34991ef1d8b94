// Stand-in for Firebase Crashlytics (CrashlyticsReport.FilesPayload.File.Builder: one file of a report).
package files;

/** Builds one file of a crash report: its name and its bytes, both required. */
public final class PendingDepositHandler {
    private String filename;
    private byte[] contents;

    public PendingDepositHandler setFilename(String filename) {
        if (filename == null) {
            throw new NullPointerException("Null filename");
        }
        this.filename = filename;
        return this;
    }

    public PendingDepositHandler setContents(byte[] contents) {
        if (contents == null) {
            throw new NullPointerException("Null contents");
        }
        this.contents = contents;
        return this;
    }

    public Entry build() {
        String missing = "";
        if (filename == null) {
            missing += " filename";
        }
        if (contents == null) {
            missing += " contents";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new Entry(filename, contents);
    }

    /** A report's file. */
    public static final class Entry {
        public final String filename;
        public final byte[] contents;

        Entry(String filename, byte[] contents) {
            this.filename = filename;
            this.contents = contents;
        }
    }
}
