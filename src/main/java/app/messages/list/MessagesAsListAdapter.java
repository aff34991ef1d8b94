/*
 * Feeds a chat conversation into a RecyclerView. Each row of the loader in messages is turned into
 * a layout and view holder by onCreateViewHolder, keyed by its MessageType ordinal, and is filled
 * by onBindViewHolder; partial updates come in as payloads. The loader reports changes through the
 * on... methods for history, new messages, agent messages, unread messages, removals and updates.
 * Those methods notify the adapter and then decide from configuration strings and a set of pending
 * flags whether and where to scroll. scrollOnLoad sets these flags and the next callbacks consume
 * them, so a choice made on first load is carried out when the next batch arrives. The list view
 * and scroll listener are held weakly, and every method that needs them skips its work once they
 * are gone.
 */
package app.messages.list;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import accessibility.Announcer;

import analytics.Analytics;
import analytics.AnalyticsEvent;
import analytics.AnalyticsEventType;
import analytics.AnalyticsParam;

import brand.BrandConfig;

import chat.ams.view.AgentBubbleViewHolder;
import chat.ams.view.AgentInvitationViewHolder;
import chat.ams.view.BrandBubbleViewHolder;
import chat.ams.view.ConsumerBubbleViewHolder;
import chat.ams.view.ConsumerFileViewHolder;
import chat.ams.view.ControllerMessageViewHolder;
import chat.ams.view.ConversationSeparatorViewHolder;
import chat.ams.view.FormSubmissionViewHolder;
import chat.ams.view.ImageMessageViewHolder;
import chat.ams.view.LinkPreviewViewHolder;
import chat.ams.view.LoadMoreViewHolder;
import chat.ams.view.MarkdownMessageViewHolder;
import chat.ams.view.ProgressAnimationListener;
import chat.ams.view.SecureFormViewHolder;
import chat.ams.view.SeparatorViewHolder;
import chat.ams.view.StructuredContentViewHolder;
import chat.ams.view.SystemMessageViewHolder;
import chat.ams.view.TimestampViewHolder;
import chat.ams.view.TypingIndicatorViewHolder;
import chat.ams.view.UnreadIndicatorViewHolder;
import chat.ams.view.UrlMessageViewHolder;
import chat.ams.view.VoiceDownloadClickListener;
import chat.ams.view.VoiceDurationCallback;
import chat.ams.view.VoiceMessageViewHolder;
import chat.ams.view.VoicePlaybackListener;

import calls.CallRegistry;

import payload.JsonPayload;

import chat.command.SendMessageCommand;

import com.evdedex.infra.auth.LPAuthenticationParams;
import com.evdedex.infra.messaging_ui.uicomponents.list.ChatMessageListRecyclerView;
import com.evdedex.infra.ui.view.sticky.StickyHeadersLinearLayoutManager;

import common.AudioPlaybackManager;
import common.LanguageProvider;

import config.ViewFinder;

import app.chat2.AppContext;
import app.chat2.ChatDispatcher;

import app.conversation.ConversationCallback;
import app.conversation.ConversationClickListener;
import app.conversation.ConversationFragment;

import documents.DocumentTypes;

import events.ItemEventListener;

import files.FileSharingType;

import drawablecompat.DrawableUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import links.LinkClickHandler;

import app.attachment.LoadStatus;

import logging.Logger;

import ams.core.AttachmentInfo;
import ams.core.CallDialogInfo;
import ams.core.ChatMessage;
import ams.core.Conversation;
import ams.core.FullMessageRow;
import ams.core.MessageStatus;
import ams.core.MessageType;

import org.json.JSONArray;
import org.json.JSONObject;

import prefs.Preferences;

import scrolling.ScrollIndicatorListener;

import structured.StructuredContentUtils;

import support.AdapterAction;
import compat.ColorUtils;

import viewutils.LinkUtils;

import ui.R;

import viewholder.BaseViewHolder;
import viewholder.ChatViewHolder;

import compat.AccessibilityCompat;

/**
 * View types are MessageType ordinals in both directions: getItemViewType returns the ordinal and
 * onCreateViewHolder maps it back through MessageType.values(). The switch in onCreateViewHolder
 * must therefore stay in step with the switch in onBindViewHolder, or a bind will fail when it
 * casts a holder to the wrong class.
 */
