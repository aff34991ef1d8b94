package app.messages.list;

import ams.core.ChatMessage;
import paging.PageHost;

public final class MessageFetchParams extends PageHost {
    public final ChatMessage conversation;
    public final MessagesAsListAdapter holder;
    public final boolean show;
    public final boolean force;

    /**
     * show is taken from callCallback. The adapter and chat message are stored as given, without
     * null checks.
     */
    public MessageFetchParams(MessagesAsListAdapter adapter, ChatMessage conversationShell, boolean callCallback, boolean force) {

        this.holder = adapter;

        this.conversation = conversationShell;

        this.show = callCallback;

        this.force = force;
    }
}
