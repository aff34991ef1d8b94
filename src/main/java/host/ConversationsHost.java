package host;

/** An activity hosting the conversation screen that wants to know when the chat connects or drops. */
public interface ConversationsHost {
    void onConnectionChanged(boolean connected);
}
