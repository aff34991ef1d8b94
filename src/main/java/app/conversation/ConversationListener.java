/*
 * Callbacks that a conversation screen uses to report agent details and form and transfer state,
 * and to drive input, progress, submit and fragment display in its host.
 */
package app.conversation;

public interface ConversationListener {
    void setAgentDetails(String str, String str2);

    void onFormStateChanged(boolean z, String str);

    void onFormResult(boolean z, String str);

    void onAgentDetailsChanged(String str);

    /** The conversation shown got its id (null once none is shown). */
    void onConversationIdSet(String conversationId);

    void onFormReceived(FeedbackHost feedbackHost);

    void onTransferStateChanged(boolean z);

    void setInputEnabled(boolean z);

    void setProgressVisible(boolean z);

    void setSubmitEnabled(boolean z);

    void showFragment(boolean z, FeedbackHost feedbackHost);
}
