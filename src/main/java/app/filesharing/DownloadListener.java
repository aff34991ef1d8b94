/*
 * Receives the end of one file download: success, or its failure cause.
 */
package app.filesharing;

public interface DownloadListener {
    void onComplete();

    void onFailure(Throwable error);
}
