/*
 * Turns every ChatActions event into one log line and one broadcast through the shared report
 * helper, so all events have the same output shape. The broadcast action is LP_ON_ plus a fixed
 * event name that often differs from the method name: onConversationDataChanged sends
 * LP_ON_CONVERSATION_RESOLVED and the feedback methods send CSAT names. Methods with several
 * arguments join them with spaces into one value string.
 */
package callbacks;

import android.os.Bundle;

import app.chat2.ErrorReason;
import app.chat2.TaskErrorType;
import events.ChatEvent;
import logging.Logger;
import permissions.PermissionType;
import platform.App;

import com.evdedex.api.sdk.LPConversationData;
import com.evdedex.messaging.model.AgentData;

/**
 * The chat callbacks used while the host app registers none: each event is logged and sent as an
 * in-app broadcast named after it (LP_ON_ followed by the event), with its value when it has one.
 */
public final class EmptyCallback implements ChatActions {
    private static final String TAG = "ChatCallbacks";

    /**
     * For onBadgeUpdated("chat", 3) the value is "chat 3", the log reads UNREAD_COUNT: chat 3 and
     * the action is LP_ON_UNREAD_COUNT; a null value logs only the event name.
     */
    private static void report(String event, String value) {
        Logger.instance.debug(TAG, event + (value != null ? ": " + value : ""));
        Bundle bundle = new Bundle();
        // The value extra is left out only when value is null, so a receiver must read a missing
        // extra as no value.
        if (value != null) {
            bundle.putString("value", value);
        }
        // A receiver registered for one of these actions needs the exact string, so changing an
        // event name stops it matching.
        App.sendBroadcast("LP_ON_" + event, bundle);
    }

    @Override
    public void onTaskFailed(TaskErrorType type, String message) {
        // String concatenation never yields null, so a null type or message still sends a value,
        // written as the text null.
        report("TASK_FAILED", type + " " + message);
    }

    @Override
    public void onErrorReported(ErrorReason reason, String message) {
        report("ERROR", reason + " " + message);
    }

    @Override
    public void onConversationDataReceived(LPConversationData data) {
        // Null data sends no value; otherwise the conversation id is sent, and that id may itself
        // be null.
        report("CONVERSATION_STARTED", data != null ? data.conversationId : null);
    }

    @Override
    public void onConversationDataChanged(LPConversationData data) {
        report("CONVERSATION_RESOLVED", data != null ? data.conversationId : null);
    }

    @Override
    public void onAuthenticationExpired() {
        report("TOKEN_EXPIRED", null);
    }

    @Override
    public void onUserSessionExpired() {
        report("USER_EXPIRED", null);
    }

    @Override
    public void onMarkedUrgent() {
        report("CONVERSATION_MARKED_URGENT", null);
    }

    @Override
    public void onMarkedNormal() {
        report("CONVERSATION_MARKED_NORMAL", null);
    }

    @Override
    public void onChatEvent(ChatEvent event) {
        // String.valueOf turns a null event into the text null, so this event always carries a
        // value extra.
        report("CHAT_EVENT", String.valueOf(event));
    }

    @Override
    public void onFeedbackSubmitted(String value) {
        report("CSAT_SUBMITTED", value);
    }

    @Override
    public void onFeedbackShown() {
        report("CSAT_LAUNCHED", null);
    }

    @Override
    public void onFeedbackDismissed() {
        report("CSAT_DISMISSED", null);
    }

    @Override
    public void onFeedbackSkipped() {
        report("CSAT_SKIPPED", null);
    }

    @Override
    public void onAgentDetailsReceived(AgentData data) {
        report("AGENT_DETAILS", String.valueOf(data));
    }

    @Override
    public void onAgentChanged(AgentData data) {
        report("AGENT_CHANGED", String.valueOf(data));
    }

    @Override
    public void onAgentAvatarClicked() {
        report("AGENT_AVATAR_TAPPED", null);
    }

    @Override
    public void onPermissionResult(PermissionType permission, boolean doNotShowAgain) {
        // Sends the permission and the flag as one string, the permission followed by true or
        // false.
        report("PERMISSION_RESULT", permission + " " + doNotShowAgain);
    }

    @Override
    public void onPermissionRequested(PermissionType permission) {
        report("PERMISSION_REQUESTED", String.valueOf(permission));
    }

    @Override
    public void onPermissionDenied(PermissionType permission, boolean doNotShowAgain) {
        report("USER_DENIED_PERMISSION", permission + " " + doNotShowAgain);
    }

    @Override
    public void onUserActionOnPreventedPermission(PermissionType permission) {
        report("USER_ACTION_ON_PREVENTED_PERMISSION", String.valueOf(permission));
    }

    @Override
    public void onBadgeUpdated(String value, int count) {
        report("UNREAD_COUNT", value + " " + count);
    }

    @Override
    public void onChatScreenOpened() {
        report("CONVERSATION_FRAGMENT_OPENED", null);
    }

    @Override
    public void onChatScreenClosed() {
        report("CONVERSATION_FRAGMENT_CLOSED", null);
    }

    @Override
    public void onAgentTypingChanged(boolean typing) {
        report("AGENT_TYPING", String.valueOf(typing));
    }

    @Override
    public void onConnectionStateChanged(boolean connected) {
        report("CONNECTION_CHANGED", String.valueOf(connected));
    }

    @Override
    public void onOfflineHoursChanged(boolean offline) {
        report("OFFLINE_HOURS", String.valueOf(offline));
    }

    @Override
    public void onLinkOpened(String url) {
        report("LINK_OPENED", url);
    }

    @Override
    public void onStructuredContentLinkClicked(String link) {
        report("STRUCTURED_CONTENT_LINK_CLICKED", link);
    }

    @Override
    public void onFormSubmitted(String formId, int status) {
        // formId and status are joined with a space, and status is written as its decimal number.
        report("FORM_SUBMITTED", formId + " " + status);
    }
}
