package app.conversation;

/**
 * Host callbacks. EmptyConversationListener implements all of them as no-ops.
 */
public interface ConversationListener {
    void onAgentDetailsChanged(String str, String str2);

    void onAgentUpdated(boolean z, String str);

    void onConversationChanged(boolean z, String str);

    void onConversationIdSet(String str);

    void onFormReceived(FeedbackHost feedbackHost);

    void onTypingChanged(boolean z);

    void setInputEnabled(boolean z);

    void setProgressVisible(boolean z);

    void setSubmitEnabled(boolean z);

    void showFragment(boolean z, FeedbackHost feedbackHost);
}
