package app.uploadparams;

/**
 * Upload parameters of a stored file message sent again (a voice file): fileType and preview are
 * handed on to the file's message command.
 */
public class FileUploadParams extends UploadParams {
    public long fileType;
    public String preview;
}
