package fenratec;

import java.util.List;

/** Uploads crash/error reports to the Fenratec service; told when an upload fails. */
public interface ReportUploader {
    void onUploadFailed(List reports, Throwable error);
}
