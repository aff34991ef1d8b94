package media;

/**
 * The file extensions the chat treats as images, documents and voice recordings.
 */
public final class ViewFinder {
    public static final String[] imageExtensions = {"jpg", "jpeg", "png", "gif", "webp", "heic"};
    public static final String[] documentExtensions = {"pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "csv"};
    public static final String[] voiceExtensions = {"m4a", "mp3", "aac", "ogg", "wav", "amr", "3gp"};
}
