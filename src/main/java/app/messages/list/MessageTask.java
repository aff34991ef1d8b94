/*
 * A Runnable with three jobs chosen by type. Type 0, built by the three-argument constructor,
 * reports agent typing to the list's T0 listener with an avatar URL. Type 1 clears a loader's
 * isLoadingOld and merges a history batch, as posted by MessageListTask. Any other type reports a
 * denied permission to the dispatcher's owner and broadcasts it as an intent. Each branch casts
 * target and payload to the types it expects.
 */
package app.messages.list;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import callbacks.ChatActions;
import ams.core.UserProfile2;
import app.chat2.ChatDispatcher;
import infra.InfraManager;
import permissions.PermissionType;
import typing.AgentTypingListener;

import com.evdedex.infra.messaging_ui.uicomponents.list.ChatMessageListRecyclerView;

import java.util.ArrayList;

public final class MessageTask implements Runnable {
    public final int type;
    public final Object target;
    public final Object payload;
    public final boolean flag;

    public MessageTask(Object target, Object payload, boolean flag, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
        this.flag = flag;
    }

    /**
     * The agent name is kept as payload and is the key for the avatar lookup.
     */
    public MessageTask(ChatMessageListRecyclerView messageList, boolean isTyping, String agentName) {
        this.type = 0;
        this.target = messageList;
        this.flag = isTyping;
        this.payload = agentName;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ChatMessageListRecyclerView orNull =
                        ((ChatMessageListRecyclerView) this.target);
                boolean isTyping = this.flag;
                String aliasName = (String) this.payload;
                AgentTypingListener listener = orNull.T0;
                // Nothing happens without a typing listener, not even the call to U().
                if (listener != null) {
                    if (isTyping) {
                        MessagesAsListAdapter adapter = orNull.S0;
                        // With a null S0 while typing, the listener is not told, though U() still
                        // runs.
                        if (adapter != null) {
                            MessagesAsListLoader messagesAsListLoader = adapter.messages;
                            String avatarUrlFMLinked = "";
                            // Holding the loader's lock keeps this cache read and store lookup
                            // exclusive of other code that synchronizes on the same loader.
                            synchronized (messagesAsListLoader) {
                                String cachedValue =
                                        (String) messagesAsListLoader.agentAvatarCache.get(aliasName);
                                // An empty or missing cache entry falls back to the store's
                                // profile for that name; with no profile the URL stays the empty
                                // string.
                                if (TextUtils.isEmpty(cachedValue)) {
                                    UserProfile2 userProfile =
                                            messagesAsListLoader.messageStore.getConversation(aliasName);
                                    if (userProfile != null) {
                                        avatarUrlFMLinked = userProfile.avatarUrl;
                                    }
                                } else {
                                    avatarUrlFMLinked = cachedValue;
                                }
                            }
                            orNull.T0.onAgentTyping(true, avatarUrlFMLinked);
                        }
                    } else {
                        // Stopping typing always sends an empty avatar URL.
                        listener.onAgentTyping(false, "");
                    }
                    orNull.U();
                }
                return;
            case 1:
                MessagesAsListLoader loader = (MessagesAsListLoader) this.target;
                loader.isLoadingOld = false;
                loader.mergeHistory((ArrayList) this.payload, this.flag);
                return;
            default:
                ChatDispatcher dispatcher =
                        (ChatDispatcher) this.target;
                PermissionType permission = (PermissionType) this.payload;
                boolean doNotShowAgain = this.flag;
                ((ChatActions) dispatcher.owner).onPermissionDenied(permission, doNotShowAgain);
                Context context = InfraManager.instance.appContext;
                Intent permissionDeniedIntent = new Intent("LP_ON_USER_DENIED_PERMISSION");
                // The permission travels as its ordinal, so receivers see 0 for PHOTO_SHARING, 1
                // for DOCUMENT_SHARING and 2 for VOICE_RECORDING; reordering PermissionType
                // changes these numbers.
                permissionDeniedIntent.putExtra("LP_PERMISSION_TYPE_EXTRA", permission.ordinal());
                permissionDeniedIntent.putExtra("LP_PERMISSION_DO_NOT_SHOW_AGAIN_EXTRA", doNotShowAgain);
                h1.b_2.a(context.getApplicationContext())
                        .c(permissionDeniedIntent);
        }
    }
}
