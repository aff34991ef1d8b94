/*
 * Holds one ExecutorFactory shared through a static field, plus fixed keys used as the ids of the
 * welcome dialog and the temporary conversation and dialog.
 */
package messaging;

import executors.ExecutorFactory;

/**
 * Values shared by the messaging layer.
 */
public final class MessagingConstants {
    public static final ExecutorFactory executorFactory = new ExecutorFactory();
    public static final String WELCOME_DIALOG_ID = "KEY_WELCOME_DIALOG_ID";
    public static final String TEMP_DIALOG_ID = "TEMP_DIALOG";
    public static final String TEMP_CONVERSATION_ID = "TEMP_CONVERSATION";
}
