package files;

import java.util.Locale;

/**
 * The kinds of files the chat shares, with their extensions and MIME types. eventType is the
 * kind's group: 0 images, 1 documents, 2 voice, -1 unknown. Stored (by name) with each file row.
 * The four documents come first: rows pick their thumbnails by ordinals 0 to 3.
 */
public enum FileSharingType {
    PDF(1, "application/pdf", "pdf"),
    DOCX(1, "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "docx", "doc"),
    PPTX(1, "application/vnd.openxmlformats-officedocument.presentationml.presentation", "pptx", "ppt"),
    XLSX(1, "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "xlsx", "xls"),
    IMAGE(0, "image/*", "jpg", "jpeg", "png", "gif", "webp", "bmp"),
    VOICE(2, "audio/mp4", "m4a", "mp4", "3gp", "aac", "amr", "ogg", "wav"),
    UNKNOWN(-1, "application/octet-stream");

    public final int eventType;
    public final String mimeType;
    public final String[] extensions;

    FileSharingType(int eventType, String mimeType, String... extensions) {
        this.eventType = eventType;
        this.mimeType = mimeType;
        this.extensions = extensions;
    }

    /** The kind of a file extension (with or without a leading dot), UNKNOWN when none. */
    public static FileSharingType fromValue(String extension) {
        if (extension == null) {
            return UNKNOWN;
        }
        String ext = extension.toLowerCase(Locale.US);
        if (ext.startsWith(".")) {
            ext = ext.substring(1);
        }
        for (FileSharingType type : values()) {
            for (String candidate : type.extensions) {
                if (candidate.equals(ext)) {
                    return type;
                }
            }
        }
        return UNKNOWN;
    }

    /** The kind of a file name or path, by its extension. */
    public static FileSharingType fromName(String name) {
        if (name == null) {
            return UNKNOWN;
        }
        int dot = name.lastIndexOf('.');
        return fromValue(dot >= 0 ? name.substring(dot + 1) : name);
    }

    /** The kind of a MIME type ("image/png" is IMAGE, "audio/..." is VOICE). */
    public static FileSharingType fromMimeType(String mimeType) {
        if (mimeType == null) {
            return UNKNOWN;
        }
        String mime = mimeType.toLowerCase(Locale.US);
        if (mime.startsWith("image/")) {
            return IMAGE;
        }
        if (mime.startsWith("audio/")) {
            return VOICE;
        }
        for (FileSharingType type : values()) {
            if (type.mimeType.equals(mime)) {
                return type;
            }
        }
        return fromValue(mime.substring(mime.lastIndexOf('/') + 1));
    }
}
