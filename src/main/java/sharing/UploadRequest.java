package sharing;

/** A file upload the file sharing manager tracks, known by its request id. */
public interface UploadRequest {
    String getRequestId();
}
