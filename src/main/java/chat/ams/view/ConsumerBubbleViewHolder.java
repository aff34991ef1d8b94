/*
 * Binds a chat bubble sent by the consumer: its text, link handling, emoji sizing, delivery-state
 * icon or text, error icon and accessibility descriptions. The constructor fixes how state is
 * shown (stateMode) from isStatusHidden and the shared receiveIconMode. It also loads the static
 * text arrays that bindState and getStateText index by MessageStatus ordinal. bindState runs
 * directly, or through applyPayload when a bundle carries EXTRA_MESSAGE_STATE; it stores
 * accessibilityStatus for updateContentDescription and posts StateUpdateTask runnables for delayed
 * work. Subclasses such as UrlMessageViewHolder override bindMessage, applyColors and
 * updateContentDescription.
 */
package chat.ams.view;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ams.core.MessageStatus;
import ams.core.MessageType;

import compat.AccessibilityCompat;
import config.ViewFinder;
import emoji.ReportListener;
import enums.EnumValues;
import events.ItemEventListener;
import gestures.BubbleLongClickListener;
import links.LinkClickHandler;
import app.chat2.AppContext;
import app.chat2.ChatDispatcher;
import messagingui.ArrayRes;
import messagingui.BoolRes;
import messagingui.ColorRes;
import messagingui.DimenRes;
import messagingui.DrawableRes;
import messagingui.IdRes;
import messagingui.IntegerRes;
import messagingui.StringRes;
import ams.core.ChatMessage;
import style.Encryptor;
import holders.ViewHolderHost;

public class ConsumerBubbleViewHolder extends ViewHolderHost {
    /**
     * Static, so every holder shares these arrays, and each construction loads them again from the
     * application resources.
     */
    public static String[] receiveTexts;
    public static String[] accessibilityTexts;
    /**
     * Also static and read again on every construction; bindState compares it against 1, 2 and 3
     * to decide how far the state icon may advance.
     */
    public static int receiveIconMode;
    public ImageView stateIcon;
    public ImageView errorIcon;
    /**
     * Set to 1, 2 or 3 in the constructor and read only through EnumValues.ordinal.
     */
    public int stateMode;
    public TextView stateText;
    public String accessibilityStatus;
    public MessageType senderType;
    public ItemEventListener actionHandler;
    /**
     * Set by bindMessage and read by updateContentDescription, so bindMessage must run first for
     * the description to mention a link.
     */
    public boolean containsLink;

    public ConsumerBubbleViewHolder(View view, MessageType senderType) {
        super(view);
        this.senderType = senderType;
        this.stateText = view.findViewById(IdRes.lpui_message_state_text);
        this.stateIcon = view.findViewById(IdRes.lpui_message_state_icon);
        this.errorIcon = view.findViewById(IdRes.lpui_message_error);
        receiveIconMode = ViewFinder.getInteger(IntegerRes.message_receive_icons);
        // 1 = state shown as icon, 2 = state shown as text, 3 = state hidden
        if (isStatusHidden()) {
            this.stateMode = 3;
        } else if (receiveIconMode == 0) {
            this.stateMode = 2;
        } else {
            this.stateMode = 1;
        }
        Resources resources = this.stateText.getContext().getApplicationContext().getResources();
        receiveTexts = resources.getStringArray(ArrayRes.message_receive_text);
        accessibilityTexts = resources.getStringArray(ArrayRes.lp_message_status_accessibility_text);
        // Click and long-click listeners are attached only when the superclass found a message
        // view.
        if (messageView != null) {
            setBubbleClickListener(new MessageClickListener(this, 4));
            messageView.setOnLongClickListener(new BubbleLongClickListener(this, 4));
        }
    }

    public void bindMessage(String message, boolean isUrl) {
        // Auto-linking is off (mask 0). Link clicks go through LinkClickHandler, which captures
        // actionHandler as it is at this moment, so the handler must be set before this call.
        this.messageView.setAutoLinkMask(0);
        this.messageView.setLinksClickable(true);
        this.messageView.setMovementMethod(new LinkClickHandler(this.actionHandler));
        setMessageText(message);
        updateMessageLayout();
        // With links, clickable spans are enabled for accessibility; without them the text itself
        // is hidden from accessibility, and the item description built in updateContentDescription
        // still includes it.
        if (hasLinks(messageView)) {
            AccessibilityCompat.enableClickableSpans(this.messageView);
            this.containsLink = true;
            this.messageView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        } else {
            this.containsLink = false;
            this.messageView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }
        if (ViewFinder.getBoolean(BoolRes.is_enable_enlarge_emojis)) {
            Resources resources;
            int dimenRes;
            // One emoji gets xxxxlarge_text_size and two get xxxlarge_text_size; any other count,
            // zero included, uses regular_text_size.
            switch (ReportListener.countEmojis(message)) {
                case 1:
                    resources = this.messageView.getContext().getResources();
                    dimenRes = DimenRes.xxxxlarge_text_size;
                    break;
                case 2:
                    resources = this.messageView.getContext().getResources();
                    dimenRes = DimenRes.xxxlarge_text_size;
                    break;
                default:
                    resources = this.messageView.getContext().getResources();
                    dimenRes = DimenRes.regular_text_size;
                    break;
            }
            // Unit 0 is pixels (TypedValue.COMPLEX_UNIT_PX), and the dimension is truncated to
            // whole pixels first.
            this.messageView.setTextSize(0, (float) ((int) resources.getDimension(dimenRes)));
        }
    }

