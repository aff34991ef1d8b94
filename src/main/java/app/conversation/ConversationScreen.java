package app.conversation;

/**
 * A conversation screen a confirmation dialog acts on (messaging.ui.DialogClickListener): current
 * is the conversation it shows, null until one is made; createDefault() makes the screen's default
 * one and onConfirmed() carries out what the user confirmed.
 */
public abstract class ConversationScreen {
    public Object current;

    public abstract void createDefault();

    public abstract void onConfirmed();
}
