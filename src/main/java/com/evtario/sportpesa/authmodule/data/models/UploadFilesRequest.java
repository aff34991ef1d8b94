package com.evtario.sportpesa.authmodule.data.models;

import java.util.ArrayList;
import java.util.List;

/**
 * The identity documents sent for review in one request, with the user id and session token.
 */
public class UploadFilesRequest {
    private String userId;
    private String token;
    private final List<FileRequest> files = new ArrayList<>();

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public List<FileRequest> getFiles() {
        return files;
    }

    public void addFile(FileRequest file) {
        files.add(file);
    }
}
