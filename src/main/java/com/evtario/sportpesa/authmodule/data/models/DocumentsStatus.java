package com.evtario.sportpesa.authmodule.data.models;

/**
 * The identity check state of an account: whether it is verified, whether new documents may be
 * sent and how many sent ones wait for review.
 */
public class DocumentsStatus {
    private boolean verified;
    private boolean uploadEnabled;
    private int pending;

    public boolean isVerified() {
        return verified;
    }

    public boolean isUploadEnabled() {
        return uploadEnabled;
    }

    public int getPending() {
        return pending;
    }
}
