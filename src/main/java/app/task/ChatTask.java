package app.task;

import app.events.BusEvent;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Represents a chat task.
 */
public abstract class ChatTask extends BusEvent {

	/**
	 * Active task map.
	 */
	public static ConcurrentHashMap activeTasks = new ConcurrentHashMap<>();
	
	/**
	 * The listener to notify in any event.
	 */
	public TaskCallback listener;

	/**
	 * Get the name of the task.
	 */
	public abstract String getTaskName();

	/**
	 * Clears the {@link #activeTasks} map.
	 */
	public final void clearTasks() {
		// The map is static, so clearing it through any task clears it for every task.
		activeTasks.clear();
	}

}
