package com.evtario.sportpesa.authmodule.data.models;

/**
 * One identity document in an upload: its slot id (0 and 1 the ID document, 2 the proof of
 * address), the file as Base64, its name, size in bytes, MIME type and the document type code.
 */
public class FileRequest {
    private final int id;
    private final String content;
    private final String fileName;
    private final String fileSize;
    private final String mimeType;
    private final String documentType;

    public FileRequest(int id, String content, String fileName, String fileSize, String mimeType, String documentType) {
        this.id = id;
        this.content = content;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.mimeType = mimeType;
        this.documentType = documentType;
    }

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getDocumentType() {
        return documentType;
    }
}
