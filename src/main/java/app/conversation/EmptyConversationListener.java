/*
 * Implements every ConversationListener method with an empty body, so any call made through it,
 * including showFragment and onConversationIdSet, has no effect.
 */
package app.conversation;

/**
 * Holds no fields, so a single instance can be shared by any number of callers.
 */
public final class EmptyConversationListener implements ConversationListener {
    @Override
    public final void setAgentDetails(String str, String str2) {
    }

    @Override
    public final void onFormStateChanged(boolean z, String str) {
    }

    @Override
    public final void onFormResult(boolean z, String str) {
    }

    @Override
    public final void onAgentDetailsChanged(String str) {
    }

    @Override
    public final void onConversationIdSet(String conversationId) {
    }

    @Override
    public final void onFormReceived(FeedbackHost feedbackHost) {
    }

    @Override
    public final void onTransferStateChanged(boolean z) {
    }

    @Override
    public final void setInputEnabled(boolean z) {
    }

    @Override
    public final void setProgressVisible(boolean z) {
    }

    @Override
    public final void setSubmitEnabled(boolean z) {
    }

    @Override
    public final void showFragment(boolean z, FeedbackHost feedbackHost) {
    }
}
