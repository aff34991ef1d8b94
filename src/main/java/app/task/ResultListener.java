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

}
