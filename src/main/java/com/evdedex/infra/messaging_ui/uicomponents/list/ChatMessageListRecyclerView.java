// Stand-in for the chat vendor SDK's ChatMessageListRecyclerView: the conversation's message list view.
package com.evdedex.infra.messaging_ui.uicomponents.list;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.w1_2;

import accessibility.Announcer;
import ams.core.ChatMessage;
import ams.core.FullMessageRow;
import ams.core.MessageStatus;
import ams.core.MessageType;
import app.conversation.ConversationCallback;
import app.messages.list.FileWindowAttachListener;
import app.messages.list.MessageListTask;
import app.messages.list.MessageTask;
import app.messages.list.MessagesAsListAdapter;
import app.messages.list.MessagesAsListLoader;
import brand.BrandConfig;
import crypto.EncryptionVersion;
import events.ItemEventListener;
import scrolling.ScrollIndicatorListener;
import typing.AgentTypingListener;

import com.evdedex.infra.ui.view.sticky.StickyHeadersLinearLayoutManager;

import java.util.ArrayList;

/**
 * The conversation's message list. A0 sets it up for a brand: the adapter (S0) with its rows
 * loader, the sticky date headers, endless scroll to older history and the agent typing bubble
 * (T0). W0 hands the conversation screen's callback to the adapter once it exists.
 * Obfuscated members: z = connection changed, z0 = focus the last row, B0 = wait for the network.
 */
public class ChatMessageListRecyclerView extends RecyclerView {
    public MessagesAsListAdapter S0;
    public AgentTypingListener T0;
    public FileWindowAttachListener W0;
    public Announcer announcer;
    public boolean connected;
    /** The "new messages" button, when the screen shows one. */
    public com.evdedex.infra.messaging_ui.uicomponents.ScrollDownIndicator scrollIndicator;
    private BroadcastReceiver networkReceiver;
    private boolean awaitingNetwork;

    public ChatMessageListRecyclerView(Context context) {
        this(context, null);
    }

    public ChatMessageListRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the list up for the brand and reads its first page of messages. */
    public final void A0(String brandId, ScrollIndicatorListener listener, ItemEventListener itemListener) {
        StickyHeadersLinearLayoutManager layoutManager = new StickyHeadersLinearLayoutManager(getContext());
        layoutManager.setStackFromEnd(true);
        setLayoutManager(layoutManager);
        MessagesAsListAdapter adapter = new MessagesAsListAdapter(this, listener, brandId);
        adapter.itemListener = itemListener;
        adapter.brandConfig = new BrandConfig(getContext(), brandId);
        appointments.AppointmentSettings.companion.subscribe(adapter.brandConfig.appointmentLog);
        if (listener instanceof com.evdedex.infra.messaging_ui.uicomponents.ScrollDownIndicator) {
            scrollIndicator = (com.evdedex.infra.messaging_ui.uicomponents.ScrollDownIndicator) listener;
            scrollIndicator.scrollToBottom = adapter::scrollToBottom;
        }
        adapter.isActive = true;
        MessagesAsListLoader loader = new MessagesAsListLoader(this, adapter, brandId);
        adapter.messages = loader;
        S0 = adapter;
        setAdapter(adapter);
        layoutManager.attach(this, adapter);
        T0 = new TypingBubble(loader);
        i(new EndlessScroll());
        if (W0 != null) {
            W0.onWindowAttached();
        }
        loader.loadInitialMessages();
    }

    public final void setConversationViewCallback(ConversationCallback callback) {
        W0 = new FileWindowAttachListener(this, callback);
        if (S0 != null) {
            W0.onWindowAttached();
        }
    }

    public final void setAgentIsTyping(boolean typing, String agentName) {
        post(new MessageTask(this, typing, agentName));
    }

    public final Announcer getAnnouncer() {
        return announcer;
    }

    public final void setAnnouncer(Announcer announcer) {
        this.announcer = announcer;
    }

    /** The connection to the chat service came up or went down. */
    public final void z(boolean isConnected) {
        connected = isConnected;
        if (S0 == null || S0.messages == null) {
            return;
        }
        if (isConnected) {
            S0.messages.onConnectionAvailable();
        } else {
            S0.messages.onNotConnected();
        }
    }

    /** Moves accessibility focus to the last row. */
    public final void z0() {
        if (S0 != null) {
            S0.moveFocusToLast();
        }
    }

    /** Without a network: once it is back, the list loads what it missed. */
    public final void B0() {
        if (networkReceiver != null) {
            return;
        }
        networkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
                if (info != null && info.isConnected()) {
                    context.unregisterReceiver(this);
                    networkReceiver = null;
                    if (S0 != null && S0.messages != null) {
                        S0.messages.onConnectionAvailable();
                        S0.messages.loadInitialMessages();
                    }
                }
            }
        };
        getContext().registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (awaitingNetwork) {
            awaitingNetwork = false;
            B0();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (networkReceiver != null) {
            getContext().unregisterReceiver(networkReceiver);
            networkReceiver = null;
            awaitingNetwork = true;
        }
    }

    /** The consumer is authenticated: the list reads the brand's messages again. */
    public final void onAuthCompleted() {
        if (S0 != null && S0.messages != null) {
            S0.messages.loadInitialMessages();
        }
    }

    /** Loads older history as the first rows come into view, and shows or hides the new-messages button. */
    private final class EndlessScroll extends w1_2 {
        @Override
        public void b(RecyclerView recyclerView, int dx, int dy) {
            if (S0 != null && S0.messages != null && dy < 0) {
                S0.messages.loadMoreIfNeeded(S0.getFirstVisiblePosition());
            }
            if (scrollIndicator != null && S0 != null && S0.messages != null) {
                if (S0.getLastVisiblePosition() >= S0.messages.getItemCount2() - 1) {
                    scrollIndicator.onLastItemBound();
                } else if (S0.messages.scrollDownIndicatorEnabled) {
                    scrollIndicator.show(S0.messages.unreadCount);
                }
            }
        }
    }

    /** The agent typing bubble: a typing row at the end of the list while the agent types. */
    private static final class TypingBubble implements AgentTypingListener {
        private final MessagesAsListLoader loader;

        TypingBubble(MessagesAsListLoader loader) {
            this.loader = loader;
        }

        @Override
        public void onAgentTyping(boolean typing, String avatarUrl) {
            if (!typing) {
                loader.removeTypingIndicator();
                return;
            }
            for (FullMessageRow row : loader.items) {
                if (row.messagingChatMessage.messageType == MessageType.AGENT_IS_TYPING_INDICATOR) {
                    return;
                }
            }
            ChatMessage message = new ChatMessage(null, "", System.currentTimeMillis(), "", "",
                    MessageType.AGENT_IS_TYPING_INDICATOR, MessageStatus.RECEIVED, EncryptionVersion.NONE);
            ArrayList<FullMessageRow> rows = new ArrayList<>();
            rows.add(new FullMessageRow(message, avatarUrl, null));
            new MessageListTask(loader, rows, 2).run();
        }
    }
}
