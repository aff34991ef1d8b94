package links;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import app.conversation.ConversationFragment;

import events.ItemEventListener;

/**
 * Opens the links tapped in a bubble's text through the conversation screen (web pages, phone
 * numbers and e-mail addresses each their own way). While rows are being selected a tap on a link
 * opens nothing. Without a conversation screen the link opens as the text view would.
 */
public class LinkClickHandler extends LinkMovementMethod {
    public final ItemEventListener listener;

    public LinkClickHandler(ItemEventListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(widget, buffer, event);
        }
        URLSpan span = spanAt(widget, buffer, event);
        if (span == null) {
            return super.onTouchEvent(widget, buffer, event);
        }
        if (listener != null && listener.isInContextualMode()) {
            return false;
        }
        Object host = listener != null ? listener.callback : null;
        String url = span.getURL();
        if (host instanceof ConversationFragment) {
            if (url.startsWith("tel:")) {
                ((ConversationFragment) host).openLink(url.substring(4), 2);
            } else if (url.startsWith("mailto:")) {
                ((ConversationFragment) host).openLink(url.substring(7), 3);
            } else {
                ((ConversationFragment) host).openLink(url, 1);
            }
        } else {
            span.onClick(widget);
        }
        return true;
    }

    private static URLSpan spanAt(TextView widget, Spannable buffer, MotionEvent event) {
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        if (layout == null) {
            return null;
        }
        int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
        URLSpan[] spans = buffer.getSpans(offset, offset, URLSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }
}
