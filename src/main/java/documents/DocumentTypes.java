package documents;

import files.FileSharingType;

/** The shared file kinds shown as documents, each with its own thumbnail (pdf, docx, pptx, xlsx). */
public final class DocumentTypes {
    private DocumentTypes() {
    }

    public static boolean isSupported(FileSharingType type) {
        return type == FileSharingType.PDF || type == FileSharingType.DOCX
                || type == FileSharingType.PPTX || type == FileSharingType.XLSX;
    }
}
