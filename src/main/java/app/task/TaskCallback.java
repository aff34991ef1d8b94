package app.task;

import app.chat2.CertificateErrorCode;
import app.chat2.ErrorCode;
import app.credentials.Credentials;

/**
 * Callback interface to update the calling entity with task states.
 * @see ChatTask
 */
public interface TaskCallback {

	/**
	 * Triggered on successful completion of the task.
	 */
	void onSuccess();

	/**
	 * Triggered on failed completion of the task.
	 */
	void onFailure(Credentials credentials, Exception e);

	/**
	 * Triggered when the task changes state.
	 */
	void onStateChanged(boolean success);

	/**
	 * Triggered with error specific information from the running task.
	 * @param errorCode The error general code.
	 * @param certificateErrorCode The specific error code.
	 */
	void onError(ErrorCode errorCode, CertificateErrorCode certificateErrorCode, Exception e);

	/**
	 * Same as {@link #onSuccess()}.
	 */
	default void onTaskSuccess() {
		onSuccess();
	}

	/**
	 * Same as {@link #onError}.
	 */
	default void onTaskError(ErrorCode errorCode, CertificateErrorCode certificateErrorCode, Exception e) {
		onError(errorCode, certificateErrorCode, e);
	}
}
