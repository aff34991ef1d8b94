package app.messages.list;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateFormat;

import ams.core.ChatMessage;
import ams.core.Conversation;
import ams.core.ConversationRepository;
import ams.core.FullMessageRow;
import ams.core.HistoryRequest;
import ams.core.MessageStatus;
import ams.core.MessageType;
import app.callback.Deferred;
import app.chat2.AppContext;
import app.chat2.ChatDispatcher;
import app.conversation.ConversationCallback;
import app.dispatch.SyncRunnable;
import app.ui.color.GradientColorHolder;
import crypto.EncryptionVersion;
import logging.Logger;
import platform.App;

import com.evdedex.infra.messaging_ui.uicomponents.list.ChatMessageListRecyclerView;
import com.evdedex.infra.model.LPWelcomeMessage;
import com.evdedex.infra.model.MessageOption;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Holds the rows of the conversation list for one brand and keeps them in order: the first page
 * from the database, older pages while the user scrolls up, new and updated messages, the welcome
 * message, date headers, loading rows and the unread indicator. The adapter reads its rows from
 * here; every change of the rows runs on the main thread (postRunnable) and is reported to the
 * adapter by the method that made it.
 */
public final class MessagesAsListLoader {

    /** Rows read from the database per page. */
    public static final int PAGE_SIZE = 50;
    /** How close to the top (in rows) the first visible row must be before an older page loads. */
    public static final int LOAD_MORE_THRESHOLD = 5;
    /** Server sequence of the welcome message row. */
    public static final int WELCOME_SEQUENCE = -4;
    /** Server sequence of an outbound campaign (outbound welcome) row. */
    public static final int OUTBOUND_SEQUENCE = -5;
    public static final String WELCOME_DIALOG_ID = "KEY_WELCOME_DIALOG_ID";

    public final ArrayList<FullMessageRow> items = new ArrayList<>();
    public final WeakReference<ChatMessageListRecyclerView> viewRef;
    public final MessagesAsListAdapter adapter;
    public final String brandId;
    public final ConversationRepository messageStore;
    public final HistoryLoadState historyState;
    public final GradientColorHolder dateFormatter;
    public final HashMap<String, String> agentAvatarCache = new HashMap<>();
    public final WelcomeHelper welcomeMessageHelper = new WelcomeHelper();
    /** Listens to the message store for this list; its owner is this loader. */
    public final ChatDispatcher dispatcher;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public ConversationCallback updateHandler;

    /** Index of the unread indicator row, -1 when there is none. */
    public int unreadIndex = -1;
    public FullMessageRow unreadItem;
    public int unreadCount;
    /** When this list opened; the agent's messages sent before it and not read yet are unread. */
    public final long openedAt = System.currentTimeMillis();
    /** Event ids of the messages the unread marker counts. */
    public final HashSet<String> markedUnread = new HashSet<>();

    public boolean isLoadingOld;
    public boolean historyFinished;
    public boolean initialLoadPending = true;
    public boolean oldMessagesAdded;
    public boolean scrollDownIndicatorEnabled;
    public boolean connected;

    public MessagesAsListLoader(ChatMessageListRecyclerView view, MessagesAsListAdapter adapter, String brandId) {
        this.viewRef = new WeakReference<>(view);
        this.adapter = adapter;
        this.brandId = brandId;
        AppContext appContext = (AppContext) ChatDispatcher.getInstance().owner;
        this.messageStore = appContext.messageStore;
        this.historyState = new HistoryLoadState(this);
        this.dateFormatter = new GradientColorHolder(view.getContext());
        this.dispatcher = new ChatDispatcher(this);
        this.messageStore.messagesListener = this.dispatcher;
    }

    /**
     * Reads the first page of this brand's messages; the store hands them to onDialogsLoaded of
     * this loader's dispatcher.
     */
    public final void loadInitialMessages() {
        Logger.instance.debug("MessagesAsListLoader", "loadInitialMessages for brand " + brandId);
        initialLoadPending = true;
        App.runAsync(new SyncRunnable(messageStore, brandId, PAGE_SIZE));
    }

    /////////////// THREADING ////////////////

