package app.task;

import java.util.ArrayList;
import java.util.HashMap;

import ams.core.ActiveDialog;
import ams.core.Conversation;
import ams.core.ConversationStore;
import app.callback.Deferred;
import app.chat2.AppContext;
import app.chat2.ChatDispatcher;
import app.dispatch.TaskDispatcher;
import logging.Logger;

/**
 * Fetches a conversation's messages again from the server (after it was closed, or when its
 * stored messages are masked): each of its dialogs is synced from the first message.
 */
public final class ConversationRefresher {
    /** Conversations waiting for their dialogs to be known, by conversation id. */
    public static HashMap pendingConversations = new HashMap();
    /** The conversation a dialog's refresh was asked for, by dialog id. */
    public static HashMap dialogRequests = new HashMap();
    /** Whether a dialog's refresh finished, by dialog id. */
    public static HashMap requestStatusMap = new HashMap();
    /** Conversations whose dialogs were not found, by conversation id. */
    public static HashMap missingDialogs = new HashMap();

    public final AppContext appContext;
    public final Manager manager = new Manager();

    public ConversationRefresher(AppContext appContext) {
        this.appContext = appContext;
    }

    public ConversationRefresher(ConversationStore store) {
        this(store.services);
    }

    /**
     * Looks up the conversation's stored dialogs and fetches them.
     */
    public final void refresh(Conversation conversation) {
        Deferred deferred = appContext.dialogStore.queryByConversation(conversation.conversationId);
        deferred.listener = new TaskDispatcher(this, conversation, 5);
        deferred.execute();
    }

    public final void refresh(Conversation conversation, ArrayList dialogs) {
        if (conversation == null) {
            return;
        }
        if (dialogs == null || dialogs.isEmpty()) {
            missingDialogs.put(conversation.conversationId, conversation);
            return;
        }
        fetchConversation(conversation, dialogs, true, false);
    }

    /**
     * Syncs each dialog of the conversation from its first message.
     */
    public final void fetchConversation(Conversation conversation, ArrayList dialogs, boolean fromStart, boolean notify) {
        for (Object item : dialogs) {
            ActiveDialog dialog = (ActiveDialog) item;
            Logger.instance.debug("FetchConversationManager", "fetching dialog " + dialog.dialogId + " of " + conversation.conversationId);
            synchronized (dialogRequests) {
                dialogRequests.put(dialog.dialogId, conversation.conversationId);
                requestStatusMap.put(dialog.dialogId, Boolean.FALSE);
            }
            int from = fromStart ? 0 : dialog.lastServerSequence + 1;
            appContext.subscriptionManager.syncDialog(appContext, conversation.brandId, conversation.conversationId,
                    dialog.dialogId, from, notify);
        }
    }

    public static ConversationRefresher forCurrent() {
        return new ConversationRefresher((AppContext) ChatDispatcher.getInstance().owner);
    }

    /**
     * The refreshes waiting to be sent.
     */
    public static final class Manager {
        public final Queue queue = new Queue();
    }

    /**
     * Work put off until it can be done; flush runs it.
     */
    public static final class Queue {
        public final ArrayList<Runnable> pending = new ArrayList<>();

        public final synchronized void add(Runnable runnable) {
            pending.add(runnable);
        }

        public final void flush() {
            ArrayList<Runnable> work;
            synchronized (this) {
                work = new ArrayList<>(pending);
                pending.clear();
            }
            for (Runnable runnable : work) {
                runnable.run();
            }
        }
    }
}
