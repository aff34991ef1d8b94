package app.constants;

import app.concurrent.ExecutorFactory;

/**
 * Constants related to chat.
 */
public abstract class ChatConstants {
	/**
	 * Shared instance created with the default arguments.
	 */
	public static final ExecutorFactory defaultOptions = new ExecutorFactory(null, 28);

	/**
	 * Reads structured content JSON into its elements.
	 */
	public static final structuredcontent.ElementParser actionParser = new structuredcontent.ElementParser();
}
