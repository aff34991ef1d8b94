/*
 * Declares the callbacks the messaging core makes to the host app about connection state, errors,
 * token expiry, agent typing and resolved conversations. The nested Broadcasting implementation
 * turns every call except certificate errors into an in-process broadcast, usually with a Bundle
 * of extras. Connection errors are both logged as warnings and broadcast. Certificate errors are
 * only logged.
 */
package app.chat2;

import android.os.Bundle;

import com.evdedex.api.sdk.LPConversationData;

import logging.Logger;
import platform.App;

/**
 * The host app's callbacks from the messaging core.
 */
public interface MessagingListener {
    void onConnectionChanged(boolean connected);

    void onConnectionError(ErrorCode errorCode, String message);

    void onCertificateError(CertificateErrorCode errorCode, String message);

    void onTokenExpired();

    void onAgentTyping(boolean isTyping);

    void onConversationResolved(LPConversationData data);

    /**
     * The default callbacks: each one is logged and sent as an in-process broadcast.
     */
    final class Broadcasting implements MessagingListener {
        @Override
        public void onConnectionChanged(boolean connected) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("connected", connected);
            App.sendBroadcast("LP_ON_CONNECTION_CHANGED", bundle);
        }

        @Override
        public void onConnectionError(ErrorCode errorCode, String message) {
            Logger.instance.warn("Messaging", "connection error " + errorCode + ": " + message);
            Bundle bundle = new Bundle();
            // The constant's name() is sent rather than its toString(), so errorCode must not be
            // null here.
            bundle.putString("error_code", errorCode.name());
            bundle.putString("message", message);
            App.sendBroadcast("LP_ON_ERROR_TYPE_INTENT_ACTION", bundle);
        }

        @Override
        public void onCertificateError(CertificateErrorCode errorCode, String message) {
            // Certificate errors reach no receiver; this warning log is their only trace.
            Logger.instance.warn("Messaging", "connection failure " + errorCode + ": " + message);
        }

        @Override
        public void onTokenExpired() {
            // The overload without a Bundle is used, so this broadcast carries no extras.
            App.sendBroadcast("LP_ON_TOKEN_EXPIRED_INTENT_ACTION");
        }

        @Override
        public void onAgentTyping(boolean isTyping) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_typing", isTyping);
            App.sendBroadcast("LP_ON_AGENT_TYPING_INTENT_ACTION", bundle);
        }

        @Override
        public void onConversationResolved(LPConversationData data) {
            Bundle bundle = new Bundle();
            // Only the conversation id is passed on, and data must be non-null because its field
            // is read directly.
            bundle.putString("conversation_id", data.conversationId);
            App.sendBroadcast("LP_ON_CONVERSATION_RESOLVED_INTENT_ACTION", bundle);
        }
    }
}