    /**
     * stateMode is mapped through EnumValues.ordinal. In the third case the text is hidden
     * whatever visibility is passed. Other values change nothing.
     */
    public final void setStateVisibility(int visibility) {
        switch (EnumValues.ordinal(this.stateMode)) {
            case 0:
                this.stateIcon.setVisibility(visibility);
                return;
            case 1:
                this.stateText.setVisibility(visibility);
                return;
            case 2:
                this.stateText.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }

    public final void bindState(MessageStatus messageStatus, MessageType senderType, ChatMessage model) {
        // Queued and pending states are hidden first; StateUpdateTask kind 0 shows the state view
        // again after 2000 ms, whatever status is bound by then.
        if (messageStatus == MessageStatus.QUEUED || messageStatus == MessageStatus.PENDING) {
            setStateVisibility(View.GONE);
            this.stateText.postDelayed(new StateUpdateTask(this, 0), 2000L);
        } else {
            setStateVisibility(View.VISIBLE);
        }
        String accessibilityDescription;
        try {
            // Ordinals 0 and 5 share index 4, and ordinals 1 to 4 map to indexes 0 to 3. An array
            // shorter than needed leaves the description empty instead of throwing.
            switch (messageStatus.ordinal()) {
                case 0:
                    accessibilityDescription = accessibilityTexts[4];
                    break;
                case 1:
                    accessibilityDescription = accessibilityTexts[0];
                    break;
                case 2:
                    accessibilityDescription = accessibilityTexts[1];
                    break;
                case 3:
                    accessibilityDescription = accessibilityTexts[2];
                    break;
                case 4:
                    accessibilityDescription = accessibilityTexts[3];
                    break;
                case 5:
                    accessibilityDescription = accessibilityTexts[4];
                    break;
                default:
                    accessibilityDescription = "";
                    break;
            }
        } catch (IndexOutOfBoundsException e) {
            accessibilityDescription = "";
        }
        this.accessibilityStatus = accessibilityDescription;
        switch (EnumValues.ordinal(this.stateMode)) {
            case 0:
                ImageView stateIcon = this.stateIcon;
                int iconId;
                // The icon advances only as far as receiveIconMode allows. For example, with mode
                // 2 a status of ordinal 3 shows the received icon, and with mode 0 every status is
                // transparent.
                switch (messageStatus.ordinal()) {
                    case 0:
                    case 5:
                        if (receiveIconMode >= 1) {
                            iconId = DrawableRes.lpmessaging_ui_ic_state_sending;
                        } else {
                            iconId = android.R.color.transparent;
                        }
                        break;
                    case 1:
                        if (receiveIconMode >= 1) {
                            iconId = DrawableRes.lpmessaging_ui_ic_msg_sent;
                        } else {
                            iconId = android.R.color.transparent;
                        }
                        break;
                    case 2:
                        if (receiveIconMode >= 2) {
                            iconId = DrawableRes.lpmessaging_ui_ic_msg_received;
                        } else if (receiveIconMode == 1) {
                            iconId = DrawableRes.lpmessaging_ui_ic_msg_sent;
                        } else {
                            iconId = android.R.color.transparent;
                        }
                        break;
                    case 3:
                        if (receiveIconMode >= 3) {
                            iconId = DrawableRes.lpmessaging_ui_ic_msg_read;
                        } else if (receiveIconMode == 2) {
                            iconId = DrawableRes.lpmessaging_ui_ic_msg_received;
                        } else if (receiveIconMode == 1) {
                            iconId = DrawableRes.lpmessaging_ui_ic_msg_sent;
                        } else {
                            iconId = android.R.color.transparent;
                        }
                        break;
                    default:
                        iconId = android.R.color.transparent;
                        break;
                }
                stateIcon.setImageResource(iconId);
                // The text is set here too, although this branch changes only the icon's image.
                this.stateText.setText(getStateText(messageStatus));
                break;
            case 1:
                this.stateText.setText(getStateText(messageStatus));
                break;
            case 2:
                // Hidden mode hides both the text and the icon, whatever the status.
                this.stateText.setVisibility(View.GONE);
                this.stateIcon.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // Only ERROR shows the error icon. A click on it shows the send-error toast through
        // ActionClickListener2 type 0, and 50 ms later StateUpdateTask kind 1 sends accessibility
        // events to it.
        if (messageStatus == MessageStatus.ERROR) {
            this.errorIcon.setVisibility(View.VISIBLE);
            this.errorIcon.setOnClickListener(new ActionClickListener2(this, model, senderType, 0));
            this.errorIcon.postDelayed(new StateUpdateTask(this, 1), 50L);
        } else {
            this.errorIcon.setVisibility(View.GONE);
        }
        // Runs last, so it reads the accessibilityStatus stored above.
        updateContentDescription();
    }

    @Override
    public void applyPayload(Bundle msg, ChatMessage o) {
        super.applyPayload(msg, o);
        // -1 marks a bundle without a state. Any other value must be a valid MessageStatus
        // ordinal, or the values() lookup throws.
        int state = msg.getInt("EXTRA_MESSAGE_STATE", -1);
        if (state > -1) {
            // Looking up senderType's own ordinal yields the same MessageType constant.
            bindState(MessageStatus.values()[state], MessageType.values()[this.senderType.ordinal()], o);
        }
        updateContentDescription();
    }

    @Override
    public void updateContentDescription() {
        Context context = getContext();
        if (context != null) {
            String you = context.getResources().getString(StringRes.lp_accessibility_you) + ": ";
            String statusDescription = getStatusDescription();
            String resend = context.getResources().getString(StringRes.lp_accessibility_resend) + " " + context.getResources().getString(StringRes.lp_accessibility_chat_message);
            String link;
            // The message view gets its own description only when it holds a link; without one,
            // the link part of the item description is empty but its commas remain.
            if (containsLink) {
                link = context.getResources().getString(StringRes.lp_accessibility_link);
                messageView.setContentDescription(getMessageText() + ", " + link + ",  " + timestampText);
            } else {
                link = "";
            }
            errorIcon.setContentDescription(resend);
            setItemContentDescription(you + messageView.getText().toString() + ", " + link + ", " + timestampText + " " + statusDescription);
        }
    }

    public void applyColors() {
        Encryptor.setStroke(messageView, ColorRes.consumer_bubble_stroke_color, DimenRes.consumer_bubble_stroke_width);
        Encryptor.setBackgroundColor(messageView, ColorRes.consumer_bubble_background_color);
        Encryptor.setTextColor(messageView, ColorRes.consumer_bubble_message_text_color);
        Encryptor.setLinkTextColor(messageView, ColorRes.consumer_bubble_message_link_text_color);
        Encryptor.setTextColor(timestampView, ColorRes.consumer_bubble_timestamp_text_color);
        Encryptor.setTextColor(stateText, ColorRes.consumer_bubble_state_text_color);
    }

    @Override
    public final void applyStyle() {
        // Delegates to applyColors, so a subclass restyles by overriding that method alone.
        applyColors();
    }

    public final String getStateText(MessageStatus messageStatus) {
        // Uses the same ordinal-to-index mapping as the accessibility array in bindState, and an
        // unknown ordinal yields an empty string. Unlike bindState, a short array throws here.
        switch (messageStatus.ordinal()) {
            case 0:
            case 5:
                return receiveTexts[4];
            case 1:
                return receiveTexts[0];
            case 2:
                return receiveTexts[1];
            case 3:
                return receiveTexts[2];
            case 4:
                return receiveTexts[3];
            default:
                return "";
        }
    }

    public final String getStatusDescription() {
        // Empty when state is hidden, so the item description does not read out a status that is
        // not shown; also empty before any state has been bound.
        return isStatusHidden() ? "" : accessibilityStatus != null ? accessibilityStatus : "";
    }

    public final void scheduleRetry() {
        ItemEventListener actionHandler = this.actionHandler;
        // Does nothing without an enabled handler, and itemId is cast to int for createAction.
        if (actionHandler != null && actionHandler.isEnabled()) {
            setItemAction(actionHandler.createAction((int) itemId, this, null));
        }
    }

    public int getSendErrorRes(ChatMessage model, MessageType senderType) {
        // ActionClickListener2 treats a result of -1 as no error to show and any other result as a
        // string resource id.
        return ((AppContext) ChatDispatcher.getInstance().owner).resolveSendError(model.eventId, model.dialogId, -1L, senderType);
    }
}
