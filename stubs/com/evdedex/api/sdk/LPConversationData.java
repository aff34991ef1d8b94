// Stand-in for the chat vendor SDK's LPConversationData: a conversation as told to the host app.
package com.evdedex.api.sdk;

import model.CloseReason;

/**
 * A conversation as reported to the host app: its id and why it was closed.
 */
public final class LPConversationData {
    public final String conversationId;
    public CloseReason closeReason;

    public LPConversationData(String conversationId) {
        this.conversationId = conversationId;
    }
}