    public final void postRunnable(Runnable runnable) {
        ChatMessageListRecyclerView view = viewRef.get();
        if (view != null) {
            view.post(runnable);
        } else {
            mainHandler.post(runnable);
        }
    }

    /////////////// ROWS ////////////////

    public final int getItemCount2() {
        return items.size();
    }

    public final FullMessageRow getItem(int position) {
        if (position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    public final MessageType getItemType(FullMessageRow row) {
        return row == null || row.messagingChatMessage == null ? null : row.messagingChatMessage.messageType;
    }

    public final void insertItem(FullMessageRow row, int index, String reason, Bundle extras) {
        Logger.instance.debug("MessagesAsListLoader", reason + ": insert at " + index);
        int position = Math.max(0, Math.min(index, items.size()));
        items.add(position, row);
        if (unreadIndex != -1 && position <= unreadIndex && row != unreadItem) {
            unreadIndex++;
        }
    }

    public final void insertItems(int index, List<FullMessageRow> rows, String reason) {
        Logger.instance.debug("MessagesAsListLoader", reason + ": insert " + rows.size() + " rows at " + index);
        items.addAll(Math.max(0, Math.min(index, items.size())), rows);
    }

    public final FullMessageRow removeItem(int index, String reason) {
        if (index < 0 || index >= items.size()) {
            Logger.instance.warn("MessagesAsListLoader", reason + ": no row at " + index);
            return null;
        }
        Logger.instance.debug("MessagesAsListLoader", reason + ": remove at " + index);
        return items.remove(index);
    }

    /** Date header callback: a header row was inserted at index. */
    public final void addItem(int index, FullMessageRow row) {
        int position = Math.max(0, Math.min(index, items.size()));
        items.add(position, row);
        adapter.notifyItemInserted(position);
    }

    /** Date header callback: a header row moved from one index to another. */
    public final void moveItem(int from, int to) {
        if (from < 0 || from >= items.size() || to < 0 || to >= items.size() || from == to) {
            return;
        }
        FullMessageRow row = items.remove(from);
        items.add(to, row);
        adapter.notifyItemMoved(from, to);
    }

    /** Replaces the message of the row at index and rebinds it. */
    public final void updateItem(int index, ChatMessage message, boolean keepRowId) {
        FullMessageRow row = getItem(index);
        if (row == null) {
            return;
        }
        long rowId = row.messagingChatMessage.rowId;
        row.messagingChatMessage = message;
        if (keepRowId && message.rowId <= 0) {
            message.rowId = rowId;
        }
        adapter.onMessageUpdated(index, null);
    }

    public final void refreshView() {
        ChatMessageListRecyclerView view = viewRef.get();
        if (view != null) {
            view.U();
        }
    }

    public final void notifyDecorations() {
        dateFormatter.updateDateHeaders(items, this);
        refreshView();
    }

    public final boolean isItemVisible(int position) {
        int first = adapter.getFirstVisiblePosition();
        int last = adapter.getLastVisiblePosition();
        return first > -1 && last > -1 && position >= first && position <= last;
    }

    public final long getOldestMessageTime() {
        for (FullMessageRow row : items) {
            MessageType type = getItemType(row);
            if (type != MessageType.LOADING && type != MessageType.DATE_HEADER && type != MessageType.UNREAD_INDICATOR) {
                return row.messagingChatMessage.timeStamp;
            }
        }
        return System.currentTimeMillis();
    }

    public final boolean hasOnlySystemItems() {
        for (FullMessageRow row : items) {
            MessageType type = getItemType(row);
            if (MessageType.isAgentType(type) || MessageType.isConsumerType(type) && type != MessageType.LOADING) {
                return false;
            }
        }
        return true;
    }

    /** Drops rows that only mark a resolved conversation when history is kept without them. */
    public final List<FullMessageRow> filterResolvedMessages(List<FullMessageRow> rows) {
        ArrayList<FullMessageRow> kept = new ArrayList<>();
        if (rows == null) {
            return kept;
        }
        for (FullMessageRow row : rows) {
            if (row == null || row.messagingChatMessage == null) {
                continue;
            }
            MessageType type = row.messagingChatMessage.messageType;
            // A resolved marker directly before the first kept row would open the list; it is
            // dropped.
            if ((type == MessageType.SYSTEM_RESOLVED || type == MessageType.SYSTEM_DIALOG_RESOLVED) && kept.isEmpty() && items.isEmpty()) {
                continue;
            }
            kept.add(row);
        }
        return kept;
    }

    /////////////// NEW AND UPDATED MESSAGES ////////////////

    public static void addMessages(MessagesAsListLoader loader, List list) {
        if (list == null || list.isEmpty()) {
            if (loader.items.isEmpty()) {
                loader.postRunnable(new ViewStateTask(loader, 0));
            }
            return;
        }
        loader.postRunnable(new MessageListTask(loader, new ArrayList(list), 0));
    }

    /**
     * Appends rows after the current last row. isLive marks rows that arrive while the user
     * watches (agent typing or a new message), which scroll the list to them. The agent's messages
     * among them that were sent before the list opened and are not read get the unread marker.
     */
    public final void addNewMessages(ArrayList rows, boolean isLive, boolean scroll) {
        List<FullMessageRow> added = filterResolvedMessages(rows);
        if (added.isEmpty()) {
            return;
        }
        removeTypingIndicator();
        boolean wasEmpty = items.isEmpty();
        int start = items.size();
        items.addAll(added);
        postRunnable(new ViewStateTask(this, 4));
        int unread = isLive ? 0 : countUnreadAgentMessages(added);
        if (isLive && added.size() == 1 && MessageType.isAgentType(getItemType(added.get(0)))) {
            adapter.onNewAgentMessage(start, added.get(0));
        } else if (wasEmpty) {
            adapter.onHistoryLoaded(added.size(), true);
        } else {
            adapter.onNewMessagesLoaded(start, added.size(), unread);
        }
        if (unread > 0) {
            markUnread(added);
        }
        if (scroll) {
            updateScrollDownIndicator();
        }
        if (wasEmpty) {
            initialLoadPending = false;
            addWelcomeIfFirst();
        }
        notifyDecorations();
    }

    /**
     * Puts each row at its place by time. A row that stands for a message already in the list
     * replaces it.
     */
    public final void mergeHistory(ArrayList rows, boolean notifyEach) {
        if (rows == null) {
            return;
        }
        for (Object o : rows) {
            FullMessageRow row = (FullMessageRow) o;
            if (row == null || row.messagingChatMessage == null) {
                continue;
            }
            int existing = indexOfSameMessage(row);
            if (existing > -1) {
                items.set(existing, row);
                adapter.onMessageUpdated(existing, null);
                continue;
            }
            int position = items.size();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).compareOrder(row) == 1) {
                    position = i;
                    break;
                }
            }
            insertItem(row, position, "mergeHistory", null);
            adapter.onNewMessagesLoaded(position, 1, 0);
        }
        if (notifyEach) {
            notifyDecorations();
        }
    }

    /**
     * Rebinds the rows that stand for messages already shown; rows not shown yet are merged. Those
     * later than every message shown are the ones the unread marker may count: older ones are
     * history the service sends again, their stored status not in the row.
     */
    public final void updateMessages(ArrayList rows) {
        if (rows == null || rows.isEmpty()) {
            return;
        }
        long lastShown = 0;
        for (FullMessageRow item : items) {
            if (item.messagingChatMessage != null && item.messagingChatMessage.serverSequence >= 0) {
                lastShown = Math.max(lastShown, item.messagingChatMessage.timeStamp);
            }
        }
        ArrayList missing = new ArrayList();
        List<FullMessageRow> later = new ArrayList<>();
        for (Object o : rows) {
            FullMessageRow row = (FullMessageRow) o;
            int existing = indexOfSameMessage(row);
            if (existing > -1) {
                FullMessageRow old = items.get(existing);
                if (row.fileMessage == null) {
                    row.fileMessage = old.fileMessage;
                }
                items.set(existing, row);
                adapter.onMessageUpdated(existing, null);
            } else {
                missing.add(row);
                if (row.messagingChatMessage.timeStamp > lastShown) {
                    later.add(row);
                }
            }
        }
        if (!missing.isEmpty()) {
            mergeHistory(missing, false);
            markUnread(later);
            notifyDecorations();
        }
    }

    public final int indexOfSameMessage(FullMessageRow row) {
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).compareOrder(row) == 0) {
                return i;
            }
        }
        return -1;
    }

    public final void removeTypingIndicator() {
        for (int i = items.size() - 1; i >= 0; i--) {
            if (getItemType(items.get(i)) == MessageType.AGENT_IS_TYPING_INDICATOR) {
                removeItem(i, "removeTypingIndicator");
                adapter.onItemRemoved(i);
            }
        }
    }

    /////////////// UNREAD ////////////////

    public final int countUnreadAgentMessages(List<FullMessageRow> rows) {
        int count = 0;
        for (FullMessageRow row : rows) {
            ChatMessage message = row.messagingChatMessage;
            if (message != null && MessageType.isAgentType(message.messageType)
                    && message.messageType != MessageType.AGENT_IS_TYPING_INDICATOR
                    && message.status == MessageStatus.RECEIVED) {
                count++;
            }
        }
        return count;
    }

    /**
     * The agent's messages among these rows that were sent before this list opened and are not
     * read yet: one unread marker stands above the first of them and counts them all. Messages
     * that come while the list is open get none.
     */
    public final void markUnread(List<FullMessageRow> rows) {
        int first = unreadItem == null ? -1 : items.indexOf(unreadItem);
        int unread = 0;
        for (FullMessageRow row : rows) {
            int index = indexOfSameMessage(row);
            if (index > -1 && row.messagingChatMessage.timeStamp < openedAt
                    && countUnreadAgentMessages(Collections.singletonList(row)) == 1
                    && markedUnread.add(row.messagingChatMessage.eventId)) {
                first = first == -1 ? index : Math.min(first, index);
                unread++;
            }
        }
        if (unread > 0) {
            handleUnreadMessages(first, false, unread, first, !isItemVisible(first));
        }
    }

    /**
     * Puts the unread indicator before the first unread agent row (or moves the existing one)
     * and tells the adapter.
     */
    public final void handleUnreadMessages(int start, boolean firstLoad, int numOfUnread, int firstUnreadIndex, boolean scrollBottomIndicatorVisible) {
        ChatMessageListRecyclerView view = viewRef.get();
        if (view == null || numOfUnread <= 0) {
            return;
        }
        int index = Math.max(0, Math.min(firstUnreadIndex, items.size()));
        if (unreadItem != null) {
            int old = items.indexOf(unreadItem);
            if (old > -1) {
                removeItem(old, "moveUnreadIndicator");
                adapter.onItemRemoved(old);
                if (old < index) {
                    index--;
                }
            }
        }
        unreadCount += numOfUnread;
        long timestamp = index < items.size() ? items.get(index).messagingChatMessage.timeStamp - 1 : System.currentTimeMillis();
        unreadItem = FullMessageRow.generateUnreadIndicatorMessage(view.getContext(), unreadCount, timestamp);
        items.add(index, unreadItem);
        unreadIndex = index;
        adapter.onNewUnreadMessages(index, numOfUnread);
        if (scrollBottomIndicatorVisible) {
            scrollDownIndicatorEnabled = true;
        }
        updateScrollDownIndicator();
    }

    /** Keeps unreadIndex on its row after rows were added (positive) or removed before it. */
    public final void shiftUnreadIndex(int fromIndex, int delta) {
        if (unreadIndex != -1 && unreadIndex >= fromIndex) {
            unreadIndex = Math.max(-1, unreadIndex + delta);
        }
    }

    public final void removeUnreadIndicator() {
        postRunnable(new LoadingTimerRunnable(this, 2));
    }

    public final void updateScrollDownIndicator() {
        ChatMessageListRecyclerView view = viewRef.get();
        if (view == null) {
            return;
        }
        boolean atBottom = adapter.getLastVisiblePosition() >= items.size() - 1;
        if (atBottom) {
            scrollDownIndicatorEnabled = false;
        }
        view.U();
    }

    /////////////// HISTORY ////////////////

    /**
     * Called with the first visible row: near the top, the next older page is read from the
     * database; the result goes to the dispatcher (onResult), which fetches from the server when
     * the database has no more.
     */
    public final void loadMoreIfNeeded(int firstVisiblePosition) {
        if (isLoadingOld || historyFinished || initialLoadPending) {
            return;
        }
        if (firstVisiblePosition > LOAD_MORE_THRESHOLD) {
            return;
        }
        loadOlderPage();
    }

    public final void loadHistoryAccordingToUi(int firstVisiblePosition) {
        if (firstVisiblePosition <= LOAD_MORE_THRESHOLD) {
            loadOlderPage();
        }
    }

    public final void loadOlderPage() {
        isLoadingOld = true;
        long oldest = items.isEmpty() ? -1L : getOldestMessageTime() - 1;
        Logger.instance.debug("MessagesAsListLoader_LOAD", "loading older page before " + oldest);
        Deferred deferred = new Deferred(new HistoryRequest(messageStore, brandId, PAGE_SIZE, oldest, -1L));
        deferred.listener = dispatcher;
        deferred.execute();
    }

    public final void resetHistoryLoading() {
        isLoadingOld = false;
    }

    public static void onHistoryFinished(MessagesAsListLoader loader) {
        loader.isLoadingOld = false;
        loader.hideLoadingIndicator();
    }

    /** Runs the callback now when no history load is running, otherwise once it ends. */
    public static void runWhenHistoryIdle(final MessagesAsListLoader loader, final LoaderCallback callback) {
        if (!loader.isLoadingOld && loader.historyState.pendingRunnable == null) {
            loader.postRunnable(new DeferredCallback(callback, loader));
        } else {
            loader.mainHandler.postDelayed(() -> runWhenHistoryIdle(loader, callback), 200L);
        }
    }

    /** Hands the loaded rows (none) to a loader callback once history loading is idle. */
    public static final class DeferredCallback implements Runnable {
        public final LoaderCallback callback;
        public final MessagesAsListLoader loader;

        public DeferredCallback(LoaderCallback callback, MessagesAsListLoader loader) {
            this.callback = callback;
            this.loader = loader;
        }

        @Override
        public void run() {
            // Nothing older is left in the database for this brand: history ends here, and the
            // callback gets the (empty) rest.
            loader.historyFinished = true;
            onHistoryFinished(loader);
            callback.onResult(new ArrayList<FullMessageRow>());
        }
    }

    public final void hideLoadingIndicator() {
        postRunnable(new LoadingIndicatorRunnable(historyState, 0));
    }

    /** Removes the new-messages loading row, if one shows. */
    public final void removeLoadingItem() {
        HistoryLoadState.cancelLoading(historyState);
    }

    public final void onNotConnected() {
        connected = false;
        isLoadingOld = false;
        hideLoadingIndicator();
    }

    public final void onConnectionAvailable() {
        connected = true;
        if (!items.isEmpty()) {
            historyFinished = false;
        }
    }

    /////////////// CONVERSATION STATE ////////////////

    /** The consumer asked for a conversation and the service has not made it yet (the temporary one). */
    public final boolean isWaitingForConversation(AppContext appContext) {
        if (appContext.conversationStore == null) {
            return false;
        }
        Conversation conversation = appContext.conversationStore.getConversationByTarget(brandId);
        return conversation != null && "TEMP_CONVERSATION".equals(conversation.conversationId);
    }

    public final boolean isConversationClosed(AppContext appContext) {
        return appContext.dialogStore == null || appContext.dialogStore.getActiveDialog() == null;
    }

    public final void showClosedConversationState() {
        hideLoadingIndicator();
        if (items.isEmpty()) {
            postRunnable(new ViewStateTask(this, 0));
        }
    }

    /////////////// WELCOME MESSAGE AND QUICK REPLIES ////////////////

    public final LPWelcomeMessage getWelcomeMessage() {
        AppContext appContext = (AppContext) ChatDispatcher.getInstance().owner;
        if (appContext == null || appContext.welcomeMessageStore == null) {
            return null;
        }
        return appContext.welcomeMessageStore.getWelcomeMessage(brandId);
    }

    /** 0: first conversation only, 2: every conversation (the welcome message's frequency). */
    public final int getWelcomeFrequency() {
        LPWelcomeMessage welcomeMessage = getWelcomeMessage();
        return welcomeMessage == null ? 0 : welcomeMessage.l;
    }

    public final boolean shouldShowWelcomeMessage(AppContext appContext) {
        LPWelcomeMessage welcomeMessage = getWelcomeMessage();
        return welcomeMessage != null && !TextUtils.isEmpty(welcomeMessage.b) && !hasWelcomeMessage();
    }

    public final boolean hasWelcomeMessage() {
        for (FullMessageRow row : items) {
            if (row.messagingChatMessage != null && row.messagingChatMessage.serverSequence == WELCOME_SEQUENCE) {
                return true;
            }
        }
        return false;
    }

    public final boolean isLastItemWelcome() {
        FullMessageRow last = lastRealItem();
        return last != null && last.messagingChatMessage.serverSequence == WELCOME_SEQUENCE;
    }

    public final boolean isLastItemQuickReplies() {
        FullMessageRow last = lastRealItem();
        return last != null && last.messagingChatMessage.messageType == MessageType.AGENT_QUICK_REPLIES;
    }

    /** Quick replies that belong to the welcome message are the last row, right after it. */
    public final boolean isQuickRepliesAfterAgent() {
        int size = items.size();
        return size > 1 && items.get(size - 1).messagingChatMessage.messageType == MessageType.AGENT_QUICK_REPLIES
                && items.get(size - 2).messagingChatMessage.serverSequence == WELCOME_SEQUENCE;
    }

    public final boolean isLastMessageOutboundCampaign() {
        FullMessageRow last = lastRealItem();
        return last != null && last.messagingChatMessage.serverSequence == OUTBOUND_SEQUENCE;
    }

    public final FullMessageRow lastRealItem() {
        for (int i = items.size() - 1; i >= 0; i--) {
            MessageType type = getItemType(items.get(i));
            if (type != MessageType.LOADING && type != MessageType.AGENT_IS_TYPING_INDICATOR) {
                return items.get(i);
            }
        }
        return null;
    }

    /** Builds the welcome row from the configured welcome message and adds it at the end. */
    public final void addWelcomeMessage() {
        LPWelcomeMessage welcomeMessage = getWelcomeMessage();
        if (welcomeMessage == null || TextUtils.isEmpty(welcomeMessage.b) || hasWelcomeMessage()) {
            return;
        }
        FullMessageRow last = lastRealItem();
        long timestamp = last == null ? System.currentTimeMillis() : Math.max(System.currentTimeMillis(), last.messagingChatMessage.timeStamp + 1);
        ChatMessage message = new ChatMessage(null, welcomeMessage.b, timestamp, WELCOME_DIALOG_ID,
                WELCOME_DIALOG_ID + "-wm", MessageType.AGENT, MessageStatus.READ, EncryptionVersion.NONE);
        message.serverSequence = WELCOME_SEQUENCE;
        addWelcomeItem(items.size(), new FullMessageRow(message, null, null), welcomeMessage);
    }

    /**
     * The welcome message's replies in the quick replies form the quick replies row shows: each
     * reply a button that publishes its text. Null when it has none.
     */
    public static String buildQuickRepliesJson(LPWelcomeMessage welcomeMessage) {
        if (welcomeMessage == null || welcomeMessage.k == null || welcomeMessage.k.isEmpty()) {
            return null;
        }
        try {
            JSONArray replies = new JSONArray();
            for (Object o : welcomeMessage.k) {
                MessageOption option = (MessageOption) o;
                JSONObject action = new JSONObject().put("type", "publishText").put("text", option.b);
                JSONObject click = new JSONObject().put("actions", new JSONArray().put(action));
                replies.put(new JSONObject().put("type", "button").put("title", option.b).put("click", click));
            }
            return new JSONObject().put("type", "quickReplies").put("itemsPerRow", 8).put("replies", replies).toString();
        } catch (JSONException e) {
            Logger.instance.error("MessagesAsListLoader", 250, "Failed to build welcome quick replies", e);
            return null;
        }
    }

    /** Adds the welcome row at start, followed by its quick replies when it has any. */
    public final void addWelcomeItem(int start, FullMessageRow row, LPWelcomeMessage welcomeMessage) {
        int position = Math.max(0, Math.min(start, items.size()));
        items.add(position, row);
        int added = 1;
        String quickReplies = buildQuickRepliesJson(welcomeMessage);
        if (!TextUtils.isEmpty(quickReplies)) {
            items.add(position + 1, FullMessageRow.generateAgentQuickReplyMessage(quickReplies,
                    row.messagingChatMessage.timeStamp, row.messagingChatMessage.dialogId));
            added++;
        }
        welcomeMessageHelper.shown = true;
        postRunnable(new ViewStateTask(this, 4));
        adapter.onNewMessagesLoaded(position, added, 0);
        notifyDecorations();
    }

    public final void addWelcomeIfFirst() {
        AppContext appContext = (AppContext) ChatDispatcher.getInstance().owner;
        if (appContext != null && hasOnlySystemItems() && shouldShowWelcomeMessage(appContext)) {
            addWelcomeMessage();
        }
    }

    public final void refreshWelcomeMessage() {
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).messagingChatMessage.serverSequence == WELCOME_SEQUENCE) {
                removeItem(i, "refreshWelcomeMessage");
                adapter.onItemRemoved(i);
                if (i < items.size() && items.get(i).messagingChatMessage.messageType == MessageType.AGENT_QUICK_REPLIES) {
                    removeItem(i, "refreshWelcomeMessage");
                    adapter.onItemRemoved(i);
                }
                welcomeMessageHelper.onWelcomeRemoved();
                break;
            }
        }
        addWelcomeMessage();
    }

    /** Puts the first message (the welcome message) back after the list was cleared. */
    public final void addFirstMessageIfNeeded() {
        if (items.isEmpty()) {
            addWelcomeMessage();
        }
    }

    /** Shows the agent's quick replies held by the store after the last agent row. */
    public final void addQuickRepliesMessage(boolean firstLoad) {
        if (isLastItemQuickReplies() || messageStore.quickRepliesHolder == null) {
            return;
        }
        String json = messageStore.quickRepliesHolder.json;
        FullMessageRow last = lastRealItem();
        if (TextUtils.isEmpty(json) || last == null || !MessageType.isAgentType(last.messagingChatMessage.messageType)) {
            return;
        }
        FullMessageRow row = FullMessageRow.generateAgentQuickReplyMessage(json, last.messagingChatMessage.timeStamp, last.messagingChatMessage.dialogId);
        int position = items.size();
        items.add(row);
        adapter.onNewMessagesLoaded(position, 1, 0);
    }

    public static void refreshQuickReplies(MessagesAsListLoader loader) {
        if (loader.isLastItemQuickReplies() && !loader.isQuickRepliesAfterAgent()) {
            int index = loader.items.size() - 1;
            loader.removeItem(index, "refreshQuickReplies");
            loader.adapter.onItemRemoved(index);
        }
        loader.addQuickRepliesMessage(false);
    }

    /** Removes the quick replies row once the consumer answered or the dialog closed. */
    public final void clearQuickReplies() {
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).messagingChatMessage.messageType == MessageType.AGENT_QUICK_REPLIES
                    && items.get(i).messagingChatMessage.serverSequence != WELCOME_SEQUENCE) {
                removeItem(i, "clearQuickReplies");
                adapter.onItemRemoved(i);
            }
        }
        messageStore.resetQuickReplies();
    }

    /////////////// TEXT ////////////////

    /** Fills a "%1$s ... %2$s" template with the agent name and the row's date and time. */
    public final String formatDateTime(String template, long timestamp, String agentName) {
        ChatMessageListRecyclerView view = viewRef.get();
        String time;
        if (view != null) {
            Context context = view.getContext();
            Date date = new Date(timestamp);
            time = DateFormat.getDateFormat(context).format(date) + " " + DateFormat.getTimeFormat(context).format(date);
        } else {
            time = String.valueOf(new Date(timestamp));
        }
        if (template == null) {
            return time;
        }
        if (template.contains("%2$s")) {
            return String.format(template, agentName == null ? "" : agentName, time);
        }
        return String.format(template, time);
    }

    public static void announceResource(MessagesAsListLoader loader, ChatMessageListRecyclerView view, int stringRes) {
        if (view.getAnnouncer() != null) {
            view.getAnnouncer().announceAccessibility(view.getContext().getString(stringRes));
        }
    }

    /** Keeps whether the welcome message shows, so it is added again after it was removed. */
    public static final class WelcomeHelper {
        public boolean shown;

        public void onWelcomeRemoved() {
            shown = false;
        }
    }
}
