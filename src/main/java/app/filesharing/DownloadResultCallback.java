/*
 * Routes network results for three uses chosen by kind. Kind 0 is the file-body download started
 * by startSwiftDownload. Kind 1 is the URL request made by requestDownloadUrl with fromSwift true.
 * Any other value handles the reply to a cancel co-browse request. For kinds 0 and 1, target is a
 * FileDownloadTask, and results are ignored once that task's status is FAILED, so a failure is
 * reported only once. A successful URL result starts the body download, and a successful body
 * download writes the file and records it.
 */
package app.filesharing;

import android.net.Uri;
import android.text.TextUtils;

import ams.core.FileRepository;
import ams.core.SaveFileTask;

import com.evdedex.messaging.background.DownloadFileTask$SwiftException;

import app.callback.Deferred;

import infra.RequestCallback;

import logging.Logger;

import app.chat2.AppContext;
import app.chat2.ChatDispatcher;

import platform.App;

import responses.ResponseMap;

import text.StringUtils;

import app.dispatch.TaskDispatcher;

import java.util.Objects;

public final class DownloadResultCallback implements RequestCallback {
    public final Object target;
    public final int kind;

    /**
     * Kind 1 passes a token-expired exception through unwrapped, so onDownloadFailed can route it
     * to re-authentication. Other URL errors are wrapped in a plain Exception with a prefixed
     * message. Kind 0 errors are wrapped in DownloadFileTask$SwiftException.
     */
    public final void handleFailure(Exception exception) {
        switch (this.kind) {
            case 0:
                if (!FileDownloadTask.isFailed((FileDownloadTask) this.target)) {
                    Logger.instance.warn("DownloadFileTask", "failed to Download from swift ", exception);
                    ((FileDownloadTask) this.target).onDownloadFailed(new DownloadFileTask$SwiftException(exception));
                    return;
                }
                return;
            case 1:
                if (!FileDownloadTask.isFailed((FileDownloadTask) this.target)) {
                    if (App.isTokenExpired(exception)) {
                        ((FileDownloadTask) this.target).onDownloadFailed(exception);
                        return;
                    } else {
                        ((FileDownloadTask) this.target).onDownloadFailed(new Exception(StringUtils.builder("failed to generate url. ").append(exception.toString()).toString()));
                        return;
                    }
                } else {
                    return;
                }
            default:
                // A failed cancel request is only logged, and a null exception is ignored.
                if (exception != null) {
                    Logger.instance.error("CoBrowseManager", 345, "Failed to send cancel CoBrowse request.", exception);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onError(Throwable error) {
        // Every kind forwards to handleFailure. error must be an Exception for the cast.
        switch (this.kind) {
            case 0:
                handleFailure((Exception) error);
                return;
            case 1:
                handleFailure((Exception) error);
                return;
            default:
                handleFailure((Exception) error);
                return;
        }
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.kind) {
            case 0:
                byte[] bytes = (byte[]) result;
                if (!FileDownloadTask.isFailed((FileDownloadTask) this.target)) {
                    Logger.instance.debug(StringUtils.builder("DownloadFileTask").append(Thread.currentThread()).toString(), "Downloading from swift succeeded! saving file");
                    // The subclass writes the bytes and returns the path, which SaveFileTask
                    // stores on the file's row. A TaskDispatcher holding this callback and the
                    // path receives that task's result.
                    String filePath = ((FileDownloadTask) this.target).writeToFile(bytes);
                    FileRepository fileRepository = ((AppContext) ChatDispatcher.getInstance().owner).fileRepository;
                    long rowId = ((FileDownloadTask) this.target).fileRowId;
                    Objects.requireNonNull(fileRepository);
                    Deferred deferred = new Deferred(new SaveFileTask(fileRepository, filePath, rowId, 0));
                    deferred.listener = new TaskDispatcher(this, filePath, 1);
                    deferred.execute();
                    return;
                }
                return;
            case 1:
                // The local path and the repository's local URL are updated before the failure
                // check, so they change even for a failed task.
                Uri uri = (Uri) result;
                ((FileDownloadTask) this.target).fileName = uri.getPath();
                ((AppContext) ChatDispatcher.getInstance().owner).fileRepository.updateLocalUrl(((FileDownloadTask) this.target).fileRowId, ((FileDownloadTask) this.target).fileName);
                // For a task that has not failed, the URI goes into fileInfo.url, which
                // startSwiftDownload reads as the address along with fileName set above. The
                // response map passed is null.
                if (!FileDownloadTask.isFailed((FileDownloadTask) this.target)) {
                    ((FileDownloadTask) this.target).fileInfo.url = uri.toString();
                    ResponseMap responseMap = null;
                    FileDownloadTask.startSwiftDownload((FileDownloadTask) this.target, responseMap);
                    return;
                }
                return;
            default:
                // Only a null or empty response is logged. Any other text is accepted without
                // action.
                if (TextUtils.isEmpty((String) result)) {
                    Logger.instance.warn("CoBrowseManager", 345, "Received empty response from server for cancel cobrowse");
                    return;
                }
                return;
        }
    }

    /**
     * kind picks the branch in every method. target must be a FileDownloadTask for kinds 0 and 1.
     */
    public DownloadResultCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
