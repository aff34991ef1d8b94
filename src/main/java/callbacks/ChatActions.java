package callbacks;

import app.chat2.ErrorReason;
import app.chat2.TaskErrorType;
import events.ChatEvent;
import permissions.PermissionType;

import com.evdedex.api.sdk.LPConversationData;
import com.evdedex.messaging.model.AgentData;

/**
 * What the host app hears about the chat: conversation and agent changes, CSAT (feedback) steps,
 * permission requests and denials, connection and typing changes, links and errors. The callback
 * ChatDispatcher implements it and hands each event to the host's implementation (its owner) on
 * the main thread.
 */
public interface ChatActions {

    void onTaskFailed(TaskErrorType type, String message);

    void onErrorReported(ErrorReason reason, String message);

    void onConversationDataReceived(LPConversationData data);

    void onConversationDataChanged(LPConversationData data);

    void onAuthenticationExpired();

    void onUserSessionExpired();

    void onMarkedUrgent();

    void onMarkedNormal();

    void onChatEvent(ChatEvent event);

    void onFeedbackSubmitted(String value);

    void onFeedbackShown();

    void onFeedbackDismissed();

    void onFeedbackSkipped();

    void onAgentDetailsReceived(AgentData data);

    void onAgentChanged(AgentData data);

    void onAgentAvatarClicked();

    /** A permission the chat asked for was refused; doNotShowAgain when it was refused for good. */
    void onPermissionResult(PermissionType permission, boolean doNotShowAgain);

    /** The chat is about to ask for a permission the app does not hold yet. */
    void onPermissionRequested(PermissionType permission);

    void onPermissionDenied(PermissionType permission, boolean doNotShowAgain);

    void onUserActionOnPreventedPermission(PermissionType permission);

    void onBadgeUpdated(String value, int count);

    void onChatScreenOpened();

    void onChatScreenClosed();

    void onAgentTypingChanged(boolean typing);

    void onConnectionStateChanged(boolean connected);

    void onOfflineHoursChanged(boolean offline);

    void onLinkOpened(String url);

    void onStructuredContentLinkClicked(String link);

    void onFormSubmitted(String formId, int status);
}