public final class MessagesAsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "MessagesAsListAdapter";

    /**
     * Not assigned by the constructor. It must be set before the list asks for a count or binds a
     * row, because getItemCount, getItemViewType and onBindViewHolder dereference it without a
     * null check.
     */
    public MessagesAsListLoader messages;
    public ItemEventListener itemListener;
    public ConversationCallback conversationCallback;
    public BrandConfig brandConfig;
    public boolean hideAvatar;
    public boolean hideTimestamp;
    /**
     * Never set true in this class. While it is true, getInitialScrollPosition and scrollOnLoad
     * follow lp_scroll_when_push_notification, and onNewAgentMessage and onNewUnreadMessages skip
     * their own automatic scroll. Both of those methods clear it once they have run.
     */
    public boolean pushScrollPending;
    /**
     * Set by the "firstunreadmessage" branches of scrollOnLoad. The next onNewAgentMessage that
     * lands at the end of the list, or the next onNewUnreadMessages, then scrolls to the saved
     * unread row and clears the flag.
     */
    public boolean restoreScrollPending;
    /**
     * Set by scrollOnLoad for "bottom" and for unknown configuration values. onNewUnreadMessages
     * consumes it by scrolling to the last row. While it is true, onNewMessagesLoaded does not
     * move the list to an inserted unread batch.
     */
    public boolean scrollToLastPending;
    /**
     * Set when the push "lastposition" branch of scrollOnLoad has just moved the list, so that the
     * next onNewMessagesLoaded leaves that position alone. onNewMessagesLoaded resets it at the
     * end of every call.
     */
    public boolean ignoreNextScroll;
    /**
     * Set at the end of every scrollOnLoad, even for an invalid account. onNewMessagesLoaded reads
     * it only when no row is visible, and then jumps to the last row.
     */
    public boolean scrollToBottomPending;
    public AccessibilityEvent lastAccessibilityEvent;
    /**
     * When true, each onNewAgentMessage also vibrates the device for 400 ms.
     */
    public boolean vibrateOnNewMessage = false;
    /**
     * Set by getInitialScrollPosition when it used the saved push offset. scrollOnLoad reads and
     * clears it to choose the count minus the saved offset over the saved first visible position.
     * showScrollApplied plays the same role for the first-show path.
     */
    public boolean pushScrollApplied = false;
    public boolean showScrollApplied = false;
    public int firstLoadPosition = 0;
    public int pendingOffsetA = 0;
    public int pendingOffsetB = 0;
    public int lastScrolledPosition = -1;
    /**
     * When true, onItemRemoved (except at position 0) and bundle-based onMessageUpdated move
     * accessibility focus to the last row.
     */
    public boolean focusOnRemove = false;
    /**
     * Gates postOrRemoveCallback: while false, asking to post a runnable removes it instead, so
     * holders stop scheduling work on the handler.
     */
    public boolean isActive = false;
    public long lastUpdateTime = 0L;
    /**
     * Bound to the main looper, so every runnable posted through postOrRemoveCallback, including
     * the view holders themselves, runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public String brandId;
    /**
     * True from construction until the first scrollOnLoad that runs for a valid account. It
     * selects the first-show scroll rules in getInitialScrollPosition and scrollOnLoad.
     */
    public boolean initialLoad;
    /**
     * Held weakly so that the adapter does not keep the list or its scroll listener alive. Every
     * use calls get() and returns, or skips that step, on null.
     */
    public final WeakReference<ChatMessageListRecyclerView> viewRef;
    public final WeakReference<ScrollIndicatorListener> listenerRef;

    /**
     * Only stores the brand id and the weak references. messages, itemListener and
     * conversationCallback are left unset for the caller to fill in.
     */
    public MessagesAsListAdapter(ChatMessageListRecyclerView view,
                                 ScrollIndicatorListener listener,
                                 String brandId) {
        this.brandId = brandId;
        initialLoad = true;
        viewRef = new WeakReference<>(view);
        listenerRef = new WeakReference<>(listener);
    }

    /**
     * Sends the meta data of a structured content action to UMS.
     *
     * @param metadata a JSONArray with the meta-data
     * @param force    should the message be sent to ums even if dialog is closed
     */
    public static void sendMetadataToUms(MessagesAsListAdapter adapter, JSONArray metadata,
                                         ChatMessage messagingChatMessage, boolean force) {
        // if dialog is closed don't send any events to ums:
        if (!force && ((AppContext) ChatDispatcher.getInstance().owner).isDialogClosed(messagingChatMessage.dialogId)) {
            // When force is false and the dialog is closed, the metadata is only logged, masked,
            // and nothing is sent.
            Logger logger = Logger.instance;
            logger.info(TAG, "dialog closed, don't send metadata to UMS: " + logger.mask(metadata.toString()));
        } else {
            Logger logger = Logger.instance;
            logger.debug(TAG, "onClick: Sending metadata to UMS: " + logger.mask(metadata.toString()));
            // If no conversation exists for this brand, an empty conversation id is sent rather
            // than aborting the send.
            Conversation conversation = ((AppContext) ChatDispatcher.getInstance().owner)
                    .conversationStore.getConversationByTarget(adapter.brandId);
            String conversationId = conversation == null ? "" : conversation.conversationId;
            AppContext appContext = (AppContext) ChatDispatcher.getInstance().owner;
            String accountId = adapter.brandId;
            String eventId = messagingChatMessage.dialogId;
            int sequence = messagingChatMessage.serverSequence;
            // SendMessageCommand gets the connection URL for this brand, the brand id as account,
            // the message's dialogId as event id, and the message's server sequence. The metadata
            // goes wrapped in a JsonPayload.
            JsonPayload callback = new JsonPayload(metadata, 21);
            new SendMessageCommand(appContext.accountsManager.getConnectionUrl(accountId), accountId, eventId,
                    conversationId, sequence, callback).execute();
        }
    }

    /**
     * send an analytics event for clicking on a structured content. Event can be phrase or quick reply button.
     */
    public static void sendStructuredContentClick(MessagesAsListAdapter adapter, boolean isPhrase, String actionId) {
        // The click event is sent only when authentication params exist for the brand; otherwise
        // it is just logged. isPhrase goes out as the richContent parameter and actionId as
        // action, together with the current language.
        LPAuthenticationParams auth = ((AppContext) ChatDispatcher.getInstance().owner).accountsManager.getLPAuthenticationParams(adapter.brandId);
        if (auth != null) {
            String language = LanguageProvider.getInstance().getLanguage();
            Analytics.tracker.dispatcher.send(new AnalyticsEvent(AnalyticsEventType.CLICK_STRUCTURED_CONTENT,
                    new AnalyticsParam("auth_type", auth.b), new AnalyticsParam("language", language),
                    new AnalyticsParam("richContent", isPhrase), new AnalyticsParam("action", actionId)));
        } else {
            Logger.instance.debug(TAG, "getLPAuthenticationParams: getLPAuthenticationParams returns null for brand with id: "
                    + adapter.brandId);
        }
    }

    /**
     * Builds spoken text in two passes. The first switch makes a suffix for three type ordinals,
     * and the second switch combines it with the message text. The result is read with the prefix
     * through the list's Announcer, and nothing happens once the list view is gone.
     */
    public final void announceAccessibilityMessage(String accessibilityPrefix, FullMessageRow messageRow) {
        ChatMessageListRecyclerView view = viewRef.get();
        if (view == null) {
            return;
        }

        Context context = view.getContext();

        MessageType messageType = messageRow.messagingChatMessage.messageType;
        String message = "";
        String accessibilityText;

        // view types are MessageType ordinals
        switch (messageType.ordinal()) {
            // Link text is read without its links and with a plural count. For example, a text
            // holding two links becomes the text with both removed, then ", " and the plural
            // string chosen for 2.
            case 24: {
                String text = messageRow.messagingChatMessage.text;
                List<String> links = LinkUtils.extractLinks(text);
                String numberOfLinksText = context.getResources().getQuantityString(R.plurals.lp_accessibility_links,
                        links.size(), links.size());
                accessibilityText = LinkUtils.removeLinks(text) + ", " + numberOfLinksText;
            }
            break;
            // Secure forms get three fixed strings joined with ". "; the form's own title is put
            // in front of them in the second pass.
            case 20: {
                accessibilityText = context.getString(R.string.lpmessaging_ui_secure_form_to_fill_in_message)
                        + ". " + context.getString(R.string.lpmessaging_ui_fill_in_form_text_button)
                        + ". " + context.getString(R.string.lp_accessibility_sc_button);
            }
            break;
            case 17: {
                accessibilityText = context.getString(R.string.lp_accessibility_link);
            }
            break;
            default:
                accessibilityText = "";
                break;
        }

        // Second pass: type 17 puts the raw text before the suffix, 24 keeps the first-pass result
        // as is, 20 puts the JSON "title" in front, and 21 replaces everything with the structured
        // content's text. Every other type replaces the suffix with the plain message text.
        ChatMessage messagingMessage = messageRow.messagingChatMessage;
        MessageType type = messagingMessage.messageType;
        if (type != null) {
            switch (type.ordinal()) {
                case 17:
                    accessibilityText = messagingMessage.text + ". " + accessibilityText;
                    break;
                case 24:
                    break;
                case 20:
                    try {
                        accessibilityText = new JSONObject(messagingMessage.text).getString("title") + ". "
                                + accessibilityText;
                    } catch (Throwable e) {
                        Logger.instance.error("AccessibilityUtils", 163, "JSONException while unpacking Agent Form.", e);
                        // A parse failure leaves accessibilityText null, so message stays "" and
                        // only the prefix can be announced.
                        accessibilityText = null;
                    }
                    break;
                case 21:
                    try {
                        accessibilityText = StructuredContentUtils.getAccessibilityText(
                                new JSONObject(messagingMessage.text), context);
                    } catch (Throwable e) {
                        Logger.instance.error("AccessibilityUtils", 163, "JSONException while unpacking Structure content.", e);
                        accessibilityText = null;
                    }
                    break;
                default:
                    accessibilityText = messagingMessage.text;
                    break;
            }
        } else {
            accessibilityText = messagingMessage.text;
        }

        if (accessibilityText != null) {
            message = accessibilityText;
        }

        // The announcement is skipped only when the message is empty and the type is
        // SYSTEM_RESOLVED. An empty message of any other type still announces the prefix alone.
        if (!TextUtils.isEmpty(message) || messageType != MessageType.SYSTEM_RESOLVED) {
            Announcer announcer = view.getAnnouncer();
            if (announcer != null) {
                announcer.announceAccessibility(accessibilityPrefix + message);
            }
        }
    }

    /////////////// SCROLLING //////////////////

    public final int getFirstVisiblePosition() {
        // Returns -1 when the view is gone or has no layout manager, which onNewUnreadMessages
        // reads as nothing visible. Otherwise it returns the layout manager's c1 result. The cast
        // assumes the list always uses StickyHeadersLinearLayoutManager.
        ChatMessageListRecyclerView view = viewRef.get();
        if (view == null || view.getLayoutManager() == null) {
            return -1;
        }
        StickyHeadersLinearLayoutManager layoutManager = (StickyHeadersLinearLayoutManager) view
                .getLayoutManager();

        return layoutManager.c1();
    }

    /** The position of the list's last row; -1 when it has none. */
    public final int getLastPosition() {
        return getItemCount() - 1;
    }

    public final int getLastVisiblePosition() {
        // Same -1 rule as getFirstVisiblePosition; onNewAgentMessage and onNewMessagesLoaded take
        // the position before they notify, so it shows where the user was before the insert.
        ChatMessageListRecyclerView view = viewRef.get();
        if (view == null || view.getLayoutManager() == null) {
            return -1;
        }
        StickyHeadersLinearLayoutManager layoutManager = (StickyHeadersLinearLayoutManager) view
                .getLayoutManager();

        return layoutManager.e1();
    }

    /**
     * Picks how many rows to start from. It returns 25 unless it is the first load and the
     * matching configuration is "lastposition" with a saved offset below 100; in that case it
     * returns the larger of the offset and 25 and marks the offset as used. For example, an offset
     * of 40 gives 40, an offset of 10 gives 25, and an offset of 150 gives 25 with no mark set.
     */
    public final int getInitialScrollPosition() {
        int scrollToPosition;
        if (initialLoad) {
            String onPush = ViewFinder.getString(R.string.lp_scroll_when_push_notification).toLowerCase();
            String onShow = ViewFinder.getString(R.string.lp_scroll_show_conversation).toLowerCase();
            // The offset defaults to -1 when nothing was saved. With "lastposition" that still
            // passes the below-100 test, gives 25, and sets the applied flag.
            int offset = Preferences.getInstance().getInt("scrolling_items_offser", brandId, -1);
            if (pushScrollPending) {
                // The configuration values are lowercased first, so "LastPosition" in resources
                // matches as well.
                if ("lastposition".equals(onPush) && offset < 100) {
                    scrollToPosition = Math.max(offset, 25);
                    pushScrollApplied = true;
                } else {
                    scrollToPosition = 25;
                }
            } else if ("lastposition".equals(onShow) && offset < 100) {
                scrollToPosition = Math.max(offset, 25);
                showScrollApplied = true;
            } else {
                scrollToPosition = 25;
            }
        } else {
            scrollToPosition = 25;
        }
        return scrollToPosition;
    }

    public final boolean isDateHeader(int position) {
        // Unlike getItemViewType, this tolerates a missing row and answers false for it.
        FullMessageRow item = messages.getItem(position);
        if (item == null) {
            return false;
        }
        return item.messagingChatMessage.messageType == MessageType.DATE_HEADER;
    }

    @Override
    public final int getItemViewType(int position) {
        // Assumes getItem returns a row with a message and a type for every position below
        // getItemCount; a missing row would throw here.
        return this.messages.getItem(position).messagingChatMessage.messageType.ordinal();
    }

    public final void moveFocusToLast() {
        ChatMessageListRecyclerView listRecyclerView = viewRef.get();
        if (listRecyclerView == null) {
            return;
        }

        // The last index is the loader's count minus one. Focus is requested only if view.J gives
        // back a holder for it, so a last row that is not laid out gets no focus.
        final RecyclerView.ViewHolder vh = listRecyclerView.J(messages.getItemCount2() - 1);

        if (vh != null) {
            Logger.instance.debug(TAG, "moveFocusToLast. isFocused = " + vh.itemView.isAccessibilityFocused());
            vh.itemView.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
        }
    }

    /////////////// DATA CHANGED ////////////////////

    public final void onHistoryLoaded(int numItems, boolean firstLoad) {
        Logger logger = Logger.instance;
        logger.debug(TAG, "onHistoryLoaded, position: " + 0
                + " numItems: " + numItems + " firstLoad  = " + firstLoad);

        // History is always prepended, so numItems rows are announced as inserted at index 0; the
        // logged position is a fixed 0 for the same reason.
        notifyItemRangeInserted(0, numItems);

        ChatMessageListRecyclerView view = viewRef.get();
        if (view != null) {
            view.U();
        }

        // On the first load only, a saved RecyclerView state held by the fragment is handed to its
        // list's layout manager. conversationCallback must then be a ConversationFragment or the
        // cast throws.
        if (firstLoad) {
            ConversationCallback callback = conversationCallback;
            if (callback != null) {
                ConversationFragment fragment = (ConversationFragment) callback;
                if (fragment.recyclerViewState != null) {
                    logger.debug("ConversationFragment", "onHistoryLoaded: restoring previous recyclerview state");
                    if (fragment.chatMessageList.getLayoutManager() != null) {
                        fragment.chatMessageList.getLayoutManager().q0(fragment.recyclerViewState);
                    }
                }
            }
            // Runs after the state restore, so any positioning scrollOnLoad applies comes last and
            // overrides the restored scroll.
            scrollOnLoad();
        }
    }

    public final void onItemRemoved(int position) {
        Logger.instance.debug(TAG, "onItemRemoved position: " + position);
        // Focus moves only for position > 0, so removing the first row never pulls focus to the
        // bottom.
        notifyItemRemoved(position);
        if (focusOnRemove && position > 0) {
            moveFocusToLast();
        }

        ChatMessageListRecyclerView view = viewRef.get();
        if (view != null) {
            view.U();
        }
    }

    public final void onMessageUpdated(int position, Bundle changes) {
        Logger.instance.debug(TAG, "onMessageUpdated position: " + position + " changes = " + changes);
        // A non-empty bundle becomes a partial update, which the payload overload of
        // onBindViewHolder applies through applyChanges. A null or empty bundle forces a full
        // rebind, and then focus stays where it is.
        if (changes != null && !changes.isEmpty()) {
            notifyItemChanged(position, changes);
            if (focusOnRemove) {
                moveFocusToLast();
            }
        } else {
            notifyItemChanged(position);
        }

        ChatMessageListRecyclerView view = viewRef.get();
        if (view != null) {
            view.U();
        }
    }

    public final void onNewAgentMessage(int position, FullMessageRow messageRow) {
        // Read before notifyItemInserted so that it shows where the user was before the new row
        // shifted the layout.
        int lastItem = getLastVisiblePosition();
        // make sure the message appears:
        notifyItemInserted(position);

        ChatMessageListRecyclerView view = viewRef.get();
        if (view == null) {
            return;
        }

        Context context = view.getContext();
        view.U();

        // scroll if required:
        Logger.instance.debug(TAG, "new Agent Message at position: " + position +
                " lastUIItemPosition = " + lastItem + " getItemCount() = " + getItemCount());

        // The list follows the new message only when it lands directly after the last visible row.
        // For example, last visible 41 and new message at 42 means the user was at the bottom. A
        // pending restore wins over the plain scroll, a pending push scroll suppresses it, and the
        // push flag is cleared either way.
        if (lastItem + 1 == position) { // last item
            Logger.instance.debug(TAG, "onNewAgentMessageReceived: scrollToPosition: " + position);

            if (restoreScrollPending) {
                scrollToSavedPosition();
                restoreScrollPending = false;
            } else if (!pushScrollPending) {
                view.p0(position);
            }

            pushScrollPending = false;
        }

        // accessibility vibration and announcement for agent message.
        announceAccessibilityMessage(context.getString(R.string.lp_accessibility_new_agent_message), messageRow);

        // Needs the device to provide a Vibrator; the duration is in milliseconds.
        if (vibrateOnNewMessage) {
            ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(400L);
        }
    }

    public final void onNewMessagesLoaded(int position, int numItems, int unreadMessages) {
        // Taken before the insert so it reflects the user's view of the old list.
        int lastVisiblePosition = getLastVisiblePosition();
        Logger.instance.debug(TAG, "onNewMessagesLoaded, start: " + position + " lastUIItemPosition: " +
                lastVisiblePosition + " count: " + numItems + " unread messages: " + unreadMessages);
        notifyItemRangeInserted(position, numItems);

        ChatMessageListRecyclerView view = viewRef.get();
        if (view == null) {
            return;
        }

        view.U();

        Logger.instance.debug(TAG, "onNewMessagesLoaded: updatedLastUIItemPosition: " + lastVisiblePosition);

        if (lastVisiblePosition != -1) {
            // Auto-scroll happens only when the batch is inserted within two rows of the last
            // visible one: last visible 49 with an insert at 50 qualifies, while 45 with an insert
            // at 50 does not. With unread rows, the layout manager is set to the batch start
            // unless a bottom scroll is pending or ignoreNextScroll is set. Without unread rows,
            // the list goes to the batch's last row.
            if (Math.abs(lastVisiblePosition - position) <= 2) {

                if (unreadMessages > 0) {
                    if (!scrollToLastPending && !ignoreNextScroll) {
                        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
                        ((StickyHeadersLinearLayoutManager) layoutManager).t1(position, 0);
                    }
                } else {
                    // The last new row is position + numItems - 1; for example, 3 rows inserted at
                    // 50 end at 52.
                    Logger.instance.debug(TAG, "onNewMessagesLoaded: scrollToPosition position + itemCount -1 = " + (position + numItems - 1));
                    view.p0(position + numItems - 1);
                }
            }
        } else if (scrollToBottomPending) {
            // No visible rows means the list has not laid out yet, so when scrollOnLoad has run
            // the list jumps to the last row.
            view.p0(messages.getItemCount2() - 1);
        }

        // Cleared on every call, so the suppression from scrollOnLoad lasts for exactly one batch.
        ignoreNextScroll = false;

        // check if there are new system messages to announce
        for (int i = position; i < position + numItems; i++) {
            // Only CONTROLLER_SYSTEM rows in the inserted range are announced, each with the
            // new-system-message prefix; null rows or messages are skipped.
            if (messages.getItem(i) != null && messages.getItem(i).messagingChatMessage != null
                    && messages.getItem(i).messagingChatMessage.messageType == MessageType.CONTROLLER_SYSTEM) {
                announceAccessibilityMessage(view.getResources().getString(R.string.lp_accessibility_new_system_message), messages.getItem(i));
            }
        }
    }

    public final void onNewUnreadMessages(int indexNumOfUnreadAgentMessage,
                                          int numOfUnreadMessages) {
        Logger.instance.debug(TAG, "onNewUnreadMessages, indexNumOfUnreadAgentMessage = " +
                indexNumOfUnreadAgentMessage + ", numOfUnreadMessages = " +
                numOfUnreadMessages + ", lastVisibleItem = " + getLastVisiblePosition());

        // The view may be null here; the scroll and view.U steps are skipped then, but the flags
        // are still updated and the insert is still notified.
        ChatMessageListRecyclerView view = viewRef.get();

        // Pending actions are taken in a fixed order: a bottom scroll, then a saved-position
        // restore, then, only without a push scroll, the normal follow. At most one of them runs.
        if (scrollToLastPending) {
            scrollToLast();
            scrollToLastPending = false;
        } else if (restoreScrollPending) {
            scrollToSavedPosition();
            restoreScrollPending = false;
        } else if (!pushScrollPending) {
            MessagesAsListLoader loader = messages;
            int firstVisible = loader.adapter.getFirstVisiblePosition();
            int lastVisible = loader.adapter.getLastVisiblePosition();
            boolean hasVisibleItems = firstVisible > -1 && lastVisible > -1;
            // The normal follow runs when nothing is visible yet, or when there is exactly one
            // unread message and messages reports its row as visible.
            if ((!hasVisibleItems || numOfUnreadMessages == 1 && messages.isItemVisible(indexNumOfUnreadAgentMessage))
                    && view != null) {
                // Targets the row after the unread block: with the unread row at 30 and 1 unread
                // message, the list goes to 31.
                view.p0(numOfUnreadMessages + indexNumOfUnreadAgentMessage);
            }
        }

        pushScrollPending = false;
        // The insert is notified after any scroll call, using the index of the unread row.
        notifyItemInserted(indexNumOfUnreadAgentMessage);
        if (view != null) {
            view.U();
        }
    }

    public final void postOrRemoveCallback(long delay, Runnable callback) {
        // Posts at once for a delay of 0 or less and otherwise after the delay in milliseconds.
        // When the adapter is inactive it removes pending posts of this runnable instead, so
        // holders cannot reschedule themselves.
        if (isActive) {
            if (delay > 0L) {
                handler.postDelayed(callback, delay);
            } else {
                handler.post(callback);
            }
        } else {
            handler.removeCallbacks(callback);
        }
    }

    /////////////// BIND MESSAGE CONTENT ////////////////////

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int position) {
        // Full bind. It casts to BaseViewHolder, fetches the row, handles the last-row indicator,
        // and then fills the holder by the row's type ordinal. Each case either records the
        // message timestamp or leaves -1; only a recorded timestamp is reported to itemListener.
        // afterBind runs for every non-null row.
        final BaseViewHolder viewHolder = (BaseViewHolder) recyclerViewHolder;
        // Used when a file or image row has neither a preview nor a usable local path, together
        // with the broken-image icon.
        LoadStatus errorStatus = LoadStatus.PREVIEW_ERROR;

        // The tag holds the holder's absolute adapter position under a fixed id, set before any
        // early return.
        viewHolder.itemView.setTag(R.id.lp_messages_as_list_view_holder_position_key, viewHolder.getAbsoluteAdapterPosition());

        FullMessageRow messageRow = messages.getItem(position);

        // Binding the last row turns off the loader's scroll-down indicator and tells the scroll
        // listener. This happens before the null check, so it runs even when that row is missing.
        if (position == (messages.getItemCount2() - 1)) {
            this.messages.scrollDownIndicatorEnabled = false;
            ScrollIndicatorListener callback = listenerRef.get();
            if (callback != null) {
                callback.onLastItemBound();
            }
        }

        // A missing row leaves the holder as it was from its last bind; afterBind is not called.
        if (messageRow == null) {
            Logger.instance.debug(TAG, "onBindViewHolder position: " + position +
                    " message is null, skipping binding");
            return;
        }
        ChatMessage messagingChatMessage = messageRow.messagingChatMessage;
        String content = messagingChatMessage.text;
        long timestamp;
        // view types are MessageType ordinals
        switch (messagingChatMessage.messageType.ordinal()) {
            case 0: {
                ConversationSeparatorViewHolder conversationSeparatorViewHolder = (ConversationSeparatorViewHolder) viewHolder;
                conversationSeparatorViewHolder.setText(content);
                conversationSeparatorViewHolder.updateContentDescription();

                // With both flags set, the separator is collapsed to 0 by 0 and hidden along with
                // its text and line. Each flag alone hides one part: hideAvatar hides the text
                // view and hideTimestamp hides the separator line.
                if (hideAvatar && hideTimestamp) {
                    ViewGroup.LayoutParams layoutParams = conversationSeparatorViewHolder.itemView.getLayoutParams();
                    conversationSeparatorViewHolder.itemView.setVisibility(View.GONE);
                    layoutParams.height = 0;
                    layoutParams.width = 0;
                    conversationSeparatorViewHolder.itemView.setLayoutParams(layoutParams);
                    conversationSeparatorViewHolder.messageTextView.setVisibility(View.GONE);
                    conversationSeparatorViewHolder.separatorLine.setVisibility(View.GONE);
                } else {
                    if (hideAvatar) {
                        conversationSeparatorViewHolder.messageTextView.setVisibility(View.GONE);
                    }

                    if (hideTimestamp) {
                        conversationSeparatorViewHolder.separatorLine.setVisibility(View.GONE);
                    }
                }
                timestamp = -1L;
                break;
            }

            case 1: {
                Logger.instance.debug(TAG, "onBindViewHolder position: " + position + " systemDialogResolved");
                SeparatorViewHolder separatorViewHolder = (SeparatorViewHolder) viewHolder;

                // hideTimestamp collapses this separator to zero height and hides its line; the
                // text is still set afterwards.
                if (hideTimestamp) {
                    ViewGroup.LayoutParams layoutParams = separatorViewHolder.itemView.getLayoutParams();
                    layoutParams.height = 0;
                    separatorViewHolder.itemView.setLayoutParams(layoutParams);
                    separatorViewHolder.separatorLine.setVisibility(View.GONE);
                }

                separatorViewHolder.setText(content);
                timestamp = -1L;
                break;
            }

            case 2: {
                SystemMessageViewHolder systemMessageViewHolder = (SystemMessageViewHolder) viewHolder;
                systemMessageViewHolder.setText(content);
                systemMessageViewHolder.updateContentDescription();
                timestamp = -1L;
                break;
            }

            case 3:
                ((LoadMoreViewHolder) viewHolder).setText(content);
                timestamp = -1L;
                break;

            case 4: {
                UnreadIndicatorViewHolder unreadHolder = (UnreadIndicatorViewHolder) viewHolder;
                unreadHolder.setText(content);
                unreadHolder.updateContentDescription();
                timestamp = -1L;
                break;
            }

            case 5: {
                ControllerMessageViewHolder controllerMessageViewHolder = (ControllerMessageViewHolder) viewHolder;
                controllerMessageViewHolder.setText(content);
                controllerMessageViewHolder.updateContentDescription();
                timestamp = -1L;
                break;
            }

            case 6: {
                BrandBubbleViewHolder brandBubbleViewHolder = (BrandBubbleViewHolder) viewHolder;

                // The movement method is installed before setText so that links in the new text
                // can be clicked. Clickable spans are exposed to accessibility only when the text
                // actually holds links.
                brandBubbleViewHolder.messageTextView.setLinksClickable(true);
                brandBubbleViewHolder.messageTextView.setMovementMethod(
                        new LinkClickHandler(brandBubbleViewHolder.chatCallback));
                brandBubbleViewHolder.setText(content);
                if (brandBubbleViewHolder.hasLinks(brandBubbleViewHolder.messageTextView)) {
                    AccessibilityCompat.enableClickableSpans(brandBubbleViewHolder.messageTextView);
                }

                timestamp = messagingChatMessage.timeStamp;
                brandBubbleViewHolder.setTimestamp(timestamp);
                brandBubbleViewHolder.updateContentDescription();
                break;
            }

            // Types 7 and 10 share one holder class and layout; bindConsumerFields sets text,
            // timestamp, delivery state and content description.
            case 7:
            case 10: {
                ConsumerBubbleViewHolder consumerBubbleHolder = (ConsumerBubbleViewHolder) viewHolder;
                timestamp = messagingChatMessage.timeStamp;
                bindConsumerFields(messagingChatMessage, content, consumerBubbleHolder);
                break;
            }

            case 8:
            case 14: {
                UrlMessageViewHolder urlMessageViewHolder = (UrlMessageViewHolder) viewHolder;
                timestamp = messagingChatMessage.timeStamp;
                bindConsumerFields(messagingChatMessage, content, urlMessageViewHolder);
                break;
            }

            case 9: {
                FormSubmissionViewHolder consumerFormSubmitHolder = (FormSubmissionViewHolder) viewHolder;
                timestamp = messagingChatMessage.timeStamp;
                bindConsumerFields(messagingChatMessage, content, consumerFormSubmitHolder);
                break;
            }

            // Image choice for consumer files: a preview URI or an existing thumbnail wins and
            // loads the preview, or null to keep the thumbnail. Otherwise a local path loads the
            // full file, and otherwise the broken-image icon is shown with PREVIEW_ERROR.
            case 11:
            case 12:
            case 13: {
                ConsumerFileViewHolder consumerFileBubbleHolder = (ConsumerFileViewHolder) viewHolder;
                bindConsumerFields(messagingChatMessage, content, consumerFileBubbleHolder);
                timestamp = messagingChatMessage.timeStamp;

                AttachmentInfo fileItem = messageRow.fileMessage;

                if (fileItem != null) {
                    String previewUri = fileItem.preview;
                    String imagePath = fileItem.localUrl;
                    LoadStatus loadStatus = fileItem.loadStatus;
                    consumerFileBubbleHolder.setFileTypeIcon(fileItem.fileType);
                    if (!TextUtils.isEmpty(previewUri) || consumerFileBubbleHolder.hasThumbnail) {
                        consumerFileBubbleHolder.loadFileImage(!TextUtils.isEmpty(previewUri) ? Uri.parse(previewUri) : null);
                        consumerFileBubbleHolder.attachmentState.updatePreviewState(loadStatus);
                    } else if (!TextUtils.isEmpty(imagePath)) {
                        consumerFileBubbleHolder.loadFileImage(Uri.parse(imagePath));
                        consumerFileBubbleHolder.attachmentState.updateFullState(loadStatus);
                    } else {
                        consumerFileBubbleHolder.attachmentState.updatePreviewState(errorStatus);
                        consumerFileBubbleHolder.messageImage.setImageResource(R.drawable.lp_messaging_ui_icon_image_broken);
                    }
                    // The attachment state is tied to the file row id only when a file record
                    // exists; without one, the earlier value on the holder stays.
                    consumerFileBubbleHolder.attachmentState.fileRowId = fileItem.rowId;
                }

                // One listener instance of each kind is shared by the image and its container, and
                // each is attached only when that view exists in the inflated layout.
                MessageLongClickListener consumerLongClickFileListener = new MessageLongClickListener(this, messageRow,
                        consumerFileBubbleHolder, 0);
                if (consumerFileBubbleHolder.messageImage != null) {
                    consumerFileBubbleHolder.messageImage.setOnLongClickListener(consumerLongClickFileListener);
                }
                if (consumerFileBubbleHolder.viewHolderContainer != null) {
                    consumerFileBubbleHolder.viewHolderContainer.setOnLongClickListener(consumerLongClickFileListener);
                }

                MessageClickListener consumerClickFileListener = new MessageClickListener(this, messageRow,
                        consumerFileBubbleHolder, messagingChatMessage, 0);
                if (consumerFileBubbleHolder.messageImage != null) {
                    consumerFileBubbleHolder.messageImage.setOnClickListener(consumerClickFileListener);
                }
                if (consumerFileBubbleHolder.viewHolderContainer != null) {
                    consumerFileBubbleHolder.viewHolderContainer.setOnClickListener(consumerClickFileListener);
                }
                break;
            }

            // Voice rows report no timestamp to itemListener; their timestamp is stored on the
            // holder as sourceRowId instead.
            case 15: {
                VoiceMessageViewHolder voiceMessageHolder = (VoiceMessageViewHolder) viewHolder;
                bindConsumerFields(messagingChatMessage, content, voiceMessageHolder);
                AttachmentInfo audioItem = messageRow.fileMessage;

                if (audioItem != null) {
                    String audioPath = audioItem.localUrl;
                    LoadStatus loadStatus = audioItem.loadStatus;

                    // The duration text starts invisible on every bind; fetchDuration is handed a
                    // VoiceDurationCallback bound to this holder.
                    voiceMessageHolder.durationText.setVisibility(View.INVISIBLE);

                    voiceMessageHolder.localUrl = audioItem.swiftPath;
                    voiceMessageHolder.sourceRowId = messagingChatMessage.timeStamp;
                    voiceMessageHolder.fileRowId = audioItem.rowId;
                    voiceMessageHolder.remoteUrl = messagingChatMessage.dialogId;

                    // With a local path, the play button gets the play icon and a listener for
                    // that path. Without one, a tap on the status image starts a download listener
                    // built from the fields set just above, so those fields must be assigned
                    // first.
                    if (!TextUtils.isEmpty(audioPath)) {
                        Logger.instance.debug("AmsConsumerVoiceViewHolder", voiceMessageHolder.statusImage.hashCode()
                                + " fullImagePath available loadStatus = " + loadStatus);
                        voiceMessageHolder.playPauseButton.setImageDrawable(DrawableUtils.getDrawable(
                                voiceMessageHolder.itemView.getContext(), R.drawable.lp_messaging_ui_ic_voice_play));
                        AudioPlaybackManager.fetchDuration(audioPath, new VoiceDurationCallback(voiceMessageHolder));
                        voiceMessageHolder.playPauseButton.setOnClickListener(
                                new ConversationClickListener(voiceMessageHolder, audioPath, 4));
                        voiceMessageHolder.animationHolder.updateFullState(loadStatus);
                    } else {
                        Logger.instance.debug("AmsConsumerVoiceViewHolder", voiceMessageHolder.statusImage.hashCode()
                                + " previewUri available loadStatus = " + loadStatus);
                        voiceMessageHolder.statusImage.setOnClickListener(new VoiceDownloadClickListener(voiceMessageHolder,
                                voiceMessageHolder.localUrl, voiceMessageHolder.sourceRowId,
                                voiceMessageHolder.fileRowId, voiceMessageHolder.remoteUrl));
                        voiceMessageHolder.animationHolder.updatePreviewState(loadStatus);
                    }

                    // check if file is currently playing:
                    AudioPlaybackManager audioManager = ((AppContext) ChatDispatcher.getInstance().owner).audioPlayer;
                    // Rebinding the file that is currently playing restores the playing UI and the
                    // progress animation from the player's position. Location stays 0 unless the
                    // player reports that it is playing.
                    if (audioManager.mediaPlayer != null && audioManager.mediaPlayer.isPlayingFile(audioPath)) {
                        int location = 0;
                        int duration = -1;
                        if (audioManager.mediaPlayer != null && audioManager.mediaPlayer.isPlaying()) {
                            location = audioManager.mediaPlayer.getCurrentPosition();
                        }
                        if (audioManager.mediaPlayer != null) {
                            duration = audioManager.mediaPlayer.getDuration();
                        }
                        Logger logger = Logger.instance;
                        logger.debug("AmsConsumerVoiceViewHolder", "setCurrentPlaying: binding currently playing file. FilePath = "
                                + audioPath + ", Location = " + location + ", Duration = " + duration);
                        voiceMessageHolder.setPlayingState(true);

                        // The holder registers itself as a playback listener before the animator
                        // starts; currentLocation below is only logged.
                        voiceMessageHolder.playbackManager.playbackListeners.register(voiceMessageHolder);
                        AudioPlaybackManager playbackManager = voiceMessageHolder.playbackManager;
                        int currentLocation = playbackManager.mediaPlayer != null && playbackManager.mediaPlayer.isPlaying()
                                ? playbackManager.mediaPlayer.getCurrentPosition() : 0;
                        logger.debug("AmsConsumerVoiceViewHolder", "setCurrentPlaying: current location: " + currentLocation);

                        // The animator runs linearly from the player's position to the duration,
                        // over the remaining milliseconds. For example, duration 30000 and
                        // position 12000 give a run of 18000 ms from 12000 to 30000 on a progress
                        // bar with max 30000. When the player is paused, position is 0, so the
                        // whole duration is replayed.
                        voiceMessageHolder.progressAnimator = ValueAnimator.ofInt(location, duration);
                        voiceMessageHolder.progressAnimator.setDuration(duration - location);

                        voiceMessageHolder.progressAnimator.setInterpolator(new LinearInterpolator());
                        voiceMessageHolder.progressBar.setMax(duration);
                        voiceMessageHolder.progressAnimator.addUpdateListener(
                                new ProgressAnimationListener(voiceMessageHolder, 0));
                        voiceMessageHolder.progressAnimator.start();

                        // A VoicePlaybackListener for this holder is stored under the audio path,
                        // linking later playback events for that file to this holder.
                        VoicePlaybackListener voicePlaybackListener = new VoicePlaybackListener(voiceMessageHolder, 1);
                        voiceMessageHolder.playbackManager.fileCallbacks.put(audioPath, voicePlaybackListener);
                    }
                }

                voiceMessageHolder.updateContentDescription();
                timestamp = -1L;
                break;
            }

            // Agent bubbles load avatar and name before bindCommonFields sets text, timestamp and
            // content description.
            case 16: {
                AgentBubbleViewHolder agentBubbleHolder = (AgentBubbleViewHolder) viewHolder;
                timestamp = messagingChatMessage.timeStamp;
                agentBubbleHolder.loadAvatar(messageRow.agentAvatar);
                agentBubbleHolder.setAgentName(messageRow.agentNickName);
                bindCommonFields(messagingChatMessage, content, agentBubbleHolder);
                break;
            }

            // Link previews set the agentName field directly instead of calling setAgentName as
            // type 16 does.
            case 17: {
                AgentBubbleViewHolder linkPreviewHolder = (LinkPreviewViewHolder) viewHolder;
                timestamp = messagingChatMessage.timeStamp;
                linkPreviewHolder.loadAvatar(messageRow.agentAvatar);
                linkPreviewHolder.agentName = messageRow.agentNickName;
                bindCommonFields(messagingChatMessage, content, linkPreviewHolder);
                break;
            }

            // Agent images and documents: supported document types get a fixed thumbnail and
            // hasLocalImage true. With no preview, that flag sends documents to the broken icon
            // even when a local path exists. A preview always wins, for documents and images
            // alike.
            case 18:
            case 19: {
                ImageMessageViewHolder imageMessageHolder = (ImageMessageViewHolder) viewHolder;
                timestamp = messagingChatMessage.timeStamp;
                imageMessageHolder.loadAvatar(messageRow.agentAvatar);
                imageMessageHolder.agentName = messageRow.agentNickName;
                bindCommonFields(messagingChatMessage, content, imageMessageHolder);
                AttachmentInfo imageItem = messageRow.fileMessage;
                if (imageItem != null) {

                    String previewUri = imageItem.preview;
                    String imagePath = imageItem.localUrl;
                    LoadStatus loadStatus = imageItem.loadStatus;

                    // documents show an icon chosen by their file type
                    FileSharingType fileType = FileSharingType.fromMimeType(imageItem.fileType.toLowerCase());
                    // imageItem.mimeType must be non-null here. The icon choice depends on
                    // FileSharingType ordinals 0 to 3 mapping to pdf, docx, pptx and xlsx. Documents
                    // never load the full local path and fall back to the broken icon when they
                    // have no preview.
                    if (DocumentTypes.isSupported(fileType)) {
                        imageMessageHolder.hasLocalImage = true;
                        switch (fileType.ordinal()) {
                            case 0:
                                imageMessageHolder.defaultImageRes = R.drawable.lp_pdf_thumbnail;
                                break;
                            case 1:
                                imageMessageHolder.defaultImageRes = R.drawable.lp_docx_thumbnail;
                                break;
                            case 2:
                                imageMessageHolder.defaultImageRes = R.drawable.lp_pptx_thumbnail;
                                break;
                            case 3:
                                imageMessageHolder.defaultImageRes = R.drawable.lp_xlsx_thumbnail;
                                break;
                            default:
                                imageMessageHolder.defaultImageRes = R.drawable.lp_messaging_ui_icon_image_broken;
                                break;
                        }
                    } else {
                        imageMessageHolder.hasLocalImage = false;
                    }
                    // first we check for a currently available preview
                    if (!TextUtils.isEmpty(previewUri)) {
                        Uri fileUri = Uri.parse(previewUri);
                        imageMessageHolder.displayImageFile(fileUri);
                        imageMessageHolder.placeholderToggler.updatePreviewState(loadStatus);
                    } else {
                        // without a preview, use the full image or the broken icon
                        if (!TextUtils.isEmpty(imagePath) && !imageMessageHolder.hasLocalImage) {
                            imageMessageHolder.displayImageNoPlaceholder(Uri.parse(imagePath));
                            imageMessageHolder.placeholderToggler.updateFullState(loadStatus);
                        } else {
                            // Reached when there is no preview and either no local path or the row
                            // is a document.
                            imageMessageHolder.placeholderToggler.updatePreviewState(errorStatus);
                            imageMessageHolder.messageImageView.setImageResource(R.drawable.lp_messaging_ui_icon_image_broken);
                        }
                    }

                    // Links the placeholder state to this file row; skipped when there is no file
                    // record, like the listeners below, which are still attached.
                    imageMessageHolder.placeholderToggler.fileRowId = imageItem.rowId;
                }

                MessageLongClickListener clickAgentListener = new MessageLongClickListener(this, messageRow, imageMessageHolder, 1);
                if (imageMessageHolder.messageImageView != null) {
                    imageMessageHolder.messageImageView.setOnLongClickListener(clickAgentListener);
                }

                MessageClickListener singleClickListener = new MessageClickListener(this, messageRow,
                        imageMessageHolder, messagingChatMessage, 1);
                if (imageMessageHolder.messageImageView != null) {
                    imageMessageHolder.messageImageView.setOnClickListener(singleClickListener);
                }
                break;
            }

            // READ and RECEIVED forms show the ready state. Any other status is passed to
            // applyFormState as its ordinal, so the form status enum order matters to that method.
            case 20: {
                SecureFormViewHolder secureFormViewHolder = (SecureFormViewHolder) viewHolder;
                timestamp = messagingChatMessage.timeStamp;
                secureFormViewHolder.loadAvatar(messageRow.agentAvatar);
                secureFormViewHolder.agentName = messageRow.agentNickName;
                MessageStatus formState = messagingChatMessage.status;
                secureFormViewHolder.formState = formState;
                if (formState != MessageStatus.READ && formState != MessageStatus.RECEIVED) {
                    secureFormViewHolder.applyFormState(formState.ordinal());
                } else {
                    secureFormViewHolder.showReadyState();
                }

                bindCommonFields(messagingChatMessage, content, secureFormViewHolder);
                break;
            }

            case 21: {
                StructuredContentViewHolder structureContent = (StructuredContentViewHolder) viewHolder;
                ChatMessage uvMessage1 = messageRow.messagingChatMessage;

                // A server sequence of -5 puts the brand logo in place of the agent avatar and
                // sets the last flag of the fetch params.
                boolean hasMessageBrandId = messagingChatMessage.serverSequence == -5;
                MessageFetchParams messageFetchParams1 = new MessageFetchParams(this, uvMessage1, false, hasMessageBrandId);
                structureContent.agentName = messageRow.agentNickName;
                structureContent.loadStructuredContent(messageRow, messageFetchParams1, null);

                if (messagingChatMessage.serverSequence == -5) {
                    structureContent.avatarImage.setImageResource(R.drawable.lp_messaging_ui_brand_logo);
                } else {
                    structureContent.loadAvatar(messageRow.agentAvatar);
                }

                // Content is passed as null so bindCommonFields skips setMessageText and leaves
                // the rendering to loadStructuredContent; only timestamp and content description
                // are set.
                bindCommonFields(messagingChatMessage, null, structureContent);
                timestamp = -1L;
                break;
            }

            // The message container is hidden and the typing drawable started. The holder's image
            // must carry an AnimationDrawable or the cast throws.
            case 22: {
                TypingIndicatorViewHolder typingHolder = (TypingIndicatorViewHolder) viewHolder;
                typingHolder.messageContainer.setVisibility(View.GONE);
                typingHolder.typingIndicator.setVisibility(View.VISIBLE);
                ((AnimationDrawable) typingHolder.typingIndicator.getDrawable()).start();
                typingHolder.loadAvatar(messageRow.agentAvatar);
                typingHolder.setAccessibilityText(typingHolder.itemView.getContext().getString(R.string.lp_accessibility_agent_is_typing));
                timestamp = -1L;
                break;
            }

            case 23: {
                StructuredContentViewHolder botHandler = (StructuredContentViewHolder) viewHolder;
                ChatMessage uvMessage = messageRow.messagingChatMessage;
                // afterTypingIndicator is true only for a quick-replies row that is not first and
                // whose previous row has server sequence -4. It uses the holder's binding position
                // rather than the position argument.
                boolean afterTypingIndicator = viewHolder.getBindingAdapterPosition() != 0
                        && messages.getItem(viewHolder.getBindingAdapterPosition() - 1).messagingChatMessage.serverSequence == -4
                        && uvMessage.messageType == MessageType.AGENT_QUICK_REPLIES;
                boolean hasMessageBrandId = messagingChatMessage.serverSequence == -5;
                botHandler.loadStructuredContent(messageRow,
                        new MessageFetchParams(this, uvMessage, afterTypingIndicator, hasMessageBrandId),
                        new AdapterAction(this, 11));
                botHandler.setTimestamp(messagingChatMessage.timeStamp);
                botHandler.loadAvatar(messageRow.agentAvatar);
                timestamp = -1L;
                break;
            }

            // Markdown rows reuse the agent bubble holder path, setting the name field and calling
            // bindCommonFields.
            case 24: {
                AgentBubbleViewHolder markdownHolder = (MarkdownMessageViewHolder) viewHolder;
                timestamp = messagingChatMessage.timeStamp;
                markdownHolder.loadAvatar(messageRow.agentAvatar);
                markdownHolder.agentName = messageRow.agentNickName;
                bindCommonFields(messagingChatMessage, content, markdownHolder);
                break;
            }

            case 25: {
                Logger logger = Logger.instance;
                logger.debug(TAG, "onBindViewHolder position: " + position + " cobrowse");
                AgentInvitationViewHolder cobrowseViewHolder = (AgentInvitationViewHolder) viewHolder;
                cobrowseViewHolder.setTimestamp(messagingChatMessage.timeStamp);
                cobrowseViewHolder.agentName2 = messageRow.agentNickName;
                cobrowseViewHolder.loadAvatar(messageRow.agentAvatar);
                // The call is looked up by brand id and the message text. With no call found, the
                // bubble is just shown with avatar, name and timestamp.
                final CallDialogInfo dialog = CallRegistry.instance.findCall(this.brandId, messageRow.messagingChatMessage.text);
                if (dialog != null) {
                    logger.debug(TAG, "cobrowsetable dialogId " + dialog.dialogId + "   isPresentable: " +
                            dialog.isActive() + "    isClosed: " + "CLOSED".equals(dialog.sessionState) + "    isJoinable: " +
                            dialog.isAccepted() + "   isInvite: " + dialog.isInvited() + "     sessionState: " + dialog.sessionState +
                            "    notificationKey: " + dialog.notificationKey + "   metadataPresent: " +
                            (true));
                    // A local copy of the brand id is handed to the reject listener below.
                    String brandId = this.brandId;
                    cobrowseViewHolder.joinContainer.setCardBackgroundColor(ColorUtils.getColor(cobrowseViewHolder.itemView.getContext(),
                            R.color.lp_voice_video_accept_button_background_color));
                    cobrowseViewHolder.rejectContainer.setCardBackgroundColor(ColorUtils.getColor(cobrowseViewHolder.itemView.getContext(),
                            R.color.lp_voice_video_decline_button_background_color));
                    cobrowseViewHolder.cardView.setCardBackgroundColor(ColorUtils.getColor(cobrowseViewHolder.itemView.getContext(),
                            R.color.lp_voice_video_invitation_bubble_background_color));
                    cobrowseViewHolder.messageText.setTextColor(ColorUtils.getColor(cobrowseViewHolder.itemView.getContext(),
                            R.color.lp_voice_video_text_color));
                    // Invited calls show accept and decline buttons and a video or voice heading.
                    // Accepted calls show a join button and a tooltip; the integer resource picks
                    // the decline image for 0 and the end-call image for any other value. Other
                    // states keep whatever text and button images the holder already had.
                    if (dialog.isInvited()) {
                        cobrowseViewHolder.rejectButton.setImageDrawable(cobrowseViewHolder.itemView.getResources()
                                .getDrawable(R.drawable.lp_voice_video_decline_call_button_image));
                        cobrowseViewHolder.joinButton.setImageDrawable(cobrowseViewHolder.itemView.getResources()
                                .getDrawable(R.drawable.lp_voice_video_accept_call_button_image));
                        int headingRes = dialog.isVideoCall()
                                ? R.string.video_cobrowseInvitationHeading
                                : R.string.voice_cobrowseInvitationHeading;
                        cobrowseViewHolder.setMessageText(cobrowseViewHolder.getContext().getResources().getString(headingRes));
                    } else if (dialog.isAccepted()) {
                        int tooltipRes = dialog.isVideoCall()
                                ? R.string.video_cobrowseActiveCallTooltip
                                : R.string.voice_cobrowseActiveCallTooltip;
                        cobrowseViewHolder.setMessageText(cobrowseViewHolder.getContext().getResources().getString(tooltipRes));
                        cobrowseViewHolder.joinButton.setImageDrawable(cobrowseViewHolder.itemView.getResources()
                                .getDrawable(R.drawable.lp_voice_video_join_call_button_image));
                        if (cobrowseViewHolder.itemView.getResources().getInteger(R.integer.lp_voice_video_end_call_button_type) == 0) {
                            cobrowseViewHolder.rejectButton.setImageDrawable(cobrowseViewHolder.itemView.getResources()
                                    .getDrawable(R.drawable.lp_voice_video_decline_call_button_image));
                        } else {
                            cobrowseViewHolder.rejectButton.setImageDrawable(cobrowseViewHolder.itemView.getResources()
                                    .getDrawable(R.drawable.lp_voice_video_end_call_button_image));
                        }
                    }
                    cobrowseViewHolder.imageIcon.setImageDrawable(dialog.isVideoCall()
                            ? cobrowseViewHolder.itemView.getResources().getDrawable(R.drawable.lp_video_call_image_icon)
                            : cobrowseViewHolder.itemView.getResources().getDrawable(R.drawable.lp_voice_call_image_icon));
                    // Each icon is tinted unless its bool resource asks for the original image.
                    // The tint is never cleared, so a recycled holder keeps an earlier filter.
                    if (!ViewFinder.getBoolean(R.bool.lp_voice_video_invite_icon_render_original_image)) {
                        cobrowseViewHolder.imageIcon.setColorFilter(ColorUtils.getColor(cobrowseViewHolder.itemView.getContext(),
                                R.color.lp_voice_video_invite_icon_tint));
                    }
                    if (!ViewFinder.getBoolean(R.bool.lp_voice_video_accept_button_render_original_image)) {
                        cobrowseViewHolder.joinButton.setColorFilter(ColorUtils.getColor(cobrowseViewHolder.itemView.getContext(),
                                R.color.lp_voice_video_accept_button_tint));
                    }
                    if (!ViewFinder.getBoolean(R.bool.lp_voice_video_decline_button_render_original_image)) {
                        cobrowseViewHolder.rejectButton.setColorFilter(ColorUtils.getColor(cobrowseViewHolder.itemView.getContext(),
                                R.color.lp_voice_video_decline_button_tint));
                    }
                    cobrowseViewHolder.joinButton.setOnClickListener(new ConversationClickListener(cobrowseViewHolder, dialog, 2));
                    cobrowseViewHolder.rejectButton.setOnClickListener(new ConversationClickListener(brandId, dialog, 3));
                    // The layout is shown only while the call reports itself active.
                    cobrowseViewHolder.setLayoutVisible(dialog.isActive());
                } else {
                    cobrowseViewHolder.setLayoutVisible(true);
                }
                timestamp = -1L;
                break;
            }

            case 26: {
                TimestampViewHolder dateHeaderView = (TimestampViewHolder) viewHolder;
                dateHeaderView.setTimestamp(messagingChatMessage.timeStamp);
                timestamp = -1L;
                break;
            }

            default:
                timestamp = -1L;
                break;
        }

        // Only the types that store their message timestamp reach the listener, narrowed to int;
        // -1 doubles as "do not report".
        if (timestamp != -1L) {
            ItemEventListener listener = this.itemListener;
            if (listener != null) {
                listener.onItemBound((int) timestamp, viewHolder, messageRow.fileMessage);
            }
        }
        // Runs after the switch and the listener, so afterBind sees a fully bound holder.
        viewHolder.afterBind();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every layout is inflated with attachToRoot false, since RecyclerView attaches item views
        // itself.
        View view;
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Goes from the ordinal back to the enum; a view type outside the enum's range throws
        // here.
        MessageType type = MessageType.values()[viewType];
        ChatViewHolder holder;
        // view types are MessageType ordinals
        switch (type.ordinal()) {
            case 0:
                view = inflater.inflate(R.layout.lpmessaging_ui_chat_bubble_system_resolved, parent, false);
                holder = new ConversationSeparatorViewHolder(view);
                break;

            case 1:
                view = inflater.inflate(R.layout.lpmessaging_ui_chat_bubble_system_dialog_resolved, parent, false);
                holder = new SeparatorViewHolder(view);
                break;

            case 2:
                view = inflater.inflate(R.layout.lpmessaging_ui_chat_bubble_system, parent, false);
                holder = new SystemMessageViewHolder(view);
                break;

            case 3:
                view = inflater.inflate(R.layout.lpmessaging_ui_chat_bubble_load_more, parent, false);
                holder = new LoadMoreViewHolder(view);
                break;

            case 4:
                view = inflater.inflate(R.layout.lpmessaging_ui_chat_bubble_unread_indicator, parent, false);
                holder = new UnreadIndicatorViewHolder(view);
                break;

            case 5:
                view = inflater.inflate(R.layout.lpmessaging_ui_chat_bubble_controller_system, parent, false);
                holder = new ControllerMessageViewHolder(view);
                break;

            case 6:
                view = inflater.inflate(R.layout.lpmessaging_ui_chat_bubble_brand, parent, false);
                holder = new BrandBubbleViewHolder(view, itemListener);
                break;

            case 7:
            case 10:
                view = inflater.inflate(R.layout.lpmessaging_ui_chat_bubble_consumer, parent, false);
                holder = new ConsumerBubbleViewHolder(view, type);
                break;

            case 8:
            case 14:
                // URL bubbles pick the big or small layout from a bool resource at creation time,
                // so changing it affects only newly created holders.
                view = ViewFinder.getBoolean(R.bool.link_preview_use_big_picture) ?
                        inflater.inflate(R.layout.lpmessaging_ui_chat_url_bubble_consumer, parent, false) :
                        inflater.inflate(R.layout.lpmessaging_ui_chat_url_small_bubble_consumer, parent, false);
                holder = new UrlMessageViewHolder(view, type, itemListener);
                break;

            // Form submissions reuse the plain consumer bubble layout with their own holder class.
            case 9:
                view = inflater.inflate(R.layout.lpmessaging_ui_chat_bubble_consumer, parent,
                        false);
                holder = new FormSubmissionViewHolder(view, type);
                break;

            case 11:
            case 12:
            case 13:
                view = inflater.inflate(R.layout.lpmessaging_ui_chat_image_bubble_consumer, parent, false);
                holder = new ConsumerFileViewHolder(view, type);
                break;

            case 15:
                view = inflater.inflate(R.layout.lpmessaging_ui_chat_voice_bubble_consumer, parent, false);
                holder = new VoiceMessageViewHolder(view, brandId);
                break;

            case 16:
                view = inflater.inflate(R.layout.lpmessaging_ui_chat_bubble_agent, parent, false);
                holder = new AgentBubbleViewHolder(view);
                break;

            case 17:
                view = ViewFinder.getBoolean(R.bool.link_preview_use_big_picture) ?
                        inflater.inflate(R.layout.lpmessaging_ui_chat_url_bubble_agent, parent, false) :
                        inflater.inflate(R.layout.lpmessaging_ui_chat_url_small_bubble_agent, parent, false);
                holder = new LinkPreviewViewHolder(view, itemListener);
                break;

            case 18:
            case 19:
                view = inflater.inflate(R.layout.lpmessaging_ui_chat_image_bubble_agent, parent, false);
                holder = new ImageMessageViewHolder(view, type);
                break;

            case 20:
                view = inflater.inflate(R.layout.lpmessaging_ui_chat_form_invitation_bubble_agent, parent,
                        false);
                holder = new SecureFormViewHolder(view, brandId);
                break;

            case 21:
                view = inflater.inflate(R.layout.lpmessaging_ui_chat_structured_content_agent, parent, false);
                holder = new StructuredContentViewHolder(view, brandId);
                break;

            case 22:
                view = inflater.inflate(R.layout.lpmessaging_ui_chat_bubble_agent_is_typing, parent, false);
                holder = new TypingIndicatorViewHolder(view);
                break;

            // Types 21 and 23 share both the layout and the holder class; they differ only in how
            // onBindViewHolder fills them.
            case 23:
                view = inflater.inflate(R.layout.lpmessaging_ui_chat_structured_content_agent, parent, false);
                holder = new StructuredContentViewHolder(view, brandId);
                break;

            case 24:
                view = inflater.inflate(R.layout.lpmessaging_ui_chat_bubble_agent, parent, false);
                holder = new MarkdownMessageViewHolder(view);
                break;

            case 25:
                view = inflater.inflate(R.layout.lpmessaging_ui_chat_bubble_cobrowse, parent, false);
                holder = new AgentInvitationViewHolder(view);
                break;

            case 26:
                view = inflater.inflate(R.layout.lpmessaging_ui_chat_bubble_date_header, parent, false);
                holder = new TimestampViewHolder(view);
                break;

            // Ordinals outside 0 to 26 get a null holder; rows of such types cannot be shown.
            default:
                // types without a view holder
                holder = null;
                break;
        }

        return holder;
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // The holder is a Runnable that the handler runs. Pending posts are removed before a new
        // one is posted, so reattaching never leaves two copies queued.
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        super.onViewAttachedToWindow(viewHolder);
        viewHolder.adapter = this;
        handler.removeCallbacks(viewHolder);
        if (viewHolder.shouldScheduleUpdate()) {
            MessagesAsListAdapter adapter = viewHolder.adapter;
            if (adapter != null) {
                adapter.postOrRemoveCallback(0L, viewHolder);
            }
        }
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Pending runs are removed through the adapter the holder recorded, and then that link is
        // cleared so a detached holder cannot post again.
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        super.onViewDetachedFromWindow(viewHolder);
        MessagesAsListAdapter adapter = viewHolder.adapter;
        if (adapter != null) {
            adapter.handler.removeCallbacks(viewHolder);
        }
        viewHolder.adapter = null;
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        // itemListener hears of the recycle before the holder clears its own state, and super runs
        // last.
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        ItemEventListener listener = this.itemListener;
        if (listener != null) {
            listener.onItemRecycled(viewHolder);
        }
        viewHolder.recycle();

        Logger.instance.debug(TAG, "onViewRecycled holder = " + viewHolder.hashCode() + " type = " + viewHolder.getItemViewType());
        super.onViewRecycled(viewHolder);
    }

    public final void scrollOnLoad() {
        // Nothing here runs for an invalid account except the final scrollToBottomPending.
        // Otherwise the rule comes from one of three configuration strings: the push one when a
        // push scroll is pending, the foreground one after the first load, and the first-show one
        // on the first load. Only the last two reach a layout and initialLoad ends.
        if (!((AppContext) ChatDispatcher.getInstance().owner).accountsManager.isInvalid(this.brandId)) {
            if (pushScrollPending) {
                String triggeredByPush = ViewFinder.getString(R.string.lp_scroll_when_push_notification).toLowerCase();
                ChatMessageListRecyclerView view = viewRef.get();
                if (view != null) {
                    switch (triggeredByPush) {
                        case "lastposition":
                            scrollToLastPending = false;
                            // The push path needs a saved first visible position of 0 or more;
                            // with -1 nothing moves and ignoreNextScroll stays false.
                            int lastScrolledPosition = Preferences.getInstance().getInt("last_scrolled_first_visible_item_position", this.brandId, -1);
                            int recentItemsNumber = Preferences.getInstance().getInt("scrolling_items_offser", this.brandId, 0);
                            if (lastScrolledPosition >= 0) {
                                // only manipulate the scroll if not at the bottom:
                                ignoreNextScroll = true;
                                // When getInitialScrollPosition used the saved offset, the list is
                                // placed that many rows before the end; for example, 120 rows and
                                // an offset of 40 give position 80. Otherwise the saved first
                                // visible position is used as it is.
                                if (pushScrollApplied) {
                                    int recentItemsStart = messages.getItemCount2() - recentItemsNumber;
                                    RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
                                    ((StickyHeadersLinearLayoutManager) layoutManager).t1(recentItemsStart, 0);
                                } else {
                                    RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
                                    ((StickyHeadersLinearLayoutManager) layoutManager).t1(lastScrolledPosition, 0);
                                }
                                pushScrollApplied = false;
                            } else {
                                ignoreNextScroll = false;
                            }
                            break;
                        // "bottom" does not scroll now; it leaves the scroll to the next
                        // onNewUnreadMessages.
                        case "bottom":
                            scrollToLastPending = true;
                            break;
                        // With an unread row the list moves there at once, and
                        // restoreScrollPending is set in every case so the next agent or unread
                        // callback repeats the restore.
                        case "firstunreadmessage":
                            scrollToLastPending = false;
                            // in case there are unread messages:
                            if (messages.unreadIndex != -1) {
                                scrollToSavedPosition();
                            }
                            restoreScrollPending = true;
                            break;
                        // An unknown value is logged and treated like "bottom".
                        default:
                            Logger.instance.warn(TAG, 248, "Invalid scroll configuration for string: " +
                                    "lp_scroll_when_push_notification." + triggeredByPush);
                            scrollToLastPending = true;
                            break;
                    }
                }
            } else if (!initialLoad) {
                // Foreground rules act at once: "firstunreadmessage" goes to the unread row or the
                // bottom, "bottom" goes to the last row, and "lastposition" and unknown values
                // leave the list where it is.
                String onForeground = ViewFinder.getString(R.string.lp_scroll_when_foreground).toLowerCase();
                switch (onForeground) {
                    case "firstunreadmessage":
                        scrollToLastPending = false;
                        if (messages.unreadIndex != -1) {
                            scrollToSavedPosition();
                        } else {
                            scrollToLast();
                        }
                        break;
                    case "lastposition":
                        scrollToLastPending = false;
                        break;
                    case "bottom":
                        scrollToLast();
                        break;
                    default:
                        Logger.instance.warn(TAG, 246, "Invalid scroll configuration for string: " +
                                "lp_scroll_when_foreground." + onForeground);
                        scrollToLastPending = false;
                        break;
                }
            } else {
                // First-show path: the same saved position and offset as the push path, read with
                // defaults -1 and 0, and cleared after use so that they are used only once.
                int lastScrolledPosition = Preferences.getInstance().getInt("last_scrolled_first_visible_item_position",
                        this.brandId, -1);
                int recentItemsNumber = Preferences.getInstance().getInt("scrolling_items_offser", this.brandId, 0);
                ChatMessageListRecyclerView view = viewRef.get();
                if (view != null) {
                    String onFirstShow = ViewFinder.getString(R.string.lp_scroll_show_conversation).toLowerCase();
                    switch (onFirstShow) {
                        case "lastposition":
                            scrollToLastPending = false;
                            if (lastScrolledPosition >= 0) {
                                StickyHeadersLinearLayoutManager layoutManager =
                                        (StickyHeadersLinearLayoutManager) view
                                                .getLayoutManager();
                                // As in the push path, an applied offset puts the list at the
                                // count minus that offset, and otherwise at the saved first
                                // visible position. Unlike the push path, ignoreNextScroll is not
                                // set here.
                                if (showScrollApplied) {
                                    int recentItemsStart = messages.getItemCount2() -
                                            recentItemsNumber;
                                    layoutManager.t1(recentItemsStart, 0);
                                } else {
                                    layoutManager.t1(lastScrolledPosition, 0);
                                }
                                showScrollApplied = false;
                            }
                            break;

                        case "bottom":
                            scrollToLastPending = true;
                            break;
                        case "firstunreadmessage":
                            scrollToLastPending = false;
                            // in case there are unread messages:
                            if (messages.unreadIndex != -1) {
                                scrollToSavedPosition();
                            }
                            restoreScrollPending = true;
                            break;
                        default:
                            scrollToLastPending = true;
                            Logger.instance.warn(TAG, 247, "Invalid scroll configuration for string: " +
                                    "lp_scroll_show_conversation." + onFirstShow);
                            break;
                    }
                    // The saved offset and position are reset only when the view was still alive;
                    // a gone view keeps them for a later first show.
                    Preferences.getInstance().setInt("scrolling_items_offser", this.brandId, 0);
                    Preferences.getInstance().setInt("last_scrolled_first_visible_item_position", this.brandId, -1);
                }
            }
            // Reached for any valid account, so later calls use the push or foreground rules even
            // if the view was gone this time.
            initialLoad = false;
        }
        // Set even when the account check fails, so onNewMessagesLoaded can still fall back to the
        // bottom when nothing is visible.
        scrollToBottomPending = true;
    }

    public final void makeViewAccessibleBackground(View uvNotVisible) {
        // Drops the elevation, makes the view and its first child important for accessibility, and
        // does nothing for null; other children are left as they are.
        if (uvNotVisible != null) {
            uvNotVisible.setElevation(0f);
            uvNotVisible.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            if (uvNotVisible instanceof ViewGroup) {
                View child = ((ViewGroup) uvNotVisible).getChildAt(0);
                if (child != null) {
                    child.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                }
            }
        }
    }

    public final void scrollToLast() {
        // Targets the loader's count minus one; on an empty list that is -1, which is passed
        // through unchanged.
        ChatMessageListRecyclerView view = viewRef.get();
        if (view != null) {
            view.p0(messages.getItemCount2() - 1);
        }
    }

    public final void scrollToSavedPosition() {
        // Needs both the view and the scroll listener, and does nothing on an empty list. An
        // unread index inside the list puts that row at the top, tells the listener and turns the
        // scroll-down indicator back on. An index of -1 or one past the end falls back to
        // scrollToLast.
        ChatMessageListRecyclerView view = viewRef.get();
        ScrollIndicatorListener callback = listenerRef.get();
        if (view != null && callback != null) {
            int itemToScrollTo = messages.unreadIndex;
            if (messages.getItemCount2() > 0) {
                if (itemToScrollTo > -1 && itemToScrollTo < messages.getItemCount2()) {
                    RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
                    ((StickyHeadersLinearLayoutManager) layoutManager).t1(itemToScrollTo, 0);
                    callback.onScrolledToUnread();
                    this.messages.scrollDownIndicatorEnabled = true;
                } else {
                    scrollToLast();
                }
            }
        }
    }

    public final void bindCommonFields(ChatMessage messagingMessage, String content, AgentBubbleViewHolder holder) {
        // A null content skips setMessageText, which structured content relies on. The holder's
        // chatCallback is refreshed on every bind from the current itemListener.
        holder.chatCallback = itemListener;
        if (content != null) {
            holder.setMessageText(content, true);
        }
        holder.setTimestamp(messagingMessage.timeStamp);
        holder.updateContentDescription();
    }

    public final void bindConsumerFields(ChatMessage messagingMessage, String content, ConsumerBubbleViewHolder holder) {
        // Unlike bindCommonFields, the text is always set, and the delivery state is bound from
        // the message status and type.
        holder.actionHandler = itemListener;
        holder.setMessageText(content, true);
        holder.setTimestamp(messagingMessage.timeStamp);
        holder.bindState(messagingMessage.status, messagingMessage.messageType, messagingMessage);
        holder.updateContentDescription();
    }

    /** The scroll-down button with "firstunreadmessage": the first unread row, else the bottom. */
    public final void scrollToFirstUnreadMessage() {
        if (messages.unreadIndex != -1) {
            scrollToSavedPosition();
        } else {
            scrollToBottom();
        }
    }

    public final void scrollToBottom() {
        // The two view calls are chosen by distance from the end: within 20 rows t0 is used,
        // otherwise p0. For example, 100 rows with the last visible at 85 gives 15 and uses
        // t0(99); with the last visible at 50 it gives 50 and uses p0(99).
        ChatMessageListRecyclerView view = viewRef.get();
        if (view == null) {
            return;
        }

        int lastItem = messages.getItemCount2() - 1;
        if (messages.getItemCount2() - getLastVisiblePosition() <= 20) {
            view.t0(lastItem);
        } else {
            view.p0(lastItem);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Partial bind: each payload is applied in order, and the full bind runs only when the
        // list of payloads is empty.
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        if (!payloads.isEmpty()) {
            for (Object payload : payloads) {
                ChatMessage chatMessage = messages.getItem(position).messagingChatMessage;
                boolean isAgentBotResponse = chatMessage.messageType == MessageType.AGENT_QUICK_REPLIES;
                // The timestamp refresh is skipped for AGENT_QUICK_REPLIES rows, whose timestamp
                // is set in the full bind.
                if ("payload.update_timestamp".equals(payload) && !isAgentBotResponse) {
                    viewHolder.updateTimestamp();
                    viewHolder.updateContentDescription();
                } else if (payload instanceof Bundle) {
                    // Bundles come from onMessageUpdated and are applied with the row's current
                    // message; payloads of other kinds are ignored.
                    viewHolder.applyChanges((Bundle) payload, chatMessage);
                }
            }

            // Returning here keeps the full bind from running, so views that the payload does not
            // cover keep their bound state.
            return;
        }
        super.onBindViewHolder(viewHolder, position, payloads);
    }

    @Override
    public final int getItemCount() {
        // Delegates to the loader, the same count that every scroll helper uses for its last
        // index.
        return this.messages.getItemCount2();
    }
}
