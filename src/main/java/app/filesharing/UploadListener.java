/*
 * Receives the end of one file upload: sent, or failed with its cause.
 */
package app.filesharing;

public interface UploadListener {
    void onSent();

    void onSendFailed(Throwable error);
}
