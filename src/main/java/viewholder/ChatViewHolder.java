package viewholder;

import android.text.SpannableString;
import android.text.format.DateFormat;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import com.evtario.sportpesa.casino.iom.R;

import java.util.Date;

/**
 * A conversation row that shows a text and a time. The text view is reached under the names the
 * rows use for it (textView, messageView, messageTextView: one view, lpui_message_text); the time
 * is kept in {@link #timestamp} and shown formatted in timestampView.
 */
public class ChatViewHolder extends BaseViewHolder {
    public TextView textView;
    public TextView messageView;
    public TextView messageTextView;
    public TextView timestampView;
    public long timestamp;
    public String timestampText = "";
    public long messageId;
    public long itemId;
    /** The kind of link the row opens (ConversationFragment.openLink: 1 web, 2 phone, 3 e-mail). */
    public int linkId = 1;

    public ChatViewHolder(View itemView) {
        super(itemView);
        textView = itemView.findViewById(R.id.lpui_message_text);
        messageView = textView;
        messageTextView = textView;
        timestampView = itemView.findViewById(R.id.lpui_message_timestamp);
    }

    public void setText(String text) {
        displayText(text);
    }

    public void displayText(String text) {
        if (textView != null) {
            textView.setText(text);
        }
    }

    /** Binds a message's text; rows that parse links or markup override displayText/bindMessage. */
    public void setMessageText(String text, boolean parse) {
        displayText(text, parse);
    }

    public void displayText(String text, boolean parse) {
        bindMessage(text, parse);
    }

    public void bindMessage(String text, boolean parse) {
        setMessageText(text);
    }

    public void showMessage(String text) {
        setMessageText(text);
    }

    /** Shows the text with its web addresses, e-mail addresses and phone numbers as links. */
    public void setMessageText(String text) {
        if (messageView != null) {
            messageView.setText(text);
            Linkify.addLinks(messageView, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS);
        }
    }

    public String getMessageText() {
        return messageView != null ? messageView.getText().toString() : "";
    }

    public String getBodyText() {
        return getMessageText();
    }

    /** The text the contextual menu's copy action puts on the clipboard. */
    public String getTextToCopy() {
        return getMessageText();
    }

    /** Re-lays the bubble out after its text changed. */
    public void updateMessageLayout() {
        if (messageView != null) {
            messageView.requestLayout();
        }
    }

    /** True when the view's text holds a web address, an e-mail address or a phone number. */
    public boolean hasLinks(TextView view) {
        if (view == null || view.getText() == null) {
            return false;
        }
        return Linkify.addLinks(new SpannableString(view.getText()), Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS);
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        updateTimestamp();
    }

    @Override
    public void updateTimestamp() {
        timestampText = formatTimestamp(timestamp);
        if (timestampView != null) {
            timestampView.setText(timestampText);
        }
    }

    public String formatTimestamp(long time) {
        if (time <= 0L) {
            return "";
        }
        return DateFormat.getTimeFormat(getContext()).format(new Date(time));
    }

    public boolean isTimestampVisible() {
        View view = timestampView != null ? timestampView : textView;
        return view != null && view.getVisibility() == View.VISIBLE && itemView.getVisibility() == View.VISIBLE;
    }

    public boolean shouldShowStatus() {
        return isTimestampVisible();
    }

    public void setDescription(String description) {
        setContentDescription(description);
    }

    public void setBubbleDescription(String description) {
        setContentDescription(description);
    }

    public void setItemContentDescription(String description) {
        setContentDescription(description);
    }

    public void setAccessibilityText(String description) {
        setContentDescription(description);
    }

    @Override
    public void updateContentDescription() {
        if (textView != null) {
            setContentDescription(textView.getText().toString());
        }
    }

    /** The bubble's tap handler (the text bubble, or the whole row when there is none). */
    public void setBubbleClickListener(View.OnClickListener listener) {
        (messageView != null ? messageView : itemView).setOnClickListener(listener);
    }

    public void setActionListener(View.OnClickListener listener) {
        setBubbleClickListener(listener);
    }
}
