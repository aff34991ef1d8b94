package app.task;

import app.chat2.DataQueryType;

/**
 * Callback interface for requests and tasks that provide results
 */

public interface ResultListener {

	/**
	 * Triggered on successful completion of the task.
	 */
	void onComplete();

	/**
	 * Triggered on failed completion of the task.
	 */
	void onFailure(DataQueryType type, Throwable e);

	/**
	 * Same as {@link #onComplete()}.
	 */
	default void onTaskSuccess() {
		onComplete();
	}

	/**
	 * Same as {@link #onFailure}.
	 */
	default void onQueryError(DataQueryType type, Throwable e) {
		onFailure(type, e);
	}

	/**
	 * Same as {@link #onFailure}.
	 */
	default void onTaskError(DataQueryType type, Throwable e) {
		onFailure(type, e);
	}
}
