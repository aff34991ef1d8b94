/*
 * One-time setup of the message list when it first attaches to a window. It passes the
 * conversation id, view model and data manager to the list's A0 and then unregisters itself. Next
 * it passes the conversation's connection state from the client settings to z. Last it runs the
 * list's FileWindowAttachListener, if set, so the conversation callbacks are handed out after that
 * setup.
 */
package app.messages.list;

import android.view.ViewTreeObserver;

import app.chat2.AppContext;
import events.ItemEventListener;
import scrolling.ScrollIndicatorListener;
import logging.Logger;

import com.evdedex.infra.messaging_ui.uicomponents.list.ChatMessageListRecyclerView;

public final class MessageWindowAttachListener
        implements ViewTreeObserver.OnWindowAttachListener {
    public final ChatMessageListRecyclerView messageList;
    public final String conversationId;
    public final ScrollIndicatorListener viewModel;
    public final ItemEventListener dataManager;
    public final AppContext sdkProvider;

    public MessageWindowAttachListener(
            ChatMessageListRecyclerView messageList,
            String conversationId,
            ScrollIndicatorListener viewModel,
            ItemEventListener dataManager,
            AppContext sdkProvider
    ) {
        this.messageList = messageList;
        this.conversationId = conversationId;
        this.viewModel = viewModel;
        this.dataManager = dataManager;
        this.sdkProvider = sdkProvider;
    }

    @Override
    public void onWindowAttached() {
        Logger.instance.debug("ChatMessageListRecyclerView", "onWindowAttached ");
        messageList.A0(
                conversationId,
                viewModel,
                dataManager
        );
        // Removed right after setup, so a later reattach does not repeat it; the detach hook below
        // only logs.
        messageList.getViewTreeObserver().removeOnWindowAttachListener(this);

        // The connection state is read from the client settings at attach time.
        messageList.z(sdkProvider.clientSettings.isConnected(conversationId));
        FileWindowAttachListener fileWindowAttachListener = messageList.W0;
        if (fileWindowAttachListener != null) {
            fileWindowAttachListener.onWindowAttached();
        }
    }

    @Override
    public void onWindowDetached() {
        Logger.instance.debug("ChatMessageListRecyclerView", "onWindowDetached ");
    }
}
