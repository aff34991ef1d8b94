package upload;

import mvp.MessageView;

/**
 * The verify-identity screen as the upload presenter drives it.
 */
public interface UploadView extends MessageView {
    /** Whether documents may be added (false while a check of earlier ones is pending). */
    void setUploadEnabled(boolean value);

    void onFilesSaved();
}
